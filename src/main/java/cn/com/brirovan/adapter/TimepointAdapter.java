/*
 * Lists time points of a live video, each with a tip text and a time label, and highlights the
 * selected one. The selected index is stored in the first tip's isSelect field, so it lives in the
 * caller's list. Taps go through RxView and are throttled to one per two seconds. Each accepted
 * tap highlights the row, stores its index and notifies the listener.
 */
package cn.com.brirovan.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.brirovan.R;
import cn.com.brirovan.adapter.LiveVideoTimePointAdapter.OnItemClickListener;
import cn.com.brirovan.bean.LiveVideoBean;
import cn.com.brirovan.bean.Strings;

import com.jakewharton.rxbinding.view.RxView;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import rx.Subscriber;

public class TimepointAdapter extends RecyclerView.Adapter<TimepointAdapter.TimepointViewHolder> {
    /**
     * Element 0 also holds the selected index, so the list must be non-empty whenever a row is
     * bound.
     */
    private ArrayList<LiveVideoBean.Tips> tips;
    private OnItemClickListener listener;
    private LayoutInflater inflater;

    public TimepointAdapter(ArrayList<LiveVideoBean.Tips> tips, Context context, OnItemClickListener listener) {
        this.tips = tips;
        this.listener = listener;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public void onBindViewHolder(final TimepointViewHolder holder, int position) {
        // The adapter position is captured in a final local so that the click handler stores and
        // reports the same index.
        final int adapterPosition = holder.getAdapterPosition();
        TimepointViewHolder.getTipsText(holder).setText(tips.get(adapterPosition).getTips());
        // The timing value is multiplied by 1000 before formatting; a timing of 90 is passed as
        // 90000.
        TimepointViewHolder.getTimeText(holder).setText(Strings.generateTime(tips.get(adapterPosition).getTiming() * 1000));
        // Non-selected rows are set to black so a reused holder does not keep an earlier
        // highlight.
        if (tips.get(0).getIsSelect() == adapterPosition) {
            TimepointViewHolder.getTipsText(holder).setTextColor(Color.parseColor("#ad8748"));
        } else {
            TimepointViewHolder.getTipsText(holder).setTextColor(Color.BLACK);
        }

        // With no listener at bind time, no click subscription is made, and the row does not react
        // to taps.
        if (listener != null) {
            // throttleFirst lets the first tap through and drops further taps within 2000 ms; taps
            // at 0, 0.5 and 2.1 seconds pass at 0 and 2.1.
            RxView.clicks(holder.itemView).throttleFirst(2000, TimeUnit.MILLISECONDS).subscribe(new Subscriber<Void>() {
                @Override
                public void onCompleted() {
                }

                @Override
                public void onError(Throwable e) {
                }

                @Override
                public void onNext(Void aVoid) {
                    // Only this row is recoloured; other rows keep their colour until they are
                    // bound again and then read the new index.
                    TimepointViewHolder.getTipsText(holder).setTextColor(Color.parseColor("#ad8748"));
                    tips.get(0).setIsselect(adapterPosition);
                    listener.onItemClick(TimepointViewHolder.getTipsText(holder), adapterPosition);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return tips == null ? 0 : tips.size();
    }

    @NonNull
    @Override
    public TimepointViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new TimepointViewHolder(inflater.inflate(R.layout.layout_livevideo_timepoint_v, parent, false));
    }

    static class TimepointViewHolder extends RecyclerView.ViewHolder {
        private TextView tipsText;
        private TextView timeText;

        public TimepointViewHolder(View itemView) {
            super(itemView);
            tipsText = (TextView) itemView.findViewById(R.id.livevideo_timepoint_txt);
            timeText = (TextView) itemView.findViewById(R.id.livevideo_timepoint_txt_time);
        }

        private static TextView getTipsText(TimepointViewHolder holder) {
            return holder.tipsText;
        }

        private static TextView getTimeText(TimepointViewHolder holder) {
            return holder.timeText;
        }
    }

    /**
     * A listener set here is used only by rows bound afterwards, because the subscription is made
     * during binding.
     */
    public void setClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

}
