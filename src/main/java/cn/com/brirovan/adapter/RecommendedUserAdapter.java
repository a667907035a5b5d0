/*
 * Lists recommended users to follow, one card per RecommendedUserListBean with avatar,
 * verification icon, follow button, nickname, a company line and a grid of their food pictures.
 * Every tap on a card's parts goes to the one ItemClickListener passed in, which also receives
 * food picture taps through a nested CommunityPicAdapter built for each card. The adapter is
 * declared with a raw ViewHolder type, so bind checks for UserViewHolder before filling anything.
 * Each tap handler reports the view to Sensors Data after calling the listener.
 */
package cn.com.brirovan.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;

import callback.ItemClickListener;

import cn.com.brirovan.MyApp;
import cn.com.brirovan.R;
import cn.com.brirovan.community.adapter.CommunityPicAdapter;
import cn.com.brirovan.community.bean.RecommendedUserListBean;
import cn.com.brirovan.community.itemdecoration.GridSpaceDecoration;
import cn.com.brirovan.community.layoutmanager.CustomGridLayoutManager;
import cn.com.brirovan.customview.CircleImageView;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

/**
 * 描述:推荐关注的用户adapter
 */
public class RecommendedUserAdapter extends RecyclerView.Adapter {
    private Context context;
    private List<RecommendedUserListBean> userList;
    /**
     * Holds the nested adapter created by the most recent bind that had food pictures; each such
     * bind replaces it.
     */
    private CommunityPicAdapter foodAdapter;
    /**
     * Shared by this adapter's taps and by every nested CommunityPicAdapter.
     */
    private ItemClickListener listener;

    public RecommendedUserAdapter(Context context, List<RecommendedUserListBean> userList, ItemClickListener listener) {
        this.context = context;
        this.userList = userList;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return userList == null ? 0 : userList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        if (viewHolder instanceof UserViewHolder) {
            UserViewHolder holder = ((UserViewHolder) viewHolder);
            //用户的头像
            MyApp.appHelper.loadUrl(holder.headerImage, userList.get(position).getHeadpic());
            //用户认证的icon
            MyApp.appHelper.loadUrl(holder.authIcon, userList.get(position).getAuth_icon());
            //如果用户是本人隐藏关注按钮 否则显示关注按钮
            if (userList.get(position).getUid().equals(MyApp.userInfo.getUid())) {
                holder.followButton.setVisibility(View.GONE);
            } else {
                holder.followButton.setVisibility(View.VISIBLE);
            }
            //根据关注状态显示对应的图片
            if (userList.get(position).getFollow_status().equals("0") ||
                    userList.get(position).getFollow_status().equals("3")) {
                holder.followButton.setImageResource(R.mipmap.icon_addfollow);
            } else if (userList.get(position).getFollow_status().equals("1")) {
                holder.followButton.setImageResource(R.mipmap.user_following);
            } else {
                holder.followButton.setImageResource(R.mipmap.user_followed_eachother);
            }
            //用户昵称
            holder.nameText.setText(userList.get(position).getNick_name());
            //用户的职位
            if (TextUtils.isEmpty(userList.get(position).getUnit())) {
                // Empty unit and duty are replaced with placeholder strings written back into the
                // bean, so later binds of the same user see them as set.
                userList.get(position).setUnit(context.getString(R.string.company_not_sst_with_mh));
            }
            if (TextUtils.isEmpty(userList.get(position).getDuty())) {
                userList.get(position).setDuty(context.getString(R.string.title_not_sst_with_mh));
            }
            // Unit and duty are joined by two spaces, e.g. unit "A" and duty "B" give "A  B"; a
            // non-empty role_text then replaces that whole line.
            String position_Str = userList.get(position).getUnit() + "  " + userList.get(position).getDuty();
            holder.companyText.setText(position_Str);
            if (!TextUtils.isEmpty(userList.get(position).getRole_text())) {
                holder.companyText.setText(userList.get(position).getRole_text());
            }

            //关注按钮的点击事件
            holder.followButton.setOnClickListener(view -> onFollowClick(holder, position, view));
            //用户头像的点击事件
            holder.headerImage.setOnClickListener(view -> onHeaderClick(holder, position, view));
            //昵称的点击事件
            holder.nameText.setOnClickListener(view -> onNameClick(holder, position, view));
            //用户公司的点击事件
            holder.companyText.setOnClickListener(view -> onCompanyClick(holder, position, view));

            // A fresh CommunityPicAdapter is built on every bind for a user with food; without
            // food the grid is only hidden and keeps whatever adapter it had.
            if (userList.get(position).getFood() != null && userList.get(position).getFood().size() > 0) {
                foodAdapter = new CommunityPicAdapter(context, userList.get(position).getFood(), listener);
                holder.picList.setAdapter(foodAdapter);
                holder.picList.setVisibility(View.VISIBLE);
            } else {
                holder.picList.setVisibility(View.GONE);
            }

        }

    }

    @SensorsDataInstrumented
    //公司的点击事件
    private void onCompanyClick(UserViewHolder holder, int position, View view) {
        listener.onItemClick(holder.companyText, userList.get(position));
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    //昵称的点击事件
    private void onNameClick(UserViewHolder holder, int position, View view) {
        listener.onItemClick(holder.nameText, userList.get(position));
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    //关注按钮的点击事件
    private void onFollowClick(UserViewHolder holder, int position, View view) {
        listener.onItemClick(holder.followButton, userList.get(position), position);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    //用户头像的点击事件
    private void onHeaderClick(UserViewHolder holder, int position, View view) {
        listener.onItemClick(holder.headerImage, userList.get(position));
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated against the parent without attaching, so the layout's root parameters apply and
        // RecyclerView attaches the view itself.
        View view= LayoutInflater.from(context).inflate(
                R.layout.item_brand_chef_tab, parent,false);
        return new UserViewHolder(view);

    }

    /**
     * Swaps the list reference without calling any notify method, so existing rows change only
     * when the RecyclerView is told separately.
     */
    public void setData(List<RecommendedUserListBean> userList) {
        this.userList = userList;
    }

    /**
     * Not static because it reads the adapter's context to build the grid's layout manager and
     * spacing.
     */
    class UserViewHolder extends RecyclerView.ViewHolder {


        public CircleImageView headerImage;
        public ImageView authIcon;
        public ImageView followButton;
        public TextView nameText;
        public TextView companyText;
        public RecyclerView picList;


        public UserViewHolder(@NonNull View itemView) {
            super(itemView);
            headerImage = (CircleImageView) itemView.findViewById(R.id.civ_recommend_focus_user_header);
            authIcon = itemView.findViewById(R.id.iv_auth_icon);
            followButton = itemView.findViewById(R.id.iv_focus);
            nameText = itemView.findViewById(R.id.tv_name);
            companyText = itemView.findViewById(R.id.tv_user_company);
            picList = itemView.findViewById(R.id.rlv_recommend_focus_content_pic);
            // The three-column layout manager and the 12f spacing decoration are set once per
            // holder here, so rebinding does not stack extra decorations.
            picList.setLayoutManager(new CustomGridLayoutManager(context, 3,false,false));
            GridSpaceDecoration decoration = new GridSpaceDecoration.Builder(context)
                    .setHorizontalSpace(12f)
                    .setVerticalSpace(12f)
                    .build();
            picList.addItemDecoration(decoration);
        }
    }
}
