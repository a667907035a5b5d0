/*
 * Shows one inspiration category as a two-column staggered grid, filled page by page from
 * getInspirationTagContents using the category title given in the arguments. The first page is
 * requested once: from onCreateView when the fragment's position is 0, otherwise from onResume.
 * Each load-more gesture from the footer raises page and asks for the next page, and a response
 * for page 1 clears the list before appending. Each item is wrapped in a MultiItemBean whose view
 * type comes from getCardViewType, and the contents list is the same object the adapter renders.
 * Taps on the praise or follow views first require login, then call the server and update that
 * item in place, while taps on a card are tracked and routed by its des, skuid and link.
 */
package cn.com.brirovan.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.com.brirovan.MyApp;
import cn.com.brirovan.R;
import cn.com.brirovan.adapter.InspirationTagContentAdapter;
import cn.com.brirovan.adapter.MultiItemBean;
import cn.com.brirovan.model.InspirationTagContent;
import cn.com.brirovan.network.ApiTransformer;
import cn.com.brirovan.network.ParamSigner;
import cn.com.brirovan.util.ActionRequest;
import cn.com.brirovan.util.AppNavigator;
import cn.com.brirovan.util.LoginUtil;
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

import app.ui.callback.ActionCallback;

import cn.com.brirovan.subscriber.ApiSubscriber;

public class InspirationPageFragment extends RxFragment implements OnRefreshLoadMoreListener, BaseQuickAdapter.OnItemChildClickListener, BaseQuickAdapter.OnItemClickListener {
    private static final String TAG="InspirationPageTag";
    public static final String ARG_NAME = "arg_name";
    public static final String ARG_POSITION = "arg_position";
    RecyclerView recyclerView;
    SmartRefreshLayout refreshLayout;
    /**
     * Handed to the adapter in onCreateView and changed here before each notify call, so it must
     * remain this same instance.
     */
    private final List<MultiItemBean<InspirationTagContent>> contents=new ArrayList<>();
    private InspirationTagContentAdapter adapter;
    private String categoryTitle;
    /**
     * Last page requested: onLoadMore raises it before requesting, and loadPageData lowers it
     * again when a response is empty or fails, so it ends up at the last page that returned data.
     */
    private int page = 1;
    private int position; //进入当前页面在传递过来的标题列表中的位置信息
    /**
     * Set as soon as the first load starts, so later onResume calls do not load again; it is not
     * reset when the view is recreated.
     */
    private boolean dataRequested = false;//是否已经请求过数据

    /**
     * Returns false and starts the login flow from this fragment when nobody is logged in; callers
     * drop the tap on false.
     */
    private boolean checkLogin(){
        if(!LoginUtil.isLoggedIn()){
            LoginUtil.requireLoginFragment(this);
            return false;
        }
        return true;
    }

    /**
     * onCreate reads position back, defaulting to -1, and only position 0 loads straight away from
     * onCreateView.
     */
    public static InspirationPageFragment newInstance(String categoryTile,int position) {

        InspirationPageFragment fragment = new InspirationPageFragment();
        Bundle args = new Bundle();
        args.putString(ARG_NAME, categoryTile);
        args.putInt(ARG_POSITION, position);
        fragment.setArguments(args);
        return fragment;
    }
    /**
     * Only load-more requests (mode 2) touch the footer; finishLoadMore(false) ends it as
     * unsuccessful.
     */
    private void disableLoadMore(int loadMode){
        if(loadMode ==2&&refreshLayout!=null){
            refreshLayout.finishLoadMore(false);
        }
    }
    /**
     * In mode 2 the footer ends normally when more data may follow, or is marked as having no more
     * data after an empty page; mode 0 leaves the footer untouched.
     */
    private void finishLoadMore(int loadMode,boolean hasMore){
        if(loadMode ==2){
            if(hasMore){
                refreshLayout.finishLoadMore();
            }else{
                refreshLayout.finishLoadMoreWithNoMoreData();
            }
        }
    }
    /**
     * Null or empty input changes nothing and sends no notification.
     */
    private void appendContents(ArrayList<InspirationTagContent> items) {
        if (items != null && items.size() > 0) {
            int currentItemSize = items.size();
            for(InspirationTagContent curData:items){
                contents.add(new MultiItemBean<>(getCardViewType(curData),curData));
            }
            // Example: with 20 items already held and 10 new ones, contents grows to 30 and rows
            // 20 to 29 are reported as inserted; when the list was empty before, including right
            // after page 1 cleared it, the whole data set is refreshed instead.
            if (contents.size() > currentItemSize) {
                adapter.notifyItemRangeInserted(contents.size() - currentItemSize, currentItemSize);
            } else {
                adapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * On success the item is marked praised (ps "1"), its zan count, held as a string, goes up by
     * one (for example "12" becomes "13") and that row is redrawn; errors are ignored, so the item
     * stays unpraised.
     */
    private void praise(InspirationTagContent contentClicked, int position){
        ActionRequest.sendActionWithCallback(getActivity(), contentClicked.getId(), contentClicked.getPraise_type(), new ActionCallback() {
            @Override
            public void onSuccess() {
                // 修改点赞
                contentClicked.setPs("1");
                String zan = contentClicked.getZan();
                int isZan = Integer.parseInt(zan);
                contentClicked.setZan((++isZan) + "");
                adapter.notifyItemChanged(position);
            }

            @Override
            public void onError(Throwable error) {

            }
        });
    }
    private void setViewClickable(boolean clickable,View view){
        view.setClickable(clickable);
    }



    /**
     * A follow_status of "0" means not followed, so isFollow selects followSubject, and any other
     * value selects unfollowSubject.
     */
    private void toggleFollow(InspirationTagContent contentClicked, View viewClicked, int position) {
        HashMap<String, Object> attention = new HashMap<>();
        attention.put("label_id", contentClicked.getId());
        attention.put("categoryTitle", categoryTitle);
        final boolean isFollow = "0".equals(contentClicked.getFollow_status());
        String subject_title = contentClicked.getName();
        // The tapped view stays unclickable until the request succeeds or fails, so it cannot send
        // a second request meanwhile.
        setViewClickable(false,viewClicked);
        Map<String, String> params = new HashMap<>();
        params.put("subject_title", subject_title);
        ApiSubscriber subscriber = new ApiSubscriber<Object>(MyApp.getAppContext()) {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                setViewClickable(true,viewClicked);
            }


            @Override
            public void onNext(Object model) {
                setViewClickable(true,viewClicked);
               if (contentClicked != null) {
                    // Flips the status, "0" to "1" or back, so the next tap sends the opposite
                    // request.
                    contentClicked.setFollow_status(isFollow ? "1" : "0");
                    adapter.notifyItemChanged(position);
                }

            }
        };
        if (isFollow) {
            MyApp.mainApiClient.getApi().followSubject(ParamSigner.signParams(params)).compose(ApiTransformer.apiTransformer()).subscribe(subscriber);
            attention.put("action_type", "关注");
        } else {
            MyApp.mainApiClient.getApi().unfollowSubject(ParamSigner.signParams(params)).compose(ApiTransformer.apiTransformer()).subscribe(subscriber);
            attention.put("action_type", "取消关注");
        }
        // Sent as soon as the request is made, before its result is known.
        ShareApi.getInstance().trackEvent(attention, "inspirationSubjectFollow");
    }
    /**
     * Maps card_type to an adapter view type: 1 gives 0, 2 or 6 give 1, 3 gives 3, 4 or 5 give 2,
     * 7 gives 4, 10 gives 10, and any other value, null included, falls back to 2.
     */
    private int getCardViewType(InspirationTagContent curContent) {
        int type;
        if ("1".equals(curContent.getCard_type())) {
            type = 0;
        } else if ("2".equals(curContent.getCard_type()) || "6".equals(curContent.getCard_type())) {
            type = 1;
        } else if ("3".equals(curContent.getCard_type())) {
            type = 3;
        } else if ("4".equals(curContent.getCard_type()) || "5".equals(curContent.getCard_type())) {
            type = 2;
        } else if ("7".equals(curContent.getCard_type())) {
            type = 4;
        } else if ("10".equals(curContent.getCard_type())) {
            type = 10;
        } else {
            type = 2;
        }
        return type;
    }

    /**
     * loadMode 0 is a first load that leaves the footer alone; 2 is a load-more whose footer must
     * be ended.
     */
    private void loadPageData(final String categorytitlerequested,int pageRequested,final int loadMode){
        Log.i(TAG,"getInspirationPageData name "+categorytitlerequested+" page "+pageRequested);
        if(pageRequested<=0) pageRequested=1;
        // page drops to 0 when a first-page request fails (1 minus 1), so it is put back to 1
        // before the next use.
        if(page<=0) page=1;
        // The check is on the field categoryTitle, not on the parameter; with no title, no request
        // is made.
        if(TextUtils.isEmpty(categoryTitle)){
            return;
        }
        // Kept final so the callback can tell whether this response belongs to page 1.
        final int requestedPage=pageRequested;
        Map<String,String> params= new HashMap<>();
        params.put("subject_title",categorytitlerequested);
        params.put("page",requestedPage+"");

        ApiSubscriber subscriber=new ApiSubscriber<ArrayList<InspirationTagContent>>(MyApp.getAppContext()) {
            @Override
            public void onNext(ArrayList<InspirationTagContent> contentList) {
                boolean noMoreData = contentList == null || contentList.size() <= 0;
                // An empty page marks the end: page steps back, so after page 3 comes back empty,
                // page returns to 2 and the next load-more asks for 3 again.
                if(noMoreData){
                    page--;
                }
                finishLoadMore(loadMode,!noMoreData);
                // A page 1 response replaces the list, so a repeated first load does not duplicate
                // items.
                if(requestedPage==1){
                    contents.clear();
                }
                appendContents(contentList);

            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // A failure also undoes the rise from onLoadMore, so the same page is requested
                // again next time.
                page--;
                disableLoadMore(loadMode);

            }
        };

        MyApp.mainApiClient.getApi().getInspirationTagContents(ParamSigner.signParams(params))
                .compose(ApiTransformer.apiTransformer())
                .subscribe(subscriber);
    }

    /**
     * Pull-to-refresh is switched off in onCreateView, so this stays empty.
     */
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        HashMap<String,Object> loadMoreEventData=new HashMap<>();
        // The tracked page is the value before the increment, which is the last page loaded.
        loadMoreEventData.put("page",page);
        loadMoreEventData.put("categoryTitle",categoryTitle);
        ShareApi.getInstance().trackEvent(loadMoreEventData,"inspirationRefreshFooter");
        loadPageData(categoryTitle,++page,2);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        Log.i("InspirationPageTag","onAttach");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Without arguments, categoryTitle stays null and position stays 0; the early load in
        // onCreateView then does nothing because the title is empty.
        super.onCreate(savedInstanceState);
        if(getArguments()!=null){
            categoryTitle=getArguments().getString(ARG_NAME,"");
            position=getArguments().getInt(ARG_POSITION,-1);
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView= inflater.inflate(R.layout.fragment_inspirationpage_tag,container,false);
        recyclerView=rootView.findViewById(R.id.id_inspirationpage_content_rv);
        refreshLayout=rootView.findViewById(R.id.id_inspirationpage_content_srl);
        // Only load-more is enabled, with this fragment listening for both gestures.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setOnRefreshLoadMoreListener(this);
        // The page resets only when the view is created with no contents kept, so paging goes on
        // from the last loaded page after the view is recreated.
        if (contents.isEmpty()) page = 1;
        StaggeredGridLayoutManager lm = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        // With animations off, the notifyItemChanged calls after a praise or follow redraw the row
        // without animating it.
        recyclerView.setItemAnimator(null);
        recyclerView.setLayoutManager(lm);
        adapter=new InspirationTagContentAdapter(contents);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
        adapter.setOnItemChildClickListener(this);
        // Position 0 loads as soon as its view exists, while other positions load in onResume; the
        // flag stops onResume from loading a second time.
        if(position==0&& !dataRequested){
            loadPageData(categoryTitle,page,0);
            dataRequested = true;
        }
        return rootView;
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // position indexes contents directly, because it is the list the adapter shows.
        InspirationTagContent curInspirationContent = contents.get(position).getData();

        int viewId = view.getId();
        switch (viewId) {
            case R.id.id_item_inspirationtagcontent_kuan_zan_iv:
            case R.id.id_item_inspirationtagcontent_equal_zan_iv:
            case R.id.id_item_inspirationtagcontent_gao_zan_iv:
                // 跳转登录，并执行相应操作
                if (!checkLogin()) {
                    return;
                }
                // An item already praised (ps "1") is not praised again.
                if ("1".equals(curInspirationContent.getPs())) {
                    return;
                }

                praise(curInspirationContent, position);

                break;
            case R.id.id_item_inspirationtagcontent_attention_warrper_ll:
                if (!checkLogin()) {
                    return;
                }

                toggleFollow(curInspirationContent, view, position);
                break;
            default:
                break;
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Guards against an empty list and null entries before the tap is tracked and routed.
        if(contents!=null&&contents.size()>0&&contents.get(position)!=null&&contents.get(position).getData()!=null){
            InspirationTagContent curInsContent=contents.get(position).getData();
            HashMap<String,Object> clickItemTrackProperties= new HashMap<>();
            clickItemTrackProperties.put("categoryTitle",categoryTitle);
            clickItemTrackProperties.put("link",curInsContent.getLink());
            clickItemTrackProperties.put("des",curInsContent.getDes());
            clickItemTrackProperties.put("skuid",curInsContent.getSkuid());
            clickItemTrackProperties.put("title",curInsContent.getName());
            ShareApi.getInstance().trackEvent(clickItemTrackProperties,"inspirationCategoryPage");
            // Card type 7, view type 4, also sends an extra tracking event.
            if ("7".equals(contents.get(position).getData().getCard_type())) {
                ShareApi.getInstance().trackStringProperty("categoryTitle",categoryTitle,"inspirationAd");
            }
            AppNavigator.handleRoute(curInsContent.getDes(), curInsContent.getSkuid(), curInsContent.getLink(),getActivity());

        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Covers fragments whose position is not 0, which skip the early load in onCreateView.
        if (!dataRequested) {
            loadPageData(categoryTitle, page, 0);
            dataRequested = true;
        }
    }
}
