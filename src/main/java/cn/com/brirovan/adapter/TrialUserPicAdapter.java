/*
 * Shows one avatar per entry in a trial vendor list, inflating item_trial_user_pic for each and
 * loading the entry's usr_pic into it. The list is fixed at construction, since no method replaces
 * it. A null list yields no rows.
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

import java.util.List;

/**
 * Description: 试用活报名用户头像
 */

public class TrialUserPicAdapter extends RecyclerView.Adapter<TrialUserPicAdapter.TrialUserViewHolder> {


    /**
     * Final and stored as given, so changes made to this list by its owner show up on the next
     * bind.
     */
    private final List<ProductTrialBean.VendorInfoBean> items;

    public TrialUserPicAdapter(List<ProductTrialBean.VendorInfoBean> items) {
        this.items = items;
    }

    @Override
    public void onBindViewHolder(TrialUserViewHolder holder, int position) {
        ProductTrialBean.VendorInfoBean item = items.get(position);
        // The image load goes through a helper on MyApp.appHelper, keyed on the entry's usr_pic.
        MyApp.appHelper.loadUrl(holder.getImageView(), item.usr_pic);
    }


    @Override
    public TrialUserViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates from the parent's context because the adapter keeps no Context of its own.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_trial_user_pic, parent, false);
        return new TrialUserViewHolder(view);
    }

    @Override
    public int getItemCount() {
        // Null counts as empty, so onBindViewHolder is never called with a null list.
        return items == null ? 0 : items.size();
    }


    /**
     * Looks up the single ImageView once per inflated row and exposes it read-only.
     */
    static class TrialUserViewHolder extends RecyclerView.ViewHolder {
        public TrialUserViewHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.img);

        }

        private final ImageView imageView;

        public ImageView getImageView(){
            return imageView;
        }
    }
}
