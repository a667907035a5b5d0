/*
 * Renders cuisine groups as a single-selection list in which exactly one row, the one at
 * selectedPosition, is drawn highlighted: its indicator is visible, its text is dark and its
 * background is white. The other rows hide the indicator and use grey text on a transparent
 * background. Tapping a row moves the selection and rebinds only the old and new rows. The adapter
 * then tells the optional listener which group was chosen and reports the click to the analytics
 * helper. The first group is selected before any tap.
 */
package cn.com.brirovan.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;

import cn.com.brirovan.R;
import cn.com.brirovan.bean.CuisineGroup;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

public class CuisineGroupAdapter extends RecyclerView.Adapter<CuisineGroupAdapter.CuisineGroupViewHolder> {
    private List<CuisineGroup> groups;
    /**
     * Index of the highlighted row; starting at 0 means position 0 is drawn as selected on first
     * bind.
     */
    private int selectedPosition = 0;
    private OnCuisineGroupClickListener listener;

    public interface OnCuisineGroupClickListener {
        void onGroupSelected(CuisineGroup group);
    }

    public CuisineGroupAdapter(List<CuisineGroup> groups) {
        this.groups = groups;
    }

    @SensorsDataInstrumented
    private void selectGroup(int position, CuisineGroup group, View view) {
        // The old index is saved before being overwritten so both rows can be rebound: the old one
        // to clear its highlight, the new one to draw it. Tapping the row that is already selected
        // notifies the same position twice.
        int oldPosition = selectedPosition;
        selectedPosition = position;
        notifyItemChanged(oldPosition);
        notifyItemChanged(selectedPosition);
        // The listener is optional; with none set, the selection still moves visually.
        if (listener != null) {
            listener.onGroupSelected(group);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    public void onBindViewHolder(@NonNull CuisineGroupViewHolder holder, int position) {
        CuisineGroup group = groups.get(position);
        holder.nameView.setText(group.getTitle());
        if (position == selectedPosition) {
            holder.indicator.setVisibility(View.VISIBLE);
            holder.nameView.setTextColor(0xFF333333);
            holder.itemView.setBackgroundColor(0xFFFFFFFF);
        } else {
            holder.indicator.setVisibility(View.GONE);
            holder.nameView.setTextColor(0xFF999999);
            holder.itemView.setBackgroundColor(0x00000000);
        }
        // The lambda captures the position and group passed to this bind, so a tap reports the
        // values from the most recent bind of that row.
        holder.itemView.setOnClickListener(view -> selectGroup(position, group, view));
    }

    @Override
    public int getItemCount() {
        // No null check here, so groups must be non-null for the whole life of the adapter.
        return groups.size();
    }

    @NonNull
    @Override
    public CuisineGroupViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_all_cuisine_group, parent, false);
        return new CuisineGroupViewHolder(view);
    }

    public void setOnItemClickListener(OnCuisineGroupClickListener listener) {
        this.listener = listener;
    }

    public static class CuisineGroupViewHolder extends RecyclerView.ViewHolder {
        TextView nameView;
        View indicator;
        CuisineGroupViewHolder(View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.cuisine_name);
            indicator = itemView.findViewById(R.id.vertical_line);
        }
    }
}
