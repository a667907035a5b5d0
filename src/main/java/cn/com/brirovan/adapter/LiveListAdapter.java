/*
 * Feeds a sticky-header ListView of live sessions grouped by their livestate string: "1" means
 * live now, "0" not started, and any other value a replay. getHeaderId turns the state into the
 * group id, and getHeaderView draws that group's icon and caption. getView draws each session's
 * cover, title, count and time text, plus a top and a bottom connector line. Three per-state
 * flags, shared by every getView call for the adapter's lifetime, decide when a top line is
 * hidden. Tapping a row opens the live detail page with the session id and state, throttled to one
 * open per 3.5 seconds.
 */
package cn.com.brirovan.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.brirovan.MyApp;
import cn.com.brirovan.R;
import cn.com.brirovan.bean.LiveTypeAll;
import cn.com.brirovan.util.AppNavigator;

import com.jakewharton.rxbinding.view.RxView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import pl.droidsonroids.gif.GifDrawable;
import pl.droidsonroids.gif.GifImageView;

import se.emilsjolander.stickylistheaders.StickyListHeadersAdapter;

public class LiveListAdapter extends BaseAdapter implements StickyListHeadersAdapter {
    private LayoutInflater inflater;
    private ArrayList<LiveTypeAll.Live4All> lives = new ArrayList<>();
    private Context context;
    /**
     * Each flag starts true and is cleared by the first getView call for a row of its state;
     * nothing here sets it back to true.
     */
    private boolean firstFinishedPending = true;
    private boolean firstLivingPending = true;
    private boolean firstHistoryPending = true;

    public LiveListAdapter(Context context, ArrayList<LiveTypeAll.Live4All> alllive) {
        this.inflater = LayoutInflater.from(context);
        this.context = context;
        this.lives = alllive;
    }

    @Override
    public View getHeaderView(int position, View convertView, ViewGroup parent) {
        LiveHeaderViewHolder headerHolder;
        if (convertView == null) {
            headerHolder = new LiveHeaderViewHolder();
            convertView = inflater.inflate(R.layout.live4allitem_head, parent, false);
            headerHolder.icon = convertView.findViewById(R.id.live4item_headimg);
            headerHolder.text = convertView.findViewById(R.id.live4item_headtxt);
            convertView.setTag(headerHolder);
        } else {
            headerHolder = (LiveHeaderViewHolder) convertView.getTag();
        }

        // getLivestate must be non-null here, or equals throws.
        if (getItem(position).getLivestate().equals("1")) {
            //正在直播//
            try {
                // Decodes the animated icon directly into a GifDrawable. If decoding throws
                // IOException, it falls back to the app helper's normal GIF loader for the same
                // resource.
                GifDrawable gifdrawable = new GifDrawable(context.getResources(), R.mipmap.livecard_begin_20);
                headerHolder.icon.setImageDrawable(gifdrawable);
            } catch (IOException e) {
                MyApp.appHelper.loadGifResourceNormal(headerHolder.icon, R.mipmap.livecard_begin_20);
                e.printStackTrace();
            }
            headerHolder.text.setText(R.string.live_font_watching);
        } else if (getItem(position).getLivestate().equals("0")) {
            //未开播
            MyApp.appHelper.loadGifResource(headerHolder.icon, R.mipmap.livecard_begin_19);
            headerHolder.text.setText(R.string.live_sun);
        } else {
            //直播回放
            MyApp.appHelper.loadGifResource(headerHolder.icon, R.mipmap.livecard_playback_19);
            headerHolder.text.setText(R.string.live_watched);
        }
        return convertView;
    }

    @Override
    public long getHeaderId(int position) {
        // The header id is the state parsed as a number, so "1" gives 1 and "0" gives 0, and rows
        // with equal states share one header. A non-numeric state throws NumberFormatException.
        return Long.parseLong(getItem(position).getLivestate());
    }

    @Override
    public LiveTypeAll.Live4All getItem(int position) {
        // Throws if lives is null, even though getCount treats null as empty.
        return lives.get(position);
    }

    @Override
    public int getCount() {
        if (lives != null) {
            return lives.size();
        } else {
            return 0;
        }
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        LiveItemViewHolder viewHolder ;
        if (convertView == null) {
            viewHolder = new LiveItemViewHolder();
            convertView = inflater.inflate(R.layout.live4allitem, parent, false);
            viewHolder.cover = convertView.findViewById(R.id.home_liveimg);
            viewHolder.title = (TextView) convertView.findViewById(R.id.home_livetitle);
            viewHolder.peopleCount = (TextView) convertView.findViewById(R.id.home_livepeople);
            viewHolder.duration = (TextView) convertView.findViewById(R.id.home_livehowlong);
            viewHolder.topLine = convertView.findViewById(R.id.live4allitem_topline);
            viewHolder.bottomLine = convertView.findViewById(R.id.live4allitem_footline);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (LiveItemViewHolder) convertView.getTag();
        }
        //为线条做处理//
        if (getItem(position).getLivestate().equals("0")) {//未开播
            //处理未开播状态的线条格式//
            if(firstFinishedPending) {
                firstFinishedPending = false;
                viewHolder.topLine.setVisibility(View.GONE);
            } else {
                viewHolder.topLine.setVisibility(View.VISIBLE);
            }
            // The bottom line shows when the next row has a different state or this is the last
            // row, and hides when the next row is also not started. For example, with states 0, 0,
            // 1, row 0 hides it and row 1 shows it.
            if (lives.size() > position + 1) {
                if (!lives.get(position + 1).getLivestate().equals("0")) {
                    viewHolder.bottomLine.setVisibility(View.VISIBLE);
                } else {
                    viewHolder.bottomLine.setVisibility(View.GONE);
                }
            } else {
                viewHolder.bottomLine.setVisibility(View.VISIBLE);
            }
            // The price is compared as the exact string "0.00", so any other text, including "0",
            // gets the paid caption.
            if (getItem(position).getPrice().equals("0.00")) {//免费
                viewHolder.peopleCount.setText(getItem(position).getSignupnum() + context.getResources().getString(R.string.live_fourAll_hadOrder));
            } else {
                viewHolder.peopleCount.setText(getItem(position).getSignupnum() + context.getResources().getString(R.string.live_fourAll_hadJoin));
            }
            if (!TextUtils.isEmpty(getItem(position).getTime_info())) {
                viewHolder.duration.setText(context.getResources().getString(R.string.live_fourAll_point)
                        + getItem(position).getTime_info());
            } else {
                // Clearing the text keeps a recycled view from showing the previous row's time.
                viewHolder.duration.setText("");
            }
        } else if (getItem(position).getLivestate().equals("1")) {//正在直播
            //处理直播状态为正在直播的线条格式//
            if(firstLivingPending) {
                firstLivingPending = false;
                viewHolder.topLine.setVisibility(View.GONE);
            } else {
                viewHolder.topLine.setVisibility(View.VISIBLE);
            }
            if (lives.size() > position + 1) {
                if (!lives.get(position + 1).getLivestate().equals("1")) {
                    viewHolder.bottomLine.setVisibility(View.VISIBLE);
                } else {
                    viewHolder.bottomLine.setVisibility(View.GONE);
                }
            } else {
                viewHolder.bottomLine.setVisibility(View.VISIBLE);
            }
            // Live rows show the current viewer count, while replay rows show the historical
            // count.
            viewHolder.peopleCount.setText(getItem(position).getLivingpeoplecount() + context.getResources().getString(R.string.live_fourAll_hadWatched));
            if (!TextUtils.isEmpty(getItem(position).getTime_info())) {
                viewHolder.duration.setText(context.getResources().getString(R.string.live_fourAll_point)
                        + getItem(position).getTime_info());
            } else {
                viewHolder.duration.setText("");
            }
        } else {//直播回放
            if(firstHistoryPending) {
                firstHistoryPending = false;
                viewHolder.topLine.setVisibility(View.GONE);
            } else {
                viewHolder.topLine.setVisibility(View.VISIBLE);
            }
            if (lives.size() > position + 1) {
                if (!lives.get(position + 1).getLivestate().equals("2")) {
                    viewHolder.bottomLine.setVisibility(View.GONE);
                } else {
                    viewHolder.bottomLine.setVisibility(View.GONE);
                }
            } else {
                viewHolder.bottomLine.setVisibility(View.VISIBLE);
            }
            viewHolder.peopleCount.setText(getItem(position).getHistorypeoplecount() + context.getResources().getString(R.string.live_fourAll_hadWatched));
            if (!TextUtils.isEmpty(getItem(position).getTime_info())) {
                viewHolder.duration.setText(context.getResources().getString(R.string.live_fourAll_point)
                        + getItem(position).getTime_info());
            } else {
                viewHolder.duration.setText("");
            }
        }


        // The cover and title are set the same way for every state, after the per-state branch.
        MyApp.appHelper.loadUrl(viewHolder.cover, getItem(position).getPictop());
        viewHolder.title.setText(getItem(position).getName());

        // 点击防抖后进入直播详情
        RxView.clicks(convertView).throttleFirst(3500L, TimeUnit.MILLISECONDS).subscribe(aVoid -> {
            // The captured position may be out of range if the list shrank after this row was
            // bound, and then nothing opens. The state must parse as an int.
            if(getCount() > position) {
                AppNavigator.openLiveDetailChecked(getItem(position).getId(),
                        Integer.parseInt(getItem(position).getLivestate()), "", context);
            }
        });
        return convertView;
    }

    static class LiveHeaderViewHolder {
        GifImageView icon;
        TextView text;
    }

    static class LiveItemViewHolder {
        ImageView cover; //封面
        TextView title;  //标题
        TextView peopleCount; //人数
        TextView duration; //时间信息
        View topLine;      //顶部竖线
        View bottomLine;   //底部竖线
    }


}
