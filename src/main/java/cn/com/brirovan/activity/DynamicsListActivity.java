/*
 * Shows a paged list of dynamics from the main API in a pull-to-refresh recycler view, and opens
 * an item's detail page when it is tapped. onCreate builds the shared request map (15 rows, plus
 * uid when one is set), wires the refresh listener and then calls initList, which creates the
 * adapter and requests the current page. Further pages come from the recycler's scroll-up callback
 * (loadMore) or the layout's load-more callback, while pull-down refresh resets to page 1 and
 * replaces the list. Every request writes "p" into the same map, replaces the map with what
 * ParamSigner.sign returns, and delivers results on the main thread through RxSchedulers.ioToMain.
 */
package cn.com.brirovan.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;

import cn.com.brirovan.MyApp;
import cn.com.brirovan.R;
import cn.com.brirovan.adapter.DynamicsListAdapter;
import cn.com.brirovan.bean.DynamicsListBean;
import cn.com.brirovan.network.ParamSigner;
import cn.com.brirovan.network.RxSchedulers;
import cn.com.brirovan.subscriber.BaseSubscriber;
import cn.com.brirovan.util.NetworkUtil;
import cn.com.brirovan.util.ListViewHelper;
import cn.com.brirovan.util.RefreshViewHelper;
import cn.com.brirovan.util.NavigationUtil;

import com.android.pulltorefresh.PullToRefreshLayout;
import com.android.pulltorefresh.PullableRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import rx.Observer;
import rx.Subscriber;

public class DynamicsListActivity extends BaseActivity{

    private PullableRecyclerView recyclerView;
    private PullToRefreshLayout refreshLayout;
    private List<DynamicsListBean> dynamicsList; //动态details的集合
    private DynamicsListAdapter adapter;
    private int  page = 1;//分页
    /**
     * Set while a scroll-triggered loadMore request is in flight so that more scroll events don't
     * start a second one; cleared in onCompleted or onError.
     */
    private boolean loadingMore = false;
    /**
     * Shared by every list request: each call overwrites "p" and then replaces this reference with
     * the map ParamSigner.sign returns.
     */
    private HashMap params;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_all_dynamics);

        ImageView imgBack = (ImageView) findViewById(R.id.all_dynamic_back);
        TextView tvBack = (TextView) findViewById(R.id.all_dynamic_back_text);
        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DynamicsListActivity.this.finish();
            }
        });
        tvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DynamicsListActivity.this.finish();
            }
        });

        TextView tvTitle = (TextView) findViewById(R.id.all_dynamic_title);
        tvTitle.setText(R.string.page_alldynamics);

        params = new HashMap();
        params.put("listrow", 15);
        // MyApp.userInfo is dereferenced directly, so it must already be set when this activity is
        // created; an empty uid simply leaves the key out.
        if(!TextUtils.isEmpty(MyApp.userInfo.getUid())){
            params.put("uid",MyApp.userInfo.getUid());
        }
        refreshLayout = (PullToRefreshLayout) findViewById(R.id.dynamics_refresh_view);
        PullRefreshListener listener = new PullRefreshListener();
        refreshLayout.setOnPullListener(listener);
        // Pull-up on the layout is switched off, so paging is driven by the recycler's scroll-up
        // listener set in initList.
        refreshLayout.setPullUpEnable(false);
        // The recycler comes from RefreshViewHelper rather than findViewById and must be assigned
        // before initList, which gives it a layout manager and adapter.
        recyclerView = (PullableRecyclerView)RefreshViewHelper.setupGifRefresh(refreshLayout,DynamicsListActivity.this,listener);

        // Must run after params is built, because initList adds "p" to it and sends the first
        // request.
        initList();
    }

    //上拉加载操作
    private void loadMore() {
        // The page is advanced before the request; an empty reply or an error rolls it back.
        page++;
        // Raised before the request so the scroll listener ignores further triggers until this one
        // finishes.
        loadingMore = true;
        // Example: after the first page, page goes from 1 to 2 and "p" becomes 2 before signing.
        params.put("p", page);
        params = (HashMap) ParamSigner.sign(params);
        MyApp.mainApiClient.getApi().getDynamicsList(params).compose(RxSchedulers.ioToMain()).subscribe(new BaseSubscriber<List<DynamicsListBean>>(DynamicsListActivity.this) {
            @Override
            public void onNext(List<DynamicsListBean> dynamicsListBeen) {
                // An empty page means nothing more to show; rolling back means the next scroll
                // asks for the same page again.
                if(dynamicsListBeen.size()==0){
                    page--;
                }else{
                    dynamicsList.addAll(dynamicsListBeen);
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onCompleted() {
                loadingMore = false;
            }

            @Override
            public void onError(Throwable e) {
                // The page is restored before BaseSubscriber's own error handling runs.
                page--;
                loadingMore = false;
                super.onError(e);
            }
        });
    }

    /**
     * Starts a fresh list and adapter on each call, hooks item clicks and scroll paging, and
     * requests the current page, which is 1 on first entry; with no network no request is sent.
     */
    public void initList() {
        dynamicsList = new ArrayList<>();
        adapter = new DynamicsListAdapter(dynamicsList, this);
        adapter.setOnItemClickListener(new DynamicsListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The position indexes dynamicsList directly, which works because the adapter was
                // built over this same list instance.
                NavigationUtil.openDynamicDetail(DynamicsListActivity.this, dynamicsList.get(position).getId());
            }

            @Override
            public void onItemLongClick(View view, int position) {
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        recyclerView.setAdapter(adapter);

        recyclerView.setOnScrollUpListener(new PullableRecyclerView.OnScrollUpListener() {
            @Override
            public void onScrollUp(boolean UpOrLoad) {
                // A load starts only when the callback passes true and no scroll-triggered load is
                // already running.
                if (UpOrLoad && !loadingMore) {
                    Log.d("=========》", "load4more   ");
                    loadMore();
                }
            }
        });

        params.put("p", page);
        params = (HashMap) ParamSigner.sign(params);
        // -1 means no network connection
        if(NetworkUtil.getNetworkType(this)!=-1){
            MyApp.mainApiClient.getApi().getDynamicsList(params).compose(RxSchedulers.ioToMain()).subscribe(new Subscriber<List<DynamicsListBean>>() {
                @Override
                public void onCompleted() {
                    // The argument is 0 on the success paths and 1 on the error path of every
                    // request in this class.
                    refreshLayout.refreshFinish(0);
                }

                @Override
                public void onError(Throwable e) {
                    refreshLayout.refreshFinish(1);
                }

                @Override
                public void onNext(List<DynamicsListBean> list) {
                    dynamicsList.addAll(list);
                    adapter.notifyDataSetChanged();
                    // refreshFinish(0) is also called again from onCompleted once the stream ends.
                    refreshLayout.refreshFinish(0);
                }
            });
        }
    }

    /**
     * Handles the PullToRefreshLayout gestures: onRefresh reloads page 1 and onLoadMore appends
     * the next page, both through the shared page counter and params map.
     */
    private class PullRefreshListener implements PullToRefreshLayout.OnRefreshListener {

        @Override
        public void onLoadMore(final PullToRefreshLayout pullToRefreshLayout) {
            // Advanced before the request; an empty reply below rolls it back.
            page++;
            params.put("p", page);
            params = (HashMap) ParamSigner.sign(params);
            MyApp.mainApiClient.getApi().getDynamicsList(params).compose(RxSchedulers.ioToMain()).subscribe(new Observer<List<DynamicsListBean>>() {
                @Override
                public void onCompleted() {

                }

                @Override
                public void onError(Throwable e) {
                    // The exception message is shown to the user and the layout is finished with
                    // the error code.
                    Toast.makeText(DynamicsListActivity.this, e.getMessage(), Toast.LENGTH_SHORT).show();
                    refreshLayout.refreshFinish(1);
                }

                @Override
                public void onNext(List<DynamicsListBean> list) {
                    if (list.size() == 0) {
                        page--;
                    } else {
                        dynamicsList.addAll(list);
                        adapter.notifyDataSetChanged();
                    }
                    refreshLayout.refreshFinish(0);
                }
            });

        }

        @Override
        public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
            // Resetting to 1 means a later scroll-up continues from page 2.
            page = 1;
            params.put("p", page);
            params = (HashMap) ParamSigner.sign(params);
            MyApp.mainApiClient.getApi().getDynamicsList(params).compose(RxSchedulers.ioToMain()).subscribe(new Subscriber<List<DynamicsListBean>>() {
                @Override
                public void onCompleted() {
                    refreshLayout.refreshFinish(0);
                }

                @Override
                public void onError(Throwable e) {
                    refreshLayout.refreshFinish(1);
                }

                @Override
                public void onNext(List<DynamicsListBean> list) {
                    // Clearing first makes the refreshed first page replace the old content rather
                    // than append to it.
                    dynamicsList.clear();
                    dynamicsList.addAll(list);
                    // getAdapter() returns the adapter set in initList, so this has the same
                    // effect as notifying that adapter.
                    recyclerView.getAdapter().notifyDataSetChanged();
                    refreshLayout.refreshFinish(0);

                }
            });
        }

    }
}
