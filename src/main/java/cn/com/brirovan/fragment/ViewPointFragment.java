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

import cn.com.brirovan.MyApp;
import cn.com.brirovan.R;
import cn.com.brirovan.adapter.ViewPointAdapter;
import cn.com.brirovan.bean.ViewPointList;
import cn.com.brirovan.network.ParamSigner;
import cn.com.brirovan.network.RxSchedulers;
import cn.com.brirovan.subscriber.ProgressSubscriber;
import cn.com.brirovan.util.RefreshViewHelper;

import com.android.pulltorefresh.PullToRefreshLayout;
import com.android.pulltorefresh.PullableRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * A simple {@link Fragment} subclass.
 * Activities that contain this fragment must implement the
 * {@link ViewPointFragment.OnUriSelectedListener} interface
 * to handle interaction events.
 * Use the {@link ViewPointFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class ViewPointFragment extends Fragment {
    // TODO: Rename parameter arguments, choose names that match
    // the fragment initialization parameters, e.g. ARG_ITEM_NUMBER
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    // TODO: Rename and change types of parameters
    private String mParam1;
    private String mParam2;

    private OnUriSelectedListener listener;
    private PullableRecyclerView recyclerView;
    private PullToRefreshLayout refreshLayout;
    private ViewPointAdapter adapter;
    RefreshListener refreshListener;
    private HashMap params;
    private List<ViewPointList> viewPoints;
    private int page = 1;
    private boolean loadingMore = false;

    public ViewPointFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment ViewPointFragment.
     */
    // TODO: Rename and change types and number of parameters
    public static ViewPointFragment newInstance(String param1, String param2) {
        ViewPointFragment fragment = new ViewPointFragment();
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

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_view_point, container, false);
        params = new HashMap();
        viewPoints = new ArrayList<ViewPointList>();
        refreshListener = new RefreshListener();
        refreshLayout = (PullToRefreshLayout) view.findViewById(R.id.viewpoint_refresh);
        refreshLayout.setOnPullListener(refreshListener);
        // Pull-up loading in the refresh layout is turned off; more pages are loaded only through
        // the scroll listener below.
        refreshLayout.setPullUpEnable(false);
        recyclerView = (PullableRecyclerView) RefreshViewHelper.setupGifRefresh(refreshLayout, getActivity(), refreshListener);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new ViewPointAdapter((ArrayList<ViewPointList>) viewPoints, getActivity());
        recyclerView.setAdapter(adapter);

        //列表
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

        // 上滑时加载更多
        recyclerView.setOnScrollUpListener(new PullableRecyclerView.OnScrollUpListener() {
            @Override
            public void onScrollUp(boolean isSlidingToDown) {
                // Loads the next page only while the list is sliding down and no page request is
                // already running.
                if (isSlidingToDown && !loadingMore) {
                    Log.d("=========》", "load4more   ");
                    loadMore();
                }
            }
        });

        loadFirstPage();
        return view;
    }

    /**
     * 加载更多
     */
    private void loadMore() {
        // The page number goes up before the request and is rolled back on error, so a failed load
        // asks for that page again on the next scroll.
        page++;
        loadingMore = true;
        params.put("page", page);
        // params is signed again after each page change, so the signature always covers the
        // current page value; the same map is reused, so earlier keys stay in it.
        params = (HashMap) ParamSigner.sign(params);

        MyApp.mainApiClient.getApi().getViewPoints(params).compose(RxSchedulers.applySchedulers()).subscribe(new ProgressSubscriber<List<ViewPointList>>(getActivity()) {
            @Override
            public void onNext(List<ViewPointList> viewPointLists) {
                appendViewPoints(viewPointLists);
            }

            @Override
            public void onCompleted() {
                loadingMore = false;
                refreshLayout.loadmoreFinish(0);
            }

            @Override
            public void onError(Throwable e) {
                page--;
                loadingMore = false;
                refreshLayout.loadmoreFinish(1);
            }

            private void appendViewPoints(List<ViewPointList> viewPointLists) {
                // Safety net for when viewPoints is still null; onCreateView normally creates the
                // list before any load.
                if (viewPoints == null)
                    viewPoints = new ArrayList<ViewPointList>();
                viewPoints.addAll(viewPointLists);
                adapter.notifyDataSetChanged();
                // finishLoading(0) runs here and again in onCompleted, so a successful load ends
                // the loading state twice.
                refreshLayout.loadmoreFinish(0);
            }
        });
    }

    /**
     * 加载列表首页
     */
    private void loadFirstPage() {
        // Resets to page 1, so a later loadMore asks for page 2 again rather than going on from
        // where paging stopped.
        page = 1;
        params.put("page", page);
        params = (HashMap) ParamSigner.sign(params);
        MyApp.mainApiClient.getApi().getViewPoints(params).compose(RxSchedulers.applySchedulers()).subscribe(new ProgressSubscriber<List<ViewPointList>>(getActivity()) {
            @Override
            public void onNext(List<ViewPointList> viewPointLists) {
                replaceViewPoints(viewPointLists);
            }

            @Override
            public void onCompleted() {
                refreshLayout.loadmoreFinish(0);
            }

            @Override
            public void onError(Throwable e) {
                refreshLayout.loadmoreFinish(1);
            }

            private void replaceViewPoints(List<ViewPointList> viewPointLists) {
                // Clears and refills the same list object, because the adapter holds that instance
                // and would not see a new list.
                viewPoints.clear();
                viewPoints.addAll(viewPointLists);
                adapter.notifyDataSetChanged();
                refreshLayout.loadmoreFinish(0);
            }
        });
    }

    // TODO: Rename method, update argument and hook method into UI event
    public void dispatchUri(Uri uri) {
        if (listener != null) {
            listener.onUriSelected(uri);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Attaching to an activity that does not implement OnUriSelectedListener throws right
        // away.
        if (context instanceof OnUriSelectedListener) {
            listener = (OnUriSelectedListener) context;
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
     * This interface must be implemented by activities that contain this
     * fragment to allow an interaction in this fragment to be communicated
     * to the activity.
     */
    public interface OnUriSelectedListener {
        // TODO: Update argument type and name
        void onUriSelected(Uri uri);
    }

    class RefreshListener implements PullToRefreshLayout.OnRefreshListener {
        public RefreshListener() {
        }

        @Override
        public void onRefresh(PullToRefreshLayout parent) {
        }

        @Override
        public void onLoadMore(PullToRefreshLayout parent) {
            loadFirstPage();
            parent.loadmoreFinish(0);
        }
    }

}
