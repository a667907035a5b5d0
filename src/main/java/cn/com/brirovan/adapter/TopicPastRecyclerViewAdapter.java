/*
 * Shows a list of past articles as underlined titles. Tapping a title opens that article through
 * JumpUtil.toArticle with its id and records the click for Sensors Analytics.
 */
package cn.com.brirovan.adapter;

import android.content.Context;
import android.graphics.Paint;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.com.brirovan.R;
import cn.com.brirovan.bean.topic.TopicBean;
import cn.com.brirovan.util.JumpUtil;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

public class TopicPastRecyclerViewAdapter extends RecyclerView.Adapter<TopicPastRecyclerViewAdapter.PastViewHolder> {
    Context context;
    List<TopicBean.PastarticlesBean> articles;

    public TopicPastRecyclerViewAdapter(Context context, List<TopicBean.PastarticlesBean> articles) {
        this.context = context;
        this.articles = articles;
    }

    @Override
    public PastViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(PastViewHolder holder, int position) {
        bindArticle(holder, position);
    }

    public void bindArticle(PastViewHolder holder, final int position) {
        // The underline is applied on every bind; setFlags sets the title paint's flags to the
        // underline flag alone.
        holder.titleText.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        holder.titleText.setText(articles.get(position).news_title);
        // The handler reads articles.get(position) when tapped, using the position captured at
        // bind time.
        holder.titleText.setOnClickListener(new View.OnClickListener() {
            @SensorsDataInstrumented
            @Override
            public void onClick(View view) {
                JumpUtil.toArticle(context, articles.get(position).id);
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }

        });
    }

    @Override
    public int getItemCount() {
        // A null list is treated as empty.
        return articles == null ? 0 : articles.size();
    }

    public PastViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        // Inflates against the parent with attach set to false, so the parent's layout params
        // apply while RecyclerView adds the view itself.
        View view = LayoutInflater.from(context).inflate(R.layout.topic_past_item, parent, false);
        return new PastViewHolder(view);
    }

    class PastViewHolder extends RecyclerView.ViewHolder {
        TextView titleText;

        public PastViewHolder(View itemView) {
            super(itemView);
            titleText = (TextView) itemView.findViewById(R.id.tv_topic_1);
        }
    }
}
