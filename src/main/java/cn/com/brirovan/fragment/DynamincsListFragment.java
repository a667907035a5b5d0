/*
 * Shows a paged feed of dynamics entries fetched from the main API, 15 rows per request, with
 * pull-down refresh and automatic loading when the list reaches its bottom. onCreateView builds
 * the shared request map and wires the refresh layout before loadData creates the list, adapter
 * and first-page request; loadMore and RefreshListener then reuse that map, the page counter and
 * the same list, re-signing the map before every call. Each reply is appended to or replaces the
 * shared list and the adapter is notified. The hosting context must implement
 * OnFragmentInteractionListener, which dispatchUri forwards to.
 */
package cn.com.brirovan.fragment;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import cn.com.brirovan.MyApp;
import cn.com.brirovan.R;
import cn.com.brirovan.adapter.DynamicsListAdapter;
import cn.com.brirovan.bean.DynamicsListBean;
import cn.com.brirovan.network.ParamSigner;
import cn.com.brirovan.network.RxSchedulers;
import cn.com.brirovan.subscriber.ProgressSubscriber;
import cn.com.brirovan.util.JumpUtil;
import cn.com.brirovan.util.NetworkUtil;
import cn.com.brirovan.util.RefreshViewHelper;

import com.android.pulltorefresh.PullToRefreshLayout;
import com.android.pulltorefresh.PullableRecyclerView;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import rx.Observer;
import rx.Subscriber;

/**
 * A simple {@link Fragment} subclass.
 * Activities that contain this fragment must implement the
 * {@link DynamincsListFragment.OnFragmentInteractionListener} interface
 * to handle interaction events.
 * Use the {@link DynamincsListFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class DynamincsListFragment extends Fragment {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String param1;
    private String param2;

    /**
     * Host set in onAttach and cleared in onDetach; dispatchUri does nothing while it is null.
     */
    private OnFragmentInteractionListener listener;
    private PullableRecyclerView recyclerView;
    private List<DynamicsListBean> dynamicsList;
    private DynamicsListAdapter adapter;
    private PullToRefreshLayout refreshLayout;
    /**
     * Shared by every request: holds listrow and p, and is replaced by its signed form after each
     * page change, so it must exist before loadData runs.
     */
    private HashMap requestParams;
    /**
     * Page last asked for; starts at 1, raised before each next-page request and lowered again in
     * loadMore when that page comes back empty or fails.
     */
    private int page = 1;
    /**
     * True while a loadMore request is running; the scroll listener checks it so reaching the
     * bottom again does not start a second request.
     */
    private boolean loadingMore = false;
    public DynamincsListFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment DynamincsListFragment.
     */
    public static DynamincsListFragment newInstance(String param1, String param2) {
        DynamincsListFragment fragment = new DynamincsListFragment();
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
            param1 = getArguments().getString(ARG_PARAM1);
            param2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_dynamincs_list, container, false);
        // Created here rather than in loadData so the refresh and paging handlers, which reuse it,
        // share the same map.
        requestParams=new HashMap();
        requestParams.put("listrow",15);

        refreshLayout = (PullToRefreshLayout) view.findViewById(R.id.dynamics_refresh_view);
        RefreshListener listener=new RefreshListener();
        refreshLayout.setOnPullListener(listener);
        // Pull-up loading is switched off; further pages are fetched through the scroll listener
        // set in loadData.
        refreshLayout.setPullUpEnable(false);
        // The recycler view comes from the refresh helper, which is given the same listener
        // instance.
        recyclerView= (PullableRecyclerView) RefreshViewHelper.setupGifRefresh(refreshLayout, getActivity(), listener);;
        loadData();
        return view;
    }
    //数据加载
    public void loadData(){
        // Each call starts over with a new list and adapter at page 1. The click handler reads
        // from this field, the same list handed to the adapter, so positions still match as later
        // pages are appended.
        dynamicsList=new ArrayList<>();
        page = 1;
        adapter=new DynamicsListAdapter(dynamicsList,getActivity());
        adapter.setOnItemClickListener(new DynamicsListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                JumpUtil.jumpToDynamics(getActivity(),dynamicsList.get(position).getId());
            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(adapter);

        recyclerView.setOnScrollUpListener(new PullableRecyclerView.OnScrollUpListener() {
            @Override
            public void onScrollUp(boolean isBottom) {
                if (isBottom && !loadingMore) {
                    Log.d("=========》", "load4more   ");
                    loadMore();
                }
            }
        });

        // Only p changes between requests; the signed map returned here replaces the field and is
        // what the next request starts from.
        requestParams.put("p",page);
        requestParams= (HashMap) ParamSigner.sign(requestParams);
        // A network type of -1 skips the request; the list then stays empty and refreshFinish is
        // not called.
        if(NetworkUtil.getNetworkType(getActivity())!=-1){
            MyApp.mainApiClient.getApi().getDynamicsList(requestParams)
                    .compose(RxSchedulers.applySchedulers())
                    .subscribe(new Subscriber() {
                        @Override
                        public void onCompleted() {
                            // refreshFinish gets 0 on completion and on each delivered page, and 1
                            // on error.
                            refreshLayout.refreshFinish(0);
                        }

                        @Override
                        public void onError(Throwable e) {
                            refreshLayout.refreshFinish(1);
                        }

                        @Override
                        public void onNext(Object bean) {
                            // The emitted value is cast to a list of beans, whose items are
                            // appended to the shared list.
                            addItems((List<DynamicsListBean>) bean);
                        }

                        private void addItems(List<DynamicsListBean> list) {
                            dynamicsList.addAll(list);
                            adapter.notifyDataSetChanged();
                            refreshLayout.refreshFinish(0);
                        }
                    });

        }
    }
    /**
     * The page number is raised before the request. An empty reply or an error lowers it again so
     * the same page is asked for next time.
     */
    private void loadMore(){
        // Example: at page 3 this asks for p=4; if that reply is empty or fails, page returns to 3
        // and the next bottom scroll asks for 4 again.
        page++;
        loadingMore = true;
                requestParams.put("p",page);
                requestParams = (HashMap) ParamSigner.sign(requestParams);
                MyApp.mainApiClient.getApi().getDynamicsList(requestParams)
                        .compose(RxSchedulers.applySchedulers())
                        .subscribe(new ProgressSubscriber(getActivity()){

                            @Override
                            public void onNext(Object o) {
                                addItems((List<DynamicsListBean>) o);
                            }

                            @Override
                            public void onCompleted() {
                                // The flag is cleared only when the stream ends, by completion or
                                // error, not when items arrive.
                                loadingMore = false;
                            }

                            @Override
                            public void onError(Throwable e) {
                                page--;
                                loadingMore = false;
                                // After the page and flag are restored, the base subscriber's
                                // error handling runs.
                                super.onError(e);
                            }

                            private void addItems(List<DynamicsListBean> o) {
                                if (o.size() == 0) {
                                    page--;
                                } else {
                                    dynamicsList.addAll(o);
                                    adapter.notifyDataSetChanged();
                                }
                            }
                        });
    }
    /**
     * Passes a URI to the host; calls made after onDetach are dropped.
     */
    public void dispatchUri(Uri uri) {
        if (listener != null) {
            listener.onUriSelected(uri);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Attaching to a context that lacks the listener interface fails at once with a
        // RuntimeException.
        if (context instanceof OnFragmentInteractionListener) {
            listener = (OnFragmentInteractionListener) context;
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
     * Each of these overrides runs the base lifecycle call first and then reports the event to the
     * Sensors Data auto-track helper.
     */
    @Override
    @SensorsDataInstrumented
    public void onHiddenChanged(boolean paramBoolean) {
        super.onHiddenChanged(paramBoolean);
        SensorsDataAutoTrackHelper.trackOnHiddenChanged(this, paramBoolean);
    }

    @Override
    @SensorsDataInstrumented
    public void onResume() {
        super.onResume();
        SensorsDataAutoTrackHelper.trackFragmentResume(this);
    }

    @Override
    @SensorsDataInstrumented
    public void onViewCreated(View paramView, Bundle paramBundle) {
        super.onViewCreated(paramView, paramBundle);
        SensorsDataAutoTrackHelper.onFragmentViewCreated(this, paramView, paramBundle);
    }

    @Override
    @SensorsDataInstrumented
    public void setUserVisibleHint(boolean paramBoolean) {
        super.setUserVisibleHint(paramBoolean);
        SensorsDataAutoTrackHelper.trackFragmentSetUserVisibleHint(this, paramBoolean);
    }

    public interface OnFragmentInteractionListener {
        void onUriSelected(Uri uri);
    }

    /**
     * Handles gestures from the refresh layout: onRefresh reloads page 1 into the same list and
     * onLoadMore appends the next page.
     */
    private class RefreshListener implements PullToRefreshLayout.OnRefreshListener{
        @Override
        public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
            // This path does not touch loadingMore, and page is lowered again only for an empty
            // reply, not on error.
            page++;
            requestParams.put("p",page);
            requestParams = (HashMap) ParamSigner.sign(requestParams);
            MyApp.mainApiClient.getApi().getDynamicsList(requestParams)
                    .compose(RxSchedulers.applySchedulers())
                    .subscribe(new Observer() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            // Errors show their message in a short toast and end the refresh with
                            // 1.
                            Toast.makeText(getActivity(),e.getMessage(),Toast.LENGTH_SHORT).show();
                            refreshLayout.refreshFinish(1);
                        }

                        @Override
                        public void onNext(Object o) {
                            addItems((List<DynamicsListBean>) o);
                        }

                        private void addItems(List<DynamicsListBean> o) {
                            if (o.size() == 0) {
                                page--;
                            } else {
                                dynamicsList.addAll(o);
                                adapter.notifyDataSetChanged();
                            }
                            // The refresh ends with 0 whether or not the page had items.
                            refreshLayout.refreshFinish(0);
                        }
                    });
        }

        @Override
        public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
            // Going back to page 1 makes later page requests count on from the refreshed first
            // page.
            page = 1;
            requestParams.put("p", page);
            requestParams = (HashMap) ParamSigner.sign(requestParams);
            MyApp.mainApiClient.getApi().getDynamicsList(requestParams)
                    .compose(RxSchedulers.applySchedulers())
                    .subscribe(new Subscriber() {
                        @Override
                        public void onCompleted() {
                            refreshLayout.refreshFinish(0);
                        }

                        @Override
                        public void onError(Throwable e) {
                            refreshLayout.refreshFinish(1);
                        }

                        @Override
                        public void onNext(Object bean) {
                            addItems((List<DynamicsListBean>) bean);
                        }

                        private void addItems(List<DynamicsListBean> list) {
                            // Clearing and refilling the same list, instead of assigning a new
                            // one, keeps the adapter and the click handler pointing at the data on
                            // screen.
                            dynamicsList.clear();
                            dynamicsList.addAll(list);
                            recyclerView.getAdapter().notifyDataSetChanged();
                            refreshLayout.refreshFinish(0);
                        }
                    });
        }
    }

}
