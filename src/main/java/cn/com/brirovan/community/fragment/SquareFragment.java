/*
 * Shows a paged community feed in a pull-to-refresh RecyclerView and routes taps on its cards to
 * other screens. The refresh/load-more listener sets page and isRefresh, then requestSquareData
 * fetches a signed page and either replaces squareData or appends its recommend list before
 * telling the adapter. One ItemClickListener, handed to the adapter, dispatches on the tapped
 * view's id. A tap on a comment area stores that card in selectedItem, and a later successful
 * CommentSubmitEvent from RxBus adds the new comment to it locally. The first onResume starts the
 * initial load through scrollToTop and autoRefresh.
 */
package cn.com.brirovan.community.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;

import cn.com.brirovan.MyApp;
import cn.com.brirovan.R;
import cn.com.brirovan.activity.CommentDetialActivity;
import cn.com.brirovan.activity.FoodImageActivity;
import cn.com.brirovan.activity.UploadPreVideoActivity;
import cn.com.brirovan.bean.FoodViewPic;
import cn.com.brirovan.community.adapter.CommunitySquareAdapter;
import cn.com.brirovan.community.bean.CommentBean;
import cn.com.brirovan.community.bean.CommunitySquareResponseData;
import cn.com.brirovan.community.bean.LabelBean;
import cn.com.brirovan.community.bean.PicUrlListBean;
import cn.com.brirovan.community.bean.TrialBean;
import cn.com.brirovan.community.bean.UserInfoBean;
import cn.com.brirovan.event.CommentSubmitEvent;
import cn.com.brirovan.fragment.BaseFragment;
import cn.com.brirovan.fucation.bean.UserInfosBean;
import cn.com.brirovan.network.ApiTransformer;
import cn.com.brirovan.network.ParamSigner;
import cn.com.brirovan.util.AppNavigator;
import cn.com.brirovan.util.CommentDialogHelper;
import cn.com.brirovan.util.ShareApi;
import cn.com.brirovan.util.ToastHelper;
import cn.com.brirovan.widget.LinearDividerDecoration;

import com.android.rxbus.RxBus;
import com.android.rxbus.RxBusSubscriber;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import callback.ItemClickListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import rx.Subscription;

import cn.com.brirovan.subscriber.ApiSubscriber;

import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

/**
 * Keeps view, data and paging state in fields so the listener callbacks and the network subscriber
 * read and change the same values.
 */
public class SquareFragment extends BaseFragment {

    private SmartRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    private CommunitySquareAdapter adapter;
    /**
     * The model the adapter renders: it starts empty in initRecycler, is replaced on refresh and
     * grown in place on load-more. After a replacement the adapter must be given it again through
     * setData.
     */
    private CommunitySquareResponseData squareData;
    /**
     * Holds the RxBus subscription for comment events, released in onDestroy; the network request
     * is bound to the lifecycle instead.
     */
    private Subscription subscription;
    /**
     * Holds the card whose comment area was last tapped. The CommentSubmitEvent handler reads it
     * to pick the card that gets the new comment, and a tap on ll_comment_area clears it.
     */
    private Object selectedItem;
    /**
     * The 1-based page number sent to the API. It is reset to 1 on refresh, raised before each
     * load-more and stepped back after a failed load-more.
     */
    private int page = 1;
    /**
     * Tells the response callbacks whether to replace the data and finish a refresh, or append and
     * finish a load-more; the listener sets it just before each request.
     */
    private boolean isRefresh = true;
    /**
     * Makes onResume start the first load only once.
     */
    private boolean firstResume = true;

    @Nullable
    @Override
    public View onCreateView(@NotNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // Inflates the same layout id that getLayoutId returns.
        View view = inflater.inflate(R.layout.fragment_community_square, container, false);
        initView(view);
        return view;
    }


    private void initView(View view) {
        refreshLayout = view.findViewById(R.id.smart_refresh_square);
        recyclerView = view.findViewById(R.id.rlv_square);

        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadMore(true);

        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Reset before the request so onNext replaces the whole list with page 1 instead
                // of appending.
                isRefresh = true;
                page = 1;
                ShareApi.getInstance().trackCommunityRefresh(getString(R.string.string_community_square));
                requestSquareData();
                // Posts the integer event 100012 on RxBus so other subscribers can react to the
                // refresh.
                RxBus.getInstance().post(100012);
            }
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                isRefresh = false;
                // The page is raised before the request and onError lowers it again. For example,
                // a failed request for page 3 leaves page at 2, so the next load-more asks for
                // page 3 again.
                page++;
                ShareApi.getInstance().trackCommunityRefreshMore(getString(R.string.string_community_square));
                requestSquareData();
            }
        });

        initRecycler();

        // Listens for CommentSubmitEvent posts on RxBus until onDestroy unsubscribes.
        subscription = RxBus.getInstance().toObservable(CommentSubmitEvent.class)
                .subscribe(new RxBusSubscriber<CommentSubmitEvent>() {
            @Override
            public void onEvent(CommentSubmitEvent commentSubmitEvent) {

                // Events are ignored unless the submission succeeded and
                // CommunityFragment.selectedTab is 1, so submissions made while another tab is
                // selected do not touch this feed's cards.
                if (commentSubmitEvent == null || !commentSubmitEvent.isCommitSuccess() || CommunityFragment.selectedTab != 1) {
                    return;
                }

                //评论成功后上报
                ShareApi.getInstance().trackCommunitySendComment();

                //刷新本地数据
                String nickname = MyApp.userInfo.getNick_name();
                // Falls back to getRename when the nick name is empty, so the local comment still
                // shows a user name.
                if (TextUtils.isEmpty(nickname)) {
                    nickname = MyApp.userInfo.getRename();
                }

                // Relies on selectedItem having been set by a tap on constlayout_comment_area or
                // tv_what_say_something before the dialog reported success.
                CommunitySquareResponseData.RecommendBean.ListBeanX item = (CommunitySquareResponseData.RecommendBean.ListBeanX) selectedItem;
                if (item.getComment() != null) {
                    // Inserts the comment at index 0 so it appears first among the card's
                    // comments.
                    item.getComment().add(0, new CommentBean(nickname, commentSubmitEvent.getComment()));

                } else {
                    //本地无评论数据时
                    List<CommentBean> comments = new ArrayList<>();
                    comments.add(new CommentBean(nickname, commentSubmitEvent.getComment()));
                    item.setComment(comments);
                }

                //重设评论总数
                item.setComment_sum("" + (Integer.parseInt(item.getComment_sum()) + 1));
                // The count string was raised by one just above, e.g. "5" becomes "6"; parseInt
                // throws NumberFormatException for a non-numeric count. The whole adapter is
                // refreshed because the card's position is not tracked here.
                adapter.notifyDataSetChanged();
            }

        });

    }

    /**
     * Builds the adapter over an empty data object so the list can show before the first response
     * arrives.
     */
    private void initRecycler() {
        squareData = new CommunitySquareResponseData();
        adapter = new CommunitySquareAdapter(getContext(), itemClickListener,squareData);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(new LinearDividerDecoration(getContext().getDrawable(R.drawable.rlv_divider), 1, 0));
    }
    /**
     * The one click listener handed to the adapter. target is the bean behind the tapped view, and
     * position carries indexes supplied by the adapter.
     */
    private final
    ItemClickListener itemClickListener = new ItemClickListener() {

        @Override
        public void onItemClick(View view, Object target, int... position) {
            ShareApi sensorsApi ;

            // Several view ids share one action. Cases guarded by instanceof do nothing when the
            // target has another type.
            switch (view.getId()) {
                case R.id.myrl_top_header:
                case R.id.rlv_publish_user_header:
                case R.id.tv_publish_user_name:

                    // A header tap can carry either a user bean or a whole card, and each is
                    // handled by its own check below.
                    if (target instanceof UserInfoBean) {
                        UserInfoBean user_info = (UserInfoBean) target;
                        AppNavigator.handleRoute("userview", user_info.getUid(), user_info.getNick_name(), getContext());

                    }

                    if (target instanceof CommunitySquareResponseData.RecommendBean.ListBeanX) {
                        CommunitySquareResponseData.RecommendBean.ListBeanX dataBean = (CommunitySquareResponseData.RecommendBean.ListBeanX) target;
                        List<UserInfosBean> user_infos = dataBean.getUser_infos();
                        // A card with exactly one user opens that user's page without tracking.
                        // Other cards are tracked and routed to their own destination from des,
                        // skuid and link.
                        if (user_infos.size() == 1) {
                            AppNavigator.handleRoute("userview", user_infos.get(0).getUid(), user_infos.get(0).getNick_name(), getContext());
                            return;
                        }
                        sensorsApi = ShareApi.getInstance();
                        sensorsApi.trackCommunityClickContent(dataBean.getId(), dataBean.getWork_type(), dataBean.getLink(), dataBean.getDes(), dataBean.getSkuid(),dataBean.getTitle());
                        AppNavigator.handleRoute(dataBean.getDes(), dataBean.getSkuid(), dataBean.getLink(), getContext());

                    }
                    break;

                case R.id.ll_join:
                    if (target instanceof CommunitySquareResponseData.RecommendBean.ListBeanX) {
                        CommunitySquareResponseData.RecommendBean.ListBeanX dataBean = (CommunitySquareResponseData.RecommendBean.ListBeanX) target;
                        // Cards of type "4" route by the followed user's uid instead of skuid, and
                        // the same uid is reported to tracking.
                        if (dataBean.getCard_type().equals("4")) {
                            AppNavigator.handleRoute(dataBean.getDes(), dataBean.getFollow_user().getUid(), dataBean.getLink(), getContext());
                            sensorsApi = ShareApi.getInstance();
                            sensorsApi.trackCommunityClickContent(dataBean.getId(), dataBean.getCard_type(), dataBean.getLink(), dataBean.getDes(), dataBean.getFollow_user().getUid(), dataBean.getTitle());
                        } else {
                            AppNavigator.handleRoute(dataBean.getDes(), dataBean.getSkuid(), dataBean.getLink(), getContext());
                            sensorsApi = ShareApi.getInstance();
                            sensorsApi.trackCommunityClickContent(dataBean.getId(), dataBean.getCard_type(), dataBean.getLink(), dataBean.getDes(), dataBean.getSkuid(), dataBean.getTitle());
                        }
                    }
                    break;
                case R.id.constlayout_comment_area:
                case R.id.tv_what_say_something:
                    // Stored before the login check so the CommentSubmitEvent handler can find the
                    // card once the dialog reports success.
                    selectedItem = target;

                    sensorsApi = ShareApi.getInstance();
                    sensorsApi.trackCommunityComment();

                    String uid = MyApp.userInfo.getUid();
                    if (TextUtils.isEmpty(uid)) {
                        //如果用户未登录，则提示并跳转到登录页
                        ToastHelper.showCenterToastWithDuration(getActivity(), getString(R.string.longin),0);
                        AppNavigator.openLoginClearTop(getActivity());
                    } else {//已登录
                        CommunitySquareResponseData.RecommendBean.ListBeanX item = (CommunitySquareResponseData.RecommendBean.ListBeanX) selectedItem;
                        //未加载到数据时
                        if (TextUtils.isEmpty(item.getId())) {
                            ToastHelper.showCenterToastWithDuration(getActivity(), getString(R.string.net_erro),0);
                            return;
                        }
                        // Opens the comment dialog anchored on the activity's decor view, passing
                        // the card's comment_type and skuid plus the user uid; the other string
                        // arguments are fixed literals.
                        CommentDialogHelper.Companion.showCommentDialog(getActivity(),
                                getContext().getString(R.string.problems),
                                getActivity().getWindow().getDecorView(),
                                "0","",
                                "",
                                item.getComment_type(),
                                item.getSkuid(),
                                uid,
                                "","","0");

                    }
                    break;
                case R.id.ll_outer_most:
                case R.id.rl_outer_most:
                case R.id.ll_publish_content:
                case R.id.tv_publish_content_title:
                case R.id.tv_publish_content_desc:
                case R.id.tv_publish_content:
                    if (target instanceof CommunitySquareResponseData.RecommendBean.ListBeanX) {
                        CommunitySquareResponseData.RecommendBean.ListBeanX dataBean = (CommunitySquareResponseData.RecommendBean.ListBeanX) target;
                        // Uses the same routing as the ll_join case: type "4" uses the followed
                        // user's uid, and other types use skuid.
                        if (dataBean.getCard_type().equals("4")) {
                            AppNavigator.handleRoute(dataBean.getDes(), dataBean.getFollow_user().getUid(), dataBean.getLink(), getContext());
                            sensorsApi = ShareApi.getInstance();
                            sensorsApi.trackCommunityClickContent(dataBean.getId(), dataBean.getCard_type(), dataBean.getLink(), dataBean.getDes(), dataBean.getFollow_user().getUid(), dataBean.getTitle());
                        } else {
                            AppNavigator.handleRoute(dataBean.getDes(), dataBean.getSkuid(), dataBean.getLink(), getContext());
                            sensorsApi = ShareApi.getInstance();
                            sensorsApi.trackCommunityClickContent(dataBean.getId(), dataBean.getCard_type(), dataBean.getLink(), dataBean.getDes(), dataBean.getSkuid(),dataBean.getTitle());
                        }
                    }
                    break;
                case R.id.rl_top:
                    if (target instanceof CommunitySquareResponseData.RecommendBean.ListBeanX) {
                        CommunitySquareResponseData.RecommendBean.ListBeanX dataBean = (CommunitySquareResponseData.RecommendBean.ListBeanX) target;

                        // Routes with the card id and food name rather than skuid and link.
                        AppNavigator.handleRoute(dataBean.getDes(), dataBean.getId(), dataBean.getFood_name(), getContext());

                    }
                    break;
                case R.id.rl_hot_theme_item:
                    // Items inside the hot-subject row carry their own des and skuid, and the
                    // title is passed as the route's third argument.
                    if (target instanceof CommunitySquareResponseData.HotSubjectBean.ListBean) {

                        sensorsApi = ShareApi.getInstance();
                        CommunitySquareResponseData.HotSubjectBean.ListBean listBean = (CommunitySquareResponseData.HotSubjectBean.ListBean) target;
                        sensorsApi.trackCommunityHotTheme(listBean.getSkuid(), listBean.getTitle());

                        AppNavigator.handleRoute(listBean.getDes(), listBean.getSkuid(), listBean.getTitle(), getContext());
                    }
                    break;
                case R.id.ll_hot_theme_more:
                    //热门专题，点击了查看更多
                    if (target instanceof CommunitySquareResponseData.HotSubjectBean) {
                        CommunitySquareResponseData.HotSubjectBean hotSubjectBean = (CommunitySquareResponseData.HotSubjectBean) target;

                        // The "more" link opens the "subject" route with the section title and an
                        // empty third argument.
                        AppNavigator.handleRoute("subject", hotSubjectBean.getTitle(), "", getContext());
                    }
                    break;

                case R.id.iv_media_play:
                    if (target instanceof PicUrlListBean) {
                        PicUrlListBean imgBean = (PicUrlListBean) target;
                        // openVideo does nothing when foodlive is empty.
                        openVideo(imgBean.getFoodlive());
                    }
                    break;
                case R.id.rl_content_pic_more:
                    if (target instanceof List) {
                        // Expects the adapter to pass two positions: the picture index and a value
                        // forwarded as waterMarkLocation. With fewer than two, position[1] throws
                        // ArrayIndexOutOfBoundsException.
                        openPicPreview((List<PicUrlListBean>) target, position[0], position[1]);
                    }
                    break;
                case R.id.iv_content_pic:
                    //图片列表
                    if (target instanceof List) {
                        if (target != null) {
                            List<PicUrlListBean> imgList = (List<PicUrlListBean>) target;
                            // An entry with a non-empty foodlive opens that video instead of the
                            // previewer. For example, tapping index 2 plays its video when
                            // foodlive is set, and otherwise opens the preview at index 2.
                            if (imgList.size() > 0 && imgList.get(position[0]) != null && !TextUtils.isEmpty(imgList.get(position[0]).getFoodlive())) {
                                //打开视频
                                openVideo(imgList.get(position[0]).getFoodlive());
                                return;
                            }
                        }
                        //打开大图列表
                        openPicPreview((List<PicUrlListBean>) target, position[0], position[1]);
                    }
                    break;

                case R.id.ll_comment_area:
                    // This path opens a detail screen or a route, not the comment dialog, and
                    // leaves no card selected.
                    selectedItem = null;
                    CommunitySquareResponseData.RecommendBean.ListBeanX listBean = (CommunitySquareResponseData.RecommendBean.ListBeanX) target;
                    // Card type "1" opens the comment detail screen for the card's skuid and
                    // author uid, then reports the card id with "2" and its work type. Other types
                    // route like a content tap.
                    if ("1".equals(listBean.getCard_type())) {

                        Intent intent = new Intent(getActivity(), CommentDetialActivity.class);
                        intent.putExtra("foodId", listBean.getSkuid());
                        intent.putExtra("userUid", listBean.getUser_info().getUid());
                        startActivity(intent);

                        ShareApi.getInstance().trackInspirationComment(listBean.getId(), "2", listBean.getWork_type());

                    } else {
                        if (listBean.getCard_type().equals("4")) {
                            AppNavigator.handleRoute(listBean.getDes(), listBean.getFollow_user().getUid(), listBean.getLink(), getContext());
                        } else {
                            AppNavigator.handleRoute(listBean.getDes(), listBean.getSkuid(), listBean.getLink(), getContext());
                        }
                    }
                    break;

            }
        }

        @Override
        public void onItemContentClick(View view, Object dataBean, Object target, int... position) {
            switch (view.getId()) {
                case R.id.tv_publish_theme_label:
                    // Both label and trial chips are reported with the parent card's skuid and
                    // food name before routing.
                    if (target instanceof CommunitySquareResponseData.RecommendBean.ListBeanX) {
                        if (dataBean instanceof LabelBean) {

                            ShareApi.getInstance().trackWorkRelationTheme(((LabelBean) dataBean).getId(), ((LabelBean) dataBean).getTitle(),
                                    ((CommunitySquareResponseData.RecommendBean.ListBeanX) target).getSkuid(),
                                    ((CommunitySquareResponseData.RecommendBean.ListBeanX) target).getFood_name());

                            LabelBean labelBean = (LabelBean) dataBean;
                            AppNavigator.handleRoute(labelBean.getDes(), labelBean.getSkuid(), labelBean.getTitle(), getContext());
                        } else if (dataBean instanceof TrialBean) {

                            ShareApi.getInstance().trackCommunityTrailRelation(((TrialBean) dataBean).getId(), ((TrialBean) dataBean).getTitle(),
                                    ((CommunitySquareResponseData.RecommendBean.ListBeanX) target).getSkuid(),
                                    ((CommunitySquareResponseData.RecommendBean.ListBeanX) target).getFood_name());

                            // Trials open the "trialview" route by trial id and title, while
                            // labels route by their own des and skuid.
                            AppNavigator.handleRoute("trialview", ((TrialBean) dataBean).getId(), (((TrialBean) dataBean).getTitle()), getContext());
                        }
                    }
                    break;
            }
        }
    };

    /**
     * Sends page and the current time in milliseconds, signed by ParamSigner. The reply is handled
     * according to isRefresh as it stands when the response arrives.
     */
    private void requestSquareData() {
        Map<String, String> paramsMap = new HashMap<>();
        paramsMap.put("page", "" + page);
        paramsMap.put("timestamp", "" + System.currentTimeMillis());
        Map<String, String> params = ParamSigner.signParams(paramsMap);
        
         // Creates a new subscriber for each request. onError calls the ApiSubscriber super method
         // first, then updates this fragment's state.
         ApiSubscriber<CommunitySquareResponseData> apiSubscriber = new ApiSubscriber<CommunitySquareResponseData>(getContext()) {
            @Override
            public void onNext(CommunitySquareResponseData communitySquareResponseData) {
                Log.d("getSquareData", "communitySquareResponseData=" + communitySquareResponseData.toString());
                if (isRefresh) {
                    // The field now points at the response object itself, so later load-more
                    // appends go into it.
                    squareData = communitySquareResponseData;
                    adapter.setData(squareData);
                    adapter.notifyDataSetChanged();
                    refreshLayout.finishRefresh(true);//刷新成功
                } else {
                    // Appends only when both the current and the fetched recommend lists exist.
                    // Otherwise nothing is added, but the load-more still finishes as successful.
                    if (squareData.getRecommend() != null && squareData.getRecommend().getList() != null && communitySquareResponseData.getRecommend() != null && communitySquareResponseData.getRecommend().getList() != null) {
                        squareData.getRecommend().getList().addAll(communitySquareResponseData.getRecommend().getList());
                        adapter.setData(squareData);
                        // The appended rows are the adapter's last N, after the hot-subject row, so
                        // the range starts at its count - N; e.g. 20 rows before plus 10 fetched
                        // gives 31 rows, start 21, count 10.
                        adapter.notifyItemRangeInserted(adapter.getItemCount() - communitySquareResponseData.getRecommend().getList().size(), communitySquareResponseData.getRecommend().getList().size());
                    }
                    refreshLayout.finishLoadMore(true);//刷新成功
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // A failed refresh leaves the current data on screen.
                if (isRefresh) {
                    refreshLayout.finishRefresh(false);//刷新失败
                } else {
                    // Undoes the page increment from onLoadMore; the guard keeps page at 1 or
                    // more.
                    if (page > 1) {
                        page--;
                    }
                    refreshLayout.finishLoadMore(false);//刷新失败
                }
            }
        };
        // Applies ApiTransformer first, then bindToLifecycle, which ties the request to the
        // fragment's lifecycle.
        MyApp.mainApiClient
                .getApi().getCommunitySquare(params)
                .compose(ApiTransformer.apiTransformer())
                .compose(bindToLifecycle())
                .subscribe(apiSubscriber);
    }

    /**
     * Jumps to the first row only when hot_subject data exist, then always starts a refresh
     * through the layout. That refresh runs onRefresh and so requests page 1.
     */
    public void  scrollToTop() {
        if (squareData != null && squareData.getHot_subject() != null) {
            recyclerView.scrollToPosition(0);
        }
        refreshLayout.autoRefresh();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Guards the case where the subscription was never created.
        if (subscription != null) {
            subscription.unsubscribe();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_community_square;
    }


    /**
     * 查看视频
     **/

    public void openVideo(String foodvideo) {
        // The intent is built even for an empty path but only started when foodvideo is non-empty.
        // The viewer is told the path is local and that the caller is community.
        Intent intent = new Intent(getContext(), UploadPreVideoActivity.class);
        if (!TextUtils.isEmpty(foodvideo)) {
            intent.putExtra("foodvideo", foodvideo);
            intent.putExtra("islocal", true);
            intent.putExtra("from", "community");
            startActivity(intent);
        }
    }

    /**
     * 查看大图
     **/

    public void openPicPreview(List<PicUrlListBean> data, int position, int useType) {
        // A null or empty list opens nothing.
        if (data != null && data.size() != 0) {
            Intent intent = new Intent(getActivity(), FoodImageActivity.class);
            // position is sent as a String, while useType is sent as an int under
            // waterMarkLocation.
            intent.putExtra("position", position + "");
            intent.putExtra("waterMarkLocation",useType);
            // The display name comes only from the first picture and is used for the whole list.
            if (!TextUtils.isEmpty(data.get(0).getPictureNickName())){
                intent.putExtra("name",data.get(0).getPictureNickName());
            }
            Bundle bundle = new Bundle();
            ArrayList<FoodViewPic> picList = new ArrayList<>();
            // Copies only each entry's picurl_photo into FoodViewPic objects, in list order, and
            // passes them as a Serializable ArrayList.
            for (int i = 0; i < data.size(); i++) {
                picList.add(new FoodViewPic(data.get(i).getPicurl_photo()));
            }
            bundle.putSerializable("piclist", picList);
            intent.putExtras(bundle);
            startActivity(intent);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
       // Only the first resume scrolls and refreshes, so returning to the fragment later keeps the
       // loaded list and scroll position.
       if (firstResume) {
            scrollToTop();
           firstResume = false;

        }
    }
}
