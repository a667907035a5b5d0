/*
 * One public boolean telling readers whether to refresh, set by the constructor.
 */
package cn.com.brirovan.event;

/**
 * 直播间关注状态变化后强制刷新
 */
public class LiveForceRefreshEvent {

    public boolean isToRefresh;

    public LiveForceRefreshEvent(boolean isToRefresh) {
        this.isToRefresh = isToRefresh;
    }
}
