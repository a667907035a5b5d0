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

import java.util.ArrayList;

/**
 * The list-view rows of UpLoad2Activity's step list: each row shows the step's number and edits its text in place,
 * so the screen saves what the user typed. The drafts, the screen's mode and its status views are passed along by
 * the screen but not read here.
 */
public class StepListAdapter extends ListRowAdapter<String> {

    Activity activity;

    public StepListAdapter(Activity activity, ArrayList<String> list, FoodView foodView, ArrayList<FoodView> foodViews,
                           int fromWhere, TextView statusText, ImageView saveButton) {
        super(activity, list);
        this.activity = activity;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final RowHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(activity).inflate(R.layout.upload2conlist, parent, false);
            holder = new RowHolder();
            holder.numText = convertView.findViewById(R.id.upload2_contentlist_num);
            holder.stepText = convertView.findViewById(R.id.upload2_contentlist_text);
            holder.stepText.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    if (holder.position >= 0) list.set(holder.position, s.toString());
                }
            });
            convertView.setTag(holder);
        } else {
            holder = (RowHolder) convertView.getTag();
        }
        // The row is detached from its step while the text is set, so the watcher doesn't write it back.
        holder.position = -1;
        holder.numText.setText(String.valueOf(position + 1));
        holder.stepText.setText(list.get(position));
        holder.position = position;
        return convertView;
    }

    private static class RowHolder {
        TextView numText;
        EditText stepText;
        int position = -1;
    }
}
