/*
 * Fills a recommendation list of mixed items, each tagged by its des value as a live, food trial,
 * video, article or news entry. Each row gets a picture, a title with a type label, a secondary
 * text line, and an optional duration and icon. bindItem first picks the secondary text and the
 * visibility flags from des, then picks the title label from des in a second pass, and last wires
 * a throttled click to the listener. The list is read by position on every bind, so it must stay
 * in step with the counts the RecyclerView was told about.
 */
package cn.com.brirovan.adapter;

import android.content.Context;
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

/**
 * Items come from a list the caller owns; the adapter keeps the reference and reads it again at
 * each bind.
 */
public class LivevideoRecommendAdapter extends RecyclerView.Adapter {
    private Context context;
    private LayoutInflater inflater;
    /**
     * Held as passed in, so caller changes show up once the adapter is notified; it may be null,
     * which getItemCount treats as empty.
     */
    private ArrayList<LiveVideorelation> liveVideos;
    /**
     * Must be set before any row is tapped, because the click handler calls it directly.
     */
    private ItemClickListener itemClickListener;

    public LivevideoRecommendAdapter(ArrayList<LiveVideorelation> liveVideos, Context context) {
        this.liveVideos = liveVideos;
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    public void setOnitemClickListener(ItemClickListener listener) {
        itemClickListener = listener;
    }

    /**
     * Inflates with attachToRoot false so the RecyclerView, not the inflater, adds the row to its
     * parent.
     */
    public RecommendViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        return new RecommendViewHolder(inflater.inflate(R.layout.livevideo_content_recommend_sth_item, parent, false));
    }

    /**
     * Every branch sets the two text views, and the visibility of the time label and icon is
     * settled after the branch. So a recycled holder never keeps a state from an earlier row.
     * The divider and newsTimeText are made visible first, and only the "trialview" branch hides them.
     */
    public void bindItem(final RecommendViewHolder holder, final int position) {
        // Both flags start false, so only liveview and videoview rows show the arrow icon, and
        // only videoview rows show the duration label.
        boolean isShowTimeIcon = false;
        boolean isShowTIme = false;
        holder.divider.setVisibility(View.VISIBLE);
        holder.newsTimeText.setVisibility(View.VISIBLE);
        // Any des other than liveview, trialview or videoview falls through to the last branch,
        // which shows the add time as a date.
        if (liveVideos.get(position).getDes().equals("liveview")) {
            isShowTimeIcon = true;
            String info;


            // Livestate picks the count shown: "0" uses the sign-up count, "1" the current viewer
            // count, and any other value the historical viewer count run through
            // TextSpanUtils.formatCountWithUnit.
            if (liveVideos.get(position).getLivestate().equals("0")) { // 预告

                info = liveVideos.get(position).getSignupnum() + context.getResources().getString(R.string.live_font_yijingbaoming);
            } else if (liveVideos.get(position).getLivestate().equals("1")) { // 直播中
                info = liveVideos.get(position).getLivingpeoplecount() + context.getResources().getString(R.string.live_font_nowwatch);
            } else {
                info = TextSpanUtils.formatCountWithUnit(liveVideos.get(position).getHistorypeoplecount(), context.getResources().getString(R.string.live_font_yijingwatch));
            }
            holder.newsTypeText.setText(liveVideos.get(position).getStitle());
            holder.newsTimeText.setText(info);
        } else if (liveVideos.get(position).getDes().equals("trialview")) {//试菜
            // Status 1 is a running trial: the secondary text is a countdown label followed by the
            // time left between now_time and end_time.
            if (liveVideos.get(position).getStatus() == 1) {
                holder.divider.setVisibility(View.VISIBLE);
                holder.newsTypeText.setText(context.getString(R.string.trial_food_ing));
                holder.newsTimeText.setVisibility(View.VISIBLE);
                holder.newsTimeText.setText(context.getString(R.string.home_from_end) + TimeFormatUtils.formatDayHourMinute("" + liveVideos.get(position).getNow_time(), liveVideos.get(position).getEnd_time()));
            } else if (liveVideos.get(position).getStatus() == 2) {
                holder.newsTypeText.setText(context.getString(R.string.experiencing));
                // Only a positive feedback count shows the secondary text, e.g. a count of 3 gives
                // the feedback label followed by "(3)"; zero hides both the text and the divider.
                if (!TextUtils.isEmpty("" + liveVideos.get(position).getBack_count()) && liveVideos.get(position).getBack_count() > 0) {
                    holder.divider.setVisibility(View.VISIBLE);
                    holder.newsTimeText.setVisibility(View.VISIBLE);
                    holder.newsTimeText.setText(context.getString(R.string.trial_food_feedback) + "(" + liveVideos.get(position).getBack_count() + ")");
                } else {
                    holder.divider.setVisibility(View.GONE);
                    holder.newsTimeText.setVisibility(View.GONE);
                }
            } else {

                // Any status other than 1 or 2 is shown as finished, with the same feedback-count
                // rule as status 2.
                holder.newsTypeText.setText(context.getString(R.string.trial_end_finished_detail));
                if (!TextUtils.isEmpty("" + liveVideos.get(position).getBack_count()) && liveVideos.get(position).getBack_count() > 0) {
                    holder.divider.setVisibility(View.VISIBLE);
                    holder.newsTimeText.setVisibility(View.VISIBLE);
                    holder.newsTimeText.setText(context.getString(R.string.trial_food_feedback) + "(" + liveVideos.get(position).getBack_count() + ")");
                } else {
                    holder.divider.setVisibility(View.GONE);
                    holder.newsTimeText.setVisibility(View.GONE);
                }
            }
        } else if (liveVideos.get(position).getDes().equals("videoview")) {
            // 播放量
            isShowTIme = true;
            isShowTimeIcon = true;
            // The play count comes before its unit label, e.g. 120 followed by the play_num
            // string.
            String delPlayStr =liveVideos.get(position).getPlay_num() + context.getResources().getString(R.string.play_num);
            holder.newsTypeText.setText(liveVideos.get(position).getStitle());
            holder.newsTimeText.setText(delPlayStr);
        } else {
            // addtime is in seconds; multiplying by the long literal 1000L turns it into
            // milliseconds in long arithmetic, e.g. 1500000000 becomes 1500000000000, before
            // formatIsoDate formats it.
            String time = DateUtil.formatIsoDate("" + liveVideos.get(position).getAddtime() * 1000L);
            holder.newsTypeText.setText(liveVideos.get(position).getStitle());
            holder.newsTimeText.setText(time);
        }

        if (isShowTIme) {
            // 时间
            holder.videoTimeText.setVisibility(View.VISIBLE);
            // Appending "000" to the seconds value turns it into milliseconds as text, e.g. 95
            // becomes "95000", which Long.parseLong then reads.
            holder.videoTimeText.setText(Strings.millisToString(Long.parseLong(liveVideos.get(position).getVideo_time() + "000")));
        } else {
            holder.videoTimeText.setVisibility(View.GONE);
        }

        if (isShowTimeIcon) {
            holder.liveGoIcon.setVisibility(View.VISIBLE);
        } else {
            holder.liveGoIcon.setVisibility(View.GONE);
        }


        // EmojiFormatter.prependLabel adds a type label to trial, live, article and video titles;
        // news rows and unknown types show the bare title.
        if (liveVideos.get(position).getDes().equals("trialview")) {
            holder.newsTitleText.setText(EmojiFormatter.prependLabel(context.getString(R.string.home_trial), liveVideos.get(position).getTitle(), context));
        } else if (liveVideos.get(position).getDes().equals("liveview")) {
            holder.newsTitleText.setText(EmojiFormatter.prependLabel(context.getString(R.string.live_font), liveVideos.get(position).getTitle(), context));
        } else if (liveVideos.get(position).getDes().equals("newsview")) {
            holder.newsTitleText.setText(liveVideos.get(position).getTitle());
        } else if (liveVideos.get(position).getDes().equals("articlesview")) {
            holder.newsTitleText.setText(EmojiFormatter.prependLabel(context.getString(R.string.new_itme_article), liveVideos.get(position).getTitle(), context));
        } else if (liveVideos.get(position).getDes().equals("videoview")) {
            holder.newsTitleText.setText(EmojiFormatter.prependLabel(context.getString(R.string.new_itme_video), liveVideos.get(position).getTitle(), context));
        } else {
            holder.newsTitleText.setText(liveVideos.get(position).getTitle());
        }


        // The image is loaded on every bind so that a recycled holder shows this row's picture.
        MyApp.appHelper.loadUrl(holder.image, liveVideos.get(position).getPicnewurl());

        // throttleFirst lets the first click through and drops further clicks for 1000 ms, so a
        // quick double tap opens one target; the position passed on is the one captured at bind
        // time.
        RxView.clicks(holder.itemView)
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        itemClickListener.onItemClick(holder.itemView, position);
                    }
                });
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((RecommendViewHolder) holder, position);
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so the adapter can be created before any data arrives.
        if (liveVideos == null) {
            return 0;
        } else {
            return liveVideos.size();
        }
    }


    /**
     * Receives the tapped row view and its index in liveVideos.
     */
    public interface ItemClickListener {
        void onItemClick(View view, int position);
    }


    /**
     * Looks up its views once per inflation, so bindItem can set them on each rebind without
     * searching the view tree.
     */
    class RecommendViewHolder extends RecyclerView.ViewHolder {

        private ImageView image;
        private ImageView liveGoIcon;
        private TextView newsTitleText, newsTimeText, newsTypeText,videoTimeText;
        private RelativeLayout newsLayout;
        private LinearLayout contentLayout;
        private View divider;

        public RecommendViewHolder(View view) {
            super(view);
            image = view.findViewById(R.id.live_recommend_sth_item_iv_img);
            liveGoIcon = view.findViewById(R.id.live_recommend_sth_item_iv_live_go);
            videoTimeText = view.findViewById(R.id.live_recommend_sth_item_tv_video_time);
            newsLayout = view.findViewById(R.id.live_recommend_sth_item_rl_news);
            contentLayout = view.findViewById(R.id.linearLayout);
            newsTypeText = view.findViewById(R.id.live_recommend_sth_item_tv_news_type);
            divider = view.findViewById(R.id.live_recommend_sth_item_tv_line);
            newsTimeText = view.findViewById(R.id.live_recommend_sth_item_tv_news_time);
            newsTitleText = view.findViewById(R.id.live_recommend_sth_item_tv_news_title);
        }
    }
}
