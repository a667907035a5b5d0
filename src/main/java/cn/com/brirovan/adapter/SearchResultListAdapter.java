package cn.com.brirovan.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.com.brirovan.R;
import cn.com.brirovan.bean.search.SearchData;

import java.util.ArrayList;

/**
 * The list-view rows of the add-search screen's results: one row per result (the item carries no fields to show).
 */
public class SearchResultListAdapter extends ListRowAdapter<SearchData> {

    public SearchResultListAdapter(Context context, ArrayList<SearchData> list) {
        super(context, list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.seach_tip_list_layout, parent, false);
        }
        return convertView;
    }
}
