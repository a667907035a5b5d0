/*
 * Shows a list of news entries in a RecyclerView, giving each entry one of two row layouts chosen
 * from its numeric type string. getItemViewType maps the type to a view type, and
 * onCreateViewHolder inflates the matching layout. onBindViewHolder then dispatches to a bind
 * method that fills in the text, date and image and attaches a throttled tap handler that
 * navigates through JumpUtil. The constructor's list is held by reference, so appendNews also
 * grows the caller's list.
 */
package cn.com.brirovan.adapter;

import android.app.Activity;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.brirovan.MyApp;
import cn.com.brirovan.R;
import cn.com.brirovan.bean.HomeBottom;
import cn.com.brirovan.util.DateUtil;
import cn.com.brirovan.util.JumpUtil;

import com.android.emojetextview.EmojiFormatter;
import com.jakewharton.rxbinding.view.RxView;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import rx.functions.Action1;

public class TopicRecycleViewAdapter extends RecyclerView.Adapter {
    /**
     * Backing data shared with the caller; appendNews adds to it in place, so it must not be null
     * when appendNews is called.
     */
    ArrayList<HomeBottom.News> newsList;
    Activity activity;
    public TopicRecycleViewAdapter(Activity activity, ArrayList<HomeBottom.News> newsList) {
        this.activity = activity;
        this.newsList = newsList;
    }

    public void appendNews(ArrayList<HomeBottom.News> newsList) {
        if (newsList!=null&&newsList.size()>0){
            // Inserting at the current size appends the new entries after the existing ones, so
            // earlier rows keep their positions.
            this.newsList.addAll(this.newsList.size(),newsList);
        }
        // Runs even when nothing was appended, so every visible row is rebound either way.
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        // getItemViewType only returns 0 or 1, so one of these two cases always runs and the
        // returned holder is not null.
        switch (viewType) {
            case 0:
                holder = new NewsViewHolder(View.inflate(activity, R.layout.item_find_news_list, null));  //文章类型布局
                break;
            case 1:
               holder = new TopicViewHolder(View.inflate(activity,R.layout.find_topic_item,null));  //话题类型布局
                break;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof NewsViewHolder) {
            bindNewsHolder((NewsViewHolder) holder, position);
        } else if (holder instanceof  TopicViewHolder) {
            bindTopicHolder((TopicViewHolder) holder, position);
        }
    }
    //话题类型布局填充数据
    private void bindTopicHolder(TopicViewHolder holder, final int position) {
        // addtime is parsed as a whole number and multiplied by 1000, e.g. "1600000000" becomes
        // 1600000000000, then turned back into a string for the formatter; a null or non-numeric
        // addtime throws NumberFormatException.
        String dateString = DateUtil.formatDotDateFromString("" + Long.parseLong(newsList.get(position).addtime) * 1000);
        // Keeps the formatted date from its sixth character on; a formatted string shorter than
        // five characters would throw StringIndexOutOfBoundsException.
        dateString = dateString.substring(5);
        holder.addTimeView.setText(dateString);
        holder.subtitleView.setText(newsList.get(position).stitle);
        holder.titleView.setText(newsList.get(position).title);
        MyApp.appHelper.loadUrl(holder.imageView, newsList.get(position).picnewurl);

        // throttleFirst lets the first tap through and drops any further taps for one second, so a
        // quick double tap navigates once; position is the value captured when this row was bound.
        RxView.clicks(holder.itemView).throttleFirst(1000, TimeUnit.MILLISECONDS).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // Types other than 4 and 5 match neither check, so tapping such a row does
                // nothing.
                if ("4".equals(newsList.get(position).type)){  //type为4 跳转详细文章
                    JumpUtil.toArticle(activity,newsList.get(position).id);

                }else if ("5".equals(newsList.get(position).type)){  //type为5 按链接(url)跳转
                    JumpUtil.toWebLink(newsList.get(position).link,activity);
                }
            }
        });
    }
    //文章类型布局填充数据
    private void bindNewsHolder(NewsViewHolder holder, final int position) {

        MyApp.appHelper.loadUrl(holder.imageView, newsList.get(position).picnewurl);
        holder.nameView.setText(newsList.get(position).stitle);
        if (newsList.get(position).getType().equals("4")) {
            holder.titleView.setText(EmojiFormatter.prependLabel(activity.getString(R.string.new_itme_article),newsList.get(position).title,activity));
        } else {
            holder.titleView.setText(newsList.get(position).title);
        }
        // Same times-1000 conversion as the topic row, but here the full formatted date is shown.
        String dateString = DateUtil.formatDotDateFromString("" + Long.parseLong(newsList.get(position).addtime) * 1000);
        holder.timeView.setText(dateString);
        RxView.clicks(holder.itemView).throttleFirst(1000, TimeUnit.MILLISECONDS).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                JumpUtil.toNewsDetail(newsList.get(position).id,activity,"List");

            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows instead of a NullPointerException.
        return newsList != null?newsList.size():0;
    }

  //根据type判断文章还是话题
    @Override
    public int getItemViewType(int position) {
        // Type 1 maps to the news layout (0); every other value, including 4 and 5, maps to the
        // topic layout (1). A null or non-numeric type throws NumberFormatException.
        int type = Integer.parseInt(newsList.get(position).type);
        if (type == 1) {
            return 0;

        } else if (type == 4){
            return 1;
        }
        return 1;
    }

    //文章布局
    class NewsViewHolder extends RecyclerView.ViewHolder{
        ImageView imageView;
        TextView nameView;
        TextView titleView;
        TextView timeView;
        /**
         * Views are looked up once when the holder is created, so binding only sets their values.
         */
        public NewsViewHolder(View itemView) {
            super(itemView);
            imageView = (ImageView)itemView. findViewById(R.id.iv_news);
            nameView = (TextView)itemView.findViewById(R.id.tv_news_name);
            titleView = (TextView)itemView.findViewById(R.id.tv_news_title);
            timeView = (TextView)itemView.findViewById(R.id.tv_news_time);
        }
    }
    //话题布局
    class TopicViewHolder extends RecyclerView.ViewHolder {
        TextView addTimeView;
        TextView subtitleView;
        TextView titleView;
        ImageView imageView;
        public TopicViewHolder(View itemView) {
            super(itemView);
            addTimeView = (TextView)itemView.findViewById(R.id.tv_topic_add_time);
            subtitleView = (TextView) itemView.findViewById(R.id.tv_topic_stitle);
            titleView = (TextView) itemView.findViewById(R.id.tv_topic_title);
            imageView = (ImageView) itemView.findViewById(R.id.iv_topic);
        }
    }
}
