/*
 * Shows recommended brands as a RecyclerView list, one item_join_recommend row per BrandRecommend
 * entry. Binding loads the avatar and auth badge through Glide, fills the name and brief, and
 * hides the divider on the last row. The follow button opens the brand join page. The avatar, name
 * and description all open the user page for the same uid. Each click handler navigates first and
 * then reports the click to SensorsDataAutoTrackHelper.
 */
package cn.com.brirovan.adapter;

import android.content.Context;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

import cn.com.brirovan.R;
import cn.com.brirovan.customview.CircleImageView;
import cn.com.brirovan.model.BrandRecommend;
import cn.com.brirovan.util.AppNavigator;

import com.bumptech.glide.Glide;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

/**
 * Description: 推荐品牌
 */

public class BrandRecommendAdapter extends RecyclerView.Adapter {
    /**
     * Used both to inflate rows and as the Glide and navigation context, so it must outlive the
     * list it feeds.
     */
    private Context context;
    /**
     * May be null: getItemCount then reports zero, so onBindViewHolder is never asked to index
     * into it.
     */
    private List<BrandRecommend> brands;

    public BrandRecommendAdapter(Context context, List<BrandRecommend> brands) {
        this.context = context;
        this.brands = brands;
    }


    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The parent is passed with attachToRoot false so the row gets the parent's layout params,
        // while RecyclerView does the attaching.
        View view = LayoutInflater.from(context).inflate(R.layout.item_join_recommend, parent, false);
        return new BrandViewHolder(view);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof BrandViewHolder) {
            BrandViewHolder viewHolder = (BrandViewHolder) holder;
            Glide.with(context).load(brands.get(position).getUsr_pic()).into(viewHolder.header);
            Glide.with(context).load(brands.get(position).getAuth_icon()).into(viewHolder.authIcon);
            viewHolder.nameView.setText(brands.get(position).getNick_name());
            viewHolder.descView.setText(brands.get(position).getBrief());
            // The lambdas capture the position at bind time, so a click reads whichever entry sits
            // at that index in the current list when the tap happens.
            viewHolder.focusButton.setOnClickListener(v -> onHeaderClick(position, v));
            viewHolder.header.setOnClickListener(v -> onIconClick(position, v));
            viewHolder.nameView.setOnClickListener(v -> onNameClick(position, v));
            viewHolder.descView.setOnClickListener(v -> onDescClick(position, v));
            // Both branches are needed because holders are recycled. With three brands, positions
            // 0 and 1 show the divider and position 2 hides it. A holder reused at a middle row
            // must get its divider back.
            if (position + 1 == brands.size()) {
                viewHolder.divider.setVisibility(View.GONE);
            } else {
                viewHolder.divider.setVisibility(View.VISIBLE);
            }
        }
    }
    @SensorsDataInstrumented
    private void onHeaderClick(int position, View view) {
        // Unlike the other three handlers, this one opens the join page rather than the user page.
        // Its argument order is context then uid.
        AppNavigator.openBrandJoin(context,brands.get(position).getUid());
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void onIconClick(int position, View view) {
        AppNavigator.openUserPage(brands.get(position).getUid(), context);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void onNameClick(int position, View view) {
        AppNavigator.openUserPage(brands.get(position).getUid(), context);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void onDescClick(int position, View view) {
        AppNavigator.openUserPage(brands.get(position).getUid(), context);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    public int getItemCount() {
        return brands == null ? 0 : brands.size();
    }


    /**
     * Only swaps the list reference. Counts and binds read the new list from then on, and no
     * change notification is sent here.
     */
    public void setData(List<BrandRecommend> brands) {
        this.brands = brands;
    }


    /**
     * Caches the row's six child views once per inflated row so binding does no lookups.
     */
    static class BrandViewHolder extends RecyclerView.ViewHolder {
        public CircleImageView header;
        public ImageView authIcon;
        public TextView nameView;
        public TextView descView;
        public TextView focusButton;
        public View divider;

        @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
        public BrandViewHolder(@NonNull View itemView) {
            super(itemView);
            this.header = itemView.findViewById(R.id.civ_recommend_focus_user_header);
            authIcon = itemView.findViewById(R.id.iv_auth_icon);
            focusButton = itemView.findViewById(R.id.iv_focus);
            nameView = itemView.findViewById(R.id.tv_name);
            descView = itemView.findViewById(R.id.tv_des);
            divider = itemView.findViewById(R.id.view_1);
        }
    }
}
