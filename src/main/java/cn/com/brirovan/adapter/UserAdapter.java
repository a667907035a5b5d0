/*
 * Binds each recommended user to a list row. getView reuses the recycled row when the list view
 * passes one and inflates search_user_item_layout only otherwise, then fills the avatar and name
 * from the user at that position.
 */
package cn.com.brirovan.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.brirovan.MyApp;
import cn.com.brirovan.R;
import cn.com.brirovan.bean.DynamicIndex;

import java.util.ArrayList;

/**
 * The list-view rows of recommended users: each row shows the user's avatar and nick name.
 */
public class UserAdapter extends ListRowAdapter<DynamicIndex.User> {

    public UserAdapter(Context context, ArrayList<DynamicIndex.User> list) {
        super(context, list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A null convertView means no recycled row is available. Inflating with attachToRoot false
        // leaves attaching the row to the list view.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.search_user_item_layout, parent, false);
        }
        DynamicIndex.User user = list.get(position);
        // Both views are looked up on every call because no holder is cached, and a row reused
        // from another position gets its old avatar and name overwritten here.
        MyApp.appHelper.loadUrlAvatar((ImageView) convertView.findViewById(R.id.cimg_header), user.headpic);
        ((TextView) convertView.findViewById(R.id.tv_header_name)).setText(user.nick_name);
        return convertView;
    }
}
