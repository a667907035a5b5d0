/*
 * List-view adapter for collected articles. Each row shows the article's picture, title and time,
 * and rows are reused.
 */
package cn.com.brirovan.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.brirovan.MyApp;
import cn.com.brirovan.R;
import cn.com.brirovan.bean.NewsCollBean;

import java.util.ArrayList;

/**
 * The list-view rows of the collected articles: each shows the article's picture, title and the time it was collected.
 */
public class NewsCollAdapter extends ListRowAdapter<NewsCollBean> {

    public NewsCollAdapter(Context context, ArrayList<NewsCollBean> list) {
        // The caller's list is used as is; any change to it needs a refresh of the list view.
        super(context, list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.newscoll_type1, parent, false);
        }
        NewsCollBean news = list.get(position);
        // The picture uses loadUrl rather than the avatar loader, with the article's picnewurl.
        MyApp.appHelper.loadUrl((ImageView) convertView.findViewById(R.id.iv_news), news.getPicnewurl());
        ((TextView) convertView.findViewById(R.id.tv_news_title)).setText(news.getTitle());
        ((TextView) convertView.findViewById(R.id.tv_news_time)).setText(news.getAddtime());
        return convertView;
    }
}
