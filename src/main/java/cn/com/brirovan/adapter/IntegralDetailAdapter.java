/*
 * Shows a points history, where each row has an action title, a formatted time and a signed
 * amount. addIntegrals appends a further page to the same list and redraws the whole list.
 * onBindViewHolder reads one record per row through the holder's static accessors.
 */
package cn.com.brirovan.adapter;

import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.brirovan.R;
import cn.com.brirovan.bean.IntegralDetailBean;
import cn.com.brirovan.util.DateUtil;

import java.util.ArrayList;
import java.util.List;

public class IntegralDetailAdapter extends RecyclerView.Adapter<IntegralDetailAdapter.IntegralViewHolder> {

    /**
     * The constructor replaces this list with the caller's list, so addIntegrals appends into the
     * caller's list too; that list must be non-null and modifiable for appending to work.
     */
    private List<IntegralDetailBean.IntegralData> integrals = new ArrayList<>();

    public IntegralDetailAdapter(List<IntegralDetailBean.IntegralData> integrals) {
        this.integrals = integrals;
    }

    public void addIntegrals(List<IntegralDetailBean.IntegralData> integrals1) {
        // An empty page adds nothing and skips the redraw.
        if (integrals1.size() > 0) {
            integrals.addAll(integrals1);
            notifyDataSetChanged();
        }
    }


    @Override
    public void onBindViewHolder(IntegralViewHolder holder, int position) {
        IntegralDetailBean.IntegralData integralData = integrals.get(position);
        IntegralViewHolder.getTitleText(holder).setText(integralData.getAction());
        // addtime is appended with "000" as text before parsing, which multiplies it by 1000; an
        // addtime of "1500" becomes 1500000 before formatting.
        IntegralViewHolder.getTimeText(holder).setText(DateUtil.formatFullTime(Long.parseLong(integralData.getAddtime() + "000")));
        if (integralData.getUp_down().equals("1")) {///1=加，2=减
            // A "1" record shows a plus sign in the main colour; a "2" record shows a minus sign
            // in a grey.
            IntegralViewHolder.getNumText(holder).setText("+" + integralData.getIntegral());
            IntegralViewHolder.getNumText(holder).setTextColor(ContextCompat.getColor(holder.itemView.getContext(), R.color.color_main));
        } else if (integralData.getUp_down().equals("2")) {
            IntegralViewHolder.getNumText(holder).setText("-" + integralData.getIntegral());
            IntegralViewHolder.getNumText(holder).setTextColor(ContextCompat.getColor(holder.itemView.getContext(), R.color.color_333333));
        }
        // The font is loaded from the assets folder on each bind and applied only to the amount
        // view.
        IntegralViewHolder.getNumText(holder).setTypeface(Typeface.createFromAsset(holder.itemView.getContext().getAssets(), "fonts/BrutalType-Medium.otf"));
    }

    @Override
    public IntegralViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View rootView = LayoutInflater.from(parent.getContext()).inflate(R.layout.integral_detail_adapter_layout, parent, false);
        IntegralViewHolder viewHolder = new IntegralViewHolder(rootView);
        return viewHolder;
    }

    @Override
    public int getItemCount() {
        return integrals == null ? 0 : integrals.size();
    }

    /**
     * Static holder whose views are reached through static accessors that take the holder as an
     * argument.
     */
    static class IntegralViewHolder extends RecyclerView.ViewHolder {
        private TextView titleText;
        private TextView timeText;
        private TextView numText;

        public IntegralViewHolder(View itemView) {
            super(itemView);
            titleText = (TextView) itemView.findViewById(R.id.tv_integral_title);
            timeText = (TextView) itemView.findViewById(R.id.tv_integral_time);
            numText = (TextView) itemView.findViewById(R.id.tv_integral_num_detail);
        }

        private static TextView getNumText(IntegralViewHolder holder) {
            return holder.numText;
        }

        private static TextView getTitleText(IntegralViewHolder holder) {
            return holder.titleText;
        }

        private static TextView getTimeText(IntegralViewHolder holder) {
            return holder.timeText;
        }
    }
}
