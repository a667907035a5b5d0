/*
 * Fills a feed block of recommended users. Each row shows an avatar, an optional pendant, a
 * verification icon, a follow button, and the user's name, duty and company, plus a nested
 * three-column grid built from that user's getUsers list. Clicks on the follow button, avatar and
 * content area go to the ItemClickListener with the user bean. The follow click then flips the
 * bean's follow_status locally and redraws the icon, so the row changes without a reload. The list
 * can be replaced through setData.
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
import cn.com.brirovan.community.bean.RecommendedUserListBean;
import cn.com.brirovan.community.itemdecoration.GridSpaceDecoration;
import cn.com.brirovan.community.layoutmanager.CustomGridLayoutManager;
import cn.com.brirovan.fucation.brand.DiscoverBrandChefAdapter;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.List;

/**
 * 描述：社区动态的好友推荐
 */
public class RecommendUserAdapter extends RecyclerView.Adapter {
    private Context context;
    private List<RecommendedUserListBean> users;
    private ItemClickListener listener;
    /**
     * Rebuilt on every bind, so it holds only the adapter of the most recently bound row.
     */
    private DiscoverBrandChefAdapter brandAdapter;

    public RecommendUserAdapter(Context context, List<RecommendedUserListBean> users, ItemClickListener listener) {
        this.context = context;
        this.users = users;
        this.listener = listener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view;
        // Always inflates the recommendation row, whatever the view type.
        view = LayoutInflater.from(context)
                .inflate(R.layout.item_recommend_focus_layout, parent, false);
        return new RecommendUserHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Branch for a login prompt holder: it fills the prompt's texts from string resources and
        // forwards the button click with the row's user.
        if (holder instanceof LoginHintHolder) {
            ((LoginHintHolder) holder).descView1.setText(context.getString(R.string.string_community_login));
            ((LoginHintHolder) holder).descView2.setText(context.getString(R.string.string_community_discover_friend_in_the_same_camp));
            ((LoginHintHolder) holder).statusButton.setText(context.getString(R.string.string_community_login));
            ((LoginHintHolder) holder).statusButton.setOnClickListener(view -> {
                listener.onItemClick(((LoginHintHolder) holder).statusButton, users.get(position));
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            });
        } else if (holder instanceof RecommendUserHolder) {
            ((RecommendUserHolder) holder).titleView.setVisibility(View.VISIBLE);

            // The pendant is loaded only when its URL is non-empty and hidden otherwise, while the
            // verification icon below is always loaded.
            MyApp.appHelper.loadUrlAvatar(((RecommendUserHolder) holder).headerImage, users.get(position).getHeadpic());

            //头像挂件
            if(TextUtils.isEmpty(users.get(position).getAvatar_pendant())){
                ((RecommendUserHolder) holder).pendantImage.setVisibility(View.GONE);
            }else{
                ((RecommendUserHolder) holder).pendantImage.setVisibility(View.VISIBLE);
                MyApp.appHelper.loadUrlAvatar(((RecommendUserHolder) holder).pendantImage, users.get(position).getAvatar_pendant());
            }
            //加V图标
            MyApp.appHelper.loadUrlAvatar(((RecommendUserHolder) holder).authIconImage, users.get(position).getAuth_icon());

            //关注状态
            if ("2".equals(users.get(position).getFollow_status())) {
                ((RecommendUserHolder) holder).focusImage.setImageResource(R.mipmap.user_followed_eachother);
            } else if ("1".equals(users.get(position).getFollow_status())) {
                ((RecommendUserHolder) holder).focusImage.setImageResource(R.mipmap.user_following);
            } else {
                ((RecommendUserHolder) holder).focusImage.setImageResource(R.mipmap.icon_addfollow);
            }
            //用户名称
            ((RecommendUserHolder) holder).nameView.setText(TextUtils.isEmpty(users.get(position).getNick_name()) ? "" : users.get(position).getNick_name());
            //用户职位
            ((RecommendUserHolder) holder).dutyView.setText(TextUtils.isEmpty(users.get(position).getDuty())?context.getString(R.string.title_not_sst_with_mh):users.get(position).getDuty());
            //用户公司
            ((RecommendUserHolder) holder).companyView.setText(TextUtils.isEmpty(users.get(position).getUnit())?context.getString(R.string.company_not_sst_with_mh):users.get(position).getUnit());
            ((RecommendUserHolder) holder).focusImage.setOnClickListener(view -> {
                // The listener runs before the local switch below, so it sees the status as it was
                // when tapped.
                listener.onItemClick(((RecommendUserHolder) holder).focusImage, users.get(position), position);
                // 本地切换关注状态
                String status = users.get(position).getFollow_status();
                // Local transition: "1" or "2" becomes "0", "3" becomes "2", and any other value
                // becomes "1"; for example, "0" turns into "1" and shows the following icon.
                if ("1".equals(status) || "2".equals(status)) {
                    status = "0";
                } else if ("3".equals(status)) {
                    status = "2";
                } else {
                    status = "1";
                }
                // Writes to the bean held in the list, so the new status persists when the row is
                // rebound.
                users.get(position).setFollow_status(status);
                // The status was just set to a literal, so calling equals on it cannot meet null.
                if (users.get(position).getFollow_status().equals("2")) {
                    ((RecommendUserHolder) holder).focusImage.setImageResource(R.mipmap.user_followed_eachother);
                } else if (users.get(position).getFollow_status().equals("1")) {
                    ((RecommendUserHolder) holder).focusImage.setImageResource(R.mipmap.user_following);
                } else {
                    ((RecommendUserHolder) holder).focusImage.setImageResource(R.mipmap.icon_addfollow);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            });
            ((RecommendUserHolder) holder).headerImage.setOnClickListener(view -> {
                listener.onItemClick(((RecommendUserHolder) holder).headerImage, users.get(position));
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            });
            ((RecommendUserHolder) holder).contentLayout.setOnClickListener(view -> {
                listener.onItemClick(((RecommendUserHolder) holder).contentLayout, users.get(position));
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            });
            // Feeds the nested grid with this user's own list, attaching a new adapter on each
            // bind.
            brandAdapter = new DiscoverBrandChefAdapter(users.get(position).getUsers());
            ((RecommendUserHolder) holder).picList.setAdapter(brandAdapter);
        }
    }

    @Override
    public int getItemCount() {
        // A null list shows no rows.
        if (users == null) {
            return 0;
        } else {
            return users.size();
        }
    }

    /**
     * Holds the row views. The nested grid's layout manager and spacing are set once here, because
     * adding the decoration in bind would stack another decoration on every rebind.
     */
    class RecommendUserHolder extends RecyclerView.ViewHolder {
        public RelativeLayout contentLayout;
        public TextView titleView;
        public ImageView headerImage;
        public ImageView pendantImage;
        public ImageView authIconImage;
        public ImageView focusImage;
        public TextView nameView;
        public TextView dutyView;
        public TextView companyView;
        public RecyclerView picList;

        public RecommendUserHolder(@NonNull View itemView) {
            super(itemView);
            contentLayout = itemView.findViewById(R.id.rl_recommend_focus_content);
            titleView = itemView.findViewById(R.id.tv_recommend_focus_title);
            headerImage = itemView.findViewById(R.id.cimg_header);
            pendantImage = itemView.findViewById(R.id.iv_pendant);
            authIconImage = itemView.findViewById(R.id.cimg_header_icon);
            focusImage = itemView.findViewById(R.id.iv_focus);
            nameView = itemView.findViewById(R.id.tv_name);
            dutyView = itemView.findViewById(R.id.tv_user_duty);
            companyView = itemView.findViewById(R.id.tv_user_company);
            picList = itemView.findViewById(R.id.rlv_recommend_focus_content_pic);
            // Three columns, with the two boolean flags passed to CustomGridLayoutManager as they
            // are.
            picList.setLayoutManager(new CustomGridLayoutManager(context, 3, false, false));
            picList.addItemDecoration(new GridSpaceDecoration.Builder(context)
                    .setHorizontalSpace(12)
                    .setVerticalSpace(12)
                    .build());
        }
    }

    /**
     * Views of a login prompt: two description lines and one action button.
     */
    static class LoginHintHolder extends RecyclerView.ViewHolder {
        public TextView descView1;
        public TextView descView2;
        public TextView statusButton;

        public LoginHintHolder(@NonNull View itemView) {
            super(itemView);
            descView1 = itemView.findViewById(R.id.tv_desc1);
            descView2 = itemView.findViewById(R.id.tv_desc2);
            statusButton = itemView.findViewById(R.id.tv_not_normal_status_btn);
        }
    }

    /**
     * Only swaps the list reference; the RecyclerView shows the new data after the caller issues a
     * notify call.
     */
    public void setData(List<RecommendedUserListBean> users){
        this.users = users;
    }
}
