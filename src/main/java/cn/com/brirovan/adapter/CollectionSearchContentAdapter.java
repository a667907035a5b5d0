/*
 * Renders a user's collected search results, binding each row by the item's des string as live,
 * news, video, article, trial or a fallback. Data arrives through setItems, refreshItems or
 * appendItems, each of which ends in a full notifyDataSetChanged. onBindViewHolder first resets
 * the views that branches set only sometimes. It then fills the title prefix, time line and icons
 * for the item's type and attaches a click listener that opens the matching page through JumpUtil
 * and reports the click to Sensors Data. The hideBlankView flag, fixed at construction, shows or
 * hides a spacer on every row.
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
import cn.com.brirovan.bean.MyCollectionContentSearch;
import cn.com.brirovan.bean.Strings;
import cn.com.brirovan.util.TextSpanUtils;
import cn.com.brirovan.util.DateUtil;
import cn.com.brirovan.util.JumpUtil;
import cn.com.brirovan.util.SpannableTextUtil;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

/**
 * 收藏内容的RecyclerView适配(包含视频、文章、直播、新闻、试吃)
 */
public class CollectionSearchContentAdapter extends RecyclerView.Adapter<CollectionSearchContentAdapter.CollectionSearchViewHolder> {
    /**
     * Starts as an empty list so that getItemCount, refreshItems and appendItems work before
     * setItems is ever called.
     */
    private List<MyCollectionContentSearch> items = new ArrayList<>();

    /**
     * When true, every row hides its blank spacer view; when false, the spacer stays visible.
     */
    private boolean hideBlankView = false;
    /**
     * Used to inflate rows, resolve strings and styled labels, and as the launch context for every
     * JumpUtil navigation.
     */
    private Context context;
    public CollectionSearchContentAdapter(Context context) {
        this.context=context;
    }
    public CollectionSearchContentAdapter(Context context,boolean hideBlankView) {
        this.context=context;
        this.hideBlankView = hideBlankView;
    }

    /**
     * Swaps in the caller's list itself; a null list shows zero rows because getItemCount guards
     * against null.
     */
    public void setItems(List<MyCollectionContentSearch> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    /**
     * Clears and refills the held list in place instead of swapping the reference, so a list
     * passed earlier to setItems is emptied and refilled too.
     */
    public void refreshItems(List<MyCollectionContentSearch> items) {
        this.items.clear();
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    /**
     * Null or empty input is ignored without any notification; otherwise the new items are added
     * after the existing ones and the whole list is redrawn.
     */
    public void appendItems(List<MyCollectionContentSearch> items) {
        if (items != null && items.size() > 0) {
            this.items.addAll(items);
            notifyDataSetChanged();
        }
    }

    @Override
    public CollectionSearchViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Inflates with the adapter's stored context rather than the parent's.
        View view = LayoutInflater.from(context).inflate(R.layout.search_content_adapter_item_layout, parent, false);
        return new CollectionSearchViewHolder(view);
    }

    @Override
    public void onBindViewHolder(CollectionSearchViewHolder holder, final int position) {
  // Declared final so the anonymous click listeners below can capture the bound item.
  final        MyCollectionContentSearch item = items.get(position);
        MyApp.appHelper.loadUrl(holder.coverImage, item.getPic_new_url());
        holder.nameText.setText(item.getS_title());
        // Holders are recycled, so these two views are reset first. Only the video branch shows
        // videoTimeText again. Rows that never set a time, such as a live state outside 0 to 2 or
        // a zero news time, keep the empty text instead of a previous row's.
        holder.videoTimeText.setVisibility(View.GONE);
        holder.timeText.setText("");
        // The des match is exact and case-sensitive; any value not matched by a branch falls
        // through to the article-style fallback.
        if (item.getDes().equals("liveview")) { //直播
            // The title begins with a colored type label, and the HTML-parsed title is appended
            // after it; a null or empty title appends nothing.
            holder.titleText.setText(SpannableTextUtil.buildColoredText(context,context.getString(R.string.live_font)));
            holder.titleText.append(TextUtils.isEmpty(item.getTitle()) ? "" : Html.fromHtml(item.getTitle()));
            holder.liveIcon.setVisibility(View.VISIBLE);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View view) {
                    // The numeric id becomes a string by concatenation, and the live state is
                    // passed along with "coll_search" as the source tag.
                    JumpUtil.openLive( item.getId() + "",  item.getLive_state() , "coll_search",context);
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                }
            });
            // Live states: 0 shows sign-up count, 1 shows current viewers, 2 shows total past
            // viewers; other values leave timeText empty.
            if (item.getLive_state() == 0) { //报名人数
                // Price 0 selects the hadOrder suffix and any other price selects hadJoin; for
                // example, 12 sign-ups at price 0 gives "12" followed by the hadOrder string.
                if (item.getPrice() == 0) {
                    holder.timeText.setText( item.getSign_up_num()  + holder.itemView.getContext().getResources().getString(R.string.live_four_hadOrder));
                } else {
                    holder.timeText.setText(item.getSign_up_num()  + context.getResources().getString(R.string.live_four_hadJoin));
                }
            } else if (item.getLive_state() == 1) { //直播中
                holder.timeText.setText(item.getLiving_people_count() + context.getString(R.string.live_font_nowwatch));
            } else if (item.getLive_state() == 2) { //已结束
                // The history count is passed as a string together with its suffix, and
                // TextSpanUtils builds the displayed text.
                holder.timeText.setText(TextSpanUtils.formatCountWithUnit(item.getHistory_people_count() + "", context.getString(R.string.live_font_yijingwatch)));
            }
        } else if (item.getDes().equals("newsview")) { //新闻
            holder.titleText.setText(TextUtils.isEmpty(item.getTitle()) ? "" : Html.fromHtml(item.getTitle()));
            // Times are in seconds, so they are scaled to milliseconds; for example 1500000000
            // becomes "1500000000000". When the time is 0 or less, timeText stays empty.
            if (item.getAdd_time()>0) {
                // The long literal keeps the seconds-to-milliseconds multiplication in long
                // arithmetic before it is turned into a string for DateUtil.
                String time = DateUtil.formatDotDateFromString(item.getAdd_time() * 1000L+ "");
                holder.timeText.setText(time);
            }
            holder.liveIcon.setVisibility(View.GONE);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View view) {
                    JumpUtil.openNews(item.getId() + "",context,"search");
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);

                }
            });
        } else if (item.getDes().equals("videoview")) { //视频
            holder.titleText.setText(SpannableTextUtil.buildColoredText(context,context.getString(R.string.new_itme_video)));
            holder.titleText.append(TextUtils.isEmpty(item.getTitle()) ? "" : Html.fromHtml(item.getTitle()));
            // Video rows show liveIcon, as live rows do, and are the only rows that show
            // videoTimeText.
            holder.liveIcon.setVisibility(View.VISIBLE);
            holder.videoTimeText.setVisibility(View.VISIBLE);
            // The duration from getVideo_time is converted to display text by
            // Strings.secondToTsxt; the time line shows the play count instead of a date.
            holder.videoTimeText.setText(Strings.secondToTsxt(item.getVideo_time()));
            holder.timeText.setText( item.getPlay_num() + context.getResources().getString(R.string.play_num));
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View view) {
                    JumpUtil.openVideo(item.getId() + "",context,"coll_search");
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);

                }
            });
        } else if (item.getDes().equals("articlesview")) {//文章
            holder.titleText.setText(SpannableTextUtil.buildColoredText(context,context.getString(R.string.new_itme_article)));
            holder.titleText.append(TextUtils.isEmpty(item.getTitle()) ? "" : Html.fromHtml(item.getTitle()));
            // News and article rows format the time only when it is positive.
            if (item.getAdd_time()>0) {
                String time = DateUtil.formatDotDateFromString(item.getAdd_time() * 1000L+ "");
                holder.timeText.setText(time);
            }
            holder.liveIcon.setVisibility(View.GONE);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View view) {
                    JumpUtil.openArticle(context,item.getId() + "","coll_search");
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);


                }
            });
        } else if (item.getDes().equals("trialview")) { //试吃
            holder.titleText.setText(SpannableTextUtil.buildColoredText(context,context.getString(R.string.home_trial)));
            holder.titleText.append(TextUtils.isEmpty(item.getTitle()) ? "" : Html.fromHtml(item.getTitle()));
            // This branch tests for a non-zero value, so a negative add_time is still formatted
            // here and in the fallback, unlike news and article.
            if (item.getAdd_time()!=0) {
                String time = DateUtil.formatDotDateFromString(item.getAdd_time() * 1000L + "");
                holder.timeText.setText( time);
            }
            holder.liveIcon.setVisibility(View.GONE);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View view) {
                    JumpUtil.openTrial(context, item.getId() + "", "coll_search");
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);

                }
            });
        } else {//其他类型按文章显示
            // The fallback reuses the article label, but its click passes the raw des value to
            // JumpUtil.openByType with an empty third argument.
            holder.titleText.setText(SpannableTextUtil.buildColoredText(context,context.getString(R.string.new_itme_article)));
            holder.titleText.append(TextUtils.isEmpty(item.getTitle()) ? "" : Html.fromHtml(item.getTitle()));
            if (item.getAdd_time()!=0) {
                String time = DateUtil.formatDotDateFromString(item.getAdd_time() * 1000L+ "");
                holder.timeText.setText(time);
            }
            holder.liveIcon.setVisibility(View.GONE);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View view) {
                    JumpUtil.openByType(item.getDes(),item.getId() + ""  ,"",context,"coll_search");
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);

                }
            });
        }
        // Applied after every branch, so each row's spacer visibility always matches the
        // constructor flag.
        if (hideBlankView) {
            holder.blankView.setVisibility(View.GONE);
        } else {
            holder.blankView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        // The null check covers a null list passed to setItems.
        return items == null ? 0 : items.size();
    }

    class CollectionSearchViewHolder extends RecyclerView.ViewHolder {


        RelativeLayout container;
        ImageView coverImage;
        TextView label;
        RelativeLayout badgeLayout;
        TextView titleText;
        View blankView;
        TextView nameText;
        TextView timeText;
        ImageView liveIcon;//直播图标
        TextView videoTimeText;//视频时间

        public CollectionSearchViewHolder(View view) {
            super(view);
            // Views are looked up once per holder and reused on every later bind of that holder.
            blankView = view.findViewById(R.id.view_blank);
            nameText = (TextView) view.findViewById(R.id.tv_content_name);
            timeText = (TextView) view.findViewById(R.id.tv_content_time);
            titleText = (TextView) view.findViewById(R.id.tv_content_title);
            coverImage = (ImageView) view.findViewById(R.id.iv_content);

            liveIcon = (ImageView) view.findViewById(R.id.iv_live_go);
            videoTimeText = (TextView) view.findViewById(R.id.tv_video_time);

        }
    }
}
