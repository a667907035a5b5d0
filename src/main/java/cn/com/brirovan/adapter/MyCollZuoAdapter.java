/*
 * Shows a grid of collected foods. Entries whose status marks them removed get a fixed placeholder
 * image; the rest get the food picture plus a live icon. Click and long-click handlers are
 * attached only when a listener is already set, and they look up the position at tap time, so rows
 * stay correct after removeItem shifts the list.
 */
package cn.com.brirovan.adapter;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import cn.com.brirovan.MyApp;
import cn.com.brirovan.R;
import cn.com.brirovan.bean.FoodCollection;

import java.util.ArrayList;
import java.util.List;

public class MyCollZuoAdapter extends RecyclerView.Adapter {
    private Context context;
    /**
     * Held as passed in, so removeItem edits this same list; a null list counts as empty.
     */
    private List<FoodCollection> foodList;
    private ItemClickListener clickListener;

    public MyCollZuoAdapter(Context context, ArrayList<FoodCollection> foodList) {
        this.context = context;
        this.foodList = foodList;
    }

    public void setItemClickListener(ItemClickListener listener) {
        clickListener = listener;
    }

    public ZuoViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.mycoll_xrecycler_view_con, parent, false);
        return new ZuoViewHolder(view);
    }

    public void bindItem(final ZuoViewHolder holder, final int position) {
        // A null or empty status and a status of "-1" both get the placeholder image.
        if (TextUtils.isEmpty(foodList.get(position).getStatus())) {
            holder.coverImage.setImageResource(R.mipmap.my_collection_beleted);
        } else {
            if (foodList.get(position).getStatus().equals("-1")) {
                holder.coverImage.setImageResource(R.mipmap.my_collection_beleted);
            } else {
                MyApp.appHelper.loadUrl(holder.coverImage, foodList.get(position).getFoodpicurl());
                // The live icon shows only when foodlive has text.
                holder.liveGoIcon.setVisibility(foodList.get(position).getFoodlive() == null ||
                        TextUtils.isEmpty(foodList.get(position).getFoodlive()) ?
                        View.GONE : View.VISIBLE);
            }
        }

        if (clickListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at tap time rather than captured at bind, because
                    // removeItem shifts later rows; NO_POSITION, as for a row being removed, is
                    // ignored.
                    int current = holder.getAdapterPosition();
                    if (current == RecyclerView.NO_POSITION) {
                        return;
                    }
                    clickListener.onItemClick(holder.itemView, current);
                }
            });

            holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {

                    int current = holder.getAdapterPosition();
                    if (current == RecyclerView.NO_POSITION) {
                        // Returning true consumes the long press even when it is ignored, so no
                        // normal click follows it.
                        return true;
                    }
                    clickListener.onItemLongClick(holder.itemView, current);
                    return true;
                }
            });
        }
    }

    /**
     * Only removes the entry from the list; the caller must notify the adapter, e.g. with
     * notifyItemRemoved, for the grid to update.
     */
    public void removeItem(int position) {
        foodList.remove(position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((ZuoViewHolder) holder, position);
    }

    @Override
    public int getItemCount() {
        return foodList == null ? 0 : foodList.size();
    }


    /**
     * Both callbacks receive the current adapter position in foodList.
     */
    public interface ItemClickListener {
        void onItemClick(View view, int position);

        void onItemLongClick(View view, int position);
    }


    class ZuoViewHolder extends RecyclerView.ViewHolder {

        ImageView coverImage, liveGoIcon;

        public ZuoViewHolder(View view) {
            super(view);
            coverImage = view.findViewById(R.id.mycoll_grid_con);
            liveGoIcon = view.findViewById(R.id.iv_live_go);
        }
    }
}
