/*
 * Shows the user's collected food items in a three-column grid under a full-width header, fetched
 * page by page from the collections API. refreshFirstPage requests page 1 when the view is
 * created. A scroll listener calls loadNextPage once scrolling stops on the last item, guarded by
 * canLoadMore, which is cleared before each request and set again on a non-empty page or an error.
 * Both loaders share page and params, setting "p" and then replacing the map with its signed copy.
 * Tapping an item opens its detail page unless its status is empty or "-1", and a confirmed long
 * press cancels the collection and drops the row locally.
 */
package cn.com.brirovan.fragment;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.Toast;

import cn.com.brirovan.MyApp;
import cn.com.brirovan.R;
import cn.com.brirovan.adapter.MyCollZuoAdapter;
import cn.com.brirovan.bean.FoodCollection;
import cn.com.brirovan.network.ParamSigner;
import cn.com.brirovan.network.RxSchedulers;
import cn.com.brirovan.subscriber.ProgressSubscriber;
import cn.com.brirovan.util.CancelCollectRequest;
import cn.com.brirovan.util.JumpUtil;

import com.android.pulltorefresh.PullableRecyclerView;
import com.sensorsdata.analytics.android.sdk.ScreenAutoTracker;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.trello.rxlifecycle.components.support.RxFragment;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class MyCollMyProductFragment extends RxFragment implements ScreenAutoTracker {

  /**
   * The list handed to the adapter; loaders append to it and the long-press handler removes from
   * it, each followed by a notify call on the adapter.
   */
  private ArrayList<FoodCollection> collections;
  private PullableRecyclerView recyclerView;
  private MyCollZuoAdapter adapter;
  private OnFragmentInteractionListener listener;
  private RelativeLayout emptyView;
  /**
   * Shared request parameters: uid is put once in onCreateView, "p" is overwritten per request,
   * and the map is swapped for the signed result each time.
   */
  private HashMap<String,String> params;
  private int page = 1;
  /**
   * Gate for scroll-triggered loading; an empty next page leaves it false, so further scrolling to
   * the bottom requests nothing more.
   */
  private boolean canLoadMore = true;
  private boolean isReady = true;
  /**
   * Only the next-page subscriber is kept, so onDestroyView can unsubscribe a pending load; the
   * first-page subscriber is not stored.
   */
  private ProgressSubscriber<ArrayList<FoodCollection>> nextPageSubscriber;

  @Override
  public View onCreateView(LayoutInflater inflater,
      ViewGroup container,
      Bundle savedInstanceState) {
    final View view = inflater.inflate(R.layout.fragment_my_coll_zuo, container, false);
    collections = new ArrayList<FoodCollection>();
    adapter = new MyCollZuoAdapter(getActivity(), collections);
    emptyView = (RelativeLayout) view.findViewById(R.id.null_view);
    recyclerView = (PullableRecyclerView) view.findViewById(R.id.recycle_id);
    recyclerView.setVisibility(View.VISIBLE);
    final GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 3);
    recyclerView.setLayoutManager(layoutManager);
    // The header item spans the whole row
    layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
      @Override
      public int getSpanSize(int position) {
        // Position 0 takes all 3 spans and every other position takes 1, so items fill three to a
        // row below the header.
        return position == 0 ? layoutManager.getSpanCount() : 1;
      }
    });

    final View headerView = LayoutInflater.from(getContext())
        .inflate(R.layout.view_collect_my_zuo_layout,
            (ViewGroup) view.findViewById(android.R.id.content), false);
    // The header occupies adapter position 0, which the span lookup above and the +1 offsets in
    // the delete handler rely on.
    recyclerView.addHeaderView(headerView);

    recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
      @Override
      public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        // The cast holds because GridLayoutManager extends LinearLayoutManager.
        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        int n = recyclerView.getAdapter().getItemCount();
        // 当不滚动时
        int lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition();// 获取最后一个可见的ItemPosition
        int childCount = recyclerView.getChildCount();
        // Fires only when scrolling has stopped and the last adapter position is visible; e.g. if
        // getItemCount returns 13, position 12 must be the last visible one, and childCount > 0
        // skips an empty list.
        if (newState == RecyclerView.SCROLL_STATE_IDLE
            && lastVisibleItemPosition == (n - 1) && childCount > 0) {
          if (MyCollMyProductFragment.this.canLoadMore) {
            // 如果是最后一个Cell,我们就Load更多

            MyCollMyProductFragment.this.canLoadMore = false;
            loadNextPage();
          }
        }
      }

      @Override
      public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
      }
    });

    recyclerView.setAdapter(adapter);

    params = new HashMap<>();
    String uid = MyApp.userInfo.getUid();
    // An empty uid is sent as "0" rather than as an empty value.
    if(TextUtils.isEmpty(uid))
      uid = "0";

    params.put("uid", uid);

    refreshFirstPage();
    setupItemAnimator();
    adapter.setItemClickListener(new MyCollZuoAdapter.ItemClickListener() {
      @Override
      public void onItemClick(View view, int position) {

        // isEmpty is checked first so equals is never called on a null status; empty and "-1" both
        // show the deleted-item toast.
        if(TextUtils.isEmpty(collections.get(position).getStatus())){
          Toast.makeText(getActivity(), getString(R.string.mycenter_coll_del),Toast.LENGTH_SHORT).show();
        }else if(collections.get(position).getStatus().equals("-1")){
          Toast.makeText(getActivity(), getString(R.string.mycenter_coll_del),Toast.LENGTH_SHORT).show();
        }else{
          JumpUtil.toFoodDetail(collections.get(position).getId(), getActivity());
        }


      }

      @Override
      public void onItemLongClick(View view, final int position) {
        new AlertDialog.Builder(getActivity()).setTitle(R.string.coll_del)
            .setNegativeButton(R.string.coll_del_no, new DialogInterface.OnClickListener() {
              @Override
              @SensorsDataInstrumented
              public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                SensorsDataAutoTrackHelper.trackDialog(dialog, which);
              }
            }).setPositiveButton(R.string.coll_del_yes, new DialogInterface.OnClickListener() {
          @Override
          @SensorsDataInstrumented
          public void onClick(DialogInterface dialog, int which) {
            String auth_token = MyApp.userInfo.getAuth_token();
            String uid = MyApp.userInfo.getUid();
            // The row is removed locally right after the cancel call is made, without waiting on
            // its outcome.
            CancelCollectRequest.cancelCollect(getActivity(), "1",
                collections.get(position).getId(), uid, auth_token, "请求数据失败");
            collections.remove(position);
            // Adapter positions are shifted by one because of the header
            recyclerView.getAdapter().notifyItemRemoved(position+1);
            recyclerView.getAdapter().notifyItemRangeChanged(position+1,collections.size()-position+1);
            SensorsDataAutoTrackHelper.trackDialog(dialog, which);
          }
        }).create().show();
      }
    });

    return view;
  }


  /**
   * Contract the host context must meet; onAttach casts the context to it.
   */
  public interface OnFragmentInteractionListener {

    void onInteraction(String title);
  }

  /**
   * Does nothing before onAttach or after onDetach, when listener is null.
   */
  public void dispatchInteraction(String title) {
    if (listener != null) {
      listener.onInteraction(title);
    }
  }

  /**
   * 加载更多
   */
  public void loadNextPage() {
    // The page number advances before the request is sent, so an empty request still moves the
    // counter; a failed one takes it back and lets the same page be asked for again.
    page++;
    // E.g. after page 1 this sends "p" = "2"; the unsigned map is then replaced by the signed one.
    params.put("p","" + page);
    params = (HashMap<String,String>) ParamSigner.sign(params);
    ProgressSubscriber<ArrayList<FoodCollection>> subscriber = new ProgressSubscriber<ArrayList<FoodCollection>>(getActivity()) {
      @Override
      public void onNext(ArrayList<FoodCollection> foodCollections) {

        // An empty or null page appends nothing and leaves canLoadMore false.
        if(foodCollections != null && foodCollections.size() != 0){
          collections.addAll(foodCollections);
          recyclerView.getAdapter().notifyDataSetChanged();
          if(collections.size() > 0){
            canLoadMore = true;
            emptyView.setVisibility(View.GONE);
          }
        }

      }

      @Override
      public void onError(Throwable e) {
        // After the base error handling, the page is stepped back and loading re-enabled so the
        // next scroll retries the same page.
        super.onError(e);
        page--;
        canLoadMore = true;
      }
    };

    // Overwritten on each call, so only the latest next-page load can be cancelled.
    nextPageSubscriber = subscriber;
    MyApp.mainApiClient.getApi().getFoodCollections(params)
        .compose(RxSchedulers.applySchedulers())
        .subscribe(subscriber);
  }


  /**
   * Appends without clearing collections; on the call from onCreateView the list is new and empty.
   */
  public void refreshFirstPage() {
    page = 1;
    params.put("p", "" + page);
    params = (HashMap<String,String>) ParamSigner.sign(params);
    ProgressSubscriber<ArrayList<FoodCollection>> subscriber = new ProgressSubscriber<ArrayList<FoodCollection>>(getActivity()) {
      @Override
      public void onNext(ArrayList<FoodCollection> foodCollections) {
        // An empty first page shows a no-more toast and leaves emptyView's visibility unchanged.
        if (foodCollections == null || foodCollections.size() == 0) {
          Toast.makeText(getActivity(), getString(R.string.mycenter_no_more),
              Toast.LENGTH_SHORT).show();
        } else {
          collections.addAll(foodCollections);
          recyclerView.getAdapter().notifyDataSetChanged();
          if (collections.size() > 0) {
            emptyView.setVisibility(View.GONE);
          }else{
            emptyView.setVisibility(View.VISIBLE);
          }
        }
      }
    };


    MyApp.mainApiClient.getApi().getFoodCollections(params)
        .compose(RxSchedulers.applySchedulers())
        .subscribe(subscriber);
  }


  private void setupItemAnimator() {
    final DefaultItemAnimator animator = new DefaultItemAnimator();
    // New rows fade in over 1000 ms.
    animator.setAddDuration(1000);
    recyclerView.setItemAnimator(animator);
  }

  @Override
  public void onDestroyView() {
    // A cancelled load never reaches onNext or onError to restore canLoadMore, so it is reset
    // here.
    if (nextPageSubscriber != null && !nextPageSubscriber.isUnsubscribed()) {
      nextPageSubscriber.unsubscribe();
      canLoadMore = true;
    }
    super.onDestroyView();
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    try {
      listener = (OnFragmentInteractionListener) context;
    } catch (ClassCastException e) {
      // Rethrown with a message naming the context that lacks the interface.
      throw new ClassCastException(context.toString()
          + " must implement OnFragmentInteractionListener");
    }
  }

  @Override
  public void onDetach() {
    super.onDetach();
    listener = null;
  }

  @Override
  public String getScreenUrl() {
    return null;
  }

  @Override
  public JSONObject getTrackProperties() throws JSONException {
    JSONObject properties = new JSONObject();
    // Page title sent with the analytics SDK's auto-tracked screen events.
    properties.put("$title", "作品收藏页");
    return properties;
  }
}
