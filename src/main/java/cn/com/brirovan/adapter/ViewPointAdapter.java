/*
 * Displays a feed of user posts. Each row shows the author, rich text content, its topic, comment
 * and like counts, a like toggle, and then one video, a picture grid or no media. The row tap is
 * wired once per holder and reads the holder's current adapter position, while listeners set in
 * bindViewPoint capture the bind-time position. A like goes through ZanUtil, and the state it
 * returns is written back into the list so later rebinds show it.
 */
package cn.com.brirovan.adapter;

import android.app.Activity;
import android.content.Intent;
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
import cn.com.brirovan.activity.DynamicsActivity;
import cn.com.brirovan.bean.Strings;
import cn.com.brirovan.bean.ViewPointList;
import cn.com.brirovan.customview.CircleImageView;
import cn.com.brirovan.util.CacheHelper;
import cn.com.brirovan.util.JumpUtil;
import cn.com.brirovan.util.DateTextUtil;
import cn.com.brirovan.util.ZanUtil;

import com.android.emojetextview.EmojiContentFiller;
import com.android.newnineimage.PhotoContents;
import com.android.newnineimage.ImagePreview;
import com.android.nineimage.ImageInfo;
import com.bumptech.glide.Glide;
import com.jakewharton.rxbinding.view.RxView;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.functions.Action1;

public class ViewPointAdapter extends RecyclerView.Adapter{
    private ArrayList<ViewPointList> viewPoints;
    private Activity activity;
    /**
     * Replaced on every bind that shows media, so it refers to the grid adapter of the most
     * recently bound row.
     */
    ImageGridAdapter photoAdapter;

    public ViewPointAdapter(ArrayList<ViewPointList> viewPoints, Activity activity) {
        this.viewPoints = viewPoints;
        this.activity = activity;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createViewPointHolder(parent, viewType);
    }

    public ViewPointHolder createViewPointHolder(ViewGroup parent, int viewType) {
        // The row tap is attached here rather than in bind, so each holder gets exactly one
        // subscription for its lifetime.
        final ViewPointHolder holder = new ViewPointHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_viewpoint_layout, null));
        RxView.clicks(holder.itemView).throttleFirst(1500, TimeUnit.MILLISECONDS).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // NO_POSITION means the holder is no longer tied to an item, e.g. its row was just
                // removed; indexing the list with it would throw, so the tap is ignored.
                if (holder.getAdapterPosition() == RecyclerView.NO_POSITION) return;
                // The row tap passes false as the last argument, whereas the comment tap passes
                // true.
                JumpUtil.toViewPointDetail(activity,
                    "" + viewPoints.get(holder.getAdapterPosition()).getId(), false);
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindViewPoint((ViewPointHolder) holder, position);
    }

    public void bindViewPoint(final ViewPointHolder holder, final int position) {
        holder.nameView.setText(viewPoints.get(position).getAuthor().getNick_name());  //用户名
        // The default avatar serves both as placeholder and as error image, so a recycled row
        // never keeps the previous author's picture.
        Glide.with(activity).asBitmap().load(viewPoints.get(position).getAuthor().getHeadpic())
            .error(R.mipmap.morentouxiang).placeholder(R.mipmap.morentouxiang).into(holder.headerImage);
        // The badge is shown and loaded only for a non-empty icon URL and is hidden otherwise, so
        // recycled rows do not keep a stale badge.
        if (!TextUtils.isEmpty(viewPoints.get(position).getAuthor().getAuth_icon())){
            holder.authIconView.setVisibility(View.VISIBLE);
            MyApp.appHelper.loadUrl(holder.authIconView,viewPoints.get(position).getAuthor().getAuth_icon());
        }else {
            holder.authIconView.setVisibility(View.GONE);
        }
        // Name and avatar taps both open the author's home page, using the position captured at
        // this bind.
        holder.nameView.setOnClickListener(new View.OnClickListener() {  //点击跳转个人主页
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                JumpUtil.toUserHome(viewPoints.get(position).getAuthor().getUid() + "", activity);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        holder.headerImage.setOnClickListener(new View.OnClickListener() {  //点击跳转个人主页
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                JumpUtil.toUserHome(viewPoints.get(position).getAuthor().getUid() + "", activity);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        EmojiContentFiller.fillContent(viewPoints.get(position).getContent(), activity,
            holder.contentView, viewPoints.get(position).getTaglist(), "");  //加载文字内容
        holder.topicView.setText(viewPoints.get(position).getTopic_name());

        // A new throttled subscription is added on every bind; it passes the topic id as a string
        // extra when starting DynamicsActivity.
        RxView.clicks(holder.topicView).throttleFirst(1000, TimeUnit.MILLISECONDS).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                Intent intent = new Intent(activity, DynamicsActivity.class);
                intent.putExtra("", viewPoints.get(position).getTopic_id() + "");
                activity.startActivity(intent);
            }
        });
        String devString = DateTextUtil.formatCount(viewPoints.get(position).getComment_sum());
        holder.commentCountView.setText(devString);   //评论
        holder.zanCountView.setText(DateTextUtil.formatCount(viewPoints.get(position).getZan()));  //点赞
        holder.zanLayout.setVisibility(View.VISIBLE);
        // A ps of 1 selects icon_ingood for both the button and its animation copy; any other
        // value selects icon_good, so every bind resets both.
        if (viewPoints.get(position).getPs() == 1) {
            holder.zanButton.setBackgroundResource(R.mipmap.icon_ingood);
            holder.zanAnimButton.setBackgroundResource(R.mipmap.icon_ingood);
        } else {
            holder.zanButton.setBackgroundResource(R.mipmap.icon_good);
            holder.zanAnimButton.setBackgroundResource(R.mipmap.icon_good);
        }

        holder.zanLayout.setOnClickListener(new View.OnClickListener() {   //点击点赞
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // The bound position is stored through CacheHelper before the toggle runs.
                CacheHelper.putInt(activity, "position2", position);
                // The current ps and like count go in as strings along with the views to update.
                // The result is split on a dash into two numbers, e.g. "1-13" gives ps 1 and 13
                // likes.
                String[] zanPS = ZanUtil.toggleZan(activity, "",
                    "" + viewPoints.get(position).getId(), "" + viewPoints.get(position).getZan(),
                    holder.zanButton, holder.zanCountView,
                    "" + viewPoints.get(position).getPs(), holder.zanAnimButton, holder.zanPastView,
                    holder.zanAnimLayout).split("-");
                // Writing the new state back into the model keeps a later rebind consistent with
                // what the tap showed; a result without two numeric parts throws
                // NumberFormatException here.
                viewPoints.get(position).setPs(Integer.parseInt(zanPS[0]));
                viewPoints.get(position).setZan(Integer.parseInt(zanPS[1]));
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        holder.commentLayout.setOnClickListener(new View.OnClickListener() {  //点击评论
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // Unlike the like handler, this uses the current adapter position and skips
                // navigation when the holder is detached.
                if (holder.getAdapterPosition() != RecyclerView.NO_POSITION) {
                    JumpUtil.toViewPointDetail(activity,
                        "" + viewPoints.get(holder.getAdapterPosition()).getId(), true);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        // Made visible first and hidden only in the no-media branch, because a recycled holder may
        // have been hidden for an earlier item.
        holder.photoGrid.setVisibility(View.VISIBLE);

        // Any nonzero video length counts as video, and video takes precedence: no pictures are
        // shown when both exist.
        boolean hasVideo = viewPoints.get(position).getVideolength() == 0 ? false : true;
        boolean hasPic = viewPoints.get(position).getPiclist() != null && viewPoints.get(position)
            .getPiclist().size() > 0;

        List<ImageInfo> imageInfos = new ArrayList<>();
        if (hasVideo) {
            ImageInfo img = new ImageInfo();
            // liveimgsize must be non-null whenever the video length is nonzero.
            img.setImageViewHeight(viewPoints.get(position).getLiveimgsize().getHeight());
            img.setImageViewWidth(viewPoints.get(position).getLiveimgsize().getWidth());
            // Appending "000" to the text multiplies the length by 1000, e.g. 75 becomes 75000,
            // before millisToString formats it.
            img.setLivelength(Strings.millisToString(Long.parseLong(viewPoints.get(position)
                .getVideolength() + "000")));
            img.setVideo(true);
            img.setVideopath(viewPoints.get(position).getDynamiclive());  //视频
            img.setImageViewX(position);
            img.setBigImageUrl(viewPoints.get(position).getDynamiclivepic());
            img.setThumbnailUrl(viewPoints.get(position).getDynamiclivepic());

            imageInfos.add(img);

            photoAdapter = new ImageGridAdapter(activity,
                imageInfos);
            holder.photoGrid.setAdapter(photoAdapter);
        } else if (hasPic) {
            List<ViewPointList.PiclistBean> pics = viewPoints.get(position).getPiclist();
            int size = pics.size();

            // Only a lone picture carries its own width and height and the long-picture flag; in a
            // multi-picture grid every picture has longPic set to false.
            if (size == 1) {
                ImageInfo img = new ImageInfo();
                ViewPointList.PiclistBean piclistBean = pics.get(0);

                int width = piclistBean.getWidth();
                int height = piclistBean.getHeight();
                // Cross-multiplying tests whether width/height is narrower than 9:16 without
                // division: 900x2000 gives 14400 < 18000 and is marked long, while 1080x1920 gives
                // 17280 = 17280 and is not.
                if (width * 16 < height * 9) {
                    img.setLongPic(true);
                }

                // The author name is copied only when an author object is present.
                if (viewPoints.get(position).getAuthor() != null) {
                    img.setName(viewPoints.get(position).getAuthor().getNick_name());
                }

                img.setVideo(false);
                img.setLivelength("");
                img.setVideopath("");
                img.setImageViewWidth(width);
                img.setImageViewHeight(height);
                img.setThumbnailUrl(piclistBean.getPicurl());
                img.setBigImageUrl(piclistBean.getPicurl_photo());
                imageInfos.add(img);
            } else {
                for (int i = 0; i < size; i++) {
                    ViewPointList.PiclistBean piclistBean = pics.get(i);

                    ImageInfo img = new ImageInfo();

                    if (viewPoints.get(position).getAuthor() != null) {
                        img.setName(viewPoints.get(position).getAuthor().getNick_name());
                    }

                    img.setLongPic(false);
                    img.setThumbnailUrl(piclistBean.getPicurl());
                    img.setBigImageUrl(piclistBean.getPicurl_photo());

                    imageInfos.add(img);
                }
            }
            photoAdapter = new ImageGridAdapter(activity,
                imageInfos);
            holder.photoGrid.setAdapter(photoAdapter);
        } else {
            holder.photoGrid.setVisibility(View.GONE);
        }

        // Set even when the grid is hidden; here position is the tapped cell's index within this
        // grid, and it shadows the row position.
        holder.photoGrid.setmOnItemClickListener(new PhotoContents.OnItemClickListener() {
            @Override
            public void onItemClick(ImageView imageView, int position, List<ImageInfo> imageInfo, boolean isVideo) {
                ImagePreview.show(position, imageInfo, isVideo, activity);
            }
        });
        // Only the first row shows the blank view; every other row hides it, because holders are
        // reused across positions.
        if (position==0){
            holder.blankView.setVisibility(View.VISIBLE);
        }else {
            holder.blankView.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return viewPoints == null?0:viewPoints.size();
    }

    class ViewPointHolder extends RecyclerView.ViewHolder {
        View spareView;
        CircleImageView headerImage;
        TextView shuView;
        TextView nameView;
        TextView contentView;
        TextView topicView;
        PhotoContents photoGrid;
        LinearLayout commentLayout;
        Button commentButton;
        TextView commentCountView;
        TextView moreCommentCountView;
        LinearLayout zanLayout;
        Button zanButton;
        TextView zanCountView;
        TextView moreZanCountView;
        TextView titleView;
        //点赞动画相关
        RelativeLayout moreContentLayout;
        TextView zanPastView;
        Button zanAnimButton;
        RelativeLayout zanAnimLayout;

        View blank1View;
        View blankItemOneView;
        View blankItemTwoView;

        //点赞与收藏的 无数据图
        RelativeLayout dataLayout;
        TextView noDataView;
        FrameLayout mediaFrame;
        View blankView;
        CircleImageView authIconView;

        /**
         * Every view is looked up once when the holder is created, so binding only assigns values.
         */
        public ViewPointHolder(View itemView) {
            super(itemView);
            blankView = itemView.findViewById(R.id.view_item_blank);
            headerImage = (CircleImageView) itemView.findViewById(R.id.cimg_header);
            shuView = (TextView) itemView.findViewById(R.id.tv_shu);
            nameView = (TextView) itemView.findViewById(R.id.tv_header_name);
            contentView = (TextView) itemView.findViewById(R.id.viewpoint_tt_content);
            topicView = (TextView) itemView.findViewById(R.id.viewpoint_tt_tittle);
            photoGrid = (PhotoContents) itemView.findViewById(R.id.photo_content);
            commentLayout = (LinearLayout) itemView.findViewById(R.id.view_comment);
            commentButton = (Button) itemView.findViewById(R.id.bt_comment);
            commentCountView = (TextView) itemView.findViewById(R.id.tv_attention_comment);  //评论
            moreCommentCountView = (TextView) itemView.findViewById(R.id.tv_topic_comment_count_more);  //更多评论
            zanLayout = itemView.findViewById(R.id.view_zan);
            zanButton = itemView.findViewById(R.id.bt_zan);
            zanCountView = itemView.findViewById(R.id.tv_attention_zan_count);   //赞
            moreZanCountView = (TextView) itemView.findViewById(R.id.tv_topic_zan_count_more);  //更多赞
            //点赞动画
            moreContentLayout = itemView.findViewById(R.id.look_more_content_re);
            zanPastView = itemView.findViewById(R.id.tv_zan_past);
            zanAnimButton = itemView.findViewById(R.id.bt_zan_animation);
            zanAnimLayout = itemView.findViewById(R.id.view_zan_animation);

            blank1View = itemView.findViewById(R.id.view_blank1);
            blankItemOneView = itemView.findViewById(R.id.view_blank_item_one);
            blankItemTwoView = itemView.findViewById(R.id.view_blank_item_two);
            //点赞与收藏的无数据图
            dataLayout = itemView.findViewById(R.id.re_has_data);
            noDataView = itemView.findViewById(R.id.tv_no_data);
            //图文展示
            mediaFrame = itemView.findViewById(R.id.fr_image_video);
            authIconView = itemView.findViewById(R.id.cimg_header_icon);

        }
    }
}
