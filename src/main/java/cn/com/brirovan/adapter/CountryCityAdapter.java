/*
 * Feeds a list of country entries to a ListView-style adapter and inflates a row only when no
 * recycled view is passed in. Each row's two child views are cached in a holder stored as the
 * view's tag. A row shows the country name, and its forward icon appears only for three exact
 * spellings of one country name.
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

public class CountryCityAdapter extends BaseAdapter {
	private Context context;
	private ArrayList<CountryAndCity> countries;

	public CountryCityAdapter(Context context, ArrayList<CountryAndCity> countries) {
		this.context = context;
		this.countries = countries;
	}

	@Override
	public int getCount() {
		// A null list counts as zero rows, so the adapter can be created before any data is
		// available.
		return countries == null ? 0 : countries.size();
	}

	@Override
	public Object getItem(int position) {
		return countries.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		CountryViewHolder viewHolder = null;
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.myeditor_land_lisccon, null);
			viewHolder = new CountryViewHolder();
            viewHolder.nameView = convertView.findViewById(R.id.myeditor_land_list_text);
            viewHolder.goIcon = convertView.findViewById(R.id.myeditor_land_list_go);
			convertView.setTag(viewHolder);
		} else {
			// A recycled row already carries the holder set as its tag when it was first inflated,
			// so the child lookups are skipped.
			viewHolder = (CountryViewHolder) convertView.getTag();
		}

		viewHolder.nameView.setText(countries.get(position).getCountry_name());

            // The icon is set in both branches because a recycled row may still show the previous
            // row's icon state. The match is exact and case-sensitive, so a spelling like "china"
            // hides the icon.
            if(countries.get(position).getCountry_name().equals("中国") || countries.get(position).getCountry_name().equals("China") ||
                    countries.get(position).getCountry_name().equals("CHINA")){
                viewHolder.goIcon.setVisibility(View.VISIBLE);
            } else{
                viewHolder.goIcon.setVisibility(View.GONE);
            }

		return convertView;
	}

	static class CountryViewHolder {
		TextView nameView;
		View goIcon;
	}

}
