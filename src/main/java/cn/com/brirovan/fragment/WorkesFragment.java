/*
 * A fragment that shows one person's works in a grid and loads them a page at a time, using the id
 * of the last item shown. onCreate reads the person id from the arguments that newInstance stores.
 * onCreateView builds the views, wires up pull-to-refresh and the scroll listener, and then
 * requests the first page. fetchWorks asks for the first page with btmid "0", and loadMore asks
 * for the next page with btmid set to lastId. Both hand their results to showWorks, which either
 * replaces the list and adapter or appends to them. lastId is updated there from each non-empty
 * page.
 */
package cn.com.brirovan.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import androidx.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.GridView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import cn.com.brirovan.MyApp;
import cn.com.brirovan.R;
import cn.com.brirovan.adapter.MarkGridAdapter;
import cn.com.brirovan.bean.MarkVIew;
import cn.com.brirovan.network.ParamSigner;
import cn.com.brirovan.network.RxSchedulers;
import cn.com.brirovan.subscriber.ProgressSubscriber;
import cn.com.brirovan.util.RefreshViewHelper;
import cn.com.brirovan.util.TimeFormatUtils;

import com.android.pulltorefresh.PullToRefreshLayout;
import com.trello.rxlifecycle.components.support.RxFragment;

import java.util.ArrayList;
import java.util.Map;
import java.util.TreeMap;

public class WorkesFragment extends RxFragment {
    /**
     * Id whose works are requested; it is sent as the "uid" parameter and compared with the
     * logged-in uid to choose which empty layout to show.
     */
    private String personId;
    //判断当前的个人id与登陆后的uid是否相同，如果想等，说明是个人主页
    private String uid;
    /**
     * Id of the last item of the most recent non-empty page; loadMore sends it as btmid.
     */
    private String lastId;
    /**
     * Backing list of the grid adapter: replaced by each first-page response, then grown in place
     * by later pages.
     */
    private ArrayList<MarkVIew> markList;
    String charset = "UTF-8";
    private MarkGridAdapter adapter;
    private PullToRefreshLayout refreshLayout;
    private GridView gridView;
    private RelativeLayout emptyLayout;
    private RelativeLayout selfEmptyLayout;
    private Context context;
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Kept only while attached and cleared in onDetach; onCreateView inflates with it, so view
        // creation relies on the fragment being attached.
        this.context = activity;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        this.context = null;

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // The key must match the one written by newInstance.
            personId = getArguments().getString("persion_id");

        }
    }

    /**
     * Stores the id under the argument key that onCreate reads back.
     */
    public static WorkesFragment newInstance(String param1) {
        WorkesFragment fragment = new WorkesFragment();
        Bundle args = new Bundle();
        args.putString("persion_id", param1);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View view = View.inflate(context, R.layout.pager_work, null);
        emptyLayout = (RelativeLayout) view.findViewById(R.id.rl_empt);
        selfEmptyLayout = (RelativeLayout) view.findViewById(R.id.rl_self_empt);
        refreshLayout = (PullToRefreshLayout) view.findViewById(R.id.refresh_view);
        markList = new ArrayList<>();
        RefreshListener listener = new RefreshListener();
        refreshLayout.setOnPullListener(listener);
        gridView = (GridView) RefreshViewHelper.setupGifRefresh(refreshLayout, context, listener);
        // Pull-up is switched off, so further pages are requested by the scroll listener below
        // rather than by a pull-up gesture.
        refreshLayout.setPullUpEnable(false);
        gridView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                if (scrollState == SCROLL_STATE_IDLE) {
                    // Requests the next page once scrolling stops with the last item on screen;
                    // for example, with 20 items, last visible position 19 triggers loadMore.
                    if (view.getLastVisiblePosition() == view.getCount() - 1) {
                        loadMore();
                    }
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            }
        });
        loadData();
        return view;
    }

    public ArrayList<MarkVIew> getMarkList() {
        return markList;
    }
    public void loadData(){
        fetchWorks();
    }
    public void fetchWorks() {
        try {
            // The logged-in id, or "0" when empty; showWorks uses it only to pick the empty
            // layout.
            uid = MyApp.userInfo.getUid();
            if (TextUtils.isEmpty(uid)) {
                uid = "0";
            }
            // A TreeMap keeps the parameters in sorted key order when they are passed to
            // ParamSigner.sign.
            TreeMap<String, String> params = new TreeMap<>();
            params.put("uid", personId);
            // btmid "0" requests the first page.
            params.put("btmid", "0");
            Map<String, String> parmaMap = ParamSigner.sign(params);
            ProgressSubscriber<ArrayList<MarkVIew>> subscriber = new ProgressSubscriber<ArrayList<MarkVIew>>(getActivity()) {
                @Override
                public void onNext(ArrayList<MarkVIew> markVIews) {
                    handleList(markVIews);
                }

                @Override
                public void onError(Throwable e) {
                    Toast.makeText(WorkesFragment.this.getActivity(), e.getMessage(), Toast.LENGTH_SHORT).show();
                    // An error ends the refresh with code 1; handleList ends it with 0.
                    refreshLayout.refreshFinish(1);
                }


                public void handleList(ArrayList<MarkVIew> markVIews) {
                    if (markVIews != null) {
                        showWorks(markVIews, false);
                    }
                    // Called whether or not a list arrived, so every successful response ends the
                    // refresh.
                    refreshLayout.refreshFinish(0);
                }
            };
            MyApp.mainApiClient
                    .getApi()
                    .getWorks(parmaMap)
                    .compose(RxSchedulers.<ArrayList<MarkVIew>>ioMain())
                    .subscribe(subscriber);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public void loadMore() {
        try {
            TreeMap<String, String> params = new TreeMap<>();
            params.put("uid", personId);
            // Continues after the last item already shown, and adds the current time in seconds as
            // "st".
            params.put("btmid", lastId);
            params.put("st", TimeFormatUtils.currentTimestampSeconds());
            Map<String, String> parmaMap = ParamSigner.sign(params);
            ProgressSubscriber<ArrayList<MarkVIew>> subscriber = new ProgressSubscriber<ArrayList<MarkVIew>>(getActivity()) {
                @Override
                public void onNext(ArrayList<MarkVIew> markVIews) {
                    handleList(markVIews);
                }

                @Override
                public void onError(Throwable e) {
                    Toast.makeText(MyApp.getAppContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                    refreshLayout.loadmoreFinish(1);
                }

                public void handleList(ArrayList<MarkVIew> markVIews) {
                    // An empty page changes nothing, so lastId and the list stay as they were; the
                    // load-more state is still finished below.
                    if (markVIews != null && markVIews.size() != 0) {
                        showWorks(markVIews, true);
                    }
                    refreshLayout.loadmoreFinish(0);
                }
            };
            MyApp.mainApiClient
                    .getApi()
                    .getWorks(parmaMap)
                    .compose(RxSchedulers.<ArrayList<MarkVIew>>ioMain())
                    .subscribe(subscriber);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Example: a page whose items have ids a, b and c sets lastId to c. isLoadMore chooses between
     * replacing the list and appending to it.
     */
    private void showWorks(ArrayList<MarkVIew> markVIews, boolean isLoadMore){
        if (markVIews.size() != 0)
            lastId = markVIews.get(markVIews.size() - 1).id;
        if (!isLoadMore) {
            // The response list itself becomes the adapter's list, so later appends through addAll
            // land in the list the new adapter holds.
            markList = markVIews;
            if (markList.size()!= 0) {
                adapter = new MarkGridAdapter(getActivity(), markList);
                gridView.setAdapter(adapter);
                emptyLayout.setVisibility(View.GONE);
                refreshLayout.setVisibility(View.VISIBLE);
            } else {
                // An empty first page hides the grid. It shows the self layout when the person is
                // the logged-in user and the general empty layout otherwise.
                if (personId.equals(uid)) {
                    refreshLayout.setVisibility(View.GONE);
                    selfEmptyLayout.setVisibility(View.VISIBLE);
                } else {
                    refreshLayout.setVisibility(View.GONE);
                    emptyLayout.setVisibility(View.VISIBLE);
                }
            }
        } else {
            if (markVIews != null) {
                // The existing adapter is reused, so only a notify is needed after the append.
                markList.addAll(markVIews);
                adapter.notifyDataSetChanged();
            }
        }


    }

  /**
   * Routes pull-down to fetchWorks and pull-up to loadMore.
   */
  class   RefreshListener implements PullToRefreshLayout.OnRefreshListener {


        //上拉加载更多
        @Override
        public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
            loadMore();
        }

        //下拉刷新
        @Override
        public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
            fetchWorks();
        }
    }

}
