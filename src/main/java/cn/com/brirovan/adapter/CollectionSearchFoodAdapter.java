/*
 * Shows recipe search results from the user's collection in a RecyclerView, one row layout per
 * item, with an image, an HTML-rendered title and ingredients, a collected count and the author.
 * Which constructor is used picks the flag: Context plus boolean hides the top spacer in every
 * row, while boolean plus Context skips setting the author name. The list can be swapped, refilled
 * in place or extended, and each of these refreshes every row; a row tap opens the recipe detail
 * with "search" as the source.
 */
package cn.com.brirovan.adapter;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.brirovan.MyApp;
import cn.com.brirovan.R;
import cn.com.brirovan.bean.MyCollectionFoodSearch;
import cn.com.brirovan.util.JumpUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * <p/>
 * 描述：收藏 搜索列表 美谱适配器
 */
public class CollectionSearchFoodAdapter extends RecyclerView.Adapter {
    /**
     * Starts empty so replaceFoods and appendFoods work before setFoods; after setFoods this is
     * the caller's list object itself.
     */
    private List<MyCollectionFoodSearch> foods = new ArrayList<>();
    private Context context;
    private boolean hideBlank = false;
    private boolean hideAuthor = false;

    public CollectionSearchFoodAdapter(Context context) {
        this.context = context;
    }

    /**
     * Parameter order decides the meaning: (Context, boolean) sets hideBlank, while the next
     * constructor with (boolean, Context) sets hideAuthor.
     */
    public CollectionSearchFoodAdapter(Context context, boolean hideBlank) {
        this.context = context;
        this.hideBlank = hideBlank;
    }

    public CollectionSearchFoodAdapter(boolean hideAuthor, Context context) {
        this.context = context;
        this.hideAuthor = hideAuthor;
    }

    public void setFoods(List<MyCollectionFoodSearch> foods) {
        this.foods = foods;
        notifyDataSetChanged();
    }

    /**
     * Unlike setFoods this clears and refills the list object already held, so a list passed
     * earlier to setFoods changes as well.
     */
    public void replaceFoods(List<MyCollectionFoodSearch> data) {
        foods.clear();
        foods.addAll(data);
        notifyDataSetChanged();
    }

    /**
     * Empty or null input is ignored; otherwise the whole list is redrawn.
     */
    public void appendFoods(List<MyCollectionFoodSearch> data) {
        if (data != null && data.size() > 0) {
            this.foods.addAll(data);
            notifyDataSetChanged();
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createFoodHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindFood((FoodViewHolder) holder, position);
    }

    @Override
    public int getItemCount() {
        return foods == null ? 0 : foods.size();
    }

    public FoodViewHolder createFoodHolder(ViewGroup parent, int viewType) {
        View foodView = LayoutInflater.from(parent.getContext()).inflate(R.layout.search_works_adapter_item_layout, parent, false);
        return new FoodViewHolder(foodView);
    }

    public void bindFood(FoodViewHolder holder, int position) {
        final MyCollectionFoodSearch food = foods.get(position);
        // Set both ways on each bind because holders are recycled.
        if (hideBlank) {
            holder.blankView.setVisibility(View.GONE);
        } else {
            holder.blankView.setVisibility(View.VISIBLE);
        }
        MyApp.appHelper.loadUrl(holder.foodImage, food.getFood_pic_url());
        // Name and material go through Html.fromHtml, so markup in them is rendered as styled text
        // rather than shown raw.
        holder.titleText.setText(Html.fromHtml(food.getFood_name()));
        // The count is followed directly by the collected_people_count string.
        holder.collectCount.setText(food.getFood_like() + context.getString(R.string.collected_people_count));
        holder.contentText.setText(Html.fromHtml(food.getMaterial()));
        // With hideAuthor set, the author text view is not touched at all, and the author object
        // is not read.
        if (!hideAuthor) {
            holder.authorName.setText(food.getAuthor().getNick_name());
        }
        // The video marker shows only when a video cover URL is present.
        holder.videoIcon.setVisibility(TextUtils.isEmpty(food.getFood_live_pic()) ? View.GONE : View.VISIBLE);
        // 跳转
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The id is sent as a string, with "search" identifying where the user came from.
                JumpUtil.toFoodDetail(food.getId() + "", context, "search");
            }
        });
    }

    class FoodViewHolder extends RecyclerView.ViewHolder {
        private View blankView;
        private ImageView videoIcon;
        private ImageView foodImage; // 作品
        private TextView titleText; // 作品标题
        private TextView contentText; // 描述
        private TextView collectCount; // 多少人收藏
        private TextView authorName; // 作品作者

        /**
         * The ids must exist in search_works_adapter_item_layout; the blank view is kept as a
         * plain View because only its visibility is changed.
         */
        public FoodViewHolder(View itemView) {
            super(itemView);
            blankView = itemView.findViewById(R.id.view_blank);
            videoIcon = (ImageView) itemView.findViewById(R.id.iv_video_go);
            foodImage = (ImageView) itemView.findViewById(R.id.iv_works);
            titleText = (TextView) itemView.findViewById(R.id.tv_works_title);
            contentText = (TextView) itemView.findViewById(R.id.tv_works_content);
            collectCount = (TextView) itemView.findViewById(R.id.tv_works_collect);
            authorName = (TextView) itemView.findViewById(R.id.tv_works_name);

        }
    }
}
