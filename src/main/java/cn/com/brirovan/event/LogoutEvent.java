/*
 * Single public boolean, stored unchanged by the constructor.
 */
package cn.com.brirovan.event;

/**
 * 退出登录
 */
public class LogoutEvent {

    public boolean isLogout;

    public LogoutEvent(boolean isLogout) {
        this.isLogout = isLogout;
    }
}
