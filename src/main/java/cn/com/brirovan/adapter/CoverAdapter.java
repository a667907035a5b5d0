/*
 * Shows a list of user card images that appears endless: the adapter reports Integer.MAX_VALUE
 * items and wraps each adapter position back onto the real list with a modulo. Clicks report both
 * the wrapped index and the adapter position to an optional listener.
 */
package cn.com.brirovan.adapter;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import cn.com.brirovan.MyApp;
import cn.com.brirovan.R;
import cn.com.brirovan.bean.FindRankList;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

public class CoverAdapter extends RecyclerView.Adapter<CoverAdapter.RankViewHolder> {
    private Context context;
    private OnItemClickListener listener;
    private List<FindRankList.PersonList> personList;

    /**
     * The context is used both to inflate rows and as the condition for binding. If it is null,
     * rows are created but are left without an image or a click handler.
     */
    public CoverAdapter(Context context, OnItemClickListener listener, List<FindRankList.PersonList> personList) {
        this.context = context;
        this.listener = listener;
        this.personList = personList;
    }

    public void setOnItemClickListener(OnItemClickListener l) {
        listener = l;
    }

    @Override
    public RankViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.find_year_user_rank_item, parent, false);
        return new RankViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RankViewHolder holder, final int position) {
        if (context != null) {
            // The adapter position is wrapped onto the real list. For example, with 4 people,
            // position 9 shows entry 9 % 4 = 1. The list must not be empty, because the modulo
            // divides by its size.
            MyApp.appHelper.loadUrl(holder.imageView, personList.get(position % personList.size()).getUser_card_rotate());
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    // The listener is read when the click happens, so one set later with
                    // setOnItemClickListener still takes effect for rows already bound.
                    if (listener != null) {
                        listener.onItemClick(position % personList.size(), position);
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // Reporting the largest int lets the list scroll almost without end; onBindViewHolder and
        // the click handler map each position back onto personList.
        return Integer.MAX_VALUE;
    }

    class RankViewHolder extends RecyclerView.ViewHolder {
        private ImageView imageView;

        public RankViewHolder(View itemView) {
            super(itemView);
            imageView = (ImageView) itemView.findViewById(R.id.find_year_user_rank_item_img);
        }
    }

    public interface OnItemClickListener {
        /**
         * @param realPosition 真正的position
         * @param position 虚拟的position，用于展示页面的
         */
        void onItemClick(int realPosition, int position);
    }
}
