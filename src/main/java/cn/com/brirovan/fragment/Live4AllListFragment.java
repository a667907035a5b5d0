/*
 * Shows a paged list of live broadcasts for one type and passes interactions to the host activity.
 * onCreateView builds one request map with uid, typeid and listrow, sets up the refresh layout and
 * a scroll listener, then loads page 1. The first load, pull-down refresh and bottom-of-list
 * paging all reuse that map and the page counter, and sign the map before each call. The first
 * load and refresh fill the list from the living, belive and lived groups, while later pages
 * append only lived entries. All three paths share liveList and adapter, so loadFirstPage must run
 * before paging or refresh can touch them.
 */
package cn.com.brirovan.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;

import cn.com.brirovan.MyApp;
import cn.com.brirovan.R;
import cn.com.brirovan.adapter.LiveListAdapter;
import cn.com.brirovan.bean.LiveTypeAll;
import cn.com.brirovan.network.ParamSigner;
import cn.com.brirovan.network.RxSchedulers;
import cn.com.brirovan.subscriber.ProgressSubscriber;
import cn.com.brirovan.util.RefreshViewHelper;

import com.android.pulltorefresh.NewStickyListView;
import com.android.pulltorefresh.PullToRefreshLayout;
import com.trello.rxlifecycle.components.support.RxFragment;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Use the {@link Live4AllListFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class Live4AllListFragment extends RxFragment {
    // the fragment initialization parameters
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    /**
     * Copied from the arguments in onCreate; param2Value is later sent as the typeid request
     * value.
     */
    private String param1Value;
    private String param2Value;
    /**
     * Page number last requested. The first load and refresh reset it to 1, loadNextPage raises
     * it, and it steps back when a next-page request fails or returns no lived entries.
     */
    private int page = 1;

    private PullToRefreshLayout refreshLayout;
    private NewStickyListView listView;
    private ArrayList<LiveTypeAll.Live4All> liveList;
    private LiveListAdapter adapter;
    /**
     * Raw map shared by every request. Each call overwrites "page" and then replaces this field
     * with the map returned by ParamSigner.sign, so the next request starts from that returned
     * map.
     */
    private HashMap requestParams;

    /**
     * Host activity, set in onAttach and cleared in onDetach; null while detached.
     */
    private FragmentInteractionListener listener;

    public Live4AllListFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @return A new instance of fragment Live4AllListFragment.
     */
    public static Live4AllListFragment newInstance(String param1, String param2) {
        Live4AllListFragment fragment = new Live4AllListFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            param1Value = getArguments().getString(ARG_PARAM1);
            param2Value = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // Built once per view. uid is the integer 0 when no user is logged in, otherwise the
        // logged-in uid string.
        requestParams = new HashMap();
        if (TextUtils.isEmpty(MyApp.userInfo.getUid())) {
            requestParams.put("uid", 0);
        }else {
            requestParams.put("uid", MyApp.userInfo.getUid());
        }

        // typeid comes from the second factory argument; listrow is always sent as the string
        // "15".
        requestParams.put("typeid", param2Value);
        requestParams.put("listrow", "15");

        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_live4_all_list, container, false);
        refreshLayout = (PullToRefreshLayout) view.findViewById(
                R.id.live4_all_fragment_freshview);
        // 设置监听器
        PullRefreshHandler pullRefreshHandler = new PullRefreshHandler();
        refreshLayout.setOnPullListener(pullRefreshHandler);
        // Both pull directions are off, so PullRefreshHandler runs only if RefreshViewHelper or the
        // layout triggers it.
        refreshLayout.setPullUpEnable(false);
        refreshLayout.setPullDownEnable(false);
        // The list view comes from RefreshViewHelper.setupGifRefresh and is cast to
        // NewStickyListView, so the helper must return that type or the cast throws
        // ClassCastException.
        listView = (NewStickyListView) RefreshViewHelper.setupGifRefresh(refreshLayout,getActivity(),pullRefreshHandler);
        //监听列表滑动事件。
        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                int lastVisibleIdx = view.getLastVisiblePosition();
                // 分页
                //如果当前状态为滚动静止，而且当前屏幕最后一条(包括refreshview)的index为最后一条记录的index时加载下页数据。
                if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
                    // Example: with a count of 16, an idle stop with position 15 visible loads the
                    // next page. This check runs on every idle stop at the bottom, so each such
                    // stop raises page and sends another request.
                    if (lastVisibleIdx == view.getCount() - 1) {
                        //请求加载下一页
                        loadNextPage();
                    }
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
                                 int totalItemCount) {
            }
        });
        // Runs only after listView has been assigned, because loadFirstPage sets its adapter.
        loadFirstPage();
        return view;
    }

    /*加载首页*/
    private void loadFirstPage() {
        // A new list and a new adapter replace any earlier ones, so calling this again drops the
        // rows already shown.
        liveList = new ArrayList<>();
        adapter = new LiveListAdapter(getActivity(), liveList);
        listView.setAdapter(adapter);

        // The first load always starts again from page 1.
        page = 1;
        requestParams.put("page", page);

        // Signing comes after the page put, so the page value is part of the map that
        // ParamSigner.sign receives.
        requestParams = (HashMap) ParamSigner.sign(requestParams);
        MyApp.mainApiClient.getApi().getLiveTypeAll(requestParams)
                .compose(RxSchedulers.<LiveTypeAll>applySchedulers())
                .subscribe(new ProgressSubscriber<LiveTypeAll>(getActivity()) {
                    @Override
                    public void onNext(LiveTypeAll liveTypeAll) {
                        addLives(liveTypeAll);
                    }

                    @Override
                    public void onCompleted() {
                        // refreshFinish gets 0 on completion and 1 on error; the other two request
                        // paths use the same pair.
                        refreshLayout.refreshFinish(0);
                    }

                    @Override
                    public void onError(Throwable e) {
                        refreshLayout.refreshFinish(1);
                    }

                    // Appends the groups in the order living, belive, lived, so the list shows
                    // them in that order. On the first load the list is new and empty.
                    public void addLives(LiveTypeAll liveList) {
                        Live4AllListFragment.this.liveList.addAll(liveList.living);
                        Live4AllListFragment.this.liveList.addAll(liveList.belive);
                        Live4AllListFragment.this.liveList.addAll(liveList.lived);
                        adapter.notifyDataSetChanged();
                    }
                });
    }

    /**
     * Loads the next page when the list is scrolled to the bottom.
     */
    private void loadNextPage() {
        // Example: after page 1 this asks for page 2. If that request errors or returns no lived
        // entries, page goes back to 1, so the next bottom stop asks for page 2 again.
        page += 1;
        requestParams.put("page", page);

        requestParams = (HashMap) ParamSigner.sign(requestParams);
        MyApp.mainApiClient.getApi().getLiveTypeAll(requestParams)
                .compose(RxSchedulers.<LiveTypeAll>applySchedulers())
                .subscribe(new ProgressSubscriber<LiveTypeAll>(getActivity()) {
                    @Override
                    public void onNext(LiveTypeAll liveTypeAll) {
                        addLives(liveTypeAll);
                    }

                    @Override
                    public void onCompleted() {
                        refreshLayout.refreshFinish(0);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Undoes the increment so the failed page is requested again on the next
                        // bottom stop.
                        page -= 1;
                        refreshLayout.refreshFinish(1);
                    }

                    public void addLives(LiveTypeAll liveList) {
                        // Later pages add only lived entries; living and belive from the response
                        // are ignored. An empty lived list rolls page back and leaves the adapter
                        // untouched.
                        if (liveList.lived.size() == 0) {
                            page -= 1;
                        } else {
                            Live4AllListFragment.this.liveList.addAll(liveList.lived);
                            adapter.notifyDataSetChanged();
                            refreshLayout.refreshFinish(0);
                        }
                    }
                });


    }

    /**
     * Forwards to the host activity only while attached; calls made after onDetach are dropped.
     */
    public void notifyListener(String stage, int position) {
        if (listener != null) {
            listener.onFragmentInteraction(stage, position);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A host that doesn't implement FragmentInteractionListener gets a RuntimeException as
        // soon as the fragment attaches.
        if (context instanceof FragmentInteractionListener) {
            listener = (FragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
    }

    /**
     * this interface must be implemented by activities that contain this
     * fragment.
     */
    public interface FragmentInteractionListener {
        void onFragmentInteraction(String stage, int position);
    }

    /**
     * Refresh callback passed to both the layout and RefreshViewHelper; only onRefresh does any
     * work.
     */
    public class PullRefreshHandler implements PullToRefreshLayout.OnRefreshListener{

        @Override
        public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
            // Refresh restarts paging from page 1 and follows the same put-then-sign steps as the
            // first load.
            page = 1;
            requestParams.put("page", page);

            requestParams = (HashMap) ParamSigner.sign(requestParams);
            MyApp.mainApiClient.getApi().getLiveTypeAll(requestParams)
                    .compose(RxSchedulers.<LiveTypeAll>applySchedulers())
                    .subscribe(new ProgressSubscriber<LiveTypeAll>(getActivity()) {
                        @Override
                        public void onNext(LiveTypeAll liveTypeAll) {
                            addLives(liveTypeAll);
                        }

                        @Override
                        public void onCompleted() {
                            refreshLayout.refreshFinish(0);
                        }

                        @Override
                        public void onError(Throwable e) {
                            refreshLayout.refreshFinish(1);
                        }

                        public void addLives(LiveTypeAll liveList) {
                            // Clears and refills the existing list instead of replacing it. The
                            // adapter created in loadFirstPage stays bound and only needs
                            // notifyDataSetChanged.
                            Live4AllListFragment.this.liveList.clear();
                            Live4AllListFragment.this.liveList.addAll(liveList.living);
                            Live4AllListFragment.this.liveList.addAll(liveList.belive);
                            Live4AllListFragment.this.liveList.addAll(liveList.lived);
                            adapter.notifyDataSetChanged();
                            refreshLayout.refreshFinish(0);
                        }
                    });
        }

        /**
         * Next pages are loaded by the scroll listener in onCreateView, so this callback stays
         * empty.
         */
        @Override
        public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {

        }
    }
}
