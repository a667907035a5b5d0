/*
 * Shows pages of MyFollewBean items from the getMyFollew endpoint in a pull-to-refresh list.
 * onActivityCreated binds the views, installs the refresh and load-more listener and hands
 * dataList to a FollowFansAdapter; lazyLoad then calls autoRefresh, which reaches onRefresh and
 * loadData. The listener and the subscriber share page and dataList: page picks the request and
 * tells onNext and onError whether a response belongs to a refresh (page 1) or to a later page. A
 * first page with no items hides the list and shows the empty layout.
 */
package cn.com.brirovan.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.com.brirovan.MyApp;
import cn.com.brirovan.R;
import cn.com.brirovan.adapter.FollowFansAdapter;
import cn.com.brirovan.bean.MyFollewBean;
import cn.com.brirovan.network.ApiTransformer;
import cn.com.brirovan.network.ParamSigner;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import cn.com.brirovan.subscriber.ApiSubscriber;

public class MyFollowFragment extends BaseFragment {
    private SmartRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    private FollowFansAdapter adapter;
    /**
     * Final and handed to the adapter once, so the subscriber fills it in place and
     * notifyDataSetChanged shows the change.
     */
    private final ArrayList<MyFollewBean> dataList = new ArrayList<>();
    private LinearLayout emptyLayout;
    /**
     * One-based page number sent to the server; onRefresh sets it to 1, onLoadMore raises it and a
     * failed later page lowers it again.
     */
    private int page = 1;
    private ImageView backView;
    private TextView titleView;
    private TextView emptyTitleView;


    public MyFollowFragment() {
        // Required empty public constructor
    }

    public static MyFollowFragment newInstance(String param1, String param2) {
        MyFollowFragment fragment = new MyFollowFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        // Same layout as MyMessageLikesFragment; it must hold every id looked up in
        // onActivityCreated.
        return R.layout.fragment_my_message_comment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    public void lazyLoad() {
        super.lazyLoad();
        // Fires the listener's onRefresh, which loads page 1; refreshLayout must already be bound
        // by onActivityCreated.
        refreshLayout.autoRefresh();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        refreshLayout = getRootView().findViewById(R.id.smart_refresh);
        recyclerView = getRootView().findViewById(R.id.rv);
        emptyLayout = getRootView().findViewById(R.id.ll_empty);
        backView = getRootView().findViewById(R.id.head_view_back);
        titleView = getRootView().findViewById(R.id.head_view_title);
        emptyTitleView = getRootView().findViewById(R.id.tv_empty_title);
        // Text shown in the empty layout when the first page has no items.
        emptyTitleView.setText(getString(R.string.tv_no_fan));
        titleView.setText(getString(R.string.title_guan));
        backView.setOnClickListener(v -> {
            onBackClick(v);
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Resetting to 1 makes onNext clear dataList before adding the new page.
                page = 1;
                loadData();
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // page is raised before the request and lowered again on error, so a failed load
                // more retries that page on the next attempt.
                page++;
                loadData();
            }
        });
        // The adapter reads dataList directly, so the list must only be changed, never replaced.
        adapter = new FollowFansAdapter(getActivity(), dataList);
        recyclerView.setAdapter(adapter);
    }

    private void loadData() {
        Map<String, String> stringMap = new HashMap<>();
        // The page goes out as a decimal string under "page", while the message fragments use "p".
        stringMap.put("page", page + "");
        // Requires a logged-in user; MyApp.userInfo is dereferenced without a check.
        stringMap.put("uid", MyApp.userInfo.getUid());
        ApiSubscriber<ArrayList<MyFollewBean>> apiSubscriber = new ApiSubscriber<ArrayList<MyFollewBean>>(getActivity()) {
            @Override
            public void onNext(ArrayList<MyFollewBean> list) {
                // A page 1 response replaces the list; a null or empty one hides the whole refresh
                // layout and shows the empty view instead.
                if (page == 1) {
                    refreshLayout.finishRefresh();
                    dataList.clear();
                    if (list != null && list.size() > 0) {
                        emptyLayout.setVisibility(View.GONE);
                        refreshLayout.setVisibility(View.VISIBLE);
                    } else {
                        emptyLayout.setVisibility(View.VISIBLE);
                        refreshLayout.setVisibility(View.GONE);
                    }
                } else {
                    // A later page only ends the load-more indicator; an empty page adds nothing
                    // and leaves the list as it was.
                    refreshLayout.finishLoadMore();
                }

                // Appends each response to the shared list the adapter was built with; a null list
                // adds nothing.
                if (list != null) {
                    dataList.addAll(list);
                }
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onError(Throwable e) {
                // Example: page 3 fails, page drops back to 2, and the next load more asks for
                // page 3 again; a failed refresh leaves page at 1.
                if (page == 1) {
                    refreshLayout.finishRefresh();
                }else {
                    page--;
                    refreshLayout.finishLoadMore();
                }
                super.onError(e);
            }
        };
        // Parameters are signed by ParamSigner.signParams as the request is built, so every
        // parameter must be in stringMap before this line.
        MyApp.mainApiClient.getApi().getMyFollew(ParamSigner.signParams(stringMap)).compose(ApiTransformer.apiTransformer()).subscribe(apiSubscriber);
    }

    /**
     * Closes the host activity, then reports the click to the Sensors auto-track helper.
     */
    @SensorsDataInstrumented
    private void onBackClick(View view) {
        closeActivity();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
