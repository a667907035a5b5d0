/*
 * One flag, readable as the public field or through isToRefresh(), which returns that same field.
 */
package cn.com.brirovan.event;

/**
 * 作品删除后通知列表刷新
 */
public class DeleteFoodRefreshEvent {

    public boolean isToRefresh;

    public DeleteFoodRefreshEvent(boolean isToRefresh) {
        this.isToRefresh = isToRefresh;
    }

    public boolean isToRefresh() {
        return isToRefresh;
    }
}
