/*
 * Binds a ranked list of food entries into a RecyclerView, one inflated row per entry, reading
 * from the list passed to the constructor. Each bind fills in the rank, the cover image, the
 * title, the author's avatar and nick name, the hot count and an optional horizontal strip of
 * certification icons. A tapped row is throttled and then sent to the food detail screen by the
 * entry's id. Each if/else pair sets visibility on both sides, because rows are recycled and must
 * not keep the state of a previous entry.
 */
package cn.com.brirovan.adapter;

import android.content.Context;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.brirovan.MyApp;
import cn.com.brirovan.R;
import cn.com.brirovan.bean.RankListFood;
import cn.com.brirovan.util.JumpUtil;

import com.jakewharton.rxbinding.view.RxView;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import rx.functions.Action1;

public class RankListFoodAdapter extends RecyclerView.Adapter<RankListFoodAdapter.FoodViewHolder> {

    private OnItemClickListener listener;
    /**
     * Held by reference to the caller's list. Only getItemCount checks it for null, and it treats
     * null as zero rows, so onBindViewHolder is never reached for a null list.
     */
    private ArrayList<RankListFood.FoodList> foodList;
    private Context context;

    public RankListFoodAdapter(OnItemClickListener listener, ArrayList<RankListFood.FoodList> foodList, Context context) {
        this.listener = listener;
        this.foodList = foodList;
        this.context = context;
    }

    /**
     * Looks up the row's child views once per inflated row, so a recycled row is rebound without
     * searching the view tree again.
     */
    class FoodViewHolder extends RecyclerView.ViewHolder {

        private TextView videoTimeText;
        private RecyclerView certificationView;
        private ImageView rankIcon;
        private TextView rankNumText;
        private ImageView foodImage;
        private TextView titleText;
        private ImageView headImage;
        private TextView nickNameText;
        private ImageView hotIcon;
        private TextView hotNumText;
        private ImageView liveIcon;

        public FoodViewHolder(View view) {
            super(view);
            videoTimeText = view.findViewById(R.id.rank_list_food_video_time);
            certificationView = view.findViewById(R.id.recyclerview_certification);
            rankIcon = view.findViewById(R.id.rank_list_food_icon);
            rankNumText = view.findViewById(R.id.rank_list_food_num);
            foodImage = view.findViewById(R.id.rank_list_food_img);
            titleText = view.findViewById(R.id.rank_list_food_title);
            headImage = view.findViewById(R.id.rank_list_food_head);
            nickNameText = view.findViewById(R.id.rank_list_food_name);
            hotIcon = view.findViewById(R.id.rank_list_food_hot_img);
            hotNumText = view.findViewById(R.id.rank_list_food_hot_num);
            liveIcon = view.findViewById(R.id.rank_list_food_live);
        }
    }

    /**
     * Callback contract that receives the clicked row view and its adapter position, for both
     * short and long presses.
     */
    public interface OnItemClickListener {

        public void onItemClick(View view, int position);

        public void onItemLongClick(View view, int position);
    }

    @Override
    public FoodViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with no parent, so the root layout attributes from the XML are not attached
        // here; the RecyclerView supplies default layout params when it adds the row.
        FoodViewHolder foodViewHolder = new FoodViewHolder(View.inflate(context, R.layout.ranklist_food, null));
        return foodViewHolder;
    }

    @Override
    public void onBindViewHolder(FoodViewHolder holder, int position) {
        // Positions are zero-based and the displayed rank is one-based. For example, position 0
        // shows "1" and position 4 shows "5".
        holder.rankNumText.setText((position + 1) + "");
        // Only positions 0, 1 and 2 swap the numeric text for an image loaded from the entry's
        // icon URL; from position 3 onward the number text is shown.
        if (position < 3) {
            holder.rankNumText.setVisibility(View.GONE);
            holder.rankIcon.setVisibility(View.VISIBLE);
            MyApp.appHelper.loadUrl(holder.rankIcon, foodList.get(position).getIcon());

            MyApp.appHelper.loadCircleAvatar(context, holder.headImage, foodList.get(position).getIcon());
        } else {
            holder.rankNumText.setVisibility(View.VISIBLE);
            holder.rankIcon.setVisibility(View.GONE);
        }
        // Picks the cover image. An entry with no live value shows the food picture. A live entry
        // shows its live picture, or falls back to the food picture when the live picture is
        // empty. The live badge is shown only for live entries.
        if (TextUtils.isEmpty(foodList.get(position).getFoodlive())) {
            MyApp.appHelper.loadUrl(holder.foodImage, foodList.get(position).getFoodpicurl());
            holder.liveIcon.setVisibility(View.GONE);
        } else {
            holder.liveIcon.setVisibility(View.VISIBLE);
            if (TextUtils.isEmpty(foodList.get(position).getFoodlivepic())) {
                MyApp.appHelper.loadUrl(holder.foodImage, foodList.get(position).getFoodpicurl());
            } else {
                MyApp.appHelper.loadUrl(holder.foodImage, foodList.get(position).getFoodlivepic());
            }
        }
        holder.titleText.setText(foodList.get(position).getFood_name());

        MyApp.appHelper.loadCircleAvatar(context, holder.headImage, foodList.get(position).getAuthor().getHeadpic());
        holder.nickNameText.setText(foodList.get(position).getAuthor().getNick_name());
        holder.hotNumText.setText(foodList.get(position).getHot());
        // The certification strip appears only when the author's icon list is non-null and has at
        // least one item. Each bind attaches a new horizontal layout manager and a new
        // CertificationAdapter built from that list.
        if (foodList.get(position).getAuthor().getUsericonlist() != null && foodList.get(position).getAuthor().getUsericonlist().size() > 0) {
            holder.certificationView.setVisibility(View.VISIBLE);
            holder.certificationView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
            holder.certificationView.setAdapter(new CertificationAdapter(foodList.get(position).getAuthor().getUsericonlist(), false));
        } else {
            holder.certificationView.setVisibility(View.GONE);
        }
        //点击间隔1秒，防止重复点击
        RxView.clicks(holder.itemView).throttleFirst(1000L, TimeUnit.MILLISECONDS).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // Uses the position captured when the row was bound, so the id opened is that of
                // the entry at that index at bind time.
                JumpUtil.openFood(foodList.get(position).getId(), context);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list reports zero rows instead of throwing.
        return foodList == null ? 0 : foodList.size();
    }
}
