/*
 * Shows the current user's collected dynamic posts as a list that loads ten rows per page from the
 * main API. onCreateView builds the views, fills a shared parameter map with the uid, the page
 * size and, when present, the auth token, and then calls loadFirstPage. Coming to rest on the last
 * row calls loadMoreIfAvailable, which advances pageNum and calls loadNextPage only while hasMore
 * is set; hasMore follows the size of the last page received. Each request keeps its signed map in
 * a local variable and is bound to the fragment's lifecycle through RxFragment.
 */
package cn.com.brirovan.fragment;

import android.os.Bundle;
import androidx.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import cn.com.brirovan.MyApp;
import cn.com.brirovan.R;
import cn.com.brirovan.adapter.DynamicCollAdapter;
import cn.com.brirovan.bean.DynamicCollectedBean;
import cn.com.brirovan.network.ParamSigner;
import cn.com.brirovan.network.RxSchedulers;
import cn.com.brirovan.subscriber.ProgressSubscriber;
import cn.com.brirovan.util.RefreshViewHelper;

import com.android.pulltorefresh.PullToRefreshLayout;
import com.sensorsdata.analytics.android.sdk.ScreenAutoTracker;
import com.trello.rxlifecycle.components.support.RxFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class MyCollDynamiFragment extends RxFragment implements ScreenAutoTracker {

    private PullToRefreshLayout refreshLayout;
    private RelativeLayout emptyView;
    private ListView listView;
    private ImageView placeholderImage;
    private DynamicCollAdapter adapter;
    /**
     * Mirrors the rows shown; the adapter gets its data through setData and addData, not from this
     * list.
     */
    private List<DynamicCollectedBean> dynamicList = new ArrayList<>();
    private int pageNum = 1;
    /**
     * Rows asked for in each request via "listrow"; a page with fewer rows than this ends paging.
     */
    private int pageSize = 10;
    /**
     * Raw map holding "token", "listrow", "uid" and "p"; the page size and page number are stored
     * as Integer values, not String.
     */
    HashMap params = new HashMap<>();
    /**
     * Stays false until a page of at least pageSize rows arrives, so nothing loads beyond a short
     * or empty first page.
     */
    private boolean hasMore = false;
    private String uid;
    private String authToken;

    @Nullable

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without a parent, so layout parameters on the root tag are not applied.
        View view = inflater.inflate(R.layout.fragment_dynamic_collected, null);
        initViews(view);
        uid = MyApp.userInfo.getUid();
        //获取auth_token
        authToken = MyApp.userInfo.getAuth_token();
        if (authToken != null || !TextUtils.isEmpty(authToken)){
            params.put("token", authToken);
        }
        params.put("listrow", pageSize);
        params.put("uid", uid);

        loadFirstPage();
        return view;
    }

    private void loadFirstPage() {
        //加载第一页数据方法
        params.put("p", pageNum);

        // The signed result goes to a local map and params is not reassigned, so each request is
        // signed from the same base entries.
        Map<String, String> request = ParamSigner.sign(params);
        ProgressSubscriber subscriber = new ProgressSubscriber<List<DynamicCollectedBean>>(getActivity()) {
            @Override
            public void onNext(List<DynamicCollectedBean> dynamicCollectedBeen) {
                showList(dynamicCollectedBeen);
            }

            @Override
            public void onCompleted() {
                // refreshFinish gets 0 on completion and 1 on error.
                refreshLayout.refreshFinish(0);
            }

            @Override
            public void onError(Throwable e) {
                Log.d("DynamicCollectedFragmen", String.valueOf(e.getMessage()));
                refreshLayout.refreshFinish(1);
            }

            public void showList(List<DynamicCollectedBean> dynamicCollectedBeen) {
                // A non-empty first page replaces the shown data and sets hasMore, e.g. 10 rows
                // gives true and 7 gives false; a null or empty page only shows the empty view.
                if (dynamicCollectedBeen != null && dynamicCollectedBeen.size() > 0) {
                    dynamicList.clear();
                    dynamicList = dynamicCollectedBeen;
                    emptyView.setVisibility(View.GONE);
                    hasMore = dynamicCollectedBeen.size() >= pageSize;
                    adapter.setData(dynamicCollectedBeen);
                } else {
                    emptyView.setVisibility(View.VISIBLE);
                }
            }
        };

        // bindToLifecycle ties the subscription to the fragment's lifecycle, so callbacks stop
        // once the matching lifecycle event has passed.
        MyApp.mainApiClient.getApi().getDynamicCollections(request)
                .compose(RxSchedulers.applySchedulers())
                .compose(bindToLifecycle())
                .subscribe(subscriber);
    }

    /**
     * Sends the pageNum that loadMoreIfAvailable has already incremented; a failed request takes it
     * back, so the same page is asked for again.
     */
    private void loadNextPage() {
        //加载更多数据方法
        params.put("p", pageNum);

        Map<String, String> request = ParamSigner.sign(params);
        ProgressSubscriber subscriber = new ProgressSubscriber<List<DynamicCollectedBean>>(getActivity()) {
            @Override
            public void onNext(List<DynamicCollectedBean> dynamicCollectedBeen) {
                appendList(dynamicCollectedBeen);
            }

            @Override
            public void onCompleted() {
                refreshLayout.refreshFinish(0);
            }

            @Override
            public void onError(Throwable e) {
                pageNum--;
                refreshLayout.refreshFinish(1);
            }

            public void appendList(List<DynamicCollectedBean> dynamicCollectedBeen) {
                // A null or empty page is ignored and leaves hasMore as it was, so the next stop
                // at the bottom asks for the following page.
                if (dynamicCollectedBeen != null && dynamicCollectedBeen.size() > 0) {
                    dynamicList.addAll(dynamicCollectedBeen);
                    hasMore = dynamicCollectedBeen.size() >= pageSize;
                    adapter.addData(dynamicCollectedBeen);
                }
            }
        };

        MyApp.mainApiClient.getApi().getDynamicCollections(request)
                .compose(RxSchedulers.applySchedulers())
                .compose(bindToLifecycle())
                .subscribe(subscriber);
    }

    @Override
    public void onResume() {
        super.onResume();
    }


    private void initViews(View view) {
        refreshLayout = (PullToRefreshLayout) view.findViewById(R.id.refresh_view);
        RefreshListener refreshListener = new RefreshListener();
        refreshLayout.setOnPullListener(refreshListener);
        refreshLayout.setPullUpEnable(false);
        refreshLayout.setPullDownEnable(false);
        emptyView = (RelativeLayout) view.findViewById(R.id.framelayout_container);
        // Kept hidden until the first page shows whether there is any data.
        emptyView.setVisibility(View.GONE);
        listView = (ListView) RefreshViewHelper.setupGifRefresh(refreshLayout, getActivity(), refreshListener);
        adapter = new DynamicCollAdapter(getActivity());
        listView.setAdapter(adapter);
        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView absListView, int scrollState) {
                // Runs when scrolling stops with the last row visible, e.g. 10 rows with last
                // visible position 9.
                if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE
                        && listView.getLastVisiblePosition() == listView.getCount() - 1) {
                    //滚动到底部并且滚动停止
                    loadMoreIfAvailable();
                    // The layout is marked finished with success straight away, before any request
                    // sent by loadMoreIfAvailable has returned.
                    refreshLayout.refreshFinish(0);
                }
            }

            @Override
            public void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

            }
        });
    }

    /**
     * Example: with hasMore true and pageNum 1, page 2 is requested; when hasMore is false nothing
     * is sent and pageNum stays as it is.
     */
    private void loadMoreIfAvailable() {
        if (hasMore) {
            pageNum++;
            loadNextPage();
        }
    }

    /**
     * Both callbacks are empty; the class exists only to be handed to the layout and
     * RefreshViewHelper, whose pull gestures are disabled.
     */
    class RefreshListener implements PullToRefreshLayout.OnRefreshListener {
        @Override
        public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {

        }

        @Override
        public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {

        }
    }

    @Override
    public String getScreenUrl() {
        return null;
    }

    @Override
    public JSONObject getTrackProperties() throws JSONException {
        JSONObject jsonObject = new JSONObject();
        // Title reported to Sensors Analytics for this screen.
        jsonObject.put("$title","动态收藏页");
        return jsonObject;
    }
}
