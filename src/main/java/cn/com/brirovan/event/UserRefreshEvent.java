/*
 * Only refresh is set by the constructor; needRefresh keeps its default false.
 */
package cn.com.brirovan.event;

/**
 * 个人资料修改后刷新个人页
 */
public class UserRefreshEvent {

    public boolean refresh;
    public boolean needRefresh;

    public UserRefreshEvent(boolean refresh) {
        this.refresh = refresh;
    }
}
