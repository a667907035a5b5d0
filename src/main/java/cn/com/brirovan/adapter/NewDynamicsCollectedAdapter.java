/*
 * Feeds a RecyclerView of collected posts, where each row shows the author header, text with tags,
 * publish time, like and comment counts, a media grid for a video or pictures, and the post's
 * comments in a nested CommentAdapter. setDynamics replaces the shared dynamics list and
 * addDynamics appends to it. bindDynamic then reads the bean at each position, fills a recycled
 * DynamicViewHolder and wires click handlers. The handlers that open the user page or post detail
 * act only when the post's status is not "-1". Like and follow taps write the new state back into
 * the same bean, so a later rebind shows it.
 */
package cn.com.brirovan.adapter;

import android.app.Activity;
import android.content.Context;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.brirovan.MyApp;
import cn.com.brirovan.R;
import cn.com.brirovan.bean.DynamicCollectedBean;
import cn.com.brirovan.bean.Strings;
import cn.com.brirovan.customview.CircleImageView;
import cn.com.brirovan.util.TextSpanUtils;
import cn.com.brirovan.util.FollowHelper;
import cn.com.brirovan.util.JumpUtil;
import cn.com.brirovan.util.TimeFormatUtils;
import cn.com.brirovan.util.DateTextUtil;
import cn.com.brirovan.util.UserInfoFormatter;
import cn.com.brirovan.util.ZanUtil;

import com.android.emojetextview.EmojiContentFiller;
import com.android.newnineimage.PhotoContents;
import com.android.newnineimage.ImagePreview;
import com.android.nineimage.ImageInfo;
import com.bumptech.glide.Glide;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

public class NewDynamicsCollectedAdapter extends RecyclerView.Adapter {

    /**
     * Backing list shared by setDynamics, addDynamics, bindDynamic and getItemCount; it is created
     * once and changed in place, never reassigned.
     */
    List<DynamicCollectedBean> dynamics = new ArrayList<>(); //动态数据
    private Context context; //上下文
    /**
     * Reassigned on every bind that has a video or a picture list, so it refers only to the grid
     * adapter of the row bound most recently.
     */
    ImageGridAdapter photoAdapter; //图片

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // There is a single view type, so every row gets a DynamicViewHolder and viewType is not
        // used.
        return createDynamicViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever returns DynamicViewHolder.
        bindDynamic((DynamicViewHolder) holder, position);
    }

    //构造
    public NewDynamicsCollectedAdapter(Context context) {
        this.context = context;
    }

    /**
     * 设置当前列表的内容
     *
     * @param list 所有的动态信息
     */
    public void setDynamics(List<DynamicCollectedBean> list) {
        // Entries are copied into the adapter's own list, so later changes to the caller's list
        // are not seen; list must be non-null, because addAll(null) throws NullPointerException,
        // unlike in addDynamics.
        dynamics.clear();
        this.dynamics.addAll(list); //加载动态布局
        notifyDataSetChanged(); //数据变更
    }

    public void addDynamics(List<DynamicCollectedBean> dynamics) {
        // A null page is skipped, but notifyDataSetChanged still runs and every visible row is
        // rebound.
        if (dynamics != null) {
            this.dynamics.addAll(dynamics); //加载更多动态布局
        }
        notifyDataSetChanged(); //数据变更
    }

    /**
     * 创建RecycleViewHolder
     */
    public DynamicViewHolder createDynamicViewHolder(ViewGroup parent, int viewType) {
        // Inflating with the parent but attachToRoot false gives the row layout params that fit
        // the RecyclerView without adding it; RecyclerView attaches the view itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_dynamics_adapter_layout_new, parent, false);
        return new DynamicViewHolder(view);
    }

    public void bindDynamic(final DynamicViewHolder holder, int position) {
        final DynamicCollectedBean dynamic = dynamics.get(position); //最外层的bean数据

        //状态为-1时不响应点击
        String status = dynamic.getStatus();
        // A null status counts as enabled and only the exact string "-1" disables; the result is
        // final so each click handler of this row checks the value from bind time.
        final boolean enabled = dynamic.getStatus() == null ? true : !status.equals("-1");


        //加载头像
        Glide.with(context)
                .asBitmap().load(dynamic.getAuthor().getHeadpic())
                .into(holder.headerImage);


        //点击头像跳转
        holder.headerImage.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                if (enabled) {
                    JumpUtil.openUserPage(dynamic.getUid(), context);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        // The nickname and the info line open the same user page as the avatar, under the same
        // status check.
        holder.headerName.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                //跳转大厨主页
                if (enabled) {
                    JumpUtil.openUserPage(dynamic.getUid(), context);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        holder.headerInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                //跳转大厨主页
                if (enabled) {
                    JumpUtil.openUserPage(dynamic.getUid(), context);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        //昵称
        holder.headerName.setText(dynamic.getAuthor().getNick_name());

        // Only the first experience entry is passed on; a null or empty experience list passes
        // null in its place.
        if (dynamic.getAuthor().getExperience() != null && dynamic.getAuthor().getExperience().size() != 0) {
            UserInfoFormatter.showInfo(dynamic.getAuthor().getUnit(), dynamic.getAuthor().getDuty(), dynamic.getAuthor().getExperience().get(0), dynamic.getAuthor().getRole(), holder.headerInfo, context);
        } else {
            UserInfoFormatter.showInfo(dynamic.getAuthor().getUnit(), dynamic.getAuthor().getDuty(), null, dynamic.getAuthor().getRole(), holder.headerInfo, context);
        }

        //加V标志
        if (!TextUtils.isEmpty(dynamic.getAuthor().getAuth_icon())) {
            holder.headerIcon.setVisibility(View.VISIBLE);
            MyApp.appHelper.loadUrl(holder.headerIcon, dynamic.getAuthor().getAuth_icon());
        } else {
            holder.headerIcon.setVisibility(View.GONE);
        }


        //收徒大厨列表
        if (dynamic.getAuthor().getMembers() != null && dynamic.getAuthor().getMembers().size() > 0) {
            holder.ficList.setVisibility(View.VISIBLE);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
            holder.ficList.setLayoutManager(linearLayoutManager);
            FicAdapter ficAdapter = new FicAdapter(dynamic.getAuthor().getMembers(), context, false);
            holder.ficList.setAdapter(ficAdapter);
        } else {
            holder.ficList.setVisibility(View.GONE);
        }


        //内容标签混排
        String contentText = dynamic.getContent();
        if (!TextUtils.isEmpty(contentText)) {
            holder.detailText.setVisibility(View.VISIBLE);
            // The content is filled together with the post's tag, so the text and tag are shown
            // mixed in one view.
            EmojiContentFiller.fill(contentText, context, holder.detailText, dynamic.getTag(), false, "");
        } else {
            holder.detailText.setVisibility(View.GONE);
        }

        //发布时间
        String dt = TimeFormatUtils.formatSmartTime(Long.parseLong(dynamic.getAddtime() + "000"));
        holder.publishTime.setText(dt);

        //点赞评论数据
        final String commentCount = dynamic.getComment_sum();
        holder.commentLayout.setVisibility(View.VISIBLE);
        // comment_sum must be a numeric string or Integer.parseInt throws; formatCount turns the
        // number into display text.
        String _commentCount = DateTextUtil.formatCount(Integer.parseInt(commentCount));
        holder.attentionCommentCount.setText(_commentCount);

        //点赞次数
        final String zan = dynamic.getZan();
        // zan is parsed the same way and must also be numeric.
        String _zan = DateTextUtil.formatCount(Integer.parseInt(zan));
        holder.zanCount.setText(_zan);
        holder.zanLayout.setVisibility(View.VISIBLE);

        //关注按钮
        holder.attentionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                if (enabled) {
                    String fs = FollowHelper.toggleFollowButton((Activity) context, dynamic.getAuthor().getUid(), holder.attentionButton, dynamic.getFs());
                    dynamic.setFs(fs);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        //点击进入动态详情
        holder.lookMoreLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                if (enabled) {
                    JumpUtil.openDynamicDetail(context, dynamic.getId(), false);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        //加载图片内容(3种情况：视频，图片，无)
        List<String> urlList = new ArrayList<>(); //图片地址列表
        List<ImageInfo> infoList = new ArrayList<>(); //图片列表

        //判断类型
        boolean videoFlag = !TextUtils.isEmpty(dynamic.getDynamiclive()); //视频信息存在
        // Only non-null is checked, so an empty picture list still counts as photos.
        boolean photoFlag = dynamic.getPiclist() != null; //图片信息表存在

        //动态分享
        holder.photoContent.setVisibility(View.VISIBLE);

        // A video takes precedence, and piclist is ignored whenever dynamiclive has text.
        if (videoFlag) { //视频列表

            //单独处理视频部分数据
            ImageInfo info = new ImageInfo();
            // liveimgsize must be non-null whenever a video address is present.
            info.setImageViewHeight(dynamic.getLiveimgsize().getHeight());
            info.setImageViewWidth(dynamic.getLiveimgsize().getWidth());
            // videolength is in seconds and becomes milliseconds by appending "000", the same as
            // addtime, before being formatted as a duration.
            info.setLivelength(Strings.millisToString(Long.parseLong(dynamic.getVideolength() + "000"))); //视频时长
            info.setVideo(true); //是视频
            info.setVideopath(dynamic.getDynamiclive()); //视频地址
            // The row position is stored in the X slot of the image info.
            info.setImageViewX(position); //当前条目位置
            info.setBigImageUrl(dynamic.getDynamiclivepic());  //视频图片
            info.setThumbnailUrl(dynamic.getDynamiclivepic());
            infoList.add(info);

            photoAdapter =
                    new ImageGridAdapter(holder.itemView.getContext(), infoList);
            holder.photoContent.setAdapter(photoAdapter);

        } else if (photoFlag) { //不为空，单张和多张图片
            List<DynamicCollectedBean.PiclistBean> piclist = dynamic.getPiclist(); //图片列表
            int piclistSize = piclist.size();

            // A single picture gets its real width and height so the grid can size it;
            // multi-picture entries set no size.
            if (piclistSize == 1) { //单张图片有特殊样式

                ImageInfo info = new ImageInfo();
                DynamicCollectedBean.PiclistBean pb = piclist.get(0);
                //传入图片的宽度
                int picWidth = Integer.parseInt(pb.getWidth());
                int picHeight = Integer.parseInt(pb.getHeight());
                //判断单张图片的显示比例 16：9
                if (picWidth * 16 < picHeight * 9) {
                    info.setLongPic(true);
                }

                if (dynamic.getAuthor() != null) {
                    info.setName(dynamic.getAuthor().getNick_name());
                }

                info.setVideo(false);//不是视频
                info.setLivelength("");//视频时间
                info.setVideopath("");
                info.setImageViewWidth(picWidth);
                info.setImageViewHeight(picHeight);

                info.setThumbnailUrl(pb.getPicurl());//缩略图
                info.setBigImageUrl(pb.getPicurl_photo());
                infoList.add(info);

            } else {
                // This branch also handles an empty list: there are no iterations and the grid
                // gets an empty adapter while staying visible.
                for (int i = 0; i < piclistSize; i++) {
                    DynamicCollectedBean.PiclistBean pb = piclist.get(i);
                    ImageInfo info = new ImageInfo();
                    if (dynamic.getAuthor() != null) {
                        info.setName(dynamic.getAuthor().getNick_name());
                    }
                    info.setLongPic(false);
                    info.setThumbnailUrl(pb.getPicurl());
                    info.setBigImageUrl(pb.getPicurl_photo());
                    infoList.add(info);
                }
            }
            photoAdapter =
                    new ImageGridAdapter(holder.itemView.getContext(), infoList);
            holder.photoContent.setAdapter(photoAdapter);

        } else {
            holder.photoContent.setVisibility(View.GONE);
        }


        //加载评论数据
        holder.recommentList.setLayoutManager(new LinearLayoutManager(context));

        List<DynamicCollectedBean.CommentsBean> comments = dynamic.getComments();

        //评论部分
        if (comments != null) {
            List<DynamicCollectedBean.CommentsBean> commentList = new ArrayList<>();

            // The decision uses commentnum, not comments.size(); commentnum must be numeric. For
            // example, "2" hides the comments even when the list has entries, and "3" shows them.
            int currCommentNum = Integer.parseInt(dynamic.getCommentnum());

            if (currCommentNum >= 3) { //评论不少于三条时显示评论列表
                int size = dynamic.getComments().size();
                // Every comment is copied into a new list, so CommentAdapter does not hold the
                // bean's own list.
                for (int i = 0; i < size; i++) {
                    commentList.add(dynamic.getComments().get(i));
                }

                holder.recommentList.setVisibility(View.VISIBLE);
                holder.recommentList.setAdapter(new CommentAdapter(commentList, dynamic));
                holder.lookMoreContainer.setVisibility(View.VISIBLE);
                holder.blankView1.setVisibility(View.VISIBLE);

                // The link text is built from comment_sum, not from commentnum.
                holder.lookMoreText.setText(context.getString(R.string.look_all) + dynamic.getComment_sum() + context.getString(R.string.comment_count));

                holder.lookMoreText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(View v) {
                        if (enabled) {
                            JumpUtil.openDynamicDetail(context, dynamic.getId(), false);
                        }
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                });

            } else {
                // When there are fewer than three comments, and when there are no comments, the
                // list, the look-more bar and the spacer are hidden together, so a recycled row
                // keeps none of them from an earlier post.
                holder.recommentList.setVisibility(View.GONE);
                holder.lookMoreContainer.setVisibility(View.GONE);
                holder.blankView1.setVisibility(View.GONE);
            }
        } else {
            holder.recommentList.setVisibility(View.GONE);
            holder.lookMoreContainer.setVisibility(View.GONE);
            holder.blankView1.setVisibility(View.GONE);
        }


        //判断点赞
        int practicalState = Integer.parseInt(dynamic.getPs()); //是否点赞
        if (practicalState == 1) { //已赞
            holder.zanButton.setBackgroundResource(R.mipmap.icon_ingood);
            holder.zanAnimationButton.setBackgroundResource(R.mipmap.icon_ingood);
        } else { //未赞
            holder.zanButton.setBackgroundResource(R.mipmap.icon_good);
            holder.zanAnimationButton.setBackgroundResource(R.mipmap.icon_good);
        }

        final String id = dynamic.getId();
        holder.zanLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // toggleZan gets the current zan and ps from the bean, updates the views and
                // returns "ps-zan". For example, "1-13" sets ps to 1 and zan to 13, so the next
                // tap starts from the new state.
                String s = ZanUtil.toggleZan((Activity) context, "", id, dynamic.getZan(), holder.zanButton, holder.zanCount, dynamic.getPs(), holder.zanAnimationButton, holder.pastZanText, holder.zanAnimationLayout);
                String[] tem = s.split("-");
                dynamic.setPs(tem[0]);
                dynamic.setZan(tem[1]);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        holder.commentLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                if (enabled) {
                    // The comment area passes true to openDynamicDetail, while every other detail
                    // link in this row passes false.
                    JumpUtil.openDynamicDetail(context, dynamic.getId(), true);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });


    }

    @Override
    public int getItemCount() {
        return dynamics != null ? dynamics.size() : 0;
    }


    /**
     * A non-static inner class, so its holders can reach the outer adapter's context and read the
     * owning post's status when tapped.
     */
    class CommentAdapter extends RecyclerView.Adapter {
        List<DynamicCollectedBean.CommentsBean> comments = new ArrayList<>(); //评论
        DynamicCollectedBean dynamic; //评论所属的动态

        public CommentAdapter(List<DynamicCollectedBean.CommentsBean> comment, DynamicCollectedBean dynamic) {
            // Keeps the given list as is; bindDynamic always passes a fresh copy.
            this.comments = comment;
            this.dynamic = dynamic;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return createCommentViewHolder(parent, viewType);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            bindComment((CommentViewHolder) holder, position);
        }

        public CommentViewHolder createCommentViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.template_comment_second_item_layout, parent, false);
            return new CommentViewHolder(view);
        }

        public void bindComment(CommentViewHolder holder, int position) {
            DynamicCollectedBean.CommentsBean item = comments.get(position);

            Context context = holder.itemView.getContext();
            String commentName = item.getNickname();
            // Builds "nickname：comment" with a full-width colon of one character. For example,
            // nickname "Li" gives a name span of 0–3 and a comment span from 3 to the end. The
            // nickname must be non-null, since its length is read.
            String finalName = commentName + "：";
            String messageContent = item.getComment();
            String finalText = finalName + messageContent;

            SpannableString spanCommentName = new SpannableString(finalText);

            ForegroundColorSpan nickSpan = new ForegroundColorSpan(context.getResources().getColor(R.color.comment_name_color));
            // The name color also covers the colon, which is why the end is length + 1.
            spanCommentName.setSpan(nickSpan, 0, commentName.length() + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            ForegroundColorSpan commentSpan = new ForegroundColorSpan(context.getResources().getColor(R.color.dynamics_publish_color));
            spanCommentName.setSpan(commentSpan, commentName.length() + 1, finalText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            // addProducerEmoji returns the span text that is actually shown, replacing the one
            // built above.
            spanCommentName = TextSpanUtils.addProducerEmoji(holder.itemView.getContext(), holder.contentText, spanCommentName);
            holder.contentText.setText(spanCommentName);
        }

        @Override
        public int getItemCount() {
            return comments == null ? 0 : comments.size();
        }

        class CommentViewHolder extends RecyclerView.ViewHolder {
            private TextView contentText; //评论内容

            public CommentViewHolder(View itemView) {
                super(itemView);
                contentText = itemView.findViewById(R.id.comment_content);

                //点击评论部分
                contentText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(View v) {
                        // The status is read from the bean at tap time, because the listener is
                        // set when the holder is created, not when it is bound. "-1".equals treats
                        // a null status as enabled, the same as bindDynamic, and context here is
                        // the outer adapter's field.
                        boolean enabled = !"-1".equals(dynamic.getStatus());
                        if (enabled) {
                            JumpUtil.openDynamicDetail(context, dynamic.getId(), false);
                        }
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                });
            }
        }
    }

    class DynamicViewHolder extends RecyclerView.ViewHolder {

        CircleImageView headerIcon; //加V图标
        CircleImageView headerImage; //头像
        TextView shuText; //竖
        TextView headerName; //昵称
        TextView headerInfo; //简介
        TextView detailText; //详细介绍
        Button attentionButton; //关注按钮
        TextView publishTime; //发布时间
        LinearLayout commentLayout; //评论布局
        Button commentButton; //评论按钮
        TextView attentionCommentCount; //关注下的评论次数
        TextView topicCommentMore; //相似话题下评论次数
        LinearLayout zanLayout;
        Button zanButton;
        TextView zanCount;
        TextView topicZanMore;
        RecyclerView recommentList;
        RelativeLayout lookMoreLayout;
        TextView pastZanText; //增加的赞
        Button zanAnimationButton; //赞动画按钮
        RelativeLayout zanAnimationLayout;
        LinearLayout lookMoreContainer; //查看更多
        TextView lookMoreText; //查看更多文字
        TextView animationAddText;
        View blankView1;
        View blankItemView;
        RecyclerView ficList; //收徒列表
        PhotoContents photoContent;


        public DynamicViewHolder(View itemView) {
            super(itemView);
            headerIcon = itemView.findViewById(R.id.cimg_header_icon); //加V图标
            headerImage = itemView.findViewById(R.id.cimg_header); //头像
            shuText = itemView.findViewById(R.id.tv_shu); //竖
            headerName = itemView.findViewById(R.id.tv_header_name); //昵称
            headerInfo = itemView.findViewById(R.id.tv_header_info); //简介
            detailText = itemView.findViewById(R.id.detail_text); //详细介绍
            attentionButton = itemView.findViewById(R.id.bt_attention); //关注按钮
            publishTime = itemView.findViewById(R.id.tv_publish_time); //发布时间
            commentLayout = itemView.findViewById(R.id.view_comment); //评论布局
            commentButton = itemView.findViewById(R.id.bt_comment); //评论按钮
            attentionCommentCount = itemView.findViewById(R.id.tv_attention_comment); //关注下的评论次数
            topicCommentMore = itemView.findViewById(R.id.tv_topic_comment_count_more); //相似话题下评论次数
            zanLayout = itemView.findViewById(R.id.view_zan);
            zanButton = itemView.findViewById(R.id.bt_zan);
            zanCount = itemView.findViewById(R.id.tv_attention_zan_count);
            topicZanMore = itemView.findViewById(R.id.tv_topic_zan_count_more);
            recommentList = itemView.findViewById(R.id.recomment_recycler_view);
            lookMoreLayout = itemView.findViewById(R.id.look_more_content_re);
            pastZanText = itemView.findViewById(R.id.tv_zan_past);
            zanAnimationButton = itemView.findViewById(R.id.bt_zan_animation);
            zanAnimationLayout = itemView.findViewById(R.id.view_zan_animation);
            lookMoreContainer = itemView.findViewById(R.id.look_more);
            lookMoreText = itemView.findViewById(R.id.look_more_content);
            animationAddText = itemView.findViewById(R.id.tv_animation_add);
            blankView1 = itemView.findViewById(R.id.view_blank1);
            blankItemView = itemView.findViewById(R.id.view_blank_item);
            ficList = itemView.findViewById(R.id.recycler_fic);
            photoContent = itemView.findViewById(R.id.photo_content); //图片列表

            //设置九宫格点击事件
            photoContent.setmOnItemClickListener(new PhotoContents.OnItemClickListener() {
                @Override
                public void onItemClick(ImageView view, int position, List<ImageInfo> infoList, boolean isVideo) {
                    // The outer adapter's context is used to open the preview.
                    ImagePreview.show(position, infoList, isVideo, context);
                }
            });
        }

    }
}
