/*
 * Shows a horizontal strip of 精选 items, each an image with an optional caption, and opens the
 * item's target when it is clicked, with clicks throttled. The four-argument constructor prepares
 * analytics properties for the module, and onBindViewHolder adds each item's id to them before
 * attaching them to the bound view. The two-argument constructor leaves them unset, so no
 * properties are attached.
 */
package cn.com.brirovan.adapter;

import android.app.Activity;
import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.brirovan.MyApp;
import cn.com.brirovan.R;
import cn.com.brirovan.bean.FindDataBase;
import cn.com.brirovan.util.AnalyticsTracker;
import cn.com.brirovan.util.JumpUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;

/**
 * @描述 精选 横着的view
 */
public class FindChangeSelectAdapter extends
        RecyclerView.Adapter<FindChangeSelectAdapter.SelectViewHolder> {
    private ArrayList<FindDataBase> items;
    private Context context;
    private String moduleTitle;
    private int modulePos;
    /**
     * One map shared by every item in the module; module_item_id is overwritten on each bind
     * before the map is passed to the tracker.
     */
    private HashMap trackParams;

    public FindChangeSelectAdapter(ArrayList<FindDataBase> items, Context context) {
        this.items = items;
        this.context = context;
    }

    public FindChangeSelectAdapter(ArrayList<FindDataBase> items, Activity activity, String
            moduleTitle, int modulePos) {
        this.items = items;
        this.context = activity;
        this.modulePos = modulePos;
        this.moduleTitle = moduleTitle;
        trackParams = new HashMap<>();
        trackParams.put("element_title", "发现页:精选:");
        trackParams.put("module_pos", this.modulePos);
        trackParams.put("module_title", this.moduleTitle);
    }

    @Override
    public SelectViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated against parent without attaching, so the item's layout params come from the
        // parent RecyclerView; the click is wired once per holder with the same 1000 ms throttle
        // as the other find-page lists.
        final SelectViewHolder holder = new SelectViewHolder(LayoutInflater.from(parent
                .getContext()).inflate(R.layout.fragment_find_select_view_item, parent, false));
        com.jakewharton.rxbinding.view.RxView.clicks(holder.itemView)
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(new rx.functions.Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        onItemClick(aVoid);
                    }

                    public void onItemClick(Void aVoid) {
                        // Clicks on a holder that no longer has a position, such as one just
                        // removed, are ignored; otherwise the jump uses the item's des, skuid and
                        // link.
                        if (holder.getAdapterPosition() == RecyclerView.NO_POSITION) return;
                        JumpUtil.jump(items.get(holder.getAdapterPosition()).getDes(), "" + items.get
                                (holder.getAdapterPosition()).getSkuid(), items.get(holder
                                .getAdapterPosition()).getLink(), context);
                    }
                });
        return holder;
    }

    @Override
    public void onBindViewHolder(final SelectViewHolder holder, int position) {
        MyApp.appHelper.loadUrl(holder.image, items.get(position).getAd_pic());
        // The caption is hidden when the name is null or empty, so a recycled holder does not show
        // an earlier item's name.
        if (!TextUtils.isEmpty(items.get(position).getAd_name())) {
            holder.text.setVisibility(View.VISIBLE);
            holder.text.setText(items.get(position).getAd_name());
        } else {
            holder.text.setVisibility(View.GONE);
        }
        // 只有带模块信息创建时才有埋点参数
        if (trackParams != null) {
            trackParams.put("module_item_id", items.get(position).getId());
            AnalyticsTracker.getInstance().setViewProperties(holder.itemView, trackParams);
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return items == null ? 0 : items.size();
    }

    /**
     * 精选条目ViewHolder
     */
    class SelectViewHolder extends RecyclerView.ViewHolder {
        private ImageView image;
        private TextView text;

        public SelectViewHolder(View itemView) {
            super(itemView);
            image = (ImageView) itemView.findViewById(R.id.findfragment_select_img);
            text = (TextView) itemView.findViewById(R.id.findfragment_select_text);
        }
    }
}
