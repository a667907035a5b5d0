/*
 * Shows the dynamics topics as cards, each with a cover image, a title and a joined count. A
 * coloured tag is shown whose style depends on the topic's type, and a spacer appears above the
 * first card only. A listener registered before binding gets throttled taps and long presses, each
 * with the row's current layout position.
 */
package cn.com.brirovan.adapter;

import android.content.Context;
import android.graphics.Color;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.brirovan.MyApp;
import cn.com.brirovan.R;
import cn.com.brirovan.bean.DynamicsListBean;

import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.functions.Action1;

public class DynamicsListAdapter extends RecyclerView.Adapter<DynamicsListAdapter.ViewHolder> {
    private List<DynamicsListBean> dynamicsList;
    private DynamicsListAdapter.OnItemClickListener listener;
    /**
     * Used only to look up the dynamics_join string that follows the joined count.
     */
    Context context;


    public DynamicsListAdapter(List<DynamicsListBean> list, Context context) {
        this.dynamicsList = list;
        this.context = context;
    }

    @Override
    public DynamicsListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.activity_dynamicslist_item, parent, false);
        DynamicsListAdapter.ViewHolder holder = new DynamicsListAdapter.ViewHolder(view);
        return holder;
    }

    @Override
    public int getItemCount() {
        // Reads the size of the list passed to the constructor, which the adapter keeps by
        // reference. The list must not be null.
        return dynamicsList.size();
    }

    public void setOnItemClickListener(DynamicsListAdapter.OnItemClickListener l) {
        listener = l;
    }

    @Override
    public void onBindViewHolder(final DynamicsListAdapter.ViewHolder holder, final int position) {
        // Types "2", "3" and "4" each get their own background, text colour and label, and any
        // other type hides the tag. Every branch sets visibility because a recycled holder may
        // still be showing the previous row's tag.
        if (dynamicsList.get(position).getType().equals("2")) {
            //热门
            holder.hotTagView.setVisibility(View.VISIBLE);
            holder.hotTagView.setBackgroundResource(R.drawable.hot_radus);
            holder.hotTagView.setTextColor(Color.parseColor("#ad8748"));
            holder.hotTagView.setText(R.string.dynamics_hot);
        } else if (dynamicsList.get(position).getType().equals("3")) {
            holder.hotTagView.setVisibility(View.VISIBLE);
            holder.hotTagView.setTextColor(Color.WHITE);
            holder.hotTagView.setBackgroundResource(R.drawable.dynamics_list_go);
            holder.hotTagView.setText(R.string.dynamics_go);
        } else if (dynamicsList.get(position).getType().equals("4")) {
            holder.hotTagView.setVisibility(View.VISIBLE);
            holder.hotTagView.setTextColor(Color.parseColor("#FF5327"));
            holder.hotTagView.setBackgroundResource(R.drawable.dynamics_list_new);
            holder.hotTagView.setText(R.string.dynamics_new);
        } else {
            holder.hotTagView.setVisibility(View.GONE);
        }
        // Only the first row shows the top spacer. A list with at least one row is the only way
        // position 0 gets bound, so the second check is always met here.
        if (position == 0 && getItemCount() > 0) {
            holder.topView.setVisibility(View.VISIBLE);
        } else {
            holder.topView.setVisibility(View.GONE);
        }
        // Loads the cover with corners rounded at a radius of 4.
        MyApp.appHelper.loadUrlRoundedCorners(holder.imageView, dynamicsList.get(position).getCoverpic(), 4f);
        holder.titleView.setText(dynamicsList.get(position).getName());
        // The joined count is put in front of the dynamics_join text. For example, a join_num of
        // 12 gives "12" followed by that string.
        holder.joinNumView.setText(dynamicsList.get(position).getJoin_num() + context.getString(R.string.dynamics_join));

        // Click and long-press handling is attached only if a listener is already set when the row
        // is bound. A listener set later applies only to rows bound after that.
        if (listener != null) {
            // throttleFirst passes on the first tap and ignores further taps on the same row for
            // one second, so a quick double tap opens the item once.
            com.jakewharton.rxbinding.view.RxView.clicks(holder.itemView)
                    .throttleFirst(1, TimeUnit.SECONDS)
                    .subscribe(new Action1<Void>() {
                        @Override
                        public void call(Void aVoid) {
                            // getLayoutPosition is read at click time rather than using the bound
                            // position, so the index matches the row's current place.
                            listener.onItemClick(holder.itemView, holder.getLayoutPosition());
                        }
                    });
            holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    listener.onItemLongClick(holder.itemView, holder.getLayoutPosition());
                    // Returning false leaves the long press unconsumed, so the view can still go
                    // on to handle it.
                    return false;
                }
            });
        }
    }

    /**
     * RecyclerView item click listener
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int position);

        void onItemLongClick(View view, int position);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private View topView;
        private ImageView imageView;
        private TextView titleView, hotTagView, joinNumView;

        public ViewHolder(View itemView) {
            super(itemView);
            topView = itemView.findViewById(R.id.dynamicslist_topview);
            imageView = itemView.findViewById(R.id.dynamicslist_img);
            titleView = itemView.findViewById(R.id.dynamicslist_title);
            hotTagView = itemView.findViewById(R.id.dynamicslist_ishot);
            joinNumView = itemView.findViewById(R.id.dynamicslist_num);
        }
    }
}
