/*
 * Identifies the user by int uid and display name; status is an int flag; all three fields are
 * public.
 */
package cn.com.brirovan.event;

/**
 * 直播里关注/取消关注某用户: status 1 关注, 0 取消
 */
public class LiveFocusRefreshEvent {

    public int uid;
    public int status;
    public String name;

    public LiveFocusRefreshEvent(int uid, int status, String name) {
        this.uid = uid;
        this.status = status;
        this.name = name;
    }
}
