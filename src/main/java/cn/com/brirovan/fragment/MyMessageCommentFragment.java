/*
 * Shows the signed-in user's comment messages as a paged list that supports pull-to-refresh and
 * load-more. Both gestures set the page number and call loadComments. loadComments sends a signed
 * request for that page, and its callbacks fill the shared messages list that the adapter
 * displays. lazyLoad starts the first load through autoRefresh, which fires the same refresh
 * callback. A bus subscription opened in onCreate and closed in onDestroy shows a toast whenever a
 * comment submission reports success.
 */
package cn.com.brirovan.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.com.brirovan.MyApp;
import cn.com.brirovan.R;
import cn.com.brirovan.adapter.MyMessageAdapter;
import cn.com.brirovan.bean.MyMessageBean;
import cn.com.brirovan.event.CommentSubmitEvent;
import cn.com.brirovan.network.ApiTransformer;
import cn.com.brirovan.network.ParamSigner;
import cn.com.brirovan.util.ToastHelper;

import com.android.rxbus.RxBus;
import com.android.rxbus.RxBusSubscriber;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import rx.Subscription;

import cn.com.brirovan.fragment.ResponseSubscriber;

/**
 * 我的消息--评论页
 */

public class MyMessageCommentFragment extends BaseFragment {

    private MyMessageAdapter adapter;
    private RecyclerView recyclerView;
    /**
     * The adapter gets this list itself, so the callbacks change it in place and then call
     * notifyDataSetChanged instead of building a new adapter.
     */
    private ArrayList<MyMessageBean> messages = new ArrayList<>();
    private Subscription subscription;

    /**
     * Starts at 1. Load-more raises it before the request is sent, and a failed request lowers it
     * again.
     */
    private int page = 1;//代表当前页

    private SmartRefreshLayout refreshLayout;
    private LinearLayout emptyLayout;
    private TextView emptyTitleView;
    private TextView titleView;
    private ImageView backView;


    @Override
    public int getLayoutId() {
        return R.layout.fragment_my_message_comment;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        refreshLayout = (SmartRefreshLayout) getRootView().findViewById(R.id.smart_refresh);
        recyclerView = (RecyclerView) getRootView().findViewById(R.id.rv);
        emptyLayout = (LinearLayout) getRootView().findViewById(R.id.ll_empty);
        backView = (ImageView) getRootView().findViewById(R.id.head_view_back);
        titleView = (TextView) getRootView().findViewById(R.id.head_view_title);
        emptyTitleView = (TextView) getRootView().findViewById(R.id.tv_empty_title);
        emptyTitleView.setText(getString(R.string.tv_no_ping));
        titleView.setText(getString(R.string.tv_title_comments));
        backView.setOnClickListener(v -> MyMessageCommentFragment.this.onBackClick(v));
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Going back to page 1 is what makes onNext clear the old rows before it adds the
                // fresh ones.
                page = 1;
                loadComments();

            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page is raised before the request. For example, 2 becomes 3, and if that
                // request fails onError sets it back to 2, so the next load-more asks for 3 again.
                page++;
                loadComments();

            }
        });
        // The adapter needs the same list object that onNext changes, so the messages field must
        // not be replaced by a new list.
        adapter = new MyMessageAdapter(getActivity(), messages, null);
        recyclerView.setAdapter(adapter);

    }

    @SensorsDataInstrumented
    private void onBackClick(View v){
        closeActivity();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    public static MyMessageCommentFragment newInstance(String type, String fans) {
        MyMessageCommentFragment myMessageCommentFragment = new MyMessageCommentFragment();
        Bundle args = new Bundle();
        myMessageCommentFragment.setArguments(args);


        return myMessageCommentFragment;
    }

    private void loadComments () {
        Map<String, String> data = new HashMap<>();
        // The page goes out as a decimal string, for example "3".
        data.put("p", page + "");
        data.put("uid", MyApp.userInfo.getUid());
        data.put("action", "2");
        data.put("is_look", "1");

        ResponseSubscriber subscriber = new ResponseSubscriber<ArrayList<MyMessageBean>>(getActivity()) {
            @Override
            public void onNext(ArrayList<MyMessageBean> a) {
                // Only a first-page reply replaces the list and chooses between the empty view and
                // the list. An empty later page leaves the rows already shown in place.
                if (page == 1){
                    messages.clear();
                    if (a != null && a.size() > 0) {
                        emptyLayout.setVisibility(View.GONE);
                        refreshLayout.setVisibility(View.VISIBLE);
                    }else {
                        emptyLayout.setVisibility(View.VISIBLE);
                        refreshLayout.setVisibility(View.GONE);

                    }


                }
                // A null reply adds nothing, but the refresh and load-more indicators are still
                // finished below.
                if (a != null) {
                    messages.addAll(a);
                }
                adapter.notifyDataSetChanged();
                // Both finish calls run because the callback does not know which gesture started
                // the request.
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();

            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // Page 1 is never lowered, so the page number stays at 1 or above.
                if (page > 1) {
                    page--;
                }
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();

            }
        };

        MyApp.mainApiClient.getApi().getMyMessages(ParamSigner.signParams(data))
                .compose(ApiTransformer.apiTransformer())
                .subscribe(subscriber);


    }



    @Override
    public void lazyLoad() {
        super.lazyLoad();
        // This fires onRefresh, which loads page 1. refreshLayout must already be set by
        // onActivityCreated when this runs.
        refreshLayout.autoRefresh();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Subscribing here pairs with the unsubscribe in onDestroy, so there is one bus
        // subscription for the fragment's lifetime.
        subscribeCommentEvent();
    }

    @Override
    public void onDestroy() {
        // The null check covers a fragment that is destroyed before onCreate assigned the
        // subscription.
        if (subscription != null) {
            subscription.unsubscribe();
        }
        super.onDestroy();
    }

    private void subscribeCommentEvent() {
        subscription = RxBus.getInstance().toObservable(CommentSubmitEvent.class)
                .subscribe(new RxBusSubscriber<CommentSubmitEvent>() {
            @Override
            public void onEvent(CommentSubmitEvent event) {
                // The toast appears only for successful submissions. Null events and failed
                // submissions are ignored.
                if (event != null && event.isCommitSuccess()) {
                    ToastHelper.showCenterToast(getContext(), getString(R.string.msg_suc));
                }
            }
        });
    }

}
