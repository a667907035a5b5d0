/*
 * Builds a recommended-users feed whose shape depends on login state. When loginStatus is
 * "status_not_login", row 0 is a login prompt, row 1 is the first user with a visible section
 * title, and every later row is shifted down by one relative to the users list. When logged in,
 * each row maps straight to a user and the title is never shown. Each user row shows an avatar, an
 * optional pendant, an auth icon, a follow icon, a name, a duty and a company, plus a nested
 * three-column grid of that user's works served by a fresh CommunityPicAdapter. Clicks go to one
 * ItemClickListener, and in the logged-in state the follow click also changes the user's follow
 * status in place.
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

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.List;

public class RecommendedAdapter extends RecyclerView.Adapter {

    /**
     * These view-type values come from getItemViewType, and onCreateViewHolder branches on them.
     */
    private static final int TYPE_LOGIN_PROMPT = 1;
    private static final int TYPE_HEADER = 2;
    private static final int TYPE_USER = 3;

    private Context context;
    /**
     * Compared against "status_not_login" in count, type and bind, so all three methods must agree
     * on the same value for a given adapter.
     */
    private String loginStatus;
    private List<RecommendedUserListBean> users;
    private ItemClickListener listener;
    /**
     * Replaced on every user bind, so it refers only to the nested adapter of the row bound most
     * recently.
     */
    private CommunityPicAdapter foodAdapter;

    public RecommendedAdapter(Context context, String loginStatus, List<RecommendedUserListBean> users, ItemClickListener listener) {
        this.context = context;
        this.loginStatus = loginStatus;
        this.users = users;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        if (loginStatus.equals("status_not_login")) {
            // Example when not logged in: 3 users give 4 rows, and a null list still gives 1 row,
            // so the login prompt is always shown.
            return users != null ? users.size() + 1 : 1;
        } else {
            return users == null ? 0 : users.size();
        }
    }

    @Override
    public int getItemViewType(int position) {
        if (loginStatus.equals("status_not_login")) {
            // Position 1 is the header type, but it still shows users.get(0); the only difference
            // from other user rows is the visible title.
            if (position == 0)
                return TYPE_LOGIN_PROMPT;

            if (position == 1)
                return TYPE_HEADER;
        }
        // When logged in, every position is a plain user row, so the title view is never made
        // visible.
        return TYPE_USER;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof LoginPromptViewHolder) {
            LoginPromptViewHolder loginPromptViewHolder = (LoginPromptViewHolder) holder;
            loginPromptViewHolder.desc1View.setText(context.getString(R.string.string_community_login));
            loginPromptViewHolder.desc2View.setText(context.getString(R.string.string_community_discover_friend_in_the_same_camp));
            loginPromptViewHolder.loginButton.setText(context.getString(R.string.string_community_login));
            // Copied into a final local because the lambda cannot capture the position parameter,
            // which is reassigned further down.
            final int clickPosition = position;
            loginPromptViewHolder.loginButton.setOnClickListener(v -> {
                // users.get(0) is passed, since the prompt sits at position 0; with a null or
                // empty list null is passed instead.
                listener.onItemClick(loginPromptViewHolder.loginButton, users != null && !users.isEmpty() ? users.get(clickPosition) : null);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
        } else if (holder instanceof RecommendedViewHolder) {
            final RecommendedViewHolder recommendedViewHolder = (RecommendedViewHolder) holder;
            // Set on both branches because holders of the header and user types share a layout and
            // can be recycled into each other's positions.
            if (getItemViewType(position) == TYPE_HEADER) {
                recommendedViewHolder.titleView.setVisibility(View.VISIBLE);
            } else {
                recommendedViewHolder.titleView.setVisibility(View.GONE);
            }
            // 未登陆
            if (loginStatus.equals("status_not_login")) {
                // This removes the prompt row's offset so that list row 1 reads users.get(0) and
                // row 3 reads users.get(2).
                position--;
                MyApp.appHelper.loadUrl(recommendedViewHolder.headerView, users.get(position).getHeadpic());
                if (TextUtils.isEmpty(users.get(position).getAvatar_pendant())) {
                    recommendedViewHolder.pendantView.setVisibility(View.GONE);
                } else {
                    recommendedViewHolder.pendantView.setVisibility(View.VISIBLE);
                    MyApp.appHelper.loadUrl(recommendedViewHolder.pendantView, users.get(position).getAvatar_pendant());
                }
                MyApp.appHelper.loadUrl(recommendedViewHolder.headerIconView, users.get(position).getAuth_icon());
                // This is the shifted index, so the clicks below report the same user that was
                // drawn.
                final int adjustPosition = position;
                // 关注/取消关注
                recommendedViewHolder.followView.setOnClickListener(v -> {
                    listener.onItemClick(recommendedViewHolder.followView, users.get(adjustPosition));
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                });
                // 头像
                recommendedViewHolder.headerView.setOnClickListener(v -> {
                    listener.onItemClick(recommendedViewHolder.headerView, users.get(adjustPosition));
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                });
                // 整个用户信息模块
                recommendedViewHolder.contentLayout.setOnClickListener(v -> {
                    listener.onItemClick(recommendedViewHolder.contentLayout, users.get(adjustPosition));
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                });
                // Like the logged-in branch, "2".equals(...) is used here, which tolerates null.
                if ("2".equals(users.get(adjustPosition).getFollow_status())) {
                    recommendedViewHolder.followView.setImageResource(R.mipmap.user_followed_eachother);
                } else if ("1".equals(users.get(adjustPosition).getFollow_status())) {
                    recommendedViewHolder.followView.setImageResource(R.mipmap.user_following);
                } else {
                    recommendedViewHolder.followView.setImageResource(R.mipmap.icon_addfollow);
                }

                // 昵称
                recommendedViewHolder.nameView.setText(!TextUtils.isEmpty(users.get(position).getNick_name()) ? users.get(position).getNick_name() : "");
                // 职务
                recommendedViewHolder.dutyView.setText(TextUtils.isEmpty(users.get(position).getDuty()) ? context.getString(R.string.title_not_sst_with_mh) : users.get(position).getDuty());
                // 公司名称
                recommendedViewHolder.companyView.setText(TextUtils.isEmpty(users.get(position).getUnit()) ? context.getString(R.string.company_not_sst_with_mh) : users.get(position).getUnit());
                // 添加作品
                foodAdapter = new CommunityPicAdapter(context, users.get(position).getFood(), listener);
                // A new nested adapter is built on every bind, so the works grid always shows the
                // list of the user just bound.
                recommendedViewHolder.foodRecycler.setAdapter(foodAdapter);
            } else {
                MyApp.appHelper.loadUrl(recommendedViewHolder.headerView, users.get(position).getHeadpic());
                if (TextUtils.isEmpty(users.get(position).getAvatar_pendant())) {
                    recommendedViewHolder.pendantView.setVisibility(View.GONE);
                } else {
                    recommendedViewHolder.pendantView.setVisibility(View.VISIBLE);
                    MyApp.appHelper.loadUrl(recommendedViewHolder.pendantView, users.get(position).getAvatar_pendant());
                }
                MyApp.appHelper.loadUrl(recommendedViewHolder.headerIconView, users.get(position).getAuth_icon());
                // 是否关注该用户
                if ("2".equals(users.get(position).getFollow_status())) {
                    recommendedViewHolder.followView.setImageResource(R.mipmap.user_followed_eachother);
                } else if ("1".equals(users.get(position).getFollow_status())) {
                    recommendedViewHolder.followView.setImageResource(R.mipmap.user_following);
                } else {
                    recommendedViewHolder.followView.setImageResource(R.mipmap.icon_addfollow);
                }
                // 昵称
                recommendedViewHolder.nameView.setText(!TextUtils.isEmpty(users.get(position).getNick_name()) ? users.get(position).getNick_name() : "");
                // 职务
                recommendedViewHolder.dutyView.setText(TextUtils.isEmpty(users.get(position).getDuty()) ? context.getString(R.string.title_not_sst_with_mh) : users.get(position).getDuty());
                // 公司名称
                recommendedViewHolder.companyView.setText(TextUtils.isEmpty(users.get(position).getUnit()) ? context.getString(R.string.company_not_sst_with_mh) : users.get(position).getUnit());
                // Here position was not shifted, so the captured index equals the list position.
                final int adjustPosition = position;
                // 关注/取消关注
                recommendedViewHolder.followView.setOnClickListener(v -> {
                    // The listener is called before the status changes, so it sees the status as
                    // it was before the tap.
                    listener.onItemClick(recommendedViewHolder.followView, users.get(adjustPosition), adjustPosition);
                    // 0 取消关注 1 已关注 2 互相关注
                    String follow_status = users.get(adjustPosition).getFollow_status();
                    // Status transitions: "1" or "2" becomes "0", "3" becomes "2", and anything
                    // else, including "0" or null, becomes "1".
                    if ("1".equals(follow_status) || "2".equals(follow_status)) {
                        follow_status = "0";
                    } else if ("3".equals(follow_status)) {
                        follow_status = "2";
                    } else {
                        follow_status = "1";
                    }
                    // The status is written into the shared list entry, so a later rebind of this
                    // row draws the new state without reloading.
                    users.get(adjustPosition).setFollow_status(follow_status);
                    // After the transition above the status is one of "0", "1" or "2", so this
                    // equals call never sees null.
                    if (users.get(adjustPosition).getFollow_status().equals("2")) {
                        recommendedViewHolder.followView.setImageResource(R.mipmap.user_followed_eachother);
                    } else if (users.get(adjustPosition).getFollow_status().equals("1")) {
                        recommendedViewHolder.followView.setImageResource(R.mipmap.user_following);
                    } else {
                        recommendedViewHolder.followView.setImageResource(R.mipmap.icon_addfollow);
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                });
                // 头像
                recommendedViewHolder.headerView.setOnClickListener(v -> {
                    listener.onItemClick(recommendedViewHolder.headerView, users.get(adjustPosition));
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                });
                // 整个用户信息模块
                recommendedViewHolder.contentLayout.setOnClickListener(v -> {
                    listener.onItemClick(recommendedViewHolder.contentLayout, users.get(adjustPosition));
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                });
                // 添加作品
                foodAdapter = new CommunityPicAdapter(context, users.get(adjustPosition).getFood(), listener);
                recommendedViewHolder.foodRecycler.setAdapter(foodAdapter);
            }
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Header and user rows share one layout; the header differs only by titleView being
        // visible at bind time.
        if (viewType == TYPE_HEADER || viewType == TYPE_USER) {
            View itemView = LayoutInflater.from(context).inflate(R.layout.item_recommend_focus_layout, parent, false);
            return new RecommendedViewHolder(itemView);
        } else if (viewType == TYPE_LOGIN_PROMPT) {
            View itemView = LayoutInflater.from(context).inflate(R.layout.item_attention_rlv_not_normal, parent, false);
            return new LoginPromptViewHolder(itemView);
        }
        // getItemViewType only returns the three constants above, so this line is reached only for
        // a view type the adapter itself never produces.
        return null;
    }

    /**
     * Only swaps the list reference. Rows refresh after the caller invokes a notify method, and
     * the login layout still follows the loginStatus given to the constructor.
     */
    public void setData(List<RecommendedUserListBean> users) {
        this.users = users;
    }

    static class LoginPromptViewHolder extends RecyclerView.ViewHolder {

        public TextView desc1View;
        public TextView desc2View;
        public TextView loginButton;

        public LoginPromptViewHolder(@NonNull View itemView) {
            super(itemView);
            desc1View = itemView.findViewById(R.id.tv_desc1);
            desc2View = itemView.findViewById(R.id.tv_desc2);
            loginButton = itemView.findViewById(R.id.tv_not_normal_status_btn);
        }
    }

    /**
     * Not static because it reads the outer adapter's context to build its layout manager and
     * decoration.
     */
    class RecommendedViewHolder extends RecyclerView.ViewHolder {

        public RelativeLayout contentLayout;
        public TextView titleView;
        public ImageView headerView;
        public ImageView pendantView;
        public ImageView headerIconView;
        public ImageView followView;
        public TextView nameView;
        public TextView dutyView;
        public TextView companyView;
        public RecyclerView foodRecycler;

        public RecommendedViewHolder(@NonNull View itemView) {
            super(itemView);
            contentLayout = itemView.findViewById(R.id.rl_recommend_focus_content);
            titleView = itemView.findViewById(R.id.tv_recommend_focus_title);
            headerView = itemView.findViewById(R.id.cimg_header);
            pendantView = itemView.findViewById(R.id.iv_pendant);
            headerIconView = itemView.findViewById(R.id.cimg_header_icon);
            followView = itemView.findViewById(R.id.iv_focus);
            nameView = itemView.findViewById(R.id.tv_name);
            dutyView = itemView.findViewById(R.id.tv_user_duty);
            companyView = itemView.findViewById(R.id.tv_user_company);
            foodRecycler = itemView.findViewById(R.id.rlv_recommend_focus_content_pic);
            // The works grid is three columns wide. The layout manager and spacing are set up
            // once, in the constructor, so rebinding only swaps the adapter.
            foodRecycler.setLayoutManager(new CustomGridLayoutManager(context, 3, false, false));
            // Added once per holder, so the 12.0F horizontal and vertical spacing does not stack
            // up when the holder is rebound.
            GridSpaceDecoration gridSpaceDecoration = new GridSpaceDecoration.Builder(context)
                    .setHorizontalSpace(12.0F)
                    .setVerticalSpace(12.0F)
                    .build();
            foodRecycler.addItemDecoration(gridSpaceDecoration);
        }
    }
}
