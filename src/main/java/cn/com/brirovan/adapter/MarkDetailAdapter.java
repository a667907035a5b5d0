/*
 * Renders a mixed feed of news, topic, video and live entries from one list, choosing one of four
 * row layouts per item. getItemViewType maps each item to a type from 0 to 3. getView then
 * inflates or reuses a view with the holder for that type, fills it from the item and attaches a
 * click action that opens the matching detail screen. Types 2 and 3 share the card layout but
 * differ in the text and icons they show. fragmentTag, given at construction, only changes the
 * source label passed when a news row is opened.
 */
package cn.com.brirovan.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.brirovan.MyApp;
import cn.com.brirovan.R;
import cn.com.brirovan.bean.MarkDetailNewBean;
import cn.com.brirovan.bean.Strings;
import cn.com.brirovan.util.AppNavigator;
import cn.com.brirovan.util.DateUtil;
import cn.com.brirovan.util.TextSpanUtils;

import com.android.emojetextview.EmojiFormatter;
import com.jakewharton.rxbinding.view.RxView;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import rx.functions.Action1;

public class MarkDetailAdapter extends BaseAdapter {

    Activity activity;
    /**
     * Compared with "Home_Fragment" and "Find_Fragment" in the news click to pick the source
     * label.
     */
    String fragmentTag;
    ArrayList<MarkDetailNewBean.MixData> mixDataList;


    public MarkDetailAdapter(Activity activity, ArrayList<MarkDetailNewBean.MixData> mixDataList, String fragmentTag) {
        this.activity = activity;
        this.mixDataList = mixDataList;
        this.fragmentTag = fragmentTag;
    }

    @Override
    public int getCount() {
        return mixDataList == null ? 0 : mixDataList.size();
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public int getViewTypeCount() {
        // Must cover the four values getItemViewType can return, 0 to 3, so the list keeps a
        // separate recycle pool per layout.
        return 4;
    }

    @Override
    public int getItemViewType(int position) {
        // des wins over type: "videoview" gives 2 and "liveview" gives 3 whatever getType returns.
        // Otherwise a getType of 1 gives a news row (0) and any other value a topic row (1). des
        // must be non-null, since equals is called on it.
        if (mixDataList.get(position).getDes().equals("videoview")) {
            return 2;
        } else if (mixDataList.get(position).getDes().equals("liveview")) {
            return 3;
        } else {
            if (mixDataList.get(position).getType() == 1) {
                return 0;
            } else {
                return 1;
            }
        }
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        // A recycled view comes from the pool for this same type, so its tag holds the holder
        // class that the branches below cast to.
        int type = getItemViewType(i);
        NewsViewHolder newsViewHolder = null;
        CardViewHolder cardViewHolder = null;
        TopicViewHolder topicViewHolder = null;

        if (view == null) {
            if (type == 0) {
                newsViewHolder = new NewsViewHolder();
                view = View.inflate(activity, R.layout.push_list_item_news, null);
                newsViewHolder.cover = view.findViewById(R.id.iv_news);
                newsViewHolder.name = view.findViewById(R.id.tv_news_name);
                newsViewHolder.title = view.findViewById(R.id.tv_news_title);
                newsViewHolder.time = view.findViewById(R.id.tv_news_time);
                newsViewHolder.divider = view.findViewById(R.id.tv_line);
                view.setTag(newsViewHolder);
            } else if (type == 1) {
                topicViewHolder = new TopicViewHolder();
                view = View.inflate(activity, R.layout.find_topic_item, null);
                topicViewHolder.addTime =  view.findViewById(R.id.tv_topic_add_time);
                topicViewHolder.subtitle =  view.findViewById(R.id.tv_topic_stitle);
                topicViewHolder.title =  view.findViewById(R.id.tv_topic_title);
                topicViewHolder.image =  view.findViewById(R.id.iv_topic);
                view.setTag(topicViewHolder);
            } else if (type == 2 || type == 3) {
                cardViewHolder = new CardViewHolder();
                view = View.inflate(activity, R.layout.card_itemview, null);
                cardViewHolder.cover = view.findViewById(R.id.iv_news);
                cardViewHolder.time = view.findViewById(R.id.tv_news_time);
                cardViewHolder.title = view.findViewById(R.id.tv_news_title);
                cardViewHolder.name = view.findViewById(R.id.tv_news_name);
                cardViewHolder.liveIcon = view.findViewById(R.id.iv_live_go);
                cardViewHolder.videoType = view.findViewById(R.id.tv_video_type);
                cardViewHolder.divider = view.findViewById(R.id.tv_line);
                view.setTag(cardViewHolder);
            }
        } else {
            if (type == 0) {
                newsViewHolder = (NewsViewHolder) view.getTag();
            } else if (type == 1) {
                topicViewHolder = (TopicViewHolder) view.getTag();
            } else if (type == 2 || type == 3) {
                cardViewHolder = (CardViewHolder) view.getTag();
            }
        }

        if (type == 0) {
            if (newsViewHolder != null) {
                MyApp.appHelper.loadUrl(newsViewHolder.cover, mixDataList.get(i).picnewurl);
                newsViewHolder.name.setText(mixDataList.get(i).stitle);
                newsViewHolder.title.setText(mixDataList.get(i).title);
                // addtime is a string of seconds. It is parsed, multiplied by 1000 and turned back
                // into a string of milliseconds, e.g. "1600000000" becomes "1600000000000". A
                // non-numeric value throws NumberFormatException.
                String timeStr = DateUtil.formatDotDateFromString(Long.parseLong(mixDataList.get(i).addtime) * 1000L + "");
                newsViewHolder.time.setText(timeStr);

                // A new listener is set on each bind, so a reused row opens the item now at
                // position i.
                view.setOnClickListener(new View.OnClickListener() {
                    @SensorsDataInstrumented
                    @Override
                    public void onClick(View v) {
                        // The source label depends on the host: "Home_Fragment" sends
                        // "Content_Selection", "Find_Fragment" sends "Label", and any other tag
                        // sends an empty label.
                        if (fragmentTag.equals("Home_Fragment")) {
                            AppNavigator.openNewsDetail(mixDataList.get(i).id + "", activity, "Content_Selection");
                        } else if (fragmentTag.equals("Find_Fragment")) {
                            AppNavigator.openNewsDetail(mixDataList.get(i).id + "", activity, "Label");
                        } else {
                            AppNavigator.openNewsDetail(mixDataList.get(i).id + "", activity, "");
                        }
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                });
            }
        } else if (type == 1) {
            if (topicViewHolder != null) {
                String timeStr = DateUtil.formatDotDateFromString(Long.parseLong(mixDataList.get(i).addtime) * 1000L + "");
                // Drops the first five characters of the formatted date; the string must be at
                // least five characters long, or substring throws.
                timeStr=timeStr.substring(5);
                topicViewHolder.addTime.setText(timeStr);
                topicViewHolder.subtitle.setText(mixDataList.get(i).stitle);
                topicViewHolder.title.setText(mixDataList.get(i).title);
                MyApp.appHelper.loadUrl(topicViewHolder.image, mixDataList.get(i).picnewurl);
                view.setOnClickListener(new View.OnClickListener() {
                    @SensorsDataInstrumented
                    @Override
                    public void onClick(View v) {
                        // Only a type equal to "4" opens the topic detail; the click is tracked
                        // whatever the type.
                        if ("4".equals(mixDataList.get(i).type)) {
                            AppNavigator.openTopicDetail(activity, mixDataList.get(i).id + "");
                        } else if ("5".equals(mixDataList.get(i).type)) {
                        }
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                });
            }
        } else if (type == 2) {
            if (cardViewHolder != null) {
                // The play count is followed by the play_num string, which pluralizeIfNeeded
                // adjusts using the count's text.
                String playNumStr = mixDataList.get(i).getPlay_num() + TextSpanUtils.pluralizeIfNeeded(mixDataList.get(i).getPlay_num() + "", activity.getResources().getString(R.string.play_num));
                cardViewHolder.name.setText(mixDataList.get(i).getStitle());
                cardViewHolder.time.setText(playNumStr);
                // Both indicators are made visible here because a recycled card may have come from
                // a live row, which hides videoType.
                cardViewHolder.liveIcon.setVisibility(View.VISIBLE);
                cardViewHolder.videoType.setVisibility(View.VISIBLE);
                //视频时长
                String timeStr = Strings.millisToString(Long.parseLong(mixDataList.get(i).getVideo_time() + "000"));
                // The duration is built by appending "000" to the seconds text, which turns e.g.
                // 95 into 95000 milliseconds before formatting.
                cardViewHolder.videoType.setText(timeStr);
                // Prefixes the title with the video label through EmojiFormatter.
                cardViewHolder.title.setText(EmojiFormatter.prependLabel(activity.getString(R.string.new_itme_video), mixDataList.get(i).getTitle(), activity));
                MyApp.appHelper.loadUrl(cardViewHolder.cover, mixDataList.get(i).getPicnewurl());
                // RxView.clicks installs its own click listener on the row. throttleFirst passes
                // only the first click in any 1000 ms window, so a quick double tap opens the
                // video once. A new subscription is made on every bind.
                RxView.clicks(view).throttleFirst(1000, TimeUnit.MILLISECONDS)
                        .subscribe(new Action1<Void>() {
                            @Override
                            public void call(Void aVoid) {
                                AppNavigator.openVideoNews(mixDataList.get(i).getId() + "", activity, "");
                            }
                        });
            }
        } else if (type == 3) {
            if (cardViewHolder != null) {
                String stateStr;
                // A livestate of 0 shows the sign-up count and 1 the current viewer count. Any
                // other value shows the history viewer count, formatted with a unit by
                // formatCountWithUnit.
                if (mixDataList.get(i).getLivestate() == 0) {
                    stateStr = mixDataList.get(i).getSignupnum() + activity.getResources().getString(R.string.live_font_yijingbaoming);
                } else if (mixDataList.get(i).getLivestate() == 1) {
                    stateStr = mixDataList.get(i).getLivingpeoplecount() + activity.getResources().getString(R.string.live_font_yijingwatch);
                } else {
                    stateStr = TextSpanUtils.formatCountWithUnit(mixDataList.get(i).getHistorypeoplecount() + "", activity.getResources().getString(R.string.live_font_yijingwatch));
                }
                cardViewHolder.name.setText(mixDataList.get(i).getStitle());
                cardViewHolder.time.setText(stateStr);
                cardViewHolder.title.setText(EmojiFormatter.prependLabel(activity.getString(R.string.live_font), mixDataList.get(i).getTitle(), activity));

                MyApp.appHelper.loadUrl(cardViewHolder.cover, mixDataList.get(i).getPicnewurl());
                cardViewHolder.liveIcon.setVisibility(View.VISIBLE);
                // Live cards hide the duration label that video cards show; both kinds show the
                // live icon.
                cardViewHolder.videoType.setVisibility(View.GONE);

                RxView.clicks(view).throttleFirst(1000, TimeUnit.MILLISECONDS)
                        .subscribe(new Action1<Void>() {
                            @Override
                            public void call(Void aVoid) {
                                // The live state is passed along with the id, so the opened screen
                                // receives the same state the card displayed.
                                AppNavigator.openLiveDetailChecked(mixDataList.get(i).getId() + "", mixDataList.get(i).getLivestate(), "", activity);
                            }
                        });
            }
        }
        return view;
    }

    private static class NewsViewHolder {
        ImageView cover;
        TextView time;
        TextView title;
        TextView name;
        View divider;
    }

    /**
     * Shared by video and live rows, which inflate the same card layout.
     */
    private static class CardViewHolder {
        ImageView cover;
        TextView time;
        TextView title;
        TextView name;
        ImageView liveIcon;
        TextView videoType;
        View divider;
    }

    private static class TopicViewHolder {
        TextView addTime;
        TextView subtitle;
        TextView title;
        ImageView image;
    }


}
