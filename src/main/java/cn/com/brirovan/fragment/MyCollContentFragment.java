/*
 * Shows the current user's collected content as a paged list fetched from the main API, and opens
 * the matching screen when a row is tapped. onCreateView builds the list, the adapter and the
 * shared request map, then calls loadFirstPage. Later pages come from loadNextPage whenever
 * scrolling settles on the last row, while the refresh layout's pull gestures stay switched off.
 * Both loaders write into the same dataList that the adapter displays, and into the same params
 * map, whose "p" entry carries the page number. onItemClick reads dataList by position to choose a
 * destination, and each Sensors-instrumented override passes its lifecycle event to the tracking
 * helper after calling super.
 */
package cn.com.brirovan.fragment;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import cn.com.brirovan.MyApp;
import cn.com.brirovan.R;
import cn.com.brirovan.activity.ProductTrialActivity;
import cn.com.brirovan.activity.TopicDetialsActivity;
import cn.com.brirovan.activity.VideoNewsActivity;
import cn.com.brirovan.adapter.NewsCollAdapter;
import cn.com.brirovan.bean.NewsCollBean;
import cn.com.brirovan.network.ParamSigner;
import cn.com.brirovan.network.RxSchedulers;
import cn.com.brirovan.subscriber.ProgressSubscriber;
import cn.com.brirovan.util.CacheHelper;
import cn.com.brirovan.util.RefreshViewHelper;
import cn.com.brirovan.util.JumpUtil;
import cn.com.brirovan.util.ZanHelper;

import com.android.pulltorefresh.PullToRefreshLayout;
import com.sensorsdata.analytics.android.sdk.ScreenAutoTracker;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 *我的收藏内容的fragment
 *
 */
public class MyCollContentFragment extends Fragment implements AdapterView.OnItemClickListener,
        ScreenAutoTracker {

    /**
     * Request parameters shared by both loaders: "uid" is set once in onCreateView and "p" is
     * rewritten for each page. After each load is started, the map is replaced by the map returned
     * from ParamSigner.sign.
     */
    private HashMap<String,String> params;
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    /**
     * Copied from the fragment arguments in onCreate; newInstance is what places them there.
     */
    private String mParam1;
    private String mParam2;

    /**
     * Host activity, cast in onAttach and cleared in onDetach; forwardUri does nothing while this
     * is null.
     */
    private OnFragmentInteractionListener mListener;
    private ListView listView;
    private RelativeLayout emptyView;
    /**
     * Backing list handed to the adapter when it is built; the loaders change it in place and then
     * call notifyDataSetChanged, so the same instance is cleared and refilled rather than
     * reassigned.
     */
    private ArrayList<NewsCollBean> dataList;
    private PullToRefreshLayout refreshLayout;
    private NewsCollAdapter adapter;
    /**
     * Last page requested; it starts at 1 and loadFirstPage resets it to 1.
     */
    private int pageNum=1;
    private String newsLikeUrl="me/newslike";

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment MyCollContentFragment.
     */
    public static MyCollContentFragment newInstance(String param1, String param2) {
        // Arguments travel in a Bundle so the framework can hand them back when it recreates the
        // fragment.
        MyCollContentFragment fragment = new MyCollContentFragment();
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
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }
    /**
     * Both callbacks are empty; the listener is only passed to setOnPullListener and
     * RefreshViewHelper, and onCreateView turns off pull-up and pull-down anyway.
     */
    class RefreshListener implements PullToRefreshLayout.OnRefreshListener{

        @Override
        public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {

        }

        @Override
        public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {

        }
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_my_coll_con, container, false);
        // The list, map and adapter are created before loadFirstPage runs at the end of this
        // method, because its callbacks write to them.
        dataList = new ArrayList<>();
        params=new HashMap<>();
        adapter = new NewsCollAdapter(getActivity(),dataList);
        String uid=MyApp.userInfo.getUid();
        // An empty uid is sent as "0", so the request always carries the key.
        if(TextUtils.isEmpty(uid)){
            uid="0";
        }
        params.put("uid",uid);
        RefreshListener refreshListener=new RefreshListener();
        emptyView = (RelativeLayout) view.findViewById(R.id.null_view);
        refreshLayout = (PullToRefreshLayout) view.findViewById(R.id.mycollconfragment_view);
        refreshLayout.setOnPullListener(refreshListener);
        // With both pull gestures disabled, paging is driven only by the scroll listener below.
        refreshLayout.setPullUpEnable(false);
        refreshLayout.setPullDownEnable(false);
        listView = (ListView) RefreshViewHelper.setupGifRefresh(refreshLayout,getActivity(),refreshListener);
        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView absListView, int scrollState) {
                // Fires once the list comes to rest on its last row, e.g. 20 rows with last
                // visible position 19. There is no end-of-data check here, so every such stop
                // requests another page.
                if(scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE
                        && listView.getLastVisiblePosition() == listView.getCount() -1 ){

                    loadNextPage(refreshLayout);

                }
            }

            @Override
            public void onScroll(AbsListView absListView, int i, int i1, int i2) {

            }
        });
        listView.setDivider(null);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);
        // The first request goes out as soon as the view is built, before onViewCreated.
        loadFirstPage();
        return view;
    }

    /**
     * Passes a Uri up to the host activity when one is attached.
     */
    public void forwardUri(Uri uri) {
        if (mListener != null) {
            mListener.forwardUri(uri);
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            // A host that does not implement the interface fails here at attach time, with a
            // message naming the activity.
            mListener = (OnFragmentInteractionListener) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }
    public void loadFirstPage(){
        // Starting again from page 1 makes a reload replace the list rather than append to it.
        pageNum=1;
        params.put("p",pageNum+"");
        // The signed map replaces params, so the next loadNextPage starts from these signed
        // entries; the cast requires sign to return a HashMap.
        params= (HashMap<String, String>) ParamSigner.sign(params);
        ProgressSubscriber<ArrayList<NewsCollBean>> subscriber=new ProgressSubscriber<ArrayList<NewsCollBean>>(getActivity()) {
            @Override
            public void onNext(ArrayList<NewsCollBean> newsCollBeen) {

                showList(newsCollBeen);
            }
            public void showList(ArrayList<NewsCollBean> newsCollBeen){
                // The page replaces the current contents; an empty reply clears the list and shows
                // the empty view.
                dataList.clear();
                dataList.addAll(newsCollBeen);
                adapter.notifyDataSetChanged();
                if(dataList.size()>0){
                    emptyView.setVisibility(View.GONE);
                }else if(dataList.size() == 0){
                    emptyView.setVisibility(View.VISIBLE);
                }
            }
        };
        // No onError override is given here, so failures are left to ProgressSubscriber's own
        // handling.
        MyApp.mainApiClient.getApi().getNewsCollections(params).compose(RxSchedulers.applySchedulers()).subscribe(subscriber);
    }

    @Override
    @SensorsDataInstrumented
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Positions at or beyond the data size, and entries with status "-1", are only tracked and
        // open nothing.
        if (position >= dataList.size()){
            SensorsDataAutoTrackHelper.trackListView(parent, view, position);
        }else if (dataList.get(position).getStatus().equals("-1")){
            SensorsDataAutoTrackHelper.trackListView(parent, view, position);
        }else{
            Intent intent = new Intent();
            // The type picks the destination: "1" goes to the detail screen via JumpUtil.toDetail,
            // "4" to a topic, "5" to a product trial, "10" to video news, and any other type goes
            // through JumpUtil.jump with the item's des. getStatus and getType must not return
            // null, since equals is called on them.
            if (dataList.get(position).getType().equals("1")){
                // Before opening types 1, 4, 5 and 10, each cached "zan" entry is uploaded again.
                // Its key is cut at the first dot, e.g. "88.x" gives "88", and a key without a dot
                // makes substring(0, -1) throw.
                for (Map.Entry<String, String> entry : CacheHelper.getStringMap(getActivity(), "zan").entrySet()) { // 判断是否有暂存下来未上传成功的赞
                    String key = entry.getKey();
                    key = key.substring(0,key.indexOf("."));
                    ZanHelper.upload(getActivity(),entry.getValue(),key,MyApp.userInfo.getUid(),MyApp.userInfo.getAuth_token() );
                }
                JumpUtil.toDetail(dataList.get(position).getId(),getActivity(),"Like"); // 跳转到详情
        }else if(dataList.get(position).getType().equals("4")){
                for (Map.Entry<String, String> entry : CacheHelper.getStringMap(getActivity(), "zan").entrySet()) { // 判断是否有暂存下来未上传成功的赞
                    String key = entry.getKey();
                    key = key.substring(0,key.indexOf("."));
                    ZanHelper.upload(getActivity(),entry.getValue(),key, MyApp.userInfo.getUid(), MyApp.userInfo.getAuth_token());
                }
            intent.setClass(getActivity(), TopicDetialsActivity.class);
            intent.putExtra("topicId",dataList.get(position).getId());
            startActivity(intent);
        }else if(dataList.get(position).getType().equals("5")){
                for (Map.Entry<String, String> entry : CacheHelper.getStringMap(getActivity(), "zan").entrySet()) { // 判断是否有暂存下来未上传成功的赞
                    String key = entry.getKey();
                    key = key.substring(0,key.indexOf("."));
                    ZanHelper.upload(getActivity(),entry.getValue(),key, MyApp.userInfo.getUid(), MyApp.userInfo.getAuth_token());
                }
            intent.setClass(getActivity(), ProductTrialActivity.class);
            intent.putExtra("trialId",dataList.get(position).getId());
            startActivity(intent);
        }else if(dataList.get(position).getType().equals("10")){
                for (Map.Entry<String, String> entry : CacheHelper.getStringMap(getActivity(), "zan").entrySet()) { // 判断是否有暂存下来未上传成功的赞
                    String key = entry.getKey();
                    key = key.substring(0,key.indexOf("."));
                    ZanHelper.upload(getActivity(),entry.getValue(),key, MyApp.userInfo.getUid(), MyApp.userInfo.getAuth_token());
                }
            intent.setClass(getActivity(), VideoNewsActivity.class);
            intent.putExtra("newsId",dataList.get(position).getId());
            startActivity(intent);
        }
        else{
            JumpUtil.jump(dataList.get(position).getDes(),dataList.get(position).getId(),"",getActivity());
        }
            // Clicks that reach this branch are tracked here, so each click is reported exactly
            // once across all branches.
            SensorsDataAutoTrackHelper.trackListView(parent, view, position);
    }

    }
    /**
     * Appends the next page. pageNum is advanced before the request and rolled back on error, so
     * a failed page is asked for again on the next scroll.
     */
    public void loadNextPage(final PullToRefreshLayout layout){
        // Example: after the first page pageNum is 1, so this sends p=2, and a failure brings it
        // back to 1.
        pageNum++;
        params.put("p",pageNum+"");
        // Signs the map again while it still holds the previous signed entries, with only "p"
        // overwritten.
        params= (HashMap<String, String>) ParamSigner.sign(params);
        ProgressSubscriber<ArrayList<NewsCollBean>> subscriber=new ProgressSubscriber<ArrayList<NewsCollBean>>(getActivity()) {
            @Override
            public void onNext(ArrayList<NewsCollBean> newsCollBeen) {
                showList(newsCollBeen);
            }

            @Override
            public void onError(Throwable e) {
                pageNum--;
                // Reports failure to the layout with 1, where the success path in showList passes
                // 0.
                layout.loadmoreFinish(1);
                Toast.makeText(MyApp.getAppContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
            }
            public void showList(ArrayList<NewsCollBean> newsCollBeen){

                // New rows are added after the existing ones; an empty page adds nothing but still
                // finishes the load.
                dataList.addAll(newsCollBeen);
                adapter.notifyDataSetChanged();
                if(dataList.size()>0){
                }
                layout.loadmoreFinish(0);
            }
        };
        MyApp.mainApiClient.getApi().getNewsCollections(params).compose(RxSchedulers.applySchedulers()).subscribe(subscriber);
    }

    @Override
    public String getScreenUrl() {
        // No screen URL is reported to the analytics SDK.
        return null;
    }

    @Override
    public JSONObject getTrackProperties() throws JSONException {
        JSONObject jsonObject = new JSONObject();
        // Screen title sent with the automatic page-view event.
        jsonObject.put("$title","内容收藏页");
        return jsonObject;
    }

    /**
     * Each Sensors-instrumented override below calls super first and then hands the event to
     * SensorsDataAutoTrackHelper, so the SDK can follow fragment visibility.
     */
    @Override
    @SensorsDataInstrumented
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        SensorsDataAutoTrackHelper.trackOnHiddenChanged(this, hidden);
    }

    @Override
    @SensorsDataInstrumented
    public void onResume() {
        super.onResume();
        SensorsDataAutoTrackHelper.trackFragmentResume(this);
    }

    @Override
    @SensorsDataInstrumented
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        SensorsDataAutoTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
    }

    @Override
    @SensorsDataInstrumented
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        SensorsDataAutoTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
    }

    /**
     * This interface must be implemented by activities that contain this
     * fragment to allow an interaction in this fragment to be communicated
     * to the activity.
     */
    public interface OnFragmentInteractionListener {
        /**
         * Implemented by the host activity and called from forwardUri.
         */
        void forwardUri(Uri uri);
    }

}
