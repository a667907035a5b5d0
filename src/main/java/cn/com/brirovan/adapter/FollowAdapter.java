package cn.com.brirovan.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.brirovan.MyApp;
import cn.com.brirovan.R;
import cn.com.brirovan.bean.MyFollewBean;

import java.util.ArrayList;

/**
 * The list-view rows of the followed users or of the fans (the screen says which; the rows look the same): each shows the user's avatar, nick name and duty.
 */
public class FollowAdapter extends ListRowAdapter<MyFollewBean> {

    public FollowAdapter(ArrayList<MyFollewBean> list, boolean isFans, Context context) {
        super(context, list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.my_follow_listcon, parent, false);
        }
        MyFollewBean user = list.get(position);
        MyApp.appHelper.loadUrlAvatar((ImageView) convertView.findViewById(R.id.cimg_header), user.getHeadpic());
        ((TextView) convertView.findViewById(R.id.tv_header_name)).setText(user.getNick_name());
        ((TextView) convertView.findViewById(R.id.tv_header_info)).setText(user.getUnit_duty());
        return convertView;
    }
}
