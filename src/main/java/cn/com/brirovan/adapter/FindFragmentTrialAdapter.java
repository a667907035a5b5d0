/*
 * Lists trial items; each card shows a name, a counts line, a cover image and a status label, and
 * opens the trial's detail page when clicked. bindTrial fills every view from one TrialBean and
 * sets a fresh click listener on each bind, capturing that bean.
 */
package cn.com.brirovan.adapter;

import android.app.Activity;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.brirovan.MyApp;
import cn.com.brirovan.R;
import cn.com.brirovan.bean.TrialPolymerizationBean;
import cn.com.brirovan.util.JumpUtil;

import com.bumptech.glide.Glide;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

public class FindFragmentTrialAdapter extends RecyclerView.Adapter {

    private Activity activity;
    /**
     * The empty-list initializer is replaced by the constructor argument, so this can end up null;
     * getItemCount treats null as empty.
     */
    private List<TrialPolymerizationBean.TrialBean> trials = new ArrayList<>();


    public FindFragmentTrialAdapter(ArrayList<TrialPolymerizationBean.TrialBean> trials, Activity activity) {
        this.trials = trials;
        this.activity = activity;
    }

    @Override
    public TrialViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        TrialViewHolder viewHolder = new TrialViewHolder(LayoutInflater.from(activity).inflate(R.layout
                .findfragment_trial_list_item, parent, false));

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // onCreateViewHolder creates only TrialViewHolder, so this cast holds for every holder
        // bound here.
        bindTrial((TrialViewHolder) holder, position);
    }

    public void bindTrial(TrialViewHolder holder, int position) {
        final TrialPolymerizationBean.TrialBean trial = trials.get(position);
        holder.name.setText(trial.getName());
        // The info line is the follow count, the find_trial_join string, two spaces, the join
        // count and the find_trial_follow string, in that order.
        holder.info.setText((trial.getFollow() + activity.getString(R.string.find_trial_join) + "  " + trial.getJoin()
                + activity.getString(R.string.find_trial_follow)));
        MyApp.appHelper.loadUrl(holder.cover, trial.getPictop());
        // Status "1", "2" and "3" each load a fixed label image through Glide; any other status
        // loads nothing here.
        if (trial.getStatus().equals("1")) {
            Glide.with(activity).load(Integer.valueOf(R.mipmap.lable_apply)).into(holder.statusLabel);
        } else if (trial.getStatus().equals("2")) {
            Glide.with(activity).load(Integer.valueOf(R.mipmap.lable_try)).into(holder.statusLabel);
        } else if (trial.getStatus().equals("3")) {
            Glide.with(activity).load(Integer.valueOf(R.mipmap.lable_finish)).into(holder.statusLabel);
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {

                // Opens the detail page first, then reports the click on this view to the Sensors
                // Data SDK.
                JumpUtil.toTrialDetail(activity, trial.getId());
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    @Override
    public int getItemCount() {
        return trials == null ? 0 : trials.size();
    }

    /**
     * 试用ViewHolder
     */
    class TrialViewHolder extends RecyclerView.ViewHolder {
        private ImageView cover;
        private ImageView statusLabel;
        private TextView info;
        private TextView name;

        public TrialViewHolder(View itemView) {
            super(itemView);
            cover = (ImageView) itemView.findViewById(R.id.findfragment_trial_list_item_img);
            statusLabel = (ImageView) itemView.findViewById(R.id.findfragment_trial_list_item_status);
            name = (TextView) itemView.findViewById(R.id.findfragment_trial_list_item_name);
            info = (TextView) itemView.findViewById(R.id.findfragment_trial_list_item_info);
        }
    }
}
