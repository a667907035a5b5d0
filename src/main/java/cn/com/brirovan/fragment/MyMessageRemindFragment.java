package cn.com.brirovan.fragment;

import android.content.Context;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import cn.com.brirovan.MyApp;
import cn.com.brirovan.R;
import cn.com.brirovan.activity.MainActivity;
import cn.com.brirovan.adapter.MyMessageRemindAdapter;
import cn.com.brirovan.bean.MyMessageBean;
import cn.com.brirovan.network.ParamSigner;
import cn.com.brirovan.network.RxSchedulers;
import cn.com.brirovan.subscriber.ProgressSubscriber;
import cn.com.brirovan.util.RefreshViewHelper;

import com.android.pulltorefresh.PullToRefreshLayout;
import com.android.pulltorefresh.PullableRecyclerView;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * A simple {@link Fragment} subclass.
 * Use the {@link MyMessageRemindFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class MyMessageRemindFragment extends Fragment {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String param1;
    private String param2;

    private OnRemindListener remindListener;
    private ArrayList<MyMessageBean> messages;
    private HashMap<String, String> params;
    /**
     * Page number sent as "p". The first load and pull-to-refresh reset it to 1; each bottom
     * scroll adds 1 before the request, and a failed load takes it back.
     */
    private int page = 1;//初始是第1页
    private boolean loadingMore = false;
    private PullableRecyclerView recyclerView;

    private PullToRefreshLayout refreshLayout;

    public MyMessageRemindFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment MyMessageRemindFragment.
     */
    public static MyMessageRemindFragment newInstance(String param1, String param2) {
        MyMessageRemindFragment fragment = new MyMessageRemindFragment();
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
        // Both collections are built again whenever the view is created, so messages from an
        // earlier view are dropped and the request map starts over from page 1.
        messages = new ArrayList<>();
        params = new HashMap<>();
        params.put("p", page + "");
        // Reads the uid from MyApp.userInfo with no null check, so a user must be set before this view
        // is created.
        params.put("uid", MyApp.userInfo.getUid());
        params.put("action", "3");
        params.put("is_look", "0");

        View view = inflater.inflate(R.layout.fragment_my_message_remind, container, false);
        RefreshListener refreshListener = new RefreshListener();
        refreshLayout = view.findViewById(R.id.mymessag_recycleview);

        refreshLayout.setOnPullListener(refreshListener);
        // Pulling up is turned off, so more pages load only through the scroll-up listener below
        // and never through onLoadMore.
        refreshLayout.setPullUpEnable(false);
        recyclerView = (PullableRecyclerView) RefreshViewHelper
                .setupGifRefresh(refreshLayout, getActivity(), refreshListener);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The adapter holds this same messages list, so later loads change the list in place and
        // then call notifyDataSetChanged instead of giving it a new list.
        MyMessageRemindAdapter adapter = new MyMessageRemindAdapter(getActivity(), messages, new MyMessageRemindAdapter.RemindItemListener() {
            @Override
            public void onItemClick(View v, int pos) {

            }

            @Override
            public void onItemLongClick(View v, int pos) {

            }
        });

        recyclerView.setAdapter(adapter);
        recyclerView.setOnScrollUpListener(new PullableRecyclerView.OnScrollUpListener() {
            @Override
            public void onScrollUp(boolean isSlideToBottom) {
                // Only a scroll that reaches the bottom loads more, and only while no next-page
                // request is already running.
                if (isSlideToBottom && !loadingMore) {
                    loadNextPage();
                }
            }
        });
        loadFirstPage();
        return view;
    }

    private void loadFirstPage() {
        // Set "p" before signing so the signature covers the page that is sent.
        page = 1;
        params.put("p", "" + page);
        // The signed map takes the place of params, so later loads sign a map that already holds
        // the output of this signing.
        params = (HashMap<String, String>) ParamSigner.sign(params);
        ProgressSubscriber<ArrayList<MyMessageBean>> subscriber = new ProgressSubscriber<ArrayList<MyMessageBean>>(getActivity()) {
            @Override
            public void onNext(ArrayList<MyMessageBean> myMessageBeen) {
                showMessages(myMessageBeen);
            }

            @Override
            public void onError(Throwable e) {
                // A toast is shown only for an error that has a message, so an error with no
                // message fails without any sign to the user.
                if (e != null && !TextUtils.isEmpty(e.getMessage())) {
                    Toast.makeText(getActivity(), e.getMessage(), Toast.LENGTH_SHORT).show();
                }

            }

            public void showMessages(ArrayList<MyMessageBean> messages) {
                // Qualified because the parameter of the same name hides the field; this clears
                // and fills the list the adapter holds.
                MyMessageRemindFragment.this.messages.clear();
                MyMessageRemindFragment.this.messages.addAll(messages);
                recyclerView.getAdapter().notifyDataSetChanged();
            }
        };
        MyApp.mainApiClient.getApi()
                .getRemindMessages(params)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(subscriber);
    }

    private void loadNextPage() {
        // The page is increased before the request is made, so with page 1 shown the request asks
        // for "p"=2.
        ++page;
        loadingMore = true;
        params.put("p", "" + page);
        params = (HashMap<String, String>) ParamSigner.sign(params);
        ProgressSubscriber<ArrayList<MyMessageBean>> subscriber = new ProgressSubscriber<ArrayList<MyMessageBean>>(getActivity()) {
            @Override
            public void onNext(ArrayList<MyMessageBean> myMessageBeen) {
                appendMessages(myMessageBeen);
            }

            @Override
            public void onCompleted() {
                // Status 0 on completion, 1 on error. appendMessages sends 0 as well, so a
                // successful load finishes twice.
                loadingMore = false;
                refreshLayout.loadmoreFinish(0);
            }

            @Override
            public void onError(Throwable e) {
                --page;
                loadingMore = false;
                refreshLayout.loadmoreFinish(1);
                // Unlike the first-page load, this passes e.getMessage() to the toast with no
                // empty check.
                Toast.makeText(MyApp.getAppContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
            }

            public void appendMessages(ArrayList<MyMessageBean> myMessageBeen) {

                messages.addAll(myMessageBeen);

                recyclerView.getAdapter().notifyDataSetChanged();
                if (messages.size() > 0) {
                    // 0xffffff has alpha 0, so this colour is fully transparent and not opaque
                    // white.
                    refreshLayout.setBackgroundColor(0xffffff);
                }
                refreshLayout.loadmoreFinish(0);
            }
        };
        MyApp.mainApiClient.getApi()
                .getRemindMessages(params)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(subscriber);
    }

    /**
     * Pull-to-refresh handler. Refresh clears the remind badge and reloads page 1; onLoadMore does
     * nothing because pulling up is turned off.
     */
    class RefreshListener implements PullToRefreshLayout.OnRefreshListener {

        @Override
        public void onLoadMore(final PullToRefreshLayout pullToRefreshLayout) {

        }

        @Override
        public void onRefresh(final PullToRefreshLayout pullToRefreshLayout) {
            // MainActivity.userCenterRedDots can be null, for example before MainActivity loaded it,
            // so the badge reset is skipped then.
            if (MainActivity.userCenterRedDots != null) {
                MainActivity.userCenterRedDots.setRemind_red("0");
            }
            page = 1;
            params.put("p", "" + page);
            params = (HashMap<String, String>) ParamSigner.sign(params);

            ProgressSubscriber<ArrayList<MyMessageBean>> subscriber = new ProgressSubscriber<ArrayList<MyMessageBean>>(getActivity()) {
                @Override
                public void onNext(ArrayList<MyMessageBean> myMessageBeen) {
                    showMessages(myMessageBeen);
                }

                @Override
                public void onError(Throwable e) {
                    Toast.makeText(getActivity(), e.getMessage(), Toast.LENGTH_SHORT).show();
                    // Status 1 tells the pull layout the refresh failed; showMessages sends 0
                    // after the data has been replaced.
                    pullToRefreshLayout.refreshFinish(1);
                }

                public void showMessages(ArrayList<MyMessageBean> messageBeen) {
                    messages.clear();
                    messages.addAll(messageBeen);
                    recyclerView.getAdapter().notifyDataSetChanged();
                    pullToRefreshLayout.refreshFinish(0);
                }
            };
            MyApp.mainApiClient.getApi()
                    .getRemindMessages(params)
                    .compose(RxSchedulers.applySchedulers())
                    .subscribe(subscriber);
        }


    }

    public interface OnRemindListener {
        void onRemind(String id);
    }

    /**
     * Passes the id to the host listener. Before onAttach and after onDetach this does nothing.
     */
    public void notifyRemind(String id) {
        if (remindListener != null) {
            remindListener.onRemind(id);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must implement OnRemindListener, or attaching fails with a RuntimeException.
        if (context instanceof OnRemindListener) {
            remindListener = (OnRemindListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnRemindListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared so the fragment holds no reference to a detached activity; notifyRemind checks
        // for null because of this.
        remindListener = null;
    }

    /**
     * Called when the hidden state (as returned by {@link #isHidden()} of
     * the fragment has changed.  Fragments start out not hidden; this will
     * be called whenever the fragment changes state from that.
     *
     * @param hidden True if the fragment is now hidden, false if it is not
     *               visible.
     */
    @Override
    @SensorsDataInstrumented
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        SensorsDataAutoTrackHelper.trackOnHiddenChanged(this, hidden);
    }

    /**
     * Called when the fragment is visible to the user and actively running.
     * This is generally
     * tied to {@link Activity#onResume() Activity.onResume} of the containing
     * Activity's lifecycle.
     */
    @Override
    @SensorsDataInstrumented
    public void onResume() {
        super.onResume();
        SensorsDataAutoTrackHelper.trackFragmentResume(this);
    }

    /**
     * Called immediately after {@link #onCreateView(LayoutInflater, ViewGroup, Bundle)}
     * has returned, but before any saved state has been restored in to the view.
     * This gives subclasses a chance to initialize themselves once
     * they know their view hierarchy has been completely created.  The fragment's
     * view hierarchy is not however attached to its parent at this point.
     *
     * @param view               The View returned by {@link #onCreateView(LayoutInflater, ViewGroup, Bundle)}.
     * @param savedInstanceState If non-null, this fragment is being re-constructed
     *                           from a previous saved state as given here.
     */
    @Override
    @SensorsDataInstrumented
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        SensorsDataAutoTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
    }

    /**
     * Set a hint to the system about whether this fragment's UI is currently visible
     * to the user. This hint defaults to true and is persistent across fragment instance
     * state save and restore.
     *
     * <p>An app may set this to false to indicate that the fragment's UI is
     * scrolled out of visibility or is otherwise not directly visible to the user.
     * This may be used by the system to prioritize operations such as fragment lifecycle updates
     * or loader ordering behavior.</p>
     *
     * @param isVisibleToUser true if this fragment's UI is currently visible to the user (default),
     *                        false if it is not.
     */
    @Override
    @SensorsDataInstrumented
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        SensorsDataAutoTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
    }
}
