package cn.com.brirovan.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import cn.com.brirovan.R;

import java.util.ArrayList;

/**
 * The list-view rows of the user's experiences on the editor screen: each row edits one experience in place, so the
 * screen saves what the user typed.
 */
public class ExperienceAdapter extends ListRowAdapter<String> {

    public ExperienceAdapter(Context context, ArrayList<String> list) {
        super(context, list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final RowHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.myeditorexp_list_item, parent, false);
            holder = new RowHolder();
            holder.expText = convertView.findViewById(R.id.myeditorexp_item_text);
            holder.expText.addTextChangedListener(new TextWatcher() {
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
        // The row is detached from its entry while the text is set, so the watcher doesn't write it back.
        holder.position = -1;
        holder.expText.setText(list.get(position));
        holder.position = position;
        return convertView;
    }

    private static class RowHolder {
        EditText expText;
        int position = -1;
    }
}
