/*
 * List-view adapter for the user's messages. Each row shows the sender's avatar and name, the
 * message text and the time, and rows are reused.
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
import cn.com.brirovan.bean.MyMessageBean;

import java.util.ArrayList;

/**
 * The list-view rows of the user's messages: each shows the sender's avatar and name, the text and the time.
 */
public class MessageAdapter extends ListRowAdapter<MyMessageBean> {

    public MessageAdapter(Context context, ArrayList<MyMessageBean> list) {
        // The rows come straight from the caller's list, which the base class stores without
        // copying.
        super(context, list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.mymessage_list_content, parent, false);
        }
        MyMessageBean message = list.get(position);
        // The avatar, name, text and time are set on every bind, so a reused row never shows the
        // previous message.
        MyApp.appHelper.loadUrlAvatar((ImageView) convertView.findViewById(R.id.cimg_header), message.getHeadpic());
        ((TextView) convertView.findViewById(R.id.mymsg_c_name)).setText(message.getName());
        ((TextView) convertView.findViewById(R.id.mymsg_c_content)).setText(message.getContent());
        ((TextView) convertView.findViewById(R.id.mymsg_c_time)).setText(message.getAddtime());
        return convertView;
    }
}
