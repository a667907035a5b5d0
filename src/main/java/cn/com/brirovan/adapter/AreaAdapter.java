/*
 * Feeds a sticky-header list of area rows, each showing a name and a "+"-prefixed country code
 * under a header that shows the row's group string. The constructor joins the given group strings
 * into one index string. A row's header id is the offset of its group in that string, so
 * consecutive rows with the same group share one header. positionOfGroup maps a group back to its
 * first row, so the list can jump to a section.
 */
package cn.com.brirovan.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.com.brirovan.R;
import cn.com.brirovan.bean.AreaBean;

import java.util.List;

import se.emilsjolander.stickylistheaders.StickyListHeadersAdapter;

public class AreaAdapter extends BaseAdapter implements StickyListHeadersAdapter {

    private List<AreaBean> areas;
    private LayoutInflater inflater;
    /**
     * All group strings joined in their given order; header ids are character offsets into this
     * string.
     */
    private String indexString;

    public AreaAdapter(Context context, List<AreaBean> areas, List<String> strings) {
        inflater = LayoutInflater.from(context);
        this.areas = areas;
        indexString = buildIndexString(strings);
    }

    /**
     * Joins the strings with no separator, e.g. ["A", "B", "C"] gives "ABC". Multi-character
     * entries shift later offsets, so ["AB", "C"] puts "C" at offset 2.
     */
    public String buildIndexString(List<String> strings) {
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < strings.size(); i++) {
            builder.append(strings.get(i));
        }
        return builder.toString();
    }

    /**
     * Gives the same value as getHeaderId, but as an int.
     */
    public int headerIndexOf(int i) {
        String group = areas.get(i).getGroup();
        return indexString.indexOf(group);
    }

    @Override
    public View getHeaderView(int i, View convertView, ViewGroup viewGroup) {
        AreaHeaderHolder headerHolder = null;
        View view = null;
        if (convertView == null) {
            headerHolder = new AreaHeaderHolder();
            view = inflater.inflate(R.layout.area_char_item_layout, viewGroup, false);
            headerHolder.groupName = view.findViewById(R.id.are_char_name);
            view.setTag(headerHolder);
        } else {
            view = convertView;
            headerHolder = (AreaHeaderHolder) view.getTag();
        }
        headerHolder.groupName.setText(areas.get(i).getGroup());
        return view;
    }

    @Override
    public long getHeaderId(int i) {
        String group = areas.get(i).getGroup();
        // Returns -1 when the row's group is not in the index string, and the first match when the
        // group text occurs more than once.
        return indexString.indexOf(group);
    }

    @Override
    public int getCount() {
        return areas == null ? 0 : areas.size();
    }

    @Override
    public Object getItem(int i) {
        return areas.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }


    /**
     * Linear scan for the first row whose group equals value. An unknown value yields 0, the first
     * row, rather than a not-found marker.
     */
    public int positionOfGroup(String value) {
        for (int i = 0; i < areas.size(); i++) {
            if (areas.get(i).getGroup().equals(value)) {
                return i;
            }
        }
        return 0;
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        AreaItemHolder viewHolder = null;
        View view = null;
        if (convertView == null) {
            viewHolder = new AreaItemHolder();
            view = inflater.inflate(R.layout.area_item_layout, parent, false);
            viewHolder.areaName = view.findViewById(R.id.area_country_name);
            viewHolder.areaCode = view.findViewById(R.id.area_country_code);
            view.setTag(viewHolder);
        } else {
            view = convertView;
            viewHolder = (AreaItemHolder) view.getTag();
        }
        viewHolder.areaName.setText(areas.get(position).getName());
        viewHolder.areaCode.setText("+"+areas.get(position).getCountry_code());
        return view;
    }

    static class AreaItemHolder {
        TextView areaName;
        TextView areaCode;
    }

    static class AreaHeaderHolder {
        TextView groupName;
    }
}
