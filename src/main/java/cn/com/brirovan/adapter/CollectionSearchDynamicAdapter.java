/*
 * Shows a search result list of collected dynamics (posts) in a RecyclerView, with a single row
 * layout whatever the view type. The host fills the list with setDynamics or grows it with
 * appendDynamics, and both refresh every row. onCreateViewHolder and onBindViewHolder hand off to
 * createDynamicHolder and bindDynamic. bindDynamic fills the author header, the hashtag-coloured
 * text, the time and counts, the follow button, a video-or-image grid and a short comment list,
 * and wires clicks that open the user page or the dynamic detail. Follow and like clicks write the
 * new state back into the bound item, so a later rebind of that row shows it.
 */
package cn.com.brirovan.adapter;

import android.app.Activity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.brirovan.MyApp;
import cn.com.brirovan.R;
import cn.com.brirovan.bean.MyCollectionDynamicSearch;
import cn.com.brirovan.bean.Strings;
import cn.com.brirovan.customview.CircleImageView;
import cn.com.brirovan.customview.FollowButtonStyler;
import cn.com.brirovan.util.TextSpanUtils;
import cn.com.brirovan.util.FollowHelper;
import cn.com.brirovan.util.JumpUtil;
import cn.com.brirovan.util.TimeFormatUtils;
import cn.com.brirovan.util.DateTextUtil;
import cn.com.brirovan.util.UserInfoFormatter;
import cn.com.brirovan.util.ZanUtil;

import com.android.newnineimage.PhotoContents;
import com.android.nineimage.ImageInfo;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

/**
 * <p/>
 * 描述：收藏 搜索列表 动态适配器
 */
public class CollectionSearchDynamicAdapter extends RecyclerView.Adapter {
    /**
     * Starts empty so getItemCount and appendDynamics work before any setDynamics call; after
     * setDynamics this is the caller's own list object, so appendDynamics adds into that list.
     */
    private List<MyCollectionDynamicSearch> dynamics = new ArrayList<>();
    private Activity activity;
    /**
     * Holds the grid adapter most recently built by bindDynamic, whichever row that was; each
     * photo row gets its own new instance, and this field only keeps the last one.
     */
    private ImageGridAdapter imageAdapter;

    public CollectionSearchDynamicAdapter(Activity activity) {
        this.activity = activity;
    }

    /**
     * Keeps the given list by reference rather than copying it and redraws every row; a null list
     * makes getItemCount report 0.
     */
    public void setDynamics(List<MyCollectionDynamicSearch> dynamics) {
        this.dynamics = dynamics;
        notifyDataSetChanged();
    }

    /**
     * Null or empty input is ignored, so no needless full refresh happens; otherwise the items go
     * on the end and the whole list is redrawn, not just the new range.
     */
    public void appendDynamics(List<MyCollectionDynamicSearch> data) {
        if (data != null && data.size() > 0) {
            this.dynamics.addAll(data);
            notifyDataSetChanged();
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createDynamicHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindDynamic((DynamicViewHolder) holder, position);
    }

    @Override
    public int getItemCount() {
        // Guards against a null list passed to setDynamics.
        return dynamics == null ? 0 : dynamics.size();
    }

    /**
     * viewType is ignored because this adapter has one row layout; inflating with attachToRoot
     * false lets the RecyclerView add the row itself.
     */
    public DynamicViewHolder createDynamicHolder(ViewGroup parent, int viewType) {
        View dynamicView = LayoutInflater.from(activity).inflate(R.layout.item_dynamics_adapter_layout, parent, false);
        return new DynamicViewHolder(dynamicView);
    }

    /**
     * Rows are recycled, so every branch below sets visibility both ways; otherwise a holder
     * reused from another position would keep views shown or hidden for the old item.
     */
    public void bindDynamic(final DynamicViewHolder holder, int position) {
        // Only the first row shows the top spacer, giving the list a gap above its first item.
        if (position == 0) {
            holder.itemBlank.setVisibility(View.VISIBLE);
        } else {
            holder.itemBlank.setVisibility(View.GONE);
        }
        final MyCollectionDynamicSearch dynamic = dynamics.get(position);
        // The avatar is loaded as a bitmap into a CircleImageView; the author object is read
        // without a null check here, unlike the image-name code further down.
        Glide.with(activity)
                .asBitmap().load(dynamic.getAuthor().getHead_pic())
                .into(holder.headerImage);
        // Avatar, name and info line all open the same user page, keyed by the dynamic's uid
        // captured for this bind.
        holder.headerImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 跳转个人主页
                JumpUtil.toUserPage(dynamic.getUid(), activity);
            }
        });
        holder.headerName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 跳转个人主页
                JumpUtil.toUserPage(dynamic.getUid(), activity);
            }

        });

        holder.headerInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 跳转个人主页
                JumpUtil.toUserPage(dynamic.getUid(), activity);
            }
        });
        // 姓名，认证信息，关注
        holder.headerName.setText(dynamic.getAuthor().getNick_name());
        // With no experience entries the info line gets null in place of an experience, and
        // otherwise only the first entry (index 0) is passed along with unit, duty and role.
        if (dynamic.getAuthor().getExperience() == null || dynamic.getAuthor().getExperience().size() == 0) {
            UserInfoFormatter.showUserInfo(dynamic.getAuthor().getUnit(), dynamic.getAuthor().getDuty(), null, dynamic.getAuthor().getRole(), holder.headerInfo, activity);
        } else {
            // 获取第一个单位信息
            UserInfoFormatter.showUserInfo(dynamic.getAuthor().getUnit(), dynamic.getAuthor().getDuty(), dynamic.getAuthor().getExperience().get(0), dynamic.getAuthor().getRole(), holder.headerInfo, activity);
        }

        // 判断头像认证
        if (!TextUtils.isEmpty(dynamic.getAuthor().getAuth_icon())) {
            // The verification badge appears only when an auth icon URL is present; an empty or
            // null string hides it.
            holder.headerIcon.setVisibility(View.VISIBLE);
            MyApp.appHelper.loadUrl(holder.headerIcon, dynamic.getAuthor().getAuth_icon());
        } else {
            holder.headerIcon.setVisibility(View.GONE);
        }

        // 判断是否显示FIC
        if (dynamic.getAuthor().getMembers() != null && dynamic.getAuthor().getMembers().size() > 0) {
            // A fresh horizontal layout manager and FicAdapter are set on each bind, so a recycled
            // row never shows the members of the item it held before.
            holder.ficList.setVisibility(View.VISIBLE);
            holder.ficList.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
            holder.ficList.setAdapter(new FicAdapter(dynamic.getAuthor().getMembers(), activity, false));
        } else {
            holder.ficList.setVisibility(View.GONE);
        }

        // 说说描述
        CharSequence content = TextSpanUtils.colorHashtags(dynamic.getContent_a() == null ? "" : dynamic.getContent_a());
        // Null content was swapped for an empty string above, so the hashtag colouring always gets
        // a string.
        holder.detailText.setText(content);
        //使文字具有滚动事件
        holder.detailText.setMovementMethod(cn.com.brirovan.customview.ClickableLinkMovement.getInstance());
        holder.detailText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                JumpUtil.toDynamicDetail(activity, dynamic.getId() + "", false);
            }
        });
        // add_time is in seconds and is scaled to milliseconds as a long, for example 1700 becomes
        // 1700000, so the product cannot overflow int.
        String publishTime = TimeFormatUtils.formatSmartTime(dynamic.getAdd_time() * 1000L);
        holder.publishTime.setText(publishTime);
        // 评论数量
        int commentCount = dynamic.getComment_sum();
        // The comment and like areas are always shown, even at zero, with counts shortened by
        // formatCount.
        holder.commentView.setVisibility(View.VISIBLE);
        String commentText = DateTextUtil.formatCount(commentCount);
        holder.attentionCommentCount.setText(commentText);


        // 点赞数量
        String likeText = DateTextUtil.formatCount(dynamic.getZan());
        holder.zanCount.setText(likeText);
        holder.zanView.setVisibility(View.VISIBLE);


        // 关注按钮
        if (dynamic.getUid().equals(MyApp.userInfo.getUid())) {
            holder.attentionButton.setVisibility(View.GONE);
        } else {
            holder.attentionButton.setVisibility(View.VISIBLE);
            // Any value other than 1 or 2, including 0, falls into the last branch and gets the
            // add-follow image plus the extra follow styling.
            int fs = dynamic.getFs(); // 0,未关注，1:已关注，2互相关注
            if (fs == 1) {
                holder.attentionButton.setBackgroundResource(R.mipmap.user_following);
            } else if (fs == 2) {
                holder.attentionButton.setBackgroundResource(R.mipmap.user_followed_eachother);
            } else {
                holder.attentionButton.setBackgroundResource(R.mipmap.addfollow);
                FollowButtonStyler.applyFollowStyle(holder.attentionButton);
            }
        }
        // toggleFollowButton gets the author's uid and the current state as a string and returns
        // the new state as a numeric string; it is stored back so the next click and any rebind
        // start from it.
        holder.attentionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 关注或取消关注
                String result = FollowHelper.toggleFollowButton(activity,
                        dynamic.getAuthor().getUid(), holder.attentionButton, dynamic.getFs() + "");
                dynamic.setFs(Integer.parseInt(result));
            }
        });
        holder.lookMoreContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 跳转详情
                JumpUtil.toDynamicDetail(activity, dynamic.getId() + "", false);
            }
        });

        // 判断有无视频和图片


        List<ImageInfo> imgs = new ArrayList<ImageInfo>();
        boolean islive = false;
        boolean haveimg = false;

        // A non-empty video URL takes priority, so a dynamic with both a video and pictures shows
        // only the video cell; a non-null picture list, even an empty one, counts as having
        // images.
        if (!TextUtils.isEmpty(dynamic.getDynamic_live())) {
            islive = true;
            haveimg = false;
        } else if (dynamic.getPic_list() != null) {
            islive = false;
            haveimg = true;

        } else {
            islive = false;
            haveimg = false;
        }

        // Nothing to show hides the grid; otherwise exactly one of the two branches below builds
        // the image list.
        if (!islive && !haveimg) {
            holder.photoContent.setVisibility(View.GONE);
        } else {
            holder.photoContent.setVisibility(View.VISIBLE);
            if (islive) {
                // The video becomes a single ImageInfo sized from liveimgsize, with the cover
                // picture used as both thumbnail and large image.
                ImageInfo imageInfo = new ImageInfo();
                imageInfo.setImageViewHeight(dynamic.getLiveimgsize().getHeight());
                imageInfo.setImageViewWidth(dynamic.getLiveimgsize().getWidth());
                // video_length is scaled by 1000 before formatting, for example 90 becomes 90000
                // for a 90-unit clip.
                imageInfo.setLivelength(Strings.millisToString(dynamic.getVideo_length() * 1000));
                imageInfo.setVideo(true);
                imageInfo.setVideopath(dynamic.getDynamic_live());
                // The row's adapter position is stored in the X slot of the ImageInfo.
                imageInfo.setImageViewX(position);
                imageInfo.setBigImageUrl(dynamic.getDynamic_live_pic());
                imageInfo.setThumbnailUrl(dynamic.getDynamic_live_pic());
                imgs.add(imageInfo);

                imageAdapter = new ImageGridAdapter(activity, imgs);
                holder.photoContent.setAdapter(imageAdapter);

            } else if (haveimg) {
                List<MyCollectionDynamicSearch.Piclist> list;
                list = dynamic.getPic_list();
                int length = list.size();
                // A single picture keeps its real width and height so the grid can size it; with
                // several pictures no size is set and every entry is marked not long.
                if (length == 1) {
                    ImageInfo imageInfo = new ImageInfo();
                    MyCollectionDynamicSearch.Piclist piclist = list.get(0);
                    int imagewidth = piclist.getWidth();
                    int imageheght = piclist.getHeight();
                    // Long means narrower than 9:16 portrait, checked with integers to avoid
                    // division: 900x1800 gives 14400 < 16200, so it is long, while 1080x1920 gives
                    // 17280 < 17280, false, so it is not.
                    if (imagewidth * 16 < imageheght * 9) {
                        imageInfo.setLongPic(true);
                    }
                    if (dynamic.getAuthor() != null) {
                        imageInfo.setName(dynamic.getAuthor().getNick_name());
                    }
                    imageInfo.setVideo(false);
                    imageInfo.setLivelength("");
                    imageInfo.setVideopath("");
                    imageInfo.setImageViewWidth(imagewidth);
                    imageInfo.setImageViewHeight(imageheght);
                    imageInfo.setThumbnailUrl(piclist.getPic_url());
                    imageInfo.setBigImageUrl(piclist.getPic_url_photo());
                    imgs.add(imageInfo);

                } else {
                    // An empty non-null picture list runs no iterations here, leaving the grid
                    // visible with an empty adapter.
                    for (int j = 0; j < length; j++) {
                        MyCollectionDynamicSearch.Piclist piclist = list.get(j);
                        ImageInfo imageInfo = new ImageInfo();
                        if (dynamic.getAuthor() != null) {
                            imageInfo.setName(dynamic.getAuthor().getNick_name());
                        }
                        imageInfo.setLongPic(false);
                        imageInfo.setThumbnailUrl(piclist.getPic_url());
                        imageInfo.setBigImageUrl(piclist.getPic_url_photo());
                        imgs.add(imageInfo);

                    }
                }
                imageAdapter = new ImageGridAdapter(activity, imgs);
                holder.photoContent.setAdapter(imageAdapter);

            }
        }

        // The preview receives the index tapped, the grid's image list and whether it is a
        // single-image layout.
        holder.photoContent.setmOnItemClickListener(new PhotoContents.OnItemClickListener() {
            @Override
            public void onItemClick(ImageView imageView, int index, List<ImageInfo> images, boolean isOneImage) {
                com.android.newnineimage.ImagePreview.show(index, images, isOneImage, activity);
            }
        });


        // A new vertical layout manager is attached on every bind, whether or not the comment list
        // is shown.
        holder.recommentList.setLayoutManager(new LinearLayoutManager(activity));

        // Comments are shown only when the list exists and the total comment_sum is at least 3;
        // all entries in getComments are copied, and their number is not capped by comment_sum.
        if (dynamic.getComments() != null) {
            List<MyCollectionDynamicSearch.Comments> comments = new ArrayList<>();
            if (dynamic.getComment_sum() >= 3) {
                int commentLength = dynamic.getComments().size();
                for (int j = 0; j < commentLength; j++) {
                    comments.add(dynamic.getComments().get(j));
                }
                // 评论列表数据适配
                holder.recommentList.setVisibility(View.VISIBLE);


                CollectionSearchDynamicCommentsAdapter allCommentAdapter = new CollectionSearchDynamicCommentsAdapter(comments);
                holder.recommentList.setAdapter(allCommentAdapter);
                holder.lookMoreView.setVisibility(View.VISIBLE);
                holder.blankView1.setVisibility(View.VISIBLE);
                // The link text is built as the look_all string, then the total count, then the
                // comment_count string.
                holder.lookMoreText.setText(activity.getString(R.string.look_all) + dynamic.getComment_sum() + activity.getString(R.string.comment_count));
                holder.lookMoreText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        JumpUtil.toDynamicDetail(activity, dynamic.getId() + "", false);
                    }
                });

                // Tapping any inline comment opens the same detail page as the look-more link; the
                // comment position is not used.
                allCommentAdapter.setClickListener(new CollectionSearchDynamicCommentsAdapter.CommentClickListener() {
                    @Override
                    public void onItemClick(View v, int position) {
                        JumpUtil.toDynamicDetail(activity, dynamic.getId() + "", false);

                    }
                });
            } else {
                holder.recommentList.setVisibility(View.GONE);
                holder.lookMoreView.setVisibility(View.GONE);
                holder.blankView1.setVisibility(View.GONE);
            }
        } else {
            holder.recommentList.setVisibility(View.GONE);
            holder.lookMoreView.setVisibility(View.GONE);
            holder.blankView1.setVisibility(View.GONE);
        }
        // ps equal to 1 means liked; any other value shows the unliked icon, and both the static
        // and the animation buttons are kept in step.
        if (dynamic.getPs() == 1) {
            holder.zanButton.setBackgroundResource(R.mipmap.icon_ingood);
            holder.zanAnimationButton.setBackgroundResource(R.mipmap.icon_ingood);
        } else {
            holder.zanButton.setBackgroundResource(R.mipmap.icon_good);
            holder.zanAnimationButton.setBackgroundResource(R.mipmap.icon_good);
        }
        // The comment area sets its own listener right after this one and opens the detail page
        // with true as the last argument, unlike the false used by the other detail links.
        holder.zanView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 点赞，取消点赞
                String result = ZanUtil.toggleZan(activity, "", dynamic.getId() + "",
                        dynamic.getZan() + "", holder.zanButton, holder.zanCount, dynamic.getPs() + "",
                        holder.zanAnimationButton, holder.zanPast, holder.zanAnimationView);
                // The result has the form state-count, for example "1-12" gives ps 1 and zan 12;
                // both are stored back so later taps and rebinds use the updated values.
                String[] array = result.split("-"); // 0 赞不赞 1 赞数量
                dynamic.setPs(Integer.parseInt(array[0]));
                dynamic.setZan(Integer.parseInt(array[1]));
            }
        });

        // 评论View
        holder.commentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 跳转详情充评论
                JumpUtil.toDynamicDetail(activity, dynamic.getId() + "", true);
            }
        });

    }

    /**
     * Looks up every child view once when the holder is created, so bindDynamic only sets data and
     * listeners.
     */
    class DynamicViewHolder extends RecyclerView.ViewHolder {
        CircleImageView headerImage; // 用户头像
        CircleImageView headerIcon; // 认证图片
        TextView shuText;
        TextView headerName; // 用户昵称
        TextView headerInfo; // 用户相关信息
        TextView detailText; // 内容详情
        Button attentionButton; // 关注按钮
        TextView publishTime;

        LinearLayout commentView;
        TextView attentionCommentCount; // 评论数量 或者 评论
        Button commentButton; // 评论按钮或评论图标
        TextView topicCommentMore;

        LinearLayout zanView; // 赞布局
        TextView zanCount; // 赞数量
        Button zanButton;
        TextView topicZanMore;
        RecyclerView recommentList; // 推荐评论列表
        RelativeLayout lookMoreContent; // 查看更多
        TextView zanPast;
        Button zanAnimationButton;
        RelativeLayout zanAnimationView;
        View spareView;
        LinearLayout lookMoreView;
        TextView lookMoreText; // 全部评论
        TextView animationAdd;
        View blankView1;
        View itemBlank;
        RecyclerView ficList;
        FrameLayout imageVideoFrame;

        PhotoContents photoContent;

        /**
         * Each id has to exist in item_dynamics_adapter_layout, and the casts have to match its
         * view types, or creation fails.
         */
        public DynamicViewHolder(View itemView) {
            super(itemView);

            headerImage = (CircleImageView) itemView.findViewById(R.id.cimg_header);
            headerIcon = (CircleImageView) itemView.findViewById(R.id.cimg_header_icon);
            shuText = (TextView) itemView.findViewById(R.id.tv_shu);
            headerName = (TextView) itemView.findViewById(R.id.tv_header_name);
            headerInfo = (TextView) itemView.findViewById(R.id.tv_header_info);
            detailText = (TextView) itemView.findViewById(R.id.detail_text);
            attentionButton = (Button) itemView.findViewById(R.id.bt_attention);
            publishTime = (TextView) itemView.findViewById(R.id.tv_publish_time);

            commentView = (LinearLayout) itemView.findViewById(R.id.view_comment);
            commentButton = (Button) itemView.findViewById(R.id.bt_comment);
            attentionCommentCount = (TextView) itemView.findViewById(R.id.tv_attention_comment);
            topicCommentMore = (TextView) itemView.findViewById(R.id.tv_topic_comment_count_more);

            zanView = (LinearLayout) itemView.findViewById(R.id.view_zan);
            zanButton = (Button) itemView.findViewById(R.id.bt_zan);
            zanCount = (TextView) itemView.findViewById(R.id.tv_attention_zan_count);
            topicZanMore = (TextView) itemView.findViewById(R.id.tv_topic_zan_count_more);

            recommentList = (RecyclerView) itemView.findViewById(R.id.recomment_recycler_view);
            lookMoreContent = (RelativeLayout) itemView.findViewById(R.id.look_more_content_re);
            zanPast = (TextView) itemView.findViewById(R.id.tv_zan_past);
            zanAnimationButton = (Button) itemView.findViewById(R.id.bt_zan_animation);
            zanAnimationView = (RelativeLayout) itemView.findViewById(R.id.view_zan_animation);

            lookMoreView = (LinearLayout) itemView.findViewById(R.id.look_more);
            lookMoreText = (TextView) itemView.findViewById(R.id.look_more_content);
            animationAdd = (TextView) itemView.findViewById(R.id.tv_animation_add);
            blankView1 = itemView.findViewById(R.id.view_blank1);
            itemBlank = itemView.findViewById(R.id.view_item_blank);
            ficList = (RecyclerView) itemView.findViewById(R.id.recycler_fic);
            imageVideoFrame = (FrameLayout) itemView.findViewById(R.id.fr_image_video);


            photoContent = (PhotoContents) itemView.findViewById(R.id.photo_content);

        }
    }

}
