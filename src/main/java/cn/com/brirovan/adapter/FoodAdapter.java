package cn.com.brirovan.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.com.brirovan.R;
import cn.com.brirovan.bean.HomeBottom;

import java.util.ArrayList;

/**
 * The list-view rows of the followed users' recipes: one recipe row per item (the item carries no fields to show).
 */
public class FoodAdapter extends ListRowAdapter<HomeBottom.Food> {

    public FoodAdapter(Context context, ArrayList<HomeBottom.Food> list) {
        super(context, list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.new_home_item_newest_food_item, parent, false);
        }
        return convertView;
    }
}
