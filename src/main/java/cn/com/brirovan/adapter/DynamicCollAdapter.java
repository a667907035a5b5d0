/*
 * List-view adapter for collected posts. It starts empty: setData clears the rows and loads a
 * first page, and addData appends later pages. Both refresh the list view. getView reuses rows and
 * rewrites every field on each bind.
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
import cn.com.brirovan.bean.DynamicCollectedBean;

import java.util.ArrayList;
import java.util.List;

/**
 * The list-view rows of the collected posts: each shows the author's avatar and nick name, the text and the time.
 * setData replaces the rows with a first page, addData appends a later one.
 */
public class DynamicCollAdapter extends ListRowAdapter<DynamicCollectedBean> {

    public DynamicCollAdapter(Context context) {
        // The list starts empty, so the view shows no rows until setData is called.
        super(context, new ArrayList<>());
    }

    public void setData(List<DynamicCollectedBean> data) {
        // Clearing first makes a reload replace the rows instead of duplicating them.
        list.clear();
        list.addAll(data);
        notifyDataSetChanged();
    }

    public void addData(List<DynamicCollectedBean> data) {
        list.addAll(data);
        notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_dynamics_adapter_layout, parent, false);
        }
        DynamicCollectedBean dynamic = list.get(position);
        // When a post has no author, the avatar and name are cleared, so a reused row does not
        // keep the previous author.
        if (dynamic.getAuthor() != null) {
            MyApp.appHelper.loadUrlAvatar((ImageView) convertView.findViewById(R.id.cimg_header), dynamic.getAuthor().getHeadpic());
            ((TextView) convertView.findViewById(R.id.tv_header_name)).setText(dynamic.getAuthor().getNick_name());
        } else {
            ((ImageView) convertView.findViewById(R.id.cimg_header)).setImageDrawable(null);
            ((TextView) convertView.findViewById(R.id.tv_header_name)).setText("");
        }
        ((TextView) convertView.findViewById(R.id.detail_text)).setText(dynamic.getContent());
        ((TextView) convertView.findViewById(R.id.tv_publish_time)).setText(dynamic.getAddtime());
        return convertView;
    }
}
