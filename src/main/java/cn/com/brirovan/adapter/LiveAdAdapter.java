/*
 * Shows nine ad slots, and at most one of them displays the current advert: the slot whose 1-based
 * index equals advert.position. setAdvert and setHeight replace shared state and redraw every slot
 * through notifyDataSetChanged. Every bound slot is sized to the shared height. The advert slot
 * loads its picture with Glide and gets a click handler that reports the click through ShareApi
 * and then routes using the advert's des, skuid and link. Every other slot is cleared to
 * transparent and made unclickable.
 */
package cn.com.brirovan.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;

import cn.com.brirovan.R;
import cn.com.brirovan.bean.LiveVideoBean;
import cn.com.brirovan.util.AppNavigator;
import cn.com.brirovan.util.ShareApi;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DecodeFormat;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class LiveAdAdapter extends RecyclerView.Adapter<LiveAdAdapter.AdViewHolder> {
    private Context context;
    private LayoutInflater inflater;
    private LiveVideoBean.Adverts advert;
    private String trackPage;
    private String trackSource;
    private int height;


    /**
     * The height is written straight into each slot's layout params, so it is in pixels or a
     * LayoutParams constant.
     */
    public LiveAdAdapter(int height,Context context, String trackPage, String trackSource) {
        this.context = context;
        this.height = height;
        this.trackPage = trackPage;
        this.trackSource = trackSource;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public void onBindViewHolder(AdViewHolder holder, int position) {
        // Example: with advert.position 3, only the holder at adapter position 2 passes the check
        // below and shows the advert.
        position = holder.getAdapterPosition();
        // The height is set on every bind, empty slots included, so all nine slots keep the same
        // size after setHeight.
        holder.adContainer.getLayoutParams().height = height;
        // only the slot matching the advert's 1-based position shows it
        if (advert == null || advert.position != (position + 1)) {
            // Resetting the image stops a recycled holder from still showing the old picture after
            // the advert changes or is set to null.
            holder.adImage.setImageResource(R.color.transparent);
            holder.adContainer.setOnClickListener(null);
            holder.adContainer.setClickable(false);
            return;
        }
        // RGB_565 stores 2 bytes per pixel instead of 4, which halves the bitmap memory but drops
        // the alpha channel.
        Glide.with(context)
                .load(advert.ad_picurl)
                .format(DecodeFormat.PREFER_RGB_565)
                .into(holder.adImage);
        // The click listener is set only on the advert slot and is cleared on the early-return
        // path, so a recycled empty container has no listener and lets touches through.
        holder.adContainer.setOnClickListener(this::onAdClick);

    }

    @SensorsDataInstrumented
    private void onAdClick(View v) {
        // The advert is read when the click happens, not when the slot was bound; ad_id and
        // position are turned into strings by concatenation.
        ShareApi.getInstance().trackLiveAdClick(trackPage,trackSource,advert.ad_id+"",advert.des,advert.skuid,advert.position+"","2");
        AppNavigator.handleRoute(advert.des,advert.skuid,advert.link,context);
        // Records the view click with the analytics SDK's auto-track helper after routing.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }


    @NonNull
    @Override
    public AdViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new AdViewHolder(inflater.inflate(R.layout.layout_live_ad, parent, false));
    }

    public void setAdvert(LiveVideoBean.Adverts advert) {
        this.advert = advert;
        notifyDataSetChanged();
    }

    public void setHeight(int height) {
        this.height = height;
        notifyDataSetChanged();
    }  @Override
    public int getItemCount() {
        // The count is fixed at nine whatever the advert is; an advert.position outside 1 to 9
        // matches no slot, so no advert is shown.
        return 9;
    }

    static class AdViewHolder extends RecyclerView.ViewHolder {
        private ImageView adImage;
        private ConstraintLayout adContainer;
        public AdViewHolder(View itemView) {
            super(itemView);
            this.adImage = itemView.findViewById(R.id.iv);
            this.adContainer = itemView.findViewById(R.id.cl);
        }
    }
}
