/*
 * Lists news results in a RecyclerView, one row per item. Each row shows an HTML-rendered title
 * and subtitle, a picture and a formatted add time. Tapping a row opens the news detail tagged
 * with the "search" source and reports the click to Sensors analytics. The list starts empty;
 * setNewsList replaces it wholesale and addNewsList appends to it, and each change refreshes every
 * row.
 */
package cn.com.brirovan.adapter;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.brirovan.MyApp;
import cn.com.brirovan.R;
import cn.com.brirovan.bean.NewBottom;
import cn.com.brirovan.util.DateUtil;
import cn.com.brirovan.util.JumpUtil;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

public class SearchContentAdapter extends RecyclerView.Adapter<SearchContentAdapter.ContentViewHolder> {

    private List<String> keywords;
    private Context context;
    /**
     * Starts as an empty list, so addNewsList can append before setNewsList is ever called.
     */
    private List<NewBottom.NewsView> newsList = new ArrayList<>();

    public SearchContentAdapter(Context context, List<String> keywords) {
        this.context = context;
        this.keywords = keywords;
    }

    /**
     * Keeps the caller's list itself, so later appends go into that same list. Passing null makes
     * getItemCount report zero.
     */
    public void setNewsList(List<NewBottom.NewsView> allNews) {
        newsList = allNews;
        notifyDataSetChanged();

    }

    public void addNewsList(List<NewBottom.NewsView> allNews) {
        // A null or empty batch is ignored and triggers no refresh.
        if (allNews != null && allNews.size() > 0) {
            newsList.addAll(allNews);
            notifyDataSetChanged();
        }
    }

    @Override
    public int getItemCount() {
        return newsList == null ? 0 : newsList.size();
    }

    @Override
    public ContentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.search_content_adapter_item_layout, parent, false);
        return new ContentViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ContentViewHolder holder, int position) {
        NewBottom.NewsView newsView = newsList.get(position);
        // A null or empty title becomes an empty string. Any other title is parsed as HTML. The
        // subtitle is handled the same way.
        holder.titleText.setText(TextUtils.isEmpty(newsView.getTitle()) ? "" : Html.fromHtml(newsView.getTitle()));

        holder.nameText.setText(TextUtils.isEmpty(newsView.getStitle()) ? "" : Html.fromHtml(newsView.getStitle()));

        // A new listener is set on every bind, replacing the one a recycled row had. The id is
        // read from the list at the bind-time position when the tap happens.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                JumpUtil.openNews(newsList.get(position).getId(), context, "search");
                // Reports the click to Sensors analytics after navigation has been started.
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });

        MyApp.appHelper.loadUrl(holder.picImage, newsView.getPicnewurl());

        // The add time is multiplied by 1000 and turned into a decimal string before formatting.
        // For example, an addtime of 1500 is passed as "1500000".
        String timeStr = DateUtil.formatDotDateFromString("" + (newsView.getAddtime() * 1000));

        holder.timeText.setText(timeStr);
    }

    /**
     * Caches the four views that onBindViewHolder fills in.
     */
    class ContentViewHolder extends RecyclerView.ViewHolder {
        TextView nameText, timeText, titleText, extraText;
        ImageView picImage;
        RelativeLayout rootLayout;
        RelativeLayout extraLayout;

        public ContentViewHolder(View itemView) {
            super(itemView);
            nameText = itemView.findViewById(R.id.tv_content_name);
            timeText = itemView.findViewById(R.id.tv_content_time);
            titleText = itemView.findViewById(R.id.tv_content_title);
            picImage = itemView.findViewById(R.id.iv_content);
        }
    }
}
