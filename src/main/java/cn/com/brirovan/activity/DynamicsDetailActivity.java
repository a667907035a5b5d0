/*
 * Fetches one dynamic and keeps it in a single field that every button handler reads. onCreate
 * wires the buttons, subscribes to comment events and starts the first load; loadDetail swaps
 * between the loading, error and no-data views, and showDetail fills the page and stores the
 * result. The praise and collect handlers change that stored object in place after acting, so
 * later clicks see the new state without a reload. A successful comment posted on RxBus triggers a
 * full reload, which rebuilds the comment list.
 */
package cn.com.brirovan.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.databinding.DynamicsDetailBinding;
import app.ui.callback.ActionCallback;

import cn.com.brirovan.MyApp;
import cn.com.brirovan.R;
import cn.com.brirovan.adapter.DynamicsCommentAdapter;
import cn.com.brirovan.customview.SlideFadeAnimations;
import cn.com.brirovan.bean.dynamics.DynamicsBean;
import cn.com.brirovan.bean.dynamics.DynamicsDetailBean;
import cn.com.brirovan.event.CommentSubmitEvent;
import cn.com.brirovan.network.ApiTransformer;
import cn.com.brirovan.network.ParamSigner;
import cn.com.brirovan.subscriber.ApiSubscriber;
import cn.com.brirovan.util.ActionRequest;
import cn.com.brirovan.util.AppNavigator;
import cn.com.brirovan.util.CollectHelper;
import cn.com.brirovan.util.CommentDialogHelper;
import cn.com.brirovan.util.LoginUtil;
import cn.com.brirovan.util.SharePopupHelper;

import com.android.rxbus.RxBus;
import com.android.rxbus.RxBusSubscriber;

import java.util.HashMap;

import rx.Subscription;

/**
 * One dynamic of a topic (DynamicsAdapter, JumpUtil, route "dynamicview"): extras "dynamic_id" and
 * "comment" (opened from the comment button: the page scrolls to the comments). Shows the author,
 * the text, the comments and the praise and comment counts from dynamic/view. The comment button
 * writes a comment (postComment type 8), the praise button likes it (postAction type 8), collect
 * toggles it in the favorites (type 8) and share opens the share popup with its share data.
 */
public class DynamicsDetailActivity extends BaseActivity {

    private DynamicsDetailBinding binding;
    private String dynamicId;
    private boolean isComment;
    /**
     * Null until the first successful load; every button handler returns early while it is null,
     * and the praise and collect handlers write their new state back into it.
     */
    private DynamicsDetailBean detail;
    /**
     * Kept so onDestroy can unsubscribe; otherwise a comment event after the screen closes would
     * still call loadDetail on it.
     */
    private Subscription subscription;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DynamicsDetailBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setWhiteStatusBar();
        dynamicId = getIntent().getStringExtra("dynamic_id");
        // False when the extra is absent; it is never cleared, so every reload, including one
        // after a comment, scrolls to the comments again.
        isComment = getIntent().getBooleanExtra("comment", false);
        binding.tvBack.setOnClickListener(v -> finish());
        binding.topicClose.setOnClickListener(v -> finish());
        binding.noDataTvBack.setOnClickListener(v -> finish());
        binding.noDataTopicClose.setOnClickListener(v -> finish());
        // Tapping the error view retries the same request; loadDetail itself hides the error view
        // and shows the loading view again.
        binding.erroNet.getRoot().setOnClickListener(v -> loadDetail());
        binding.btComment.setOnClickListener(this::onCommentClick);
        binding.ivZan.setOnClickListener(this::onZanClick);
        binding.ivCollect.setOnClickListener(this::onCollectClick);
        binding.ivShare.setOnClickListener(this::onShareClick);
        binding.includeDetail.reviewCommentList.setLayoutManager(new LinearLayoutManager(this));
        // a comment written here comes back on the bus: the page reloads with it
        subscription = RxBus.getInstance().toObservable(CommentSubmitEvent.class).subscribe(new RxBusSubscriber<CommentSubmitEvent>() {
            @Override
            public void onEvent(CommentSubmitEvent event) {
                // The event carries no dynamic id check here, so any successful comment submission
                // posted on the bus reloads this page.
                if (event != null && event.isCommitSuccess()) {
                    loadDetail();
                }
            }
        });
        loadDetail();
    }

    @Override
    protected void onDestroy() {
        if (subscription != null) {
            subscription.unsubscribe();
        }
        super.onDestroy();
    }

    private void onCommentClick(View v) {
        if (detail == null) {
            return;
        }
        // Guests are sent to the login flow and no comment dialog opens.
        if (!LoginUtil.isLoggedIn()) {
            LoginUtil.requireLogin(this);
            return;
        }
        // "8" and the dynamic id name the commented item, the same type the praise and collect
        // calls use; the current user's uid goes along with it.
        CommentDialogHelper.Companion.showCommentDialog(this, getString(R.string.problems), getWindow().getDecorView(),
                "0", "", "", "8", dynamicId, MyApp.userInfo.getUid(), "", "", "0");
    }

    /** A praise is sent once; a praised dynamic only shows the "already praised" text. */
    private void onZanClick(View v) {
        if (detail == null) {
            return;
        }
        if (!LoginUtil.isLoggedIn()) {
            LoginUtil.requireLogin(this);
        } else if ("1".equals(detail.getPs())) {
            binding.tvZanPast.setVisibility(View.VISIBLE);
            // The hint is made visible first, then slides, fades and hides itself again.
            SlideFadeAnimations.slideAndFadeOutAndHide(binding.tvZanPast);
        } else {
            // The request goes out only for a logged-in user who has not praised yet, so a second
            // tap never reaches the server.
            ActionRequest.sendActionWithCallback(this, dynamicId, "8", new ActionCallback() {
                @Override
                public void onSuccess() {
                    detail.setPs("1");
                    // The count is raised locally from the last loaded value instead of reloading:
                    // an empty count becomes "1", and "12" becomes "13".
                    detail.setZan(String.valueOf(Integer.parseInt(TextUtils.isEmpty(detail.getZan()) ? "0" : detail.getZan()) + 1));
                    binding.rlZanAnimation.setVisibility(View.VISIBLE);
                    SlideFadeAnimations.slideAndFadeOut(binding.rlZanAnimation);
                    binding.ivZan.setBackgroundResource(R.mipmap.icon_ingood);
                    binding.ivZanAnimation.setBackgroundResource(R.mipmap.icon_ingood);
                    binding.tvCountZan.setText(detail.getZan());
                }

                // A failed praise changes nothing, so the user can tap again.
                @Override
                public void onError(Throwable e) {
                }
            });
        }
    }

    private void onCollectClick(View v) {
        if (detail == null) {
            return;
        }
        // The helper returns status and count joined by "-"; a result of "1-5" stores like_status
        // "1" and like_num "5" for the next toggle.
        String[] state = CollectHelper.toggleCollectDualButtonGone(this, "8", dynamicId, detail.getLike_status(),
                detail.getLike_num(), binding.ivCollect, binding.tvCollect, binding.ivCollectAnimation,
                binding.rlCollectAnimation).split("-");
        detail.setLike_status(state[0]);
        detail.setLike_num(state[1]);
    }

    private void onShareClick(View v) {
        if (detail != null) {
            SharePopupHelper.createUserSharePopup(this, binding.ivShare, detail.getShare(), dynamicId, "dynamicType", false);
        }
    }

    /**
     * Loading view on and error view off before every request, whether first load, retry or reload
     * after a comment.
     */
    private void loadDetail() {
        binding.include.getRoot().setVisibility(View.VISIBLE);
        binding.erroNet.getRoot().setVisibility(View.GONE);
        HashMap<String, String> params = new HashMap<>();
        params.put("id", dynamicId);
        // Guests send only the id.
        if (!TextUtils.isEmpty(MyApp.userInfo.getUid())) {
            params.put("uid", MyApp.userInfo.getUid());
        }
        MyApp.mainApiClient.getDynamicsApi().getDynamicDetail(ParamSigner.signParams(params))
                .compose(ApiTransformer.apiTransformer())
                .subscribe(new ApiSubscriber<DynamicsDetailBean>(this) {
                    @Override
                    public void onNext(DynamicsDetailBean detail) {
                        binding.include.getRoot().setVisibility(View.GONE);
                        // A null body shows the no-data layout, which has its own back and close
                        // buttons; the field keeps its previous value, so on a first load the
                        // action buttons stay inert.
                        if (detail == null) {
                            binding.reNoData.setVisibility(View.VISIBLE);
                            return;
                        }
                        binding.reNoData.setVisibility(View.GONE);
                        showDetail(detail);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The loading view gives way to the error view, whose tap runs loadDetail
                        // again.
                        super.onError(e);
                        binding.include.getRoot().setVisibility(View.GONE);
                        binding.erroNet.getRoot().setVisibility(View.VISIBLE);
                    }
                });
    }

    private void showDetail(DynamicsDetailBean detail) {
        this.detail = detail;
        DynamicsBean.ListBean.AuthorBean author = detail.getAuthor();
        if (author != null) {
            MyApp.appHelper.loadUrl(binding.includeDetail.includeHeader.cimgHeader, author.getHeadpic());
            binding.includeDetail.includeHeader.tvHeaderName.setText(author.getNick_name());
            binding.includeDetail.includeHeader.tvHeaderInfo.setText(author.getUnit_duty());
            // The author object is captured, so the header opens that author's page even after a
            // later reload replaces it.
            binding.includeDetail.includeHeader.llHeader.setOnClickListener(v -> AppNavigator.openUserPage(author.getUid(), this));
        }
        binding.includeDetail.detailText.setText(detail.getContent());
        // Empty counts are shown as "0".
        binding.includeDetail.commentCountText.setText(TextUtils.isEmpty(detail.getComment_sum()) ? "0" : detail.getComment_sum());
        binding.tvCountZan.setText(TextUtils.isEmpty(detail.getZan()) ? "0" : detail.getZan());
        // A null comment list counts as empty here, and the no-comments text is shown.
        boolean noComments = detail.getComments() == null || detail.getComments().isEmpty();
        binding.includeDetail.noDataText.setVisibility(noComments ? View.VISIBLE : View.GONE);
        // A new adapter is built on each load, so a reload after a comment shows the fresh list.
        binding.includeDetail.reviewCommentList.setAdapter(new DynamicsCommentAdapter(detail.getComments()));
        binding.ivZan.setBackgroundResource("1".equals(detail.getPs()) ? R.mipmap.icon_ingood : R.mipmap.icon_good);
        binding.ivCollect.setBackgroundResource("1".equals(detail.getLike_status()) ? R.mipmap.teb_collection_selected : R.mipmap.teb_collection);
        // A count of "0" shows no number next to the collect icon.
        binding.tvCollect.setText("0".equals(detail.getLike_num()) ? "" : detail.getLike_num());
        if (isComment) {
            // Posted so the scroll runs after layout, when the comment section's top has been
            // measured.
            binding.scroObserver.post(() -> binding.scroObserver.smoothScrollTo(0, binding.includeDetail.commentLayout.getTop()));
        }
    }
}
