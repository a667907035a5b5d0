/*
 * Lists the timed tips of a live video, each as text plus a formatted time, and highlights the
 * selected tip. The selected index is kept in the isSelect field of the first tip: every row
 * compares its position against it, and a click overwrites it. Clicks are throttled and passed to
 * a LiveVideoTimePointAdapter.OnItemClickListener with the position captured at bind time.
 */
package cn.com.brirovan.adapter;

import android.content.Context;
import android.graphics.Color;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.com.brirovan.R;
import cn.com.brirovan.bean.LiveVideoBean;
import cn.com.brirovan.bean.Strings;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

public class LiveVideoTimePointVAdapter extends RecyclerView.Adapter<LiveVideoTimePointVAdapter.TipViewHolder> {

    private Context context;
    private ArrayList<LiveVideoBean.Tips> tips;
    private LiveVideoTimePointAdapter.OnItemClickListener clickListener;
    private LayoutInflater inflater;

    public LiveVideoTimePointVAdapter(ArrayList<LiveVideoBean.Tips> tips, Context context, LiveVideoTimePointAdapter.OnItemClickListener clickListener) {
        this.tips = tips;
        this.context = context;
        this.clickListener = clickListener;
        this.inflater = LayoutInflater.from(this.context);
    }
    public void setClickListener(LiveVideoTimePointAdapter.OnItemClickListener clickListener){
        this.clickListener = clickListener;
    }

    @Override
    public TipViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new TipViewHolder(inflater.inflate(R.layout.layout_livevideo_timepoint_v,parent,false));
    }

    class TipViewHolder extends RecyclerView.ViewHolder {
        private TextView tipText;
        private TextView timeText;


        public TipViewHolder(View itemView) {
            super(itemView);
            tipText = (TextView) itemView.findViewById(R.id.livevideo_timepoint_txt);
            timeText = (TextView) itemView.findViewById(R.id.livevideo_timepoint_txt_time);
        }
    }

    @Override
    public void onBindViewHolder(final TipViewHolder holder, final int position) {

        holder.tipText.setText(tips.get(position).getTips());
        // getTiming is multiplied by 1000 before formatting, so a timing of 90 is passed as 90000.
        holder.timeText.setText(Strings.generateTime(tips.get(position).getTiming() * 1000));
        // Only the row whose index equals the first tip's isSelect gets the highlight colour; the
        // others are set back to black because holders are recycled.
        if (tips.get(0).getIsSelect() == position) {
            holder.tipText.setTextColor(Color.parseColor("#ad8748"));
        } else {
            holder.tipText.setTextColor(Color.parseColor("#000000"));
        }

        if (clickListener != null) {
            // throttleFirst lets the first click through and drops further clicks on this row for
            // the next 2000 ms.
            com.jakewharton.rxbinding.view.RxView.clicks(holder.itemView)
                    .throttleFirst(2000, TimeUnit.MILLISECONDS)
                    .subscribe(new rx.Subscriber() {
                        public void handleClick(Void aVoid) {
                            // The tapped row is recoloured at once, but the adapter is not
                            // notified here, so other rows change colour only when they are bound
                            // again.
                            holder.tipText.setTextColor(Color.parseColor("#ad8748"));
                            tips.get(0).setIsselect(position);
                            clickListener.onItemClick(holder.tipText,position);

                        }

                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {

                        }

                        @Override
                        public void onNext(Object aVoid) {
                            // RxView emits one Void item per click, and the cast only restores
                            // that type for handleClick on the raw Subscriber.
                            handleClick((Void) aVoid);
                        }
                    });
        }

    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return tips == null ? 0 : tips.size();
    }
}
