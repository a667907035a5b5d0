/*
 * Shows the comments on one food item as a paged list, with each comment row holding its own list
 * of replies, and lets the user like, reply to or act on any entry through shared dialogs. The
 * first page replaces the list held in comments and later pages append to it; both loaders share
 * the page counter and the params map. A reply click stores the target comment's position in
 * replyTargetIndex, and a CommentSubmitEvent from RxBus then either refreshes everything (no
 * nickname) or appends a reply under that stored position. A click on the user's own entry stores
 * deleteCommentIndex and deleteReplyIndex, so a later delete result in onActivityResult removes
 * that item locally instead of reloading.
 */
package cn.com.brirovan.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.brirovan.subscriber.ApiSubscriber;

import androidx.annotation.NonNull;

import cn.com.brirovan.MyApp;
import cn.com.brirovan.R;
import cn.com.brirovan.bean.FoodViewComment;
import cn.com.brirovan.bean.FoodViewReply;
import cn.com.brirovan.customview.CircleImageView;
import cn.com.brirovan.customview.ClickableLinkMovement;
import cn.com.brirovan.event.CommentSubmitEvent;
import cn.com.brirovan.network.ApiTransformer;
import cn.com.brirovan.network.ParamSigner;
import cn.com.brirovan.util.TextSpanUtils;
import cn.com.brirovan.util.AppNavigator;
import cn.com.brirovan.util.ActionRequest;
import cn.com.brirovan.util.CommentDialogHelper;
import cn.com.brirovan.util.TimeFormatUtils;
import cn.com.brirovan.util.LoginUtil;
import cn.com.brirovan.util.ToastHelper;

import com.android.diff.BaseRecyclerAdapter;
import com.android.diff.BaseRecyclerAdapter.BaseViewHolder2;
import com.android.rxbus.RxBus;
import com.android.rxbus.RxBusSubscriber;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import rx.Subscription;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

//评论详情
public class CommentDetialActivity extends BaseActivity {

    private TextView backTextView;
    private TextView titleView;
    private ImageView backIconView;
    private SmartRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    private TextView bottomTextView;
    private ImageView faceView;
    private String foodId;

    private TextView noticeView;

    private List<FoodViewComment> comments;
    private CommentAdapter commentAdapter;
    private ReplyAdapter replyAdapter;
    /**
     * Shared across all ReplyAdapter instances and reassigned on every reply bind, so it only ever
     * holds the reply list of the comment bound most recently.
     */
    private ArrayList<FoodViewReply> replies = new ArrayList<> ();
    /**
     * One map reused by both loaders: each request overwrites "page" and "id" before signing, so
     * no earlier values are left behind.
     */
    private HashMap<String, String> params = new HashMap<> ();
    /**
     * Id from the launching intent; createReplySpan adds the identity label to any reply name
     * whose uid matches it.
     */
    private String userUid;

    //子回复弹窗index
    private int deleteCommentIndex = -1;
    /**
     * -1 means no pending delete, -2 means the whole top-level comment at deleteCommentIndex, and
     * 0 or more is a reply position inside that comment.
     */
    private int deleteReplyIndex = -1;
    /**
     * Position in comments of the comment being replied to; appendReply reads it and resets it to
     * -1 afterwards.
     */
    private int replyTargetIndex;
    //分页相关变量
    private int page = 1;

    /**
     * RxBus subscription made in onCreate and released in onDestroy.
     */
    private Subscription subscription;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setWhiteStatusBar() ;
        setContentView(R.layout.activity_comment_detial);
        backTextView = findViewById(R.id.head_view_back_t);
        titleView = findViewById(R.id.head_view_title);
        backIconView = findViewById(R.id.head_view_back);
        refreshLayout = findViewById(R.id.comment_detail_smartRefreshLayout);
        recyclerView = findViewById(R.id.comment_detail_recycle);
        bottomTextView = findViewById(R.id.comment_detail_bottom_text);
        faceView = findViewById(R.id.comment_detail_bottom_face);
        noticeView = findViewById(R.id.tv_comment_notice);
        // May be null if the launcher omitted it; the two bottom-bar handlers check for an empty
        // id before opening a dialog.
        foodId = getIntent().getStringExtra("foodId");
        userUid = getIntent().getStringExtra("userUid");

        // Pull-to-refresh restarts at page 1; pulling up at the end asks for the following page.
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refresh) {
                loadFirstPage();
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refresh) {
                loadNextPage();
            }
        });

        titleView.setVisibility(View.VISIBLE);
        titleView.setText(getString(R.string.comment_detail_title));
        backTextView.setOnClickListener(v->{
            finish();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        backIconView.setOnClickListener(v->{
            finish();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        commentAdapter = new CommentAdapter();
        recyclerView.setAdapter(commentAdapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        // Both bottom-bar controls open the same comment dialog on the whole food item, with no
        // reply target and "0" as the last argument.
        bottomTextView.setOnClickListener(v->{
            //呐喊
            String uid = MyApp.userInfo.getUid();
            if (TextUtils.isEmpty(foodId)) {
                ToastHelper.showCenterToastWithDuration(this, getString(R.string.net_erro), Toast.LENGTH_SHORT);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            CommentDialogHelper.Companion.showCommentDialog(this, getString(R.string.problems), getWindow().getDecorView(), "0", "", "", "1", foodId, uid + "", "", "", "0");
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        faceView.setOnClickListener(v->{
            //评论
            String uid = MyApp.userInfo.getUid();
            if (TextUtils.isEmpty(foodId)) {
                ToastHelper.showCenterToastWithDuration(this, getString(R.string.net_erro), Toast.LENGTH_SHORT);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            // Identical to the bottom-text handler except that the fourth argument is "1" instead
            // of "0".
            CommentDialogHelper.Companion.showCommentDialog(this, getString(R.string.problems), getWindow().getDecorView(), "1", "", "", "1", foodId, uid + "", "", "", "0");
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        // The first load starts before the event subscription, so a submit event can arrive while
        // comments is still null.
        loadFirstPage();

        subscription = RxBus.getInstance().toObservable(CommentSubmitEvent.class).subscribe(new RxBusSubscriber<CommentSubmitEvent>() {
            @Override
            public void onEvent(CommentSubmitEvent event) {

                // An empty nickname marks a new top-level comment, which needs a full reload; a
                // nickname marks a reply, which is appended locally without a request.
                if (event != null && event.isCommitSuccess()) {
                    if (TextUtils.isEmpty(event.getNickName())) {
                        ToastHelper.showCenterToast(CommentDetialActivity.this, getString(R.string.food_commment_sucess));
                        refreshLayout.autoRefresh();
                    } else {
                        ToastHelper.showCenterToast(CommentDetialActivity.this, getString(R.string.food_review_sucess));

                        appendReply(event.getNickName(), event.getRNickName(), event.getUid(), event.getRUid(), event.getCommentId(), event.getComment());

                    }
                }
            }
        });

    }

    /**
     * Builds a reply from the event fields and adds it to the comment at replyTargetIndex, then
     * redraws the list. Example: after a reply tap on row 3, the new reply goes into
     * comments.get(3).getReply(). The index is then set to -1, so a further event without a new
     * reply tap throws on get(-1), and the catch swallows that, just as it swallows a null
     * comments list.
     */
    private void appendReply(String nick_name, String rNick_name, String uid, String rUid, String reply_id, String comment) {
        try {
            FoodViewReply reply = new FoodViewReply();
            reply.setContent(comment);
            reply.setId(reply_id);
            reply.setNickname(nick_name);
            reply.setRnickname(rNick_name);
            reply.setUid(uid);
            reply.setRuid(rUid);
            comments.get(replyTargetIndex).getReply().add(reply);
            commentAdapter.replaceItems(comments);
            replyTargetIndex = -1;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //加载第一页
    private void loadFirstPage() {
        // Resets paging, so a refresh after several load-mores starts again from page 1.
        page = 1;

        params.put("page", page + "");
        params.put("id", foodId);

        ApiSubscriber<ArrayList<FoodViewComment>> subscriber = new ApiSubscriber<ArrayList<FoodViewComment>>(this) {
            @Override
            public void onNext(ArrayList<FoodViewComment> foodViewComments) {
                // An empty first page shows the notice and stops load-more, but leaves the earlier
                // list and adapter contents as they were.
                if (foodViewComments == null || foodViewComments.size() == 0) {
                    noticeView.setVisibility(View.VISIBLE);
                    refreshLayout.finishRefreshWithNoMoreData();
                } else {
                    // The returned list becomes the working list, which later pages, appended
                    // replies and deletions all edit.
                    comments = foodViewComments;
                    commentAdapter.replaceItems(comments);
                    refreshLayout.finishRefresh(true);
                    noticeView.setVisibility(View.GONE);
                }
            }

            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                refreshLayout.finishRefresh(false);
            }
        };

        // The request goes out with signed parameters and is bound to the activity lifecycle, so
        // callbacks stop once the screen is gone.
        MyApp.mainApiClient.getFoodApi().getCommentList(ParamSigner.signParams(params)).compose(ApiTransformer.apiTransformer()).compose(bindToLifecycle()).subscribe(subscriber);
    }

    //加载下一页
    private void loadNextPage() {
        // The page number is advanced before the request and is rolled back when the request
        // fails, so the next attempt asks for the same page again.
        page += 1;

        params.put("page", page + "");
        params.put("id", foodId);

        ApiSubscriber<ArrayList<FoodViewComment>> subscriber = new ApiSubscriber<ArrayList<FoodViewComment>>(this) {
            @Override
            public void onNext(ArrayList<FoodViewComment> foodViewComments) {
                // An empty page ends load-more; page stays advanced, since nothing remains to be
                // fetched.
                if (foodViewComments == null || foodViewComments.size() <= 0) {
                    refreshLayout.finishLoadMoreWithNoMoreData();
                } else {
                    // Later pages go to both the working list and the adapter, keeping the
                    // positions used by row clicks in step with what is shown.
                    comments.addAll(foodViewComments);
                    commentAdapter.addItems(foodViewComments);
                    refreshLayout.finishLoadMore(true);
                }
            }

            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                page -= 1;
                refreshLayout.finishLoadMore(false);
            }
        };

        MyApp.mainApiClient.getFoodApi().getCommentList(ParamSigner.signParams(params)).compose(ApiTransformer.apiTransformer()).compose(bindToLifecycle()).subscribe(subscriber);
    }

    /**
     * Only one row type exists; the layout id itself serves as the view type.
     */
    class CommentAdapter extends BaseRecyclerAdapter<FoodViewComment>{

        @Override
        protected int getItemType(int position, FoodViewComment item) {
            return R.layout.food_topic_comment_item_layout;
        }

        @Override
        protected BaseViewHolder2<FoodViewComment> createViewHolder(View itemView, int viewType) {
            return new CommentViewHolder(itemView);
        }
    }

    class CommentViewHolder extends BaseViewHolder2<FoodViewComment> {
        private CircleImageView headerImage;
        private CircleImageView headerIcon;
        private TextView nameView;
        private TextView infoView;
        private TextView contentView;
        private TextView timeView;
        private TextView replyButton;
        private ImageView likeIcon;
        private TextView likeCountView;
        private TextView likeAnimView;
        private LinearLayout replyLayout;
        private RecyclerView replyRecycler;
        private View dividerView;

        public CommentViewHolder(View itemView) {
            super(itemView);
            headerImage = (CircleImageView) itemView.findViewById(R.id.cimg_header);
            headerIcon = (CircleImageView)itemView.findViewById(R.id.cimg_header_icon);
            nameView = (TextView) itemView.findViewById(R.id.tv_header_name);
            infoView = (TextView) itemView.findViewById(R.id.tv_header_info);
            contentView = (TextView) itemView.findViewById(R.id.detail_text);
            timeView = (TextView)itemView.findViewById(R.id.publish_text);
            replyButton = (TextView)itemView.findViewById(R.id.commen_replay);
            likeIcon = (ImageView)itemView.findViewById(R.id.iv_approval);
            likeCountView = (TextView)itemView.findViewById(R.id.tv_approval_count);
            likeAnimView = (TextView)itemView.findViewById(R.id.animation);
            replyLayout = (LinearLayout)itemView.findViewById(R.id.ll_review_comment);
            replyRecycler = (RecyclerView)itemView.findViewById(R.id.lv_review_comment);
            dividerView = itemView.findViewById(R.id.food_topic_commtent_view);


        }

        @Override
        protected void onBindData(FoodViewComment data, final int position) {
            // The divider is hidden only under the last row of the whole list.
            dividerView.setVisibility(position == comments.size() - 1? View.INVISIBLE : View.VISIBLE);
            MyApp.appHelper.loadUrlAvatar(headerImage, data.getHeadpic());
            if (!TextUtils.isEmpty(data.getAuth_icon())) {
                headerIcon.setVisibility(View.VISIBLE);
                MyApp.appHelper.loadUrl(headerIcon, data.getAuth_icon());
            } else {
                headerIcon.setVisibility(View.GONE);
            }

            String contentOrgin = data.getComment();

            //设置使用表情
            String content = "1".equals(data.getIshot()) ? "[ht] " + contentOrgin : contentOrgin;
            contentView.setText(TextSpanUtils.addHotEmoji(CommentDetialActivity.this, contentView, content));

            // addtime is parsed as seconds and multiplied by 1000 for milliseconds, e.g. "60"
            // becomes 60000; non-numeric text throws NumberFormatException here.
            String time = TimeFormatUtils.formatRelativeTime(Long.parseLong(data.getAddtime()) * 1000);
            timeView.setText(time);
            nameView.setText(data.getNickname());
            // infoView is cleared when the text is empty, so a recycled row does not keep the
            // previous comment's text.
            if (!TextUtils.isEmpty(data.getUnit_duty())) {
                infoView.setText(data.getUnit_duty());
            } else {
                infoView.setText("");
            }

            // A new ReplyAdapter is created on every bind, tied to this row's position. Its layout
            // manager cannot scroll vertically, so the nested list shows all replies inside the
            // row and the outer list does the scrolling.
            if (data.getReply() != null && data.getReply().size() > 0) {
                replyLayout.setVisibility(View.VISIBLE);
                replyRecycler.setVisibility(View.VISIBLE);
                replyAdapter = new ReplyAdapter(position);
                replyRecycler.setLayoutManager(new LinearLayoutManager(CommentDetialActivity.this){
                    @Override
                    public boolean canScrollVertically() {
                        return false;
                    }
                });
                replyRecycler.setAdapter(replyAdapter);

            } else {
                replyLayout.setVisibility(View.GONE);
                replyRecycler.setVisibility(View.GONE);
            }

            // A count of "0" is shown as blank text rather than the digit.
            if ("0".equals(data.zan)) {
                likeCountView.setText("");
            } else {
                likeCountView.setText(data.zan);
            }

            //设置评论点赞状态
            if (Integer.parseInt(data.ps) == 1) {
                likeIcon.setImageResource(R.mipmap.comment_good_selected);
            } else {
                likeIcon.setImageResource(R.mipmap.comment_good);
            }
            likeIcon.setOnClickListener(v-> {
                if (!LoginUtil.isLoggedIn()) {
                    LoginUtil.requireLogin(CommentDetialActivity.this);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                //已点赞时只播放动画
                if ("1".equals(data.ps)) {
                    Animation animation = AnimationUtils.loadAnimation(CommentDetialActivity.this, R.anim.applaud_animation);
                    likeAnimView.setVisibility(View.VISIBLE);
                    likeAnimView.startAnimation(animation);
                    new Handler().postDelayed(this::hideLikeAnimation, 500);
                } else {
                    // Sends action type "9" for this comment id; on success PraiseCallback updates
                    // both this holder's views and the data object.
                    ActionRequest.sendActionWithCallback(CommentDetialActivity.this, data.getId(), "9", new PraiseCallback(this, data));
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });

            replyButton.setOnClickListener(v-> {
                // Stored before the dialog opens so the reply event later handled by appendReply
                // lands under this comment.
                replyTargetIndex = position;
                String uid =  MyApp.userInfo.getUid(); //发布人ID
                String contentHit = getString(R.string.me_reply) + data.getNickname() + ":";
                CommentDialogHelper.Companion.showCommentDialog(CommentDetialActivity.this, contentHit, getWindow().getDecorView(), "0", MyApp.userInfo.getNick_name(),
                        comments.get(position).getNickname(), "1", foodId, uid + "", data.getUid(), data.getId(), "0");
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });

            contentView.setOnClickListener(v->{
                //是否是自己的
                if (data.getUid().equals(MyApp.userInfo.getUid())) {
                    AppNavigator.openShowDialog(CommentDetialActivity.this, data.getId(), "1", "me", data.getComment());
                    deleteCommentIndex = position; //被删除的父评论
                    deleteReplyIndex = -2;  //父评论下被删除的item
                } else {
                    //回复别人，弹出对话框
                    replyTargetIndex = position;
                    String uid =  MyApp.userInfo.getUid(); //发布人ID
                    String contentHit = getString(R.string.me_reply) + data.getNickname() + ":";
                    CommentDialogHelper.Companion.showCommentDialog(CommentDetialActivity.this, contentHit, getWindow().getDecorView(), "0", MyApp.userInfo.getNick_name(),
                            comments.get(position).getNickname(), "1", foodId, uid + "", data.getUid(), data.getId(), "0");


                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });

            // Only other users' comments get the long-press dialog. Returning false leaves the
            // long press unconsumed, so the click handler above can also run when the finger
            // lifts.
            contentView.setOnLongClickListener(v-> {
                if (!data.getUid().equals(MyApp.userInfo.getUid())) {
                    //弹出对话框
                    AppNavigator.openShowDialog(CommentDetialActivity.this, data.getId(), "1", "you", data.getComment());
                }

                return false;
            });

            headerImage.setOnClickListener(v->{
                AppNavigator.openUserPage(data.getUid(), CommentDetialActivity.this);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
        }

        private void hideLikeAnimation() {
            likeAnimView.setVisibility(View.GONE);
        }

        /**
         * Accessors used by PraiseCallback to update this row after a successful like.
         */
        ImageView getLikeIcon() {
            return likeIcon;
        }

        TextView getLikeCountView() {
            return likeCountView;
        }
    }

    /**
     * Lists the replies of one comment, found by its position in the activity's comments list;
     * each call reads that list again rather than keeping a copy.
     */
    class ReplyAdapter extends RecyclerView.Adapter<ReplyAdapter.ReplyViewHolder> {

        /**
         * Index into comments, fixed when the adapter is built; if rows shift, it points at
         * whichever comment now sits at that index.
         */
        int commentIndex;

        class ReplyViewHolder extends RecyclerView.ViewHolder {
            private TextView contentView;

            public ReplyViewHolder(View itemView) {
                super(itemView);
                contentView = (TextView) itemView.findViewById(R.id.tv_review_comment);
            }
        }

        ReplyAdapter(int commentIndex) {
            this.commentIndex = commentIndex;
        }

        @NonNull
        @Override
        public ReplyViewHolder onCreateViewHolder( ViewGroup parent, int viewType) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.dynamic_detail_review_comment_item, parent,false);
            return new ReplyViewHolder(v);
        }

        @Override
        public void onBindViewHolder(@NonNull ReplyViewHolder holder, int position) {
            // This refreshes the shared replies field from the current comment list on every bind.
            // The long-click check below keeps this row's own reply list.
            replies = comments.get(commentIndex).getReply();
            // Captures this row's reply list, because the shared replies field may be replaced by
            // another row's bind before a long press happens.
            final ArrayList<FoodViewReply> rowReplies = replies;
            String nickName = replies.get(position).getNickname();
            String rNickName = replies.get(position).getRnickname();
            String content = replies.get(position).getContent();

            // When replier and recipient have the same nickname, the recipient part is blanked, so
            // the text reads as a plain reply.
            String rNickNameStr = nickName.equals(rNickName) ? "" : replies.get(position).getRnickname();
            SpannableString spString = new SpannableString("");
            SpannableString addSpString = new SpannableString("");

            // Each stage has its own catch: if building the span fails, the row falls back to an
            // empty SpannableString instead of crashing the bind.
            try {
                spString = createReplySpan(nickName, rNickNameStr, content, replies.get(position).getUid(), replies.get(position).getRuid(), comments.get(commentIndex).getId(), replies.get(position).id, commentIndex, position);
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                addSpString = TextSpanUtils.addProducerEmoji(CommentDetialActivity.this, holder.contentView, spString);
            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                // A transparent highlight keeps a tapped span from being tinted while it is
                // pressed.
                holder.contentView.setHighlightColor(Color.TRANSPARENT);
                holder.contentView.setText(addSpString);
                holder.contentView.setMovementMethod(ClickableLinkMovement.getInstance());
                holder.contentView.setOnLongClickListener(v-> {
                    // The position is checked against the captured list, since the list may have
                    // shrunk after a delete by the time the long press fires.
                    if (position < rowReplies.size()) {
                        if (!rowReplies.get(position).getUid().equals(MyApp.userInfo.getUid())) {
                            //弹出对话框
                            AppNavigator.openShowDialog(CommentDetialActivity.this, rowReplies.get(position).id, "2", "you", content);
                        }
                    }

                    return false;
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public int getItemCount() {
            int size;
            // Reports zero when the list is not loaded, the index is past its end, or the comment
            // has no reply list, so a stale adapter never reads out of range.
            if (comments == null || comments.size() == 0 || comments.size() <= commentIndex || comments.get(commentIndex).getReply() == null) {
                size = 0;
            } else {
                size = comments.get(commentIndex).getReply().size();
            }
            return size;
        }
    }

    /**
     * @param nickName   昵称
     * @param rNickName  被回复人的昵称
     * @param content    发布内容
     * @param uid        发送人的id
     * @param ruid       收信息人的id
     * @param cid        根评论id
     * @param rid        回复id
     * @param pos        根评论所在位置
     * @param positio    自己在总回复中的位置
     */
    private SpannableString createReplySpan(final String nickName, final String rNickName, final String content,
                                            final String uid, final String ruid, final String cid, final String rid,
                                            final int pos, final int positio) {
        //发送人与 userUid 相同时追加身份标识
        String stringName = uid.equals(userUid) ? nickName + getString(R.string.comment_identity) : nickName;

        //被回复人与 userUid 相同时追加身份标识，回复自己时不显示
        String stringRName = ruid.equals(userUid) ? (uid.equals(ruid) ? "" : rNickName + getString(R.string.comment_identity)) : (uid.equals(ruid) ? "" : rNickName);

        // Each name span opens the profile of its own user; the content span either opens the
        // user's own entry dialog or starts a reply.
        View.OnClickListener nickNameListener = new View.OnClickListener() {

            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                AppNavigator.openUserPage(uid, CommentDetialActivity.this);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        };

        // 回复人的昵称
        View.OnClickListener reNickNameListener = new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                AppNavigator.openUserPage(ruid, CommentDetialActivity.this);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        };

        // 回复的内容
        View.OnClickListener contentListener = new View.OnClickListener() {

            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {

                //判断是不是自己的评论  如果是自己的评论给出弹窗
                if ((uid).equals(MyApp.userInfo.getUid())) {//单击回复信息 1.是自己的评论 评论人是我 2.自己---》别人
                    // Looks the reply id up again through pos and positio; this selects the same
                    // reply as rid while the list is unchanged.
                    AppNavigator.openShowDialog(CommentDetialActivity.this, comments.get(pos).getReply().get(positio).id, "2", "me", content);
                    deleteCommentIndex = pos;//被删除的父评论
                    // Together with deleteCommentIndex, this lets onActivityResult remove just
                    // this reply once the delete result comes back.
                    deleteReplyIndex = positio;//父评论下被删除的item的位置
                } else {
                    //弹出评论的窗口
                    String myUid = MyApp.userInfo.getUid();
                    String contentHit = getString(R.string.me_reply) + nickName + ":";
                    // A reply to a reply still records the parent comment's position, because
                    // appendReply adds new replies to the parent's flat reply list.
                    replyTargetIndex = pos;
                    // Unlike a top-level reply, this passes the replier's uid, the root comment id
                    // and the reply id, so the new reply is linked to this entry.
                    CommentDialogHelper.Companion.showCommentDialog(CommentDetialActivity.this, contentHit, getWindow().getDecorView(), "0", MyApp.userInfo.getNick_name(),
                            nickName, "1", foodId, myUid + "", uid, cid, rid);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        };

        // stringRName is empty for a self-reply (uid equals ruid), and then replyStr is empty too,
        // so the text reads "name : content". A name whose uid matches userUid carries the
        // identity label.
        String replyStr = TextUtils.isEmpty(stringRName) ? "" : " " + getString(R.string.me_reply);
        final String fullContentStr = stringName + replyStr + stringRName + " : " + content;

        SpannableString sp = new SpannableString(fullContentStr);

        //我在回复的名字
        int myNameStrStart = 0;
        // Worked offsets: with stringName "Ann", a replyStr of length 3 and stringRName "Bob", the
        // name span covers 0–3, the recipient span 6–9, and the content span runs from 9 to the
        // end, so it also covers the " : " separator.
        int myNameStrEnd = stringName.length();
        //给我回复的名字
        int reNameStrNameStart = stringName.length() + replyStr.length();
        int reNameStrNameEnd = stringName.length() + replyStr.length() + stringRName.length();
        //回复内容
        int contentStart = reNameStrNameEnd;
        int contentEnd = fullContentStr.length();
        if (myNameStrStart < 0)
            return sp;
        //回复的名字
        sp.setSpan(new ClickableSpan() {

            @Override
            public void updateDrawState(final TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(Color.parseColor("#ad8748"));//设置链接文字颜色
                ds.setUnderlineText(false); //除去默认的下划线
            }

            @Override
            @SensorsDataInstrumented
            public void onClick(View widget) {
                nickNameListener.onClick(widget);
                SensorsDataAutoTrackHelper.trackViewOnClick(widget);
            }
        }, myNameStrStart, myNameStrEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);


        //给我回复的名字
        if (reNameStrNameStart < 0)
            return sp;
        // The recipient span lies between the reply word and the separator; it has zero length
        // when stringRName is empty.
        sp.setSpan(new ClickableSpan() {

            @Override
            public void updateDrawState(final TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(Color.parseColor("#ad8748"));//设置链接文字颜色
                ds.setUnderlineText(false); //除去默认的下划线
            }

            @Override
            @SensorsDataInstrumented
            public void onClick(View widget) {
                reNickNameListener.onClick(widget);
                SensorsDataAutoTrackHelper.trackViewOnClick(widget);
            }
        }, reNameStrNameStart, reNameStrNameEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);


        //评论
        if (content.length() < 0)
            return sp;
        // The content span uses a different colour from the name spans so it reads as body text,
        // yet it stays clickable.
        sp.setSpan(new ClickableSpan() {

            @Override
            public void updateDrawState(final TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(Color.parseColor("#4a4a4a"));//设置链接文字颜色
                ds.setUnderlineText(false); //除去默认的下划线
            }

            @Override
            @SensorsDataInstrumented
            public void onClick(View widget) {
                contentListener.onClick(widget);
                SensorsDataAutoTrackHelper.trackViewOnClick(widget);
            }
        }, contentStart, contentEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return sp;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is handled here: if a comment popup is showing, it is dismissed and the screen
        // stays open; only otherwise does the activity finish.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            //如果弹窗再点返回键只是让弹窗消失activity还有接着显示
            if (CommentDialogHelper.Companion.isPopupShowing())
                CommentDialogHelper.Companion.dismissPopup();
            else
                finish();
        }
        return false;
    }

    //activity返回
    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK)
            return;
        // Code 1 carries a delete result and removes the recorded item locally; code 200 reloads
        // from the first page.
        switch (requestCode) {
            case 1: {//删除
                if (data != null && "delete".equals(data.getExtras().getString("result"))) {
                    // -2 removes the whole comment at deleteCommentIndex, but only when its reply
                    // list is non-null; otherwise both indices must be valid and only that reply
                    // is removed.
                    if (deleteReplyIndex == -2) {
                        if (comments.get(deleteCommentIndex).getReply() != null)
                            comments.remove(deleteCommentIndex);
                    } else {
                        if (deleteCommentIndex >= 0 && deleteReplyIndex >= 0) {
                            comments.get(deleteCommentIndex).getReply().remove(deleteReplyIndex);
                        }
                    }
                    commentAdapter.replaceItems(comments);
                    // Both indices are cleared so a later delete result without a new selection
                    // changes nothing.
                    deleteReplyIndex = -1;
                    deleteCommentIndex = -1;
                }
            }
            break;
            case 200:
                loadFirstPage();
                break;
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The RxBus subscription is not tied to the lifecycle like the API calls, so it must be
        // released here, or events would keep reaching a finished activity.
        if (subscription != null) {
            subscription.unsubscribe();
        }
    }
}
