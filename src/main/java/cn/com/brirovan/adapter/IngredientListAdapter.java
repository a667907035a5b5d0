package cn.com.brirovan.adapter;

import android.app.Activity;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.brirovan.R;
import cn.com.brirovan.bean.FoodView;
import cn.com.brirovan.bean.FoodviewItem;

import java.util.ArrayList;

/**
 * The list-view rows of UpLoad2Activity's ingredient, accessory and seasoning lists: each row edits the name and the
 * amount of one item in place, so the screen saves what the user typed. The drafts, the group, the screen's mode and
 * its status views are passed along by the screen but not read here.
 */
public class IngredientListAdapter extends ListRowAdapter<FoodviewItem> {

    Activity activity;

    public IngredientListAdapter(Activity activity, ArrayList<FoodviewItem> list, ArrayList<FoodView> foodViews, int type,
                                 FoodView foodView, int fromWhere, TextView statusText, ImageView saveButton) {
        super(activity, list);
        this.activity = activity;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        RowHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(activity).inflate(R.layout.upload2uselist, parent, false);
            holder = new RowHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (RowHolder) convertView.getTag();
        }
        // The row is detached from its item while the texts are set, so the watchers don't write them back.
        holder.item = null;
        holder.nameText.setText(list.get(position).getItem());
        holder.valueText.setText(list.get(position).getValue());
        holder.item = list.get(position);
        return convertView;
    }

    private static class RowHolder {
        EditText nameText;
        EditText valueText;
        FoodviewItem item;

        RowHolder(View row) {
            nameText = row.findViewById(R.id.upload2uselist_name);
            valueText = row.findViewById(R.id.upload2uselist_value);
            nameText.addTextChangedListener(new Watcher() {
                @Override
                public void afterTextChanged(Editable s) {
                    if (item != null) item.setItem(s.toString());
                }
            });
            valueText.addTextChangedListener(new Watcher() {
                @Override
                public void afterTextChanged(Editable s) {
                    if (item != null) item.setValue(s.toString());
                }
            });
        }
    }

    private abstract static class Watcher implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }
    }
}
