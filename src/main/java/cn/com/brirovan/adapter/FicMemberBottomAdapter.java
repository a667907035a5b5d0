/*
 * Fills a recommendation list of LiveVideorelation items, each row showing a picture, a titled
 * headline, a type label and a secondary line. bindItem branches on the item's des value:
 * "liveview" shows audience counts by live state, "trialview" shows a countdown or feedback count
 * by status, "videoview" shows play count and duration, and any other value shows a formatted add
 * time. After that branch it sets the video-duration and go-icon visibility, prefixes the title
 * with a label chosen by des, loads the picture and forwards row clicks to the
 * OnItemClickListener. A listener is expected to be set through setOnitemClickListener before any
 * row is clicked, since the click handler calls it directly.
 */
package cn.com.brirovan.adapter;

import android.content.Context;
import android.graphics.Color;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.brirovan.MyApp;
import cn.com.brirovan.R;
import cn.com.brirovan.bean.LiveVideorelation;
import cn.com.brirovan.bean.Strings;
import cn.com.brirovan.util.TextSpanUtils;
import cn.com.brirovan.util.DateUtil;
import cn.com.brirovan.util.TimeFormatUtils;

import com.android.emojetextview.EmojiFormatter;
import com.jakewharton.rxbinding.view.RxView;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import rx.functions.Action1;

public class FicMemberBottomAdapter extends RecyclerView.Adapter{
    /**
     * Held by reference; getItemCount reads its size on each call, so edits need a notify call to
     * redraw.
     */
    private ArrayList<LiveVideorelation> items;
    private Context context;
    private LayoutInflater inflater;
    private OnItemClickListener itemClickListener;

    public FicMemberBottomAdapter(ArrayList<LiveVideorelation> items, Context context) {
        this.items = items;
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    /**
     * Receives the row's item view and the position the row had when it was bound.
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public void setOnitemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecommendViewHolder viewHolder = null;
        viewHolder = createItemHolder(parent, viewType);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        RecommendViewHolder recommendViewHolder = null;
        recommendViewHolder = (RecommendViewHolder) holder;
        bindItem(recommendViewHolder, position);
    }


    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }


    public RecommendViewHolder createItemHolder(ViewGroup parent, int viewType) {
        return new RecommendViewHolder(inflater.inflate(R.layout.livevideo_content_recommend_sth_item, parent, false));
    }

    public void bindItem(final RecommendViewHolder holder, final int position) {
        // isGoIcon ends up true for live and video items, while isVideo is true only for video
        // items; both drive the visibility steps after the des branch.
        String newsTypeStr = "";
        boolean isGoIcon = false;
        boolean isVideo = false;
        // These two views are reset to visible first because the trial branch can hide them, and a
        // recycled holder would otherwise keep them hidden for a non-trial row.
        holder.line.setVisibility(View.VISIBLE);
        holder.newsTime.setVisibility(View.VISIBLE);
        if (items.get(position).getDes().equals("liveview")) {    //直播
            // Livestate "0" shows the sign-up count, "1" the number currently watching, and any
            // other value the historic viewer count passed to formatCountWithUnit with its label.
            if (items.get(position).getLivestate().equals("0")) {
                newsTypeStr = items.get(position).getSignupnum() + context.getResources().getString(R.string.live_font_yijingbaoming);
            } else if (items.get(position).getLivestate().equals("1")) {
                newsTypeStr = items.get(position).getLivingpeoplecount() + context.getResources().getString(R.string.live_font_nowwatch);
            } else {
                newsTypeStr = TextSpanUtils.formatCountWithUnit(items.get(position).getHistorypeoplecount(), context.getResources().getString(R.string.live_font_yijingwatch));
            }
            holder.newsType.setText(items.get(position).getStitle());
            holder.newsTime.setText(newsTypeStr);
            isGoIcon = true;
        } else if (items.get(position).getDes().equals("trialview")) {  //试吃
            // Status 1 shows a countdown built from now_time and end_time; status 2 and every
            // other status show the feedback count, or hide the separator and time when that count
            // is zero or less.
            if (items.get(position).getStatus() == 1) {
                holder.line.setVisibility(View.VISIBLE);
                holder.newsType.setText(context.getString(R.string.trial_food_ing));
                holder.newsTime.setVisibility(View.VISIBLE);
                holder.newsTime.setText(context.getString(R.string.home_from_end) + TimeFormatUtils.formatDayHourMinute(items.get(position).getNow_time() + "", items.get(position).getEnd_time()));
            } else if (items.get(position).getStatus() == 2) {
                holder.newsType.setText(context.getString(R.string.experiencing));
                if (TextUtils.isEmpty(items.get(position).getBack_count() + "") || items.get(position).getBack_count() <= 0) {
                    holder.line.setVisibility(View.GONE);
                    holder.newsTime.setVisibility(View.GONE);
                } else {
                    holder.line.setVisibility(View.VISIBLE);
                    holder.newsTime.setVisibility(View.VISIBLE);
                    // For a back_count of 5 this gives the feedback label followed by "(5)".
                    holder.newsTime.setText(context.getString(R.string.trial_food_feedback) + "(" + items.get(position).getBack_count() + ")");
                }
            } else {
                holder.newsType.setText(context.getString(R.string.trial_end_finished_detail));
                if (TextUtils.isEmpty(items.get(position).getBack_count() + "") || items.get(position).getBack_count() <= 0) {
                    holder.line.setVisibility(View.GONE);
                    holder.newsTime.setVisibility(View.GONE);
                } else {
                    holder.line.setVisibility(View.VISIBLE);
                    holder.newsTime.setVisibility(View.VISIBLE);
                    holder.newsTime.setText(context.getString(R.string.trial_food_feedback) + "(" + items.get(position).getBack_count() + ")");
                }
            }
        } else if (items.get(position).getDes().equals("videoview")) {  //视频
            newsTypeStr = items.get(position).getPlay_num() + context.getResources().getString(R.string.play_num);
            holder.newsType.setText(items.get(position).getStitle());
            holder.newsTime.setText(newsTypeStr);
            isGoIcon = true;
            isVideo = true;
        } else {
            // Addtime is in seconds and is scaled to milliseconds before formatting; the 1000L
            // keeps the product in long arithmetic, since an int seconds value above 2,147,483
            // multiplied by an int 1000 would overflow.
            newsTypeStr = DateUtil.formatDotDateFromString(items.get(position).getAddtime() * 1000L + "");
            holder.newsType.setText(items.get(position).getStitle());
            holder.newsTime.setText(newsTypeStr);
        }

        if (isVideo) {
            holder.videoTime.setVisibility(View.VISIBLE);
            // Video_time is in seconds and appending "000" to its text scales it to milliseconds,
            // so 95 becomes "95000" and is parsed as 95000 before millisToString formats it.
            holder.videoTime.setText(Strings.millisToString(Long.parseLong(items.get(position).getVideo_time() + "000")));
        } else {
            holder.videoTime.setVisibility(View.GONE);
        }
        // Both visibility calls have explicit else branches so a recycled holder does not keep the
        // icon or duration of the item it showed before.
        if (isGoIcon) {
            holder.liveGoIcon.setVisibility(View.VISIBLE);
        } else {
            holder.liveGoIcon.setVisibility(View.GONE);
        }
        // Trial, live, article and video titles get their own label prepended by EmojiFormatter,
        // while "newsview" and any unknown des show the bare title.
        if (items.get(position).getDes().equals("trialview")) {
            holder.newsTitle.setText(EmojiFormatter.prependLabel(context.getString(R.string.home_trial), items.get(position).getTitle(), context));
        } else if (items.get(position).getDes().equals("liveview")) {
            holder.newsTitle.setText(EmojiFormatter.prependLabel(context.getString(R.string.live_font), items.get(position).getTitle(), context));
        } else if (items.get(position).getDes().equals("newsview")) {
            holder.newsTitle.setText(items.get(position).getTitle());
        } else if (items.get(position).getDes().equals("articlesview")) {
            holder.newsTitle.setText(EmojiFormatter.prependLabel(context.getString(R.string.new_itme_article), items.get(position).getTitle(), context));
        } else if (items.get(position).getDes().equals("videoview")) {
            holder.newsTitle.setText(EmojiFormatter.prependLabel(context.getString(R.string.new_itme_video), items.get(position).getTitle(), context));
        } else {
            holder.newsTitle.setText(items.get(position).getTitle());
        }
        MyApp.appHelper.loadUrl(holder.picture, items.get(position).getPicnewurl());
        // clicks throttled to one per second
        RxView.clicks(holder.itemView).throttleFirst(1000, TimeUnit.MILLISECONDS).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                itemClickListener.onItemClick(holder.itemView, position);
            }
        });
    }

    class RecommendViewHolder extends RecyclerView.ViewHolder {
        private ImageView picture;
        private ImageView liveGoIcon;
        private TextView videoTime;
        private RelativeLayout newsLayout;
        private LinearLayout linearLayout;
        private TextView newsType;
        private View line;
        private TextView newsTime;
        private TextView newsTitle;

        public RecommendViewHolder(View itemView) {
            super(itemView);
            picture = itemView.findViewById(R.id.live_recommend_sth_item_iv_img);
            liveGoIcon = itemView.findViewById(R.id.live_recommend_sth_item_iv_live_go);
            videoTime = itemView.findViewById(R.id.live_recommend_sth_item_tv_video_time);
            newsLayout = itemView.findViewById(R.id.live_recommend_sth_item_rl_news);
            linearLayout = itemView.findViewById(R.id.linearLayout);
            newsType = itemView.findViewById(R.id.live_recommend_sth_item_tv_news_type);
            line = itemView.findViewById(R.id.live_recommend_sth_item_tv_line);
            newsTime = itemView.findViewById(R.id.live_recommend_sth_item_tv_news_time);
            newsTitle = itemView.findViewById(R.id.live_recommend_sth_item_tv_news_title);
            // The type label colour is set once per holder when it is created, not on each bind.
            newsType.setTextColor(Color.parseColor("#AD8748"));
        }
    }
}
