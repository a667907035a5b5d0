/*
 * Binds related-content items to card rows in a RecyclerView, choosing the name, count or time
 * text, badges and title label from each item's des kind. onBindViewHolder runs in three stages.
 * The first stage fills the name and time text for the kind and sets the fields isVideo and
 * showBadge. The second stage reads those fields to show the video duration and the live badge.
 * The last stage sets the title and cover and attaches a throttled click that hands the item's des
 * and id to AppNavigator.
 */
package cn.com.brirovan.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.brirovan.MyApp;
import cn.com.brirovan.R;
import cn.com.brirovan.bean.LiveEndDialogBean;
import cn.com.brirovan.bean.Strings;
import cn.com.brirovan.util.AppNavigator;
import cn.com.brirovan.util.TextSpanUtils;
import cn.com.brirovan.util.TimeFormatUtils;
import cn.com.brirovan.util.DateUtil;

import com.android.emojetextview.EmojiFormatter;
import com.jakewharton.rxbinding.view.RxView;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class LiveEndAdapter extends RecyclerView.Adapter<LiveEndAdapter.RelationViewHolder> {
    private List<LiveEndDialogBean.Relation> relations;
    private Context context;
    /**
     * Set on every bind of a row with a non-empty des and true only for videoview; it decides
     * whether the duration view is shown in that same bind.
     */
    private boolean isVideo = false;
    /**
     * True for liveview and videoview rows and false for the others; it decides the live badge's
     * visibility in the same bind.
     */
    private boolean showBadge = false;

    public LiveEndAdapter(List<LiveEndDialogBean.Relation> relations, Context context) {
        this.relations = relations;
        this.context = context;
    }

    static class RelationViewHolder extends RecyclerView.ViewHolder {
        ImageView cover; // 封面图
        TextView nameView; // 名称
        TextView timeView; // 时间
        TextView titleView; // 标题
        ImageView liveIcon; // 直播/视频标识
        TextView videoTypeView; // 视频时间
        View divider;

        public RelationViewHolder(View itemView) {
            super(itemView);
            cover = itemView.findViewById(R.id.iv_news);
            timeView = itemView.findViewById(R.id.tv_news_time);
            titleView = itemView.findViewById(R.id.tv_news_title);
            nameView = itemView.findViewById(R.id.tv_news_name);
            liveIcon = itemView.findViewById(R.id.iv_live_go);
            videoTypeView = itemView.findViewById(R.id.tv_video_type);
            divider = itemView.findViewById(R.id.tv_line);
        }
    }

    @NonNull
    @Override
    public RelationViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing the parent with attachToRoot false gives the row the RecyclerView's layout
        // params without adding it to the parent here.
        View view = LayoutInflater.from(context).inflate(
                R.layout.card_itemview,
                parent,
                false);
        return new RelationViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RelationViewHolder holder, int position) {
        // A row with an empty des is cleared and gets no click handler.
        if (!TextUtils.isEmpty(relations.get(position).getDes())) {
            String timeStr;
            // Divider and time start visible for every kind. Only the trialview branches without a
            // positive feedback count hide them again, which also clears any hiding left by a
            // recycled row.
            holder.divider.setVisibility(View.VISIBLE);
            holder.timeView.setVisibility(View.VISIBLE);
            if (relations.get(position).getDes().equals("liveview")) {
                isVideo = false;
                showBadge = true;
                // Time text depends on livestate. "0" gives the sign-up count plus its label, and
                // "1" gives the current viewer count plus the watch label. Any other state formats
                // the history count with TextSpanUtils.formatCountWithUnit and the same watch
                // label. For example, livestate "1" with 120 viewers shows 120 followed by the
                // watch string.
                timeStr = relations.get(position).getLivestate()
                        .equals("0") ? relations.get(position).getSignupnum() +
                        context.getResources().getString(R.string.live_font_yijingbaoming) :
                        relations.get(position).getLivestate()
                                .equals("1") ?
                                relations.get(position).getLivingpeoplecount() +
                                        context.getResources().getString(R.string.live_font_yijingwatch) : TextSpanUtils.formatCountWithUnit(
                                relations.get(position).getHistorypeoplecount(),
                                context.getResources().getString(R.string.live_font_yijingwatch));
                holder.nameView.setText(relations.get(position).getStitle());
                holder.timeView.setText(timeStr);
            } else if (relations.get(position).getDes().equals("trialview")) {
                isVideo = false;
                showBadge = false;
                // Status 1 shows the in-progress name with the end label followed by a
                // day/hour/minute span from now_time to end_time. Status 2 and every other status
                // differ only in the name text.
                if(relations.get(position).getStatus() == 1){
                    holder.divider.setVisibility(View.VISIBLE);
                    holder.nameView.setText(context.getString(R.string.trial_food_ing));
                    holder.timeView.setVisibility(View.VISIBLE);
                    holder.timeView.setText(context.getString(
                            R.string.home_from_end) + TimeFormatUtils.formatDayHourMinute("" + relations.get(position).getNow_time(),
                            relations.get(position).getEnd_time()));
                } else if(relations.get(position).getStatus() == 2) {
                    holder.nameView.setText(context.getString(R.string.experiencing));
                    // back_count must be non-empty and parse above zero to show the count. For
                    // example, "3" shows the feedback label followed by "(3)", while "0" hides the
                    // divider and time. A non-empty back_count must be numeric, or parseInt
                    // throws.
                    if (!TextUtils.isEmpty(relations.get(position).getBack_count()) &&
                            Integer.parseInt(relations.get(position).getBack_count()) > 0){
                        holder.divider.setVisibility(View.VISIBLE);
                        holder.timeView.setVisibility(View.VISIBLE);
                        holder.timeView.setText(context.getString(
                                R.string.trial_food_feedback) + "(" + relations.get(position).getBack_count() + ")");
                    } else {
                        holder.divider.setVisibility(View.GONE);
                        holder.timeView.setVisibility(View.GONE);
                    }
                } else {
                    holder.nameView.setText(context.getString(R.string.trial_end_finished_detail));
                    if (!TextUtils.isEmpty(relations.get(position).getBack_count()) &&
                            Integer.parseInt(relations.get(position).getBack_count()) > 0){
                        holder.divider.setVisibility(View.VISIBLE);
                        holder.timeView.setVisibility(View.VISIBLE);
                        holder.timeView.setText(context.getString(
                                R.string.trial_food_feedback) + "(" + relations.get(position).getBack_count() + ")");
                    } else {
                        holder.divider.setVisibility(View.GONE);
                        holder.timeView.setVisibility(View.GONE);
                    }
                }
            } else if (relations.get(position).getDes().equals("videoview")) {
                isVideo = true;
                showBadge = true;
                // Shows the play count followed by the play_num label, which TextSpanUtils
                // pluralizes when the count needs it.
                timeStr = relations.get(position).getPlay_num() +
                        TextSpanUtils.pluralizeIfNeeded(relations.get(position).getPlay_num(),
                        context.getResources().getString(R.string.play_num));
                holder.nameView.setText(relations.get(position).getStitle());
                holder.timeView.setText(timeStr);
            } else {
                isVideo = false;
                showBadge = false;
                // addtime holds seconds, and multiplying by 1000L turns it into milliseconds
                // before it becomes a string. For example, 1600000000 becomes "1600000000000",
                // which DateUtil then formats as a dotted date.
                timeStr = DateUtil.formatDotDateFromString("" + relations.get(position).getAddtime() * 1000L);
                holder.nameView.setText(relations.get(position).getStitle());
                holder.timeView.setText(timeStr);
            }
            // Reads the flag set by the des branch above in this same bind.
            if (isVideo) {
                holder.videoTypeView.setVisibility(View.VISIBLE);
                // video_time is in seconds, possibly fractional, e.g. 95 becomes 95000 ms. A
                // missing or unparseable value hides the duration.
                try {
                    holder.videoTypeView.setText(Strings.millisToString(Math.round(Double.parseDouble(
                            "" + relations.get(position).getVideo_time()) * 1000)));
                } catch (NumberFormatException e) {
                    holder.videoTypeView.setVisibility(View.GONE);
                }
            } else {
                holder.videoTypeView.setVisibility(View.GONE);
            }
            if (showBadge) {
                holder.liveIcon.setVisibility(View.VISIBLE);
            } else {
                holder.liveIcon.setVisibility(View.GONE);
            }
            // The title label follows des. Trial, live, article and video rows get a label placed
            // in front of the title by EmojiFormatter.prependLabel, while newsview and unknown
            // kinds show the bare title.
            if (relations.get(position).getDes().equals("trialview")) {
                holder.titleView.setText(EmojiFormatter.prependLabel(context.getString(R.string.home_trial),
                        relations.get(position).getTitle(),
                        context));
            } else if (relations.get(position).getDes().equals("liveview")) {
                holder.titleView.setText(EmojiFormatter.prependLabel(context.getString(R.string.live_font),
                        relations.get(position).getTitle(),
                        context));
            } else if (relations.get(position).getDes().equals("newsview")) {
                holder.titleView.setText(relations.get(position).getTitle());
            } else if (relations.get(position).getDes().equals("articlesview")) {
                holder.titleView.setText(EmojiFormatter.prependLabel(context.getString(R.string.new_itme_article),
                        relations.get(position).getTitle(),
                        context));
            } else if (relations.get(position).getDes().equals("videoview")) {
                holder.titleView.setText(EmojiFormatter.prependLabel(context.getString(R.string.new_itme_video),
                        relations.get(position).getTitle(),
                        context));
            } else {
                holder.titleView.setText(relations.get(position).getTitle());
            }

            // The cover is loaded on every bind, so a recycled row replaces the previous picture
            // with this item's one.
            MyApp.appHelper.loadUrl(holder.cover, relations.get(position).getPicnewurl());

            // throttleFirst passes only the first tap in each 1000 ms window, so a quick double
            // tap opens a single page. The lambda captures the position from this bind.
            RxView.clicks(holder.itemView)
                    .throttleFirst(1000L, TimeUnit.MILLISECONDS)
                    .subscribe(v -> openRelation(position, v));
        } else {
            holder.nameView.setText("");
            holder.timeView.setText("");
            holder.titleView.setText("");
            holder.videoTypeView.setVisibility(View.GONE);
            holder.liveIcon.setVisibility(View.GONE);
            holder.cover.setImageDrawable(null);
            holder.itemView.setOnClickListener(null);
        }
    }

    /**
     * The Void argument is the click event emitted by RxView. The route is chosen by des, with the
     * id converted to a string, an empty third argument and "liveEnd" as the source tag.
     */
    private void openRelation(int position, Void v) {
        AppNavigator.handleRouteAction(relations.get(position).getDes(),
                "" + relations.get(position).getId(),
                "",
                context,
                "liveEnd");
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return relations == null ? 0 : relations.size();
    }
}
