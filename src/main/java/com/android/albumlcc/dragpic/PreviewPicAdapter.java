/*
 * Shows a strip of preview pictures from a list of path or URL strings, loading each through
 * MyApp.appHelper. It draws a cover view over the single item at selectedPosition. A tap on a
 * picture passes that item's position to the registered ItemClickListener and then reports the
 * click to the Sensors Data tracker. setSelectedPosition rebinds every item so the cover moves to
 * the newly chosen one.
 */
package com.android.albumlcc.dragpic;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;

import cn.com.brirovan.MyApp;
import cn.com.brirovan.R;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

public class PreviewPicAdapter extends RecyclerView.Adapter<PreviewPicAdapter.PreviewViewHolder> {

    private final LayoutInflater inflater;
    private List<String> items;
    private ItemClickListener listener;
    /**
     * Starts at 0, so the first item shows the cover until setSelectedPosition is called.
     */
    private int selectedPosition;

    public PreviewPicAdapter(Context context, List<String> items) {
        this.items = items;
        inflater = LayoutInflater.from(context);
    }

    public void setSelectedPosition(int position) {
        this.selectedPosition = position;
        // A full refresh is used because both the old and the new selected item must be rebound to
        // move the cover.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return this.items == null ? 0 : this.items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull PreviewViewHolder holder, final int position) {
        if (position == selectedPosition) {
            holder.coverView.setVisibility(View.VISIBLE);
        } else {
            holder.coverView.setVisibility(View.GONE);
        }
        MyApp.appHelper.loadUrl(holder.picture, items.get(position));
        // The lambda captures the position given to this bind; each rebind replaces the listener
        // with one holding the current position.
        holder.picture.setOnClickListener(v -> PreviewPicAdapter.this.onItemClick(position, v));
    }

    @SensorsDataInstrumented
    private void onItemClick(final int index, View v) {
        // Called without a null check, so setListener must have been called before the first tap.
        listener.onClick(index);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @NonNull
    @Override
    public PreviewViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new PreviewViewHolder(inflater.inflate(R.layout.item_preview_pic, viewGroup, false));
    }

    public static class PreviewViewHolder extends RecyclerView.ViewHolder {
        ImageView picture;
        View coverView;

        public PreviewViewHolder(View itemView) {
            super(itemView);
            this.picture = itemView.findViewById(R.id.item_preview_img_pic);
            coverView = itemView.findViewById(R.id.item_preview_img_cover);
        }
    }

    public void setListener(ItemClickListener listener) {
        this.listener = listener;
    }

    public interface ItemClickListener {
        void onClick(int index);
    }

}
