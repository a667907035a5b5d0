/*
 * Shows pages of MyMessageBean items from the getMyMessage endpoint, requested with action "3" and
 * is_look "1", in a pull-to-refresh list backed by MyMessageAdapter3. onActivityCreated binds the
 * views, the title and empty texts, the back button and the refresh/load-more listener; lazyLoad
 * calls autoRefresh to load the first page. page and dataList are shared between the listener,
 * which sets page, and the subscriber, which uses page to choose between replacing and appending.
 * Unlike the follow list, each response ends both the refresh and the load-more indicators, and
 * errors roll page back only above 1.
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
import cn.com.brirovan.adapter.MyMessageAdapter3;
import cn.com.brirovan.bean.MyMessageBean;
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

public class MyMessageLikesFragment extends BaseFragment {

    private SmartRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    private MyMessageAdapter3 adapter;
    /**
     * Handed once to the adapter and only changed in place by the subscriber.
     */
    private final ArrayList<MyMessageBean> dataList = new ArrayList<>();
    private LinearLayout emptyLayout;
    private ImageView backView;
    private TextView titleView;
    private TextView emptyTitleView;
    /**
     * One-based page number; reset to 1 by a refresh, raised by load more, lowered again after a
     * failed later page.
     */
    private int page = 1;


    public MyMessageLikesFragment() {
        // Required empty public constructor
    }

    public static MyMessageLikesFragment newInstance(String param1, String param2) {
        MyMessageLikesFragment fragment = new MyMessageLikesFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        // Shares its layout with MyFollowFragment, so the same view ids are looked up.
        return R.layout.fragment_my_message_comment;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
    @Override
    public void lazyLoad() {
        super.lazyLoad();
        // Triggers onRefresh and so the first page; needs refreshLayout bound in
        // onActivityCreated.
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
        emptyTitleView.setText(getString(R.string.tv_no_zan));
        titleView.setText(getString(R.string.tv_title_likes));
        backView.setOnClickListener(v -> {
            onBackClick(v);
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Page 1 makes onNext clear dataList before adding.
                page = 1;
                loadData();
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // page is rolled back on failure, so a failed load more asks for that page again.
                page++;
                loadData();
            }
        });
        adapter = new MyMessageAdapter3(getActivity(), dataList);
        recyclerView.setAdapter(adapter);
    }
    private void loadData() {
        Map<String, String> stringMap = new HashMap<>();
        // The page number goes under "p" here, not "page" as in the follow list.
        stringMap.put("p", page + "");
        stringMap.put("uid", MyApp.userInfo.getUid());
        // The notice fragment calls the same endpoint with action "4"; these fixed values are the
        // only difference between the two requests.
        stringMap.put("action", "3");
        stringMap.put("is_look", "1");

        // Signed once before the subscriber is built, so all parameters must be in stringMap by
        // now.
        Map<String, String> reqMap = ParamSigner.signParams(stringMap);

        ApiSubscriber<ArrayList<MyMessageBean>> apiSubscriber = new ApiSubscriber<ArrayList<MyMessageBean>>(getActivity()) {
            @Override
            public void onNext(ArrayList<MyMessageBean> list) {
                // A page 1 response replaces the list; a null or empty one hides the refresh
                // layout and shows the empty view.
                if (page == 1) {
                    dataList.clear();
                    if (list != null && list.size() > 0) {
                        emptyLayout.setVisibility(View.GONE);
                        refreshLayout.setVisibility(View.VISIBLE);
                    } else {
                        emptyLayout.setVisibility(View.VISIBLE);
                        refreshLayout.setVisibility(View.GONE);
                    }
                }

                // Appends to the list the adapter holds; a null list adds nothing.
                if (list != null) {
                    dataList.addAll(list);
                }
                adapter.notifyDataSetChanged();
                // Both indicators are ended after every response, whichever of them started this
                // load.
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
            }

            @Override
            public void onError(Throwable e) {
                // On error the running indicator is finished and a failed next page is asked for
                // again.
                super.onError(e);
                // The guard keeps page at 1 or more: a failed refresh stays at 1, while a failed
                // page 2 drops back to 1 so the next load more asks for 2 again.
                if (page > 1) {
                    page--;
                }
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
            }
        };
        // Sends the signed map to getMyMessage through the shared ApiTransformer.
        MyApp.mainApiClient.getApi().getMyMessage(reqMap).compose(ApiTransformer.apiTransformer()).subscribe(apiSubscriber);
    }

    @SensorsDataInstrumented
    private void onBackClick(View view) {
        // Closes the host activity, then reports the click to Sensors.
        closeActivity();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
