/*
 * Binds contact-match entries into RecyclerView rows, each showing an avatar, an optional pendant,
 * an auth icon, a nickname, the name from the phone contacts and a follow-state icon. The adapter
 * keeps the list and the ItemClickListener it was given. onCreateViewHolder inflates one row
 * layout, and onBindViewHolder fills that row from the entry at the bound position. Three
 * clickable areas per row all report to the same listener, which tells them apart by the view
 * passed as the first argument.
 */
package cn.com.brirovan.community.adapter;

import callback.ItemClickListener;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;

import cn.com.brirovan.MyApp;
import cn.com.brirovan.R;
import cn.com.brirovan.community.bean.ContactMatchResponseData;

import com.google.android.material.imageview.ShapeableImageView;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.List;

public class ContactListAdapter extends RecyclerView.Adapter<ContactListAdapter.ContactViewHolder> {

    private Context context;
    /**
     * Held by reference rather than copied, so any change to it reaches the screen only after the
     * owner calls a notify method on this adapter.
     */
    private List<ContactMatchResponseData.ListBean> contacts;
    private ItemClickListener listener;

    public ContactListAdapter(Context context, List<ContactMatchResponseData.ListBean> contacts,
                              ItemClickListener listener) {
        this.context = context;
        this.contacts = contacts;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so onBindViewHolder is never asked for a position in a
        // missing list.
        return contacts == null ? 0 : contacts.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ContactViewHolder holder, int position) {
        // The entry is read once and captured by the click lambdas below, so each click reports
        // the entry that was bound into this holder.
        ContactMatchResponseData.ListBean item = contacts.get(position);
        // 头像
        MyApp.appHelper.loadUrl(holder.header, item.getHeadpic());
        // 挂件
        if (TextUtils.isEmpty(item.getAvatar_pendant())) {
            // Visibility is set on both branches because a recycled holder may still carry the
            // previous row's pendant state.
            holder.pendant.setVisibility(View.GONE);
        } else {
            holder.pendant.setVisibility(View.VISIBLE);
            MyApp.appHelper.loadUrl(holder.pendant, item.getAvatar_pendant());
        }
        // 认证标签
        MyApp.appHelper.loadUrl(holder.headerIcon, item.getAuth_icon());
        // 用户名
        holder.userName.setText(TextUtils.isEmpty(item.getNick_name()) ? "" : item.getNick_name());
        // 手机联系人名字
        holder.nameInContacts.setText(context.getString(R.string.string_community_contact) +
                "：" + (TextUtils.isEmpty(item.getContacts_user_name()) ? "" : item.getContacts_user_name()));
        // 关注状态
        if (item.getFollow_status().equals("0")) { // 未关注
            // The follow status string picks one of three icons: "0" gives the add-follow icon,
            // "1" the following icon and "2" the mutual-follow icon.
            holder.followStatus.setImageResource(R.mipmap.addfollow);
        } else if (item.getFollow_status().equals("1")) { // 已关注
            holder.followStatus.setImageResource(R.mipmap.user_following);
        } else if (item.getFollow_status().equals("2")) { // 互相关注
            holder.followStatus.setImageResource(R.mipmap.user_followed_eachother);
        }
        holder.followStatus.setOnClickListener(v -> {
            // This is the only click here that also passes the position, using the three-argument
            // overload. The value is the index captured at bind time.
            listener.onItemClick(holder.followStatus, item, position);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        // 头像点击
        holder.header.setOnClickListener(v -> {
            // Avatar and whole-row clicks pass only the entry, so the listener tells them apart by
            // the view passed in.
            listener.onItemClick(holder.header, item);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        // 手机联系人item
        holder.contactInfo.setOnClickListener(v -> {
            listener.onItemClick(holder.contactInfo, item);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    @NonNull
    @Override
    public ContactViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches item views itself, while the parent
        // still supplies the layout params.
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_contact_friend_list, parent, false);
        return new ContactViewHolder(itemView);
    }

    /**
     * View lookups happen once, when the holder is created, so each bind only sets content on
     * fields that are already found.
     */
    static class ContactViewHolder extends RecyclerView.ViewHolder {

        private RelativeLayout contactInfo;
        private ShapeableImageView header;
        private ImageView pendant;
        private ImageView headerIcon;
        private TextView userName;
        private TextView nameInContacts;
        private ImageView followStatus;

        public ContactViewHolder(@NonNull View itemView) {
            super(itemView);
            contactInfo = itemView.findViewById(R.id.rl_contact_info);
            header = itemView.findViewById(R.id.cimg_header);
            pendant = itemView.findViewById(R.id.iv_pendant);
            headerIcon = itemView.findViewById(R.id.cimg_header_icon);
            userName = itemView.findViewById(R.id.tv_user_name);
            nameInContacts = itemView.findViewById(R.id.tv_name_in_contacts);
            followStatus = itemView.findViewById(R.id.iv_follow_status);
        }
    }
}
