/*
 * Adapter that always reports exactly one row, showing the given tip, for lists with nothing else
 * to show.
 */
package cn.com.brirovan.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.com.brirovan.R;

/**
 * A list with nothing to show: one row with the tip that says so (e.g. "no main ingredients").
 */
public class EmptyTipAdapter extends BaseAdapter {

    Activity activity;

    String tip;

    public EmptyTipAdapter(Activity activity, String tip) {
        this.activity = activity;
        this.tip = tip;
    }

    @Override
    public int getCount() {
        // There is one row for any tip, including an empty one.
        return 1;
    }

    @Override
    public Object getItem(int position) {
        // Every position maps to the same tip string.
        return tip;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // The row layout is inflated only when there is no reused view to draw into.
            convertView = LayoutInflater.from(activity).inflate(R.layout.horizontal_tip_item_layout, parent, false);
        }
        ((TextView) convertView.findViewById(R.id.tv_tip_item)).setText(tip);
        return convertView;
    }
}
