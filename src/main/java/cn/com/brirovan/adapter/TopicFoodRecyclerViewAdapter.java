/*
 * Fills a RecyclerView of food posts from a list of TopicBean.FoodlistBean. Each row shows the
 * cook's avatar and nickname, the comment and like counts, and the food photo and name. A
 * recommendation badge and a video badge appear only when their fields are non-empty. Tapping the
 * avatar opens the user page by uid, and tapping the photo opens the food detail by id; each tap
 * is also recorded for Sensors Analytics.
 */
package cn.com.brirovan.adapter;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.brirovan.MyApp;
import cn.com.brirovan.R;
import cn.com.brirovan.bean.topic.TopicBean;
import cn.com.brirovan.util.JumpUtil;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

public class TopicFoodRecyclerViewAdapter extends RecyclerView.Adapter<TopicFoodRecyclerViewAdapter.FoodViewHolder> {
    Context context;
    List<TopicBean.FoodlistBean> foods;

    public TopicFoodRecyclerViewAdapter(Context context, List<TopicBean.FoodlistBean> foods) {
        this.context = context;
        this.foods = foods;
    }

    @Override
    public FoodViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    public FoodViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        // Inflates against the parent with attach set to false, so the parent's layout params are
        // applied while RecyclerView adds the view itself.
        View view = LayoutInflater.from(context).inflate(R.layout.topic_item, parent, false);
        return new FoodViewHolder(view);
    }

    @Override
    public void onBindViewHolder(FoodViewHolder holder, int position) {
        bindFoodItem(holder, position);
    }

    /**
     * position is captured in both click handlers, which read foods.get(position) at tap time
     * rather than at bind time.
     */
    public void bindFoodItem(FoodViewHolder holder, final int position) {
        // The badge is hidden when icon is null or empty, and otherwise shown and loaded, so a
        // recycled row never keeps an earlier badge.
        if (TextUtils.isEmpty(foods.get(position).icon)) {
            holder.recommendIcon.setVisibility(View.GONE);
        } else {
            holder.recommendIcon.setVisibility(View.VISIBLE);
            MyApp.appHelper.loadUrl(holder.recommendIcon, foods.get(position).icon);
        }
        //名称
        holder.personNameText.setText(foods.get(position).nick_name);
        holder.commentText.setText("  " + foods.get(position).commentnum);
        holder.zanText.setText(foods.get(position).zan);
        MyApp.appHelper.loadUrlAvatar(holder.headIcon, foods.get(position).headpic);
        MyApp.appHelper.loadUrl(holder.foodImage, foods.get(position).foodpicurl);
        holder.foodNameText.setText(foods.get(position).food_name);

        // Listeners are set again on every bind, replacing the ones the recycled holder had from
        // its earlier row.
        holder.headIcon.setOnClickListener(new View.OnClickListener() {
            @SensorsDataInstrumented
            @Override
            public void onClick(View view) {
                JumpUtil.toUserPage(foods.get(position).uid, context);
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }

        });
        holder.foodImage.setOnClickListener(new View.OnClickListener() {
            @SensorsDataInstrumented
            @Override
            public void onClick(View view) {
                JumpUtil.toFoodDetail(foods.get(position).id, context);
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }

        });

        // The video badge is shown only for a non-empty foodlive value; null and empty both hide
        // it.
        holder.videoGoIcon.setVisibility((foods.get(position).foodlive == null || TextUtils.isEmpty(foods.get(position).foodlive)) ?
                View.GONE : View.VISIBLE);
    }

    @Override
    public int getItemCount() {
        // A null list is treated as empty.
        return foods == null ? 0 : foods.size();
    }

    class FoodViewHolder extends RecyclerView.ViewHolder {
        ImageView recommendIcon; // 厨师推荐标志
        TextView personNameText; // 厨师名字
        TextView commentText; // 评论数量
        TextView zanText; // 点赞数量
        ImageView foodImage; // 菜照片
        ImageView headIcon; // 厨师头像
        ImageView videoGoIcon; // 视频直播标志
        TextView foodNameText; // 菜的标题

        public FoodViewHolder(View foodView) {
            super(foodView);
            recommendIcon = (ImageView) foodView.findViewById(R.id.iv_chef_recommand);
            commentText = (TextView) foodView.findViewById(R.id.tv_comment);
            zanText = (TextView) foodView.findViewById(R.id.tv_zan);
            foodNameText = (TextView) foodView.findViewById(R.id.tv_food_name);
            foodImage = (ImageView) foodView.findViewById(R.id.iv_food);
            headIcon = (ImageView) foodView.findViewById(R.id.iv_head);
            personNameText = (TextView) foodView.findViewById(R.id.tv_person_name);
            videoGoIcon = (ImageView) foodView.findViewById(R.id.iv_video_go);
        }
    }
}
