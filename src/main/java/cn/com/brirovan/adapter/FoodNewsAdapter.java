/*
 * Binds a mixed feed of news, videos, articles, trials and live streams into a single row layout,
 * choosing what each row shows from the entry's des string. Every bind sets the cover and name,
 * then resets the video length and time text before the switch so a recycled row keeps no stale
 * values. Typed entries get a coloured label from SpannableTextUtil with the HTML title appended.
 * The time line shows a date, a play count or a live head count. Any tap hands the entry's des and
 * id to AppNavigator.handleRouteAction.
 */
package cn.com.brirovan.adapter;

import android.content.Context;
import android.text.Html;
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
import cn.com.brirovan.bean.FoodViewNews;
import cn.com.brirovan.bean.Strings;
import cn.com.brirovan.util.AppNavigator;
import cn.com.brirovan.util.DateUtil;
import cn.com.brirovan.util.SpannableTextUtil;
import cn.com.brirovan.util.TextSpanUtils;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

/**
 * Description: 新闻 推荐
 */

public class FoodNewsAdapter extends RecyclerView.Adapter<FoodNewsAdapter.NewsViewHolder> {

    /**
     * The constructor overwrites this initial empty list with its argument, which may be null.
     * getItemCount guards that case.
     */
    private List<FoodViewNews> news = new ArrayList<>();
    private Context context;

    public FoodNewsAdapter(Context context, List<FoodViewNews> news) {
        this.news = news;
        this.context = context;
    }

    @Override
    public void onBindViewHolder(NewsViewHolder holder, int position) {
        final FoodViewNews foodViewNews = this.news.get(position);
        MyApp.appHelper.loadUrl(holder.coverView, foodViewNews.getPicnewurl());
        holder.nameView.setText(foodViewNews.getStitle());
        // These resets run before the switch because only some branches set the video length and
        // time. A row last used for a video would otherwise keep its duration.
        holder.videoTimeView.setVisibility(View.GONE);
        holder.timeView.setText("");
        switch (foodViewNews.getDes()) {
            case "newsview":
                holder.titleView.setText(TextUtils.isEmpty(foodViewNews.getTitle()) ? "" : Html.fromHtml(foodViewNews.getTitle()));
                if (!TextUtils.isEmpty(foodViewNews.getAddtime())) {
                    // addtime is in seconds. It is multiplied by 1000 and passed as a string, so
                    // "5" becomes "5000". Non-numeric text throws NumberFormatException.
                    long a = Long.parseLong(foodViewNews.getAddtime());
                    String time = DateUtil.formatDotDateFromString((a * 1000) + "");
                    holder.timeView.setText(time);
                }


                holder.liveGoView.setVisibility(View.GONE);
                break;
            case "videoview":
                final CharSequence video = SpannableTextUtil.buildColoredText(context, context.getString(R.string.new_itme_video));
                holder.titleView.setText(video);
                // append adds the HTML title after the coloured label set just above, so the label
                // always comes first.
                holder.titleView.append(TextUtils.isEmpty(foodViewNews.getTitle()) ? "" : Html.fromHtml(foodViewNews.getTitle()));

                holder.liveGoView.setVisibility(View.VISIBLE);
                holder.videoTimeView.setVisibility(View.VISIBLE);

                // A missing duration is written back into the model as "0" before parsing. The row
                // then shows a zero length, and later binds of the same entry see "0".
                if (TextUtils.isEmpty(foodViewNews.getVideo_time())) {
                    foodViewNews.setVideo_time("0");
                }
                holder.videoTimeView.setText(Strings.secondToTsxt(Long.parseLong(foodViewNews.getVideo_time())));
                // The play count is followed by the play_num label, which TextSpanUtils may
                // pluralise based on that count.
                holder.timeView.setText(foodViewNews.getPlay_num() + TextSpanUtils.pluralizeIfNeeded(foodViewNews.getPlay_num(), context.getResources().getString(R.string.play_num)));

                break;
            case "articlesview":
                final CharSequence sp = SpannableTextUtil.buildColoredText(context, context.getString(R.string.new_itme_article));
                holder.titleView.setText(sp);
                holder.titleView.append(TextUtils.isEmpty(foodViewNews.getTitle()) ? "" : Html.fromHtml(foodViewNews.getTitle()));
                if (!TextUtils.isEmpty(foodViewNews.getAddtime())) {
                    long a = Long.parseLong(foodViewNews.getAddtime());
                    String time = DateUtil.formatDotDateFromString((a * 1000) + "");
                    holder.timeView.setText(time);
                }

                holder.liveGoView.setVisibility(View.GONE);

                break;
            case "trialview":

                final CharSequence sp1 = SpannableTextUtil.buildColoredText(context, context.getString(R.string.home_trial));
                holder.titleView.setText(sp1);
                holder.titleView.append(TextUtils.isEmpty(foodViewNews.getTitle()) ? "" : Html.fromHtml(foodViewNews.getTitle()));
                if (!TextUtils.isEmpty(foodViewNews.getAddtime())) {
                    long a = Long.parseLong(foodViewNews.getAddtime());
                    String time = DateUtil.formatDotDateFromString((a * 1000) + "");
                    holder.timeView.setText(time);
                }

                holder.liveGoView.setVisibility(View.GONE);
                break;
            case "liveview":
                final CharSequence sp2 = SpannableTextUtil.buildColoredText(context, context.getString(R.string.live_font));
                holder.titleView.setText(sp2);
                holder.titleView.append(TextUtils.isEmpty(foodViewNews.getTitle()) ? "" : Html.fromHtml(foodViewNews.getTitle()));

                holder.liveGoView.setVisibility(View.VISIBLE);
                //enum liveState 0 等待直播  1直播中  2 直播结束
                switch (foodViewNews.getLivestate()) {
                    case "0"://未开始
                        // A price of "0" picks the live_four_hadOrder label for the sign-up count,
                        // and any other price picks live_four_hadJoin. The first branch reads the
                        // string through the row's own context rather than the adapter's.
                        if (foodViewNews.getPrice().equals("0")) {
                            holder.timeView.setText(foodViewNews.getSignupnum() + holder.itemView.getContext().getResources().getString(R.string.live_four_hadOrder));

                        } else {
                            holder.timeView.setText(foodViewNews.getSignupnum() + context.getResources().getString(R.string.live_four_hadJoin));
                        }
                        break;
                    case "1":
                        holder.timeView.setText(foodViewNews.getLivingpeoplecount() + context.getString(R.string.live_font_yijingwatch));

                        break;
                    case "2":
                        // An ended stream formats its history viewer count with a unit through
                        // TextSpanUtils, unlike the raw count shown for a live one.
                        holder.timeView.setText(TextSpanUtils.formatCountWithUnit(foodViewNews.getHistorypeoplecount(), context.getString(R.string.live_font_yijingwatch)));
                        // A livestate other than "0", "1" or "2" matches no case, so the time line
                        // stays as the empty text set before the switch.
                        break;
                }
                break;
            default:
                // Here the title is set with no type label, replacing any text left on a recycled row.
                holder.titleView.setText(TextUtils.isEmpty(foodViewNews.getTitle()) ? "" : Html.fromHtml(foodViewNews.getTitle()));
                if (!TextUtils.isEmpty(foodViewNews.getAddtime())) {
                    long a = Long.parseLong(foodViewNews.getAddtime());
                    String time = DateUtil.formatDotDateFromString((a * 1000) + "");
                    holder.timeView.setText(time);
                }
                holder.liveGoView.setVisibility(View.GONE);

                break;
        }
        // The listener captures the entry object rather than the position, so the tap routes to
        // the entry bound to this row.
        holder.itemView.setOnClickListener(v -> onItemClick(foodViewNews, v));
    }

    @SensorsDataInstrumented
    private void onItemClick(FoodViewNews foodViewNews, View view) {
        // The empty string and "search" are fixed arguments for every entry type. Only des and id
        // vary per row.
        AppNavigator.handleRouteAction(foodViewNews.getDes(), foodViewNews.getId(), "", context, "search");
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    public int getItemCount() {
        return news == null ? 0 : news.size();
    }

    @NonNull
    @Override
    public NewsViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.food_recommend_adapter_item_layout, parent, false);
        return new NewsViewHolder(view);
    }

    /**
     * Caches the six child views of a feed row.
     */
    static class NewsViewHolder extends RecyclerView.ViewHolder {
        TextView nameView;
        TextView timeView;
        TextView titleView;
        ImageView coverView;
        ImageView liveGoView;
        TextView videoTimeView;

        public NewsViewHolder(View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.tv_content_name);
            timeView = itemView.findViewById(R.id.tv_content_time);
            titleView = itemView.findViewById(R.id.tv_content_title);
            coverView = itemView.findViewById(R.id.iv_content);
            liveGoView = itemView.findViewById(R.id.iv_live_go);
            videoTimeView = itemView.findViewById(R.id.tv_video_time);
        }
    }
}
