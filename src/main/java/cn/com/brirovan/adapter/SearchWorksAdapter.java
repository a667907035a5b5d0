/*
 * Shows food-work search results as rows with an image, an HTML-rendered name and material text, a
 * like-count label and, unless hidden, the author's nick name. Tapping a row opens the food detail
 * screen with the referrer "search" and reports the click to analytics. Data comes in three ways:
 * refreshItems replaces the contents, appendItems adds to the end with a ranged insert
 * notification, and setItems swaps in the caller's list itself. The hideAuthor flag is fixed at
 * construction and controls the author text and divider for every row.
 */
package cn.com.brirovan.adapter;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.com.brirovan.MyApp;
import cn.com.brirovan.R;
import cn.com.brirovan.bean.MyCollectionFoodSearch;
import cn.com.brirovan.util.AppNavigator;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索作品列表允许对应的adapter
 **/

public class SearchWorksAdapter extends RecyclerView.Adapter<SearchWorksAdapter.SearchWorksViewHolder> {
    /**
     * Starts as an empty ArrayList so refreshItems and appendItems can mutate it at once. After
     * setItems, this holds the caller's list, and later refresh or append calls modify that same
     * list.
     */
    private List<MyCollectionFoodSearch> items = new ArrayList<>();

    private Context context;
    private boolean compact = false;
    private boolean hideAuthor = false;

    public SearchWorksAdapter(Context context) {
        this.context = context;
    }

    public SearchWorksAdapter(Context context, boolean compact) {
        this.context = context;
        this.compact = compact;
    }

     /**
      * The argument order (boolean first) is what tells this constructor apart from the (Context,
      * boolean) one.
      */
     public SearchWorksAdapter(boolean hideAuthor,Context context) {
        this.context = context;
        this.hideAuthor = hideAuthor;
    }

    @Override
    public void onBindViewHolder(SearchWorksViewHolder holder, int position) {
        MyCollectionFoodSearch itemData = this.items.get(position);

        MyApp.appHelper.loadUrl(holder.getWorkImage(), itemData.getFood_pic_url());
        // Html.fromHtml renders markup in the name and material, so tags in the returned text
        // display as formatting rather than literally.
        holder.getTitleView().setText(Html.fromHtml(itemData.getFood_name()));
        holder.getCollectView().setText(itemData.getFood_like() + this.context.getString(R.string.collected_people_count));
        holder.getContentView().setText(Html.fromHtml(itemData.getMaterial()));
        // When hideAuthor is true, the author text is never set and the divider is hidden. When it
        // is false, getAuthor() must be non-null.
        if(!hideAuthor){
            holder.getAuthorView().setText(itemData.getAuthor().getNick_name());
            holder.getDivider().setVisibility(View.VISIBLE);
        }else{
            holder.getDivider().setVisibility(View.GONE);
        }

        // TextUtils.isEmpty treats both null and "" as empty, so the video icon shows only when
        // food_live_pic has text.
        holder.getVideoGoIcon().setVisibility(TextUtils.isEmpty(itemData.getFood_live_pic()) ? View.GONE : View.VISIBLE);

        holder.itemView.setOnClickListener(view-> onSearchItemClick(itemData, view));

    }


    @SensorsDataInstrumented
    private void onSearchItemClick(MyCollectionFoodSearch itemData, View view) {
        // The numeric id becomes a String by concatenation because the navigator takes a string
        // id.
        AppNavigator.openFoodDetailWithReferrer(itemData.getId()+"", this.context, "search");
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    public SearchWorksViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View item = LayoutInflater.from(parent.getContext()).inflate(R.layout.search_works_adapter_item_layout, parent, false);
        return new SearchWorksViewHolder(item);
    }

    @Override
    public int getItemCount() {
        return this.items == null ? 0 : this.items.size();
    }

    /**
     * Clears and refills the existing list rather than replacing it, so datas must be non-null; a
     * full data-set notification follows.
     */
    public void refreshItems(List<MyCollectionFoodSearch> datas) {
        this.items.clear();
        this.items.addAll(datas);

        this.notifyDataSetChanged();
    }

    public void appendItems(List<MyCollectionFoodSearch> moreDatas) {
        // Null or empty input is ignored and triggers no notification.
        if (moreDatas != null && moreDatas.size() > 0) {
            this.items.addAll(moreDatas);
            // The start index is the new size minus the added count. For example, 10 existing
            // items plus 5 new ones gives size 15, so the insert is reported at index 10 with a
            // count of 5.
            this.notifyItemRangeInserted(this.items.size() - moreDatas.size(), moreDatas.size());
        }
    }

    /**
     * Replaces the reference with the caller's list, so later changes the caller makes to it
     * become visible after the next notification.
     */
    public void setItems(List<MyCollectionFoodSearch> datas){
        this.items=datas;
        notifyDataSetChanged();
    }

    static class SearchWorksViewHolder extends RecyclerView.ViewHolder {
        private ImageView workImage;
        private ImageView videoGoIcon;
        private TextView titleView;
        private TextView collectView;
        private TextView contentView;
        private TextView authorView;
        private View divider;

        public SearchWorksViewHolder(View itemView) {
            super(itemView);

            this.videoGoIcon = (ImageView) itemView.findViewById(R.id.iv_video_go);
            this.workImage = (ImageView) itemView.findViewById(R.id.iv_works);
            this.titleView = (TextView) itemView.findViewById(R.id.tv_works_title);
            this.contentView = (TextView) itemView.findViewById(R.id.tv_works_content);
            this.collectView = (TextView) itemView.findViewById(R.id.tv_works_collect);
            this.divider = itemView.findViewById(R.id.view_line);

            this.authorView = (TextView) itemView.findViewById(R.id.tv_works_name);
        }

        public ImageView getVideoGoIcon() {
            return videoGoIcon;
        }

        public ImageView getWorkImage() {
            return workImage;
        }

        public TextView getCollectView() {
            return collectView;
        }

        public TextView getContentView() {
            return contentView;
        }

        public TextView getAuthorView() {
            return authorView;
        }

        public TextView getTitleView() {
            return titleView;
        }

        public View getDivider() {
            return divider;
        }
    }
}
