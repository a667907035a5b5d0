/*
 * Shows a discovery list in a RecyclerView, first from a JSON copy cached on the device and then
 * from seven network requests merged into one ordered list. Each load happens at view creation and
 * on each tap of the error view. A load makes a new BehaviorSubject, reads the cache on an IO
 * thread and pushes any cached list into that subject, then schedules requestData on the main
 * thread. requestData zips the seven responses and orders the rows by position in a TreeMap. It
 * then refills the list the adapter shares and writes the rows back to the cache. Keyword results
 * also go to the host activity through OnKandVListener, which onAttach requires the host to
 * implement.
 */
package cn.com.brirovan.fragment;

import android.content.Context;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.com.brirovan.MyApp;
import cn.com.brirovan.R;
import cn.com.brirovan.adapter.FindChangeRVAdapter;
import cn.com.brirovan.bean.FindData4UList;
import cn.com.brirovan.bean.FindDataAllSee;
import cn.com.brirovan.bean.FindDataList;
import cn.com.brirovan.bean.FindDataSelect;
import cn.com.brirovan.bean.FindDataTalkAbout;
import cn.com.brirovan.bean.FindDataTop;
import cn.com.brirovan.bean.KandV;
import cn.com.brirovan.network.ParamSigner;
import cn.com.brirovan.network.RxSchedulers;
import cn.com.brirovan.subscriber.BaseSubscriber;
import cn.com.brirovan.util.ErrorViewUtil;
import cn.com.brirovan.util.CacheUtil;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;
import com.jakewharton.rxbinding.view.RxView;
import com.sensorsdata.analytics.android.sdk.ScreenAutoTracker;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.TreeMap;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Observable;
import rx.functions.Action0;
import rx.functions.Action1;
import rx.functions.Func7;
import rx.Subscriber;
import rx.subjects.BehaviorSubject;

/**
 * A simple {@link Fragment} subclass.
 * Activities that contain this fragment must implement the
 * {@link FindChangeFragment.OnKandVListener} interface
 * to handle interaction events.
 * Use the {@link FindChangeFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class FindChangeFragment extends androidx.fragment.app.Fragment implements ScreenAutoTracker {
    // the fragment initialization parameters
    private static final String ARG_PARAM1 = "param1";
    /**
     * Bundle keys for the two strings that newInstance stores and onCreate reads back into mParam1
     * and mParam2.
     */
    private static final String ARG_PARAM2 = "param2";
    private String mParam1;
    private String mParam2;
    private RecyclerView recyclerView;
    private OnKandVListener mListener;
    private FindChangeRVAdapter adapter;
    /**
     * The adapter is given this list in onCreateView, and each load refills it in place with clear
     * and addAll before notifying the adapter, so rows only change through this one list object.
     */
    private ArrayList<FindDataList> dataList;
    /**
     * errorView also works as the retry button, and loadingView is shown while the seven requests
     * run.
     */
    private View errorView, loadingView;

    public FindChangeFragment() {
        // Required empty public constructor
    }

    /**
     * Carries cached lists from the IO thread to the main-thread observer set up in loadData; a
     * new one is made on each load.
     */
    private BehaviorSubject<ArrayList<FindDataList>> dataSubject;

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment FindChangeFragment.
     */
    public static FindChangeFragment newInstance(String param1, String param2) {
        FindChangeFragment fragment = new FindChangeFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are absent when the fragment is built with the empty constructor instead of
        // newInstance, which leaves both params null.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_find_change, container, false);
        recyclerView = (RecyclerView) view.findViewById(R.id.find_change_recycleview);
        errorView = view.findViewById(R.id.find_change_error);
        loadingView = view.findViewById(R.id.find_change_loading);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        dataList = new ArrayList<>();
        adapter = new FindChangeRVAdapter(dataList, getActivity());
        recyclerView.setAdapter(adapter);
        // 重新加载数据 (the retry tap is listened to once a view; each tap loads again)
        RxView.clicks(errorView).throttleFirst(1500, TimeUnit.MILLISECONDS).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // throttleFirst above lets one tap through and then drops further taps for 1500
                // ms, so a quick double tap starts only one reload.
                loadData();
            }
        });
        // The first load starts as soon as the view exists; after that it runs again only through
        // taps on the error view.
        loadData();
        return view;
    }

    public void loadData(){
        // A fresh subject is created on every load, so the observer of an earlier load or view is
        // not fed this load's cache results a second time.
        dataSubject = BehaviorSubject.create();
        // 缓存处理
        // 网络数据加载界面
        ErrorViewUtil.checkNetwork(getActivity(), errorView);

        // This source emits at most one list and never calls onCompleted or onError, so
        // dataSubject's observer gets the cached rows but no completion from it.
        Observable.create(new Observable.OnSubscribe<ArrayList<FindDataList>>() {
            @Override
            public void call(Subscriber<? super ArrayList<FindDataList>> subscriber) {
                // The cache holds the JSON that requestData's onNext wrote under the same key; a
                // null or empty string skips straight to the requests.
                String cache = CacheUtil.get("findChangeCache", MyApp.getAppContext());
                if (!TextUtils.isEmpty(cache)){
                    try {
                        Gson gson = new Gson();
                        ArrayList<FindDataList> lists = gson.fromJson(cache, new TypeToken<ArrayList<FindDataList>>() {
                        }.getType());
                        Log.d("=====memory", lists.toString());
                        // Emitted on the IO thread; dataSubject's observer moves it to the main
                        // thread before it touches any views.
                        subscriber.onNext(lists);
                    } catch (JsonParseException e) {
                        // A cache that no longer reads as the list shows nothing; the requests
                        // below still load the list and store a new cache.
                    }
                }
                // 先读缓存，再发起请求 (on the main thread, where the requests' subscriber shows the
                // loading view as it starts)
                rx.android.schedulers.AndroidSchedulers.mainThread().createWorker().schedule(new Action0() {
                    @Override
                    public void call() {
                        // Scheduled only after the cache read has been pushed, so cached rows are
                        // normally on screen before the network rows replace them.
                        requestData();
                    }
                });
            }
        }).subscribeOn(rx.schedulers.Schedulers.io()).subscribe(dataSubject);

        // Subscribed after the source has started, but a BehaviorSubject replays its latest value,
        // so a list pushed from the IO thread before this subscription still arrives here.
        dataSubject.observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new BaseSubscriber<ArrayList<FindDataList>>(getActivity()) {
            @Override
            public void onCompleted() {
                Log.d("===onCompleted==memory", "onCompleted");
            }

            @Override
            public void onError(Throwable e) {
                Log.d("====onError=memory", e.toString());
            }

            @Override
            public void onNext(ArrayList<FindDataList> lists) {
                Log.d("===onNext==memory", "onNext");
                // A null or empty cached list is ignored, so a stored "[]" leaves the loading and
                // error views as they were.
                if (lists != null && lists.size() > 0){
                    loadingView.setVisibility(View.GONE);
                    errorView.setVisibility(View.GONE);
                    dataList.clear();
                    dataList.addAll(lists);
                    adapter.notifyDataSetChanged(); // 数据变化，刷新界面
                }

            }
        });
    }


    /**
     * 请求网络数据，拼接数据
     */
    private void requestData(){
        HashMap<String, String> params = new HashMap<String, String>();
        // The signed map returned by ParamSigner replaces the empty one and is shared by all
        // seven requests.
        params = (HashMap<String, String>) ParamSigner.sign(params);

        // Receives the combined seven-request result on the main thread; unlike the cache
        // observer, it also accepts an empty list, which clears the rows.
        final Subscriber<ArrayList<FindDataList>> mSubscriber =  new Subscriber<ArrayList<FindDataList>>() {
            @Override
            public void onStart() {
                super.onStart();
                // onStart() runs when the subscription starts, so the loading view is shown before any
                // request returns.
                loadingView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onCompleted() {
                loadingView.setVisibility(View.GONE);
            }

            @Override
            public void onError(Throwable e) {
                // A failure in any one request fails the whole zip, so no rows change and the
                // cached or earlier rows stay shown.
                loadingView.setVisibility(View.GONE);
                Log.d("========222222222", e.toString());

            }

            @Override
            public void onNext(ArrayList<FindDataList> datas) {
                loadingView.setVisibility(View.GONE);
                errorView.setVisibility(View.GONE);

                if (datas != null){
                    dataList.clear();
                    dataList.addAll(datas);
                    adapter.notifyDataSetChanged();

                    // Stores what is now shown so the next loadData can display it before the
                    // requests return; an empty result is stored as "[]".
                    CacheUtil.put("findChangeCache",new Gson().toJson(dataList), getActivity());
                }
            }
        };

        // zip waits for one item from each of the seven requests and then calls the combiner once
        // with all of them; if any request ends without an item, the zip completes with no onNext.
        Observable.zip(
                MyApp.mainApiClient.getApi().getFindTop(params).compose(RxSchedulers.applySchedulers()),
                MyApp.mainApiClient.getApi().getFindSelect(params).compose(RxSchedulers.applySchedulers()),
                MyApp.mainApiClient.getApi().getFindTalkAbout(params).compose(RxSchedulers.applySchedulers()),
                MyApp.mainApiClient.getApi().getFindAllSee(params).compose(RxSchedulers.applySchedulers()),
                MyApp.mainApiClient.getApi().getFindForYou(params).compose(RxSchedulers.applySchedulers()),
                MyApp.mainApiClient.getApi().getKeywords(params).compose(RxSchedulers.applySchedulers()),
                MyApp.mainApiClient.getApi().getHotSearch(params).compose(RxSchedulers.applySchedulers()),
                new Func7<FindDataTop, ArrayList<FindDataSelect>, FindDataTalkAbout, FindDataAllSee, FindData4UList, ArrayList<KandV>, ArrayList<KandV>, ArrayList<FindDataList>>() {
            @Override
            public ArrayList<FindDataList> call(FindDataTop findDataTop, ArrayList<FindDataSelect> findDataSelects, FindDataTalkAbout findDataTalkAbout, FindDataAllSee findDataAllSee, FindData4UList findData4UList, ArrayList<KandV> keywords, ArrayList<KandV> hotsearch) {
                // 数据的拼接和校验
                TreeMap<Integer, FindDataList> map = new TreeMap<>();
                // TreeMap keys are row positions, so the final list comes out sorted by position
                // no matter the order in which blocks are added, and a later put at a taken
                // position replaces the earlier row.
                FindDataList data = null;

                if (findDataTop != null){
                    // Null keyword or hot-search lists become empty lists, so the header row never
                    // holds null for either.
                    findDataTop.setKeywords(keywords == null ? new ArrayList<KandV>() : keywords);
                    findDataTop.setHotsearch(hotsearch == null ? new ArrayList<KandV>() : hotsearch);

                    data = new FindDataList();
                    // 与recycleview头部数据进行绑定
                    data.setDes(0);
                    data.setDataTop(findDataTop);
                    // The header always takes key 0; a block below whose position is also 0 would
                    // replace it, because those puts come later.
                    map.put(0, data);
                }

                if (keywords != null && keywords.size() > 0){
                    // The keyword list is also sent to the host whenever a non-empty one arrives,
                    // separately from the header row that carries it.
                    mListener.onKandVChanged(keywords);
                }

                if (findDataSelects != null && findDataSelects.size() > 0){
                    // 内层佳品预告数据的填充
                    for (int i = 0; i < findDataSelects.size(); i++){
                        data = new FindDataList();

                        // 数据绑定
                        data.setDes(1);
                        data.setDataSelectList(findDataSelects.get(i));
                        data.setDataSelectList(findDataSelects.get(i));
                        // 所有类别数据组合
                        map.put(findDataSelects.get(i).getPosition(), data);
                    }
                }

                if (findData4UList != null && findData4UList.getData().size() > 0){
                    data = new FindDataList();
                    // 数据绑定
                    data.setData4UList(findData4UList);
                    data.setDes(2);
                    map.put(findData4UList.getPosition(), data);
                }

                if (findDataAllSee != null && findDataAllSee.getData().size() > 0){
                    data = new FindDataList();
                    // 数据绑定
                    data.setDataAllSee(findDataAllSee);
                    data.setDes(3);
                    map.put(findDataAllSee.getPosition(), data);
                }

                if (findDataTalkAbout != null && findDataTalkAbout.getData().size() > 0){
                    data = new FindDataList();
                    // 数据绑定
                    data.setDataTalkAbout(findDataTalkAbout);
                    data.setDes(4);
                    map.put(findDataTalkAbout.getPosition(), data);
                }

                // 数据的组合
                ArrayList<FindDataList> list = new ArrayList<FindDataList>();
                // Example: selects at positions 1 and 3, for-you at 2, talk-about at 4 and all-see
                // at 5 give the order header, select, for-you, select, talk-about, all-see.
                for (int i : map.keySet()){
                    Log.d("========222", new StringBuilder(i + "").append(":").append(map.get(i).toString()).toString());
                    list.add(map.get(i));
                }

                return list;
            }
        }).subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(mSubscriber);

    }

    /**
     * Lets other code send keywords to the host; it does nothing when no listener is attached.
     */
    public void notifyListener(ArrayList<KandV> keywords) {
        if (mListener != null) {
            mListener.onKandVChanged(keywords);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host activity must implement OnKandVListener; any other context throws at attach
        // time.
        if (context instanceof OnKandVListener) {
            mListener = (OnKandVListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared so the fragment keeps no reference to the activity it has been detached from.
        mListener = null;
    }

    /**
     * This interface must be implemented by activities that contain this
     * fragment to allow an interaction in this fragment to be communicated
     * to the activity and potentially other fragments contained in that
     * activity.
     */
    public interface OnKandVListener {
        public void onKandVChanged(ArrayList<KandV> keywords);
    }

    // 神策数据
    @Override
    public String getScreenUrl() {
        // No screen URL is supplied; only the page title below is given to the tracker.
        return null;
    }

    @Override
    public JSONObject getTrackProperties() throws JSONException {
        JSONObject properties = new JSONObject();
        // Title property sent with this screen's tracking events.
        properties.put("$title", "发现页");
        return properties;
    }

    //神策sdk追加部分
    @SensorsDataInstrumented
    @Override
    public void onHiddenChanged(boolean hidden) {
        // Each of these overrides calls the superclass first and then reports the lifecycle change
        // to the Sensors Data auto-tracking helper.
        super.onHiddenChanged(hidden);

        SensorsDataAutoTrackHelper.trackOnHiddenChanged(this, hidden);
    }

    @SensorsDataInstrumented
    @Override
    public void onResume() {
        super.onResume();
        SensorsDataAutoTrackHelper.trackFragmentResume(this);
    }

    @SensorsDataInstrumented
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        SensorsDataAutoTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
    }

    @SensorsDataInstrumented
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        SensorsDataAutoTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
    }
}
