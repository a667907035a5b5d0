/*
 * Carries the UserCenterData reference as passed; the constructor stores it without copying.
 */
package cn.com.brirovan.event;

import cn.com.brirovan.model.UserCenterData;

/**
 * 用户中心关注状态变化
 */
public class FollowUserEvent {

    public UserCenterData user;

    public FollowUserEvent(UserCenterData user) {
        this.user = user;
    }
}
