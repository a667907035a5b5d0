/*
 * Fills brand-page rows from a list of BrandItemData, using one layout, where each item's des
 * string decides how the title, the time text, the icons and the image are filled. Each bind first
 * resets the views that only some branches touch (name text and colour, video length, join count,
 * time text), so a recycled holder does not keep the last row's state. Then one branch per des
 * value fills the rest. A tap sends the item's des, id and link to AppNavigator and then reports
 * the click to Sensors tracking.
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

import cn.com.brirovan.MyApp;
import cn.com.brirovan.R;
import cn.com.brirovan.bean.Strings;
import cn.com.brirovan.model.BrandItemData;
import cn.com.brirovan.util.AppNavigator;
import cn.com.brirovan.util.DateUtil;
import cn.com.brirovan.util.SpannableTextUtil;
import cn.com.brirovan.util.TextSpanUtils;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

/**
 * 品牌主页物料加载
 */
public class BrandContentAdapter extends RecyclerView.Adapter<BrandContentAdapter.BrandContentHolder>{
    private Context context;
    /**
     * The initial empty list is replaced by whatever the constructor receives, even null;
     * getItemCount reports 0 for null, so no row is bound then.
     */
    private List<BrandItemData> brandList = new ArrayList<>();
    public BrandContentAdapter(Context context, List<BrandItemData> brandList) {
        this.context = context;
        this.brandList = brandList;
    }

    @Override
    public BrandContentHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_brand_content_layout, parent,false);
        return new BrandContentHolder(itemView);
    }

    @Override
    public void onBindViewHolder(BrandContentHolder holder, int position) {
        BrandItemData item = brandList.get(position);
        MyApp.appHelper.loadUrl(holder.imageView, item.getPicnewurl());
        holder.nameView.setText(item.getStitle());
        // Reset to grey on every bind because the H5 activity branch recolours nameView; without
        // this a recycled row would keep the green or main colour.
        holder.nameView.setTextColor(context.getResources().getColor(R.color.color_9B9B9B));
        // Hidden by default; only the videoview branch shows videoTimeView, and only the H5
        // activity branch shows joinNumView.
        holder.videoTimeView.setVisibility(View.GONE);
        holder.joinNumView.setVisibility(View.GONE);
        // Cleared first because every branch sets the time only under a condition (non-empty
        // addtime, a known livestate or status); without it a recycled row would show the previous
        // item's time.
        holder.timeView.setText("");
        if (item.getDes().equals("liveview")) {
            // The live label is built as highlighted text, and the HTML-decoded title is appended
            // after a space, or nothing when the title is empty.
            holder.titleView.setText(SpannableTextUtil.buildHighlightText(context, context.getString(R.string.live_font)));
            holder.titleView.append(TextUtils.isEmpty(item.getTitle()) ? "" : (" " + Html.fromHtml(item.getTitle())));
            holder.liveIcon.setVisibility(View.VISIBLE);
            // Livestate "0" shows the sign-up count with a suffix chosen by price, "1" the current
            // viewer count, and "2" the history count through formatCountWithUnit; any other state
            // leaves the time empty.
            if("0".equals(item.getLivestate())){
                // A price of exactly zero picks the hadOrder suffix, and any other price picks
                // hadJoin.
                if (item.getPrice().floatValue() == 0) {
                    holder.timeView.setText(item.getSignupnum() + holder.itemView.getContext()
                            .getResources().getString(R.string.live_four_hadOrder));
                } else {
                    holder.timeView.setText(item.getSignupnum() + context.getResources().getString(R.string.live_four_hadJoin));
                }
            }else if("1".equals(item.getLivestate())){
                holder.timeView.setText(item.getLivingpeoplecount() + context.getString(R.string.live_font_yijingwatch));
            }else if("2".equals(item.getLivestate())) {
                holder.timeView.setText(TextSpanUtils.formatCountWithUnit(item.getHistorypeoplecount(), context.getString(R.string.live_font_yijingwatch)));
            }
        } else if (item.getDes().equals("newsview")) {
            holder.titleView.setText(TextUtils.isEmpty(item.getTitle()) ? "" : Html.fromHtml(item.getTitle()));
            if (!TextUtils.isEmpty(item.getAddtime())){
                // addtime holds seconds; it is multiplied by 1000 and passed as a millisecond
                // string, so "120" becomes "120000". Long.parseLong throws on a non-numeric value.
                String time = DateUtil.formatDotDateFromString("" + Long.parseLong(item.getAddtime()) * 1000);
                holder.timeView.setText(time);
            }
            holder.liveIcon.setVisibility(View.GONE);
        } else if (item.getDes().equals("videoview")) {
            holder.titleView.setText(SpannableTextUtil.buildHighlightText(context, context.getString(R.string.new_itme_video)));
            holder.titleView.append(TextUtils.isEmpty(item.getTitle()) ? "" : (" " + Html.fromHtml(item.getTitle())));
            holder.liveIcon.setVisibility(View.VISIBLE);
            holder.videoTimeView.setVisibility(View.VISIBLE);
            // An empty video length is written back into the item as "0", so the parse below gets
            // a number and the row shows a zero duration.
            if (TextUtils.isEmpty(item.getVideo_time())) {
                item.setVideo_time("0");
            }
            holder.videoTimeView.setText(Strings.secondToTsxt(Long.parseLong(item.getVideo_time())));
            // The play count is followed by the play_num label, which pluralizeIfNeeded picks from
            // the count.
            holder.timeView.setText(item.getPlay_num() + TextSpanUtils.pluralizeIfNeeded(item.getPlay_num(), context.getResources().getString(R.string.play_num)));
        } else if (item.getDes().equals("articlesview")) {
            holder.titleView.setText(SpannableTextUtil.buildHighlightText(context, context.getString(R.string.new_itme_article)));
            holder.titleView.append(TextUtils.isEmpty(item.getTitle()) ? "" : (" " + Html.fromHtml(item.getTitle())));
            if (!TextUtils.isEmpty(item.getAddtime())){
                String time = DateUtil.formatDotDateFromString("" + Long.parseLong(item.getAddtime()) * 1000);
                holder.timeView.setText(time);
            }
            holder.liveIcon.setVisibility(View.GONE);
        } else if (item.getDes().equals("trialview")) {
            holder.titleView.setText(SpannableTextUtil.buildHighlightText(context, context.getString(R.string.home_trial)));
            holder.titleView.append(TextUtils.isEmpty(item.getTitle()) ? "" : (" " + Html.fromHtml(item.getTitle())));
            if (!TextUtils.isEmpty(item.getAddtime()) ){
                String time = DateUtil.formatDotDateFromString("" + Long.parseLong(item.getAddtime()) * 1000);
                holder.timeView.setText(time);
            }
            holder.liveIcon.setVisibility(View.GONE);
        }else if (item.getDes().equals("H5")){
            // The title replaces any text left in a recycled holder; the cover image replaces
            // the picnewurl image loaded above.
            holder.titleView.setText(TextUtils.isEmpty(item.getTitle()) ? "" : Html.fromHtml(item.getTitle()));
            MyApp.appHelper.loadUrl(holder.imageView, item.getCover_img());
            // Activity cards show a status label, a countdown and a join count; other H5 cards
            // show the addtime date like the article rows.
            if ("activity".equals(item.getCard_type())){
                holder.joinNumView.setVisibility(View.VISIBLE);
                holder.lineView.setVisibility(View.VISIBLE);
                // Status "0" shows the notice label in green and hides the join count, "1" shows
                // the processing label in the main colour, and "2" shows the selection label and
                // hides the divider. Any other status leaves nameView with stitle.
                if ("0".equals( item.getActivity_status())){
                    holder.nameView.setText(context.getString(R.string.activity_item_status_notice));
                    holder.nameView.setTextColor(context.getResources().getColor(R.color.color_1ED760));
                    holder.timeView.setText(DateUtil.formatCountdown(item.getActivity_status(),item.getTime().toString()));
                    holder.joinNumView.setVisibility(View.GONE);
                }else if ("1".equals(item.getActivity_status())){
                    holder.nameView.setText(context.getString(R.string.activity_item_status_processing));
                    holder.nameView.setTextColor(context.getResources().getColor(R.color.color_main));
                    holder.timeView.setText(DateUtil.formatCountdown(item.getActivity_status(),item.getTime().toString()));
                }else if ("2".equals(item.getActivity_status())){
                    holder.nameView.setText(context.getString(R.string.activity_item_status_selection));
                    holder.lineView.setVisibility(View.GONE);
                }
                // The join count is formatted into the resource string even when status "0" has
                // just hidden the view.
                holder.joinNumView.setText(context.getString(R.string.activity_item_join_num,item.getJoin_num()+""));
            }else {
                if (!TextUtils.isEmpty(item.getAddtime())){
                    String time = DateUtil.formatDotDateFromString("" + Long.parseLong(item.getAddtime()) * 1000);
                    holder.timeView.setText(time);
                }
            }
            holder.liveIcon.setVisibility(View.GONE);
        } else {
            // Any other des value gets the plain title with no label and the addtime date.
            holder.titleView.setText(TextUtils.isEmpty(item.getTitle()) ? "" : Html.fromHtml(item.getTitle()));
            if (!TextUtils.isEmpty(item.getAddtime())) {
                String time = DateUtil.formatDotDateFromString("" + Long.parseLong(item.getAddtime()) * 1000);
                holder.timeView.setText(time);
            }
            holder.liveIcon.setVisibility(View.GONE);
        }
        // A new listener is set on each bind and captures this item, so a recycled row always
        // routes to the item it now shows. The empty last argument is the source passed to
        // handleRouteAction.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @SensorsDataInstrumented
            @Override
            public void onClick(View v) {
                AppNavigator.handleRouteAction(item.getDes(),item.getId(), item.getLink(), context, "");
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    @Override
    public int getItemCount() {
        return brandList == null ? 0 : brandList.size();
    }

    /**
     * Holds the views of item_brand_content_layout, looked up once when the holder is created, so
     * binds do not repeat findViewById.
     */
    static class BrandContentHolder extends RecyclerView.ViewHolder {
        TextView nameView;
        TextView titleView;
        TextView timeView;
        ImageView imageView;
        ImageView liveIcon;
        TextView videoTimeView;
        TextView joinNumView;
        View lineView;

        public BrandContentHolder(View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.tv_content_name);
            timeView = itemView.findViewById(R.id.tv_content_time);
            titleView = itemView.findViewById(R.id.tv_content_title);
            imageView = itemView.findViewById(R.id.iv_content);
            liveIcon = itemView.findViewById(R.id.iv_live_go);
            videoTimeView = itemView.findViewById(R.id.tv_video_time);
            joinNumView = itemView.findViewById(R.id.tv_join_num);
            lineView = itemView.findViewById(R.id.tv_line);
        }
    }
}
