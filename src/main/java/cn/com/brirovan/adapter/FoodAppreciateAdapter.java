/*
 * Shows a row of avatars for the vendors attached to a product trial, capped at a maximum count,
 * and opens a user's page on tap. When there are more vendors than the cap, getItemCount stops at
 * the cap and onBindViewHolder draws the last visible slot as an ellipsis image instead of an
 * avatar. addVendor and addVendorAtTop grow the list and redraw everything with
 * notifyDataSetChanged.
 */
package cn.com.brirovan.adapter;

import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import cn.com.brirovan.MyApp;
import cn.com.brirovan.R;
import cn.com.brirovan.bean.trial.ProductTrialBean;
import cn.com.brirovan.customview.CircleImageView;
import cn.com.brirovan.util.JumpUtil;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

public class FoodAppreciateAdapter extends RecyclerView.Adapter<FoodAppreciateAdapter.VendorHolder> {
    /**
     * Starts as an empty list owned by the adapter. The constructor swaps in the caller's list
     * only when it has entries, and later adds then go into that caller list by reference.
     */
    private List<ProductTrialBean.VendorBean> vendors = new ArrayList<ProductTrialBean.VendorBean>();
    private int maxCount = -1;

    /**
     * count becomes maxCount, the most slots the row will show.
     */
    public FoodAppreciateAdapter(ArrayList<ProductTrialBean.VendorBean> vendorsList, int count) {
        if (vendorsList.size() > 0) {
            vendors = vendorsList;
        }
        maxCount = count;
        notifyDataSetChanged();
    }

    /**
     * Inserts at index 0 and redraws the whole list. If this pushes the size past maxCount, the
     * last visible slot turns into the ellipsis.
     */
    public void addVendorAtTop(ProductTrialBean.VendorBean vendor) {
        vendors.add(0, vendor);
        notifyDataSetChanged();
    }

    public int vendorCount() {
        return vendors.size();
    }

    @Override
    public VendorHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.food_appreciate_item_layout, viewGroup, false);
        return new VendorHolder(view);
    }

    /**
     * Example: with maxCount 5, 8 vendors give 5 rows and 3 vendors give 3 rows.
     */
    @Override
    public int getItemCount() {
        //最多显示maxCount个，超出时最后一个用省略号表示
        return (vendors.size() >= maxCount ? maxCount : vendors.size());
    }

    @Override
    public void onBindViewHolder(final VendorHolder holder, int position) {
        final ProductTrialBean.VendorBean vendor = vendors.get(position);
        // The ellipsis appears only when vendors exceed the cap; with exactly maxCount vendors
        // every slot is an avatar. Example: maxCount 5 and 8 vendors give avatars at positions 0
        // to 3 and the ellipsis at position 4.
        if (vendors.size() > maxCount) {
            if (position == (maxCount - 1)) {
                MyApp.appHelper.loadResource(holder.avatar, R.mipmap.appreciate_ellipsis);
                // The ellipsis slot hides the approval badge. The avatar branches turn it back on,
                // because holders are reused.
                holder.approvalIcon.setVisibility(View.GONE);
            } else {
                holder.approvalIcon.setVisibility(View.VISIBLE);
                MyApp.appHelper.loadUrlAvatar(holder.avatar, vendor.getUsr_pic());
                // Each bind sets a click listener bound to this vendor's uid, replacing the one
                // from the holder's previous bind.
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(View v) {
                        JumpUtil.openUserPage(vendor.getUid(), holder.itemView.getContext());
                        // Reports the click to the Sensors Data auto-track helper after
                        // navigating.
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                });
            }
        } else {
            holder.approvalIcon.setVisibility(View.VISIBLE);
            MyApp.appHelper.loadUrlAvatar(holder.avatar, vendor.getUsr_pic());
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    JumpUtil.openUserPage(vendor.getUid(), holder.itemView.getContext());
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }
    }

    /**
     * A null vendor is ignored; otherwise it is appended and the whole list is redrawn.
     */
    public void addVendor(ProductTrialBean.VendorBean vendorBean) {
        if (vendorBean != null) {
            vendors.add(vendorBean);
            notifyDataSetChanged();
        }
    }

    class VendorHolder extends RecyclerView.ViewHolder {
        CircleImageView avatar;
        ImageView approvalIcon;

        public VendorHolder(View itemView) {
            super(itemView);
            avatar = (CircleImageView) itemView.findViewById(R.id.iv_head);
            approvalIcon = (ImageView) itemView.findViewById(R.id.iv_approval);
        }
    }
}
