/*
 * Handles follow actions started from several kinds of views. Each public method first checks for
 * a logged-in user through the uid in MyApp.userInfo; if the uid is empty, it shows a toast, opens
 * LoginActivity and does nothing else. With a user, it picks a call on FollowUtil or FollowHelper2
 * from the current follow state and then updates the view's background image or text. The three
 * toggle methods that take a string state write the next state into the shared static followState
 * and return it, so callers keep the returned value for the next tap. The other methods leave
 * state tracking to the caller.
 */
package cn.com.brirovan.util;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import cn.com.brirovan.MyApp;
import cn.com.brirovan.R;
import cn.com.brirovan.activity.LoginActivity;

public class FollowHelper {


    /**
     * Scratch value shared by the three string-state toggle methods. Each copies its argument
     * here, may overwrite it with the next state, and returns it. Because it is static, a value
     * from one call stays until the next call replaces it.
     */
    static String followState;

    /**
     * Starts LoginActivity from the given activity. The no-animation flag and
     * overridePendingTransition(0, 0) together keep the switch free of transition animation.
     */
    public static void gotoLogin(Activity activity){
        Intent intent = new Intent(activity, LoginActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        activity.startActivity(intent);
        activity.overridePendingTransition(0,0);
    }

    /**
     * 切换Button 关注/取关 人
     */
    public static String toggleFollowButton(Activity activity,String objectId,Button subButton,String followState) {
        // Seeding the field with the input means a logged-out call, or a state that matches no
        // case, returns the input unchanged.
        FollowHelper.followState = followState;
        String token = MyApp.userInfo.getAuth_token();
        String uid = MyApp.userInfo.getUid();
        // Only the uid decides login. An empty token with a non-empty uid still goes on to the
        // follow calls.
        if (TextUtils.isEmpty(uid)){ //未登录
            Toast.makeText(activity,R.string.longin,Toast.LENGTH_SHORT).show();
            gotoLogin(activity);
        }else {
            // Integer.parseInt throws NumberFormatException for null or non-numeric input, so
            // callers must pass a numeric string. Numbers other than 0 to 3 fall through the
            // switch.
            final int state = Integer.parseInt(followState);
            // States swap in pairs: 1 goes to 0 and 0 goes to 1, 2 goes to 3 and 3 goes to 2. For
            // example, "2" calls FollowUtil.followAndReenable, shows icon_addfollow and returns
            // "3". Passing "3" back calls FollowHelper2.followUserEnableView, shows
            // user_followed_eachother and returns "2".
            switch (state){
                case 1: //已关注
                    FollowUtil.followAndReenable(activity,uid,objectId,token,subButton);
                    subButton.setBackgroundResource(R.mipmap.icon_addfollow);
                    FollowHelper.followState = "0";
                    break;
                case 2:
                    FollowUtil.followAndReenable(activity,uid,objectId,token,subButton);
                    subButton.setBackgroundResource(R.mipmap.icon_addfollow);
                    FollowHelper.followState = "3";
                    break;
                case 0:
                    FollowHelper2.followUserEnableView(activity,uid,objectId,token,subButton);
                    subButton.setBackgroundResource(R.mipmap.user_following);
                    FollowHelper.followState = "1";
                    break;
                case 3:
                    FollowHelper2.followUserEnableView(activity,uid,objectId,token,subButton);
                    subButton.setBackgroundResource(R.mipmap.user_followed_eachother);
                    FollowHelper.followState = "2";
                    break;
            }
        }
        // Returns the next state, or the input when the user is logged out or the state matched no
        // case.
        return FollowHelper.followState;
    }

    /**
     * Same pairwise state swap, shared field and return rule as toggleFollowButton, applied to an
     * ImageView's background.
     */
    public static String toggleFollowImage(Activity activity, String objectId, ImageView imageView, String followState) {
        FollowHelper.followState = followState;
        String token = MyApp.userInfo.getAuth_token();
        String uid = MyApp.userInfo.getUid();
        if (TextUtils.isEmpty(uid)){ //未登录
            Toast.makeText(activity,R.string.longin,Toast.LENGTH_SHORT).show();
            gotoLogin(activity);
        }else {
            final int state = Integer.parseInt(followState);
            switch (state){
                case 1: //已关注
                    FollowUtil.followAndReenable(activity,uid,objectId,token,imageView);
                    imageView.setBackgroundResource(R.mipmap.icon_addfollow);
                    FollowHelper.followState = "0";
                    break;
                case 2:
                    FollowUtil.followAndReenable(activity,uid,objectId,token,imageView);
                    imageView.setBackgroundResource(R.mipmap.icon_addfollow);
                    FollowHelper.followState = "3";
                    break;
                case 0:
                    FollowHelper2.followUserEnableView(activity,uid,objectId,token,imageView);
                    imageView.setBackgroundResource(R.mipmap.user_following);
                    FollowHelper.followState = "1";
                    break;
                case 3:
                    FollowHelper2.followUserEnableView(activity,uid,objectId,token,imageView);
                    imageView.setBackgroundResource(R.mipmap.user_followed_eachother);
                    FollowHelper.followState = "2";
                    break;
            }
        }
        return FollowHelper.followState;
    }

    /**
     * Same as toggleFollowImage, except that states 1 and 2 switch to the addfollow image rather
     * than icon_addfollow.
     */
    public static String toggleFollowImageDefault(Activity activity,String objectId,ImageView imageView,String followState) {
        FollowHelper.followState = followState;
        String token = MyApp.userInfo.getAuth_token();
        String uid = MyApp.userInfo.getUid();
        if (TextUtils.isEmpty(uid)){ //未登录
            Toast.makeText(activity,R.string.longin,Toast.LENGTH_SHORT).show();
            gotoLogin(activity);
        }else {
            final int state = Integer.parseInt(followState);
            switch (state){
                case 1: //已关注
                    FollowUtil.followAndReenable(activity,uid,objectId,token,imageView);
                    imageView.setBackgroundResource(R.mipmap.addfollow);
                    FollowHelper.followState = "0";
                    break;
                case 2:
                    FollowUtil.followAndReenable(activity,uid,objectId,token,imageView);
                    imageView.setBackgroundResource(R.mipmap.addfollow);
                    FollowHelper.followState = "3";
                    break;
                case 0:
                    FollowHelper2.followUserEnableView(activity,uid,objectId,token,imageView);
                    imageView.setBackgroundResource(R.mipmap.user_following);
                    FollowHelper.followState = "1";
                    break;
                case 3:
                    FollowHelper2.followUserEnableView(activity,uid,objectId,token,imageView);
                    imageView.setBackgroundResource(R.mipmap.user_followed_eachother);
                    FollowHelper.followState = "2";
                    break;
            }
        }
        return FollowHelper.followState;
    }

    /**
     * 切换关注/取关
     * @param followed  1 关注  !1 取关
     */
    public static int toggleFollowState(Activity activity,String objectId,int followed) {
        String uid = MyApp.userInfo.getUid();
        if (TextUtils.isEmpty(uid)){ // 未登录
            Toast.makeText(activity,R.string.longin,Toast.LENGTH_SHORT).show();
            gotoLogin(activity);
        }else {
            // Only 1 counts as followed here. It calls FollowUtil.cancelFollow and returns 0; any
            // other value, such as 0, 2 or 3, calls FollowHelper2.followUser and returns 1. When
            // logged out, the input is returned unchanged.
            if (followed == 1) {
                FollowUtil.cancelFollow(activity,uid,objectId);
                followed = 0;
            }else {
                FollowHelper2.followUser(activity,uid,objectId);
                followed = 1;
            }
        }
        return followed;
    }

    /**
     * 根据状态 设置用户关注或取消关注
     */
    public static void setFollowButtonState(Activity activity,String objectId, Button subButton, int followed) {
        String token = MyApp.userInfo.getAuth_token();
        String uid = MyApp.userInfo.getUid();
        if (TextUtils.isEmpty(uid)){ //未登录
            Toast.makeText(activity,R.string.longin,Toast.LENGTH_SHORT).show();
            gotoLogin(activity);
        }else {
            // Unlike the toggle methods, this neither computes nor returns a next state; the
            // caller must track it. Values 1 and 2 show addfollow, 0 shows user_following and 3
            // shows user_followed_eachother. Any other value changes nothing.
            if (followed == 1){//已关注
                FollowUtil.followAndReenable(activity,uid,objectId,token,subButton);
                subButton.setBackgroundResource(R.mipmap.addfollow);
            }else if (followed == 2){ //已关注
                FollowUtil.followAndReenable(activity,uid,objectId,token,subButton);
                subButton.setBackgroundResource(R.mipmap.addfollow);
            }else if (followed == 0){ //添加关注
                FollowHelper2.followUserEnableView(activity,uid,objectId,token,subButton);
                subButton.setBackgroundResource(R.mipmap.user_following);
            }else if (followed == 3){
                FollowHelper2.followUserEnableView(activity,uid,objectId,token,subButton);
                subButton.setBackgroundResource(R.mipmap.user_followed_eachother);
            }
        }
    }

    /**
     * 切换直播关注状态
     */
    public static void setFollowTextState(Activity activity, String objectId, TextView subButton, int followed, String stream_id) {
        String uid = MyApp.userInfo.getUid();
        if (TextUtils.isEmpty(uid)){ //未登录
            Toast.makeText(activity,R.string.longin, Toast.LENGTH_SHORT).show();
            gotoLogin(activity);
        }else {
            // Values 1 and 2 call FollowUtil.follow with the stream id, and 0 calls
            // FollowHelper2.followUserAndRefresh. Every other value, not only 3, takes the default
            // branch with that same call and the followed_eachother text. The auth token is never
            // read in this method.
            switch (followed){
                case 1:
                case 2:
                    FollowUtil.follow(activity,uid,objectId,stream_id);
                    subButton.setText(activity.getString(R.string.live_user_card_force));
                    break;
                case 0:
                    FollowHelper2.followUserAndRefresh(activity,uid,objectId,stream_id);
                    subButton.setText(activity.getString(R.string.live_user_card_haveforce));
                    break;
                default:
                    FollowHelper2.followUserAndRefresh(activity,uid,objectId,stream_id);
                    subButton.setText(activity.getString(R.string.followed_eachother));
                break;
            }
        }
    }


    /**
     * 刷新直播间关注栏的状态
     */
    public static void refreshFollowText(Activity activity, String objectId, TextView subButton) {
        String token = MyApp.userInfo.getAuth_token();
        String uid = MyApp.userInfo.getUid();
        if (TextUtils.isEmpty(uid)){ //未登录
            Toast.makeText(activity,R.string.longin, Toast.LENGTH_SHORT).show();
            gotoLogin(activity);
        } else {
            // The view is handed to FollowHelper2.followUserHideView together with the token; this
            // method itself never sets the view's text.
            FollowHelper2.followUserHideView(activity,uid,objectId,token,subButton);
        }
    }
}
