/*
 * Feeds a RecyclerView with a timeline of community activity cards, optionally preceded by a
 * discover-friends header row and an event banner row, as chosen by a status string. getItemCount
 * and getItemViewType both read status to decide how many leading rows exist (zero, one or two)
 * and shift list positions by that amount, and onBindViewHolder repeats the same shift when it
 * picks the timeline item for a holder. Each card kind has its own inner ViewHolder that binds one
 * TimelineListBean and routes taps to the shared ItemClickListener. Shared helpers bind comment
 * previews, praise/comment/join areas and picture grids. Praise taps send a network action and, on
 * success, write the new ps and zan values back into the bean, so a later rebind shows the same
 * state.
 */
package cn.com.brirovan.community.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.graphics.drawable.AnimationDrawable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.brirovan.MyApp;
import cn.com.brirovan.R;
import cn.com.brirovan.adapter.HomeCardAdapter;
import cn.com.brirovan.bean.EventActivityBean;
import cn.com.brirovan.community.activity.DiscoverNewFriendActivity;
import cn.com.brirovan.community.bean.CommunityAttentionResponseData;
import cn.com.brirovan.community.bean.ListBean;
import cn.com.brirovan.community.bean.PicUrlListBean;
import cn.com.brirovan.community.bean.UserInfoBeanX;
import cn.com.brirovan.community.itemdecoration.GridSpaceDecoration;
import cn.com.brirovan.community.layoutmanager.CustomGridLayoutManager;
import cn.com.brirovan.customview.BannerEventLayout;
import cn.com.brirovan.exception.HttpcodeException;
import cn.com.brirovan.fucation.cuisine.view.MyRelativeLayout;
import cn.com.brirovan.model.homePageV3P.HomeCardData;
import cn.com.brirovan.model.homePageV3P.UserInfo;
import cn.com.brirovan.util.FlowLayoutManager;
import cn.com.brirovan.util.TextSpanUtils;
import cn.com.brirovan.util.ActionRequest;
import cn.com.brirovan.util.ShareApi;
import cn.com.brirovan.util.TimeFormatUtils;

import com.google.android.material.imageview.ShapeableImageView;

import callback.ItemClickListener;

import java.util.ArrayList;
import java.util.List;

import app.ui.callback.ActionCallback;

/**
 * 社区关注动态列表适配器
 */
public class CommunityAttentionAdapter extends RecyclerView.Adapter {

    /**
     * Used to inflate each row layout, resolve strings, build the nested adapters and decorations,
     * and start DiscoverNewFriendActivity from the header button.
     */
    private Context context;
    /**
     * Held by reference, not copied, so changes the caller makes to this list show up on the next
     * layout pass. Every row after the leading header or banner rows maps to one element. It may
     * be null, in which case only the leading rows are counted.
     */
    private List<CommunityAttentionResponseData.TimelineListBean> timelineList;
    /**
     * Read only by BannerEventViewHolder. The shorter constructor leaves it null, so that
     * constructor suits statuses without a banner row.
     */
    private List<EventActivityBean> events;//活动
    /**
     * Chooses the row layout. "status_more_friend" puts a header at position 0, "status_event"
     * puts a banner at 0, and "status_more_friend_and_event" puts a header at 0 and a banner at 1.
     * Any other value adds no leading rows. It must not be null, because every branch calls
     * status.equals on it. It is also passed to the close-icon callback and to the banner.
     */
    private String status = null;

    //创作
    private final int works = 11;// 作品
    /**
     * View-type codes returned by getItemViewType and matched in onCreateViewHolder. card_type "1"
     * resolves to works (11) or inspiration (10) by action_type, and card types "2" to "7" map to
     * the fixed codes below. All codes must stay distinct from each other and from the header (1)
     * and banner (2) codes. None may be 0, because 0 marks an unknown row that gets an empty view.
     */
    private final int inspiration = 10;// 灵感
    //关注
    private final int follow = 12;// 社区话题
    //社区互动
    private final int likeUser = 103;//喜欢用户
    /**
     * Code for card_type "4", bound by FollowUserViewHolder.
     */
    private final int followUser = 104;//关注用户
    /**
     * Code for card_type "5", bound by VideoViewHolder.
     */
    private final int video = 105;//视频
    /**
     * Code for card_type "6", bound by ContentFoldViewHolder as a five-column grid.
     */
    private final int contentFold = 106;// 堆叠卡片
    /**
     * Code for card_type "7", bound by JoinEventViewHolder.
     */
    private final int join = 107;// 参与卡片

    //头部，发现好友
    private final int headerViewType = 1;
    //活动
    private final int bannerViewType = 2;
    /**
     * Receives the taps from every row: the tapped view plus the bean, the user info or the status
     * string, so the receiver can tell taps apart by the view passed.
     */
    private ItemClickListener callback;

    /**
     * Constructor without event data: events stays null, so a banner row created under this
     * constructor gets a null list.
     */
    public CommunityAttentionAdapter(Context mContext, List<CommunityAttentionResponseData.TimelineListBean> attentionList, String status, ItemClickListener mCallback) {
        context = mContext;
        timelineList = attentionList;
        this.status = status;
        callback = mCallback;
    }

    /**
     * Constructor that also supplies the banner's events. The list is stored by reference and is
     * handed to the banner only on a holder's first bind.
     */
    public CommunityAttentionAdapter(Context mContext, List<CommunityAttentionResponseData.TimelineListBean> attentionList, List<EventActivityBean> mEvents, String status, ItemClickListener mCallback) {
        context = mContext;
        timelineList = attentionList;
        events = mEvents;
        this.status = status;
        callback = mCallback;
    }

    /**
     * Adds the leading rows to the timeline size. For example, with "status_more_friend_and_event"
     * and three timeline items the count is 3 + 2 = 5. A null list still yields the leading rows
     * on their own, so the header and banner appear before any data arrives.
     */
    @Override
    public int getItemCount() {
        if (status.equals("status_more_friend")) {//发现好友
            // One extra row, for the header.
            return timelineList == null ? 1 : timelineList.size() + 1;
        } else if (status.equals("status_event")) {//活动
            // One extra row, for the banner.
            return timelineList == null ? 1 : timelineList.size() + 1;
        } else if (status.equals("status_more_friend_and_event")) {//发现好友和活动
            // Two extra rows, for the header followed by the banner.
            return timelineList == null ? 2 : timelineList.size() + 2;
        }
        // Any other status, including an unrecognised string, has no leading rows, so adapter
        // positions equal list indices.
        return timelineList == null ? 0 : timelineList.size();
    }

    /**
     * Finds the timeline item at the position minus the number of leading rows and maps its
     * card_type string to a view-type code. For example, with "status_more_friend_and_event",
     * position 4 reads timelineList.get(2). A card_type outside "1" to "7" falls through the
     * switch to the final return 0. So does card_type "1" with an action_type other than "1" or
     * "2". card_type must be non-null, since a switch on a null String throws
     * NullPointerException. action_type must also be non-null for card "1".
     */
    @Override
    public int getItemViewType(int position) {
        // Header-only mode: position 0 is the header, and positions from 1 read index position -
        // 1.
        if (status.equals("status_more_friend")) {//发现好友
            if (position == 0) {
                return headerViewType;
            } else {
                // The offset of 1 here must match the one onBindViewHolder uses for this status.
                // Otherwise a holder created for one card type would be bound with a neighbouring
                // item.
                String cardType = timelineList.get(position - 1).getCard_type();
                switch (cardType) {
                    case "1":
                        // action_type "1" gives works, "2" gives inspiration, and anything else
                        // gives 0, so the row becomes an empty placeholder.
                        return timelineList.get(position - 1).getAction_type().equals("1") ? works : (timelineList.get(position - 1).getAction_type().equals("2") ? inspiration : 0);//作品、灵感, 1 作品 2 灵感
                    case "2":
                        return follow;//社区话题
                    case "3":
                        return likeUser;//喜欢
                    case "4":
                        return followUser;//关注
                    case "5":
                        return video;//视频
                    case "6":
                        return contentFold;//堆叠
                    case "7":
                        return join;//参与
                }
            }

        } else if (status.equals("status_more_friend_and_event")) {//发现好友和活动
            // Header plus banner mode: position 0 is the header, position 1 the banner, and
            // timeline rows start at 2.
            if (position == 0) {
                return headerViewType;
            } else if (position == 1) {
                return bannerViewType;
            } else {
                // Two leading rows, so the list index is position - 2. For example, position 2
                // reads element 0.
                String cardType = timelineList.get(position - 2).getCard_type();
                switch (cardType) {
                    case "1":
                        return timelineList.get(position - 2).getAction_type().equals("1") ? works : (timelineList.get(position - 2).getAction_type().equals("2") ? inspiration : 0);//作品、灵感, 1 作品 2 灵感
                    case "2":
                        return follow;//社区话题
                    case "3":
                        return likeUser;//喜欢
                    case "4":
                        return followUser;//关注
                    case "5":
                        return video;//视频
                    case "6":
                        return contentFold;//堆叠
                    case "7":
                        return join;//参与
                }
            }

        } else if (status.equals("status_event")) {//活动
            // In banner-only mode the banner takes position 0 and no header is shown.
            if (position == 0) {
                return bannerViewType;
            } else {
                String cardType = timelineList.get(position - 1).getCard_type();
                switch (cardType) {
                    case "1":
                        return timelineList.get(position - 1).getAction_type().equals("1") ? works : (timelineList.get(position - 1).getAction_type().equals("2") ? inspiration : 0);//作品、灵感, 1 作品 2 灵感
                    case "2":
                        return follow;//社区话题
                    case "3":
                        return likeUser;//喜欢
                    case "4":
                        return followUser;//关注
                    case "5":
                        return video;//视频
                    case "6":
                        return contentFold;//堆叠
                    case "7":
                        return join;//参与
                }
            }

        } else {
            // No leading rows: the list index equals the adapter position.
            String cardType = timelineList.get(position).getCard_type();
            switch (cardType) {
                case "1":
                    return timelineList.get(position).getAction_type().equals("1") ? works : (timelineList.get(position).getAction_type().equals("2") ? inspiration : 0);//作品、灵感, 1 作品 2 灵感
                case "2":
                    return follow;//社区话题
                case "3":
                    return likeUser;//喜欢
                case "4":
                    return followUser;//关注
                case "5":
                    return video;//视频
                case "6":
                    return contentFold;//堆叠
                case "7":
                    return join;//参与
            }
        }
        // Returned for unknown card types and unknown action types. onCreateViewHolder gives 0 an
        // empty placeholder row.
        return 0;
    }

    /**
     * Inflates the layout that belongs to the view type, with viewGroup as the parent for layout
     * params but attachToRoot false, because RecyclerView attaches the view itself. Type 0, and
     * any code not listed, gets a bare View wrapped in an anonymous ViewHolder. No instanceof
     * check in onBindViewHolder matches that holder, so it stays blank.
     */
    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        // Each branch pairs one layout resource with the holder class whose constructor looks up
        // that layout's view ids. A mismatched pair would leave the holder's fields null.
        if (viewType == inspiration) {//灵感
            View view = LayoutInflater.from(context).inflate(R.layout.item_community_rlv_layout_inspiration, viewGroup, false);
            viewHolder = new InspirationViewHolder(view);
        } else if (viewType == works) {//作品
            View view = LayoutInflater.from(context).inflate(R.layout.item_community_rlv_layout_works, viewGroup, false);
            viewHolder = new WorksViewHolder(view);
        } else if (viewType == follow) {//关注
            View view = LayoutInflater.from(context).inflate(R.layout.item_community_rlv_layout_theme_update, viewGroup, false);
            viewHolder = new ThemeUpdateViewHolder(view);
        } else if (viewType == headerViewType) {//头部，发现好友
            // The header row; its texts and listeners are set in onBindViewHolder, not in its
            // constructor.
            View view = LayoutInflater.from(context).inflate(R.layout.item_attention_rlv_not_normal, viewGroup, false);
            viewHolder = new NotNormalStatusViewHolder(view);
        } else if (viewType == likeUser) {//喜欢
            View view = LayoutInflater.from(context).inflate(R.layout.item_community_rlv_layout_like_user, viewGroup, false);
            viewHolder = new LikeUserViewHolder(view);
        } else if (viewType == followUser) {//关注
            View view = LayoutInflater.from(context).inflate(R.layout.item_community_rlv_layout_follow_user, viewGroup, false);
            viewHolder = new FollowUserViewHolder(view);
        } else if (viewType == video) {//视频
            View view = LayoutInflater.from(context).inflate(R.layout.item_community_rlv_layout_video, viewGroup, false);
            viewHolder = new VideoViewHolder(view);
        } else if (viewType == contentFold) {//堆叠
            View view = LayoutInflater.from(context).inflate(R.layout.item_community_rlv_layout_content_fold, viewGroup, false);
            viewHolder = new ContentFoldViewHolder(view);
        } else if (viewType == join) {//参与
            View view = LayoutInflater.from(context).inflate(R.layout.item_community_rlv_layout_join_event, viewGroup, false);
            viewHolder = new JoinEventViewHolder(view);
        } else if (viewType == bannerViewType) {//活动
            // The banner row inflates a fragment-style layout that contains the BannerEventLayout
            // looked up by its holder.
            View view = LayoutInflater.from(context).inflate(R.layout.fragment_community_attention_event, viewGroup, false);
            viewHolder = new BannerEventViewHolder(view);
        } else {//未知类型，空行
            // An anonymous subclass is needed because RecyclerView.ViewHolder is abstract. The
            // plain View has no content, so unknown card types take up no visible space.
            viewHolder = new RecyclerView.ViewHolder(new View(context)) {
            };
        }
        return viewHolder;
    }

    /**
     * Dispatches by holder class rather than by view type. Each timeline holder recomputes the
     * list index with the same status-based offset as getItemViewType. The checks are independent
     * ifs, but only one can match, because the holder classes are unrelated. The header and banner
     * holders take no timeline item.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof InspirationViewHolder) {//灵感
            // The status-to-offset chain here repeats the one in getItemViewType and getItemCount.
            // A new status value has to be added to all three so that counts, types and bound
            // items stay aligned.
            if (status.equals("status_more_friend")) {//发现好友
                ((InspirationViewHolder) holder).bindData(timelineList.get(position - 1));
            } else if (status.equals("status_event")) {//活动
                ((InspirationViewHolder) holder).bindData(timelineList.get(position - 1));
            } else if (status.equals("status_more_friend_and_event")) {//发现好友和活动
                ((InspirationViewHolder) holder).bindData(timelineList.get(position - 2));
            } else {
                ((InspirationViewHolder) holder).bindData(timelineList.get(position));
            }
        }
        if (holder instanceof WorksViewHolder) {//作品
            if (status.equals("status_more_friend")) {//发现好友
                ((WorksViewHolder) holder).bindData(timelineList.get(position - 1));
            } else if (status.equals("status_event")) {//活动
                ((WorksViewHolder) holder).bindData(timelineList.get(position - 1));
            } else if (status.equals("status_more_friend_and_event")) {//发现好友和活动
                ((WorksViewHolder) holder).bindData(timelineList.get(position - 2));
            } else {
                ((WorksViewHolder) holder).bindData(timelineList.get(position));
            }
        }
        if (holder instanceof ThemeUpdateViewHolder) {//关注
            if (status.equals("status_more_friend")) {//发现好友
                ((ThemeUpdateViewHolder) holder).bindData(timelineList.get(position - 1));
            } else if (status.equals("status_event")) {//活动
                ((ThemeUpdateViewHolder) holder).bindData(timelineList.get(position - 1));
            } else if (status.equals("status_more_friend_and_event")) {//发现好友和活动
                ((ThemeUpdateViewHolder) holder).bindData(timelineList.get(position - 2));
            } else {
                ((ThemeUpdateViewHolder) holder).bindData(timelineList.get(position));
            }
        }
        if (holder instanceof LikeUserViewHolder) {//喜欢
            if (status.equals("status_more_friend")) {//发现好友
                ((LikeUserViewHolder) holder).bindData(timelineList.get(position - 1));
            } else if (status.equals("status_event")) {//活动
                ((LikeUserViewHolder) holder).bindData(timelineList.get(position - 1));
            } else if (status.equals("status_more_friend_and_event")) {//发现好友和活动
                ((LikeUserViewHolder) holder).bindData(timelineList.get(position - 2));
            } else {
                ((LikeUserViewHolder) holder).bindData(timelineList.get(position));
            }
        }
        if (holder instanceof FollowUserViewHolder) {//关注
            if (status.equals("status_more_friend")) {//发现好友
                ((FollowUserViewHolder) holder).bindData(timelineList.get(position - 1));
            } else if (status.equals("status_event")) {//活动
                ((FollowUserViewHolder) holder).bindData(timelineList.get(position - 1));
            } else if (status.equals("status_more_friend_and_event")) {//发现好友和活动
                ((FollowUserViewHolder) holder).bindData(timelineList.get(position - 2));
            } else {
                ((FollowUserViewHolder) holder).bindData(timelineList.get(position));
            }
        }
        if (holder instanceof VideoViewHolder) {//视频
            if (status.equals("status_more_friend")) {//发现好友
                ((VideoViewHolder) holder).bindData(timelineList.get(position - 1));
            } else if (status.equals("status_event")) {//活动
                ((VideoViewHolder) holder).bindData(timelineList.get(position - 1));
            } else if (status.equals("status_more_friend_and_event")) {//发现好友和活动
                ((VideoViewHolder) holder).bindData(timelineList.get(position - 2));
            } else {
                ((VideoViewHolder) holder).bindData(timelineList.get(position));
            }
        }
        if (holder instanceof ContentFoldViewHolder) {//堆叠
            if (status.equals("status_more_friend")) {//发现好友
                ((ContentFoldViewHolder) holder).bindData(timelineList.get(position - 1));
            } else if (status.equals("status_event")) {//活动
                ((ContentFoldViewHolder) holder).bindData(timelineList.get(position - 1));
            } else if (status.equals("status_more_friend_and_event")) {//发现好友和活动
                ((ContentFoldViewHolder) holder).bindData(timelineList.get(position - 2));
            } else {
                ((ContentFoldViewHolder) holder).bindData(timelineList.get(position));
            }
        }
        if (holder instanceof JoinEventViewHolder) {//参与
            if (status.equals("status_more_friend")) {//发现好友
                ((JoinEventViewHolder) holder).bindData(timelineList.get(position - 1));
            } else if (status.equals("status_event")) {//活动
                ((JoinEventViewHolder) holder).bindData(timelineList.get(position - 1));
            } else if (status.equals("status_more_friend_and_event")) {//发现好友和活动
                ((JoinEventViewHolder) holder).bindData(timelineList.get(position - 2));
            } else {
                ((JoinEventViewHolder) holder).bindData(timelineList.get(position));
            }
        }
        // Header row: the three texts are reset on every bind, and the close icon is made visible
        // again on each bind.
        if (holder instanceof NotNormalStatusViewHolder) {//发现好友
            ((NotNormalStatusViewHolder) holder).desc1.setText(context.getString(R.string.string_community_discover));
            ((NotNormalStatusViewHolder) holder).desc2.setText(context.getString(R.string.string_community_discover_friend_in_the_same_camp));
            ((NotNormalStatusViewHolder) holder).statusButton.setText(context.getString(R.string.string_community_discover_more));

            //关闭发现更多好友
            ((NotNormalStatusViewHolder) holder).closeIcon.setVisibility(View.VISIBLE);
            ((NotNormalStatusViewHolder) holder).closeIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reports the close tap with the current status string, so the receiver sees
                    // which layout mode was showing when the header was dismissed.
                    callback.onItemClick(((NotNormalStatusViewHolder) holder).closeIcon, status);
                }
            });

            //发现更多好友
            ((NotNormalStatusViewHolder) holder).statusButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Opens DiscoverNewFriendActivity directly with the adapter's context. This
                    // button does not go through the callback.
                    Intent intent = new Intent(context, DiscoverNewFriendActivity.class);
                    context.startActivity(intent);
                }
            });
        }
        // The banner receives the adapter's events field, which is null under the shorter
        // constructor. BannerEventViewHolder applies it only on the holder's first bind.
        if (holder instanceof BannerEventViewHolder) {
            ((BannerEventViewHolder) holder).bindEvents(events);
        }
    }

    /**
     * 灵感
     */
    class InspirationViewHolder extends RecyclerView.ViewHolder {
        /**
         * Receives the whole user_infos list through setData on each bind that has a non-null
         * list.
         */
        private MyRelativeLayout topHeader;
        private TextView publishUserName;//发布人
        private ImageView contentTypeIcon;//发布内容类型icon
        private TextView publishActionName;//发布动作
        private LinearLayout praiseArea;
        private LinearLayout commentArea;
        private ImageView praiseIcon;
        private TextView praiseCount;
        private ImageView commentIcon;
        private TextView commentCount;
        private TextView publishTime;//发布时间
        /**
         * Picture grid filled by bindPicGrid. Its column count is chosen per bind from the number
         * of pictures.
         */
        private RecyclerView publishPicList;//发布内容图片集合
        private TextView publishContent;//发布内容
        /**
         * Label strip laid out by the holder's FlowLayoutManager.
         */
        private RecyclerView labelList;//标签
        private ConstraintLayout commentConstraint;//评论区域
        private LinearLayout comment1Layout;//评论区域
        private TextView comment1Publisher;//评论者
        private LinearLayout comment2Layout;//评论区域
        private TextView comment2Publisher;//评论者
        private TextView whatSaySomething;//说点什么
        private RelativeLayout outerMost;
        /**
         * Rebuilt on every bind from the bean's label list and trial entry.
         */
        private LabelAdapter labelAdapter;
        /**
         * One instance per holder, passed to labelList on every bind.
         */
        private FlowLayoutManager flowLayoutManager = new FlowLayoutManager();

        /**
         * Looks up the views once per holder. The spacing decoration is added here rather than in
         * bindData, because each addItemDecoration call adds another decoration, so adding one per
         * bind would keep widening the gaps between pictures.
         */
        public InspirationViewHolder(@NonNull View itemView) {
            super(itemView);
            topHeader = itemView.findViewById(R.id.myrl_top_header);
            publishUserName = itemView.findViewById(R.id.tv_publish_user_name);
            contentTypeIcon = itemView.findViewById(R.id.iv_publish_content_type);
            publishActionName = itemView.findViewById(R.id.tv_publish_action_name);
            praiseArea = itemView.findViewById(R.id.ll_praise_area);
            commentArea = itemView.findViewById(R.id.ll_comment_area);
            praiseIcon = itemView.findViewById(R.id.iv_attention_praise_icon);
            praiseCount = itemView.findViewById(R.id.tv_attention_praise_count);
            commentIcon = itemView.findViewById(R.id.iv_attention_comment_icon);
            commentCount = itemView.findViewById(R.id.tv_attention_comment_count);
            publishTime = itemView.findViewById(R.id.tv_publish_time);
            labelList = itemView.findViewById(R.id.rlv_label);
            comment1Layout = itemView.findViewById(R.id.ll_comment1);
            comment1Publisher = itemView.findViewById(R.id.tv_comment1_pulisher);
            comment2Layout = itemView.findViewById(R.id.ll_comment2);
            comment2Publisher = itemView.findViewById(R.id.tv_comment2_pulisher);
            whatSaySomething = itemView.findViewById(R.id.tv_what_say_something);
            publishContent = itemView.findViewById(R.id.tv_publish_content);
            publishPicList = itemView.findViewById(R.id.rlv_publish_content_pic);
            commentConstraint = itemView.findViewById(R.id.constlayout_comment_area);
            outerMost = itemView.findViewById(R.id.rl_outer_most);

            //照片间距
            publishPicList.addItemDecoration(new GridSpaceDecoration.Builder(context)
                    .setHorizontalSpace(12.0F).setVerticalSpace(12.0F)
                    .build());
        }

        /**
         * Fills an inspiration card. work_type, ps and publishtime must be non-null, because they
         * reach equals or Long.parseLong directly. user_info must be non-null, because bindPicGrid
         * reads it. Unlike the works, like, follow, video, fold and join cards, this one formats
         * publishtime rather than time.
         */
        public void bindData(CommunityAttentionResponseData.TimelineListBean timelineListBean) {
            // user_infos drives the name line. One user shows that user's nick name, more than
            // five users show the count through person_num (six users give person_num with 6), and
            // two to five users hide the name. A null list skips the whole block, so a recycled
            // holder keeps the header and name from its previous bind.
            if (timelineListBean.getUser_infos() != null) {
                topHeader.setData(timelineListBean.getUser_infos());
                // The single-user case reads index 0, which exists because the size was just
                // checked.
                if (timelineListBean.getUser_infos().size() == 1) {
                    publishUserName.setVisibility(View.VISIBLE);
                    publishUserName.setText(timelineListBean.getUser_infos().get(0).getNick_name());
                } else if (timelineListBean.getUser_infos().size() > 5) {
                    publishUserName.setVisibility(View.VISIBLE);
                    publishUserName.setText(context.getString(R.string.person_num, timelineListBean.getUser_infos().size()));
                } else {
                    publishUserName.setVisibility(View.GONE);
                }
            }

            //标签集合
            List labels = new ArrayList<>();
            // A raw list holds the label entries followed by the trial entry, whatever their
            // types, and LabelAdapter receives both. The trial entry goes last, so it follows the
            // labels in the strip.
            if (timelineListBean.getLabel() != null) {
                labels.addAll(timelineListBean.getLabel());
            }
            // A null trial adds nothing, so a card with neither labels nor trial passes an empty
            // list to the adapter.
            if (timelineListBean.getTrial() != null) {
                labels.add(timelineListBean.getTrial());
            }
            // Unlike the works card, this card keeps the label strip visible even when the list is
            // empty.
            labelAdapter = new LabelAdapter(labels, timelineListBean, context, callback);
            labelList.setLayoutManager(flowLayoutManager);
            labelList.setAdapter(labelAdapter);

            //点击事件
            topHeader.setOnClickListener(new View.OnClickListener() {//头部
                @Override
                public void onClick(View v) {
                    // In this card and the works card, header and name taps send getUser_info(),
                    // the single user object, rather than the bean. The other card kinds send the
                    // whole bean.
                    callback.onItemClick(topHeader, timelineListBean.getUser_info());
                }
            });
            publishUserName.setOnClickListener(new View.OnClickListener() {//用户名称
                @Override
                public void onClick(View v) {
                    callback.onItemClick(publishUserName, timelineListBean.getUser_info());
                }
            });
            praiseArea.setOnClickListener(new View.OnClickListener() {//点赞
                @Override
                public void onClick(View v) {
                    // praise works on this bean and these two views directly, so the new state
                    // shows without a rebind.
                    praise(timelineListBean, praiseIcon, praiseCount);
                }
            });
            commentArea.setOnClickListener(new View.OnClickListener() {//评论
                @Override
                public void onClick(View v) {
                    // The comment icon, the "say something" prompt, the outer layout, the comment
                    // block and the text all send the same bean. The receiver can tell them apart
                    // only by the view argument.
                    callback.onItemClick(commentArea, timelineListBean);
                }
            });
            whatSaySomething.setOnClickListener(new View.OnClickListener() {//说点什么
                @Override
                public void onClick(View v) {
                    callback.onItemClick(whatSaySomething, timelineListBean);
                }
            });
            outerMost.setOnClickListener(new View.OnClickListener() {//外层
                @Override
                public void onClick(View v) {
                    callback.onItemClick(outerMost, timelineListBean);
                }
            });
            commentConstraint.setOnClickListener(new View.OnClickListener() {//评论区域，也是外层
                @Override
                public void onClick(View v) {
                    callback.onItemClick(commentConstraint, timelineListBean);
                }
            });

            //发布内容类型 1是创作 2是灵感
            String type = timelineListBean.getWork_type();
            // type.equals throws NullPointerException if work_type is null. Values other than "1"
            // or "2" set nothing, so this recycled view keeps its previous action text and icon.
            if (type.equals("1")) {//创作
                publishActionName.setText(context.getString(R.string.string_community_published_works));
                contentTypeIcon.setImageResource(R.mipmap.icon_attention_work_type);
            } else if (type.equals("2")) {//灵感
                contentTypeIcon.setImageResource(R.mipmap.icon_attention_inspiration_type);
                publishActionName.setText(context.getString(R.string.string_community_published_inspiration));
            }
            //点赞
            praiseIcon.setImageResource(timelineListBean.getPs().equals("1") ? R.mipmap.icon_praise_selected : R.mipmap.icon_praise_unselected);//赞
            // ps must be non-null here. The count is shown as given, and praise() later replaces
            // it with the incremented value.
            praiseCount.setText("" + timelineListBean.getZan());//赞的数量
            //评论
            commentIcon.setImageResource(R.mipmap.icon_comment_unselected);
            // Appending "" makes the argument a String whatever the getter returns, so setText
            // takes the CharSequence overload rather than the int resource-id overload.
            commentCount.setText(timelineListBean.getComment_sum() + "");
            //发布时间
            String currentTime = Long.parseLong(timelineListBean.getPublishtime()) * 1000 + "";
            String time = TimeFormatUtils.formatRelativeTime(Long.parseLong(currentTime));
            publishTime.setText(time);
            //发布内容
            String contentString = timelineListBean.getFood_name() + "。" + timelineListBean.getContent();
            // Food name and content are joined with "。" and the joined text goes through
            // TextSpanUtils.colorHashtags before display.
            if (!TextUtils.isEmpty(contentString)) {
                publishContent.setText(TextSpanUtils.colorHashtags(contentString));
            } else {
                publishContent.setText("");
            }
            publishContent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {// 评论
                    // Tapping the text goes to the same callback as the comment area, with the
                    // text view as the source.
                    callback.onItemClick(publishContent, timelineListBean);
                }
            });
            //是否可以点赞评论区域显示、隐藏
            bindComments(commentConstraint, timelineListBean, comment1Layout, comment2Layout, comment1Publisher, comment2Publisher);

            //发布内容图片区域
            bindPicGrid(timelineListBean, publishPicList);
        }
    }

    /**
     * 作品
     */
    class WorksViewHolder extends RecyclerView.ViewHolder {
        private MyRelativeLayout topHeader;
        private TextView publishUserName;//发布人
        private ImageView contentTypeIcon;//发布内容类型icon
        private TextView publishActionName;//发布动作
        private LinearLayout praiseArea;
        private LinearLayout commentArea;
        private ImageView praiseIcon;
        private TextView praiseCount;
        private ImageView commentIcon;
        private TextView commentCount;
        private LinearLayout publishContentLayout;
        /**
         * Shown only when completion is exactly the string "100". Any other value, or none, hides
         * it.
         */
        private ImageView completeIcon;//百分之百
        private TextView publishTime;//发布时间
        private TextView contentTitle;//发布内容
        private TextView contentDesc;//发布内容
        private RecyclerView publishPicList;//发布内容图片集合
        private RecyclerView labelList;//标签
        private ConstraintLayout commentConstraint;//评论区域
        private LinearLayout comment1Layout;//评论区域
        private TextView comment1Publisher;//评论者
        private LinearLayout comment2Layout;//评论区域
        private TextView comment2Publisher;//评论者

        private TextView whatSaySomething;//说点什么
        private RelativeLayout outerMost;
        private LabelAdapter labelAdapter;
        /**
         * One layout manager per holder, reused for the label strip whenever it has labels.
         */
        private FlowLayoutManager flowLayoutManager = new FlowLayoutManager();

        /**
         * Same lookups as the inspiration card, plus the title, description, content block and
         * completion icon. The picture spacing decoration is added once here, for the same reason
         * as in the inspiration card.
         */
        public WorksViewHolder(@NonNull View itemView) {
            super(itemView);
            topHeader = itemView.findViewById(R.id.myrl_top_header);
            publishUserName = itemView.findViewById(R.id.tv_publish_user_name);
            contentTypeIcon = itemView.findViewById(R.id.iv_publish_content_type);
            publishActionName = itemView.findViewById(R.id.tv_publish_action_name);
            praiseArea = itemView.findViewById(R.id.ll_praise_area);
            commentArea = itemView.findViewById(R.id.ll_comment_area);
            praiseIcon = itemView.findViewById(R.id.iv_attention_praise_icon);
            praiseCount = itemView.findViewById(R.id.tv_attention_praise_count);
            commentIcon = itemView.findViewById(R.id.iv_attention_comment_icon);
            commentCount = itemView.findViewById(R.id.tv_attention_comment_count);
            publishTime = itemView.findViewById(R.id.tv_publish_time);
            labelList = itemView.findViewById(R.id.rlv_label);
            comment1Layout = itemView.findViewById(R.id.ll_comment1);
            comment1Publisher = itemView.findViewById(R.id.tv_comment1_pulisher);
            comment2Layout = itemView.findViewById(R.id.ll_comment2);
            comment2Publisher = itemView.findViewById(R.id.tv_comment2_pulisher);
            whatSaySomething = itemView.findViewById(R.id.tv_what_say_something);
            commentConstraint = itemView.findViewById(R.id.constlayout_comment_area);
            publishContentLayout = itemView.findViewById(R.id.ll_publish_content);
            contentTitle = itemView.findViewById(R.id.tv_publish_content_title);
            contentDesc = itemView.findViewById(R.id.tv_publish_content_desc);
            publishPicList = itemView.findViewById(R.id.rlv_publish_content_pic);
            completeIcon = itemView.findViewById(R.id.iv_icon_complete);
            outerMost = itemView.findViewById(R.id.rl_outer_most);

            //照片间距
            publishPicList.addItemDecoration(new GridSpaceDecoration.Builder(context)
                    .setHorizontalSpace(12.0F).setVerticalSpace(12.0F)
                    .build());
        }

        /**
         * Fills a works card. Compared with the inspiration card, it reads time instead of
         * publishtime, hides empty labels and an empty description, shows the completion icon, and
         * gives the comment icon area the same visibility as the comment block. ps and time must
         * be non-null.
         */
        public void bindData(CommunityAttentionResponseData.TimelineListBean timelineListBean) {
            // Same name-line rule as the inspiration card: one user gives the nick name, more than
            // five give the count, and two to five hide the name.
            if (timelineListBean.getUser_infos() != null) {
                topHeader.setData(timelineListBean.getUser_infos());
                if (timelineListBean.getUser_infos().size() == 1) {
                    publishUserName.setVisibility(View.VISIBLE);
                    publishUserName.setText(timelineListBean.getUser_infos().get(0).getNick_name());
                } else if (timelineListBean.getUser_infos().size() > 5) {
                    publishUserName.setVisibility(View.VISIBLE);
                    publishUserName.setText(context.getString(R.string.person_num, timelineListBean.getUser_infos().size()));
                } else {
                    publishUserName.setVisibility(View.GONE);
                }
            }
            //点击事件
            topHeader.setOnClickListener(new View.OnClickListener() {//头部
                @Override
                public void onClick(View v) {
                    // Header and name taps carry the single user_info object.
                    callback.onItemClick(topHeader, timelineListBean.getUser_info());
                }
            });

            publishUserName.setOnClickListener(new View.OnClickListener() {//用户名称
                @Override
                public void onClick(View v) {
                    callback.onItemClick(publishUserName, timelineListBean.getUser_info());
                }
            });
            praiseArea.setOnClickListener(new View.OnClickListener() {//点赞
                @Override
                public void onClick(View v) {
                    praise(timelineListBean, praiseIcon, praiseCount);
                }
            });
            commentArea.setOnClickListener(new View.OnClickListener() {//评论
                @Override
                public void onClick(View v) {
                    callback.onItemClick(commentArea, timelineListBean);
                }
            });
            whatSaySomething.setOnClickListener(new View.OnClickListener() {//说点什么
                @Override
                public void onClick(View v) {
                    callback.onItemClick(whatSaySomething, timelineListBean);
                }
            });
            // The content block, title and description each report separately, each with the same
            // bean.
            publishContentLayout.setOnClickListener(new View.OnClickListener() {//发布内容
                @Override
                public void onClick(View v) {
                    callback.onItemClick(publishContentLayout, timelineListBean);
                }
            });
            outerMost.setOnClickListener(new View.OnClickListener() {//外层
                @Override
                public void onClick(View v) {
                    callback.onItemClick(outerMost, timelineListBean);
                }
            });
            contentTitle.setOnClickListener(new View.OnClickListener() {//标题
                @Override
                public void onClick(View v) {
                    callback.onItemClick(contentTitle, timelineListBean);
                }
            });
            contentDesc.setOnClickListener(new View.OnClickListener() {//描述
                @Override
                public void onClick(View v) {
                    callback.onItemClick(contentDesc, timelineListBean);
                }
            });
            commentConstraint.setOnClickListener(new View.OnClickListener() {//评论区域、外层
                @Override
                public void onClick(View v) {
                    callback.onItemClick(commentConstraint, timelineListBean);
                }
            });
            //发布内容类型 1是创作 2是灵感
            String type = timelineListBean.getWork_type();
            // The constant-first equals tolerates a null work_type. A null or unrecognised type
            // then leaves the previous text and icon in place.
            if ("1".equals(type)) {//创作
                publishActionName.setText(context.getString(R.string.string_community_published_works));
                contentTypeIcon.setImageResource(R.mipmap.icon_attention_work_type);
            } else if ("2".equals(type)) {//灵感
                contentTypeIcon.setImageResource(R.mipmap.icon_attention_inspiration_type);
                publishActionName.setText(context.getString(R.string.string_community_published_inspiration));
            }
            //100%icon
            if (!TextUtils.isEmpty(timelineListBean.getCompletion()) && "100".equals(timelineListBean.getCompletion())) {
                // Resetting to GONE in the else branch matters for recycled holders that last
                // showed a completed work.
                completeIcon.setVisibility(View.VISIBLE);
            } else {
                completeIcon.setVisibility(View.GONE);
            }
            //标签集合
            List labels = new ArrayList<>();
            if (timelineListBean.getLabel() != null) {
                labels.addAll(timelineListBean.getLabel());
            }
            if (timelineListBean.getTrial() != null) {
                labels.add(timelineListBean.getTrial());
            }
            // When both label and trial are absent, the list is hidden and no new adapter is
            // built, so the strip stays empty and invisible.
            if (labels.size() == 0) {//如果没有标签则隐藏
                labelList.setVisibility(View.GONE);
            } else {
                labelList.setVisibility(View.VISIBLE);
                labelAdapter = new LabelAdapter(labels, timelineListBean, context, callback);
                labelList.setLayoutManager(flowLayoutManager);
                labelList.setAdapter(labelAdapter);
            }
            //点赞
            praiseIcon.setImageResource(timelineListBean.getPs().equals("1") ? R.mipmap.icon_praise_selected : R.mipmap.icon_praise_unselected);//赞
            praiseCount.setText("" + timelineListBean.getZan());//赞的数量
            //评论
            commentIcon.setImageResource(R.mipmap.icon_comment_unselected);
            commentCount.setText(timelineListBean.getComment_sum() + "");
            //发布时间
            String currentTime = Long.parseLong(timelineListBean.getTime()) * 1000 + "";
            String time = TimeFormatUtils.formatRelativeTime(Long.parseLong(currentTime));
            publishTime.setText(time);
            //发布内容标题
            contentTitle.setText(TextUtils.isEmpty(timelineListBean.getFood_name()) ? "" : timelineListBean.getFood_name());

            //是否可以点赞评论区域显示、隐藏
            bindComments(commentConstraint, timelineListBean, comment1Layout, comment2Layout, comment1Publisher, comment2Publisher);
            // the comment icon and its count show with the comment block
            commentArea.setVisibility(commentConstraint.getVisibility());

            //发布内容描述
            if (!TextUtils.isEmpty(timelineListBean.getContent())) {
                // Hashtag formatting runs only on non-empty content; the empty case sets blank
                // text and the view is then hidden.
                contentDesc.setText(TextSpanUtils.colorHashtags(timelineListBean.getContent()));
            } else {
                contentDesc.setText("");
            }
            // an empty TextView still takes a line: a work without a description shows none
            contentDesc.setVisibility(TextUtils.isEmpty(timelineListBean.getContent()) ? View.GONE : View.VISIBLE);
            //发布内容图片区域
            bindPicGrid(timelineListBean, publishPicList);
        }
    }

    /**
     * 发布主题
     */
    class ThemeUpdateViewHolder extends RecyclerView.ViewHolder {
        /**
         * Header area whose tap sends the whole topic bean.
         */
        private RelativeLayout topLayout;//头部
        private TextView titleText;//头部主题
        /**
         * Horizontal strip of topic cards, rebuilt on every bind.
         */
        private RecyclerView themeList;//横向主题卡片
        /**
         * Replaced on every bind with a new HomeCardAdapter holding the converted cards.
         */
        private HomeCardAdapter themeAdapter;

        /**
         * Only three views are looked up. This card has no user header, praise or comment areas.
         */
        public ThemeUpdateViewHolder(@NonNull View itemView) {
            super(itemView);
            topLayout = itemView.findViewById(R.id.rl_top);
            titleText = itemView.findViewById(R.id.tv_attention_theme_update);
            themeList = itemView.findViewById(R.id.rlv_theme_update);
        }

        /**
         * Shows a topic title and a horizontal strip of cards. Each ListBean is copied into a
         * HomeCardData with a new UserInfo, and the list goes to HomeCardAdapter with "topic",
         * "home" and the subject, or an empty string when the subject is missing. A new
         * LinearLayoutManager and a new adapter are set on each bind.
         */
        public void bindData(CommunityAttentionResponseData.TimelineListBean attentionThemeUpdate) {
            //点击事件
            topLayout.setOnClickListener(new View.OnClickListener() {//头部
                @Override
                public void onClick(View v) {
                    callback.onItemClick(topLayout, attentionThemeUpdate);
                }
            });
            // The title is wrapped as " # title " before it goes to highlightCommunityTheme.
            titleText.setText(TextSpanUtils.highlightCommunityTheme(String.format(" # %s ", attentionThemeUpdate.getTitle())));

            // Created per bind, because a layout manager can belong to only one RecyclerView at a
            // time, and each bind sets a fresh one.
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false);
            List<ListBean> listBeans = attentionThemeUpdate.getList();
            List<HomeCardData> list = new ArrayList<>();
            // A null list leaves the strip empty. Null elements inside the list are skipped.
            if (listBeans != null) {
                for (int i = 0; i < listBeans.size(); i++) {
                    ListBean listBean = listBeans.get(i);
                    // Only non-null entries are converted, so the strip can hold fewer cards than
                    // the list has elements.
                    if (listBean != null) {
                        HomeCardData homeCardData = new HomeCardData();
                        homeCardData.setCard_type(listBean.getCard_type());
                        homeCardData.setContent(listBean.getContent());
                        homeCardData.setDes(listBean.getDes());
                        homeCardData.setIcon(listBean.getIcon());
                        homeCardData.setId(listBean.getId());
                        homeCardData.setPic(listBean.getPic());
                        homeCardData.setPraise_type(listBean.getPraise_type());
                        homeCardData.setPs(listBean.getPs());
                        homeCardData.setSkuid(listBean.getSkuid());
                        homeCardData.setTitle(listBean.getTitle());
                        homeCardData.setType_name(listBean.getType_name());
                        homeCardData.setZan(listBean.getZan());
                        UserInfo userInfo = new UserInfo();
                        // Each entry's user_info must be non-null, because getUid is called on it
                        // without a check.
                        UserInfoBeanX userInfoBeanX = listBean.getUser_info();
                        // uid is parsed to an int, and a non-numeric uid throws
                        // NumberFormatException. Empty fields are not copied, so UserInfo keeps
                        // its default value for them.
                        if (!TextUtils.isEmpty(userInfoBeanX.getUid())) {
                            userInfo.setUid(Integer.parseInt(userInfoBeanX.getUid()));
                        }
                        if (!TextUtils.isEmpty(userInfoBeanX.getAuth_icon())) {
                            userInfo.setAuth_icon(userInfoBeanX.getAuth_icon());
                        }
                        if (!TextUtils.isEmpty(userInfoBeanX.getHead_pic())) {
                            userInfo.setHead_pic(userInfoBeanX.getHead_pic());
                        }
                        if (!TextUtils.isEmpty(userInfoBeanX.getDuty())) {
                            userInfo.setDuty(userInfoBeanX.getDuty());
                        }
                        if (!TextUtils.isEmpty(userInfoBeanX.getNick_name())) {
                            userInfo.setNick_name(userInfoBeanX.getNick_name());
                        }
                        if (!TextUtils.isEmpty(userInfoBeanX.getUnit())) {
                            userInfo.setUnit(userInfoBeanX.getUnit());
                        }
                        // Every converted card gets its own UserInfo, even when all source fields
                        // were empty.
                        homeCardData.setUser_info(userInfo);
                        list.add(homeCardData);
                    }


                }
            }
            // HomeCardAdapter takes a List<HomeCardData>, so the loop above converts the community
            // beans into that card type before building it.
            themeAdapter = new HomeCardAdapter(context, list, "topic", "home", TextUtils.isEmpty(attentionThemeUpdate.getSubject()) ? "" : attentionThemeUpdate.getSubject());
            themeList.setLayoutManager(linearLayoutManager);
            themeList.setAdapter(themeAdapter);
        }
    }

    /**
     * 喜欢
     */
    class LikeUserViewHolder extends RecyclerView.ViewHolder {
        private MyRelativeLayout topHeader;
        private TextView publishUserName;//发布人
        private ImageView contentTypeIcon;//发布内容类型icon  关注、收藏、喜欢、点赞
        private TextView publishActionName;//发布动作
        private LinearLayout praiseArea;
        private LinearLayout commentArea;
        private ImageView praiseIcon;//点赞icon
        private TextView praiseCount;//点赞次数
        private ImageView commentIcon;//评论icon
        private TextView commentCount;//评论次数
        /**
         * Content block whose tap sends the whole bean.
         */
        private LinearLayout contentLayout;//内容
        private ImageView contentPicture;//内容图片
        /**
         * Join button, shown by bindInteraction only when show_go_join_button is "1".
         */
        private LinearLayout joinLayout;//参与
        private TextView publishTime;//发布时间
        private TextView contentTitle;//发布内容标题
        private ConstraintLayout commentConstraint;//评论区域
        private LinearLayout comment1Layout;//评论区域
        private TextView comment1Publisher;//评论者
        private LinearLayout comment2Layout;//评论区域
        private TextView comment2Publisher;//评论者
        private TextView whatSaySomething;//说点什么
        private LinearLayout outerMost;

        /**
         * Tagline line, hidden when the bean has no tagline.
         */
        private TextView officialTitle;//官方title


        /**
         * Looks up the like card's views. This card has no picture grid or labels, so no
         * decoration is added.
         */
        public LikeUserViewHolder(@NonNull View itemView) {
            super(itemView);
            contentLayout = itemView.findViewById(R.id.ll_publish_content);
            topHeader = itemView.findViewById(R.id.myrl_top_header);
            contentPicture = itemView.findViewById(R.id.iv_publish_content_picture);
            officialTitle = itemView.findViewById(R.id.tv_official_title);
            contentTitle = itemView.findViewById(R.id.tv_publish_content_title);//发布标题
            publishUserName = itemView.findViewById(R.id.tv_publish_user_name);
            contentTypeIcon = itemView.findViewById(R.id.iv_publish_content_type);
            publishActionName = itemView.findViewById(R.id.tv_publish_action_name);
            commentConstraint = itemView.findViewById(R.id.constlayout_comment_area);
            comment1Layout = itemView.findViewById(R.id.ll_comment1);
            comment1Publisher = itemView.findViewById(R.id.tv_comment1_pulisher);
            comment2Layout = itemView.findViewById(R.id.ll_comment2);
            comment2Publisher = itemView.findViewById(R.id.tv_comment2_pulisher);
            whatSaySomething = itemView.findViewById(R.id.tv_what_say_something);
            praiseArea = itemView.findViewById(R.id.ll_praise_area);
            commentArea = itemView.findViewById(R.id.ll_comment_area);
            praiseIcon = itemView.findViewById(R.id.iv_attention_praise_icon);
            praiseCount = itemView.findViewById(R.id.tv_attention_praise_count);
            commentIcon = itemView.findViewById(R.id.iv_attention_comment_icon);
            commentCount = itemView.findViewById(R.id.tv_attention_comment_count);
            publishTime = itemView.findViewById(R.id.tv_publish_time);
            joinLayout = itemView.findViewById(R.id.ll_join);
            outerMost = itemView.findViewById(R.id.ll_outer_most);
        }

        /**
         * Fills a like card: user header, optional type icon and tagline, comment preview, the
         * praise/comment/join area through bindInteraction, action text, one picture, title and
         * time. Each callback from this card carries the whole bean, not user_info. time must be
         * non-null and numeric.
         */
        public void bindData(CommunityAttentionResponseData.TimelineListBean timelineListBean) {
            // Same name-line rule as the other cards: one user gives the nick name, more than five
            // give the count, and two to five hide the name.
            if (timelineListBean.getUser_infos() != null) {
                topHeader.setData(timelineListBean.getUser_infos());
                if (timelineListBean.getUser_infos().size() == 1) {
                    publishUserName.setVisibility(View.VISIBLE);
                    publishUserName.setText(timelineListBean.getUser_infos().get(0).getNick_name());
                } else if (timelineListBean.getUser_infos().size() > 5) {
                    publishUserName.setVisibility(View.VISIBLE);
                    publishUserName.setText(context.getString(R.string.person_num, timelineListBean.getUser_infos().size()));
                } else {
                    publishUserName.setVisibility(View.GONE);
                }
            }
            //发布内容类型
            if (TextUtils.isEmpty(timelineListBean.getIcon())) {
                // An empty icon URL hides the type icon. Otherwise the icon is made visible and
                // loaded through MyApp.appHelper.
                contentTypeIcon.setVisibility(View.GONE);
            } else {
                contentTypeIcon.setVisibility(View.VISIBLE);
                MyApp.appHelper.loadUrl(contentTypeIcon, timelineListBean.getIcon());
            }
            //官方title
            if (!TextUtils.isEmpty(timelineListBean.getTagline())) {
                // Set both visible and hidden explicitly, so a recycled holder never shows a
                // previous card's tagline.
                officialTitle.setVisibility(View.VISIBLE);
                officialTitle.setText(timelineListBean.getTagline());
            } else {
                officialTitle.setVisibility(View.GONE);
            }
            //是否可以点赞评论区域显示、隐藏
            bindComments(commentConstraint, timelineListBean, comment1Layout, comment2Layout, comment1Publisher, comment2Publisher);
            //点赞、评论、参与区域
            bindInteraction(timelineListBean, praiseArea, commentArea, joinLayout, praiseIcon, praiseCount, commentIcon, commentCount);
            //首页描述
            publishActionName.setText(timelineListBean.getAction_name());
            // pic_url is passed to loadUrl without an emptiness check, unlike on the join card.
            MyApp.appHelper.loadUrl(contentPicture, timelineListBean.getPic_url());//内容图片

            //发布标题
            contentTitle.setText(timelineListBean.getTitle());
            //发布时间
            String currentTime = Long.parseLong(timelineListBean.getTime()) * 1000 + "";
            // time is taken as seconds: "100" becomes 100000 ms before formatting.
            String time = TimeFormatUtils.formatRelativeTime(Long.parseLong(currentTime));
            publishTime.setText(time);

            //点击事件
            whatSaySomething.setOnClickListener(new View.OnClickListener() {//说点什么
                @Override
                public void onClick(View v) {
                    callback.onItemClick(whatSaySomething, timelineListBean);
                }
            });
            commentConstraint.setOnClickListener(new View.OnClickListener() {//评论区域
                @Override
                public void onClick(View v) {
                    callback.onItemClick(commentConstraint, timelineListBean);
                }
            });
            contentLayout.setOnClickListener(new View.OnClickListener() {//内容
                @Override
                public void onClick(View v) {
                    callback.onItemClick(contentLayout, timelineListBean);
                }
            });
            topHeader.setOnClickListener(new View.OnClickListener() {//头部
                @Override
                public void onClick(View v) {
                    // Header and name taps send the bean rather than user_info, unlike the
                    // inspiration and works cards.
                    callback.onItemClick(topHeader, timelineListBean);
                }
            });
            publishUserName.setOnClickListener(new View.OnClickListener() {//用户名称
                @Override
                public void onClick(View v) {
                    callback.onItemClick(publishUserName, timelineListBean);
                }
            });
            outerMost.setOnClickListener(new View.OnClickListener() {//外层
                @Override
                public void onClick(View v) {
                    callback.onItemClick(outerMost, timelineListBean);
                }
            });
        }
    }

    /**
     * 关注
     */
    class FollowUserViewHolder extends RecyclerView.ViewHolder {
        private MyRelativeLayout topHeader;
        private TextView publishUserName;//发布人
        private ImageView contentTypeIcon;//发布内容类型icon  关注、收藏、喜欢、点赞
        private TextView publishActionName;//发布动作
        private LinearLayout praiseArea;
        private LinearLayout commentArea;
        private ImageView praiseIcon;//点赞icon
        private TextView praiseCount;//点赞次数
        private ImageView commentIcon;//评论icon
        private TextView commentCount;//评论次数
        private LinearLayout contentLayout;//内容
        /**
         * Avatar of the followed user, taken from follow_user rather than user_infos.
         */
        private ShapeableImageView avatarImage;//头像图片
        /**
         * Pendant drawn over the avatar, hidden when follow_user has none.
         */
        private ImageView pendantIcon;//头像挂饰
        private ImageView authIcon;//平台认证
        private TextView contentTitle;//发布内容标题
        /**
         * Duty line, made visible only for role "1".
         */
        private TextView dutyText;//职务头衔（职业）
        private TextView contentDesc;//发布内容描述
        private LinearLayout joinLayout;//参与
        private TextView publishTime;//发布时间
        private ConstraintLayout commentConstraint;//评论区域
        private LinearLayout comment1Layout;//评论区域
        private TextView comment1Publisher;//评论者
        private LinearLayout comment2Layout;//评论区域
        private TextView comment2Publisher;//评论者
        private TextView officialTitle;//官方title
        private TextView whatSaySomething;//说点什么
        private LinearLayout outerMost;


        /**
         * Looks up the follow card's views, including the followed user's avatar, pendant, badge,
         * title, duty and description.
         */
        public FollowUserViewHolder(@NonNull View itemView) {
            super(itemView);
            contentLayout = itemView.findViewById(R.id.ll_publish_content);
            topHeader = itemView.findViewById(R.id.myrl_top_header);
            avatarImage = itemView.findViewById(R.id.cimg_header);//头像
            pendantIcon = itemView.findViewById(R.id.iv_pendant);//头像挂件
            authIcon = itemView.findViewById(R.id.cimg_header_icon);//身份认证
            contentTypeIcon = itemView.findViewById(R.id.iv_publish_content_type);
            contentTitle = itemView.findViewById(R.id.tv_publish_content_title);//发布标题
            dutyText = itemView.findViewById(R.id.tv_duty);//职位
            publishActionName = itemView.findViewById(R.id.tv_publish_action_name);
            contentDesc = itemView.findViewById(R.id.tv_publish_content_desc);//发布内容描述（关注、被关注）
            publishUserName = itemView.findViewById(R.id.tv_publish_user_name);
            officialTitle = itemView.findViewById(R.id.tv_official_title);
            commentConstraint = itemView.findViewById(R.id.constlayout_comment_area);
            comment1Layout = itemView.findViewById(R.id.ll_comment1);
            comment1Publisher = itemView.findViewById(R.id.tv_comment1_pulisher);
            comment2Layout = itemView.findViewById(R.id.ll_comment2);
            comment2Publisher = itemView.findViewById(R.id.tv_comment2_pulisher);
            whatSaySomething = itemView.findViewById(R.id.tv_what_say_something);
            praiseArea = itemView.findViewById(R.id.ll_praise_area);
            commentArea = itemView.findViewById(R.id.ll_comment_area);
            praiseIcon = itemView.findViewById(R.id.iv_attention_praise_icon);
            praiseCount = itemView.findViewById(R.id.tv_attention_praise_count);
            commentIcon = itemView.findViewById(R.id.iv_attention_comment_icon);
            commentCount = itemView.findViewById(R.id.tv_attention_comment_count);
            publishTime = itemView.findViewById(R.id.tv_publish_time);
            joinLayout = itemView.findViewById(R.id.ll_join);
            outerMost = itemView.findViewById(R.id.ll_outer_most);
        }

        /**
         * Fills a follow card that describes the followed user (follow_user): avatar, optional
         * pendant and auth badge, and a role-dependent title, duty and description. The acting
         * users sit in the header as on the other cards. A null follow_user skips that whole
         * block. time must be non-null and numeric.
         */
        public void bindData(CommunityAttentionResponseData.TimelineListBean timelineListBean) {
            // Same name-line rule as the other cards, applied to the users who did the following.
            if (timelineListBean.getUser_infos() != null) {
                topHeader.setData(timelineListBean.getUser_infos());
                if (timelineListBean.getUser_infos().size() == 1) {
                    publishUserName.setVisibility(View.VISIBLE);
                    publishUserName.setText(timelineListBean.getUser_infos().get(0).getNick_name());
                } else if (timelineListBean.getUser_infos().size() > 5) {
                    publishUserName.setVisibility(View.VISIBLE);
                    publishUserName.setText(context.getString(R.string.person_num, timelineListBean.getUser_infos().size()));
                } else {
                    publishUserName.setVisibility(View.GONE);
                }
            }

            //发布内容类型
            if (TextUtils.isEmpty(timelineListBean.getIcon())) {
                contentTypeIcon.setVisibility(View.GONE);
            } else {
                contentTypeIcon.setVisibility(View.VISIBLE);
                MyApp.appHelper.loadUrl(contentTypeIcon, timelineListBean.getIcon());
            }
            //关注/被关注描述
            publishActionName.setText(timelineListBean.getAction_name());

            //被关注人内容
            if (timelineListBean.getFollow_user() != null) {
                //头像
                MyApp.appHelper.loadUrl(avatarImage, timelineListBean.getFollow_user().getHeadpic());
                //挂件
                if (TextUtils.isEmpty(timelineListBean.getFollow_user().getAvatar_pendant())) {//挂件为空，不显示
                    // Hiding the pendant matters on a recycled holder that last showed a user with
                    // one.
                    pendantIcon.setVisibility(View.GONE);
                } else {
                    pendantIcon.setVisibility(View.VISIBLE);
                    MyApp.appHelper.loadUrl(pendantIcon, timelineListBean.getFollow_user().getAvatar_pendant());
                }
                //官方认证
                if (TextUtils.isEmpty(timelineListBean.getFollow_user().getAuth_icon())) {
                    // The auth badge follows the same show-or-hide rule as the pendant.
                    authIcon.setVisibility(View.GONE);
                } else {
                    authIcon.setVisibility(View.VISIBLE);
                    MyApp.appHelper.loadUrl(authIcon, timelineListBean.getFollow_user().getAuth_icon());
                }

                //按角色显示职业、简介或签名
                String role = timelineListBean.getFollow_user().getRole();
                // role must be non-null for this String switch. Role "1" shows nick name, duty and
                // unit; roles "2" to "4" show nick name and brief; roles "5" and "6" show nick
                // name and slogan, with duty hidden. Any other role sets nothing, so a recycled
                // holder keeps the previous user's title, duty and description.
                switch (role) {
                    case "1":
                        // Only role "1" makes the duty line visible, and the other listed roles
                        // hide it again.
                        dutyText.setVisibility(View.VISIBLE);
                        contentTitle.setText(timelineListBean.getFollow_user().getNick_name());//用户名称
                        dutyText.setText(timelineListBean.getFollow_user().getDuty());//职业
                        contentDesc.setText(timelineListBean.getFollow_user().getUnit());//单位
                        break;
                    case "2":
                    case "3":
                    case "4":
                        // Roles "2", "3" and "4" share this branch through case fall-through.
                        dutyText.setVisibility(View.GONE);
                        contentTitle.setText(timelineListBean.getFollow_user().getNick_name());//用户名称
                        contentDesc.setText(timelineListBean.getFollow_user().getBrief());//简介
                        break;
                    case "5":
                    case "6":
                        dutyText.setVisibility(View.GONE);
                        contentTitle.setText(timelineListBean.getFollow_user().getNick_name());//用户名称
                        contentDesc.setText(timelineListBean.getFollow_user().getSlogan());//签名
                        break;
                }
            }

            //是否可以点赞评论区域显示、隐藏
            bindComments(commentConstraint, timelineListBean, comment1Layout, comment2Layout, comment1Publisher, comment2Publisher);
            //点击事件
            whatSaySomething.setOnClickListener(new View.OnClickListener() {//说点什么
                @Override
                public void onClick(View v) {
                    callback.onItemClick(whatSaySomething, timelineListBean);
                }
            });
            commentConstraint.setOnClickListener(new View.OnClickListener() {//评论区域
                @Override
                public void onClick(View v) {
                    callback.onItemClick(commentConstraint, timelineListBean);
                }
            });

            outerMost.setOnClickListener(new View.OnClickListener() {//外层
                @Override
                public void onClick(View v) {
                    callback.onItemClick(outerMost, timelineListBean);
                }
            });
            topHeader.setOnClickListener(new View.OnClickListener() {//头部
                @Override
                public void onClick(View v) {
                    // Header and name taps carry the bean, as on the like card.
                    callback.onItemClick(topHeader, timelineListBean);
                }
            });
            publishUserName.setOnClickListener(new View.OnClickListener() {//用户名称
                @Override
                public void onClick(View v) {
                    callback.onItemClick(publishUserName, timelineListBean);
                }
            });
            //点赞、评论、参与区域
            bindInteraction(timelineListBean, praiseArea, commentArea, joinLayout, praiseIcon, praiseCount, commentIcon, commentCount);
            //tagline
            if (!TextUtils.isEmpty(timelineListBean.getTagline())) {
                officialTitle.setVisibility(View.VISIBLE);
                officialTitle.setText(timelineListBean.getTagline());
            } else {
                officialTitle.setVisibility(View.GONE);
            }
            //发布时间
            String currentTime = Long.parseLong(timelineListBean.getTime()) * 1000 + "";
            // time is taken as seconds and scaled by 1000 before relative formatting.
            String time = TimeFormatUtils.formatRelativeTime(Long.parseLong(currentTime));
            publishTime.setText(time);
            //内容被点击
            contentLayout.setOnClickListener(new View.OnClickListener() {//内容
                @Override
                public void onClick(View v) {
                    callback.onItemClick(contentLayout, timelineListBean);
                }
            });
        }
    }

    /**
     * 视频
     */
    class VideoViewHolder extends RecyclerView.ViewHolder {
        private MyRelativeLayout topHeader;
        private TextView publishUserName;//发布人
        private ImageView contentTypeIcon;//发布内容类型icon  关注、收藏、喜欢、点赞
        private TextView publishActionName;//发布动作
        private LinearLayout praiseArea;
        private LinearLayout commentArea;
        private ImageView praiseIcon;//点赞icon
        private TextView praiseCount;//点赞次数
        private ImageView commentIcon;//评论icon
        private TextView commentCount;//评论次数
        private LinearLayout contentLayout;//内容
        private ImageView contentPicture;//内容图片
        private LinearLayout joinLayout;//参与
        private TextView publishTime;//发布时间
        private TextView contentTitle;//发布内容标题
        private ConstraintLayout commentConstraint;//评论区域
        private LinearLayout comment1Layout;//评论区域
        private TextView comment1Publisher;//评论者
        private LinearLayout comment2Layout;//评论区域
        private TextView comment2Publisher;//评论者
        private TextView whatSaySomething;//说点什么
        private LinearLayout outerMost;

        private TextView officialTitle;//官方title


        /**
         * Same lookups as the like card. The video cover goes into contentPicture.
         */
        public VideoViewHolder(@NonNull View itemView) {
            super(itemView);
            contentLayout = itemView.findViewById(R.id.ll_publish_content);
            topHeader = itemView.findViewById(R.id.myrl_top_header);
            contentPicture = itemView.findViewById(R.id.iv_publish_content_picture);
            contentTypeIcon = itemView.findViewById(R.id.iv_publish_content_type);
            publishActionName = itemView.findViewById(R.id.tv_publish_action_name);
            contentTitle = itemView.findViewById(R.id.tv_publish_content_title);//发布标题
            publishUserName = itemView.findViewById(R.id.tv_publish_user_name);
            officialTitle = itemView.findViewById(R.id.tv_official_title);
            commentConstraint = itemView.findViewById(R.id.constlayout_comment_area);
            comment1Layout = itemView.findViewById(R.id.ll_comment1);
            comment1Publisher = itemView.findViewById(R.id.tv_comment1_pulisher);
            comment2Layout = itemView.findViewById(R.id.ll_comment2);
            comment2Publisher = itemView.findViewById(R.id.tv_comment2_pulisher);
            whatSaySomething = itemView.findViewById(R.id.tv_what_say_something);
            praiseArea = itemView.findViewById(R.id.ll_praise_area);
            commentArea = itemView.findViewById(R.id.ll_comment_area);
            praiseIcon = itemView.findViewById(R.id.iv_attention_praise_icon);
            praiseCount = itemView.findViewById(R.id.tv_attention_praise_count);
            commentIcon = itemView.findViewById(R.id.iv_attention_comment_icon);
            commentCount = itemView.findViewById(R.id.tv_attention_comment_count);
            publishTime = itemView.findViewById(R.id.tv_publish_time);
            joinLayout = itemView.findViewById(R.id.ll_join);
            outerMost = itemView.findViewById(R.id.ll_outer_most);
        }

        /**
         * Fills a video card with the same fields and tap targets as the like card: header, icon,
         * tagline, comments, the interaction area, action text, cover picture, title and time.
         * Each callback carries the whole bean.
         */
        public void bindData(CommunityAttentionResponseData.TimelineListBean timelineListBean) {
            if (timelineListBean.getUser_infos() != null) {
                topHeader.setData(timelineListBean.getUser_infos());
                if (timelineListBean.getUser_infos().size() == 1) {
                    publishUserName.setVisibility(View.VISIBLE);
                    publishUserName.setText(timelineListBean.getUser_infos().get(0).getNick_name());
                } else if (timelineListBean.getUser_infos().size() >= 5) {
                    // This branch is reached at five or more users, so exactly five users show a
                    // count here, whereas the other cards need more than five. Two to four users
                    // hide the name.
                    publishUserName.setVisibility(View.VISIBLE);
                    publishUserName.setText(context.getString(R.string.person_num, timelineListBean.getUser_infos().size()));
                } else {
                    publishUserName.setVisibility(View.GONE);
                }
            }
            //发布内容类型
            if (TextUtils.isEmpty(timelineListBean.getIcon())) {
                contentTypeIcon.setVisibility(View.GONE);
            } else {
                contentTypeIcon.setVisibility(View.VISIBLE);
                MyApp.appHelper.loadUrl(contentTypeIcon, timelineListBean.getIcon());
            }
            //官方title
            if (!TextUtils.isEmpty(timelineListBean.getTagline())) {
                officialTitle.setVisibility(View.VISIBLE);
                officialTitle.setText(timelineListBean.getTagline());
            } else {
                officialTitle.setVisibility(View.GONE);
            }

            //是否可以点赞评论区域显示、隐藏
            bindComments(commentConstraint, timelineListBean, comment1Layout, comment2Layout, comment1Publisher, comment2Publisher);
            //点击事件
            whatSaySomething.setOnClickListener(new View.OnClickListener() {//说点什么
                @Override
                public void onClick(View v) {
                    callback.onItemClick(whatSaySomething, timelineListBean);
                }
            });
            commentConstraint.setOnClickListener(new View.OnClickListener() {//评论区域
                @Override
                public void onClick(View v) {
                    callback.onItemClick(commentConstraint, timelineListBean);
                }
            });
            //点赞、评论、参与区域
            bindInteraction(timelineListBean, praiseArea, commentArea, joinLayout, praiseIcon, praiseCount, commentIcon, commentCount);

            // The action text comes straight from action_name.
            publishActionName.setText(timelineListBean.getAction_name());
            // The cover image comes from pic_url and is loaded without an emptiness check.
            MyApp.appHelper.loadUrl(contentPicture, timelineListBean.getPic_url());//内容图片

            //发布标题
            contentTitle.setText(timelineListBean.getTitle());
            //发布时间
            String currentTime = Long.parseLong(timelineListBean.getTime()) * 1000 + "";
            String time = TimeFormatUtils.formatRelativeTime(Long.parseLong(currentTime));
            publishTime.setText(time);

            //点击事件
            contentLayout.setOnClickListener(new View.OnClickListener() {//内容
                @Override
                public void onClick(View v) {
                    callback.onItemClick(contentLayout, timelineListBean);
                }
            });
            outerMost.setOnClickListener(new View.OnClickListener() {//外层
                @Override
                public void onClick(View v) {
                    callback.onItemClick(outerMost, timelineListBean);
                }
            });
            topHeader.setOnClickListener(new View.OnClickListener() {//头部
                @Override
                public void onClick(View v) {
                    callback.onItemClick(topHeader, timelineListBean);
                }
            });
            publishUserName.setOnClickListener(new View.OnClickListener() {//用户名称
                @Override
                public void onClick(View v) {
                    callback.onItemClick(publishUserName, timelineListBean);
                }
            });
        }
    }

    /**
     * 堆叠
     */
    class ContentFoldViewHolder extends RecyclerView.ViewHolder {
        private MyRelativeLayout topHeader;
        private TextView publishUserName;//发布人
        private ImageView contentTypeIcon;//发布内容类型icon  关注、收藏、喜欢、点赞
        private TextView publishActionName;//发布动作
        private LinearLayout praiseArea;
        private LinearLayout commentArea;
        private TextView publishTime;//发布时间
        /**
         * Grid of fold_list entries, spaced by the decoration added in the constructor.
         */
        private RecyclerView picList;//图片集合
        private LinearLayout outerMost;
        /**
         * Replaced only when the bean has a non-empty fold_list.
         */
        private TimelineFoldAdapter foldAdapter;


        /**
         * Looks up the stacked card's views and adds the 12-unit spacing decoration once per
         * holder.
         */
        public ContentFoldViewHolder(@NonNull View itemView) {
            super(itemView);
            topHeader = itemView.findViewById(R.id.myrl_top_header);
            publishUserName = itemView.findViewById(R.id.tv_publish_user_name);
            contentTypeIcon = itemView.findViewById(R.id.iv_publish_content_type);
            publishActionName = itemView.findViewById(R.id.tv_publish_action_name);
            picList = itemView.findViewById(R.id.rlv_publish_content_pic);
            praiseArea = itemView.findViewById(R.id.ll_praise_area);
            commentArea = itemView.findViewById(R.id.ll_comment_area);
            publishTime = itemView.findViewById(R.id.tv_publish_time);
            outerMost = itemView.findViewById(R.id.ll_outer_most);
            //照片间距
            picList.addItemDecoration(new GridSpaceDecoration.Builder(context)
                    .setHorizontalSpace(12.0F).setVerticalSpace(12.0F)
                    .build());
        }

        /**
         * Fills a stacked card: header, icon, action text and a five-column grid built from
         * fold_list through TimelineFoldAdapter. The praise and comment areas are hidden on every
         * bind. Each callback carries the whole bean.
         */
        public void bindData(CommunityAttentionResponseData.TimelineListBean timelineListBean) {
            if (timelineListBean.getUser_infos() != null) {
                topHeader.setData(timelineListBean.getUser_infos());
                if (timelineListBean.getUser_infos().size() == 1) {
                    publishUserName.setVisibility(View.VISIBLE);
                    publishUserName.setText(timelineListBean.getUser_infos().get(0).getNick_name());
                } else if (timelineListBean.getUser_infos().size() > 5) {
                    publishUserName.setVisibility(View.VISIBLE);
                    publishUserName.setText(context.getString(R.string.person_num, timelineListBean.getUser_infos().size()));
                } else {
                    publishUserName.setVisibility(View.GONE);
                }
            }
            //发布内容类型
            if (TextUtils.isEmpty(timelineListBean.getIcon())) {
                contentTypeIcon.setVisibility(View.GONE);
            } else {
                contentTypeIcon.setVisibility(View.VISIBLE);
                MyApp.appHelper.loadUrl(contentTypeIcon, timelineListBean.getIcon());
            }

            //动作描述
            publishActionName.setText(timelineListBean.getAction_name());

            // Only a non-empty fold_list sets a new adapter and layout manager.
            // TimelineFoldAdapter receives the whole bean, not just the list.
            if (timelineListBean.getFold_list() != null && timelineListBean.getFold_list().size() > 0) {
                foldAdapter = new TimelineFoldAdapter(context, timelineListBean, callback);
                // Five columns per row.
                CustomGridLayoutManager gridLayoutManager = new CustomGridLayoutManager(context, 5, false, false);
                picList.setLayoutManager(gridLayoutManager);
                picList.setAdapter(foldAdapter);
            }
            //点击事件
            topHeader.setOnClickListener(new View.OnClickListener() {//头部
                @Override
                public void onClick(View v) {
                    callback.onItemClick(topHeader, timelineListBean);
                }
            });
            publishUserName.setOnClickListener(new View.OnClickListener() {//用户名称
                @Override
                public void onClick(View v) {
                    callback.onItemClick(publishUserName, timelineListBean);
                }
            });
            outerMost.setOnClickListener(new View.OnClickListener() {//外层
                @Override
                public void onClick(View v) {
                    callback.onItemClick(outerMost, timelineListBean);
                }
            });
            //点赞评论区域隐藏
            praiseArea.setVisibility(View.GONE);
            // Both areas are hidden on every bind, so this card shows no counts even if the bean
            // carries them.
            commentArea.setVisibility(View.GONE);
            //发布时间
            String currentTime = Long.parseLong(timelineListBean.getTime()) * 1000 + "";
            // time is taken as seconds and scaled to milliseconds.
            String time = TimeFormatUtils.formatRelativeTime(Long.parseLong(currentTime));
            publishTime.setText(time);
        }
    }

    /**
     * 参与
     */
    class JoinEventViewHolder extends RecyclerView.ViewHolder {
        private MyRelativeLayout topHeader;
        private TextView publishUserName;//发布人
        private ImageView contentTypeIcon;//发布内容类型icon  关注、收藏、喜欢、点赞
        private TextView publishActionName;//发布动作
        private LinearLayout praiseArea;
        private LinearLayout commentArea;
        private TextView publishTime;//发布时间
        /**
         * Event block whose background drawable is set on every bind and whose tap sends the whole
         * bean.
         */
        private LinearLayout background;//参与背景
        private ImageView eventIcon;//参与icon
        private TextView eventTitle;//参与标题
        private ImageView picture;//参与图片
        private LinearLayout outerMost;

        /**
         * Looks up the join card's views. This card has no comment preview.
         */
        public JoinEventViewHolder(@NonNull View itemView) {
            super(itemView);
            topHeader = itemView.findViewById(R.id.myrl_top_header);
            publishUserName = itemView.findViewById(R.id.tv_publish_user_name);
            contentTypeIcon = itemView.findViewById(R.id.iv_publish_content_type);
            publishActionName = itemView.findViewById(R.id.tv_publish_action_name);
            background = itemView.findViewById(R.id.ll_bg);
            eventIcon = itemView.findViewById(R.id.iv_event_icon);
            eventTitle = itemView.findViewById(R.id.tv_event_title);
            picture = itemView.findViewById(R.id.iv_pic);
            praiseArea = itemView.findViewById(R.id.ll_praise_area);
            commentArea = itemView.findViewById(R.id.ll_comment_area);
            publishTime = itemView.findViewById(R.id.tv_publish_time);
            outerMost = itemView.findViewById(R.id.ll_outer_most);
        }

        /**
         * Fills a participation card: header, icon, action text and an event block with a fixed
         * background, an optional event icon, a title and a rounded picture. The praise and
         * comment areas are hidden on each bind. Each callback carries the whole bean.
         */
        public void bindData(CommunityAttentionResponseData.TimelineListBean timelineListBean) {
            if (timelineListBean.getUser_infos() != null) {
                topHeader.setData(timelineListBean.getUser_infos());
                if (timelineListBean.getUser_infos().size() == 1) {
                    publishUserName.setVisibility(View.VISIBLE);
                    publishUserName.setText(timelineListBean.getUser_infos().get(0).getNick_name());
                } else if (timelineListBean.getUser_infos().size() > 5) {
                    publishUserName.setVisibility(View.VISIBLE);
                    publishUserName.setText(context.getString(R.string.person_num, timelineListBean.getUser_infos().size()));
                } else {
                    publishUserName.setVisibility(View.GONE);
                }
            }
            //发布内容类型
            if (TextUtils.isEmpty(timelineListBean.getIcon())) {
                contentTypeIcon.setVisibility(View.GONE);
            } else {
                contentTypeIcon.setVisibility(View.VISIBLE);
                MyApp.appHelper.loadUrl(contentTypeIcon, timelineListBean.getIcon());
            }

            //动作描述
            publishActionName.setText(timelineListBean.getAction_name());
            // The background is the same drawable for every join card.
            background.setBackgroundResource(R.drawable.circle_2_faf5e6);
            // The event icon, title and picture are each applied only when non-empty. There is no
            // else branch clearing these views.
            if (!TextUtils.isEmpty(timelineListBean.getEvent_icon())) {
                MyApp.appHelper.loadUrl(eventIcon, timelineListBean.getEvent_icon());
            }
            if (!TextUtils.isEmpty(timelineListBean.getTitle())) {
                eventTitle.setText(timelineListBean.getTitle());
            }
            if (!TextUtils.isEmpty(timelineListBean.getPic_url())) {
                // The picture is loaded with a 2.0F corner radius.
                MyApp.appHelper.loadUrlRoundedCorners(picture, timelineListBean.getPic_url(), 2.0F);
            }
            //点击事件
            background.setOnClickListener(new View.OnClickListener() {//参与背景
                @Override
                public void onClick(View v) {
                    // The background and the picture report separately, each with its own view as
                    // the source.
                    callback.onItemClick(background, timelineListBean);
                }
            });
            picture.setOnClickListener(new View.OnClickListener() {//参与图片
                @Override
                public void onClick(View v) {
                    callback.onItemClick(picture, timelineListBean);
                }
            });
            topHeader.setOnClickListener(new View.OnClickListener() {//头部
                @Override
                public void onClick(View v) {
                    callback.onItemClick(topHeader, timelineListBean);
                }
            });
            publishUserName.setOnClickListener(new View.OnClickListener() {//用户名称
                @Override
                public void onClick(View v) {
                    callback.onItemClick(publishUserName, timelineListBean);
                }
            });
            outerMost.setOnClickListener(new View.OnClickListener() {//外层
                @Override
                public void onClick(View v) {
                    callback.onItemClick(outerMost, timelineListBean);
                }
            });
            //点赞评论区域隐藏
            praiseArea.setVisibility(View.GONE);
            // Both areas stay hidden regardless of praise_type or comment_type.
            commentArea.setVisibility(View.GONE);

            //发布时间
            String currentTime = Long.parseLong(timelineListBean.getTime()) * 1000 + "";
            // time is taken as seconds and scaled to milliseconds.
            String time = TimeFormatUtils.formatRelativeTime(Long.parseLong(currentTime));
            publishTime.setText(time);
        }
    }

    /**
     * 头部（发现好友）
     */
    static class NotNormalStatusViewHolder extends RecyclerView.ViewHolder {
        private ImageView closeIcon;//关闭
        private TextView desc1;//描述
        private TextView desc2;//描述
        private TextView statusButton;//按钮

        /**
         * A static nested class, since it reads no adapter state. onBindViewHolder sets its texts
         * and listeners from outside.
         */
        public NotNormalStatusViewHolder(@NonNull View itemView) {
            super(itemView);
            closeIcon = itemView.findViewById(R.id.iv_close_more_friend);
            desc1 = itemView.findViewById(R.id.tv_desc1);
            desc2 = itemView.findViewById(R.id.tv_desc2);
            statusButton = itemView.findViewById(R.id.tv_not_normal_status_btn);
        }
    }


    /**
     * Sends a praise action for the bean's skuid and praise_type unless ps is already "1", in
     * which case nothing happens. On success it fires two tracking calls, swaps the icon for an
     * animation and starts it, sets ps to "1" and increments zan (for example "7" becomes "8"),
     * then shows the new count. ps must be non-null, and zan must parse as an int.
     */
    private void praise(CommunityAttentionResponseData.TimelineListBean attentionBean, ImageView iconView, TextView countText) {
        // The early return keeps an already praised item from sending a second request and
        // counting a second time.
        if (attentionBean.getPs().equals("1")) {
            return;
        }
        // The callbacks update the views and the bean that were passed in. If the holder has been
        // rebound to another item before the reply arrives, these views show the new count for
        // whichever card they now display.
        ActionRequest.sendActionWithCallback(context, attentionBean.getSkuid(), attentionBean.getPraise_type(), new ActionCallback() {
            @Override
            public void onSuccess() {
                // Tracking runs only on this success path, not in the error path below.
                ShareApi.getInstance().trackPraiseFood(attentionBean.getWork_type(), "1", attentionBean.getSkuid());
                ShareApi.getInstance().trackCommunityZan();
                // Setting this resource makes getDrawable return the animation, and the cast to
                // AnimationDrawable relies on praise_animator being an animation-list drawable.
                iconView.setImageResource(R.drawable.praise_animator);
                AnimationDrawable anim = (AnimationDrawable) iconView.getDrawable();
                // The isRunning guard avoids restarting an animation that is already playing.
                if (!anim.isRunning()) {
                    anim.start();
                }
                // Writing back into the bean keeps the praised state and count when the row
                // rebinds, because the bind methods read ps and zan from it.
                attentionBean.setPs("1");
                // Integer.parseInt throws NumberFormatException if zan is empty or non-numeric.
                attentionBean.setZan((Integer.parseInt(attentionBean.getZan()) + 1) + "");
                countText.setText(attentionBean.getZan());
            }

            @Override
            public void onError(Throwable e) {
                // Only an HttpcodeException with code 55 is handled. It updates the views and the
                // bean exactly as on success, but without tracking. Any other failure leaves the
                // icon and count unchanged.
                if (e instanceof HttpcodeException) {
                    //已点赞过，按成功处理
                    if (((HttpcodeException) e).getCode() == 55) {
                        iconView.setImageResource(R.drawable.praise_animator);
                        AnimationDrawable anim = (AnimationDrawable) iconView.getDrawable();
                        if (!anim.isRunning()) {
                            anim.start();
                        }
                        attentionBean.setPs("1");
                        attentionBean.setZan((Integer.parseInt(attentionBean.getZan()) + 1) + "");
                        countText.setText(attentionBean.getZan());
                    }
                }
            }
        });
    }

    /**
     * Builds a card's picture grid. Each picture is tagged with the poster's nick name, a
     * CommunityPicAdapter is created with the watermark location from user_info, and the column
     * count is chosen from the picture count. user_info must be non-null even when there are no
     * pictures, because the watermark location is read unconditionally.
     */
    private void bindPicGrid(CommunityAttentionResponseData.TimelineListBean timelineListBean, RecyclerView picList) {
        List<PicUrlListBean> pictureList = timelineListBean.getPic_url_list();
        if (pictureList != null && pictureList.size() > 0) {//设置图片名称
            for (PicUrlListBean bean : pictureList) {
                // Every picture gets the same name, taken from the single user_info rather than
                // from user_infos.
                String name = "" + timelineListBean.getUser_info().getNick_name();
                bean.setPictureNickName(name);
            }
        }
        // pictureList may be null or empty here, and it is passed to the adapter unchanged.
        CommunityPicAdapter picAdapter = new CommunityPicAdapter(context, pictureList, callback, timelineListBean.getUser_info().getWatermark_location());
        //如果是两个图片或者四个图片设置两列；其它设置三列
        int size = timelineListBean.getPic_url_list() == null ? 0 : timelineListBean.getPic_url_list().size();
        // Two or four pictures use two columns, giving a 1x2 or 2x2 block. Any other count,
        // including 0, 1 and 3, uses three columns; for example, five pictures form a row of 3 and
        // a row of 2.
        if (size == 2 || size == 4) {
            picList.setLayoutManager(new GridLayoutManager(context, 2));
        } else {
            picList.setLayoutManager(new GridLayoutManager(context, 3));
        }
        picList.setAdapter(picAdapter);
    }

    /**
     * Shows the comment block only when is_show_interactive is "1"; empty, null or any other value
     * hides it. Inside the block, no comments hide both preview lines, one comment shows the first
     * line, and two or more show the first two. Each line is a bold "name：" followed by the
     * comment text passed through addHotEmoji.
     */
    private void bindComments(ConstraintLayout commentConstraint, CommunityAttentionResponseData.TimelineListBean timelineListBean, LinearLayout comment1Layout, LinearLayout comment2Layout, TextView comment1Publisher, TextView comment2Publisher) {
        //是否可以点赞评论区域显示、隐藏
        if (TextUtils.isEmpty(timelineListBean.getIs_show_interactive())) {
            // The empty or null check comes first, so the "1".equals test below only sees
            // non-empty values.
            commentConstraint.setVisibility(View.GONE);
        } else {
            if ("1".equals(timelineListBean.getIs_show_interactive())) {
                commentConstraint.setVisibility(View.VISIBLE);
                // Three or more comments are handled like two; only indices 0 and 1 are read.
                if (timelineListBean.getComment() != null && timelineListBean.getComment().size() != 0) {//评论数量显示
                    if (timelineListBean.getComment().size() == 1) {//评论1个
                        comment1Layout.setVisibility(View.VISIBLE);
                        comment2Layout.setVisibility(View.GONE);
                        //评论
                        String comment1 = timelineListBean.getComment().get(0).getComment();
                        // A comment whose nick name is empty skips setText, so that line keeps
                        // whatever text it held before.
                        if (!TextUtils.isEmpty(timelineListBean.getComment().get(0).getNick_name())) {
                            SpannableStringBuilder nameSpanBuilder = new SpannableStringBuilder(timelineListBean.getComment().get(0).getNick_name() + "：");
                            // The bold span covers the name but not the trailing "：". For "Ann：",
                            // length 4, it runs from 0 to 3, so only the three name characters are
                            // bold.
                            nameSpanBuilder.setSpan(new StyleSpan(Typeface.BOLD), 0, nameSpanBuilder.length() - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            // An empty comment body is replaced by "", so the line still shows the
                            // bold name with nothing after it.
                            comment1Publisher.setText(nameSpanBuilder.append(TextSpanUtils.addHotEmoji(context, comment1Publisher, !TextUtils.isEmpty(comment1) ? comment1 : "")));//评论内容
                        }
                    } else {//评论2个
                        comment1Layout.setVisibility(View.VISIBLE);
                        comment2Layout.setVisibility(View.VISIBLE);
                        //评论
                        String comment1 = timelineListBean.getComment().get(0).getComment();
                        if (!TextUtils.isEmpty(timelineListBean.getComment().get(0).getNick_name())) {
                            SpannableStringBuilder nameSpanBuilder = new SpannableStringBuilder(timelineListBean.getComment().get(0).getNick_name() + "：");
                            nameSpanBuilder.setSpan(new StyleSpan(Typeface.BOLD), 0, nameSpanBuilder.length() - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            comment1Publisher.setText(nameSpanBuilder.append(TextSpanUtils.addHotEmoji(context, comment1Publisher, !TextUtils.isEmpty(comment1) ? comment1 : "")));//评论内容
                        }

                        // The second line follows the same rule: it is skipped when that
                        // commenter's nick name is empty.
                        String comment2 = timelineListBean.getComment().get(1).getComment();
                        if (!TextUtils.isEmpty(timelineListBean.getComment().get(1).getNick_name())) {
                            SpannableStringBuilder nameSpanBuilder = new SpannableStringBuilder(timelineListBean.getComment().get(1).getNick_name() + "：");
                            nameSpanBuilder.setSpan(new StyleSpan(Typeface.BOLD), 0, nameSpanBuilder.length() - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            comment2Publisher.setText(nameSpanBuilder.append(TextSpanUtils.addHotEmoji(context, comment2Publisher, !TextUtils.isEmpty(comment2) ? comment2 : "")));//评论内容
                        }
                    }
                } else {
                    // With a null or empty list the block stays visible, but both preview lines
                    // are hidden.
                    comment1Layout.setVisibility(View.GONE);
                    comment2Layout.setVisibility(View.GONE);
                }
            } else {
                // Any non-empty value other than "1" hides the block too.
                commentConstraint.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Shared by the like, follow and video cards. It shows the praise area only when praise_type
     * is non-empty, the comment area only when comment_type is non-empty, and the join button only
     * when show_go_join_button is "1". It then wires the praise, comment and join taps, and fills
     * the praise icon and count from ps and zan and the comment count from comment_sum. ps must be
     * non-null.
     */
    private void bindInteraction(CommunityAttentionResponseData.TimelineListBean timelineListBean, LinearLayout praiseArea, LinearLayout commentArea, LinearLayout joinLayout, ImageView praiseIcon, TextView praiseCount, ImageView commentIcon, TextView commentCount) {
        //点赞、评论区显示、隐藏
        if (TextUtils.isEmpty(timelineListBean.getPraise_type())) {
            // The praise area stays hidden when there is no praise_type, since praise() sends
            // praise_type with its request.
            praiseArea.setVisibility(View.GONE);
        } else {
            praiseArea.setVisibility(View.VISIBLE);
        }
        if (TextUtils.isEmpty(timelineListBean.getComment_type())) {
            commentArea.setVisibility(View.GONE);
        } else {
            commentArea.setVisibility(View.VISIBLE);
        }
        // The isEmpty check guards the equals call against a null value.
        if (!TextUtils.isEmpty(timelineListBean.getShow_go_join_button()) && timelineListBean.getShow_go_join_button().equals("1")) {
            joinLayout.setVisibility(View.VISIBLE);
        } else {
            joinLayout.setVisibility(View.GONE);
        }

        // Listeners are replaced on every bind, so each tap acts on the bean bound most recently.
        praiseArea.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {//点赞
                praise(timelineListBean, praiseIcon, praiseCount);
            }
        });
        commentArea.setOnClickListener(new View.OnClickListener() {//评论
            @Override
            public void onClick(View v) {
                callback.onItemClick(commentArea, timelineListBean);
            }
        });

        //点赞
        praiseIcon.setImageResource(timelineListBean.getPs().equals("1") ? R.mipmap.icon_praise_selected : R.mipmap.icon_praise_unselected);//赞
        // zan is set as text directly, so it is expected to be a String here, matching how
        // praise() parses it.
        praiseCount.setText(timelineListBean.getZan());//赞的数量
        //评论
        commentIcon.setImageResource(R.mipmap.icon_comment_unselected);
        commentCount.setText("" + timelineListBean.getComment_sum());
        // The join tap sends the bean even though the button may be hidden.
        joinLayout.setOnClickListener(new View.OnClickListener() {//参与
            @Override
            public void onClick(View v) {
                callback.onItemClick(joinLayout, timelineListBean);
            }
        });
    }

    /**
     * Swaps only the reference. No notify call is made here, so the rows change once the caller
     * notifies the adapter. A null list leaves only the leading rows.
     */
    public void setTimelineList(List<CommunityAttentionResponseData.TimelineListBean> timelineList) {
        this.timelineList = timelineList;
    }

    /**
     * Changes how many leading rows there are and how positions are offset. Existing holders keep
     * their types until the caller notifies the adapter and they are rebound.
     */
    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * Uses the position as the id, so the id moves with the position rather than staying with an
     * item.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * 活动横幅，只绑定一次
     */
    class BannerEventViewHolder extends RecyclerView.ViewHolder {
        /**
         * Banner view that receives the events, the callback and the status.
         */
        private BannerEventLayout bannerLayout;
        /**
         * True until the first bindEvents. Later binds of the same holder skip setData, so a
         * changed events list or status reaches only a newly created banner holder.
         */
        private boolean initialized = true;

        /**
         * Only the banner layout is looked up. All of its data arrives through bindEvents.
         */
        public BannerEventViewHolder(@NonNull View itemView) {
            super(itemView);
            bannerLayout = itemView.findViewById(R.id.banner_layout);
        }

        /**
         * Passes the events, the shared callback and the current status to the banner layout once
         * per holder, then clears the flag.
         */
        public void bindEvents(List<EventActivityBean> events) {
            if (initialized) {
                bannerLayout.setData(events);
                bannerLayout.setCallback(callback);
                bannerLayout.setRlvDataStatus(status);
                initialized = false;
            }
        }

    }
}
