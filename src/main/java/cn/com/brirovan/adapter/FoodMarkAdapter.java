/*
 * Lists food entries as a grid of covers split by date header rows, with an optional footer view
 * after the last entry. An entry with an empty id becomes a date header. Any other entry becomes a
 * food cover. The footer is counted as one extra final position once addFooter is called. With a
 * GridLayoutManager, covers take 2 spans while headers and the footer take 6. Tapping a cover
 * opens FoodDetailActivity for a result.
 */
package cn.com.brirovan.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.brirovan.MyApp;
import cn.com.brirovan.R;
import cn.com.brirovan.activity.FoodDetailActivity;
import cn.com.brirovan.bean.MarkVIew;
import cn.com.brirovan.util.DateTextUtil;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;

public class FoodMarkAdapter extends RecyclerView.Adapter {

    /**
     * The three values returned by getItemViewType, which choose both the holder class and the
     * grid span.
     */
    public static final int TYPE_TEXT = 0;
    public static final int TYPE_FOOD = 1;
    public static final int TYPE_FOOTER = 2;


    ArrayList<MarkVIew> data;
    /*页脚视图*/
    private View footerView;
    /**
     * Must be an Activity rather than any Context, because cover clicks call
     * startActivityForResult on it.
     */
    Activity activity;

    public FoodMarkAdapter(Activity activity, ArrayList<MarkVIew> data) {
        this.activity = activity;
        this.data = data;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        LayoutInflater from = LayoutInflater.from(activity);
        if (viewType == TYPE_FOOTER) {
            // The footer reuses TextViewHolder only as a wrapper. Its footer position is never
            // bound, so the holder's textView lookup result is never used.
            holder = new TextViewHolder(footerView);
        } else if (viewType == TYPE_TEXT) {
            View inflate = from.inflate(R.layout.inflate_lates_item1, parent, false);
            holder = new TextViewHolder(inflate);
        } else {
            View inflate = from.inflate(R.layout.inflate_lates_item2, parent, false);
            holder = new FoodViewHolder(inflate);
        }

        return holder;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        //recyclerview拿到布局管理器,如果是grild布局，需要特殊处理
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        // Other layout managers get no span lookup. The lookup replaces any one already set on the
        // grid.
        if (manager instanceof GridLayoutManager) {
            GridLayoutManager layoutManager = (GridLayoutManager) manager;
            layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // 根据条目的不同,指定每个占据的格子数
                    int viewType = getItemViewType(position);
                    // In a 6-span grid, three covers share a row, while each date header and the
                    // footer take a full row.
                    return viewType != TYPE_TEXT && viewType != TYPE_FOOTER ?
                            //美食条目占2份空间，日期和页脚占6份
                            2 : 6;
                }
            });
        }
    }

    @SensorsDataInstrumented
    private void onFoodClick(int position, View view) {
        Intent intent = new Intent(activity, FoodDetailActivity.class);
        // The extra is the id of the entry at the position captured at bind time.
        intent.putExtra("foodId", data.get(position).id);
        activity.startActivityForResult(intent, 100);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") int position) {
        // The footer position is skipped because it has no entry in data. Reading data at that
        // index would go out of range.
        if (!isFooter(position)) {
            if (holder instanceof FoodViewHolder) {
                // An is_show_icon of 0 hides the badge. Any other value shows it, and both
                // branches are set because rows are recycled.
                if (data.get(position).getIs_show_icon() == 0) {
                    ((FoodViewHolder) holder).completeView.setVisibility(View.GONE);

                } else {
                    ((FoodViewHolder) holder).completeView.setVisibility(View.VISIBLE);
                    ((FoodViewHolder) holder).completeView.setImageResource(R.mipmap.newest_complete_information);
                }
                // 判断foodlive有没数据有就显示直播图标,没有就不显示
                ((FoodViewHolder) holder).liveGoView.setVisibility(data.get(position).foodlive == null || TextUtils.isEmpty(data.get(position).foodlive) ? View.GONE : View.VISIBLE);
                MyApp.appHelper.loadUrl(((FoodViewHolder) holder).tagView, data.get(position).foodpicurl);
                ((FoodViewHolder) holder).tagView.setOnClickListener(v -> onFoodClick(position, v));

            } else if (holder instanceof TextViewHolder) {
                // Appending "000" turns the seconds value into milliseconds, so an addtime of 12
                // becomes 12000. A non-numeric addtime makes parseLong throw
                // NumberFormatException.
                DateTextUtil.showDateImages(Long.parseLong(data.get(position).addtime + "000"), ((TextViewHolder) holder).textView, activity);
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Checked before reading data, since the footer index equals data.size(). With 4 entries
        // and a footer the count is 5, and position 4 is the footer.
        if (isFooter(position)) {
            return TYPE_FOOTER;
        }


        // Uses getId(), which onFoodClick's id field feeds. An empty or null id marks a date
        // header row.
        return TextUtils.isEmpty(data.get(position).getId()) ? TYPE_TEXT : TYPE_FOOD;
    }

    /*是否是FooterView*/
    private boolean isFooter(int position) {
        return hasFooter()
                && position == getItemCount() - 1;
    }

    @Override
    public int getItemCount() {
        // The footer, if any, adds one position after the last data entry.
        int size = data.size();
        if (footerView != null) {
            ++size;
        }
        return size;
    }


    /**
     * 添加FooterView
     */

    public void addFooter(View view) {
        if (hasFooter()) {
            // Only one footer is allowed. A second call fails before touching the view.
            throw new IllegalStateException("footerView has already exists!");
        }

        //设置默认的layoutparams
        view.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        // The footer is assigned before notifying so getItemCount already includes it. The
        // inserted index is therefore data.size().
        this.footerView = view;
        // 添加数据
        notifyItemInserted(getItemCount() - 1);
    }

    /**
     * 是否存在FooterView
     */
    public boolean hasFooter() {
        return footerView != null;
    }


    /**
     * Holds a cover row's image, live badge and completion badge.
     */
    static class FoodViewHolder extends RecyclerView.ViewHolder {
        /*封面*/
        ImageView tagView;
        /*直播*/
        ImageView liveGoView;
        /*完善资料icon*/
        ImageView completeView;

        public FoodViewHolder(View view) {
            super(view);
            tagView = view.findViewById(R.id.iv_gride_lable);
            liveGoView = view.findViewById(R.id.iv_live_go);
            completeView = view.findViewById(R.id.food_img_complete);
        }
    }

    /**
     * Holds a date header's text view. It is also the wrapper for the footer view.
     */
    static class TextViewHolder extends RecyclerView.ViewHolder {
        /*日期*/
        TextView textView;

        public TextViewHolder(View view) {
            super(view);
            textView = view.findViewById(R.id.recycler_tv);
        }
    }


}
