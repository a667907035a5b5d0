/*
 * Shows one tag's content cards in a two-column staggered grid, fetched one page at a time from
 * the subject-contents API under the tag title passed in through the arguments. Either
 * onCreateView or onResume starts the first request, and footer pulls call onLoadMore; both go
 * through loadPageData. Its callback wraps each result in a MultiItemBean with a view type and
 * appends it to the items list that the adapter reads. The page field is raised before each
 * load-more request and stepped back when that request fails or returns nothing. Child clicks on a
 * card praise it or follow its subject after a login check, and a card click logs an event and
 * hands the card's route data to AppNavigator.
 */
package cn.com.brirovan.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.com.brirovan.MyApp;
import cn.com.brirovan.R;
import cn.com.brirovan.adapter.MultiItemBean;
import cn.com.brirovan.adapter.InspirationTagContentAdapter;
import cn.com.brirovan.network.ParamSigner;
import cn.com.brirovan.network.RxSchedulers;
import cn.com.brirovan.subscriber.ActivitySubscriber;
import cn.com.brirovan.model.InspirationTagContent;
import cn.com.brirovan.util.AppNavigator;
import cn.com.brirovan.util.LoginUtil;
import cn.com.brirovan.util.PraiseHelper;
import cn.com.brirovan.util.ShareApi;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.trello.rxlifecycle.components.support.RxFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class InspirationPageTagFragment extends RxFragment implements OnRefreshLoadMoreListener, BaseQuickAdapter.OnItemChildClickListener, BaseQuickAdapter.OnItemClickListener {
    /**
     * Bundle keys written by newInstance and read back in onCreate.
     */
    public static final String ARG_NAME = "arg_name";
    public static final String ARG_POSITION = "arg_position";
    private String categoryTitle;
    /**
     * Tab index taken from the arguments; it is -1 when the argument is absent.
     */
    private int position;
    private static final String TAG = "InspirationPageTag";
    /**
     * Last page number requested, starting at 1; onLoadMore raises it before the request, and the
     * result callback lowers it again on an empty or failed response.
     */
    private int page = 1;
    private InspirationTagContentAdapter adapter;
    /**
     * Backing list handed straight to the adapter, so every change made here must be followed by a
     * notify call on the adapter.
     */
    private final List<MultiItemBean<InspirationTagContent>> items = new ArrayList<>();
    @BindView(R.id.id_inspirationpage_content_rv)
    RecyclerView mRvContent;
    @BindView(R.id.id_inspirationpage_content_srl)
    SmartRefreshLayout mSrlContent;
    /**
     * Set once the first request is made, so onCreateView and onResume together start only one
     * initial load for this fragment instance.
     */
    private boolean dataLoaded = false;
    private Unbinder unbinder;

    private void setViewClickable(boolean b, View view) {
        view.setClickable(b);
    }
    /**
     * Sends a follow or unfollow request for the card's subject, chosen from its current follow
     * status, and flips that status when the request succeeds.
     */
    private void toggleFollow(InspirationTagContent item,View view,int position) {
        final HashMap<String, Object> eventMap = new HashMap<>();
        eventMap.put("label_id", item.getId());
        eventMap.put("categoryTitle", categoryTitle);
        // follow status "0" means the subject is not followed yet, so this click follows it
        boolean isFollow = "0".equals(item.getFollow_status());
        String label_id = item.getName();
        // The tapped view stays unclickable until either callback runs, so repeated taps cannot
        // send overlapping requests.
        setViewClickable(false, view);
        Map<String, String> map = new HashMap<>();
        map.put("subject_title",label_id);
        ActivitySubscriber subscriber = new ActivitySubscriber<Object>(MyApp.getInstance()) {
            @Override
            public void onNext(Object resultData) {
                    setViewClickable(true, view);
                    if(item!=null){
                        // The new status is the opposite of the one read at click time: following
                        // sets "1", and unfollowing sets "0".
                        item.setFollow_status(isFollow?"1":"0");
                        adapter.notifyItemChanged(position);
                    }
                }

                @Override
                public void onError(Throwable error) {
                    super.onError(error);
                    setViewClickable(true, view);
                }
            };
        // The signed map is cast to HashMap, so ParamSigner.sign must return a HashMap here or the
        // cast throws ClassCastException.
        HashMap<String, String> queryMap = (HashMap<String, String>) ParamSigner.sign(map);
        if(isFollow){
            MyApp.mainApiClient.getApi().followSubject(queryMap).compose(RxSchedulers.applySchedulers()).subscribe(subscriber);
            eventMap.put("action_type","关注");
        }else{
            MyApp.mainApiClient.getApi().unfollowSubject(queryMap).compose(RxSchedulers.applySchedulers()).subscribe(subscriber);
            eventMap.put("action_type","取消关注");
        }
        // The event is logged as soon as the request is sent, before its outcome is known.
        ShareApi.getInstance().trackEvent(eventMap, "inspirationSubjectFollow");

    }

    /**
     * Maps the card_type string to an adapter view type: "1" to 0, "2" or "6" to 1, "3" to 3, "4"
     * or "5" to 2, "7" to 4, and "10" to 10. Any other value, null included, falls back to 2.
     */
    private int toViewType(InspirationTagContent inspirationTagContent) {
        if ("1".equals(inspirationTagContent.getCard_type())) {
            return 0;
        } else if ("2".equals(inspirationTagContent.getCard_type()) || "6".equals(inspirationTagContent.getCard_type())) {
            return 1;
        } else if ("3".equals(inspirationTagContent.getCard_type())) {
            return 3;
        } else if ("4".equals(inspirationTagContent.getCard_type()) || "5".equals(inspirationTagContent.getCard_type())) {
            return 2;
        } else if ("7".equals(inspirationTagContent.getCard_type())) {
            return 4;
        }else if("10".equals(inspirationTagContent.getCard_type())){
            return 10;
        }
        return 2;
    }

    /**
     * Requests one page for the subject title name. Action 0 marks a first load and 2 a load-more,
     * and only action 2 touches the footer. A result for page 1 replaces the list; any other page
     * is appended.
     */
    private void loadPageData(final String name, int page,final int action) {
        Log.i(TAG, "getInspirationPageData name " + name + " page " + page);
        // Page numbers below 1 are raised to 1 for the request, and the stored page is also kept
        // at 1 or more.
        if (page <= 0) {
            page = 1;
        }
        if(this.page<=0){
            this.page=1;
        }
        // Checks the categoryTitle field, not the name argument; with no title, no request is sent
        // and the list stays as it is.
        if(TextUtils.isEmpty(categoryTitle)){
            return;
        }
        final Map<String, String> map = new HashMap<>();
        map.put("subject_title",name);
        map.put("page", page+"");
        // Final copy of the clamped page, so the callback can tell a first-page result from a
        // later one.
        final int tp = page;
        ActivitySubscriber<ArrayList<InspirationTagContent>> activitySubscriber = new ActivitySubscriber<ArrayList<InspirationTagContent>>(MyApp.getInstance()) {
            @Override
            public void onNext(ArrayList<InspirationTagContent> resultData) {
                boolean isEmpty = resultData == null || resultData.size() <= 0;
                // an empty page was not really loaded, so step the page counter back
                if(isEmpty){
                    InspirationPageTagFragment.this.page--;
                }
                finishLoadMore(action, !isEmpty);
                // For page 1 the old rows are cleared and the adapter is told before the new rows
                // go in, so appendItems sees only the fresh list.
                if(tp==1){
                    items.clear();
                    if(adapter!=null){
                        adapter.notifyDataSetChanged();
                    }
                }
                InspirationPageTagFragment.this.appendItems(resultData);
            }

            @Override
            public void onError(Throwable error) {
                super.onError(error);
                // A failed request also steps the page back, so the next pull asks for the same
                // page again.
                InspirationPageTagFragment.this.page--;
                InspirationPageTagFragment.this.finishLoadMoreOnError(action);
            }
        };
        Map<String, String> queryMap = ParamSigner.sign(map);
        MyApp.mainApiClient.getApi().getSubjectContents(queryMap).compose(RxSchedulers.applySchedulers())
                .subscribe(activitySubscriber);
    }
    /**
     * Returns true when logged in; otherwise it opens the login flow through LoginUtil and returns
     * false so the caller stops.
     */
    private boolean checkLogin() {
        if (!LoginUtil.isLoggedIn()) {
            LoginUtil.requireLoginFragment(this);
            return false;
        }
        return true;
    }

    /**
     * Factory that stores the title and tab position in the arguments Bundle read by onCreate;
     * Android keeps fragment arguments across re-creation.
     */
    public static InspirationPageTagFragment newInstance(String title,int position) {
        InspirationPageTagFragment fragment = new InspirationPageTagFragment();
        Bundle args = new Bundle();
        args.putString(ARG_NAME, title);
        args.putInt(ARG_POSITION,position);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Refresh callback; it is left empty because refresh is turned off with setEnableRefresh(false).
     */
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {

    }
    /**
     * Only a load-more (action 2) ends the footer, here as failed; mSrlContent is null once the
     * views are unbound.
     */
    private void finishLoadMoreOnError(int action){
        if (action == 2 && mSrlContent != null) {
            mSrlContent.finishLoadMore(false);
        }
    }
    /**
     * On load-more, hasMore false ends the footer with finishLoadMoreWithNoMoreData(); true ends it
     * with finishLoadMore() so more can be requested. Like the error path, this one checks
     * mSrlContent for null.
     */
    private void finishLoadMore(int action,boolean hasMore) {
        if (action == 2 && mSrlContent != null) {
            if(hasMore){
                mSrlContent.finishLoadMore();
            }else{
                mSrlContent.finishLoadMoreWithNoMoreData();
            }
        }
    }
    /**
     * Wraps each result row with its view type and appends it. initialSize is the count of new
     * rows: with 10 rows held and 5 new, the size is 15, which is more than 5, so positions 10 to
     * 14 are announced as inserted. When the list was empty before, the size equals 5 and the
     * whole set is refreshed instead. A null or empty result changes nothing.
     */
    private void appendItems(ArrayList<InspirationTagContent> resultData) {
        if(resultData!=null&&resultData.size()>0){
            int initialSize = resultData.size();
            for(InspirationTagContent data:resultData){
                MultiItemBean<InspirationTagContent> item = new MultiItemBean<>(toViewType(data), data);
                items.add(item);
            }
            if(items.size()>initialSize){
                adapter.notifyItemRangeInserted(items.size()-initialSize,initialSize);
            }else{
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // The event records the page number before it is raised.
        final HashMap<String, Object> eventMap = new HashMap<>();
        eventMap.put("page",page);
        eventMap.put("categoryTitle",categoryTitle);
        ShareApi.getInstance().trackEvent(eventMap, "inspirationRefreshFooter");
        page++;
        loadPageData(categoryTitle,page,2);

    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        Log.i(TAG,"onAttach");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // An absent title becomes "" and an absent position becomes -1, so loadPageData later
            // returns early for a missing title.
            categoryTitle = getArguments().getString(ARG_NAME,"");
            position = getArguments().getInt(ARG_POSITION, -1);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_inspirationpage_tag, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Pull-to-refresh is off, so only footer load-more is used; auto load-more lets the layout
        // start it on its own as the list reaches the bottom.
        mSrlContent.setEnableRefresh(false);
        mSrlContent.setEnableAutoLoadMore(true);
        mSrlContent.setOnRefreshLoadMoreListener(this);
        // A new view starts from page 1 only when the items list is empty; otherwise it keeps the
        // page of the rows already held from an earlier view.
        if (items.isEmpty()) {
            page = 1;
        }
        final StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        // setGapStrategy(GAP_HANDLING_NONE) is called on the layout manager before it is attached to the RecyclerView.
        layoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);

        // With no item animator, notifyItemChanged after a praise or follow redraws the card
        // without a change animation.
        mRvContent.setItemAnimator(null);
        mRvContent.setLayoutManager(layoutManager);
        // A new adapter is built over the same items list each time a view is made, so rows kept
        // from an earlier view show again at once.
        adapter = new InspirationTagContentAdapter(items);
        mRvContent.setAdapter(adapter);
        mRvContent.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                // Each scroll-state change asks the layout manager to recompute which column each
                // item sits in, so it can rebalance the two columns while gap handling is off.
                layoutManager.invalidateSpanAssignments();
            }
        });
        adapter.setOnItemClickListener(this);
        adapter.setOnItemChildClickListener(this);
        // only the first tab loads right away, the others wait for onResume
        if (position == 0 && !dataLoaded) {
            loadPageData(categoryTitle, page, 0);
            dataLoaded = true;
        }
        return view;
    }

    @Override
    public void onDetach() {
        // Unbinding here nulls mRvContent and mSrlContent, and the null checks in the footer
        // helpers depend on that.
        super.onDetach();
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // position is the adapter position, used directly as an index into items.
        InspirationTagContent tag = items.get(position).getData();
        switch (view.getId()) {
            // The three praise icons share one path: nothing happens unless the user is logged in
            // and the card is not yet praised (ps "1").
            case R.id.id_item_inspirationtagcontent_gao_zan_iv:
            case R.id.id_item_inspirationtagcontent_equal_zan_iv:
            case R.id.id_item_inspirationtagcontent_kuan_zan_iv:
                if(!checkLogin()||"1".equals(tag.getPs())){
                    return;
                }
                praiseContent(tag,position);
                break;
            case R.id.id_item_inspirationtagcontent_attention_warrper_ll:
                if(!checkLogin()){
                    return;
                }
                toggleFollow(tag,view,position);
                break;
        }
    }

    /**
     * Sends the praise through PraiseHelper with the card's values from before the update, then
     * marks the card praised and raises its zan count locally. For example, "12" becomes "13";
     * text that is not a number leaves count at 1, so the card shows "1".
     */
    private void praiseContent(InspirationTagContent data, int position) {
        if("1".equals(data.getPs())){
            return;
        }
        PraiseHelper.praise(getActivity(), data.getPraise_type(),data.getId(), data.getZan(), data.getPs());
        data.setPs("1");
        int count = 1;
        try{
            count = Integer.parseInt(data.getZan());
            count+=1;
        }catch(NumberFormatException e){
            e.printStackTrace();
        }
        data.setZan(count+"");
        adapter.notifyItemChanged(position);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Guards against an empty list and null rows or data before any field is read.
        if (items == null || items.size() <= 0) {
            return;
        }
        if (items.get(position) == null || items.get(position).getData() == null) {
            return;
        }
        InspirationTagContent itc = items.get(position).getData();
        HashMap<String, Object> eventMap = new HashMap<>();
        eventMap.put("categoryTitle", categoryTitle);
        eventMap.put("link", itc.getLink());
        eventMap.put("des", itc.getDes());
        eventMap.put("skuid", itc.getSkuid());
        eventMap.put("title", itc.getName());
        ShareApi.getInstance().trackEvent(eventMap, "inspirationCategoryPage");
        // Cards of type "7" log an extra property event before navigation.
        if ("7".equals(items.get(position).getData().getCard_type())) {
            ShareApi.getInstance().trackStringProperty("categoryTitle", categoryTitle, "inspirationAd");
        }
        // AppNavigator picks the route from the card's des, skuid and link values.
        AppNavigator.handleRoute(itc.getDes(),itc.getSkuid(), itc.getLink(), getActivity());
    }

    @Override
    public void onResume() {
        super.onResume();
        // After this call dataLoaded stays true for the instance, so later resumes make no new
        // first-page request.
        if (!dataLoaded) {
            loadPageData(categoryTitle, page, 0);
            dataLoaded = true;
        }
    }
}
