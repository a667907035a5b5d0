/*
 * Binds a RecyclerView of users, each with an avatar, a badge icon, a name, a title and a follow
 * icon, and lets the viewer follow or unfollow them in place. Tapping a row opens that user's
 * page. Tapping the follow icon sends a follow or unfollow request chosen from the row's isFollow
 * value. When the request succeeds, or fails with an HttpcodeException of code 53, the same
 * transition updates isFollow on the bean and redraws the icon, so later binds of the row show the
 * new state.
 */
package cn.com.brirovan.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.com.brirovan.MyApp;
import cn.com.brirovan.R;
import cn.com.brirovan.bean.trial.ProductTrialBean;
import cn.com.brirovan.exception.HttpcodeException;
import cn.com.brirovan.network.ApiTransformer;
import cn.com.brirovan.network.ParamSigner;
import cn.com.brirovan.util.AppNavigator;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.HashMap;
import java.util.List;

import cn.com.brirovan.subscriber.ApiSubscriber;

public class TrialUserAdapter extends RecyclerView.Adapter<TrialUserAdapter.UserViewHolder> {
    /**
     * The beans in this list are changed in place when a follow call returns.
     */
    private final List<ProductTrialBean.VendorInfoBean> vendors;
    private Context context;

    public TrialUserAdapter(Context context, List<ProductTrialBean.VendorInfoBean> vendors) {
        this.context = context;
        this.vendors = vendors;
    }

    @Override
    public int getItemCount() {
        return vendors == null ? 0 : vendors.size();
    }

    @Override
    public void onBindViewHolder(UserViewHolder holder, int index) {
        ProductTrialBean.VendorInfoBean bean = vendors.get(index);
        MyApp.appHelper.loadUrlAvatar(UserViewHolder.getAvatar(holder), bean.usr_pic);
        MyApp.appHelper.loadUrlAvatar(UserViewHolder.getAuthIcon(holder), bean.auth_pic);
        UserViewHolder.getNameView(holder).setText(bean.nick_name);
        UserViewHolder.getTitleView(holder).setText(bean.unit_duty);
        // isFollow "2" means mutual follow, "1" means following, anything else shows the add
        // button. A null value also shows the add button.
        if ("2".equals(bean.isFollow)) { //已互相关注
            UserViewHolder.getFollowIcon(holder).setImageResource(R.mipmap.user_followed_eachother);
        } else if ("1".equals(bean.isFollow)) {//已关注
            UserViewHolder.getFollowIcon(holder).setImageResource(R.mipmap.user_following);
        } else {//添加关注
            UserViewHolder.getFollowIcon(holder).setImageResource(R.mipmap.icon_addfollow);
        }


        // Listeners are set on each bind and capture this bean and holder, so a click acts on the
        // row's current item.
        UserViewHolder.getFollowIcon(holder).setOnClickListener(view -> onFollowClick(bean, holder, view));

        // The whole row opens the user page, keyed by the bean's uid as a string.
        holder.itemLayout.setOnClickListener(view -> onUserClick(bean, view));


    }

    @SensorsDataInstrumented
    private void onUserClick(ProductTrialBean.VendorInfoBean bean, View view) {
        AppNavigator.openUserPage(bean.uid + "", context);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void onFollowClick(ProductTrialBean.VendorInfoBean bean, UserViewHolder holder, View v) {
        toggleFollow(bean, UserViewHolder.getFollowIcon(holder));
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Builds the request from the signed-in user's uid and the target's uid. The call chosen
     * depends on isFollow at click time, before any response.
     */
    private void toggleFollow(ProductTrialBean.VendorInfoBean bl, ImageView followView) {
        HashMap<String, String> params = new HashMap<>();
        params.put("uid", MyApp.userInfo.getUid());
        params.put("follow_user_id", bl.uid + "");

        ApiSubscriber apiSubscriber = new ApiSubscriber() {
            @Override
            public void onError(Throwable e) {
                // Code 53 is handled exactly like success below, and any other code goes to the
                // base handler. Errors that are not an HttpcodeException are not passed on.
                if (e instanceof HttpcodeException) {
                    if (((HttpcodeException) e).getCode() == 53) {
                        String newFollow;
                        if ("1".equals(bl.isFollow) || "2".equals(bl.isFollow)) {
                            newFollow = "0";
                        } else if ("3".equals(bl.isFollow)) {
                            newFollow = "2";
                        } else {
                            newFollow = "1";
                        }
                        bl.isFollow = newFollow;
                        if (bl.isFollow.equals("2")) {
                            followView.setImageResource(R.mipmap.user_followed_eachother);
                        } else {
                            if (bl.isFollow.equals("1")) {//已关注
                                followView.setImageResource(R.mipmap.user_following);
                            } else {
                                followView.setImageResource(R.mipmap.icon_addfollow);
                            }
                        }
                    } else {
                        super.onError(e);
                    }
                }
            }

            @Override
            public void onNext(Object o) {
                // Transition: "1" or "2" (following) becomes "0" after the unfollow call, and "3"
                // becomes "2". Anything else, including null, becomes "1". So a "3" row, drawn
                // with the add icon, turns into a mutual follow.
                String newFollow;
                if ("1".equals(bl.isFollow) || "2".equals(bl.isFollow)) {
                    newFollow = "0";
                } else if ("3".equals(bl.isFollow)) {
                    newFollow = "2";
                } else {
                    newFollow = "1";
                }
                bl.isFollow = newFollow;
                // Redraws with the same mapping onBindViewHolder uses, on the icon view captured
                // at click time.
                if (bl.isFollow.equals("2")) {
                    followView.setImageResource(R.mipmap.user_followed_eachother);
                } else {
                    if (bl.isFollow.equals("1")) {//已关注
                        followView.setImageResource(R.mipmap.user_following);
                    } else {
                        followView.setImageResource(R.mipmap.icon_addfollow);
                    }
                }
            }
        };
        //1 已关注  2 已互相关注
        if ("1".equals(bl.isFollow) || "2".equals(bl.isFollow)) {
            // Following states send unfollow; "0", "3", null and any other value send follow.
            MyApp.mainApiClient.getApi().unfollow(ParamSigner.signParams(params)).compose(ApiTransformer.apiTransformer()).subscribe(apiSubscriber);
        } else {
            MyApp.mainApiClient.getApi().follow(ParamSigner.signParams(params)).compose(ApiTransformer.apiTransformer()).subscribe(apiSubscriber);
        }
    }

    @Override
    public UserViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // attachToRoot is false because RecyclerView adds the view itself; the parent still
        // supplies the layout params.
        View view =LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_trial_user_det, viewGroup,false);
        return new UserViewHolder(view);
    }

    /**
     * Looks up the row's child views once per inflated row; the static getters give the adapter
     * read access to the private fields.
     */
    static class UserViewHolder extends RecyclerView.ViewHolder {

        private final ImageView avatar;
        private final ImageView authIcon;
        private final ImageView followIcon;
        private final TextView nameView;
        private final TextView titleView;
        RelativeLayout itemLayout;

        public UserViewHolder(View itemView) {
            super(itemView);

            itemLayout = itemView.findViewById(R.id.layout);
            avatar = itemView.findViewById(R.id.img);
            authIcon =itemView.findViewById(R.id.iv_auth_icon);
            followIcon =itemView.findViewById(R.id.iv_attention);
            nameView = itemView.findViewById(R.id.tv_name);
            titleView = itemView.findViewById(R.id.tv_title);
        }

        static ImageView getAvatar(UserViewHolder holder) {
            return holder.avatar;
        }

        static ImageView getFollowIcon(UserViewHolder holder) {
            return holder.followIcon;
        }

        static ImageView getAuthIcon(UserViewHolder holder) {
            return holder.authIcon;
        }

        static TextView getNameView(UserViewHolder holder) {
            return holder.nameView;
        }

        static TextView getTitleView(UserViewHolder holder) {
            return holder.titleView;
        }
    }
}
