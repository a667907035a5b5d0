/*
 * Shows search results as one RecyclerView with two row kinds: activity rows built from
 * EventActivityBean and content rows built from PersonalRelation. In MODE_EVENT the activities
 * fill the first positions and content follows, so a content index is the position minus the
 * activity count; in MODE_CONTENT every position is content. getItemViewType reads mode, so
 * setMode comes before the list is laid out. setResults replaces both lists and redraws
 * everything, while appendContent adds content rows at the end. Content taps log a
 * searchClickPosition event with the keyword and a 1-based index before routing; activity taps log
 * through trackEventClick.
 */
package cn.com.brirovan.adapter;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;

import cn.com.brirovan.MyApp;
import cn.com.brirovan.R;
import cn.com.brirovan.bean.EventActivityBean;
import cn.com.brirovan.bean.PersonInfoBean;
import cn.com.brirovan.bean.Strings;
import cn.com.brirovan.bean.search.SearchAllNews;
import cn.com.brirovan.customview.NiceImageView;
import cn.com.brirovan.util.AppNavigator;
import cn.com.brirovan.util.DateUtil;
import cn.com.brirovan.util.ModuleNameMapper;
import cn.com.brirovan.util.ShareApi;
import cn.com.brirovan.util.SpannableTextUtil;
import cn.com.brirovan.util.TextSpanUtils;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

/**
 * 搜索结果列表
 */
public class SearchResultAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    /**
     * Read only when a content row is tapped, as the keyword field of the tracking event.
     */
    private String keyword;//搜索的关键字
    //渲染模式 MODE_EVENT 前部分是活动  MODE_CONTENT 全部都是内容
    public static final int MODE_EVENT = 1;
    /**
     * Row layout modes; setMode chooses one and getItemViewType reads it.
     */
    public static final int MODE_CONTENT = 2;
    //条目类型
    public static final int VIEW_TYPE_EVENT = 11;
    public static final int VIEW_TYPE_CONTENT = 12;
    /**
     * Stays 0 until setMode is called; getItemViewType returns 0 for that value.
     */
    private int mode;


    /**
     * Replaced by reference in setResults, so later appendContent calls add to the list taken from
     * that response.
     */
    private List<PersonInfoBean.PersonalRelation> contentList = new ArrayList<>();
    private List<EventActivityBean> eventList = new ArrayList<>();


    public SearchResultAdapter(Context context, String keyword) {
        this.context = context;
        this.keyword = keyword;
    }


    @Override
    public int getItemCount() {
        // The count is activity rows plus content rows: 3 activities and 20 content items give 23;
        // with no activities it is the content count alone.
        if (eventList.size() == 0) {
            return contentList == null ? 0 : contentList.size();
        }
        if (contentList.size() == 0) {
            return eventList.size();
        }
        return eventList.size()  + contentList.size();
    }

    @Override
    public int getItemViewType(int position) {
        int type = 0;
        if (mode == MODE_CONTENT) {
            type = VIEW_TYPE_CONTENT;
        } else if (mode == MODE_EVENT) {
            // Positions 0 to size-1 are activity rows; with 3 activities, positions 0 to 2 are
            // activities and 3 onward are content.
            if (position <= (eventList.size() - 1)){
                type = VIEW_TYPE_EVENT;
            }else {
                type = VIEW_TYPE_CONTENT;
            }
        }
        return type;
    }


    /**
     * A null or empty page is ignored, so nothing is added and no change is reported.
     */
    public void appendContent(SearchAllNews result) {
        if (result.getList() != null && result.getList().size() > 0) {
            contentList.addAll(result.getList());
            // The start index is the old row count, leading event rows included, e.g. 3 events
            // and 20 existing plus 10 new gives range (23, 10).
            notifyItemRangeInserted(getItemCount() - result.getList().size(), result.getList().size());
        }

    }

    /**
     * Both lists are cleared first; each is then replaced with the response's list only when that
     * list is non-empty, so a missing part leaves an empty list rather than null.
     */
    public void setResults(SearchAllNews content) {
        contentList.clear();
        eventList.clear();
        if (content.getEvent() != null && content.getEvent().size() > 0) {
            eventList = content.getEvent();
        }
        if (content.getList() != null && content.getList().size() > 0) {
            contentList = content.getList();
        }
        notifyDataSetChanged();

    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // In MODE_EVENT the index is shifted past the activity rows: with 3 activities, position 5
        // binds contentList item 2 and passes 2 as its position. The blank spacer and the click
        // index therefore count from the first content row.
        if (holder instanceof ContentHolder) {
            if(mode == MODE_CONTENT){
                ((ContentHolder) holder).bind(contentList.get(position),position);
            }else {
                ((ContentHolder) holder).bind(contentList.get(position - eventList.size()),position - eventList.size());
            }
        }else if (holder instanceof EventHolder) {
            ((EventHolder) holder).bind(eventList.get(position),position);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        // VIEW_TYPE_CONTENT inflates the search content layout and VIEW_TYPE_EVENT inflates the
        // activity card layout; any other value returns null.
        if (viewType == VIEW_TYPE_CONTENT) {
            View view = LayoutInflater.from(context).inflate(R.layout.search_content_adapter_item_layout, parent, false);
            viewHolder = new ContentHolder(view);
        } else if (viewType == VIEW_TYPE_EVENT) {
            View eventView = LayoutInflater.from(context).inflate(R.layout.item_community_attention_event1, parent, false);
            viewHolder =  new EventHolder(eventView);
        }
        return viewHolder;
    }


    /**
     * Inner class, so it reads the adapter's context and keyword in binds and clicks.
     */
    class ContentHolder extends RecyclerView.ViewHolder{
        TextView titleView;
        TextView descView;
        TextView contentTitleView;
        TextView timeView;
        ImageView imageView;
        ImageView liveIcon;
        TextView videoTimeView;
        View lineView;
        View blankView;

        public ContentHolder( View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.tv_content_name);
            descView = itemView.findViewById(R.id.tv_content_desc);
            lineView = itemView.findViewById(R.id.tv_line);
            timeView = itemView.findViewById(R.id.tv_content_time);
            contentTitleView = itemView.findViewById(R.id.tv_content_title);
            imageView = itemView.findViewById(R.id.iv_content);
            liveIcon = itemView.findViewById(R.id.iv_live_go);
            videoTimeView = itemView.findViewById(R.id.tv_video_time);
            blankView = itemView.findViewById(R.id.view_blank);
        }

        /**
         * Every field that some branch changes is reset here first (line and title shown,
         * description and video length hidden, time cleared), so a recycled holder starts from the
         * same state.
         */
        public void bind(PersonInfoBean.PersonalRelation result,int position) {
            MyApp.appHelper.loadUrl(imageView, result.getPicnewurl());
            lineView.setVisibility(View.VISIBLE);
            titleView.setVisibility(View.VISIBLE);
            titleView.setText(result.getStitle());
            descView.setVisibility(View.GONE);
            videoTimeView.setVisibility(View.GONE);
            timeView.setText("");
            // The spacer is shown only above the content row with index 0, which in MODE_EVENT is
            // the first row after the activities.
            if (position == 0){
                blankView.setVisibility(View.VISIBLE);
            }else {
                blankView.setVisibility(View.GONE);
            }
            // String.valueOf turns a null des into "null", which matches no case and lands in
            // default instead of throwing in the switch.
            switch (String.valueOf(result.getDes())) {
                case "liveview":
                    contentTitleView.setText(SpannableTextUtil.buildColoredText(context, context.getString(R.string.live_font)));
                    contentTitleView.append(TextUtils.isEmpty(result.getTitle()) ? "" : Html.fromHtml(result.getTitle()));
                    liveIcon.setVisibility(View.VISIBLE);
                    // Livestate "0" shows the sign-up count, "1" the live viewer count and "2" the
                    // history count with its unit; any other state leaves the time empty.
                    switch (result.getLivestate()){
                        case "0":
                            // getPriceNumber() of 0 picks the hadOrder suffix, and any other price
                            // picks hadJoin.
                            if(result.getPriceNumber() == 0){//免费
                                timeView.setText(result.getSignupnum() +itemView.getContext()
                                        .getResources().getString(R.string.live_four_hadOrder));
                            }else {
                                timeView.setText(result.getSignupnum() +context.getResources().getString(R.string.live_four_hadJoin));
                            }
                            break;
                        case "1":
                            timeView.setText( result.getLivingpeoplecount()+ context.getString(R.string.live_font_yijingwatch));
                            break;
                        case "2":
                            timeView.setText(TextSpanUtils.formatCountWithUnit(result.getHistorypeoplecount(), context.getString(R.string.live_font_yijingwatch)));
                            break;
                    }
                    break;
                case "newsview":
                    contentTitleView.setText(TextUtils.isEmpty(result.getTitle()) ? "" : Html.fromHtml(result.getTitle()));
                    if (!TextUtils.isEmpty(result.getAddtime())){
                        // addtime is in seconds and is scaled by 1000 into a millisecond string,
                        // so "120" becomes "120000". A non-numeric value makes Long.parseLong
                        // throw.
                        String time = DateUtil.formatDotDateFromString("" + Long.parseLong(result.getAddtime()) * 1000);
                        timeView.setText(time);
                    }
                    liveIcon.setVisibility(View.GONE);
                    break;
                case "videoview":
                    contentTitleView.setText(SpannableTextUtil.buildColoredText(context, context.getString(R.string.new_itme_video)));
                    contentTitleView.append(TextUtils.isEmpty(result.getTitle()) ? "" : Html.fromHtml(result.getTitle()));
                    liveIcon.setVisibility(View.VISIBLE);
                    videoTimeView.setVisibility(View.VISIBLE);
                    // An empty length is stored back as "0" on the result, so parseLong below
                    // always gets a number.
                    if (TextUtils.isEmpty(result.getVideo_time())) {
                        result.setVideo_time("0");
                    }
                    videoTimeView.setText(Strings.secondToTsxt(Long.parseLong(result.getVideo_time())));
                    timeView.setText(result.getPlay_num()+TextSpanUtils.pluralizeIfNeeded(result.getPlay_num(),context.getResources().getString(R.string.play_num)));
                    break;
                case "articlesview":
                    contentTitleView.setText(SpannableTextUtil.buildColoredText(context, context.getString(R.string.new_itme_article)));
                    contentTitleView.append(TextUtils.isEmpty(result.getTitle()) ? "" : Html.fromHtml(result.getTitle()));
                    if (!TextUtils.isEmpty(result.getAddtime())){
                        String time = DateUtil.formatDotDateFromString("" + Long.parseLong(result.getAddtime()) * 1000);
                        timeView.setText(time);
                    }
                    liveIcon.setVisibility(View.GONE);
                    break;
                case "trialview":
                    contentTitleView.setText(SpannableTextUtil.buildColoredText(context, context.getString(R.string.home_trial)));
                    contentTitleView.append(TextUtils.isEmpty(result.getTitle()) ? "" : Html.fromHtml(result.getTitle()));
                    // Trial rows take their date from begin_time, not addtime, with the same
                    // seconds-to-milliseconds scaling.
                    if (!TextUtils.isEmpty(result.getBegin_time())) {
                        String time = DateUtil.formatDotDateFromString("" + Long.parseLong(result.getBegin_time()) * 1000);
                        timeView.setText(time);
                    }
                    liveIcon.setVisibility(View.GONE);
                    break;
                // Upper- and lower-case des values share one branch, which uses a fixed activity
                // label and hides the name line and divider.
                case "H5":
                case "h5": {
                    contentTitleView.setText(SpannableTextUtil.buildColoredText(context, "活动"));
                    contentTitleView.append(TextUtils.isEmpty(result.getTitle()) ? "" : Html.fromHtml(result.getTitle()));
                    titleView.setVisibility(View.GONE);
                    lineView.setVisibility(View.GONE);
                    // join_start_time is in seconds and is scaled by 1000; without one the time stays
                    // empty, as for the other rows.
                    if (!TextUtils.isEmpty(result.getJoin_start_time())) {
                        // SimpleDateFormat uses the device's default locale and time zone, so the
                        // shown time depends on the device.
                        String time = new SimpleDateFormat("yyyy.MM.dd HH:mm").format(new Date(Long.parseLong(result.getJoin_start_time())*1000));
                        timeView.setText("活动时间:"+ time);
                    }
                    liveIcon.setVisibility(View.GONE);
                    break;
                }
                // Topic rows show the description view and a participant count instead of a date,
                // and hide the name line and divider.
                case "themeview":
                    contentTitleView.setText(TextUtils.isEmpty(result.getTitle()) ? "" : Html.fromHtml(result.getTitle()));
                    descView.setVisibility(View.VISIBLE);
                    descView.setText(result.getDesc());
                    titleView.setVisibility(View.GONE);
                    lineView.setVisibility(View.GONE);
                    // The join count is followed by a label that pluralizeIfNeeded picks from the
                    // count.
                    timeView.setText(result.getJoin_num()+TextSpanUtils.pluralizeIfNeeded(result.getJoin_num(),context.getResources().getString(R.string.people_have_been_involved)));
                    liveIcon.setVisibility(View.GONE);
                    break;
                    default:
                    // This branch sets contentTitleView with no label, replacing the text of the
                    // row a recycled holder showed before.
                    contentTitleView.setText(TextUtils.isEmpty(result.getTitle()) ? "" : Html.fromHtml(result.getTitle()));
                    if (!TextUtils.isEmpty(result.getAddtime())){
                        String time = DateUtil.formatDotDateFromString("" + Long.parseLong(result.getAddtime()) * 1000);
                        timeView.setText(time);
                    }
                    liveIcon.setVisibility(View.GONE);
            }
            // The lambda captures the index passed to bind, which in MODE_EVENT is the content
            // index, not the adapter position.
            itemView.setOnClickListener(v->{
                onItemClick(position, result, v);
            });
        }

        @SensorsDataInstrumented
        private void onItemClick(int position, PersonInfoBean.PersonalRelation result, View v) {
            //查找页面item点击
            HashMap<String,Object> params = new HashMap<>();
            params.put("keyword",keyword);
            // The index is logged 1-based: the first content row after any activities has position
            // 0 and is logged as 1.
            params.put("position",position+1);
            // The des value is mapped through ModuleNameMapper into the position_type sent with
            // the event.
            params.put("position_type", ModuleNameMapper.Companion.toModuleName(result.getDes()));
            params.put("position_id",result.getId());
            params.put("position_name",result.getTitle());
            params.put("type", "content");
            // The event is sent before navigation, and the "search" source is passed to the router
            // after it.
            ShareApi.getInstance().trackEvent(params,"searchClickPosition");
            AppNavigator.handleRouteAction(result.getDes(),result.getId(), result.getLink(), context, "search");
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }
    }


    /**
     * Inner class, so bind can read eventList to find the last activity row.
     */
    class EventHolder extends RecyclerView.ViewHolder{
        LinearLayout parentLayout;
        NiceImageView coverImage;
        TextView titleView;
        TextView stateView;
        TextView timeView;
        TextView joinNumView;
        View lineView;
        View topView;
        View bottomView;
        View bottomView1;

        public EventHolder( View itemView) {
            super(itemView);
            parentLayout = itemView.findViewById(R.id.ll_parent);
            coverImage = itemView.findViewById(R.id.niv_event);
            titleView = itemView.findViewById(R.id.tv_event_title);
            stateView = itemView.findViewById(R.id.tv_state);
            timeView = itemView.findViewById(R.id.tv_time);
            joinNumView = itemView.findViewById(R.id.tv_join_num);
            lineView = itemView.findViewById(R.id.view_line);
            topView = itemView.findViewById(R.id.view_top);
            bottomView = itemView.findViewById(R.id.view_bottom);
            bottomView1 = itemView.findViewById(R.id.view_bottom1);

        }

        /**
         * Join count and divider are made visible first, because statuses "0" and "2" hide them
         * and a recycled holder would otherwise keep that.
         */
        public void bind(EventActivityBean bean,int position) {
            MyApp.appHelper.loadUrl(coverImage, bean.getCover_img());
            titleView.setText(TextUtils.isEmpty(bean.getTitle()) ? "" : Html.fromHtml(bean.getTitle()));
            joinNumView.setVisibility(View.VISIBLE);
            lineView.setVisibility(View.VISIBLE);
            // Status "0" shows the notice label in green with a countdown and hides the join
            // count, "1" shows the processing label in the main colour with a countdown, and "2"
            // shows the selection label and hides the divider.
            switch (bean.getActivity_status()) {
                case "0":
                    stateView.setText(context.getString(R.string.activity_item_status_notice));
                    stateView.setTextColor(context.getResources().getColor(R.color.color_1ED760));
                    timeView.setText(DateUtil.formatCountdown(bean.getActivity_status(), bean.getTime()));
                    joinNumView.setVisibility(View.GONE);
                    break;
                case "1":
                    stateView.setText(context.getString(R.string.activity_item_status_processing));
                    stateView.setTextColor(context.getResources().getColor(R.color.color_main));
                    timeView.setText(DateUtil.formatCountdown(bean.getActivity_status(), bean.getTime()));
                    break;
                case "2":
                    stateView.setText(context.getString(R.string.activity_item_status_selection));
                    lineView.setVisibility(View.GONE);
                    break;
            }
            // The top spacer shows only on the first activity row and the two bottom spacers only
            // on the last; with 3 activities, position 2 gets the bottom spacers.
            if (position == 0){
                topView.setVisibility(View.VISIBLE);
            }else {
                topView.setVisibility(View.GONE);
            }
            if (position == eventList.size() - 1 ){
                bottomView.setVisibility(View.VISIBLE);
                bottomView1.setVisibility(View.VISIBLE);
            }else {
                bottomView.setVisibility(View.GONE);
                bottomView1.setVisibility(View.GONE);
            }
            // The join count is set even when status "0" has hidden the view.
            joinNumView.setText(context.getString(R.string.activity_item_join_num, bean.getJoin_num()));
            parentLayout.setOnClickListener(v -> {
                onItemClick(bean, v);
            });
        }

        /**
         * Activity taps log through trackEventClick with the id and title, then route with the
         * skuid in place of the id.
         */
        @SensorsDataInstrumented
        private void onItemClick(EventActivityBean bean, View v) {
            ShareApi.getInstance().trackEventClick(bean.getId(),bean.getTitle(),"3");
            AppNavigator.handleRoute(bean.getDes(),bean.getSkuid(), bean.getLink(),context);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }
    }

}
