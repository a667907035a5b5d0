/*
 * Shows notification messages as list rows with the sender avatar, name, a relative time and the
 * message text. Rows whose index is below the unread notice count in the shared red-dot state get
 * a tinted background, and all others stay white. Tapping a row with a URL either opens a trial
 * view, for trial-view links, using the value after '=' in the query, or passes the URL to
 * UrlHandler. Every tap is then reported to the analytics click tracker.
 */
package cn.com.brirovan.adapter;

import android.app.Activity;
import android.graphics.Color;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.com.brirovan.MyApp;
import cn.com.brirovan.R;
import cn.com.brirovan.activity.MainActivity;
import cn.com.brirovan.util.TextSpanUtils;
import cn.com.brirovan.bean.MyMessageBean;
import cn.com.brirovan.customview.CircleImageView;
import cn.com.brirovan.util.JumpUtil;
import cn.com.brirovan.util.TimeFormatUtils;
import cn.com.brirovan.util.UrlHandler;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;

public class MyMessageNotifyAdapter extends RecyclerView.Adapter<MyMessageNotifyAdapter.NotifyViewHolder> {
    private Activity activity;
    /**
     * Kept as passed in; each bind reads the bean at the row's index, and a null list counts as
     * empty.
     */
    private ArrayList<MyMessageBean> messages;
    private NotifyItemListener listener;

    /**
     * Row callbacks that receive the tapped view and its adapter position.
     */
    public interface NotifyItemListener {
        void onItemClick(View view, int postion);

        void onItemLongClick(View view, int postion);

    }

    public MyMessageNotifyAdapter(Activity activity, ArrayList<MyMessageBean> messages, NotifyItemListener listener) {

        this.activity = activity;
        this.messages = messages;
        this.listener = listener;
    }

    @Override
    public NotifyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        return new NotifyViewHolder(LayoutInflater.from(activity).inflate(R.layout.mymessage_notify_item, null));
    }

    @Override
    public void onBindViewHolder(NotifyViewHolder holder, int position) {

        // addtime holds seconds and is scaled to milliseconds before formatting, so "60" becomes
        // 60000 ms; a non-numeric value makes Long.parseLong throw NumberFormatException.
        String time = TimeFormatUtils.formatSmartTime(Long.parseLong(messages.get(position).getAddtime()) * 1000);
        MyApp.appHelper.loadUrlAvatar(holder.avatar, messages.get(position).getHeadpic());
        holder.title.setText(messages.get(position).getName());
        holder.time.setText(time);

        holder.content.setText(messages.get(position).getContent());
        // With no red-dot state loaded, every row is white.
        if (MainActivity.userCenterRedDots != null) {
            // Rows with an index below the unread count are tinted. For example, a count of 3
            // tints rows 0, 1 and 2 and leaves row 3 white, and a count of 0 or an unparsable one
            // leaves every row white.
            if (TextSpanUtils.parseIntSafe(MainActivity.userCenterRedDots.getNotice_red()) > 0 && TextSpanUtils.parseIntSafe(MainActivity.userCenterRedDots.getNotice_red()) > position) {
                holder.itemView.setBackgroundColor(Color.parseColor("#FFF2F2"));
            } else {
                holder.itemView.setBackgroundColor(Color.parseColor("#FFFFFF"));
            }
        } else {
            holder.itemView.setBackgroundColor(Color.parseColor("#FFFFFF"));
        }
        // The listener keeps the position from this bind and reads that entry again when tapped.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {

                if (!TextUtils.isEmpty(messages.get(position).getUrl())) {
                    String url = messages.get(position).getUrl();
                    // Trial-view links are recognised under both http and https.
                    if (url.startsWith("http://m.recipes.example/trialview?")
                            || url.startsWith("https://m.recipes.example/trialview?")
                            ) {
                        // Cookies are synced for the URL before the trial view is opened.
                        MyApp.syncCookies(activity, url);
                        String trialId = "";
                        if (url.startsWith("http://m.recipes.example/trialview?")) {
                            // Removing the prefix leaves only the query, for example "key=42".
                            trialId = url.replace("http://m.recipes.example/trialview?", "");
                        } else if (url.startsWith("https://m.recipes.example/trialview?")) {
                            trialId = url.replace("https://m.recipes.example/trialview?", "");
                        }
                        // The trial id is opened only when the query splits into exactly two
                        // parts. "key=42" opens trial "42", while a query with no '=' or with a
                        // second '=' opens nothing.
                        String[] trials = trialId.split("=");
                        if (trials.length == 2) {
                            JumpUtil.openTrialView(activity, trials[1]);
                        }
                    } else {
                        // Any other non-empty URL goes to UrlHandler.
                        UrlHandler.handleUrl(messages.get(position).getUrl(), activity, false);
                    }
                }
                // The tap is tracked whether or not a URL was present.
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

    }

    @Override
    public int getItemCount() {

        return messages == null ? 0:messages.size();
    }

    /**
     * Looks up the row's avatar and text views once, so binding does not search the layout again.
     */
    class NotifyViewHolder extends RecyclerView.ViewHolder {
        CircleImageView avatar;
        TextView title;
        TextView time;
        TextView content;

        public NotifyViewHolder(View itemView) {
            super(itemView);
            avatar = (CircleImageView) itemView
                    .findViewById(R.id.mymsg_c2_headpic);
            title = (TextView) itemView.findViewById(R.id.mymsg_c2_title);
            time = (TextView) itemView.findViewById(R.id.mymsg_c2_time);
            content = (TextView)itemView.findViewById(R.id.mymsg_c2_content_view);
        }
    }
}
