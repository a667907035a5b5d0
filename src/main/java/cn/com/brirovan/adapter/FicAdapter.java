/*
 * Shows a horizontal strip of images from a list of FicBean items, each sized from a shared height
 * and the item's ratio. onCreateViewHolder inflates the item layout into a
 * CertificationViewHolder, and onBindViewHolder hands it to bindItem, which sizes the image, loads
 * its picture URL through MyApp.appHelper and attaches a click that routes through JumpUtil. The
 * enabled flag given to the constructor is applied to every image on each bind, and a height set
 * through setItemSize only affects rows bound after the call.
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
import cn.com.brirovan.bean.FicBean;
import cn.com.brirovan.util.DensityUtil2;
import cn.com.brirovan.util.JumpUtil;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

public class FicAdapter extends RecyclerView.Adapter {

    /**
     * The constructor replaces this list with the caller's list by reference, so later changes to
     * that list show here only once the adapter is notified.
     */
    private List<FicBean> items = new ArrayList<>();
    public Context context;
    /**
     * Zero means no height was set, and bindItem then uses its 13 dp default.
     */
    private int itemSize = 0;
    private boolean enabled;

    public FicAdapter(List<FicBean> items, Context context, boolean isEnabled) {
        this.items = items;
        this.context = context;
        this.enabled = isEnabled;
    }


    public void setItemSize(int size) {
        itemSize = size;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        CertificationViewHolder viewHolder = null;
        viewHolder = createItemHolder(parent, viewType);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        CertificationViewHolder certificationHolder = null;
        certificationHolder = (CertificationViewHolder) holder;
        bindItem(certificationHolder, position);
    }

    public CertificationViewHolder createItemHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.certification_layout_food_item, parent, false);
        return new CertificationViewHolder(view);
    }

    public void bindItem(final CertificationViewHolder holder, final int position) {
        // item height in dp, 13 unless set; width follows the item's ratio
        int itemSize = 13;
        if (this.itemSize == 0) {
            itemSize = DensityUtil2.dip2px(itemSize, context);
        } else {
            itemSize = DensityUtil2.dip2px(this.itemSize, context);
        }
        // The ratio is an int, so width is always a whole multiple of the height: if dip2px turns
        // 13 dp into 26 px, a ratio of 3 gives a 78 x 26 px image.
        int bnRatio = items.get(position).getRatio();
        ViewGroup.LayoutParams layoutParams = holder.image.getLayoutParams();
        layoutParams.width = bnRatio * itemSize;
        layoutParams.height = itemSize;
        holder.image.setLayoutParams(layoutParams);
        MyApp.appHelper.loadUrl(holder.image, items.get(position).getPic());

        // Holders are recycled, so the enabled state is written on every bind rather than left
        // from a previous row.
        if (true == enabled) {
            holder.image.setEnabled(true);
        } else {
            holder.image.setEnabled(false);
        }
        holder.image.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // The target id is turned into a String by concatenating it with "" before
                // JumpUtil receives it with the des and link of the same item.
                JumpUtil.jump(items.get(position).getDes(), items.get(position).getTarget_id() + "", items.get(position).getLink(), context);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

    }

    @Override
    public int getItemCount() {
        // A null list counts as empty instead of throwing.
        return items == null || items.size() == 0 ? 0 : items.size();
    }

    class CertificationViewHolder extends RecyclerView.ViewHolder {

        private ImageView image;

        public CertificationViewHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.iv_certification);
        }
    }



}
