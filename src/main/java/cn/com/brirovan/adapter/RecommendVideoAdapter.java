/*
 * Binds a mixed feed of recommended items into one row layout. The item's des string picks the
 * kind: live streams, trial offers, videos, or articles and news. The kind decides the text of the
 * type and time labels, whether the video duration and live icon show, and which label is prefixed
 * to the title. Each bind first sets the divider and time view visible, and only some trial
 * branches hide them, so a recycled row never keeps a hidden state from an earlier item. The cover
 * image is loaded through the app helper. Clicks are throttled to one per second and forwarded to
 * the listener with the bound position.
 */
package cn.com.brirovan.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;

import cn.com.brirovan.MyApp;
import cn.com.brirovan.R;
import cn.com.brirovan.bean.LiveVideorelation;
import cn.com.brirovan.bean.Strings;
import cn.com.brirovan.util.DateUtil;
import cn.com.brirovan.util.TextSpanUtils;
import cn.com.brirovan.util.TimeFormatUtils;

import com.android.emojetextview.EmojiFormatter;
import com.jakewharton.rxbinding.view.RxView;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

/**
 * 首页推荐内容----》为你推荐的适配器
 */
public class RecommendVideoAdapter extends RecyclerView.Adapter<RecommendVideoAdapter.RecommendViewHolder> {

    /**
     * Held by reference, so changes the caller makes to this list show up on the next bind;
     * getItemCount treats null as empty.
     */
    private ArrayList<LiveVideorelation> videos;
    private Context context;
    private OnItemClickListener itemClickListener;
    private LayoutInflater inflater;

    public RecommendVideoAdapter(ArrayList<LiveVideorelation> videos, Context context) {
        this.videos = videos;
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    @NonNull
    @Override
    public RecommendViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RecommendViewHolder(inflater.inflate(R.layout.livevideo_content_recommend_sth_item, parent, false));
    }

    @Override
    public void onBindViewHolder(RecommendViewHolder holder, final int position) {
        // Defaults for the non-live, non-video case; the branches below override them per kind.
        String timeAndState = "";
        boolean hasVideo = false;
        boolean hasLiveLogo = false;
        // Reset before branching because rows are recycled: a trial row without feedback hides
        // both views, and without this reset the next item bound to that row would inherit the
        // hidden state.
        holder.getDivider().setVisibility(View.VISIBLE);
        holder.getTimeView().setVisibility(View.VISIBLE);
        // 拼接 livestate的显示信息   0:未开始1：直播中2:已结束
        if (videos.get(position).getDes().equals("liveview")) {//是直播
            //报名的人数
            timeAndState = videos.get(position).getLivestate()
                    .equals("0") ? videos.get(position).getSignupnum() + context.getResources().getString(R.string.live_font_yijingbaoming)
                    : videos.get(position).getLivestate()
                    .equals("1") ? videos.get(position).getLivingpeoplecount() + context.getResources().getString(R.string.live_font_yijingwatch)
                    : TextSpanUtils.formatCountWithUnit(videos.get(position).getHistorypeoplecount(), context.getResources().getString(R.string.live_font_yijingwatch));

            // The state text chosen above depends on livestate. "0" shows the sign-up count, "1"
            // the current viewer count, and any other value the historical count passed through
            // formatCountWithUnit. For example, livestate "1" with 120 viewers shows 120 followed
            // by the watching string.
            hasLiveLogo = true;
            hasVideo = false;
            holder.getTypeView().setText(videos.get(position).getStitle());
            holder.getTimeView().setText(timeAndState);

        } else if (videos.get(position).getDes().equals("trialview")) {//试吃
            // Status 1 shows the ongoing label plus a countdown computed from now_time to
            // end_time. now_time is turned into a String by concatenation because
            // formatDurationDhm takes strings here.
            if (videos.get(position).getStatus() == 1) {
                // The divider and time view are made visible first, and only the feedback
                // branches hide them.
                holder.getDivider().setVisibility(View.VISIBLE);
                holder.getTypeView().setText(context.getString(R.string.trial_food_ing));
                holder.getTimeView().setVisibility(View.VISIBLE);
                holder.getTimeView().setText(context.getString(R.string.home_from_end) + TimeFormatUtils.formatDurationDhm(videos.get(position).getNow_time() + "", videos.get(position).getEnd_time()));
            } else if (videos.get(position).getStatus() == 2) {
                // Status 2 shows the experiencing label, and the feedback count only when it is
                // above zero.
                holder.getTypeView().setText(context.getString(R.string.experiencing));
                if (!TextUtils.isEmpty(videos.get(position).getBack_count() + "") && videos.get(position).getBack_count() > 0) {
                    holder.getDivider().setVisibility(View.VISIBLE);
                    holder.getTimeView().setVisibility(View.VISIBLE);
                    // For example, a back_count of 3 gives the feedback string followed by "(3)".
                    holder.getTimeView().setText(context.getString(R.string.trial_food_feedback) + "(" + videos.get(position).getBack_count() + ")");
                } else {
                    // A zero or negative count hides both the divider and the time view, leaving
                    // only the type label.
                    holder.getDivider().setVisibility(View.GONE);
                    holder.getTimeView().setVisibility(View.GONE);
                }
            } else {
                // Every other status value, including 0 and anything unexpected, gets the finished
                // label with the same feedback rule as status 2.
                holder.getTypeView().setText(context.getString(R.string.trial_end_finished_detail));
                if (!TextUtils.isEmpty(videos.get(position).getBack_count() + "") && videos.get(position).getBack_count() > 0) {
                    holder.getDivider().setVisibility(View.VISIBLE);
                    holder.getTimeView().setVisibility(View.VISIBLE);
                    holder.getTimeView().setText(context.getString(R.string.trial_food_feedback) + "(" + videos.get(position).getBack_count() + ")");
                } else {
                    holder.getDivider().setVisibility(View.GONE);
                    holder.getTimeView().setVisibility(View.GONE);
                }
            }
            // Trial rows never show the live icon, and hasVideo keeps its false default, so no
            // duration shows either.
            hasLiveLogo = false;
        } else if (videos.get(position).getDes().equals("videoview")) {//是视频
            // Play count followed by the play string, passed through pluralizeIfNeeded with the
            // same count.
            timeAndState = videos.get(position).getPlay_num() + TextSpanUtils.pluralizeIfNeeded(videos.get(position).getPlay_num(), context.getResources().getString(R.string.play_num));

            // Only videos show the duration label; both videos and live streams show the live
            // icon.
            hasVideo = true;
            hasLiveLogo = true;
            holder.getTypeView().setText(videos.get(position).getStitle());
            holder.getTimeView().setText(timeAndState);


        } else {//是文章或者新闻
            // Multiplying by 1000L makes the product a long, so a large addtime cannot wrap as int
            // arithmetic would before it is formatted as a dotted date.
            timeAndState = DateUtil.formatDotDateFromString(videos.get(position).getAddtime() * 1000L + "");//显示文章发布时间
            hasLiveLogo = false;
            hasVideo = false;

            holder.getTypeView().setText(videos.get(position).getStitle());
            holder.getTimeView().setText(timeAndState);
        }
        if (hasVideo) {//显示
            holder.getVideoTimeView().setVisibility(View.VISIBLE);
            // Appending "000" to the text multiplies by 1000 before parsing, so a video_time of
            // 125 becomes 125000 for millisToString. A non-numeric video_time makes parseLong
            // throw.
            holder.getVideoTimeView().setText(Strings.millisToString(Long.parseLong(videos.get(position).getVideo_time()+"000")));
        } else {//不显示
            holder.getVideoTimeView().setVisibility(View.GONE);
        }

        if (hasLiveLogo) {//显示
            holder.getLiveIcon().setVisibility(View.VISIBLE);
        } else {//隐藏
            holder.getLiveIcon().setVisibility(View.GONE);
        }
        // The title prefix is chosen separately from the labels above: trial, live, article and
        // video titles get a label prepended, while newsview and any unknown des show the plain
        // title.
        if (videos.get(position).getDes().equals("trialview")) {
            holder.getTitleView().setText(
                    EmojiFormatter.prependLabel(context.getString(R.string.home_trial), videos.get(position).getTitle(), context));
        } else if (videos.get(position).getDes().equals("liveview")) {
            holder.getTitleView().setText(EmojiFormatter.prependLabel(context.getString(R.string.live_font), videos.get(position).getTitle(), context));
        } else if (videos.get(position).getDes().equals("newsview")) {
            holder.getTitleView().setText(videos.get(position).getTitle());
        } else if (videos.get(position).getDes().equals("articlesview")) {
            holder.getTitleView().setText(EmojiFormatter.prependLabel(context.getString(R.string.new_itme_article), videos.get(position).getTitle(), context));
        } else if (videos.get(position).getDes().equals("videoview")) {
            holder.getTitleView().setText(EmojiFormatter.prependLabel(context.getString(R.string.new_itme_video), videos.get(position).getTitle(), context));
        } else {
            holder.getTitleView().setText(videos.get(position).getTitle());
        }
        MyApp.appHelper.loadUrl(holder.getCoverImage(),videos.get(position).getPicnewurl());


        // throttleFirst passes the first click and drops further clicks on this row for 1000 ms.
        // itemClickListener must be set before the first click, because it is called without a
        // null check. The position is the one captured at this bind.
        RxView.clicks(holder.itemView)
                .throttleFirst(1000L, TimeUnit.MILLISECONDS)
                .subscribe(aVoid ->
                        itemClickListener.onItemClick(holder.itemView, position)
                );
    }

    @Override
    public int getItemCount() {
        return videos == null ? 0 : videos.size();
    }

    /**
     * Must be called before rows can be tapped, since the click handler dereferences this listener
     * directly.
     */
    public void setOnitemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * Looks up each child view once at creation, so binds only read the cached references.
     */
    static class RecommendViewHolder extends RecyclerView.ViewHolder {
        private ImageView coverImage;
        private ImageView liveIcon;
        private TextView videoTimeView;
        private TextView typeView;
        private TextView timeView;
        private TextView titleView;
        private View divider;

        public RecommendViewHolder(View itemView) {
            super(itemView);
            this.coverImage = (ImageView) itemView.findViewById(R.id.live_recommend_sth_item_iv_img);
            this.liveIcon = (ImageView) itemView.findViewById(R.id.live_recommend_sth_item_iv_live_go);
            this.videoTimeView = (TextView) itemView.findViewById(R.id.live_recommend_sth_item_tv_video_time);
            this.typeView = (TextView) itemView.findViewById(R.id.live_recommend_sth_item_tv_news_type);
            this.divider = itemView.findViewById(R.id.live_recommend_sth_item_tv_line);
            this.timeView = (TextView) itemView.findViewById(R.id.live_recommend_sth_item_tv_news_time);
            this.titleView = (TextView) itemView.findViewById(R.id.live_recommend_sth_item_tv_news_title);
        }

        public TextView getTitleView() {
            return titleView;
        }

        public ImageView getCoverImage() {
            return coverImage;
        }

        public ImageView getLiveIcon() {
            return liveIcon;
        }

        public TextView getVideoTimeView() {
            return videoTimeView;
        }

        public TextView getTypeView() {
            return typeView;
        }

        public TextView getTimeView() {
            return timeView;
        }

        public View getDivider() {
            return divider;
        }
    }
}
