/*
 * Lists recommended users to follow, ten per page, below a search header and a caption header, and
 * loads more pages as the user scrolls. onCreate wires the pull-to-refresh layout, the list and
 * the click handlers, then addHeaderViews adds both headers and requests page 1. loadFirstPage and
 * loadNextPage send the same signed request, with p set to 1 or to the raised page counter.
 * bindUsers then either replaces the list and adapter or appends to the current list. A later page
 * that comes back empty adds an end-of-list footer once. Pull-down refresh does nothing here,
 * since onRefresh is empty.
 */
package cn.com.brirovan.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import cn.com.brirovan.MyApp;
import cn.com.brirovan.R;
import cn.com.brirovan.adapter.UserAdapter;
import cn.com.brirovan.bean.DynamicIndex;
import cn.com.brirovan.network.ParamSigner;
import cn.com.brirovan.network.RxSchedulers;
import cn.com.brirovan.subscriber.BaseSubscriber;
import cn.com.brirovan.util.RefreshViewHelper;
import cn.com.brirovan.util.NavigationUtil;

import com.android.pulltorefresh.PullToRefreshLayout;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Map;
import java.util.TreeMap;

import pl.droidsonroids.gif.GifDrawable;
import pl.droidsonroids.gif.GifImageView;

public class RecommandAttentionActivity extends BaseActivity {

    ArrayList<DynamicIndex.User> users;
    /**
     * Data shown by the adapter: the list received for page 1, grown in place by each later page.
     */
    ArrayList<DynamicIndex.User> pagedUsers;

    private RelativeLayout     backLayout;
    private RelativeLayout searchLayout;

    private UserAdapter adapter;
    private PullToRefreshLayout refreshLayout;
    private ListView listView;
    private View headerView;
    /**
     * Loading indicator with an animated GIF, hidden once any page has been bound.
     */
    private View loadingView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recommand_attention);
        TextView backText = findViewById(R.id.bt_back);
        backLayout = findViewById(R.id.rl_back);
        loadingView = findViewById(R.id.include_more);
        GifImageView iv_loading = (GifImageView)findViewById(R.id.iv_load_more);
        // A GIF that fails to load is only logged, leaving the view without an image.
        try {
            iv_loading.setImageDrawable(new GifDrawable(this.getResources(), R.drawable.animation_load));
        } catch (IOException e) {
            e.printStackTrace();
        }
        headerView = View.inflate(this, R.layout.add_attention_head, null);
        searchLayout = headerView.findViewById(R.id.rl_search);
        refreshLayout = findViewById(R.id.pull_search);
        RecommandAttentionActivity.RefreshListener listener = new RecommandAttentionActivity.RefreshListener();
        refreshLayout.setOnPullListener(listener);
        // The list view comes from RefreshViewHelper, which is given the same listener as the
        // layout.
        listView = (ListView) RefreshViewHelper.setupGifRefresh(refreshLayout, this,listener);
        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // Requests the next page when scrolling stops with the last row visible; getCount
                // includes headers and footers. With 2 headers and 10 users the count is 12, so
                // the trigger is last visible position 11. Each such stop requests one more page.
                if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE
                        && view.getLastVisiblePosition() == view.getCount() - 1) {
                    loadNextPage();
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
                                 int totalItemCount) {

            }
        });
        // Pull-up loading is off, so more pages come from the scroll listener above.
        refreshLayout.setPullUpEnable(false);
        listView.setFocusable(false);
        listView.setCacheColorHint(ContextCompat.getColor(this,R.color.cachecolor));
        listView.setDividerHeight(0);
        searchLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NavigationUtil.openSearch(RecommandAttentionActivity.this);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        backLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                RecommandAttentionActivity.this.finish();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
        addHeaderViews();
    }

    /**
     * Headers are added before any adapter exists; the adapter is set later, when page 1 arrives
     * in bindUsers.
     */
    private void addHeaderViews(){
        listView.addHeaderView(headerView);
        listView.addHeaderView(View.inflate(this,R.layout.text_recomment_attention,null));
        loadFirstPage();
    }

    /**
     * Last requested page; loadNextPage raises it before each request, and loadFirstPage always
     * asks for page 1 without touching it.
     */
    int page = 1;

    public void loadFirstPage() {
        try {
            String u = MyApp.userInfo.getUid();
            String uid = TextUtils.isEmpty(u) ? "0" : u;
            // TreeMap keeps the parameters sorted by key (listrow, p, uid) when they are signed.
            TreeMap<String, String> map = new TreeMap<>();
            map.put("uid", uid);
            map.put("p", "1");
            map.put("listrow", "10");
            // ParamSigner's result is the map passed to recommendUsers.
            Map<String, String> headers = ParamSigner.sign(map);
            BaseSubscriber<ArrayList<DynamicIndex.User>> subscriber =
                    new BaseSubscriber<ArrayList<DynamicIndex.User>>(this) {
                @Override
                public void onNext(final ArrayList<DynamicIndex.User> users) {
                    // Page 1 replaces the list and adapter; the refresh indicator is finished with
                    // 0 after data and with 1 after an error.
                    bindUsers(users, false);
                    refreshLayout.refreshFinish(0);
                }

                @Override
                public void onError(Throwable throwable) {
                    Toast.makeText(RecommandAttentionActivity.this, throwable.getMessage(),
                            Toast.LENGTH_SHORT).show();
                    refreshLayout.refreshFinish(1);
                }
            };
            MyApp.mainApiClient.getApi()
                    .recommendUsers(headers).compose(RxSchedulers.applySchedulers())
                    .subscribe(subscriber);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void loadNextPage() {
        // The counter goes up before the request and is not lowered when a request fails; e.g. if
        // page 2 fails, the next trigger asks for page 3.
        page += 1;
        try {
            String u = MyApp.userInfo.getUid();
            String uid = TextUtils.isEmpty(u) ? "0" : u;
            TreeMap<String, String> map = new TreeMap<>();
            map.put("uid", uid);
            map.put("p", "" + page);
            map.put("listrow", "10");
            Map<String, String> headers = ParamSigner.sign(map);
            BaseSubscriber<ArrayList<DynamicIndex.User>> subscriber =
                    new BaseSubscriber<ArrayList<DynamicIndex.User>>(this) {
                        @Override
                        public void onNext(final ArrayList<DynamicIndex.User> users) {
                            bindUsers(users, true);
                            refreshLayout.loadmoreFinish(0);
                        }

                        @Override
                        public void onError(Throwable throwable) {
                            Toast.makeText(RecommandAttentionActivity.this, throwable.getMessage(),
                                    Toast.LENGTH_SHORT).show();
                            refreshLayout.loadmoreFinish(1);
                        }
                    };
            MyApp.mainApiClient.getApi()
                    .recommendUsers(headers).compose(RxSchedulers.applySchedulers())
                    .subscribe(subscriber);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * With append false the received list becomes the data of a new UserAdapter set on the list
     * view; with append true it is added to that list and the existing adapter is told to redraw.
     */
    public void bindUsers(ArrayList<DynamicIndex.User> users, boolean append) {
        try {
            if (append) {
                pagedUsers.addAll(users);
                if (pagedUsers != null) {
                    adapter.notifyDataSetChanged();
                }
                // An empty page adds the ending footer only while no footer is present, so later
                // empty pages do not add a second one.
                if (users.size() == 0 && listView.getFooterViewsCount() == 0
                        ) {
                    listView.addFooterView(View.inflate(this, R.layout.ending_layout, null));
                }
            } else {
                // The received list object itself becomes pagedUsers, so later appends go into it.
                pagedUsers = users;
                adapter = new UserAdapter(RecommandAttentionActivity.this, pagedUsers);
                if (pagedUsers != null) {
                    listView.setAdapter(adapter);
                }
            }

            // Runs after either kind of bind; any exception above is swallowed silently.
            loadingView.setVisibility(View.GONE);
        } catch (Exception e) {
        }
    }



    /**
     * Pull gestures: load-more requests the next page, while refresh does nothing.
     */
    class RefreshListener implements PullToRefreshLayout.OnRefreshListener {

        @Override
        public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
            loadNextPage();
        }

        @Override
        public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {

        }

    }
}
