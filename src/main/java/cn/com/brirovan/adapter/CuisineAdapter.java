/*
 * Shows the child cuisines of one CuisineGroup as a list of rows, each with a title and an
 * optional remote icon. setCuisineGroup swaps in the data and asks the RecyclerView to rebind
 * everything; the item count is then read from the group's children. Each bound row gets a click
 * listener that opens the detail screen with the whole group plus the tapped index, then records
 * two analytics events.
 */
package cn.com.brirovan.adapter;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;

import cn.com.brirovan.R;
import cn.com.brirovan.activity.AllCuisineDetailActivity;
import cn.com.brirovan.bean.CuisineGroup;
import cn.com.brirovan.bean.SubCuisine;
import cn.com.brirovan.util.ShareApi;

import com.bumptech.glide.Glide;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class CuisineAdapter extends RecyclerView.Adapter<CuisineAdapter.CuisineViewHolder> {

    /**
     * Set only through setCuisineGroup; it may be null, and getItemCount then reports no rows.
     */
    private CuisineGroup cuisineGroup;

    /**
     * Looks up both child views once per inflated row so binding does not repeat findViewById.
     */
    static class CuisineViewHolder extends RecyclerView.ViewHolder {
        TextView nameView;
        ImageView iconView;

        CuisineViewHolder(View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.cuisine_name);
            iconView = itemView.findViewById(R.id.cuisine_icon);
        }

    }

    @NonNull
    @Override
    public CuisineViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Passing the parent with attachToRoot false lets the row use the parent's layout params
        // while RecyclerView attaches it.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_all_cuisine, viewGroup, false);
        CuisineViewHolder viewHolder = new CuisineViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull CuisineViewHolder viewHolder, final int index) {
        // getItemCount is non-zero only when the group and its children are non-null, so neither
        // is null here.
        SubCuisine cuisine = cuisineGroup.getChildren().get(index);
        viewHolder.nameView.setText(cuisine.getTitle());
        String icon = cuisine.getIcon();
        // Rows are recycled, so visibility must be set in both branches; otherwise a row without
        // an icon could keep an earlier row's image.
        if (null != icon && !icon.isEmpty()) {
            viewHolder.iconView.setVisibility(View.VISIBLE);
            Glide.with(viewHolder.itemView).load(icon).into(viewHolder.iconView);
        } else {
            viewHolder.iconView.setVisibility(View.GONE);
        }
        // The lambda captures the index at bind time, and rebinding replaces the listener.
        viewHolder.itemView.setOnClickListener(view -> openCuisineDetail(viewHolder, index, view));
    }

    @SensorsDataInstrumented
    private void openCuisineDetail(CuisineViewHolder viewHolder, int index, View view) {
        Intent intent = new Intent(viewHolder.itemView.getContext(), AllCuisineDetailActivity.class);
        // FLAG_ACTIVITY_NEW_TASK lets startActivity work even when the row's context is not an
        // Activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("cuisine", cuisineGroup);
        intent.putExtra("index", index);
        viewHolder.itemView.getContext().startActivity(intent);
        ShareApi.getInstance().trackNamedEvent("Cuisine_Value_Click", "Cuisine_Value");
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    public int getItemCount() {
        // A missing group or a missing child list both give an empty list.
        if (cuisineGroup == null || cuisineGroup.getChildren() == null) {
            return 0;
        } else {
            return cuisineGroup.getChildren().size();
        }
    }

    public void setCuisineGroup(CuisineGroup cuisineGroup) {
        // notifyDataSetChanged rebinds every visible row, because nothing is known about which
        // items changed.
        this.cuisineGroup = cuisineGroup;
        notifyDataSetChanged();
    }
}
