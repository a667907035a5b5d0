/*
 * Lists a user's posts as a timeline. Each row has an optional year header, a month and day, emoji
 * text, a time label, comment and like counts, and a media block holding one video, one image or
 * an image grid. onBindViewHolder fills a row from the ViewPointList at its position and installs
 * click listeners that capture that position. onCreateViewHolder adds one throttled click per
 * holder that opens the post detail. Liking goes through ZanUtil, whose returned "ps-zan" string
 * is written back into the ViewPointList item, so the data list is the state that later binds
 * read.
 */
package cn.com.brirovan.adapter;

import android.app.Activity;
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

import cn.com.brirovan.R;
import cn.com.brirovan.bean.Strings;
import cn.com.brirovan.bean.ViewPointList;
import cn.com.brirovan.util.CacheHelper;
import cn.com.brirovan.util.FollowHelper;
import cn.com.brirovan.util.JumpUtil;
import cn.com.brirovan.util.TimeFormatUtils;
import cn.com.brirovan.util.DateTextUtil;
import cn.com.brirovan.util.ZanUtil;

import com.android.emojetextview.EmojiContentFiller;
import com.android.newnineimage.ImagePreview;
import com.android.newnineimage.PhotoContents;
import com.android.nineimage.ImageInfo;
import com.jakewharton.rxbinding.view.RxView;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import rx.functions.Action1;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class HomePageDynamicRecycleAdapter extends RecyclerView.Adapter<HomePageDynamicRecycleAdapter.DynamicHolder> {
    /**
     * Held by reference, so like states written back by the click handler also persist in the
     * caller's list.
     */
    private ArrayList<ViewPointList> viewPoints;
    private Activity activity;
    /**
     * Reassigned on each bind that shows media, so it refers to the grid adapter of the most
     * recently bound row.
     */
    ImageGridAdapter photoAdapter;

    public HomePageDynamicRecycleAdapter(ArrayList<ViewPointList> items, Activity activity) {
        super();
        this.viewPoints = items;
        this.activity = activity;
    }

    @Override
    public DynamicHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        final DynamicHolder holder = new DynamicHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_homepage_dy_layout, null));
        // throttleFirst lets one click through per 1500 ms window. The post is looked up through
        // getAdapterPosition when the click fires, and false is passed to openDynamicDetail.
        RxView.clicks(holder.itemView)
                .throttleFirst(1500, TimeUnit.MILLISECONDS)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        // Skips clicks on a holder that has no adapter position, such as one being
                        // removed.
                        if (holder.getAdapterPosition() == RecyclerView.NO_POSITION) return;
                        JumpUtil.openDynamicDetail(activity, viewPoints.get(holder.getAdapterPosition()).getId() + "", false);
                    }
                });
        return holder;
    }

    @Override
    public void onBindViewHolder(final DynamicHolder dynamicHolder, final int position) {
        // isShowYear decides whether this row starts a year group. Otherwise the header is hidden,
        // so a recycled row does not keep an old year.
        if (viewPoints.get(position).isShowYear()) {
            dynamicHolder.yearText.setVisibility(View.VISIBLE);
            dynamicHolder.yearText.setText(viewPoints.get(position).getCurrent_year());
        } else {
            dynamicHolder.yearText.setVisibility(View.GONE);
        }

        // Null or empty content hides the text view; otherwise EmojiContentFiller renders the text
        // together with the post's tag list.
        String content = viewPoints.get(position).getContent();
        if (!TextUtils.isEmpty(content)) {
            dynamicHolder.contentText.setVisibility(View.VISIBLE);
            EmojiContentFiller.fill(content, activity, dynamicHolder.contentText,
                    viewPoints.get(position).getTaglist(), false, "");
        } else {
            dynamicHolder.contentText.setVisibility(View.GONE);
        }
        // addtime is in seconds. Appending "000" to its decimal text multiplies it by 1000 to give
        // milliseconds, so 12 becomes 12000. Long.parseLong throws NumberFormatException if the
        // text is not a number.
        String addTime = viewPoints.get(position).getAddtime() + "";
        long time = Long.parseLong(addTime + "000");
        String publishTime = TimeFormatUtils.formatSmartTime(time);
        dynamicHolder.publishTimeText.setText(publishTime);

        //评论
        int comment_sum = viewPoints.get(position).getComment_sum();
        // The comment and like counts are formatted by DateTextUtil.formatCount, and their views
        // are always shown.
        dynamicHolder.commentView.setVisibility(View.VISIBLE);
        String commentStr = DateTextUtil.formatCount(comment_sum);
        dynamicHolder.commentCountText.setText(commentStr);
        //赞
        final int zan = viewPoints.get(position).getZan();
        String zanStr = DateTextUtil.formatCount(zan);
        dynamicHolder.zanCountText.setText(zanStr);
        dynamicHolder.zanView.setVisibility(View.VISIBLE);
        dynamicHolder.zanView.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                FollowHelper.toggleFollowButton(activity, viewPoints.get(position).getAuthor().getUid() + "", dynamicHolder.zanButton,"0");
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });

        // infos collects what PhotoContents will display. A non-empty dynamiclive marks a video
        // post, which takes priority over any piclist.
        ArrayList<ImageInfo> infos = new ArrayList<ImageInfo>();
        boolean isVideo, isImageGroup;
        isVideo = !TextUtils.isEmpty(viewPoints.get(position).getDynamiclive());
        // A post counts as an image group whenever piclist is non-null. With an empty piclist,
        // size is 0, the loop adds nothing, and the grid gets an empty adapter.
        isImageGroup = viewPoints.get(position).getPiclist() != null;
        dynamicHolder.photoContents.setVisibility(View.VISIBLE);
        if (isVideo) {
            ImageInfo info = new ImageInfo();
            // The video entry carries the cover size from liveimgsize, its length turned from
            // seconds to milliseconds by the same "000" suffix, and the row position as its X
            // value. The cover picture serves as both the thumbnail and the big image.
            info.setImageViewHeight(viewPoints.get(position).getLiveimgsize().getHeight());
            info.setImageViewWidth(viewPoints.get(position).getLiveimgsize().getWidth());
            info.setLivelength(Strings.millisToString(Long.parseLong(viewPoints.get(position).getVideolength() + "000")));
            info.setVideo(true);
            info.setVideopath(viewPoints.get(position).getDynamiclive());
            info.setImageViewX(position);
            info.setBigImageUrl(viewPoints.get(position).getDynamiclivepic());
            info.setThumbnailUrl(viewPoints.get(position).getDynamiclivepic());
            infos.add(info);
            photoAdapter = new ImageGridAdapter(activity, infos);
            dynamicHolder.photoContents.setAdapter(photoAdapter);
        } else {
            if (isImageGroup) {
                ViewPointList.PiclistBean picList;
                List<ViewPointList.PiclistBean> piclist = viewPoints.get(position).getPiclist();
                int size = piclist.size();
                // Several images are added without sizes; only the single-image case below passes
                // width and height.
                if (size != 1) {
                    for (int j = 0; j < size; j++) {
                        picList = piclist.get(j);
                        ImageInfo info = new ImageInfo();
                        if (viewPoints.get(position).getAuthor() != null) {
                            info.setName(viewPoints.get(position).getAuthor().getNick_name());
                        }
                        info.setLongPic(false);
                        info.setThumbnailUrl(picList.getPicurl());
                        info.setBigImageUrl(picList.getPicurl_photo());
                        infos.add(info);
                    }
                } else {
                    ImageInfo info = new ImageInfo();
                    picList = piclist.get(0);
                    // Flags the image as long when width/height is below 9/16, tested with integer
                    // products so no division is needed. Example: 900x2000 gives 14400 < 18000, so
                    // it is long; 900x1600 gives 14400 < 14400, which is false.
                    if (picList.getWidth() * 16 < 9 * picList.getHeight()) {
                        info.setLongPic(true);
                    }
                    if (viewPoints.get(position).getAuthor() != null) {
                        info.setName(viewPoints.get(position).getAuthor().getNick_name());
                    }
                    info.setVideo(false);
                    info.setLivelength("");
                    info.setVideopath("");
                    info.setImageViewWidth(picList.getWidth());
                    info.setImageViewHeight(picList.getHeight());
                    info.setThumbnailUrl(picList.getPicurl());
                    info.setBigImageUrl(picList.getPicurl_photo());
                    infos.add(info);
                }
                photoAdapter = new ImageGridAdapter(activity, infos);
                dynamicHolder.photoContents.setAdapter(photoAdapter);
            } else {
                // With no video and no piclist, the media block is hidden.
                dynamicHolder.photoContents.setVisibility(View.GONE);
            }
        }
        // Tapping a grid cell opens ImagePreview at the tapped index over this row's image list;
        // the inner position parameter shadows the row position.
        dynamicHolder.photoContents.setmOnItemClickListener(new PhotoContents.OnItemClickListener() {
            @Override
            public void onItemClick(ImageView imageView, int position, List<ImageInfo> imageInfos, boolean isCacheImageView) {
                ImagePreview.show(position, imageInfos, isCacheImageView, activity);
            }
        });
        // ps equal to 1 selects icon_ingood for both the button and its animation twin; any other
        // value selects icon_good.
        if (viewPoints.get(position).getPs() == 1) {
            dynamicHolder.zanButton.setBackgroundResource(R.mipmap.icon_ingood);
            dynamicHolder.zanAnimationButton.setBackgroundResource(R.mipmap.icon_ingood);
        } else {
            dynamicHolder.zanButton.setBackgroundResource(R.mipmap.icon_good);
            dynamicHolder.zanAnimationButton.setBackgroundResource(R.mipmap.icon_good);
        }

        // vid is captured for the like click below.
        final int vid = viewPoints.get(position).getId();
        // Month and day are derived from addtime in milliseconds, using the same "000" suffix.
        DateTextUtil.bindMonthDay(dynamicHolder.monthText, dynamicHolder.dateText,
                viewPoints.get(position).getAddtime() + "000");
        // A like tap first stores the row position under the cache key position2. ZanUtil then
        // toggles the like using the current count and ps read from the list item.
        dynamicHolder.zanView.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                CacheHelper.putInt(activity, "position2", position);
                String result = ZanUtil.toggleZan(activity,
                        "", vid + "",
                        viewPoints.get(position).getZan() + "", dynamicHolder.zanButton, dynamicHolder.zanCountText,
                        viewPoints.get(position).getPs() + "", dynamicHolder.zanAnimationButton,
                        dynamicHolder.zanPastText, dynamicHolder.zanAnimationView);
                // ZanUtil returns the new state as "ps-zan". For example, "1-13" sets ps to 1 and
                // zan to 13 on the item, so the next bind draws the same state. A result without
                // "-" or with non-numeric parts throws here.
                String[] split = result.split("-");
                viewPoints.get(position).setPs(Integer.parseInt(split[0]));
                viewPoints.get(position).setZan(Integer.parseInt(split[1]));
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
        // Tapping the data area opens the same detail screen but passes true, where the whole-row
        // click passes false.
        dynamicHolder.dataLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                JumpUtil.openDynamicDetail(activity, viewPoints.get(position).getId() + "", true);
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows.
        return viewPoints == null ? 0 : viewPoints.size();
    }

    class DynamicHolder extends RecyclerView.ViewHolder {
        FrameLayout mediaFrame;//包含image和video
        RelativeLayout dataLayout;
        TextView dateText;
        TextView monthText;
        TextView contentText;
        PhotoContents photoContents;
        TextView publishTimeText;
        LinearLayout commentView;
        LinearLayout zanView;
        RelativeLayout zanAnimationView;
        Button zanButton;
        TextView zanCountText;
        Button zanAnimationButton;
        TextView zanAnimationCountText;
        TextView animationAddText;
        TextView zanPastText;
        TextView commentCountText;
        TextView yearText;

        /**
         * Each row view is looked up once per holder, so binds only set values.
         */
        public DynamicHolder(View itemView) {
            super(itemView);
            dateText = itemView.findViewById(R.id.tv_data);
            monthText = itemView.findViewById(R.id.tv_month);
            contentText = itemView.findViewById(R.id.detail_text);
            photoContents = (PhotoContents) itemView.findViewById(R.id.photo_content);
            publishTimeText = itemView.findViewById(R.id.tv_publish_time);
            commentView = (LinearLayout) itemView.findViewById(R.id.view_comment);
            commentCountText = itemView.findViewById(R.id.tv_attention_comment);
            zanView = (LinearLayout) itemView.findViewById(R.id.view_zan);
            zanCountText = itemView.findViewById(R.id.tv_attention_zan_count);
            zanAnimationView = itemView.findViewById(R.id.view_zan_animation);
            zanAnimationButton = (Button) itemView.findViewById(R.id.bt_zan_animation);
            zanAnimationCountText = itemView.findViewById(R.id.tv_attention_zan_count_animation);
            animationAddText = itemView.findViewById(R.id.tv_animation_add);
            zanPastText = itemView.findViewById(R.id.tv_zan_past);
            yearText = itemView.findViewById(R.id.tv_type_year);
            zanButton = (Button) itemView.findViewById(R.id.bt_zan);
            dataLayout = itemView.findViewById(R.id.re_has_data);
            mediaFrame = itemView.findViewById(R.id.fr_image_video);
        }
    }

}
