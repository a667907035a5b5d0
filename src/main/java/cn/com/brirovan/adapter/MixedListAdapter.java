/*
 * Drives one RecyclerView whose row kind is fixed by the type string given at construction:
 * "topic" and "news" rows both read the topics list, and "brand" rows read the brands list.
 * Callers fill the lists through addTopics or addBrands, which either append a page or, with
 * isNewData, replace the contents. onCreateViewHolder picks the layout and holder class from type,
 * and onBindViewHolder dispatches on the holder's class to bindTopic, bindBrand or bindNews. News
 * rows also drive paging: binding the last row before the footer rows calls the LoadMoreListener.
 */
package cn.com.brirovan.adapter;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.brirovan.MyApp;
import cn.com.brirovan.R;
import cn.com.brirovan.bean.BrandListsBean;
import cn.com.brirovan.bean.TopicListBean;
import cn.com.brirovan.customview.NoScrollGridView;
import cn.com.brirovan.util.AppNavigator;
import cn.com.brirovan.util.DateUtil;
import cn.com.brirovan.util.FollowHelper;

import com.android.emojetextview.EmojiFormatter;
import com.jakewharton.rxbinding.view.RxView;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import listener.LoadMoreListener;

public class MixedListAdapter extends RecyclerView.Adapter {
    /**
     * Both lists start empty, and the shown methods only clear them or append to them.
     */
    private List<TopicListBean> topics = new ArrayList<>();

    private List<BrandListsBean> brands = new ArrayList<>();
    /**
     * Number of trailing rows left out when checkLoadMore finds the last data row; it stays 0 with
     * the two-argument constructor.
     */
    private int footerCount = 0;
    public Context context;
    public String type;
    /**
     * Holds the last scroll state value passed to onScrollStateChanged, not a pixel offset.
     */
    private int scrollOffset = 0;
    /**
     * Stays null with the two-argument constructor, which makes checkLoadMore return at once.
     */
    private LoadMoreListener loadMoreListener;

    public MixedListAdapter(Context context, String type) {
        this.context = context;
        this.type = type;
    }

    public MixedListAdapter(Context context, String type, LoadMoreListener loadMoreListener, int footerCount) {
        this.context = context;
        this.type = type;
        this.loadMoreListener = loadMoreListener;
        this.footerCount = footerCount;
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                scrollOffset = newState;
                super.onScrollStateChanged(recyclerView, newState);
            }
        });
    }

    /**
     * Holds a topic row's picture, title, label and clickable layout, exposed through the getters
     * that bindTopic uses.
     */
    public static class TopicViewHolder extends RecyclerView.ViewHolder {

        private ImageView image;

        private TextView title;

        private TextView label;

        private RelativeLayout layout;

        public TopicViewHolder(View itemView) {
            super(itemView);
            // 获取必要的view
            image = (ImageView) itemView.findViewById(R.id.topic_item_pic);
            title = (TextView) itemView.findViewById(R.id.topic_item_title);
            label = (TextView) itemView.findViewById(R.id.topic_item_label);
            layout = (RelativeLayout) itemView.findViewById(R.id.topic_layout_id);
        }

        public TextView getTitle() {
            return title;
        }

        public TextView getLabel() {
            return label;
        }

        public ImageView getImage() {
            return image;
        }

        public RelativeLayout getLayout() {
            return layout;
        }
    }

    public static class BrandViewHolder extends RecyclerView.ViewHolder {
        NoScrollGridView attentionGrid;
        ImageView headerImage;
        ImageView headerIcon;
        TextView nameText, infoText;
        Button attentionButton;
        RelativeLayout headerLayout;

        public BrandViewHolder(View itemView) {
            super(itemView);
            attentionGrid = (NoScrollGridView) itemView.findViewById(R.id.grideView_attention);
            headerImage = (ImageView) itemView.findViewById(R.id.cimg_header);
            headerIcon = (ImageView) itemView.findViewById(R.id.cimg_header_icon);
            nameText = (TextView) itemView.findViewById(R.id.tv_header_name);
            infoText = (TextView) itemView.findViewById(R.id.tv_header_info);
            attentionButton = (Button) itemView.findViewById(R.id.bt_attention);
            headerLayout = itemView.findViewById(R.id.include_header_m);
        }
    }

    @Override
    public int getItemCount() {
        // type must be non-null, and any value other than the three handled ones gives zero rows.
        if (type.equals("topic") || type.equals("news")) {
            if (topics != null) {
                return topics.size();
            } else {
                return 0;
            }
        } else if (type.equals("brand")) {
            if (brands != null) {
                return brands.size();
            } else {
                return 0;
            }
        }
        return 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Returns null for an unhandled type, a path not reached while getItemCount reports zero
        // rows for that type.
        if (type.equals("topic")) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_topic_list, parent, false);
            return new TopicViewHolder(view);
        }

        if (type.equals("brand")) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.brand_list_item, parent, false);
            return new BrandViewHolder(view);
        }
        if (type.equals("news")) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_find_news_list, parent, false);
            return new NewsViewHolder(view);
        }
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Dispatch uses the holder's class: with the inherited getItemViewType every row has view
        // type 0, and the class created in onCreateViewHolder already follows type.
        if (holder instanceof TopicViewHolder) {
            bindTopic((TopicViewHolder) holder, position);
            return;
        }
        if (holder instanceof BrandViewHolder) {
            bindBrand((BrandViewHolder) holder, position);
            return;
        }
        if (holder instanceof NewsViewHolder) {
            bindNews((NewsViewHolder) holder, position);
        }
    }

    public void addTopics(List<TopicListBean> list, boolean isNewData) {
        // With isNewData the old rows are dropped and a full refresh is posted before the new page
        // is added.
        if (isNewData) {
            topics.clear();
            notifyDataSetChanged();
        }
        topics.addAll(list);
        // The inserted range starts at the new count minus the page size, so 10 rows plus a page
        // of 5 give a count of 15 and positions 10 to 14 are announced. list must be non-null,
        // since addAll throws on null.
        notifyItemRangeInserted(getItemCount() - list.size(), list.size());
    }

    public void addBrands(List<BrandListsBean> list, boolean isNewData) {
        if (isNewData) {
            brands.clear();
            notifyDataSetChanged();
        }
        brands.addAll(list);
        // Same range arithmetic as addTopics, applied to the brands count.
        notifyItemRangeInserted(getItemCount() - list.size(), list.size());
    }

    public void bindTopic(TopicViewHolder holder, int position) {
        holder.getTitle().setText(topics.get(position).getTitle());
        holder.getLabel().setText(topics.get(position).getStitle());
        MyApp.appHelper.loadUrl(holder.getImage(), topics.get(position).getPicnewurl());
        // The listener keeps the bound position, so the click opens the topic at that index.
        holder.getLayout().setOnClickListener(view -> onTopicItemClick(position, view));
    }

    @SensorsDataInstrumented
    private void onTopicItemClick(int position, View view) {
        AppNavigator.openTopicDetail(context, topics.get(position).getId());
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    public void bindBrand(BrandViewHolder holder, int position) {
        // fs 1 shows the following image, 2 the mutual-follow image, and any other value the
        // add-follow image.
        int fs = brands.get(position).getFs();
        if (fs == 1) {
            holder.attentionButton.setBackgroundResource(R.mipmap.user_following);
        } else if (fs == 2) {
            holder.attentionButton.setBackgroundResource(R.mipmap.user_followed_eachother);
        } else {
            holder.attentionButton.setBackgroundResource(R.mipmap.addfollow);
        }
        holder.nameText.setText(brands.get(position).getNick_name());
        MyApp.appHelper.loadUrlAvatar(holder.headerImage, brands.get(position).getHead_pic());
        // When unit_duty is empty the text is cleared, so a recycled view keeps no other brand's
        // info.
        if (!TextUtils.isEmpty(brands.get(position).getUnit_duty())) {
            holder.infoText.setText(brands.get(position).getUnit_duty());
        } else {
            holder.infoText.setText("");
        }
        // context must be an Activity here, because it is cast for GridProductAdapter, which
        // receives the products, the "brand" string and the brand uid as a string.
        List product = brands.get(position).getProduct();
        if (product != null) {
            holder.attentionGrid.setAdapter(new GridProductAdapter((Activity) context, product, "brand", brands.get(position).getUid() + ""));
        }
        // The auth icon is shown only for a non-empty URL and hidden otherwise, so a recycled row
        // keeps no stale badge.
        if (!TextUtils.isEmpty(brands.get(position).getAuth_icon())) {
            holder.headerIcon.setVisibility(View.VISIBLE);
            MyApp.appHelper.loadUrl(holder.headerIcon, brands.get(position).getAuth_icon());
        } else {
            holder.headerIcon.setVisibility(View.GONE);
        }

        // The avatar and the header layout both open the same user page for this brand.
        holder.headerImage.setOnClickListener(view -> onBrandItemClick(position, view));
        holder.headerLayout.setOnClickListener(view -> onBrandNameClick(position, view));
        holder.attentionButton.setOnClickListener(view -> onFollowClick(position, holder, view));
    }

    @SensorsDataInstrumented
    private void onBrandNameClick(int position, View view) {
        AppNavigator.openUserPage("" + brands.get(position).getUid(), context);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void onFollowClick(int position, BrandViewHolder holder, View view) {
        // An empty uid means no user is logged in, so a toast is shown and the login screen opens
        // instead of a follow request.
        if (TextUtils.isEmpty(MyApp.userInfo.getUid())) {
            Toast.makeText(context, R.string.longin, Toast.LENGTH_SHORT).show();
            AppNavigator.openLoginClearTop(context);
        } else {
            // FollowHelper.toggleFollowButton receives the brand uid, the button and the current
            // fs as strings, and returns a string that becomes the bean's new fs. A non-numeric
            // result makes Integer.parseInt throw.
            String fsUpdate = FollowHelper.toggleFollowButton((Activity) context, brands.get(position).getUid() + "", holder.attentionButton, brands.get(position).getFs() + "");
            brands.get(position).setFs(Integer.parseInt(fsUpdate));
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void onBrandItemClick(int position, View view) {
        AppNavigator.openUserPage("" + brands.get(position).getUid(), context);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    static class NewsViewHolder extends RecyclerView.ViewHolder {
        ImageView image;
        TextView sourceText, titleText;
        TextView timeText;

        public NewsViewHolder(View view) {
            super(view);
            image = (ImageView) view.findViewById(R.id.iv_news);
            sourceText = (TextView) view.findViewById(R.id.tv_news_name);
            titleText = (TextView) view.findViewById(R.id.tv_news_title);
            timeText = (TextView) view.findViewById(R.id.tv_news_time);
        }
    }

    public void bindNews(NewsViewHolder holder, int position) {
        // Load-more is checked before any view work, and only on news binds; topic and brand binds
        // do not trigger it.
        checkLoadMore(position);
        MyApp.appHelper.loadUrl(holder.image, topics.get(position).picnewurl);
        holder.sourceText.setText(topics.get(position).stitle);
        // Rows of type "4" get the new_itme_article string placed before the title through
        // EmojiFormatter.prependLabel, while others show the plain title.
        if (topics.get(position).getType().equals("4")) {
            holder.titleText.setText(EmojiFormatter.prependLabel(context.getString(R.string.new_itme_article), topics.get(position).title, context));
        } else {
            holder.titleText.setText(topics.get(position).title);
        }
        // addtime is seconds as a decimal string, and times 1000 it gives milliseconds, so "60"
        // becomes 60000, which DateUtil.formatDotDateFromString receives again as a string.
        long newsTime = Long.parseLong(topics.get(position).addtime) * 1000;
        String time = DateUtil.formatDotDateFromString("" + newsTime);
        holder.timeText.setText(time);
        // throttleFirst passes the first tap and drops further taps for the next 1000 ms, so a
        // double tap opens the news detail once.
        RxView.clicks(holder.itemView)
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(aVoid -> onNewsClick(position, aVoid));
    }

    /**
     * Fires onLoadMore when the bound position is the last row before the footer rows: with 20
     * rows and footerCount 1 it fires at position 18. Math.max keeps the target at 0 when
     * footerCount reaches or exceeds the row count.
     */
    private void checkLoadMore(int position) {
        if (loadMoreListener == null) {
            return;
        }
        if (position == Math.max(getItemCount() - 1 - footerCount, 0)) {
            loadMoreListener.onLoadMore();
        }
    }

    private void onNewsClick(int position, Void aVoid) {
        // Opens the news detail for this row's id, passing the string "List".
        AppNavigator.openNewsDetail(topics.get(position).id, context, "List");
    }


}
