/*
 * Shows the content string as the only row of a detail page's ingredient list. getCount is fixed
 * at 1, so getView runs only for position 0, and the constructor's string is the row's whole text.
 * The row is inflated once, and its child views are cached in a ViewHolder kept in the view tag
 * for reuse.
 */
package cn.com.brirovan.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import cn.com.brirovan.R;

/***
 * 详情页面的食材列表适配器
 * */
public class MaterialListAdapter extends BaseAdapter {

    Activity activity;
    String content;

    public MaterialListAdapter(Activity activity,String content) {
        this.activity = activity;
        this.content = content;
    }

    @Override
    public int getCount() {
        // Always one row, whatever the content.
        return 1;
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

        //声明一个ViewHolder
        ViewHolder holder = null;

        if (convertView == null) {
            holder = new ViewHolder();
            //获取布局文件
            View view = View.inflate(activity, R.layout.food_detail_material_list_item, null);
            //设置属性
            holder.valueText = view.findViewById(R.id.tv_value);
            holder.itemText = view.findViewById(R.id.tv_item);
            holder.ingredientLayout = view.findViewById(R.id.rl_ingrendient);

            view.setTag(holder);
            convertView = view;
        } else {
            //获取存储在视图View中的ViewHolder
            holder = (ViewHolder) convertView.getTag();
        }
        // Even positions get the grey background and odd positions get colorMaterial. With a
        // single row, only position 0 and its grey are used.
        if (position % 2 == 0) {
            holder.ingredientLayout.setBackgroundColor(ContextCompat.getColor(activity,
                    R.color.color_F4F4F4));
        } else {
            holder.ingredientLayout.setBackgroundColor(ContextCompat.getColor(activity,
                    R.color.colorMaterial));
        }
        // Only itemText receives the content string.
        holder.itemText.setText(content);
        return convertView;
    }

    private static class ViewHolder {
        RelativeLayout ingredientLayout;
        TextView itemText;
        TextView valueText;
    }
}
