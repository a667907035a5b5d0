/*
 * Lists trial-product feedback entries in two row layouts chosen from each entry's des field.
 * Recommend rows show the product image, name, summary, nickname and collect count, and open a
 * food detail page when tapped. All other rows use a news layout with cover, title, time and
 * subtitle, and openDetail chooses their target from des. getItemViewType picks the type,
 * onCreateViewHolder inflates the matching layout, and onBindViewHolder dispatches on the holder
 * class.
 */
package cn.com.brirovan.adapter;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.brirovan.MyApp;
import cn.com.brirovan.R;
import cn.com.brirovan.bean.trial.ProductTrialBean;
import cn.com.brirovan.util.DateUtil;
import cn.com.brirovan.util.JumpUtil;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

public class ProductTrialFeedbackAdapter extends RecyclerView.Adapter {

    //布局类型
    public static final int TYPE_NEWS = 100;
    public static final int TYPE_FEEDBACK = 101;
    public static final int TYPE_RECOMMEND = 102;  //推荐

    private List<ProductTrialBean.BackFoodBeanX.BackFoodBean> feedbackList = new ArrayList<>(); //信息
    private Context context;

    public ProductTrialFeedbackAdapter(List<ProductTrialBean.BackFoodBeanX.BackFoodBean> feedbackList, Context context) {
        // The caller's list is kept by reference and replaces the initializer; it must be non-null
        // because getItemCount reads its size directly.
        this.feedbackList = feedbackList;
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        // Every view type except TYPE_RECOMMEND inflates the news layout.
        if (viewType != TYPE_RECOMMEND) {
            View view = inflater.inflate(R.layout.newscoll_type1, parent, false);
            holder = new NewsViewHolder(view);
        } else {
            View view = inflater.inflate(R.layout.product_trial_recommend_item_layout, parent, false);
            holder = new RecommendViewHolder(view);
        }

        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Dispatching on the holder class matches the choice made in onCreateViewHolder, so each
        // bind method receives its own holder type.
        if (holder instanceof RecommendViewHolder) {
            bindRecommendItem((RecommendViewHolder) holder, position);
        } else {
            bindNewsItem((ProductTrialFeedbackAdapter.NewsViewHolder) holder, position);
        }
    }

    //绑定推荐控件
    public void bindRecommendItem(final RecommendViewHolder holder, int position) {
        // The spacer is shown only above the first row.
        if (position == 0) {
            holder.blankView.setVisibility(View.VISIBLE);
        } else {
            holder.blankView.setVisibility(View.GONE);
        }

        final ProductTrialBean.BackFoodBeanX.BackFoodBean item = feedbackList.get(position);

        MyApp.appHelper
                .loadUrl(holder.productImage, item.getFirstpic());
        holder.productName.setText(item.getFood_name());

        holder.contentText.setText(item.getJianjie1());
        // food_like is joined as text with a localized suffix and is not formatted as a number.
        holder.collectCount.setText(item.getFood_like() + holder.itemView.getContext().getResources().getString(R.string.collected_people_count));
        holder.productTitle.setText(item.getNick_name());

        //跳转至详情页
        holder.productLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                //跳转至食谱页
                JumpUtil.openFoodDetail(item.getId(), holder.itemView.getContext());
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });


        // The video icon is shown only when foodlive has text.
        if (item.getFoodlive() != null && !TextUtils.isEmpty(item.getFoodlive())) {
            holder.videoIcon.setVisibility(View.VISIBLE);
        } else {
            holder.videoIcon.setVisibility(View.GONE);
        }

    }

    //绑定信息控件
    public void bindNewsItem(ProductTrialFeedbackAdapter.NewsViewHolder holder, final int position) {
        // The live icon is always hidden in this list.
        holder.liveIcon.setVisibility(View.GONE);
        holder.newsLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // des and id are read from the list at tap time, using the position captured at
                // bind time.
                openDetail(feedbackList.get(position).getDes(), feedbackList.get(position).getId());
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        //加载封面
        MyApp.appHelper
                .loadUrl(holder.coverImage, feedbackList.get(position).getPicnewurl());

        holder.titleText.setText(feedbackList.get(position).getTitle());
        // addtime is in seconds; multiplying by 1000L keeps the product in long arithmetic, e.g.
        // 12 becomes 12000. The result is passed to formatIsoDate as a string.
        holder.timeText.setText(DateUtil.formatIsoDate("" + feedbackList.get(position).getAddtime() * 1000L));
        holder.nameText.setText(feedbackList.get(position).getStitle());
    }

    @Override
    public int getItemViewType(int position) {
        // Entries whose des equals the literal get TYPE_RECOMMEND, and the rest fall through to
        // TYPE_FEEDBACK, which still uses the news layout; des must be non-null.
        if (feedbackList.get(position).getDes().equals("")) {
            return TYPE_RECOMMEND;
        } else if (feedbackList.get(position).getDes().equals("")) {
            return TYPE_NEWS;
        } else {
            return TYPE_FEEDBACK;
        }
    }


    @Override
    public int getItemCount() {
        return feedbackList.size();
    }


    /**
     * 打开详情
     *
     * @param feedback des字段
     * @param id       条目id
     */
    public void openDetail(String feedback, String id) {
        // A des equal to the literal opens the feedback detail, and any other des opens the news
        // detail; feedback must be non-null.
        if (feedback.equals("")) {
            JumpUtil.openFeedbackDetail(id, context, "");
        } else {
            JumpUtil.openNewsDetail(context, id, "");
        }
    }


    class RecommendViewHolder extends RecyclerView.ViewHolder {
        View blankView;
        RelativeLayout productLayout;
        ImageView productImage; //产品图片
        ImageView videoIcon; //视频图标
        TextView productName; //产品名称
        TextView contentText; //产品详情
        TextView productTitle; //昵称
        TextView collectCount; //收藏次数


        public RecommendViewHolder(View itemView) {
            super(itemView);
            blankView = itemView.findViewById(R.id.view_blank);
            productLayout = itemView.findViewById(R.id.re_product_trial);
            productImage = itemView.findViewById(R.id.iv_product_trail_item);
            productName = itemView.findViewById(R.id.tv_product_trail_name);
            contentText = itemView.findViewById(R.id.tv_product_trial_item_content);
            productTitle = itemView.findViewById(R.id.tv_product_trial_item_name);
            collectCount = itemView.findViewById(R.id.tv_product_trial_item_collect_count);
            videoIcon = itemView.findViewById(R.id.iv_video_item);

        }
    }

    class NewsViewHolder extends RecyclerView.ViewHolder {
        ImageView coverImage;
        TextView timeText;
        TextView titleText;
        TextView nameText;
        ImageView liveIcon;
        RelativeLayout newsLayout;

        public NewsViewHolder(View itemView) {
            super(itemView);
            coverImage = itemView.findViewById(R.id.iv_news);
            timeText = itemView.findViewById(R.id.tv_news_time);
            titleText = itemView.findViewById(R.id.tv_news_title);
            nameText = itemView.findViewById(R.id.tv_news_name);
            liveIcon = itemView.findViewById(R.id.iv_live_go);
            newsLayout = itemView.findViewById(R.id.news_rl);
        }
    }
}
