/*
 * Lists a live video's time-point tips as text rows and highlights the selected one. The selected
 * index is stored on the first tip, so binding compares each row's position against
 * tips.get(0).getIsSelect(). A click, throttled to one per two seconds, colours the row, writes
 * the position into the first tip and the clicked tip, and reports the text view and position to
 * the listener.
 */
package cn.com.brirovan.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;

import cn.com.brirovan.R;
import cn.com.brirovan.bean.LiveVideoBean;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

public class LiveVideoTimePointAdapter extends RecyclerView.Adapter<LiveVideoTimePointAdapter.TimePointViewHolder> {

    /**
     * Shared with the caller. Element 0 doubles as the holder of the selected index, so the list
     * must be non-empty whenever rows are bound.
     */
    private ArrayList<LiveVideoBean.Tips> tips;
    private LayoutInflater inflater;

    private OnItemClickListener listener;

    /**
     * Receives the tapped row's text view and its adapter position.
     */
    public interface OnItemClickListener {
        void onItemClick(View view,int i);
    }

    public LiveVideoTimePointAdapter(ArrayList<LiveVideoBean.Tips> tips, Context context, OnItemClickListener listener) {
        this.tips = tips;
        this.listener = listener;
        // The inflater is built once from the given context and reused for every row.
        this.inflater = LayoutInflater.from(context);
    }

    @NonNull
    @Override
    public TimePointViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int position) {
        View view = inflater.inflate(R.layout.layout_livevideo_timepoint, viewGroup, false);
        return new TimePointViewHolder(view);
    }

    @SuppressLint("ResourceAsColor")
    @Override
    public void onBindViewHolder(final TimePointViewHolder holder, int i) {
        // Uses the holder's current adapter position, which the click handler captures.
        final int position = holder.getAdapterPosition();

        holder.tipText.setText(tips.get(position).getTips());

        // Example: if tips.get(0).getIsSelect() is 2, only the row at position 2 gets the
        // highlight colour and all others are black.
        if (tips.get(0).getIsSelect() == position) {
            holder.tipText.setTextColor(Color.parseColor("#C99700"));
        } else {
            holder.tipText.setTextColor(Color.BLACK);
        }

        // throttleFirst passes the first click and drops further clicks on this view for the next
        // 2000 ms. The subscription is made on every bind when a listener is set.
        if (listener != null) {
            // 点击防抖：2 秒内只响应第一次点击
            com.jakewharton.rxbinding.view.RxView.clicks(holder.itemView).throttleFirst(2000, TimeUnit.MILLISECONDS).subscribe(new rx.Subscriber<Void>() {
                @Override
                public void onCompleted() {

                }

                @Override
                public void onError(Throwable e) {

                }

                @Override
                public void onNext(Void aVoid) {
                    // Colours the tapped row straight away, before any rebind.
                    holder.tipText.setTextColor(Color.parseColor("#C99700"));
                    // Records the new selection on the first tip, which binding reads.
                    tips.get(0).setIsselect(position);
                    tips.get(position).setIsselect(position);
                    // Uses the position captured at bind time.
                    listener.onItemClick(holder.tipText, position);
                }
            });
        }

    }



    @Override
    public int getItemCount() {
        // A null list shows no rows.
        return tips == null ? 0 : tips.size();
    }

    public void setClickListener(OnItemClickListener listener) {
        // Replaces the listener for later binds; subscriptions made in earlier binds keep their
        // own callbacks.
        this.listener = listener;
    }

    /**
     * Caches the single text view so binding skips the view lookup.
     */
    static class TimePointViewHolder extends RecyclerView.ViewHolder {
        private TextView tipText;

        public TimePointViewHolder(View itemView) {
            super(itemView);
            this.tipText = itemView.findViewById(R.id.livevideo_timepoint_txt);
        }
    }
}
