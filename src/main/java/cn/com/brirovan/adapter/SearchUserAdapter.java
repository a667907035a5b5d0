/*
 * Shows user search results in a RecyclerView. Each row has an avatar, an optional pendant and
 * certification icon, HTML-formatted name and unit/duty text, and a follow button whose image
 * reflects the follow state string fs. The internal list is filled by replaceUsers and
 * appendUsers, emptied by clear and patched by updateFollowState, and each of these notifies the
 * adapter. Tapping the follow button toggles the follow, or sends a logged-out user to login.
 * Tapping the row logs a search click event with the current keyword and one-based position, then
 * opens the user's page.
 */
package cn.com.brirovan.adapter;

import android.app.Activity;
import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import cn.com.brirovan.MyApp;
import cn.com.brirovan.R;
import cn.com.brirovan.bean.search.SearchUserBean;
import cn.com.brirovan.customview.CircleImageView;
import cn.com.brirovan.util.AppNavigator;
import cn.com.brirovan.util.FollowHelper;
import cn.com.brirovan.util.ModuleNameMapper;
import cn.com.brirovan.util.ShareApi;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 搜索用户Adapter
 */
public class SearchUserAdapter extends RecyclerView.Adapter<SearchUserAdapter.SearchUserViewHolder> {

    Context context;
    /**
     * Owned by the adapter. Callers' lists are added with addAll, so later changes to those lists
     * do not reach the rows.
     */
    private final List<SearchUserBean> users = new ArrayList<>();
    private String keyword;


    public SearchUserAdapter(Context context, String keyword) {
        this.context = context;
        this.keyword = keyword;
    }

    public void clear() {
        this.users.clear();
        notifyDataSetChanged();
    }


    @Override
    public int getItemCount() {
        return users == null ? 0 : users.size();
    }

    @Override
    public void onBindViewHolder(final SearchUserViewHolder holder, final int position) {
        final SearchUserBean searchUserBean = users.get(position);
        MyApp.appHelper.loadUrlAvatar(holder.header, searchUserBean.getHeadpic());

        //头像挂件
        String pendantUrl = searchUserBean.getAvatar_pendant();
        // The pendant and the auth icon are hidden when their URL is empty, so a recycled holder
        // never keeps a previous user's image visible.
        if (!TextUtils.isEmpty(pendantUrl)) {
            holder.pendant.setVisibility(View.VISIBLE);
            MyApp.appHelper.loadUrl(holder.pendant, pendantUrl);
        } else {
            holder.pendant.setVisibility(View.GONE);
        }

        String authIcon = searchUserBean.getAuth_icon();
        if (!TextUtils.isEmpty(authIcon)) {
            holder.authIcon.setVisibility(View.VISIBLE);
            MyApp.appHelper.loadUrl(holder.authIcon, authIcon);
        } else {
            holder.authIcon.setVisibility(View.GONE);
        }

        // Both strings go through Html.fromHtml, so markup in them is rendered, not shown as text.
        // An empty value clears the text.
        holder.unitDuty.setText(TextUtils.isEmpty(searchUserBean.getUnit_duty()) ? "" : Html.fromHtml(searchUserBean.getUnit_duty()));
        holder.nickName.setText(!TextUtils.isEmpty(searchUserBean.getNick_name()) ? Html.fromHtml(searchUserBean.getNick_name()) : "");


        holder.followButton.setOnClickListener(view -> onFollowClick(searchUserBean, holder, view));
        holder.searchItem.setOnClickListener(view -> onItemClick(position, searchUserBean, view));

        // fs must be a numeric string or parseInt throws. A value of 1 shows the following image,
        // 2 the mutual-follow image, and any other number the add-follow image.
        int fs = Integer.parseInt(searchUserBean.getFs());
        String userUid = MyApp.userInfo.getUid();
        // A logged-out viewer is compared as uid "0", so the button is hidden only for a result
        // whose uid is also "0".
        if (TextUtils.isEmpty(userUid)) userUid = "0";
        if (userUid.equals(searchUserBean.getUid())) {
            holder.followButton.setVisibility(View.GONE);
        } else {
            holder.followButton.setVisibility(View.VISIBLE);
            if (fs == 1) {
                holder.followButton.setBackgroundResource(R.mipmap.user_following);
            } else if (fs == 2) {
                holder.followButton.setBackgroundResource(R.mipmap.user_followed_eachother);
            } else {
                holder.followButton.setBackgroundResource(R.mipmap.icon_addfollow);
            }
        }
    }


    @Override
    public SearchUserViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.search_user_item_layout, parent, false);
        return new SearchUserViewHolder(view);
    }

    public void replaceUsers(List<SearchUserBean> users) {
        // A null or empty list is ignored and leaves the current rows in place; clear is the way
        // to empty the list.
        if (users != null && users.size() > 0) {
            this.users.clear();
            this.users.addAll(users);
            notifyDataSetChanged();
        }
    }

    public void appendUsers(List<SearchUserBean> searchUserBeans) {
        if (searchUserBeans != null && searchUserBeans.size() > 0) {
            users.addAll(searchUserBeans);
            // Range start is the old size, e.g. 20 existing plus 10 new gives
            // notifyItemRangeInserted(20, 10) over the appended rows.
            notifyItemRangeInserted(users.size() - searchUserBeans.size(), searchUserBeans.size());
        }
    }

    static class SearchUserViewHolder extends RecyclerView.ViewHolder {
        CircleImageView header;

        ImageView pendant;

        //挂件对应的作者认证标
        ImageView authIcon;

        TextView nickName;
        TextView unitDuty;
        ImageView followButton;
        RelativeLayout searchItem;

        public SearchUserViewHolder(View view) {
            super(view);
            header = view.findViewById(R.id.cimg_header);
            pendant = view.findViewById(R.id.iv_pendant);
            //挂件对应的作者认证标
            authIcon = view.findViewById(R.id.cimg_header_icon);
            nickName = view.findViewById(R.id.tv_header_name);
            unitDuty = view.findViewById(R.id.tv_header_info);
            followButton = view.findViewById(R.id.bt_attention);
            searchItem = view.findViewById(R.id.rl_search);
        }
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }


    @SensorsDataInstrumented
    private void onFollowClick(SearchUserBean searchUserBean, SearchUserViewHolder holder,
                               View v) {

        // Reads the login state when the button is clicked, not when the row was bound.
        String uid = MyApp.userInfo.getUid();
        if (TextUtils.isEmpty(uid)) {
            Toast.makeText(context, R.string.longin, Toast.LENGTH_SHORT).show();
            AppNavigator.openLoginClearTop(context);
        } else {
            // The returned state is stored back on the bean so that a later rebind draws the new
            // image. The cast requires the adapter to be created with an Activity context.
            String newFs = FollowHelper.toggleFollowImage((Activity) context, searchUserBean.getUid(), holder.followButton, searchUserBean.getFs());
            searchUserBean.setFs(newFs);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }


    @SensorsDataInstrumented
    private void onItemClick(int position, SearchUserBean searchUserBean, View v) {
        //埋点：搜索结果点击
        HashMap<String, Object> params = new HashMap<>();
        // keyword is read at click time, so a setKeyword call after binding changes what later
        // clicks report.
        params.put("keyword", keyword);
        // One-based, so the first row reports 1.
        params.put("position", position + 1);
        params.put("position_type", ModuleNameMapper.Companion.toModuleName("userview"));
        params.put("position_id", searchUserBean.getUid());
        params.put("position_name", searchUserBean.getNick_name());
        params.put("type", "user");
        ShareApi.getInstance().trackEvent(params, "searchClickPosition");

        AppNavigator.openUserPageWithReferrer(searchUserBean.getUid(), context, "search");
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    public void blockUsers(List<String> uidList) {
    }


    /** 关注成功刷新UI */
    public void updateFollowState(String uid, String fs) {
        // Updates only the first row whose uid matches and redraws just that row. An empty uid, or
        // no matching row, changes nothing.
        if (TextUtils.isEmpty(uid)) return;
        for (int i = 0; i < users.size(); i++) {
            SearchUserBean user = users.get(i);
            if (uid.equals(user.getUid())) {
                user.setFs(fs);
                notifyItemChanged(i);
                break;
            }
        }
    }
}
