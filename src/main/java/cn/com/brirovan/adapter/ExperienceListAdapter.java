/*
 * Shows a list of strings as rows in an AdapterView, putting each string into the tv_experience
 * text view of a diaolog_item row. Rows are recycled: a new row is inflated only when none is
 * offered, and its holder is stored as the view's tag for reuse.
 */
package cn.com.brirovan.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.com.brirovan.R;

import java.util.ArrayList;

public class ExperienceListAdapter extends BaseAdapter {

    Activity activity;

    ArrayList<String> items;

    public ExperienceListAdapter(Activity activity, ArrayList<String> items) {
        this.activity = activity;
        this.items = items;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the view shows no rows instead of failing.
        return items==null?0:items.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ExperienceViewHolder holder = null;
        // Only a fresh row needs inflating and a findViewById lookup; a recycled row already
        // carries its holder in its tag.
        if(convertView==null){
            holder = new ExperienceViewHolder();
            convertView = View.inflate(activity, R.layout.diaolog_item,null);
            holder.textView = convertView.findViewById(R.id.tv_experience);
            convertView.setTag(holder);
        }else {
            holder = (ExperienceViewHolder) convertView.getTag();
        }
        // The text is set on every call, so a recycled row never keeps the text of its earlier
        // position.
        holder.textView.setText(items.get(position));
        return convertView;
    }

    private static class ExperienceViewHolder{
        TextView textView;
    }
}
