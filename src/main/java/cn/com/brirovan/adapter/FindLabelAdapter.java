package cn.com.brirovan.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.com.brirovan.R;
import cn.com.brirovan.bean.FindMark;

import java.util.ArrayList;

/**
 * The list-view items of the discover screen's label row: each shows the label's name.
 */
public class FindLabelAdapter extends BaseAdapter {

    Context context;

    ArrayList<FindMark> list;

    public FindLabelAdapter(Context context, ArrayList<FindMark> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_community_label_layout, parent, false);
        }
        ((TextView) convertView.findViewById(R.id.tv_publish_theme_label)).setText(list.get(position).name);
        return convertView;
    }
}
