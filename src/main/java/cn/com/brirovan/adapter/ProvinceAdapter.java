/*
 * Lists provinces in a ListView. Each row shows the province name in the same row layout the city
 * list uses, and rows are recycled through a holder stored in the view's tag.
 */
package cn.com.brirovan.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.com.brirovan.R;
import cn.com.brirovan.bean.CountryAndCity;

import java.util.ArrayList;

public class ProvinceAdapter extends BaseAdapter {
    private Context context;
    private ArrayList<CountryAndCity.Province> provinces;

    public ProvinceAdapter(Context context, ArrayList<CountryAndCity.Province> provinces) {
        this.context = context;
        this.provinces = provinces;
    }

    @Override
    public int getCount() {
        // A null list shows as empty, but getItem and getView would throw on it.
        return provinces == null ? 0 : provinces.size();
    }

    @Override
    public Object getItem(int position) {
        return provinces.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids do not stay with a province when the list
        // changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ProvinceViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.myeditor_land_lisccon,
                    null);
            holder = new ProvinceViewHolder();
            holder.name = convertView.findViewById(R.id.myeditor_land_list_text);
            // Unlike the city list, this adapter leaves the layout's arrow view at the visibility
            // the layout declares.
            convertView.setTag(holder);
        } else {
            holder = (ProvinceViewHolder) convertView.getTag();
        }

        // The name is overwritten on every call, so recycled rows never keep a previous province.
        holder.name.setText(provinces.get(position).getProvince_name());
        return convertView;
    }

    static class ProvinceViewHolder {
        TextView name;
    }
}
