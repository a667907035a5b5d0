/*
 * Shows a row of user avatars, each with an optional auth badge, from a list passed to the
 * constructor, and reports taps by position to a listener set through setItemClickListener. The
 * RecyclerView callbacks forward to createItemViewHolder and bindItem.
 */
package cn.com.brirovan.adapter;

import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import cn.com.brirovan.MyApp;
import cn.com.brirovan.R;
import cn.com.brirovan.bean.LiveActiveUser;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

public class LiveHeadAdapter extends RecyclerView.Adapter {

    private OnItemClickListener itemClickListener;
    /**
     * Held by reference, so the row count follows this list's current size.
     */
    private List<LiveActiveUser> users;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((HeadViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    public LiveHeadAdapter(List<LiveActiveUser> users) {
        this.users = users;
    }

    public void setItemClickListener(OnItemClickListener listener) {
        itemClickListener = listener;
    }


    /**
     * Every row inflates the same layout, so the cast to HeadViewHolder in onBindViewHolder always
     * holds.
     */
    public HeadViewHolder createItemViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.live_header_item, viewGroup, false);
        return new HeadViewHolder(view);
    }


    public void bindItem(HeadViewHolder holder, final int position) {
        MyApp.appHelper.loadUrlAvatar(holder.headerImage, users.get(position).getPortrait());
        // The badge is shown and loaded only for a non-empty icon URL; otherwise it is hidden,
        // because holders are recycled.
        if (!TextUtils.isEmpty(users.get(position).getAuth_icon())) {
            holder.headIcon.setVisibility(View.VISIBLE);
            MyApp.appHelper.loadUrl(holder.headIcon,users.get(position).getAuth_icon());
        }else {
            holder.headIcon.setVisibility(View.GONE);
        }
        holder.userLayout.setOnClickListener(new View.OnClickListener() {
            @SensorsDataInstrumented
            @Override
            public void onClick(View v) {
                // The listener is read at tap time, so setItemClickListener must be called before
                // the first tap; the position passed is the one captured at bind.
                itemClickListener.onItemClick(position);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    @Override
    public int getItemCount() {
        return users.size();
    }

    class HeadViewHolder extends RecyclerView.ViewHolder {
        ImageView headerImage, headIcon;
        RelativeLayout userLayout;

        public HeadViewHolder(View itemView) {
            super(itemView);
            headerImage = (ImageView) itemView.findViewById(R.id.live_paly_header);
            headIcon = (ImageView) itemView.findViewById(R.id.cimg_header_icon);
            userLayout = (RelativeLayout) itemView.findViewById(R.id.relative_user);
        }
    }


    /**
     * Callback that receives the tapped row's position in the users list.
     */
    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}
