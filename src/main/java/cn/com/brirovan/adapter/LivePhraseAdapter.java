/*
 * Shows phrase items as clickable text rows. A tap on a row is forwarded to an optional
 * OnTipClickListener with the row's current position, its text and the tapped TextView. setItems
 * copies the given list into an internal list and redraws every row. The listener may be set
 * before or after binding, because the click lambda reads the field only when a click happens.
 */
package cn.com.brirovan.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.brirovan.R;
import cn.com.brirovan.bean.LivePhraseBean;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;

public class LivePhraseAdapter extends RecyclerView.Adapter<LivePhraseAdapter.TipViewHolder> {
    /**
     * This list is owned by the adapter: setItems copies entries into it, so changes to the
     * caller's list later have no effect on the rows.
     */
    private final List<LivePhraseBean> items = new ArrayList<>();
    private OnTipClickListener listener;

    @Override
    public void onBindViewHolder(TipViewHolder holder, int position) {
        position = holder.getAdapterPosition();
        final LivePhraseBean item = items.get(position);
        holder.tipText.setText(item.getContent());
        // The colour is reset on every bind, which undoes any colour a listener applied to a
        // recycled TextView.
        holder.tipText.setTextColor(ContextCompat.getColor(holder.itemView.getContext(), R.color.color_222222));
        holder.tipText.setOnClickListener(v -> {
            if (listener != null) {
                // The position is read again at click time, so it follows moves made since
                // binding; it is NO_POSITION (-1) while the row is being removed.
                listener.onTipClick(holder.getAdapterPosition(), item.getContent(), holder.tipText);
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public TipViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.horizontal_tip_item_layout, parent, false);
        return new TipViewHolder(view);
    }

    public void setItems(List<LivePhraseBean> tips) {
        items.clear();
        // A null tips list makes addAll throw after the list has already been cleared, leaving the
        // adapter empty.
        items.addAll(tips);
        notifyDataSetChanged();
    }

    public void setOnClickListener(OnTipClickListener listener) {
        this.listener = listener;
    }

    public interface OnTipClickListener {
        void onTipClick(int position, String tip, TextView textView);
    }

    static class TipViewHolder extends RecyclerView.ViewHolder {

        TextView tipText;

        public TipViewHolder(View itemView) {
            super(itemView);
            this.tipText = itemView.findViewById(R.id.tv_tip_item);
        }
    }
}
