/*
 * Feeds a ListView with numbered text rows from a list of strings. Each row's view holder is
 * reused through the view tag, and the row background alternates by position.
 */
package cn.com.brirovan.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import cn.com.brirovan.R;

import java.util.ArrayList;

/**
 * 功   能：菜的制作列表的adapter
 * <p>
 */

public class MakeListAdapter extends BaseAdapter {


    private ArrayList<String> mItems;
    private Context context;

    public MakeListAdapter(ArrayList<String> items, Context context) {
        mItems = items;
        this.context= context;
    }

    @Override
    public int getCount() {
        // Null and empty lists both report zero rows.
        if (mItems == null || mItems.size() == 0) {
            return 0;
        }
        return mItems.size();
    }

    @Override
    public Object getItem(int position) {
        return mItems.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View view, ViewGroup parent) {
        MakeListViewHolder holder;
        // A new row inflates the layout and stores its holder as the view's tag, while a recycled
        // row reads the holder back, so findViewById runs once per row view.
        if (view == null) {
            holder = new MakeListViewHolder();
            view = LayoutInflater.from(context).inflate(R.layout.food_detail_make_list_item, parent, false);

            holder.title = (TextView) view.findViewById(R.id.tv_item);
            holder.num = (TextView) view.findViewById(R.id.tv_number);
            holder.layout= (LinearLayout) view.findViewById(R.id.ll_mak);

            view.setTag(holder);
        } else {

            holder = (MakeListViewHolder) view.getTag();
        }
        // Even positions, which show row numbers 1, 3, 5, get color_F4F4F4 and odd positions get
        // colorMaterial. Both branches set a color, so a recycled row does not keep the wrong one.
        if (position % 2 == 0) {
            holder.layout.setBackgroundColor(ContextCompat.getColor(context, R.color.color_F4F4F4));
        } else {
            holder.layout.setBackgroundColor(ContextCompat.getColor(context, R.color.colorMaterial));

        }
        // Numbers are 1-based, so position 0 shows "1".
        int a =position+1;
        holder.num.setText(a + "");
        String add = mItems.get(position);
        holder.title.setText(add + "");
        return view;
    }
    static class MakeListViewHolder {
        TextView title;
        TextView num;
        LinearLayout layout;
    }
}
