/*
 * Shows a list of mixed label items as single text chips. LabelBean entries appear as "# title",
 * and TrialBean entries show their title with a leading try icon. Each chip starts hidden and is
 * shown only when its title is non-empty. A tap forwards the item, together with the extra object
 * given to the constructor, to the listener's onItemContentClick.
 */
package cn.com.brirovan.community.adapter;

import callback.ItemClickListener;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;

import cn.com.brirovan.R;
import cn.com.brirovan.community.bean.LabelBean;
import cn.com.brirovan.community.bean.TrialBean;
import cn.com.brirovan.util.DensityUtil2;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.List;

public class LabelAdapter extends RecyclerView.Adapter<LabelAdapter.LabelViewHolder> {

    private Context context;
    /**
     * Wildcard-typed so one adapter can carry both LabelBean and TrialBean entries; the item type
     * is checked at bind time.
     */
    private List<?> items;
    private ItemClickListener listener;
    /**
     * Passed back unchanged with every click, so the listener can tie a label to the context it
     * was shown in.
     */
    private Object extra;

    public LabelAdapter(List<?> items, Object extra, Context context, ItemClickListener listener) {
        this.items = items;
        this.context = context;
        this.listener = listener;
        this.extra = extra;
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull LabelViewHolder holder, int position) {
        if (items.get(position) instanceof LabelBean) {
            // Hiding first means a blank title leaves the chip hidden, even in a recycled holder
            // that showed a title before.
            holder.labelView.setVisibility(View.GONE);
            if (!TextUtils.isEmpty(((LabelBean) items.get(position)).getTitle())) {
                holder.labelView.setText("# " + ((LabelBean) items.get(position)).getTitle());
                holder.labelView.setVisibility(View.VISIBLE);
            }
        } else if (items.get(position) instanceof TrialBean) {
            holder.labelView.setVisibility(View.GONE);
            if (!TextUtils.isEmpty(((TrialBean) items.get(position)).getTitle())) {
                holder.labelView.setText(((TrialBean) items.get(position)).getTitle());
                // The drawable is loaded from resources on each bind and placed at the start of
                // the text with its intrinsic size.
                Drawable drawable = context.getResources().getDrawable(R.drawable.icon_try);
                holder.labelView.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                // The 3.0 dp gap between icon and text is converted to pixels for the current
                // screen density.
                holder.labelView.setCompoundDrawablePadding(DensityUtil2.dp2px(context, 3.0F));
                holder.labelView.setVisibility(View.VISIBLE);
            }
        }
        // The click is set for every item, whatever its type, and reads the item from the list at
        // tap time.
        holder.labelView.setOnClickListener(v -> {
            listener.onItemContentClick(holder.labelView, items.get(position), extra);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    @NonNull
    @Override
    public LabelViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_community_label_layout, parent, false);
        return new LabelViewHolder(itemView);
    }

    static class LabelViewHolder extends RecyclerView.ViewHolder {

        private TextView labelView;

        public LabelViewHolder(@NonNull View itemView) {
            super(itemView);
            labelView = itemView.findViewById(R.id.tv_publish_theme_label);
        }
    }
}
