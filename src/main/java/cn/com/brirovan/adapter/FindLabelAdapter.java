/*
 * List-view adapter for the discover screen's labels. Each item shows only the label's name and
 * reuses rows where it can.
 */
package cn.com.brirovan.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.com.brirovan.R;
import cn.com.brirovan.bean.FindMark;

import java.util.ArrayList;

/**
 * The list-view items of the discover screen's label row: each shows the label's name.
 */
public class FindLabelAdapter extends ListRowAdapter<FindMark> {

    public FindLabelAdapter(Context context, ArrayList<FindMark> list) {
        // The caller's list is kept by reference, so later changes to it show after the caller
        // notifies the adapter.
        super(context, list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Inflates only when the list view has no reused row.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_community_label_layout, parent, false);
        }
        ((TextView) convertView.findViewById(R.id.tv_publish_theme_label)).setText(list.get(position).name);
        return convertView;
    }
}
