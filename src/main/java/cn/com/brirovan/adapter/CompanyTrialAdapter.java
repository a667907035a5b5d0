/*
 * Shows a company's trials in a list with two row layouts: trials whose status is "1" get the
 * in-progress layout and every other status gets the ended layout. getItemViewType picks the
 * layout type from the status, onCreateViewHolder inflates the matching layout into one of the two
 * holder classes, and onBindViewHolder fills in whichever holder it is given. Every row, whatever
 * its type, opens the same detail jump when clicked, using the trial's id.
 */
package cn.com.brirovan.adapter;

import android.content.Context;
import android.graphics.Color;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.brirovan.MyApp;
import cn.com.brirovan.R;
import cn.com.brirovan.bean.PersonInfoBean;
import cn.com.brirovan.util.JumpUtil;
import cn.com.brirovan.util.TimeFormatUtils;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

public class CompanyTrialAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The constructor replaces this empty list with the caller's list and keeps that reference, so
     * changes the caller makes to its list show up after the caller notifies the adapter.
     */
    private List<PersonInfoBean.PersonalTrial> trials = new ArrayList<>();

    // 1 正在体验中 0 体验结束
    public CompanyTrialAdapter(List<PersonInfoBean.PersonalTrial> trials) {
        this.trials = trials;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Stays null only for view types other than 1 and 0, which getItemViewType never returns.
        RecyclerView.ViewHolder holder = null;
        if (viewType == 1) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.company_trialing_item_layout, parent, false);
            holder = new TrialingViewHolder(view);
        } else if (viewType == 0) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.company_trial_end_item_layout, parent, false);
            holder = new TrialEndViewHolder(view);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // The trial is final so the click listener created at the end of this method can read its
        // id later.
        final PersonInfoBean.PersonalTrial trial = trials.get(position);
        final Context context = holder.itemView.getContext();
        if (holder instanceof TrialingViewHolder) {
            TrialingViewHolder trialingViewHolder = (TrialingViewHolder) holder;
            // The blank spacer is hidden only on the last row. For example, with 3 trials,
            // positions 0 and 1 show it and position 2 hides it. Both branches set visibility
            // because a recycled holder may still have the state from an earlier row.
            if (position == trials.size() - 1) {
                //最后一个
                trialingViewHolder.blankView.setVisibility(View.GONE);
            } else {
                //不是最后一个
                trialingViewHolder.blankView.setVisibility(View.VISIBLE);
            }
            //体验中显示的内容
            MyApp.appHelper.loadResource(trialingViewHolder.stateView, R.mipmap.home_trial_rule_apply);
            trialingViewHolder.timeLayout.setVisibility(View.VISIBLE);
            // Builds the countdown text from a fixed prefix string plus the span between the
            // trial's now_time and end_time, which TimeFormatUtils formats as days, hours and
            // minutes.
            trialingViewHolder.timeView.setText(context.getString(R.string.home_from_end) + TimeFormatUtils.formatDayHourMinute(trial.getNow_time(), trial.getEnd_time()));
            MyApp.appHelper.loadUrl(trialingViewHolder.imageView, trial.getPictop());
            trialingViewHolder.titleView.setText(trial.getName());
        } else if (holder instanceof TrialEndViewHolder) {
            TrialEndViewHolder trialEndViewHolder = (TrialEndViewHolder) holder;
            if (position == trials.size() - 1) {
                trialEndViewHolder.blankView.setVisibility(View.GONE);
            } else {
                //不是最后一个
                trialEndViewHolder.blankView.setVisibility(View.VISIBLE);
            }
            //体验结束显示的内容
            trialEndViewHolder.followView.setVisibility(View.VISIBLE);
            // The follow count is put into the dynamics_follow format string, so that string
            // resource must contain a matching format placeholder.
            trialEndViewHolder.followView.setText(String.format(context.getString(R.string.dynamics_follow), trial.getFollow()));
            trialEndViewHolder.titleView.setText(trial.getName());
            // Only statuses "2" and "3" fill in the type, status, image and time views. Any other
            // status leaves those views as the previous bind left them and sets only the follow
            // count and the title.
            if (trial.getStatus().equals("2")) {
                trialEndViewHolder.typeView.setText(trial.getJoin() + context.getString(R.string.dynamics_join));
                trialEndViewHolder.statusView.setText(context.getString(R.string.experiencing));
                // The views for the back count appear only when back_count is positive. For
                // example, a back_count of 5 shows the see_innovative_dishes text followed by
                // "(5)" in the gold colour. A back_count of 0 or less hides both the divider line
                // and that text.
                if (!TextUtils.isEmpty(trial.getBack_count() + "") && trial.getBack_count() > 0) {
                    trialEndViewHolder.lineView.setVisibility(View.VISIBLE);
                    trialEndViewHolder.timeView.setVisibility(View.VISIBLE);
                    trialEndViewHolder.timeView.setText(context.getString(R.string.see_innovative_dishes) + "(" + trial.getBack_count() + ")");
                    trialEndViewHolder.timeView.setTextColor(Color.parseColor("#AD8748"));
                } else {
                    trialEndViewHolder.lineView.setVisibility(View.GONE);
                    trialEndViewHolder.timeView.setVisibility(View.GONE);
                }
                MyApp.appHelper.loadUrl(trialEndViewHolder.imageView, trial.getPictop());
            } else if (trial.getStatus().equals("3")) {
                trialEndViewHolder.typeView.setText(trial.getJoin() + context.getString(R.string.dynamics_join));
                trialEndViewHolder.statusView.setText(context.getString(R.string.trial_end_finished_detail));
                if (!TextUtils.isEmpty(trial.getBack_count() + "") && trial.getBack_count() > 0) {
                    trialEndViewHolder.lineView.setVisibility(View.VISIBLE);
                    trialEndViewHolder.timeView.setVisibility(View.VISIBLE);
                    trialEndViewHolder.timeView.setText(context.getString(R.string.see_innovative_dishes) + "(" + trial.getBack_count() + ")");
                    trialEndViewHolder.timeView.setTextColor(Color.parseColor("#AD8748"));
                } else {
                    trialEndViewHolder.lineView.setVisibility(View.GONE);
                    trialEndViewHolder.timeView.setVisibility(View.GONE);
                }
                MyApp.appHelper.loadUrl(trialEndViewHolder.imageView, trial.getPictop());
            }
        }
        // A new listener is set on every bind, so a recycled row always jumps to the trial it is
        // showing now, passing the trial id and the fixed "brand" argument. The tracking call
        // follows the jump so the click is also reported to analytics.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                JumpUtil.jump(holder.itemView.getContext(), trial.getId(), "brand");
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    @Override
    public int getItemCount() {
        return trials.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Status "1" maps to view type 1 (in progress) and any other status maps to 0 (ended).
        // This must match the two values onCreateViewHolder checks.
        return trials.get(position).getStatus().equals("1") ? 1 : 0;
    }


    /**
     * Looks up the ended-trial row's views once, so that binding only has to set their values.
     */
    class TrialEndViewHolder extends RecyclerView.ViewHolder {
        View lineView;
        TextView timeView, statusView, titleView, typeView, followView;
        ImageView imageView;
        View blankView;

        public TrialEndViewHolder(View itemView) {
            super(itemView);
            lineView = itemView.findViewById(R.id.trial_line);
            timeView = itemView.findViewById(R.id.trial_time);
            statusView = itemView.findViewById(R.id.trial_status);
            imageView = itemView.findViewById(R.id.iv_product_content);
            titleView = itemView.findViewById(R.id.tv_product_trail);
            typeView = itemView.findViewById(R.id.tv_product_trial_type);
            followView = itemView.findViewById(R.id.tv_product_trial_follow);
            blankView = itemView.findViewById(R.id.view_blank);
        }
    }

    /**
     * Looks up the in-progress row's views once. typeView is looked up but never set during
     * binding.
     */
    class TrialingViewHolder extends RecyclerView.ViewHolder {
        ImageView stateView, imageView;
        TextView typeView, titleView, timeView;
        LinearLayout timeLayout;
        View blankView;

        public TrialingViewHolder(View itemView) {
            super(itemView);
            stateView = itemView.findViewById(R.id.home_trial_state);
            imageView = itemView.findViewById(R.id.home_trial_img);
            typeView = itemView.findViewById(R.id.home_trial_type);
            titleView = itemView.findViewById(R.id.home_trial_title);
            timeLayout = itemView.findViewById(R.id.home_trial_timeview);
            timeView = itemView.findViewById(R.id.home_trial_time);
            blankView = itemView.findViewById(R.id.view_blank);
        }
    }
}
