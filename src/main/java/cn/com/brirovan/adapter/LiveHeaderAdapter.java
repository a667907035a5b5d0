/*
 * Shows avatars of users active in a live view, each with an optional badge icon. Taps on a user
 * are reported by position to OnHeaderClickListener. Images are loaded through MyApp.appHelper:
 * the avatar with loadUrlAvatar and the badge with loadUrl.
 */
package cn.com.brirovan.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import cn.com.brirovan.MyApp;
import cn.com.brirovan.R;
import cn.com.brirovan.bean.LiveActiveUser;

import com.google.android.material.imageview.ShapeableImageView;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

public class LiveHeaderAdapter extends RecyclerView.Adapter<LiveHeaderAdapter.LiveHeaderViewHolder> {


    private List<LiveActiveUser> users;
    private OnHeaderClickListener listener;

    public LiveHeaderAdapter(List<LiveActiveUser> users) {
        this.users = users;
    }

    @Override
    public void onBindViewHolder(LiveHeaderViewHolder holder, int position) {
        MyApp.appHelper.loadUrlAvatar(holder.avatar, users.get(position).getPortrait());
        // The badge is shown only when an icon URL is present; it is hidden explicitly otherwise,
        // because holders are reused.
        if (!TextUtils.isEmpty(users.get(position).getAuth_icon())) {
            holder.authIcon.setVisibility(View.VISIBLE);
            MyApp.appHelper.loadUrl(holder.authIcon, users.get(position).getAuth_icon());
        } else {
            holder.authIcon.setVisibility(View.GONE);
        }
        // A new click handler is set on every bind, and it captures the position being bound.
        holder.userLayout.setOnClickListener(v -> onUserClick(position, v));
    }

    /**
     * Passes the position captured at bind time to the listener, then records the tap for
     * analytics.
     */
    @SensorsDataInstrumented
    private void onUserClick(int position, View v) {
        listener.onHeaderClick(position);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public int getItemCount() {
        return users == null ? 0 : users.size();
    }

    @Override
    public LiveHeaderViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View rootView = LayoutInflater.from(parent.getContext()).
                inflate(R.layout.live_header_item, parent, false);
        return new LiveHeaderViewHolder(rootView);
    }

    /**
     * The listener is stored once and used by every row's tap handler.
     */
    public void setItemClickListener(OnHeaderClickListener clickListener) {
        listener = clickListener;
    }

    /**
     * Holder fields are package-visible so onBindViewHolder can reach them directly.
     */
    static class LiveHeaderViewHolder extends RecyclerView.ViewHolder {
        ShapeableImageView avatar;
        ImageView authIcon;
        RelativeLayout userLayout;

        public LiveHeaderViewHolder(View itemView) {
            super(itemView);
            avatar = itemView.findViewById(R.id.live_paly_header);
            authIcon = itemView.findViewById(R.id.cimg_header_icon);
            userLayout = itemView.findViewById(R.id.relative_user);
        }
    }

    public interface OnHeaderClickListener {
        void onHeaderClick(int position);
    }
}
