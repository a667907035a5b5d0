/*
 * Lists the cities of one province in a ListView. Each row shows the city name in a shared row
 * layout with its arrow view hidden, and rows are recycled through a holder stored in the view's
 * tag.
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

public class CityAdapter extends BaseAdapter {
    private Context context;
    private ArrayList<CountryAndCity.Province.City> cities;

    public CityAdapter(Context context, ArrayList<CountryAndCity.Province.City> cities) {
        this.context = context;
        this.cities = cities;
    }

    @Override
    public int getCount() {
        // A null list shows as empty, but getItem and getView have no such guard.
        return cities == null ? 0 : cities.size();
    }

    @Override
    public Object getItem(int position) {
        return cities.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so an id does not follow its city when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CityViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.myeditor_land_lisccon,
                    null);
            holder = new CityViewHolder();
            holder.name = convertView.findViewById(R.id.myeditor_land_list_text);
            holder.goArrow = convertView.findViewById(R.id.myeditor_land_list_go);
            // Hidden only when the row is first inflated. Recycled rows stay hidden because
            // nothing else in this adapter changes this view's visibility.
            holder.goArrow.setVisibility(View.GONE);
            convertView.setTag(holder);
        } else {
            holder = (CityViewHolder) convertView.getTag();
        }

        // Only the name is rebound on reuse, and it is overwritten on every call, so recycled rows
        // never show a stale city.
        holder.name.setText(cities.get(position).getCity_name());
        return convertView;
    }

    static class CityViewHolder {
        TextView name;
        View goArrow;
    }
}
