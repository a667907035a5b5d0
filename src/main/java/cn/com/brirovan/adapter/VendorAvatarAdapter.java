/*
 * Shows a row of vendor avatars capped at maxCount slots. When there are more vendors than the
 * cap, the last slot shows an ellipsis image instead of a vendor, and the other slots load the
 * avatar, show the approval icon and open the vendor's user page on click. addVendor and
 * addVendorToFront grow the same list and refresh the whole row.
 */
package cn.com.brirovan.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import cn.com.brirovan.MyApp;
import cn.com.brirovan.R;
import cn.com.brirovan.bean.trial.ProductTrialBean;
import cn.com.brirovan.customview.CircleImageView;
import cn.com.brirovan.util.AppNavigator;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

public class VendorAvatarAdapter extends RecyclerView.Adapter<VendorAvatarAdapter.VendorViewHolder> {



    static class VendorViewHolder extends RecyclerView.ViewHolder{
        CircleImageView avatar;
        ImageView approvalIcon;

        public VendorViewHolder(View itemView){
            super(itemView);
            avatar = (CircleImageView)itemView.findViewById(R.id.iv_head);
            approvalIcon = (ImageView)itemView.findViewById(R.id.iv_approval);
        }
    }


    /**
     * This default list is kept only when the constructor receives an empty list. Otherwise the
     * caller's list object is used, and the add methods change it.
     */
    private List<ProductTrialBean.VendorBean> vendors = new ArrayList<>();
    /**
     * Always replaced by the constructor argument before binding.
     */
    private int maxCount = -1;


    public VendorAvatarAdapter(ArrayList<ProductTrialBean.VendorBean> vendors, int maxCount){
        // vendors must not be null because size() is called on it. An empty input keeps the
        // adapter's own list.
        if (vendors.size() > 0){
            this.vendors = vendors;
        }
        this.maxCount = maxCount;
        notifyDataSetChanged();
    }

    public void addVendor(ProductTrialBean.VendorBean vendor){
        // A null vendor is ignored here. addVendorToFront has no such check.
        if(vendor != null){
            vendors.add(vendor);
            notifyDataSetChanged();
        }

    }

    /**
     * Counts all stored vendors, not the slots shown, which may be fewer.
     */
    public int getVendorCount(){
        return vendors.size();
    }

    public void addVendorToFront(ProductTrialBean.VendorBean vendor){
        vendors.add(0, vendor);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // Shows at most maxCount slots. With 7 vendors and maxCount 5 this returns 5; with 3
        // vendors it returns 3.
        return vendors.size() < maxCount ? vendors.size() : maxCount;
    }

    @Override
    public void onBindViewHolder(VendorViewHolder holder, int position){
        ProductTrialBean.VendorBean vendor = vendors.get(position);

        // With 7 vendors and maxCount 5, positions 0 to 3 show avatars and position 4 shows the
        // ellipsis. With exactly 5 vendors, all 5 slots show avatars.
        if (vendors.size() > maxCount) {
            // the last visible slot shows an ellipsis instead of an avatar
            if (position == maxCount - 1) {
                // The ellipsis slot loads a local image, hides the approval icon and sets no click
                // listener of its own.
                MyApp.appHelper.loadResource(holder.avatar ,  R.mipmap.appreciate_ellipsis);
                holder.approvalIcon.setVisibility(View.GONE);
            } else {
                holder.approvalIcon.setVisibility(View.VISIBLE);
                MyApp.appHelper.loadUrlAvatar(holder.avatar,vendor.getUsr_pic());
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @SensorsDataInstrumented
                    @Override
                    public void onClick(View v) {
                        // Opens the page of the vendor captured for this bind, using the item
                        // view's context.
                        AppNavigator.openUserPage(vendor.getUid(), holder.itemView.getContext());
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                });
            }
        } else {
            holder.approvalIcon.setVisibility(View.VISIBLE);
            MyApp.appHelper.loadUrlAvatar(holder.avatar, vendor.getUsr_pic());
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @SensorsDataInstrumented
                @Override
                public void onClick(View v) {
                    AppNavigator.openUserPage(vendor.getUid(), holder.itemView.getContext());
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }
    }

    @Override
    public VendorViewHolder onCreateViewHolder(ViewGroup parent, int viewType){
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // Every slot, the ellipsis included, uses this one layout.
        View contactView = inflater.inflate(R.layout.food_appreciate_item_layout, parent, false);
        VendorViewHolder viewHolder = new VendorViewHolder(contactView);
        return viewHolder;
    }
}
