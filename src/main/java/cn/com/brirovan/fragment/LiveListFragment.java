/*
 * Shows a paged list of live entries for one type id. It loads the entries from the live API when
 * the fragment is lazily loaded and adds more as the user scrolls to the bottom. onCreateView
 * builds the shared request map and the scroll listener, lazyLoad runs the first request, and
 * loadNextPage adds later pages; all three read and write the same requestParams, page and
 * liveList. The first page merges three groups of entries, while later pages append only the lived
 * group. Each request is signed with ParamSigner and bound to the fragment's lifecycle.
 */
package cn.com.brirovan.fragment;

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
import cn.com.brirovan.network.ApiTransformer;
import cn.com.brirovan.network.ParamSigner;

import com.android.pulltorefresh.NewStickyListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import cn.com.brirovan.fragment.ResponseSubscriber;

/**
 * A simple {@link Fragment} subclass.
 * Use the {@link LiveListFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class LiveListFragment extends BaseFragment {

    @Override
    public int getLayoutId() {
        // The layout reported to BaseFragment; onCreateView below inflates the same layout itself.
        return R.layout.fragment_live4_all_list;
    }
    private static final String ARG_TYPE = "param1";
    private static final String ARG_EXTRA = "param2";


    /**
     * The page number sent to the server, starting at 1. loadNextPage raises it before each
     * request and lowers it again when that request fails or returns no lived entries, so the next
     * bottom scroll asks for the same page again.
     */
    private int page = 1;
    /**
     * Taken from the second factory argument.
     */
    private String typeId;


    private NewStickyListView listView;

    private LiveListAdapter adapter;
    private ArrayList<LiveTypeAll.Live4All> liveList;
    /**
     * Shared by both loaders: uid, typeid and listrow are fixed in onCreateView, and page is
     * overwritten before each request.
     */
    private HashMap<String, String> requestParams;

    public LiveListFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @return A new instance of fragment LiveListFragment.
     */
    public static LiveListFragment newInstance(String param1, String param2) {
        LiveListFragment fragment = new LiveListFragment();
        Bundle args = new Bundle();
        args.putString(ARG_TYPE, param1);
        args.putString(ARG_EXTRA, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void lazyLoad(){
        super.lazyLoad();
        // Needs onCreateView to have run first, since loadFirstPage uses listView and
        // requestParams.
        loadFirstPage();
    }




    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            typeId = getArguments().getString(ARG_EXTRA);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        requestParams = new HashMap<>();
        // A logged-out viewer is sent as uid "0".
        if (TextUtils.isEmpty(MyApp.userInfo.getUid())){
            requestParams.put("uid","0");
        }else {
            requestParams.put("uid",MyApp.userInfo.getUid());
        }
        requestParams.put("typeid",typeId);
        // Asks the server for 15 rows per page.
        requestParams.put("listrow","15");

        View view = inflater.inflate(R.layout.fragment_live4_all_list,container, false);
        listView = view.findViewById(R.id.live4_all_fragment_recycle);
        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                int lastVisibleItem = view.getLastVisiblePosition();
                // Loads more only when scrolling has stopped with the last row of the list
                // visible.
                if (scrollState == SCROLL_STATE_IDLE&& lastVisibleItem == view.getCount() - 1) {
                    loadNextPage();
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

            }
        });
        return view;
    }


    private void loadFirstPage(){
        // Each call starts a fresh list and adapter and drops earlier entries. page is not reset
        // here, so the request uses the current page number, which is 1 on the first run.
        liveList = new ArrayList<>();
        adapter = new LiveListAdapter(getActivity(),liveList);
        listView.setAdapter(adapter);
        requestParams.put("page",""+page);
        ResponseSubscriber<LiveTypeAll> subscriber = new ResponseSubscriber<LiveTypeAll>(getActivity()) {
            @Override
            public void onCompleted() {

            }

            // Errors leave the list empty.
            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(LiveTypeAll liveTypeAll) {
                // Appends living, then belive, then lived, so the adapter shows the groups in that
                // order.
                liveList.addAll(liveTypeAll.living);
                liveList.addAll(liveTypeAll.belive);
                liveList.addAll(liveTypeAll.lived);
                adapter.notifyDataSetChanged();
            }
        };
        // Signs the whole map, page included, so signing must come after page is set.
        Map<String, String> signNewsChildParams = ParamSigner.signParams(requestParams);
        MyApp.mainApiClient.getLiveApi().getLiveList(signNewsChildParams)
                .compose(ApiTransformer.apiTransformer())
                .compose(bindToLifecycle())
                .subscribe(subscriber);

    }

    private void loadNextPage(){
        page ++;
        requestParams.put("page",""+page);
        ResponseSubscriber<LiveTypeAll> subscriber = new ResponseSubscriber<LiveTypeAll>(getActivity()) {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // Undoes the increment so the next bottom scroll asks for the same page.
                page--;
            }

            @Override
            public void onNext(LiveTypeAll liveTypeAll) {
                // An empty lived group is taken as the end of the data: page is rolled back and
                // nothing is added. Example: page goes from 3 to 4, lived comes back empty, and
                // page returns to 3.
                if (liveTypeAll.lived.size()==0){
                    page--;
                    return;
                }
                liveList.addAll(liveTypeAll.lived);
                adapter.notifyDataSetChanged();
            }
        };
        Map<String, String> signNewsChildParams = ParamSigner.signParams(requestParams);
        MyApp.mainApiClient.getLiveApi().getLiveList(signNewsChildParams)
                .compose(ApiTransformer.apiTransformer())
                .compose(bindToLifecycle())
                .subscribe(subscriber);

    }




    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops the list reference once the fragment is destroyed.
        liveList = null;
    }
}
