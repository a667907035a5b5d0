/*
 * Renders share-target entries, each made of an icon and a name, and reports a tap on an entry to
 * the listener given at construction, together with the entry's position and data. The view
 * holder's bindItem fills the views and installs the click handler. All per-row work therefore
 * happens in the holder, while the adapter only looks items up in the list.
 */
package cn.com.brirovan.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;

import cn.com.brirovan.R;
import cn.com.brirovan.bean.SharePlatformData;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import callback.OnItemClickListener;

import java.util.List;

public class SharePlatformAdapter extends RecyclerView.Adapter<SharePlatformAdapter.SharePlatformViewHolder> {
    private Context context;
    private List<SharePlatformData> platforms;
    private OnItemClickListener<SharePlatformData> listener;

    public SharePlatformAdapter(Context context, List<SharePlatformData> platforms, OnItemClickListener<SharePlatformData> listener) {
        this.context = context;
        // The list is stored by reference, and getItemCount treats a null list as empty.
        this.platforms = platforms;
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(@NonNull SharePlatformViewHolder holder, int position) {
        holder.bindItem(position,platforms.get(position),listener);
    }

    @NonNull
    @Override
    public SharePlatformViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // With a null parent, the layout_width and layout_height set on the row's XML root are not
        // turned into layout params, so the layout manager's default params apply instead.
        View view = LayoutInflater.from(context).inflate(R.layout.item_share_platform, null, false);
        return new SharePlatformViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return null != platforms ? platforms.size() : 0;
    }

    static class SharePlatformViewHolder extends RecyclerView.ViewHolder{
        private RelativeLayout container;
        private ImageView icon;
        private TextView nameText;

        public SharePlatformViewHolder(@NonNull View itemView) {
            super(itemView);
            container  = itemView.findViewById(R.id.relativelayout_item);
            icon = itemView.findViewById(R.id.iv_share_platform_icon);
            nameText = itemView.findViewById(R.id.tv_share_platform_name);
        }

        /**
         * The listener receives the position captured at bind time, together with the platform
         * object bound to the same row.
         */
        public void bindItem(int position, SharePlatformData platform, OnItemClickListener<SharePlatformData> listener) {
            // getPlatformIcon must return a drawable resource id, because it is passed to
            // setImageResource.
            icon.setImageResource(platform.getPlatformIcon());
            nameText.setText(platform.getPlatformName());
            container.setOnClickListener(view -> {
                if (null!=listener) {
                    listener.onItemClick(position,platform);
                }
                // The analytics click is recorded even when no listener is set.
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            });
        }
    }
}
