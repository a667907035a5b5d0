/*
 * Shows recipe cards linked to a live video: an image, an optional video badge with its duration,
 * the recipe name, the material text, and a like count joined to a collected label. A non-empty
 * live picture marks the card as a video and replaces the plain food picture. The time stamp and
 * separator line from the shared item layout are always hidden. Taps are throttled and passed to
 * ItemClickListener with the position captured at bind time.
 */
package cn.com.brirovan.adapter;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.brirovan.MyApp;
import cn.com.brirovan.R;
import cn.com.brirovan.bean.LiveVideoFoods;
import cn.com.brirovan.bean.Strings;
import cn.com.brirovan.util.TextSpanUtils;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

public class LivevideoAboutFoodAdapter extends RecyclerView.Adapter<LivevideoAboutFoodAdapter.FoodViewHolder> {

    private ArrayList<LiveVideoFoods> foods;
    private Context context;
    private LayoutInflater inflater;
    /**
     * Read during binding, so it must be set before items are bound for their taps to be reported.
     */
    private ItemClickListener itemClickListener;

    public LivevideoAboutFoodAdapter(ArrayList<LiveVideoFoods> foods, Context context) {
        this.foods = foods;
        this.context = context;
        this.inflater = LayoutInflater.from(this.context);
    }

    public void setOnItemClicklistener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public FoodViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new FoodViewHolder(inflater.inflate(R.layout.livevideo_content_about_food_item,parent,false));
    }

    class FoodViewHolder extends RecyclerView.ViewHolder {
        private ImageView foodImage;
        private ImageView videoIcon;
        private TextView videoLengthText;
        private RelativeLayout itemLayout;
        private LinearLayout infoLayout;
        private TextView newsName;
        private View lineView;
        private TextView newsTime;
        private TextView newsTitle;
        private TextView newsContent;

        public FoodViewHolder(View itemView) {
            super(itemView);
            foodImage = (ImageView) itemView.findViewById(R.id.about_food_item_iv_img);
            videoIcon = (ImageView) itemView.findViewById(R.id.about_food_item_video);
            videoLengthText = (TextView) itemView.findViewById(R.id.about_food_item_tv_video_type);
            itemLayout = (RelativeLayout) itemView.findViewById(R.id.about_food_item_rl_view);
            infoLayout = (LinearLayout) itemView.findViewById(R.id.linearLayout);
            newsName = (TextView) itemView.findViewById(R.id.about_food_item_tv_news_name);
            lineView = itemView.findViewById(R.id.about_food_item_tv_line);
            newsTime = (TextView) itemView.findViewById(R.id.about_food_item_tv_news_time);
            newsTitle = (TextView) itemView.findViewById(R.id.about_food_item_tv_news_title);
            newsContent = (TextView) itemView.findViewById(R.id.about_food_item_tv_news_content);
        }
    }

    @Override
    public void onBindViewHolder(final FoodViewHolder holder, final int position) {

        // An empty live-picture URL marks a plain recipe: the food picture is loaded and both
        // video views are hidden.
        if (TextUtils.isEmpty(foods.get(position).getFood_live_pic())) {
            MyApp.appHelper.loadUrl(holder.foodImage,foods.get(position).getFood_pic_url());
            holder.videoIcon.setVisibility(View.GONE);
            holder.videoLengthText.setVisibility(View.GONE);
        } else {
            MyApp.appHelper.loadUrl(holder.foodImage,foods.get(position).getFood_live_pic());
            holder.videoIcon.setVisibility(View.VISIBLE);
            // A duration of zero hides the length label, so a video card can show the badge
            // without a time.
            if (foods.get(position).getVideo_length() != 0) {
                holder.videoLengthText.setVisibility(View.VISIBLE);
                // Appending "000" to the seconds value and parsing the result multiplies it by
                // 1000, so 75 becomes 75000 before millisToString formats it.
                holder.videoLengthText.setText(Strings.millisToString(Long.parseLong(foods.get(position).getVideo_length() + "000")));
            } else {
                holder.videoLengthText.setVisibility(View.GONE);
            }
        }
        // Hidden on every bind, since these cards have no separator line or time stamp.
        holder.lineView.setVisibility(View.GONE);
        holder.newsTime.setVisibility(View.GONE);
        holder.newsTitle.setText(foods.get(position).getName());
        holder.newsContent.setText(foods.get(position).getMaterial());
        // The like count becomes text and TextSpanUtils.formatCountWithUnit combines it with the
        // special_hadCollected string for the newsName view.
        String text = foods.get(position).getFood_like()+"";
        String content = context.getString(R.string.special_hadCollected);
        holder.newsName.setText(TextSpanUtils.formatCountWithUnit(text,content));
        if (itemClickListener != null) {
            // throttleFirst lets the first tap through and ignores further taps on this row for
            // the next 1500 ms.
            com.jakewharton.rxbinding.view.RxView.clicks(holder.itemView)
                    .throttleFirst(1500, TimeUnit.MILLISECONDS)
                    .subscribe(new rx.functions.Action1() {
                        public void handleClick(Void aVoid) {
                            // Reports the position captured when the row was bound, not the
                            // holder's current position.
                            itemClickListener.onItemClick(holder.itemView,position);
                        }

                        @Override
                        public void call(Object aVoid) {
                            handleClick((Void) aVoid);
                        }
                    });
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return foods == null ? 0 : foods.size();
    }

    public interface ItemClickListener {
        void onItemClick(View v, int position);
    }
}
