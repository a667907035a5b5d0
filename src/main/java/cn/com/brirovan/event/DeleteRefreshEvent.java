/*
 * Single public boolean, stored unchanged by the constructor.
 */
package cn.com.brirovan.event;

/**
 * 删除动态后刷新
 */
public class DeleteRefreshEvent {

    public boolean isToRefresh;

    public DeleteRefreshEvent(boolean isToRefresh) {
        this.isToRefresh = isToRefresh;
    }
}
