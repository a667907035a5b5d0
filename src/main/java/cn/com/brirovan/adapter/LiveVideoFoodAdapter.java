/*
 * Binds a list of LiveVideoFoods to rows of livevideo_content_about_food_item. For each row it
 * chooses between a still picture and a video cover, with an optional duration label.
 * FoodViewHolder looks up the row's views once when the row is inflated and exposes them through
 * static accessors that onBindViewHolder uses. A listener set through setOnItemClicklistener is
 * wired to each row at bind time, with rapid repeat taps throttled, and receives the row view and
 * position.
 */
package cn.com.brirovan.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;

import cn.com.brirovan.MyApp;
import cn.com.brirovan.R;
import cn.com.brirovan.bean.LiveVideoFoods;
import cn.com.brirovan.bean.Strings;
import cn.com.brirovan.util.TextSpanUtils;

import com.jakewharton.rxbinding.view.RxView;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

/**
 * 直播中心的适配器
 */

public class LiveVideoFoodAdapter extends RecyclerView.Adapter<LiveVideoFoodAdapter.FoodViewHolder> {

    /**
     * Read at bind time: rows bound while it is still null get no click handling.
     */
    private OnFoodItemClickListener listener;
    private ArrayList<LiveVideoFoods> foods;
    private LayoutInflater inflater;
    private Context context;


    /**
     * The list is kept by reference; a null list makes an empty adapter.
     */
    public LiveVideoFoodAdapter(ArrayList<LiveVideoFoods> foods, Context c) {
        this.foods = foods;
        this.context = c;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemCount() {
        // Returning 0 for a null list means onBindViewHolder never indexes into it.
        return foods == null ? 0 : foods.size();
    }

    @NonNull
    @Override
    public FoodViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.livevideo_content_about_food_item, parent, false);
        return new FoodViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final FoodViewHolder holder, final int position) {
        // An empty live picture means the ordinary picture is shown and both video views are
        // hidden. Each branch sets every view's visibility because holders are recycled and would
        // otherwise keep the previous row's state.
        if (TextUtils.isEmpty(foods.get(position).getFood_live_pic())) {
            MyApp.appHelper.loadUrl(FoodViewHolder.getCoverImage(holder), foods.get(position).getFood_pic_url());
            FoodViewHolder.getVideoIcon(holder).setVisibility(View.GONE);
            FoodViewHolder.getVideoTypeText(holder).setVisibility(View.GONE);
        } else {
            MyApp.appHelper.loadUrl(FoodViewHolder.getCoverImage(holder), foods.get(position).getFood_live_pic());
            FoodViewHolder.getVideoIcon(holder).setVisibility(View.VISIBLE);
            // A zero length hides the duration label, although the video icon stays visible.
            if (foods.get(position).getVideo_length() != 0) {
                FoodViewHolder.getVideoTypeText(holder).setVisibility(View.VISIBLE);
                // Appending "000" to the length's text multiplies it by 1000, treating it as
                // seconds. A length of 75 becomes "75000", which is parsed as 75000 ms for
                // millisToString.
                FoodViewHolder.getVideoTypeText(holder).setText(Strings.millisToString(Long.parseLong(foods.get(position).getVideo_length() + "000")));
            } else {
                FoodViewHolder.getVideoTypeText(holder).setVisibility(View.GONE);
            }
        }
        // The separator line and time label are always hidden here; only name, material and like
        // count are shown as text.
        FoodViewHolder.getLineView(holder).setVisibility(View.GONE);
        FoodViewHolder.getNewsTimeText(holder).setVisibility(View.GONE);
        FoodViewHolder.getNewsTitleText(holder).setText(foods.get(position).getName());
        FoodViewHolder.getNewsContentText(holder).setText(foods.get(position).getMaterial());
        // The like count is made a string by concatenation and paired with the
        // collected_people_count resource in TextSpanUtils.formatCountWithUnit.
        FoodViewHolder.getNewsNameText(holder).setText(TextSpanUtils.formatCountWithUnit("" + foods.get(position).getFood_like(),
                context.getString(R.string.collected_people_count)));
        if (listener != null) {
            // throttleFirst lets the first click through and drops any others within the next 1500
            // ms, so a quick double tap fires the listener once.
            RxView.clicks(holder.itemView).
                    throttleFirst(1500, TimeUnit.MILLISECONDS)
                    .subscribe((v) -> {
                        // The position handed on is the one captured when this row was bound.
                        dispatchItemClick(holder, position, v);
                    });
        }

    }

    /**
     * The Void click event carries no data; only the row view and the bound position reach the
     * listener.
     */
    private void dispatchItemClick(final FoodViewHolder holder, final int position, final Void v) {
        listener.onItemClick(holder.itemView, position);
    }

    public void setOnItemClicklistener(OnFoodItemClickListener listener) {
        this.listener = listener;
    }


    /**
     * Holds the row's views from a single findViewById pass per inflated layout, so binding does
     * no lookups.
     */
    static class FoodViewHolder extends RecyclerView.ViewHolder {
        private ImageView coverImage;
        private ImageView videoIcon;
        private TextView videoTypeText;
        private TextView newsNameText;
        private View lineView;
        private TextView newsTimeText;
        private TextView newsTitleText;
        private TextView newsContentText;

        public FoodViewHolder(View itemView) {
            super(itemView);
            this.coverImage = (ImageView) itemView.findViewById(R.id.about_food_item_iv_img);
            this.videoIcon = (ImageView) itemView.findViewById(R.id.about_food_item_video);
            this.videoTypeText = (TextView) itemView.findViewById(R.id.about_food_item_tv_video_type);
            this.newsNameText = (TextView) itemView.findViewById(R.id.about_food_item_tv_news_name);
            this.lineView = itemView.findViewById(R.id.about_food_item_tv_line);
            this.newsTimeText = (TextView) itemView.findViewById(R.id.about_food_item_tv_news_time);
            this.newsTitleText = (TextView) itemView.findViewById(R.id.about_food_item_tv_news_title);
            this.newsContentText = (TextView) itemView.findViewById(R.id.about_food_item_tv_news_content);
        }

        static ImageView getCoverImage(FoodViewHolder viewHolder) {
            return viewHolder.coverImage;
        }

        static ImageView getVideoIcon(FoodViewHolder viewHolder) {
            return viewHolder.videoIcon;
        }

        static TextView getVideoTypeText(FoodViewHolder viewHolder) {
            return viewHolder.videoTypeText;
        }

        static TextView getNewsNameText(FoodViewHolder viewHolder) {
            return viewHolder.newsNameText;
        }

        static View getLineView(FoodViewHolder viewHolder) {
            return viewHolder.lineView;
        }

        static TextView getNewsTimeText(FoodViewHolder viewHolder) {
            return viewHolder.newsTimeText;
        }

        static TextView getNewsTitleText(FoodViewHolder viewHolder) {
            return viewHolder.newsTitleText;
        }

        static TextView getNewsContentText(FoodViewHolder viewHolder) {
            return viewHolder.newsContentText;
        }

    }

    /**
     * Receives the tapped row view and the position the row had when it was bound.
     */
    public interface OnFoodItemClickListener {
        void onItemClick(View view, int position);
    }
}
