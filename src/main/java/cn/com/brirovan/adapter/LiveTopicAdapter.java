package cn.com.brirovan.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.com.brirovan.MyApp;
import cn.com.brirovan.R;
import cn.com.brirovan.bean.LiveVideoTopics;

import com.jakewharton.rxbinding.view.RxView;

import rx.functions.Action1;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

/**
 * Binds live-video topics into RecyclerView rows, each with a rounded cover, a join count shown
 * only when positive, and the topic name without its first character. Row clicks are throttled to
 * one per 1.5 seconds and passed to an optional listener with the position captured at bind time.
 * The listener must be set before rows are bound, because binding subscribes to clicks only when a
 * listener is present.
 */
public class LiveTopicAdapter extends RecyclerView.Adapter<LiveTopicAdapter.LiveTopicViewHolder> {

    private ArrayList<LiveVideoTopics> topics;
    private Context context;
    private OnItemClickListener itemClickListener;
    private LayoutInflater inflater;

    public LiveTopicAdapter(ArrayList<LiveVideoTopics> topics, Context context) {
        this.topics = topics;
        this.context = context;
        // The inflater is built once from the context and reused for every row.
        inflater = LayoutInflater.from(context);
    }

    @Override
    public void onBindViewHolder(LiveTopicViewHolder holder, @SuppressLint("RecyclerView") int position) {
        // The cover is drawn with a corner radius of 2.
        MyApp.appHelper.loadUrlRoundedCorners(holder.getCover(), topics.get(position).getCover_pic(), 2f);
        if (topics.get(position).getJoin_num() > 0) {
            holder.getInfo().setVisibility(View.VISIBLE);
            // For example, a join_num of 12 shows "12" followed by the join string. A count of 0
            // or less hides the line, so recycled rows lose old counts.
            holder.getInfo().setText(topics.get(position).getJoin_num() + context.getString(R.string.find_trial_join));
        } else {
            holder.getInfo().setVisibility(View.GONE);
        }
        // substring(1) drops the first character of the name. An empty name throws
        // StringIndexOutOfBoundsException, and a null name throws NullPointerException.
        holder.getTitle().setText(topics.get(position).getName().substring(1));

        // A listener set after a row is bound has no effect on that row until it is bound again.
        if (itemClickListener != null) {
            RxView.clicks(holder.itemView)
                    .throttleFirst(1500, TimeUnit.MILLISECONDS)
                    .subscribe(new Action1<Void>() {
                        @Override
                        public void call(Void aVoid) {
                            itemClickListener.onItemClick(holder.itemView, position);
                        }
                    });
        }
    }

    @Override
    public LiveTopicViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with the parent but not attached, so the row keeps its layout_ attributes.
        return new LiveTopicViewHolder(inflater.inflate(R.layout.livevideo_content_talk_about_recycleview_item, parent, false));
    }

    @Override
    public int getItemCount() {
        return topics == null ? 0 : topics.size();
    }

    static class LiveTopicViewHolder extends RecyclerView.ViewHolder {
        private ImageView cover;
        private TextView title;
        private TextView info;

        public LiveTopicViewHolder(View itemView) {
            super(itemView);
            cover = itemView.findViewById(R.id.talkabout_item_img);
            title = itemView.findViewById(R.id.talkabout_item_title);
            info = itemView.findViewById(R.id.talkabout_item_info);
        }

        public ImageView getCover() {
            return cover;
        }

        public TextView getInfo() {
            return info;
        }

        public TextView getTitle() {
            return title;
        }
    }

    /**
     * Takes effect only for rows bound after this call.
     */
    public void setOnitemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }
}
