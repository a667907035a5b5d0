/*
 * Lists the user's messages, requested with action "4" and is_look "0", in a vertical list inside
 * a pull-to-refresh layout whose pull-up is disabled. loadFirstPage runs when the view is created,
 * and a pull-down refresh first resets the main activity's red-dot notice and tells the host the
 * count is "0", then reloads page 1. The recycler's scroll-up callback calls loadNextPage to
 * append further pages. All three share page and params, writing "p" and then replacing the map
 * with its signed copy. The host must implement OnNotifyListener, checked in onAttach.
 */
package cn.com.brirovan.fragment;

import android.content.Context;
import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import cn.com.brirovan.MyApp;
import cn.com.brirovan.R;
import cn.com.brirovan.activity.MainActivity;
import cn.com.brirovan.adapter.MyMessageNotifyAdapter;
import cn.com.brirovan.bean.MyMessageBean;
import cn.com.brirovan.network.ParamSigner;
import cn.com.brirovan.network.RxSchedulers;
import cn.com.brirovan.subscriber.ProgressSubscriber;
import cn.com.brirovan.util.RefreshViewHelper;

import com.android.pulltorefresh.PullToRefreshLayout;
import com.android.pulltorefresh.PullableRecyclerView;
import com.trello.rxlifecycle.components.support.RxFragment;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * A simple {@link RxFragment} subclass.
 * Use the {@link MyMessageNotifyActiviry#newInstance} factory method to
 * create an instance of this fragment.
 */
public class MyMessageNotifyActiviry extends RxFragment {
  /**
   * Argument keys written by newInstance and read back in onCreate.
   */
  private static final String ARG_PARAM1 = "param1";
  private static final String ARG_PARAM2 = "param2";

  private String mParam1;
  private String mParam2;
  private PullToRefreshLayout refreshLayout;
  private PullableRecyclerView recyclerView;

  /**
   * The list handed to the adapter; page-1 loads replace its contents, next-page loads append to
   * it.
   */
  private ArrayList<MyMessageBean> messages;
  private int page = 1;
  /**
   * Built in onCreateView with "p" starting at page 1; each request rewrites "p" and swaps in the
   * signed map.
   */
  private HashMap<String,String> params;
  private OnNotifyListener notifyListener;

  /**
   * Use this factory method to create a new instance of
   * this fragment using the provided parameters.
   *
   * @param param1 Parameter 1.
   * @param param2 Parameter 2.
   * @return A new instance of fragment MyMessageNotifyActiviry.
   */
  public static MyMessageNotifyActiviry newInstance(String param1, String param2) {
    MyMessageNotifyActiviry fragment = new MyMessageNotifyActiviry();
    Bundle args = new Bundle();
    args.putString(ARG_PARAM1, param1);
    args.putString(ARG_PARAM2, param2);
    fragment.setArguments(args);
    return fragment;
  }

  public MyMessageNotifyActiviry() {
    // Required empty public constructor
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
    View view = inflater.inflate(R.layout.fragment_my_message_notify_fragment, container, false);

    messages=new ArrayList<>();
    params=new HashMap<>();
    params.put("p", page+"");
    params.put("uid", MyApp.userInfo.getUid());
    params.put("action","4");
    params.put("is_look","0");
    PullRefreshListener listener = new PullRefreshListener();
    refreshLayout= (PullToRefreshLayout) view.findViewById(R.id.mymessag_recycleview);
    refreshLayout.setOnPullListener(listener);
    // Pull-up stays off; further pages come through the scroll-up listener set below instead.
    refreshLayout.setPullUpEnable(false);
    // The view returned by the helper is used as the list, and the same listener is passed to it.
    recyclerView= (PullableRecyclerView) RefreshViewHelper.setupGifRefresh(refreshLayout,getActivity(),listener);
    recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
    recyclerView.setAdapter(new MyMessageNotifyAdapter(getActivity(),
        messages, new MyMessageNotifyAdapter.NotifyItemListener() {
      @Override
      public void onItemClick(View view, int position) {

      }

      @Override
      public void onItemLongClick(View view, int position) {

      }
    }));

    recyclerView.setOnScrollUpListener(new PullableRecyclerView.OnScrollUpListener() {
      @Override
      public void onScrollUp(boolean canLoadMore) {
        // Only a true flag reported by the recycler view starts a next-page load.
        if (canLoadMore) {
          loadNextPage();
        }
      }
    });
    loadFirstPage();
    return view;
  }
  private void loadFirstPage() {
    page = 1;
    params.put("p", page+"");
    params =(HashMap<String,String>) ParamSigner.sign(params);
    ProgressSubscriber<ArrayList<MyMessageBean>> subscriber = new ProgressSubscriber<ArrayList<MyMessageBean>>(getActivity()) {


      @Override
      public void onNext(ArrayList<MyMessageBean> foodCollections) {

        // Cleared first so a null response leaves an empty list instead of stale rows.
        messages.clear();
        if (foodCollections != null) {
          messages.addAll(foodCollections);
        }
        recyclerView.getAdapter().notifyDataSetChanged();

      }

      @Override
      public void onError(Throwable e) {
        // Any exception thrown while showing the toast is swallowed.
        try {
          Toast.makeText(getActivity(), e.getMessage(),Toast.LENGTH_SHORT).show();
        }catch (Exception all){}
      }
    };

    MyApp.mainApiClient.getApi().getMyMessages(params)
        .compose(RxSchedulers.applySchedulers())
        .subscribe(subscriber);

  }

  private void loadNextPage() {
    // Incremented before the request; a failed request rolls it back, so the page is retried
    // on the next scroll.
    page++;
    // Captured so a failure rolls back only its own increment; e.g. if page 3 is requested and a
    // refresh resets page to 1 before the failure, page stays 1.
    final int requestedPage = page;
    params.put("p",page+"");
    params = (HashMap<String,String>) ParamSigner.sign(params);
    ProgressSubscriber<ArrayList<MyMessageBean>> subscriber = new ProgressSubscriber<ArrayList<MyMessageBean>>(getActivity()) {
      @Override
      public void onNext(ArrayList<MyMessageBean> foodCollections) {
        if (foodCollections != null) {
          messages.addAll(foodCollections);
        }
        recyclerView.getAdapter().notifyDataSetChanged();
        if(messages.size() > 0){
          // 0xFFFFFF has zero alpha, so this sets a fully transparent background.
          refreshLayout.setBackgroundColor(0xFFFFFF);
        }
        // Called with 0 on success both here and in onCompleted, and with 1 in onError.
        refreshLayout.loadmoreFinish(0);
      }

      @Override
      public void onCompleted() {
        refreshLayout.loadmoreFinish(0);
      }

      @Override
      public void onError(Throwable e) {
        // Steps back only if page still holds this request's number, so the same page is asked for
        // again on the next scroll.
        if (page == requestedPage) {
          page--;
        }
        refreshLayout.loadmoreFinish(1);
        Toast.makeText(getActivity(), e.getMessage(),Toast.LENGTH_SHORT).show();
      }
    };

    MyApp.mainApiClient.getApi().getMyMessages(params)
        .compose(RxSchedulers.applySchedulers())
        .subscribe(subscriber);
  }

  /**
   * Handles pull-down refresh; onLoadMore is empty since pull-up is disabled.
   */
  class PullRefreshListener implements PullToRefreshLayout.OnRefreshListener{


    @Override
    public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {

    }

    @Override
    public void onRefresh(final PullToRefreshLayout pullToRefreshLayout) {

      // The static red-dot holder may be null, so it is checked before resetting its notice to
      // "0".
      if(MainActivity.userCenterRedDots!=null){

        MainActivity.userCenterRedDots.setNotice("0");

      }
      // Not null-checked here; notifyListener is set in onAttach and cleared in onDetach.
      notifyListener.onNotifyChanged("0");
      // Page resets to 1 so a later scroll-up continues from page 2.
      page = 1;
      params.put("p", page+"");
      params = (HashMap<String, String>) ParamSigner.sign(params);
      ProgressSubscriber<ArrayList<MyMessageBean>> subscriber = new ProgressSubscriber<ArrayList<MyMessageBean>>(getActivity()) {


        @Override
        public void onNext(ArrayList<MyMessageBean> myMessageBeen) {
          // Replaces rather than appends, then ends the refresh with 0; an error ends it with 1.
          messages.clear();
          if (myMessageBeen != null) {
            messages.addAll(myMessageBeen);
          }
          recyclerView.getAdapter().notifyDataSetChanged();
          pullToRefreshLayout.refreshFinish(0);
        }

        @Override
        public void onError(Throwable e) {
          Toast.makeText(getActivity(), e.getMessage(),Toast.LENGTH_SHORT).show();
          pullToRefreshLayout.refreshFinish(1);
        }
      };

      MyApp.mainApiClient.getApi().getMyMessages(params).compose(RxSchedulers.applySchedulers()).subscribe(subscriber);
    }
  }

  /**
   * Contract the host context must meet; onAttach enforces it.
   */
  public interface OnNotifyListener{
    public void onNotifyChanged(String str);
  }
  /**
   * Does nothing before onAttach or after onDetach, when notifyListener is null.
   */
  public void dispatchNotify(String num){
    if(notifyListener!=null){
      notifyListener.onNotifyChanged(num);
    }
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    // Checked with instanceof before the cast so a missing interface fails with a message naming
    // the context.
    if(!(context instanceof OnNotifyListener)){
      throw new RuntimeException(context.toString()+" must implement OnNotifyListener");
    }else{
      notifyListener = (OnNotifyListener) context;
    }
  }

  @Override
  public void onDetach() {
    super.onDetach();
    notifyListener = null;
  }
}
