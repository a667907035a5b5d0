/*
 * Shows a grid of food pictures for a page, with a "more" tile at the 30th position that opens a
 * full food list tagged with pageTag. Tapping any other picture first submits each like stored in
 * CacheHelper's string map when a user is logged in, then starts FoodDetailActivity with the food
 * id. totalCount is used only to compute the number shown on the "more" tile.
 */
package cn.com.brirovan.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.brirovan.MyApp;
import cn.com.brirovan.R;
import cn.com.brirovan.activity.FoodDetailActivity;
import cn.com.brirovan.bean.MarkVIew;
import cn.com.brirovan.util.CacheHelper;
import cn.com.brirovan.util.JumpUtil;
import cn.com.brirovan.util.ZanHelper;

import com.jakewharton.rxbinding.view.RxView;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import rx.functions.Action1;

import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class HomePageRecycleViewAdapter extends RecyclerView.Adapter<HomePageRecycleViewAdapter.FoodHolder>{
    private Context context;
    private List<MarkVIew> items;
    private int totalCount;
    private String pageTag;
    public HomePageRecycleViewAdapter(Context context, List<MarkVIew> dataList, String totalCount,String pageTag){
        this.context = context;
        this.items = dataList;
        // totalCount arrives as text and is parsed once; a non-numeric string throws
        // NumberFormatException here.
        this.totalCount = Integer.parseInt(totalCount);
        this.pageTag = pageTag;
    }

    @Override
    public FoodHolder onCreateViewHolder(final ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.home_page_food_item, viewGroup,false);
        return new FoodHolder(view);
    }

    @Override
    public void onBindViewHolder(final FoodHolder viewHolder, final int i) {
        // The live icon shows only when foodlive is non-empty; TextUtils.isEmpty also returns true
        // for null.
        viewHolder.liveIcon.setVisibility(
                items.get(i).getFoodlive()!=null&&
                        !TextUtils.isEmpty(items.get(i).getFoodlive())?
                        View.VISIBLE : View.GONE);
        MyApp.appHelper.loadUrl(viewHolder.foodImage,items.get(i).getFoodpicurl());
        // Index 29 is the 30th item and becomes the "more" tile. Its number is the total minus the
        // 30 items on this page, so totalCount 45 shows "15+". Tapping the tile opens the
        // more-foods list for pageTag.
        if(i==29){
            viewHolder.moreFrame.setVisibility(View.VISIBLE);
            int moreCount = totalCount-30;
            viewHolder.foodNumText.setText(context.getString(R.string.msg_more)+"\n" +
                    moreCount+"+");
            viewHolder.moreFrame.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View view) {
                    JumpUtil.openMoreFoods(context,pageTag);
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                }
            });
        }else{
            // Other positions hide the tile, since a recycled holder may have shown it.
            viewHolder.moreFrame.setVisibility(View.GONE);
            // throttleFirst lets one tap on the picture through per second.
            RxView.clicks(viewHolder.foodImage)
                    .throttleFirst(1000, TimeUnit.MILLISECONDS)
                    .subscribe(new Action1<Void>(){

                        @Override
                        public void call(Void aVoid) {
                            String auth_token,uid;
                            // Stored likes are submitted only for a logged-in user, judged by a
                            // non-empty uid.
                            if (!TextUtils.isEmpty(MyApp.userInfo.getUid())) {
                                //点赞
                                Map<String, String> map = CacheHelper.getStringMap(context,"");
                                for (Map.Entry<String, String> entry : map.entrySet()) {
                                    String key = entry.getKey();
                                    String pid = key.substring(0, key.indexOf("."));
                                    String type = entry.getValue();
                                    uid = MyApp.userInfo.getUid();
                                    auth_token = MyApp.userInfo.getAuth_token();
                                    ZanHelper.submitZan((Activity) context, type, pid, uid, auth_token);
                                }
                            }
                            // Opens the detail screen for the tapped item whether or not any likes
                            // were sent.
                            Intent intent = new Intent(context, FoodDetailActivity.class);
                            intent.putExtra("foodId",items.get(i).getId());
                            context.startActivity(intent);
                        }
                    });
        }

    }

    @Override
    public int getItemCount() {
        return items==null?0:items.size();
    }

    class FoodHolder extends RecyclerView.ViewHolder{
        ImageView foodImage;
        ImageView liveIcon;
        FrameLayout moreFrame;
        TextView foodNumText;
        public FoodHolder(View itemView) {
            super(itemView);
            foodImage = itemView.findViewById(R.id.iv_food_pic);
            liveIcon = itemView.findViewById(R.id.iv_live_go);
            moreFrame = itemView.findViewById(R.id.frame_more);
            foodNumText = itemView.findViewById(R.id.tv_food_num);
        }
    }
}
