/*
 * Shows searched users as a strip of round avatars with names, each bound from the list given to
 * the constructor. The item at position 9 is always drawn as a fixed "more" entry instead of user
 * data. A throttled tap on any item is forwarded with its position to the listener set through
 * setItemClickListener. Verified users get an extra auth badge and a background drawable behind
 * the avatar.
 */
package cn.com.brirovan.adapter;

import androidx.recyclerview.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.com.brirovan.MyApp;
import cn.com.brirovan.R;
import cn.com.brirovan.bean.search.SearchUserBean;
import cn.com.brirovan.customview.CircleImageView;

import com.jakewharton.rxbinding.view.RxView;

import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.functions.Action1;

public class SearchAllUserViewAdapter extends RecyclerView.Adapter<SearchAllUserViewAdapter.UserViewHolder> {
    /**
     * Not null-checked. getItemCount calls size on it directly, so the list must be non-null
     * before the RecyclerView asks for the item count.
     */
    private List<SearchUserBean> users;
    private OnUserClickListener itemClickListener;

    public SearchAllUserViewAdapter(List<SearchUserBean> users) {
        this.users = users;
    }

    /**
     * Must be set before a row can be tapped, because the tap handler calls this listener
     * directly.
     */
    public void setItemClickListener(OnUserClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * Receives only the adapter position. The caller decides whether it was a user or the "more"
     * entry.
     */
    public interface OnUserClickListener {
        void onItemClick(int position);
    }

    @Override
    public int getItemCount() {
        return users.size();
    }

    @Override
    public UserViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.search_user_head_adn_name, parent, false);
        return new UserViewHolder(view);
    }

    @Override
    public void onBindViewHolder(UserViewHolder holder, int position) {
        // The tenth item (index 9) ignores the user stored at that index. Its badge is hidden, and
        // the fixed icon and "more" text are shown instead.
        if (position == 9) {//更多
            holder.authIcon.setVisibility(View.GONE);
            MyApp.appHelper.loadResource(holder.headImage, R.mipmap.gengduo);
            holder.nameText.setText(R.string.more);
        } else {//人物
            // The badge needs all three conditions: a non-empty auth icon URL, a non-empty isauth
            // value, and isauth equal to "1". For example, isauth "0" or an empty icon URL takes
            // the else branch, which also clears the avatar background so that a recycled row
            // drops a previous badge.
            if (!TextUtils.isEmpty(users.get(position).getAuth_icon()) && !TextUtils.isEmpty(users.get(position).getIsauth()) && users.get(position).getIsauth().equals("1")) {
                holder.authIcon.setVisibility(View.VISIBLE);
                MyApp.appHelper.loadUrlAvatar(holder.authIcon,users.get(position).getAuth_icon());
                holder.headImage.setBackgroundResource(R.drawable.search_user_and_name_bg);
            } else {
                holder.authIcon.setVisibility(View.GONE);
                holder.headImage.setBackground(null);
            }
            MyApp.appHelper.loadUrlAvatar(holder.headImage, users.get(position).getHeadpic());
            // The nick name is parsed as HTML, so any markup in it is rendered rather than shown
            // as literal tags.
            holder.nameText.setText(Html.fromHtml(users.get(position).getNick_name()));
        }

        //点击间隔1秒，防止重复点击
        RxView.clicks(holder.itemView).throttleFirst(1000L, TimeUnit.MILLISECONDS).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // Passes the position captured at bind time. For the "more" entry this is 9.
                itemClickListener.onItemClick(position);
            }
        });
    }

    class UserViewHolder extends RecyclerView.ViewHolder {
        private CircleImageView authIcon;
        private CircleImageView headImage;
        private TextView nameText;

        public UserViewHolder(View view) {
            super(view);
            authIcon=view.findViewById(R.id.search_all_user_head_name_img_icon);
            headImage = view.findViewById(R.id.search_all_user_head_name_img);
            nameText = view.findViewById(R.id.search_all_user_head_name_name);
        }
    }
}
