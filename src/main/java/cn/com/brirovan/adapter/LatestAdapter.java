/*
 * Shows a mixed grid of food items for an activity. Rows whose id is empty become date label rows,
 * other rows become picture cells, and an optional footer view can follow the last item.
 * getItemViewType decides each row's kind from the backing list and the footer flag,
 * onCreateViewHolder inflates the matching layout, and onBindViewHolder fills it in. The span
 * lookup installed on attach makes labels and the footer fill a whole row. Tapping a picture first
 * uploads every cached like from the "zan" store when a user id exists, then opens the food detail
 * screen for a result.
 */
package cn.com.brirovan.adapter;

import android.app.Activity;
import android.content.Intent;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.brirovan.MyApp;
import cn.com.brirovan.R;
import cn.com.brirovan.activity.FoodDetailActivity;
import cn.com.brirovan.bean.MarkVIew;
import cn.com.brirovan.util.CacheHelper;
import cn.com.brirovan.util.DateTextUtil;
import cn.com.brirovan.util.ZanHelper;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.Map;

public class LatestAdapter extends RecyclerView.Adapter {
    /**
     * Backing list, held by reference from the constructor; the adapter never copies or replaces
     * it, so a caller that changes it must notify the adapter itself.
     */
    ArrayList<MarkVIew> foods;
    public static final int TYPE_TEXT = 0;
    public static final int TYPE_IMAGE = 1;
    public static final int TYPE_FOOTER = 2;
    Activity activity;
    /**
     * Footer view shared by the footer row; null means no footer, and when set it adds one row to
     * the count.
     */
    private View footerView;

    public LatestAdapter(Activity activity, ArrayList<MarkVIew> foods) {
        this.activity = activity;
        this.foods = foods;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        LayoutInflater inflater = LayoutInflater.from(activity);
        View view;

        // The footer row reuses the view passed to addFooter instead of inflating a layout.
        if (viewType == TYPE_FOOTER) {
            holder = new LabelViewHolder(footerView);
        }else {
            if (viewType == TYPE_TEXT) {
                view = inflater.inflate(R.layout.inflate_lates_item1, parent, false);
                holder = new LabelViewHolder(view);

            } else {
                view = inflater.inflate(R.layout.inflate_lates_item2, parent, false);
                holder = new FoodViewHolder(view);
            }
        }

        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {


        // foods has no entry at the footer's index, so binding stops before any list lookup.
        if (isFooterPosition(position)) {
            return;
        }

        switch (holder.getItemViewType()) {
            case TYPE_TEXT://标签
                //      设置时间
                DateTextUtil.showDateImages(Long.valueOf(Long.parseLong(foods.get(position).addtime + "000")), ((LabelViewHolder) holder).titleView, activity);
                break;
            case TYPE_IMAGE://图片
                FoodViewHolder holder1 = (FoodViewHolder) holder;
                // An is_show_icon of 0 hides the badge and any other value shows it and loads its
                // drawable; both branches set visibility because holders are recycled.
                if (foods.get(position).getIs_show_icon() == 0) {
                    ((FoodViewHolder) holder).completeIcon.setVisibility(View.GONE);
                } else {
                    ((FoodViewHolder) holder).completeIcon.setVisibility(View.VISIBLE);
                    MyApp.appHelper.loadResource(((FoodViewHolder) holder).completeIcon, R.mipmap.newest_complete_information);
                }
                // The live icon appears only when foodlive holds non-empty text; null or "" hide
                // it.
                if (foods.get(position).foodlive != null && !TextUtils.isEmpty(foods.get(position).foodlive)) {
                    ((FoodViewHolder) holder).liveGoIcon.setVisibility(View.VISIBLE);
                } else {
                    ((FoodViewHolder) holder).liveGoIcon.setVisibility(View.GONE);
                }
                MyApp.appHelper.loadUrl(holder1.gridLabelIcon, foods.get(position).foodpicurl);
                holder1.gridLabelIcon.setOnClickListener(new View.OnClickListener() {

                    @SensorsDataInstrumented
                    @Override
                    public void onClick(View v) {
                        // Likes are uploaded only when a user id is present; without one the tap
                        // still opens the detail screen.
                        if (MyApp.userInfo.getUid() != null) {
                            Map<String, String> zanParams = CacheHelper.getStringMap(activity, "zan");
                            for (Map.Entry<String, String> entry : zanParams.entrySet()) {
                                String str = entry.getKey();
                                // The title is the key text before its first dot, e.g. key "abc.x"
                                // gives "abc"; the entry value is sent as the time.
                                String title = str.substring(0, str.indexOf("."));
                                String uid = MyApp.userInfo.getUid();
                                String time = entry.getValue();
                                String auth_token = MyApp.userInfo.getAuth_token();
                                ZanHelper.uploadZan(activity, time, title, uid, auth_token);
                            }
                        }
                        Intent intent = new Intent(activity, FoodDetailActivity.class);
                        intent.putExtra("foodId", foods.get(position).id);
                        // Request code 100 lets the activity recognise this launch in its result
                        // callback.
                        activity.startActivityForResult(intent, 100);

                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                });
        }
    }

    @Override
    public int getItemCount() {
        // A footer is one extra row after the foods, e.g. 5 foods plus a footer give 6 rows, with
        // the footer at position 5.
        return footerView == null ? foods.size() : foods.size() + 1;
    }

    //    RecyclerView与GridLayoutManager配合使用
    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        // Only a grid manager gets a span lookup; with any other manager nothing changes on
        // attach.
        if (manager instanceof GridLayoutManager) {
            final GridLayoutManager gridManager = ((GridLayoutManager) manager);
            gridManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    int spanSize;
                    switch (getItemViewType(position)) {
                        case TYPE_FOOTER:
                        case TYPE_TEXT:
                            // Labels and the footer take 6 spans and pictures take 2, so in a
                            // 6-span grid a label fills a row and pictures sit three to a row.
                            spanSize = 6;
                            break;
                        default:
                            spanSize = 2;
                            break;
                    }
                    return spanSize;
                }
            });
        }
    }

    @Override
    public int getItemViewType(int position) {
        // The footer check runs first because the footer position has no entry in foods.
        if (isFooterPosition(position)) {
            return TYPE_FOOTER;
        }

        // A null or empty id marks a date label row, since TextUtils.isEmpty treats null as empty.
        return TextUtils.isEmpty(foods.get(position).getId()) ? TYPE_TEXT : TYPE_IMAGE;
    }

    public void addFooter(View footerView) {
        // Only one footer is allowed; a second call throws instead of replacing the first.
        if (hasFooter()) {
            throw new IllegalStateException("footerView has already exists!");
        } else {
            //设置宽度为充满父控件
            ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            footerView.setLayoutParams(layoutParams);
            this.footerView = footerView;
            // The footer is stored before counting, so getItemCount() - 1 is its new position,
            // e.g. with 10 foods it is inserted at 10.
            notifyItemInserted(getItemCount() - 1);
        }
    }

    /**
     * 判断是否有FooterView
     */
    public boolean hasFooter() {
        return footerView != null;
    }

    /**
     * 判断当前postion是不是footerView的位置
     */
    private boolean isFooterPosition(int position) {
        // With a footer the last position is always the footer; without one, no position is.
        return hasFooter() && position == (getItemCount() - 1);
    }

    class LabelViewHolder extends RecyclerView.ViewHolder {
        TextView titleView;

        public LabelViewHolder(View itemView) {
            super(itemView);
            titleView = (TextView) itemView.findViewById(R.id.recycler_tv);
        }
    }

    class FoodViewHolder extends RecyclerView.ViewHolder {
        ImageView gridLabelIcon;
        ImageView liveGoIcon;
        ImageView completeIcon;

        public FoodViewHolder(View itemView) {
            super(itemView);
            gridLabelIcon = (ImageView) itemView.findViewById(R.id.iv_gride_lable);
            liveGoIcon = (ImageView) itemView.findViewById(R.id.iv_live_go);
            completeIcon = (ImageView) itemView.findViewById(R.id.food_img_complete);
        }
    }
}
