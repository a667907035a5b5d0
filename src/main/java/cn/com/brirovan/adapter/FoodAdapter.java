package cn.com.brirovan.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import cn.com.brirovan.R;
import cn.com.brirovan.bean.HomeBottom;

import java.util.ArrayList;

/**
 * The list-view rows of the followed users' recipes: one recipe row per item (the item carries no fields to show).
 */
public class FoodAdapter extends BaseAdapter {

    Context context;

    ArrayList<HomeBottom.Food> list;

    public FoodAdapter(Context context, ArrayList<HomeBottom.Food> list) {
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
            convertView = LayoutInflater.from(context).inflate(R.layout.new_home_item_newest_food_item, parent, false);
        }
        return convertView;
    }
}
