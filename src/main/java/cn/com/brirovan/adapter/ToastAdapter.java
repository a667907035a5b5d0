/*
 * Shows task prompt messages, each with an icon background and a text whose look depends on its
 * status. Status 1 gets one icon with white text, and any other status gets a second icon with
 * grey text.
 */
package cn.com.brirovan.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.brirovan.R;
import cn.com.brirovan.bean.IntegralBean;

import java.util.List;

public class ToastAdapter extends RecyclerView.Adapter<ToastAdapter.ToastViewHolder> {

    /**
     * The constructor replaces this with the caller's list, and a null list gives zero rows.
     */
    private List<IntegralBean.Task.TaskList.ToastList> toasts;
    private Context context;

    public ToastAdapter(Context context, List<IntegralBean.Task.TaskList.ToastList> Task) {
        this.context = context;
        this.toasts = Task;
    }

    @Override
    public void onBindViewHolder(ToastViewHolder holder, int position) {
        IntegralBean.Task.TaskList.ToastList toastList = toasts.get(position);
        ToastViewHolder.getContentView(holder).setText(toastList.getContent());
        // Both branches set the icon and the text colour, so a reused holder keeps no styling from
        // its earlier bind.
        if (1 == toastList.getStatus()) {
            ToastViewHolder.getIcon(holder).setBackgroundResource(R.mipmap.icon_pop_2);
            ToastViewHolder.getContentView(holder).setTextColor(ContextCompat.getColor(context, R.color.white));
        } else {
            ToastViewHolder.getIcon(holder).setBackgroundResource(R.mipmap.icon_pop_1);
            ToastViewHolder.getContentView(holder).setTextColor(ContextCompat.getColor(context, R.color.color_999999));
        }
    }

    @Override
    @NonNull
    public ToastViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with no parent, so the layout's root layout_* attributes are not applied at
        // inflation.
        View pointView = View.inflate(context, R.layout.integral_task_pop_list, null);
        return new ToastViewHolder(pointView);
    }

    @Override
    public int getItemCount() {
        return toasts == null ? 0 : toasts.size();
    }

    /**
     * The icon and text views are reached through static accessors that take the holder.
     */
    public static class ToastViewHolder extends RecyclerView.ViewHolder {
        private ImageView icon;
        private TextView textView;

        public ToastViewHolder(View itemView) {
            super(itemView);
            icon = (ImageView) itemView.findViewById(R.id.integral_pop_im);
            textView = (TextView) itemView.findViewById(R.id.integral_pop_tv);
        }

        private static ImageView getIcon(ToastViewHolder holder) {
            return holder.icon;
        }

        private static TextView getContentView(ToastViewHolder holder) {
            return holder.textView;
        }
    }
}
