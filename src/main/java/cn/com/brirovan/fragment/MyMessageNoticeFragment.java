/*
 * Shows pages of MyMessageBean items from the getMyMessage endpoint, requested with action "4", in
 * a pull-to-refresh list backed by MyMessageAdapter2, with no title bar or back button.
 * onActivityCreated binds three views and the refresh/load-more listener, and lazyLoad calls
 * autoRefresh for the first page. page tells the subscriber whether to replace the list or append
 * to it. Appended pages notify only the inserted range, and an empty page marks the end of the
 * data.
 */
package cn.com.brirovan.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.com.brirovan.MyApp;
import cn.com.brirovan.R;
import cn.com.brirovan.adapter.MyMessageAdapter2;
import cn.com.brirovan.bean.MyMessageBean;
import cn.com.brirovan.network.ApiTransformer;
import cn.com.brirovan.network.ParamSigner;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import cn.com.brirovan.subscriber.ApiSubscriber;

public class MyMessageNoticeFragment extends BaseFragment {

    private SmartRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    private MyMessageAdapter2 adapter;
    private LinearLayout emptyLayout;
    /**
     * Handed once to the adapter and only changed in place, which the range notifications depend
     * on.
     */
    private final ArrayList<MyMessageBean> dataList = new ArrayList<>();
    /**
     * One-based page number sent under "p"; a refresh sets it to 1, load more raises it, a failed
     * later page lowers it.
     */
    private int page = 1;

    public MyMessageNoticeFragment() {
        // Required empty public constructor
    }
    public static MyMessageNoticeFragment newInstance(String param1, String param2) {
        MyMessageNoticeFragment fragment = new MyMessageNoticeFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        // Its own layout, which must hold smart_refresh, rv and ll_empty.
        return R.layout.fragment_my_message_notice;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
    @Override
    public void lazyLoad() {
        super.lazyLoad();
        // Triggers onRefresh and so page 1; refreshLayout is bound in onActivityCreated.
        refreshLayout.autoRefresh();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        refreshLayout = getRootView().findViewById(R.id.smart_refresh);
        recyclerView = getRootView().findViewById(R.id.rv);
        emptyLayout = getRootView().findViewById(R.id.ll_empty);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page = 1;
                loadData();
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                page++;
                loadData();
            }
        });
        adapter = new MyMessageAdapter2(getActivity(), dataList);
        recyclerView.setAdapter(adapter);
    }
    private void loadData() {
        Map<String, String> stringMap = new HashMap<>();
        stringMap.put("p", page + "");
        stringMap.put("uid", MyApp.userInfo.getUid());
        // Same endpoint as the likes list, which sends action "3".
        stringMap.put("action", "4");
        stringMap.put("is_look", "1");

        ApiSubscriber<ArrayList<MyMessageBean>> apiSubscriber = new ApiSubscriber<ArrayList<MyMessageBean>>(getActivity()) {
            @Override
            public void onNext(ArrayList<MyMessageBean> list) {
                // A null response becomes an empty list, so the addAll, size and range calls below
                // work on every path.
                if (list == null) {
                    list = new ArrayList<>();
                }
                if (page == 1) {
                    dataList.clear();
                    // An empty first page shows the empty view but, unlike the other two lists,
                    // leaves the refresh layout visible.
                    if (list != null && list.size() > 0) {
                        emptyLayout.setVisibility(View.GONE);
                    } else {
                        emptyLayout.setVisibility(View.VISIBLE);
                    }
                }

                dataList.addAll(list);
                // Notifies only the appended range, e.g. 20 items then 10 more gives start 20 and
                // count 10. After a refresh that clears the list, the whole list is notified.
                if (page == 1) {
                    adapter.notifyDataSetChanged();
                } else {
                    adapter.notifyItemRangeInserted(dataList.size() - list.size(), list.size());
                }
                refreshLayout.finishRefresh();
                // An empty page on any page number, the first included, ends load more with no
                // more data, e.g. page 5 returning 0 items; a non-empty page ends it normally.
                if (list.size() == 0) {
                    refreshLayout.finishLoadMoreWithNoMoreData();
                } else {
                    refreshLayout.finishLoadMore();
                }
            }

            @Override
            public void onError(Throwable e) {
                // On error both indicators are finished and a failed load-more page is retried next time.
                super.onError(e);
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                // A failed page 4 drops back to 3, so the next load more asks for 4 again; a
                // failed refresh stays at 1.
                if (page > 1) {
                    page--;
                }
            }
        };
        // Signs the parameters and sends them to getMyMessage through ApiTransformer.
        MyApp.mainApiClient.getApi().getMyMessage(ParamSigner.signParams(stringMap)).compose(ApiTransformer.apiTransformer()).subscribe(apiSubscriber);
    }
}
