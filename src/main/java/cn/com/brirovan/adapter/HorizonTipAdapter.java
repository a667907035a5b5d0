/*
 * Shows a horizontal list of live phrases as tappable text and passes taps to an optional
 * TipClickListener. The adapter owns its phrase list, and replacePhrases copies the given phrases
 * into it and redraws. setOnClickListener can be called before or after binding, because each
 * click reads the listener field when it fires.
 */
package cn.com.brirovan.adapter;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.com.brirovan.R;
import cn.com.brirovan.bean.LivePhraseBean;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

public class HorizonTipAdapter extends RecyclerView.Adapter<HorizonTipAdapter.TipHolder> {
    /**
     * The adapter owns this list; replacePhrases copies into it rather than keeping the caller's
     * list.
     */
    private List<LivePhraseBean> phrases = new ArrayList<LivePhraseBean>();
    private TipClickListener clickListener = null;

    public HorizonTipAdapter() {
    }

    /**
     * Clears the list and then copies the new phrases, so the caller can keep changing its own
     * list afterwards. A null argument throws from addAll.
     */
    public void replacePhrases(List<LivePhraseBean> tagList) {
        phrases.clear();
        phrases.addAll(tagList);
        notifyDataSetChanged();
    }

    @Override
    public TipHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.horizontal_tip_item_layout,
                viewGroup, false);
        return new TipHolder(view);
    }

    @Override
    public void onBindViewHolder(final TipHolder holder, final int position) {
        final LivePhraseBean phrase = phrases.get(position);
        holder.tipText.setText(phrase.getContent());
        holder.tipText.setTextColor(ContextCompat.getColor(holder.itemView.getContext(), R.color.live_tip_color));
        // position and phrase are captured at bind time. Without a listener the tap is dropped,
        // but it is still reported to Sensors Data.
        holder.tipText.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                if (clickListener != null) {
                    clickListener.onTipClick(position, phrase.getContent(), holder.tipText);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    public void setOnClickListener(TipClickListener listener) {
        clickListener = listener;
    }

    @Override
    public int getItemCount() {
        return phrases.size();
    }

    class TipHolder extends RecyclerView.ViewHolder {
        TextView tipText;

        public TipHolder(View itemView) {
            super(itemView);
            tipText = (TextView) itemView.findViewById(R.id.tv_tip_item);
        }
    }

    /**
     * Receives the tapped index, its phrase text and the TextView that was tapped.
     */
    public interface TipClickListener {
        void onTipClick(int position, String phrase, TextView tipText);
    }
}
