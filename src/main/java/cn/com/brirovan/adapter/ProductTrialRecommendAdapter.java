/*
 * Renders a mixed RecyclerView list of BackFoodBean items with two layouts, chosen by each item's
 * des field. Items whose des is "foodview" use the product layout (picture, name, summary, like
 * count, author, video marker) and open food detail on click. All other items use the news layout
 * and open news detail when des is "newsview", or topic detail otherwise. getItemViewType yields
 * three codes, but onCreateViewHolder only tells TYPE_FOOD apart from the rest, and
 * onBindViewHolder picks the binder by holder class.
 */
package cn.com.brirovan.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.com.brirovan.MyApp;
import cn.com.brirovan.R;
import cn.com.brirovan.bean.trial.ProductTrialBean;
import cn.com.brirovan.util.AppNavigator;
import cn.com.brirovan.util.DateUtil;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

public class ProductTrialRecommendAdapter extends RecyclerView.Adapter{

    /**
     * TYPE_NEWS and TYPE_NORMAL both get the news layout. Only TYPE_FOOD gets the product layout.
     */
    public static final int TYPE_NEWS = 100;
    public static final int TYPE_NORMAL = 101;
    public static final int TYPE_FOOD = 102;
    /**
     * Caches the product layout's views. videoIcon is looked up without a cast because
     * findViewById is generic.
     */
    static class ProductViewHolder extends RecyclerView.ViewHolder{
        RelativeLayout container;
        ImageView image;
        TextView name;
        TextView content;
        TextView collectCount;
        TextView author;
        ImageView videoIcon;

        public ProductViewHolder(View itemView){
            super(itemView);
            container = (RelativeLayout)itemView.findViewById(R.id.re_product_trial);
            image = (ImageView)itemView.findViewById(R.id.iv_product_trail_item);
            name = (TextView)itemView.findViewById(R.id.tv_product_trail_name);
            content = (TextView)itemView.findViewById(R.id.tv_product_trial_item_content);
            author = (TextView)itemView.findViewById(R.id.tv_product_trial_item_name);
            collectCount = (TextView)itemView.findViewById(R.id.tv_product_trial_item_collect_count);
            videoIcon = itemView.findViewById(R.id.iv_video_item);

        }
    }

    /**
     * Caches the news layout's views, used for every item whose type is not TYPE_FOOD.
     */
    static class NewsViewHolder extends RecyclerView.ViewHolder{
        ImageView image;
        TextView time;
        TextView title;
        TextView source;
        ImageView liveIcon;
        RelativeLayout container;

        public NewsViewHolder(View itemView){
            super(itemView);
            image = (ImageView)itemView.findViewById(R.id.iv_news);
            time = (TextView)itemView.findViewById(R.id.tv_news_time);
            title = (TextView)itemView.findViewById(R.id.tv_news_title);
            source = (TextView)itemView.findViewById(R.id.tv_news_name);
            liveIcon = (ImageView)itemView.findViewById(R.id.iv_live_go);
            container = (RelativeLayout)itemView.findViewById(R.id.news_rl);
        }
    }



    /**
     * The constructor replaces this empty list with its argument, which may be null because
     * getItemCount handles that.
     */
    private List<ProductTrialBean.BackFoodBeanX.BackFoodBean> items = new ArrayList<>();
    private Context context;
    public ProductTrialRecommendAdapter(List<ProductTrialBean.BackFoodBeanX.BackFoodBean> items,Context context){
        this.items = items;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        // A null list gives zero items, so the other methods never index into it.
        return items == null? 0 : items.size();
    }

    @Override
    public int getItemViewType(int position){
        // Calls equals on des, so des must be non-null. "foodview" gives TYPE_FOOD, "newsview"
        // gives TYPE_NEWS, and any other value such as "topic" gives TYPE_NORMAL.
        if(items.get(position).getDes().equals("foodview"))
            return TYPE_FOOD;
        return items.get(position).getDes().equals("newsview")? TYPE_NEWS : TYPE_NORMAL;
    }

    public void bindProductViewHolder(ProductViewHolder holder, final int position){
        final ProductTrialBean.BackFoodBeanX.BackFoodBean item = items.get(position);
        MyApp.appHelper.loadUrl(holder.image, item.getFirstpic());
        holder.name.setText(item.getFood_name());
        holder.content.setText(item.getJianjie1());
        // The like count is printed directly followed by the localized suffix text.
        holder.collectCount.setText(item.getFood_like()+holder.itemView.getContext().getResources().getString(R.string.collected_people_count));
        holder.author.setText(item.getNick_name());
        // The listener captures this bind's item, so a recycled holder always opens the item it
        // now shows.
        holder.container.setOnClickListener(view -> onProductClick(item, holder, view));

        // The video marker appears only when foodlive is non-empty.
        holder.videoIcon.setVisibility(item.getFoodlive() !=null && !TextUtils.isEmpty(item.getFoodlive())?View.VISIBLE:View.GONE);
    }

    public void bindNewsViewHolder(NewsViewHolder holder, final int position){
        // The live icon is hidden for every news-layout row.
        holder.liveIcon.setVisibility(View.GONE);
        holder.container.setOnClickListener(view -> onItemClick(position, view));
        MyApp.appHelper.loadUrl(holder.image, items.get(position).getPicnewurl());
        holder.title.setText(items.get(position).getTitle());
        // addtime is multiplied by 1000 as a long, then turned into a string for the formatter.
        // For example, addtime 60 becomes "60000".
        holder.time.setText(DateUtil.formatDotDateFromString(items.get(position).getAddtime() * 1000L + ""));
        holder.source.setText(items.get(position).getStitle());
    }

    @SensorsDataInstrumented
    private static void onProductClick(ProductTrialBean.BackFoodBeanX.BackFoodBean item, ProductViewHolder holder, View v) {
        AppNavigator.openFoodDetail(item.getId(), holder.itemView.getContext());
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @SensorsDataInstrumented
    private void onItemClick(final int position, View v) {
        openDetail(items.get(position).getDes(),items.get(position).getId());
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    public void openDetail(String from,String id){
        // Only "newsview" opens news detail. Every other des value, "foodview" excepted since
        // those rows use onProductClick, opens topic detail with an empty third argument.
        if(from.equals("newsview")){
            AppNavigator.openNewsDetail(id,context,"");
        }else {
            AppNavigator.openTopicDetailWithReferrer(context,id,"");
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position){
        // Any holder that is not a ProductViewHolder is cast to NewsViewHolder, which matches
        // onCreateViewHolder's two-way split.
        if(holder instanceof ProductViewHolder){
            bindProductViewHolder((ProductViewHolder) holder, position);
        }
        else{
            bindNewsViewHolder((NewsViewHolder) holder, position);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType){
        // This local context comes from the parent and shadows the adapter's context field within
        // this method.
        Context context = parent.getContext();
        LayoutInflater inflater = LayoutInflater.from(context);
        RecyclerView.ViewHolder viewHolder;
        // Every type other than TYPE_FOOD, TYPE_NORMAL included, inflates the news layout.
        if(viewType != TYPE_FOOD){
            View newsView = inflater.inflate(R.layout.newscoll_type1, parent, false);
            viewHolder = new NewsViewHolder(newsView);
        }
        else{
            View productView = inflater.inflate(R.layout.product_trial_recommend_item_layout, parent, false);
            viewHolder = new ProductViewHolder(productView);
        }

        return viewHolder;
    }
}
