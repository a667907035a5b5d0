/*
 * Shows a club's medal images, one row per Medal, with each image loaded from its URL through
 * MyApp.appHelper. Every row's click opens the same club page for the clubId given at
 * construction, using the stored Context, and then reports the click to Sensors Data analytics.
 */
package cn.com.brirovan.adapter;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import cn.com.brirovan.MyApp;
import cn.com.brirovan.R;
import cn.com.brirovan.bean.Medal;
import cn.com.brirovan.util.JumpUtil;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

public class ClubIconAdapter extends RecyclerView.Adapter<ClubIconAdapter.ClubIconViewHolder> {
    List<Medal> medals;
    private String clubId;
    private Context context;

    /**
     * All three values are kept for the adapter's life; clubId and context are the same for every
     * row.
     */
    public ClubIconAdapter(List<Medal> medals,String clubId,Context context) {
        this.medals = medals;
        this.clubId = clubId;
        this.context = context;
    }

    @Override
    public ClubIconViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.club_head_icon_item, parent, false);
        return new ClubIconViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ClubIconViewHolder holder, final int position) {
        MyApp.appHelper.loadUrl(holder.icon, medals.get(position).getImg_url());
        // A fresh listener replaces any earlier one on a recycled holder; position is not used
        // because every medal leads to the same club.
        holder.icon.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                JumpUtil.openClubPage(clubId,context);
                // Runs after navigation so the analytics SDK records the tap on this view.
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });

    }

    @Override
    public int getItemCount() {
        return medals.size();
    }

    class ClubIconViewHolder extends RecyclerView.ViewHolder {
        private ImageView icon;

        public ClubIconViewHolder(View view) {
            super(view);
            icon = (ImageView) view.findViewById(R.id.club_head_icon);
        }
    }
}
