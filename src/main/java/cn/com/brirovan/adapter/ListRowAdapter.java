package cn.com.brirovan.adapter;

import android.content.Context;
import android.widget.BaseAdapter;

import java.util.ArrayList;

/**
 * A list-view adapter over one list of rows: the count, the row at a position and its id; subclasses draw the rows.
 */
public abstract class ListRowAdapter<T> extends BaseAdapter {

    protected Context context;

    protected ArrayList<T> list;

    protected ListRowAdapter(Context context, ArrayList<T> list) {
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
}
