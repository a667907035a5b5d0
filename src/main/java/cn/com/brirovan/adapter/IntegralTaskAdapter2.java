/*
 * Shows groups of tasks. Each row has a title, an optional subtitle and a nested RecyclerView. On
 * each bind, the nested list gets a new IntegralTaskAdapter built from that group's task list and
 * draw-button value. refresh redraws all rows after the caller has changed the list passed to the
 * constructor.
 */
package cn.com.brirovan.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.brirovan.R;
import cn.com.brirovan.bean.IntegralBean;

import java.util.ArrayList;

public class IntegralTaskAdapter2 extends RecyclerView.Adapter<IntegralTaskAdapter2.IntegralTaskViewHolder> {

    private ArrayList<IntegralBean.Task> tasks;
    private Context context;
    /**
     * Holds only the most recently bound nested adapter, because each bind replaces it.
     */
    private IntegralTaskAdapter taskListAdapter;

    public IntegralTaskAdapter2(Context context, ArrayList<IntegralBean.Task> Task) {
        this.context = context;
        this.tasks = Task;
    }

    @Override
    public void onBindViewHolder(IntegralTaskViewHolder holder, int position) {
        IntegralBean.Task task = tasks.get(position);
        IntegralTaskViewHolder.getTypeText(holder).setText(task.getTitle());
        // TextUtils.isEmpty is true for null as well as "", so either hides the subtitle;
        // visibility is set in both branches because holders are reused.
        if (!TextUtils.isEmpty(task.getSubtitle())) {
            IntegralTaskViewHolder.getSubtitleText(holder).setVisibility(View.VISIBLE);
            IntegralTaskViewHolder.getSubtitleText(holder).setText(task.getSubtitle() + "");
        } else {
            IntegralTaskViewHolder.getSubtitleText(holder).setVisibility(View.GONE);
        }
        // Concatenating with "" turns draw_button into a String, and a null value becomes the text
        // "null".
        taskListAdapter = new IntegralTaskAdapter(context, task.getList(), task.getDraw_button() + "");
        IntegralTaskViewHolder.getTaskList(holder).setAdapter(taskListAdapter);
    }

    @Override
    @NonNull
    public IntegralTaskViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The row is inflated with no parent, so the layout's root layout_* attributes are not
        // applied at inflation.
        View view = View.inflate(context, R.layout.integral_task_list, null);
        IntegralTaskViewHolder integralTaskViewHolder = new IntegralTaskViewHolder(view);
        return integralTaskViewHolder;
    }

    /**
     * Redraws every row; needed after the caller edits the shared task list.
     */
    public void refresh() {
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return tasks == null ? 0 : tasks.size();
    }

    public static class IntegralTaskViewHolder extends RecyclerView.ViewHolder {
        private TextView subtitleText;
        private TextView typeText;
        private RecyclerView taskList;

        public IntegralTaskViewHolder(View itemView) {
            super(itemView);
            typeText = (TextView) itemView.findViewById(R.id.integral_task_type);
            subtitleText = (TextView) itemView.findViewById(R.id.integral_task_type_text);
            taskList = itemView.findViewById(R.id.sign_point_list);
        }

        private static TextView getTypeText(IntegralTaskViewHolder holder) {
            return holder.typeText;
        }

        private static TextView getSubtitleText(IntegralTaskViewHolder holder) {
            return holder.subtitleText;
        }

        private static RecyclerView getTaskList(IntegralTaskViewHolder holder) {
            return holder.taskList;
        }
    }
}
