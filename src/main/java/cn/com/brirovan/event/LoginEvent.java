package cn.com.brirovan.event;

/**
 * 登录状态变化: isLogin 为 true 表示已登录
 */
public class LoginEvent {

    public boolean isLogin;

    public LoginEvent(boolean isLogin) {
        this.isLogin = isLogin;
    }
}
