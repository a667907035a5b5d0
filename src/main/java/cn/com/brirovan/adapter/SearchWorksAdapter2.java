/*
 * Shows search results in a RecyclerView. Each item carries a food name, material text, cuisine
 * tags, a like count, a nickname and an optional foodlive value. Items arrive through setWorks,
 * which replaces the list, or appendWorks, which adds more. The keyword comes from the constructor
 * or setKeyword and is attached to click tracking. Bind renders the HTML markup in the item text,
 * shows up to three cuisine tags colored by whether their text starts with a font-color tag, and
 * shows a play icon when foodlive is non-empty. A row tap records a searchClickPosition event and
 * then opens the food detail.
 */
package cn.com.brirovan.adapter;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.brirovan.MyApp;
import cn.com.brirovan.R;
import cn.com.brirovan.bean.search.SearchWorksBean;
import cn.com.brirovan.util.AppNavigator;
import cn.com.brirovan.util.ModuleNameMapper;
import cn.com.brirovan.util.ShareApi;
import cn.com.brirovan.util.TextSpanUtils;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 搜索结果adapter
 */
public class SearchWorksAdapter2 extends RecyclerView.Adapter<SearchWorksAdapter2.WorksViewHolder> {
    private Context context;
    /**
     * Starts as an empty list, so appendWorks works before any setWorks call. After setWorks,
     * appends go into the list the caller passed in.
     */
    private List<SearchWorksBean> works = new ArrayList<>();
    /**
     * Read only when a row is tapped, so setKeyword affects later taps without any rebind.
     */
    private String keyword;

    public SearchWorksAdapter2(Context context, String keyword) {
        this.context = context;
        this.keyword = keyword;
    }

    static class WorksViewHolder extends RecyclerView.ViewHolder {
        private ImageView playIcon; // 是否是视频
        private ImageView cover;
        private TextView titleView;
        private TextView contentView;
        private TextView collectView;
        private TextView nameView;
        private TextView cuisine1View;
        private TextView cuisine2View;
        private TextView cuisine3View;
        private LinearLayout cuisineLayout;

        public WorksViewHolder(View itemView) {
            super(itemView);
            playIcon = itemView.findViewById(R.id.iv_video_go);
            cover = itemView.findViewById(R.id.iv_works);
            titleView = itemView.findViewById(R.id.tv_works_title);
            contentView = itemView.findViewById(R.id.tv_works_content);
            collectView = itemView.findViewById(R.id.tv_works_collect);
            nameView = itemView.findViewById(R.id.tv_works_name);
            cuisine1View = itemView.findViewById(R.id.tv_cuisine1);
            cuisine2View = itemView.findViewById(R.id.tv_cuisine2);
            cuisine3View = itemView.findViewById(R.id.tv_cuisine3);
            cuisineLayout = itemView.findViewById(R.id.ll_cuisine);
        }
    }

    @NonNull
    @Override
    public WorksViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with attachToRoot false so the row takes the RecyclerView's layout params.
        View view = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.search_works_adapter_item_layout,
                parent,
                false);
        return new WorksViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull WorksViewHolder holder, int position) {
        final SearchWorksBean work = works.get(position);
        MyApp.appHelper.loadUrl(holder.cover, work.getFirstpic());
        // Html.fromHtml renders markup such as the font-color tags the bean text may carry,
        // instead of showing them as raw text.
        holder.titleView.setText(Html.fromHtml(work.getFood_name()));
        // Missing or empty material hides the content line. A recycled row shows it again when the
        // new item has material.
        if (work.getMaterial() == null || TextUtils.isEmpty(work.getMaterial())) {
            holder.contentView.setVisibility(View.GONE);
        } else {
            holder.contentView.setVisibility(View.VISIBLE);
            holder.contentView.setText(Html.fromHtml(work.getMaterial()));
        }
        if (work.getCuisines() != null && work.getCuisines().size() > 0) {
            holder.cuisineLayout.setVisibility(View.VISIBLE);
            // Only the first three cuisines are shown; later ones fall into the default case.
            // The slots are hidden first, so a recycled row with fewer cuisines shows none of the
            // old ones in its unused slots.
            holder.cuisine1View.setVisibility(View.GONE);
            holder.cuisine2View.setVisibility(View.GONE);
            holder.cuisine3View.setVisibility(View.GONE);
            for (int i = 0; i < work.getCuisines().size(); i++) {
                switch (i) {
                    case 0:
                        holder.cuisine1View.setVisibility(View.VISIBLE);
                        // Joining "#" with the Spanned result gives a plain String, so any markup
                        // styling is dropped and the tag's color comes from setTextColor below.
                        holder.cuisine1View.setText("#" + Html.fromHtml(work.getCuisines().get(i)));
                        // A cuisine starting with the font-color tag gets the main color and the
                        // tinted background, and any other cuisine gets gray text on a light
                        // background. Both are set every time, so a recycled slot never keeps the
                        // old style.
                        if (isColorFont(work.getCuisines().get(i))) {
                            holder.cuisine1View.setTextColor(context.getResources().getColor(R.color.color_main));
                            holder.cuisine1View.setBackgroundResource(R.drawable.circle_2_1ac99700);
                        } else {
                            holder.cuisine1View.setTextColor(context.getResources().getColor(R.color.color_999999));
                            holder.cuisine1View.setBackgroundResource(R.drawable.circle_2_f9f8f8);
                        }
                        break;
                    case 1:
                        holder.cuisine2View.setVisibility(View.VISIBLE);
                        holder.cuisine2View.setText("#" + Html.fromHtml(work.getCuisines().get(i)));
                        if (isColorFont(work.getCuisines().get(i))) {
                            holder.cuisine2View.setTextColor(context.getResources().getColor(R.color.color_main));
                            holder.cuisine2View.setBackgroundResource(R.drawable.circle_2_1ac99700);
                        } else {
                            holder.cuisine2View.setTextColor(context.getResources().getColor(R.color.color_999999));
                            holder.cuisine2View.setBackgroundResource(R.drawable.circle_2_f9f8f8);
                        }
                        break;
                    case 2:
                        holder.cuisine3View.setVisibility(View.VISIBLE);
                        holder.cuisine3View.setText("#" + Html.fromHtml(work.getCuisines().get(i)));
                        if (isColorFont(work.getCuisines().get(i))) {
                            holder.cuisine3View.setTextColor(context.getResources().getColor(R.color.color_main));
                            holder.cuisine3View.setBackgroundResource(R.drawable.circle_2_1ac99700);
                        } else {
                            holder.cuisine3View.setTextColor(context.getResources().getColor(R.color.color_999999));
                            holder.cuisine3View.setBackgroundResource(R.drawable.circle_2_f9f8f8);
                        }
                        break;
                    default:
                        break;
                }
            }
        } else {
            // With no cuisines the whole tag row is hidden, and the three slots keep whatever
            // state they had.
            holder.cuisineLayout.setVisibility(View.GONE);
        }

        // The like count is formatted with its unit by TextSpanUtils and followed by the
        // collected-people label.
        holder.collectView.setText(TextSpanUtils.formatCountWithUnit(work.getLikenum(),
                context.getString(R.string.collected_people_count)));
        holder.nameView.setText(Html.fromHtml(work.getNick_name()));
        // The play icon appears only when foodlive is non-empty, and a recycled row is reset
        // either way.
        holder.playIcon.setVisibility(work.getFoodlive() == null || TextUtils.isEmpty(work.getFoodlive()) ?
                View.GONE : View.VISIBLE);

        // 添加item点击事件
        holder.itemView.setOnClickListener(v -> trackSearchClick(position, work, v));
    }

    @SensorsDataInstrumented
    private void trackSearchClick(int position, SearchWorksBean work, View v) {
        // Event properties: the current keyword, the 1-based position (index 0 is sent as 1), the
        // module name mapped from "foodview", and the item's id and raw food name. The type is
        // always "food".
        HashMap<String, Object> search = new HashMap<>();
        search.put("keyword", this.keyword);
        search.put("position", position + 1);
        search.put("position_type", ModuleNameMapper.Companion.toModuleName("foodview"));
        search.put("position_id", work.getId());
        search.put("position_name", work.getFood_name());
        search.put("type", "food");
        ShareApi.getInstance().trackEvent(search,"searchClickPosition");
        // Navigation follows the tracking call, and the food detail opens with "search" as the
        // referrer.
        AppNavigator.openFoodDetailWithReferrer(work.getId(), context, "search");
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * 是否为彩色字体
     */
    private boolean isColorFont(String texStr) {
        // <font color="#ff9700">高考</font>
        return texStr.startsWith("<font color");
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return works == null ? 0 : works.size();
    }

    public void appendWorks(List<SearchWorksBean> workList) {
        // A null or empty page is ignored without any notification. The inserted range starts at
        // the old size; for example, 20 items plus 10 new ones notifies 10 insertions starting at
        // 20.
        if (workList != null && workList.size() > 0) {
            works.addAll(workList);
            notifyItemRangeInserted(works.size() - workList.size(), workList.size());
        }
    }

    public void setWorks(List<SearchWorksBean> workList) {
        // Replaces the list reference and redraws every row, and a null list shows zero rows.
        this.works = workList;
        notifyDataSetChanged();
    }

    public void setKeyword(String keyword) {
        // Bound rows are not redrawn, and only later taps record the new keyword.
        this.keyword = keyword;
    }
}
