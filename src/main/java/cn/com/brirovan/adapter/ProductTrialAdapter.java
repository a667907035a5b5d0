package cn.com.brirovan.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;

import cn.com.brirovan.MyApp;
import cn.com.brirovan.R;
import cn.com.brirovan.bean.trial.ProductTrialBean;
import cn.com.brirovan.util.AppNavigator;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

/**
 * Binds recommended food items into card rows. Each card shows an image, name, summary, like
 * count, nickname and a video badge. Tapping a card opens the detail page for that food id and
 * then records the click for Sensors analytics. The list is kept as given, not copied; a null list
 * gives no rows.
 */
public class ProductTrialAdapter extends RecyclerView.Adapter<ProductTrialAdapter.ProductTrialViewHolder> {
    /**
     * The adapter reads this list on every bind and count, so changes to it show only after the
     * caller notifies the adapter.
     */
    private final List<ProductTrialBean.FoodBeanX.FoodBean> foods;

    public ProductTrialAdapter(List<ProductTrialBean.FoodBeanX.FoodBean> foods) {
        this.foods = foods;
    }

    @NonNull
    @Override
    public ProductTrialViewHolder onCreateViewHolder(ViewGroup p, int i) {
        // The parent's context is used to inflate, and the row is not attached, so its layout_
        // attributes come from the parent.
        View view = LayoutInflater.from(p.getContext()).inflate(R.layout.product_trial_recommend_item_layout, p, false);
        return new ProductTrialViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ProductTrialViewHolder h, int i) {
        ProductTrialBean.FoodBeanX.FoodBean foodBean = foods.get(i);
        MyApp.appHelper.loadUrl(h.image, foodBean.getFirstpic());
        h.name.setText(foodBean.getFood_name());
        h.content.setText(foodBean.getJianjie1());
        // For example, a food_like of 25 shows "25" followed by the collected-people string.
        h.collectCount.setText(foodBean.getFood_like() + h.itemView.getContext().getResources().getString(R.string.collected_people_count));
        h.nickname.setText(foodBean.getNick_name());
        // The click goes on the root layout, not on itemView, and each bind replaces the listener.
        h.root.setOnClickListener(v -> openFood(foodBean, h, v));
        // The badge shows only when foodlive is both non-null and non-empty.
        h.videoIcon.setVisibility(foodBean.getFoodlive() == null || TextUtils.isEmpty(foodBean.getFoodlive()) ? View.GONE : View.VISIBLE);
    }

    @SensorsDataInstrumented
    private static void openFood(ProductTrialBean.FoodBeanX.FoodBean foodBean, ProductTrialViewHolder h, View v) {
        AppNavigator.openFoodDetail(foodBean.getId(), h.itemView.getContext());
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public int getItemCount() {
        return foods == null ? 0 : foods.size();
    }

    static class ProductTrialViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout root;
        ImageView image;
        TextView name;
        TextView content;
        TextView nickname;
        TextView collectCount;
        ImageView videoIcon;

        public ProductTrialViewHolder(View view) {
            super(view);
            this.root = view.findViewById(R.id.re_product_trial);
            this.image = view.findViewById(R.id.iv_product_trail_item);
            this.name = view.findViewById(R.id.tv_product_trail_name);
            this.content = view.findViewById(R.id.tv_product_trial_item_content);
            this.nickname = view.findViewById(R.id.tv_product_trial_item_name);
            this.collectCount = view.findViewById(R.id.tv_product_trial_item_collect_count);
            this.videoIcon = view.findViewById(R.id.iv_video_item);
        }
    }
}
