package cn.com.brirovan.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;

import cn.com.brirovan.MyApp;
import cn.com.brirovan.R;
import cn.com.brirovan.bean.RankListFood;
import cn.com.brirovan.util.AppNavigator;

import com.jakewharton.rxbinding.view.RxView;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

/**
 * Binds ranked food entries into RecyclerView rows. The first three positions show a rank icon
 * instead of a number. The cover image switches to the live picture when the entry is live and has
 * one. Each row also shows the author's avatar, name and hot count, plus certification icons in a
 * nested horizontal list that gets a new adapter on every bind. Clicks are throttled to one per
 * second and open the food's detail page.
 */
public class RankFoodAdapter extends RecyclerView.Adapter<RankFoodAdapter.RankFoodViewHolder> {
    /**
     * A null list gives zero rows; the adapter reads it directly on every bind.
     */
    private ArrayList<RankListFood.FoodList> foodList;
    private Context context;

    public RankFoodAdapter(ArrayList<RankListFood.FoodList> foodList, Context context) {
        this.foodList = foodList;
        this.context = context;
    }

    @NonNull
    @Override
    public RankFoodViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Inflated without a parent, so the row's root layout_ attributes are dropped.
        return new RankFoodViewHolder(View.inflate(context, R.layout.ranklist_food, null));
    }

    @Override
    public void onBindViewHolder(RankFoodViewHolder holder, int i) {
        // Ranks start at 1, so position 0 shows "1". The number is set even when it is hidden, so
        // recycled rows stay correct.
        holder.getRankNum().setText((i + 1) + "");

        // Positions 0, 1 and 2 swap the number for an icon loaded from the entry's icon URL. The
        // head view also gets this URL here, but a later load below points it at the author's
        // headpic.
        if (i < 3) {
            holder.getRankNum().setVisibility(View.GONE);
            holder.getRankIcon().setVisibility(View.VISIBLE);
            MyApp.appHelper.loadUrl(holder.getRankIcon(), foodList.get(i).getIcon());
            MyApp.appHelper.loadCircleAvatar(context, holder.getHeadIcon(), foodList.get(i).getIcon());
        } else {
            holder.getRankNum().setVisibility(View.VISIBLE);
            holder.getRankIcon().setVisibility(View.GONE);
        }

        // The cover is chosen in three cases. Not live uses foodpicurl. Live without a foodlivepic
        // also uses foodpicurl. Live with a foodlivepic uses that picture.
        if (TextUtils.isEmpty(foodList.get(i).getFoodlive())) {
            MyApp.appHelper.loadUrl(holder.getFoodImage(), foodList.get(i).getFoodpicurl());
            holder.getLiveIcon().setVisibility(View.GONE);
        } else {
            holder.getLiveIcon().setVisibility(View.VISIBLE);
            if (TextUtils.isEmpty(foodList.get(i).getFoodlivepic())) {
                MyApp.appHelper.loadUrl(holder.getFoodImage(), foodList.get(i).getFoodpicurl());
            } else {
                MyApp.appHelper.loadUrl(holder.getFoodImage(), foodList.get(i).getFoodlivepic());
            }
        }

        holder.getFoodTitle().setText(foodList.get(i).getFood_name());
        // The author object must be present, because its avatar, nickname and icon list are read
        // without a null check.
        MyApp.appHelper.loadCircleAvatar(context, holder.getHeadIcon(), foodList.get(i).getAuthor().getHeadpic());
        holder.getAuthorName().setText(foodList.get(i).getAuthor().getNick_name());
        holder.getHotNum().setText(foodList.get(i).getHot());

        // A null or empty icon list hides the nested list. Otherwise a new horizontal
        // LinearLayoutManager and CertificationAdapter are set on each bind, so a recycled row
        // drops the previous row's icons.
        if (foodList.get(i).getAuthor().getUsericonlist() == null || foodList.get(i).getAuthor().getUsericonlist().size() <= 0) {
            holder.getCertRecycler().setVisibility(View.GONE);
        } else {
            holder.getCertRecycler().setVisibility(View.VISIBLE);
            LinearLayoutManager manager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
            holder.getCertRecycler().setLayoutManager(manager);
            CertificationAdapter certAdapter = new CertificationAdapter(foodList.get(i).getAuthor().getUsericonlist(), false);
            holder.getCertRecycler().setAdapter(certAdapter);
        }

        // The lambda captures the bind position and looks up foodList.get(i) when the click
        // happens, opening detail for the entry at that index then.
        RxView.clicks(holder.itemView)
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(aVoid -> {
                    AppNavigator.openFoodDetail(foodList.get(i).getId(), context);
                });
    }

    @Override
    public int getItemCount() {
        return foodList == null ? 0 : foodList.size();
    }

    /**
     * Finds every view of a row once, so binding does no lookups.
     */
    static class RankFoodViewHolder extends RecyclerView.ViewHolder {
        private ImageView rankIcon;
        private TextView rankNum;
        private ImageView foodImage;
        private TextView foodTitle;
        private ImageView headIcon;
        private TextView authorName;
        private TextView hotNum;
        private ImageView liveIcon;
        private RecyclerView certRecycler;

        public RankFoodViewHolder(View itemView) {
            super(itemView);
            certRecycler = itemView.findViewById(R.id.recyclerview_certification);

            rankIcon = itemView.findViewById(R.id.rank_list_food_icon);
            rankNum = itemView.findViewById(R.id.rank_list_food_num);
            foodImage = itemView.findViewById(R.id.rank_list_food_img);
            foodTitle = itemView.findViewById(R.id.rank_list_food_title);
            headIcon = itemView.findViewById(R.id.rank_list_food_head);
            authorName = itemView.findViewById(R.id.rank_list_food_name);
            hotNum = itemView.findViewById(R.id.rank_list_food_hot_num);
            liveIcon = itemView.findViewById(R.id.rank_list_food_live);
        }

        public ImageView getHeadIcon() {
            return headIcon;
        }

        public TextView getHotNum() {
            return hotNum;
        }

        public ImageView getRankIcon() {
            return rankIcon;
        }

        public ImageView getFoodImage() {
            return foodImage;
        }

        public TextView getAuthorName() {
            return authorName;
        }

        public TextView getRankNum() {
            return rankNum;
        }

        public TextView getFoodTitle() {
            return foodTitle;
        }

        public ImageView getLiveIcon() {
            return liveIcon;
        }

        public RecyclerView getCertRecycler() {
            return certRecycler;
        }
    }
}
