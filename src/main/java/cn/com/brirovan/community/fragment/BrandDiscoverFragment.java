/*
 * Shows a pull-to-refresh, paged list of recommended users requested with user_type "restaurant",
 * and handles clicks on its rows. onCreateView inflates the layout, finds the refresh layout and
 * list, sets page to 1 and builds the adapter; that setup fires the first loadData. loadData sends
 * a signed request for the current page, and its subscriber either replaces or appends to the
 * shared recommendList, then closes the matching refresh or load-more indicator. Pull-down resets
 * page to 1 and pull-up increments it, each before calling loadData, so page always names the
 * request in flight. onItemClick routes by view id to follow/unfollow, a food screen or a user
 * profile.
 */
package cn.com.brirovan.community.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import callback.ItemClickListener;

import cn.com.brirovan.MyApp;
import cn.com.brirovan.R;
import cn.com.brirovan.community.adapter.RecommendUserAdapter;
import cn.com.brirovan.community.bean.DiscoverNewFriendResponseData;
import cn.com.brirovan.community.bean.FoodBean;
import cn.com.brirovan.community.bean.RecommendedUserListBean;
import cn.com.brirovan.fragment.BaseFragment;
import cn.com.brirovan.network.ApiTransformer;
import cn.com.brirovan.network.ParamSigner;
import cn.com.brirovan.util.AppNavigator;
import cn.com.brirovan.util.ShareApi;
import cn.com.brirovan.widget.LinearDividerDecoration;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import cn.com.brirovan.subscriber.ApiSubscriber;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 *
 * 品牌发现页面
 */
public class BrandDiscoverFragment extends BaseFragment implements ItemClickListener {
    /**
     * Root view inflated in onCreateView; initViews looks up the refresh layout and list inside
     * it, so it must be set first.
     */
    private View rootView2;
    private SmartRefreshLayout refreshLayout;
    private RecyclerView recyclerView;

    private RecommendUserAdapter adapter;
    /**
     * Backing list handed to the adapter; the subscriber changes it in place and then calls the
     * matching adapter notify method.
     */
    private List<RecommendedUserListBean> recommendList;
    /**
     * One-based page number of the latest request, read by loadData and by both subscriber
     * callbacks to choose between refresh and load-more handling.
     */
    private int page;



    @Override
    public int getLayoutId() {
        return R.layout.fragment_discover_brand;
    }

    public static BrandDiscoverFragment newInstance() {
        BrandDiscoverFragment frag = new BrandDiscoverFragment();
        return frag;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the returned view is attached by the fragment framework,
        // not here.
        rootView2 = inflater.inflate(R.layout.fragment_discover_brand, container,false);
        initViews();
        // Runs after initViews because it configures refreshLayout, which is null until then.
        initRefresh();
        // Set before initRecyclerView because that method ends with loadData, which sends page in
        // the request.
        page = 1;
        initRecyclerView();

        return rootView2;
    }

    private void initRecyclerView() {
        recommendList = new ArrayList<>();
        adapter = new RecommendUserAdapter(getActivity(),recommendList,this);
        recyclerView.setAdapter(adapter);

        LinearLayoutManager layoutManager2 = new LinearLayoutManager(getActivity(),LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager2);

        LinearDividerDecoration divider = new LinearDividerDecoration(getActivity().getDrawable(R.drawable.rlv_divider), LinearLayoutManager.VERTICAL,0);
        recyclerView.addItemDecoration(divider);
        // First page is requested only after the list and adapter exist, since the subscriber
        // writes into both.
        loadData();
    }

    private void initRefresh() {
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadMore(true);
        //下拉刷新回到第一页，上拉加载下一页
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // Pull-down always restarts at page 1, so the result replaces the list instead of
                // appending.
                page = 1;
                loadData();
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                page++;
                loadData();
            }
        });

    }

    private void initViews() {
        refreshLayout = rootView2.findViewById(R.id.smartrl_recommend_brand);
        recyclerView = rootView2.findViewById(R.id.rlv_recommend_brand);
    }

    /**
     * Each call builds a fresh parameter map with the current page and a new timestamp, signs it,
     * and subscribes a handler that reads page again when the response arrives.
     */
    private void loadData() {
        HashMap<String, String> params = new HashMap<>();
        params.put("page", page + "");
        params.put("timestamp", System.currentTimeMillis()+"");
        params.put("user_type","restaurant");
        ApiSubscriber<DiscoverNewFriendResponseData> subscriber = new ApiSubscriber<DiscoverNewFriendResponseData>(getActivity()) {
            @Override
            public void onError(Throwable throwable) {
                super.onError(throwable);
                // A failed load-more rolls page back, so the next pull-up asks for the same page;
                // e.g. page 3 fails, page returns to 2, the next pull-up requests 3 again.
                if(page > 1){
                    page--;
                    refreshLayout.finishLoadMore(false);
                }else{
                    refreshLayout.finishRefresh(false);
                }
            }

            @Override
            public void onNext(DiscoverNewFriendResponseData data) {
                if(page == 1){
                    refreshLayout.finishRefresh(true);
                }else {
                    refreshLayout.finishLoadMore(true);
                }
                // A null or empty list marks no more data, which stops further load-more; the
                // current items are left unchanged.
                if(data.getRecommended_user_list()!=null && data.getRecommended_user_list().size() != 0){
                    List<RecommendedUserListBean> recommended_user_list = data.getRecommended_user_list();
                    if(page == 1){
                        recommendList.clear();
                        recommendList.addAll(recommended_user_list);
                        adapter.notifyDataSetChanged();
                    }else {
                        // Start is taken before addAll; with 20 items and 10 new ones, rows 20 to
                        // 29 are reported as inserted.
                        int positionStart = recommendList.size();
                        recommendList.addAll(recommended_user_list);
                        adapter.notifyItemRangeInserted(positionStart,recommended_user_list.size());
                    }
                }else {
                    refreshLayout.setNoMoreData(true);
                }
            }


        };

        // bindToLifecycle from the base fragment ties the request to the fragment's lifecycle.
        MyApp.mainApiClient.getApi().getRecommendedUsers(ParamSigner.signParams(params))
                .compose(ApiTransformer.apiTransformer())
                .compose(bindToLifecycle())
                .subscribe(subscriber);
    }

    /**
     * Dispatches on the clicked view's id and checks the data type in each case; the follow and
     * picture cases read position[0], so those callers must pass at least one position.
     */
    @Override
    public void onItemClick(View view, Object data, int... position) {
        switch (view.getId()){
            case R.id.iv_focus:
                //关注|取消关注
                if(data instanceof RecommendedUserListBean){
                    ShareApi.getInstance().trackCommunityRecommendFollow(((RecommendedUserListBean) data).getUid(), ((RecommendedUserListBean) data).getNick_name());
                    followUser((RecommendedUserListBean)data,position[0]);
                }
                break;
            case R.id.iv_media_play:
            case R.id.rl_content_pic_more:
                if(data instanceof FoodBean){
                    FoodBean videobean = (FoodBean)data;
                    AppNavigator.handleRoute("foodview", videobean.getId() + "", videobean.getPic_url(),getActivity());
                }
                break;
            case R.id.iv_content_pic:
                // Here data is a whole list and position[0] picks the tapped entry; only FoodBean
                // entries open a screen.
                if(data instanceof List){
                    List lista = (List)data;
                    Object listb = lista.get(position[0]);
                    if(listb instanceof FoodBean){
                        FoodBean foodBean = (FoodBean)listb;
                        AppNavigator.openMyCenterFood(getActivity(),foodBean.getId()+"");
                    }
                }
                break;
            case R.id.cimg_header:
            case R.id.rl_recommend_focus_content:
                if(data instanceof RecommendedUserListBean) {
                    ShareApi.getInstance().trackCommunityRecommend();
                    AppNavigator.handleRoute("userview", ((RecommendedUserListBean) data).getUid(), "", getActivity());
                }
                break;
        }
    }

    /**
     * 关注|取消关注
     */
    private void followUser(final RecommendedUserListBean data, int position) {
        final HashMap<String,String> parmars = new HashMap<>();
        // Needs MyApp.userInfo to be set, since its uid is read without a check.
        parmars.put("uid", MyApp.userInfo.getUid());
        parmars.put("follow_user_id", data.getUid());
        // Both callbacks are empty, so neither success nor failure changes the row or its follow
        // status here.
        ApiSubscriber<Object> mSetFollowUserSubscriber = new ApiSubscriber<Object>(getActivity()) {
            @Override
            public void onError(Throwable throwable) {

            }

            @Override
            public void onNext(Object s) {

            }
        };

        // A follow status of "1" or "2" sends unfollow; any other value, null included, sends
        // follow.
        if("1".equals(data.getFollow_status()) || "2".equals(data.getFollow_status())){
            MyApp.mainApiClient.getApi().unfollow(ParamSigner.signParams(parmars))
                    .compose(ApiTransformer.apiTransformer())
                    .subscribe(mSetFollowUserSubscriber);
        }else{
            MyApp.mainApiClient.getApi().follow(ParamSigner.signParams(parmars))
                    .compose(ApiTransformer.apiTransformer())
                    .subscribe(mSetFollowUserSubscriber);
        }
    }

    /**
     * No-op; long clicks on child views have no effect on this screen.
     */
    public void onItemChildLongClick(View view, Object data, Object popupwindow, int... position) {

    }
}
