/*
 * Renders mixed search results in one row layout: live sessions, news, videos, articles, trial
 * items and any other type. For each relation, the des value picks the title prefix, the time text
 * and which icons show. The relation list can be replaced by reference, have its contents swapped
 * in place, or be appended to, and each change refreshes all rows. A tap first sends a
 * searchClickPosition analytics event with the keyword as it stands at tap time, the 1-based
 * position and the item's details, then opens the content by its type and id.
 */
package cn.com.brirovan.adapter;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.brirovan.MyApp;
import cn.com.brirovan.R;
import cn.com.brirovan.bean.PersonInfoBean;
import cn.com.brirovan.bean.Strings;
import cn.com.brirovan.util.AnalyticsTracker;
import cn.com.brirovan.util.TextSpanUtils;
import cn.com.brirovan.util.DateUtil;
import cn.com.brirovan.util.JumpUtil;
import cn.com.brirovan.util.ModuleNameMapper;
import cn.com.brirovan.util.SpannableTextUtil;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SearchNewContentAdapter extends RecyclerView.Adapter<SearchNewContentAdapter.NewContentViewHolder> {
    private String keyword;
    private Context context;
    /**
     * When true, every row hides its separator view; the default false shows it.
     */
    private boolean hideBlank = false;
    /**
     * Starts empty, so replaceRelations and addRelations work before setRelations is first called.
     */
    private List<PersonInfoBean.PersonalRelation> relations = new ArrayList<>();

    public SearchNewContentAdapter(Context context, String keyword) {
        this.context = context;
        this.keyword = keyword;
    }

    public SearchNewContentAdapter(Context context, String keyword, boolean hideBlank) {
        this.context = context;
        this.keyword = keyword;
        this.hideBlank = hideBlank;
    }

    public String getKeyword() {
        return keyword;
    }

    /**
     * Changing the keyword affects later taps even on rows already bound, because the click
     * handler reads this field when it runs.
     */
    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public void setRelations(List<PersonInfoBean.PersonalRelation> newRelations) {
        // Keeps the caller's list itself. A later replaceRelations or addRelations then clears or
        // extends that same caller-owned list.
        relations = newRelations;
        notifyDataSetChanged();
    }

    public void replaceRelations(List<PersonInfoBean.PersonalRelation> newRelations) {
        // Clears the held list and copies the new items into it, so the adapter keeps its own list
        // reference. newRelations must be non-null because addAll is called on it.
        relations.clear();
        relations.addAll(newRelations);
        notifyDataSetChanged();
    }

    public void addRelations(List<PersonInfoBean.PersonalRelation> moreRelations) {
        // A null or empty batch is ignored and triggers no refresh.
        if (moreRelations != null && moreRelations.size() > 0) {
            relations.addAll(moreRelations);
            notifyDataSetChanged();
        }
    }

    @Override
    public int getItemCount() {
        return relations == null ? 0 : relations.size();
    }

    @Override
    public NewContentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.search_content_adapter_item_layout, parent, false);
        return new NewContentViewHolder(view);
    }

    @Override
    public void onBindViewHolder(NewContentViewHolder holder, int position) {
        PersonInfoBean.PersonalRelation relation = relations.get(position);
        MyApp.appHelper.loadUrl(holder.picImage, relation.getPicnewurl());
        holder.nameText.setText(relation.getStitle());
        // Resets the video duration and the time text on every bind. Only the video branch shows
        // the duration again, and branches that set no time text leave the row blank rather than
        // showing a recycled value.
        holder.videoTimeText.setVisibility(View.GONE);
        holder.timeText.setText("");
        // des must be non-null because equals is called on it. It is matched exactly against each
        // type name, and any value that matches none of them falls through to the article-style
        // default.
        if (relation.getDes().equals("liveview")) {//直播
            // Sets a highlighted type label first, then appends the HTML-parsed title after it, so
            // the label always leads the title text.
            holder.titleText.setText(SpannableTextUtil.buildHighlightText(context, context.getString(R.string.live_font)));
            holder.titleText.append(TextUtils.isEmpty(relation.getTitle()) ? "" : Html.fromHtml(relation.getTitle()));
            holder.liveGoIcon.setVisibility(View.VISIBLE);
            // livestate "0" (not started) shows the sign-up count: the "ordered" text when the
            // price is exactly 0, otherwise the "joined" text. "1" shows current viewers and "2"
            // the formatted total views. Other states leave the time text empty.
            if (relation.getLivestate().equals("0")) {
                if (relation.getPriceNumber() == 0.00f) {
                    holder.timeText.setText(relation.getSignupnum() + holder.itemView.getContext().getResources().getString(R.string.live_four_hadOrder));
                } else {
                    holder.timeText.setText(relation.getSignupnum() + context.getResources().getString(R.string.live_four_hadJoin));
                }
            } else if (relation.getLivestate().equals("1")) {
                holder.timeText.setText(relation.getLivingpeoplecount() + context.getString(R.string.live_font_nowwatch));
            } else if (relation.getLivestate().equals("2")) {
                holder.timeText.setText(TextSpanUtils.formatCountWithUnit(relation.getHistorypeoplecount(), context.getString(R.string.live_font_yijingwatch)));
            }
        } else if (relation.getDes().equals("newsview")) {//资讯
            holder.titleText.setText(TextUtils.isEmpty(relation.getTitle()) ? "" : Html.fromHtml(relation.getTitle()));
            // The add time is parsed as a long and then scaled by 1000, so a non-numeric value
            // throws NumberFormatException. An empty value skips formatting and leaves the time
            // text blank.
            if (!TextUtils.isEmpty(relation.getAddtime())) {
                String timeStr = DateUtil.formatDotDateFromString("" + (Long.parseLong(relation.getAddtime()) * 1000));
                holder.timeText.setText(timeStr);
            }
            holder.liveGoIcon.setVisibility(View.GONE);
        } else if (relation.getDes().equals("videoview")) {//视频
            holder.titleText.setText(SpannableTextUtil.buildHighlightText(context, context.getString(R.string.new_itme_video)));
            holder.titleText.append(TextUtils.isEmpty(relation.getTitle()) ? "" : Html.fromHtml(relation.getTitle()));
            holder.liveGoIcon.setVisibility(View.VISIBLE);
            holder.videoTimeText.setVisibility(View.VISIBLE);
            // video_time must be a numeric string because it is parsed with Long.parseLong.
            holder.videoTimeText.setText(Strings.secondToTsxt(Long.parseLong(relation.getVideo_time())));
            // Shows the play count followed by a localized suffix.
            holder.timeText.setText(relation.getPlay_num() + context.getResources().getString(R.string.play_num));
        } else if (relation.getDes().equals("articlesview")) {//文章
            holder.titleText.setText(SpannableTextUtil.buildHighlightText(context, context.getString(R.string.new_itme_article)));
            holder.titleText.append(TextUtils.isEmpty(relation.getTitle()) ? "" : Html.fromHtml(relation.getTitle()));
            if (!TextUtils.isEmpty(relation.getAddtime())) {
                String timeStr = DateUtil.formatDotDateFromString("" + (Long.parseLong(relation.getAddtime()) * 1000));
                holder.timeText.setText(timeStr);
            }
            holder.liveGoIcon.setVisibility(View.GONE);
        } else if (relation.getDes().equals("trialview")) {//试用中心
            holder.titleText.setText(SpannableTextUtil.buildHighlightText(context, context.getString(R.string.new_itme_article)));//显示成文章
            holder.titleText.append(TextUtils.isEmpty(relation.getTitle()) ? "" : Html.fromHtml(relation.getTitle()));
            if (!TextUtils.isEmpty(relation.getAddtime())) {
                String timeStr = DateUtil.formatDotDateFromString("" + (Long.parseLong(relation.getAddtime()) * 1000));
                holder.timeText.setText(timeStr);
            }
            holder.liveGoIcon.setVisibility(View.GONE);
        } else {//默认显示成文章
            holder.titleText.setText(SpannableTextUtil.buildHighlightText(context, context.getString(R.string.new_itme_article)));
            holder.titleText.append(TextUtils.isEmpty(relation.getTitle()) ? "" : Html.fromHtml(relation.getTitle()));
            if (!TextUtils.isEmpty(relation.getAddtime())) {
                String timeStr = DateUtil.formatDotDateFromString("" + (Long.parseLong(relation.getAddtime()) * 1000));
                holder.timeText.setText(timeStr);
            }
            holder.liveGoIcon.setVisibility(View.GONE);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                // Builds the analytics event at tap time from the relation captured at bind time.
                HashMap<String, Object> maps = new HashMap<>();
                maps.put("keyword", keyword);
                // Reported as 1-based; for example, adapter position 0 is sent as 1.
                maps.put("position", position + 1);
                // Maps the raw des value to a module name for the event.
                maps.put("position_type", ModuleNameMapper.Companion.toModuleName(relation.getDes()));
                maps.put("position_id", relation.getId());
                maps.put("position_name", relation.getTitle());
                maps.put("type", "content");
                AnalyticsTracker.getInstance().track(maps, "searchClickPosition");
                // Routes by des and id with an empty third argument and the "search" source tag.
                JumpUtil.openContent(relation.getDes(), relation.getId(), "", context, "search");
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
        //是否隐藏间隔View
        if (hideBlank) {
            holder.blankView.setVisibility(View.GONE);
        } else {
            holder.blankView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Caches the seven views bound for each result row, including the live/video icon, the
     * duration label and the separator.
     */
    class NewContentViewHolder extends RecyclerView.ViewHolder {
        TextView nameText, timeText, titleText, extraText;
        ImageView picImage, liveGoIcon;
        RelativeLayout rootLayout;
        RelativeLayout extraLayout;
        TextView videoTimeText;
        View blankView;

        public NewContentViewHolder(View itemView) {
            super(itemView);
            blankView = itemView.findViewById(R.id.view_blank);
            nameText = itemView.findViewById(R.id.tv_content_name);
            timeText = itemView.findViewById(R.id.tv_content_time);
            titleText = itemView.findViewById(R.id.tv_content_title);
            picImage = itemView.findViewById(R.id.iv_content);
            liveGoIcon = itemView.findViewById(R.id.iv_live_go);
            videoTimeText = itemView.findViewById(R.id.tv_video_time);
        }
    }
}
