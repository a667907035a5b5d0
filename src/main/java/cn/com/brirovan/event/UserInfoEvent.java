/*
 * Carries the UserInfoBean reference as given, without copying it.
 */
package cn.com.brirovan.event;

import cn.com.brirovan.bean.UserInfoBean;

/**
 * 用户信息更新
 */
public class UserInfoEvent {

    public UserInfoBean userInfo;

    public UserInfoEvent(UserInfoBean userInfo) {
        this.userInfo = userInfo;
    }
}
