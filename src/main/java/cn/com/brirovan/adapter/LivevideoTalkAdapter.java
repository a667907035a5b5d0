/*
 * Shows a list of discussion topics, each with a rounded cover, its name and a line with the
 * number who joined. bindItem reads the topic at the bound position and attaches a throttled click
 * that reports that position, but only when a listener was set before the bind.
 */
package cn.com.brirovan.adapter;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.brirovan.MyApp;
import cn.com.brirovan.R;
import cn.com.brirovan.bean.LiveVideoTopics;

import com.jakewharton.rxbinding.view.RxView;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import rx.functions.Action1;

public class LivevideoTalkAdapter extends RecyclerView.Adapter {
    private Context context;
    private LayoutInflater inflater;
    private ArrayList<LiveVideoTopics> topics;
    private ItemClickListener clickListener;

    public LivevideoTalkAdapter(ArrayList<LiveVideoTopics> topics, Context context) {
        this.topics = topics;
        this.context = context;
        inflater = LayoutInflater.from(context);
    }


    public void setOnitemClickListener(ItemClickListener listener) {
        clickListener = listener;
    }

    public TalkViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        return new TalkViewHolder(inflater.inflate(R.layout.livevideo_content_talk_about_recycleview_item,
                parent, false));
    }

    public void bindItem(final TalkViewHolder holder, final int position) {
        // The image helper rounds the cover corners with a radius of 2f.
        MyApp.appHelper.loadUrlRoundedCorners(holder.coverImage, topics.get(position).getCover_pic(), 2f);
        // A join count of zero or below hides the info line, so a recycled row never shows a stale
        // count.
        if (topics.get(position).getJoin_num() > 0) {
            holder.infoText.setVisibility(View.VISIBLE);
            holder.infoText.setText(topics.get(position).getJoin_num() + context.getString(R.string.dynamics_join));
        } else {
            holder.infoText.setVisibility(View.GONE);
        }
        // substring(1) drops the first character of the name, so the name must have at least one
        // character or this throws.
        holder.titleText.setText(topics.get(position).getName().substring(1));
        // The listener must be set before rows are bound; rows bound earlier get no click
        // handling.
        if (clickListener != null) {
            // Clicks within 1500 ms of the first one are dropped.
            RxView.clicks(holder.itemView)
                    .throttleFirst(1500, TimeUnit.MILLISECONDS)
                    .subscribe(new Action1<Void>() {
                        @Override
                        public void call(Void aVoid) {
                            clickListener.onItemClick(holder.itemView, position);
                        }
                    });
        }
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((TalkViewHolder) holder, position);
    }

    @Override
    public int getItemCount() {
        // A null topic list is treated as empty.
        return topics == null ? 0 : topics.size();
    }


    public interface ItemClickListener {
        void onItemClick(View view, int position);
    }

    class TalkViewHolder extends RecyclerView.ViewHolder {

        private ImageView coverImage;
        private TextView titleText, infoText;

        public TalkViewHolder(View view) {
            super(view);
            coverImage = view.findViewById(R.id.talkabout_item_img);
            titleText = view.findViewById(R.id.talkabout_item_title);
            infoText = view.findViewById(R.id.talkabout_item_info);
        }
    }
}
