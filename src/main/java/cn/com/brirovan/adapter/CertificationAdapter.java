/*
 * Binds a list of image URL strings to a RecyclerView, one image per row, each loaded through
 * MyApp.appHelper.loadUrl. The constructor fixes both the list and a flag that chooses between two
 * row layouts. Both layouts must contain an ImageView with id iv_certification, because the view
 * holder looks it up by that id whichever layout was inflated.
 */
package cn.com.brirovan.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import cn.com.brirovan.MyApp;
import cn.com.brirovan.R;

import java.util.ArrayList;
import java.util.List;

public class CertificationAdapter extends RecyclerView.Adapter<CertificationAdapter.CertificationViewHolder>{
    private List<String> items = new ArrayList<>();
    private boolean foodMode = false;

    public CertificationAdapter(List<String> items, boolean foodMode) {
        // The caller's list is kept by reference, so later changes to it appear only after the
        // caller notifies the adapter.
        this.items = items;
        this.foodMode = foodMode;
    }

    @Override
    public void onBindViewHolder(CertificationViewHolder holder, int position) {
        MyApp.appHelper.loadUrl(holder.certImage,items.get(position));
    }

    @Override
    public CertificationViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The layout depends only on the constructor flag, so every row of one adapter uses the
        // same layout.
        if (!foodMode) {
            final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.certification_layout_item, parent, false);
            return new CertificationViewHolder(view);
        } else {
            final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.certification_layout_food_item, parent, false);
            return new CertificationViewHolder(view);
        }
    }


    @Override
    public int getItemCount() {
        // A null list gives zero rows, so onBindViewHolder is never called and items.get is never
        // reached on null.
        return items == null ? 0  : items.size();
    }

    static class CertificationViewHolder extends RecyclerView.ViewHolder {
        private ImageView certImage;
        public CertificationViewHolder(View itemView) {
            super(itemView);
            certImage = itemView.findViewById(R.id.iv_certification);
        }
    }
}
