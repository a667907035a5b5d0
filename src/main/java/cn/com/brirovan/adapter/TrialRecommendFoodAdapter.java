/*
 * Adapter for a list of recommended recipes that uses a single row layout. Each row shows a
 * recipe's cover image, name, intro, collect count and chef name, plus a video marker. Tapping a
 * row opens that recipe's detail page. onCreateViewHolder and onBindViewHolder delegate to
 * createFoodHolder and bindFoodHolder.
 */
package cn.com.brirovan.adapter;

import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.brirovan.MyApp;
import cn.com.brirovan.R;
import cn.com.brirovan.bean.trial.ProductTrialBean;
import cn.com.brirovan.util.JumpUtil;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

/**
 * Description 试吃招募推荐列表的适配器
 */

public class TrialRecommendFoodAdapter extends RecyclerView.Adapter {

    /**
     * The empty list is replaced by the constructor argument, which may be null; getItemCount
     * treats null as zero rows.
     */
    private List<ProductTrialBean.FoodBeanX.FoodBean> foodList = new ArrayList<>();

    public TrialRecommendFoodAdapter(List<ProductTrialBean.FoodBeanX.FoodBean> foodList) {
        this.foodList = foodList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createFoodHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // The cast holds because createFoodHolder is the only place holders are made.
        bindFoodHolder((FoodViewHolder) holder, position);
    }

    @Override
    public int getItemCount() {

        return foodList == null ? 0 : foodList.size();
    }

    public FoodViewHolder createFoodHolder(ViewGroup parent, int viewType) {
        // Passing the parent with attachToRoot false gives the row the RecyclerView's layout
        // params without adding it to the parent; the RecyclerView attaches it itself.
        View view = LayoutInflater.from(parent.getContext())
            .inflate(R.layout.product_trial_recommend_item_layout, parent, false);
        return new FoodViewHolder(view);
    }

    public void bindFoodHolder(FoodViewHolder holder, int position) {
        final ProductTrialBean.FoodBeanX.FoodBean food = foodList.get(position);

        MyApp.appHelper.loadUrl(holder.coverImage, food.getFirstpic());  //封面图片
        holder.nameView.setText(food.getFood_name());   //菜名
        holder.contentView.setText(food.getJianjie1());   //菜简介
        // The like count is placed directly before the localized string resource text, with no
        // separator added here.
        holder.collectCountView.setText(food.getFood_like()+holder.itemView.getContext().getResources().getString(R.string.collected_people_count));  //多少人收藏
        holder.nickView.setText(food.getNick_name());  //大厨名字

        // A new listener is set on every bind, replacing the one from the holder's previous item,
        // so a recycled row opens the recipe it currently shows.
        holder.root.setOnClickListener(new View.OnClickListener() {  //跳转菜谱详情
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                JumpUtil.toFoodDetail(food.getId(), holder.itemView.getContext());
                // Reports the click to the analytics SDK after navigation has been started.
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        // The video marker shows only when foodlive is non-empty. It is set on every bind so a
        // recycled row does not keep a previous item's visibility.
        holder.videoIcon.setVisibility(
            food.getFoodlive() !=null&&!TextUtils.isEmpty(food.getFoodlive()) ? View.VISIBLE : View.GONE);
    }

    class FoodViewHolder extends RecyclerView.ViewHolder {

        RelativeLayout root;
        ImageView coverImage;
        TextView nameView;
        TextView contentView;
        TextView nickView;
        TextView collectCountView;
        ImageView videoIcon;

        public FoodViewHolder(View itemView) {
            super(itemView);
            root = itemView.findViewById(R.id.re_product_trial);
            coverImage = itemView.findViewById(R.id.iv_product_trail_item);
            nameView = itemView.findViewById(R.id.tv_product_trail_name);
            contentView = itemView.findViewById(R.id.tv_product_trial_item_content);
            nickView = itemView.findViewById(R.id.tv_product_trial_item_name);
            collectCountView = itemView.findViewById(R.id.tv_product_trial_item_collect_count);
            videoIcon = itemView.findViewById(R.id.iv_video_item);
        }
    }
}
