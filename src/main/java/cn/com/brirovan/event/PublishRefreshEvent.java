/*
 * One public refresh flag, set by the constructor.
 */
package cn.com.brirovan.event;

/**
 * 发布动态成功后刷新话题列表
 */
public class PublishRefreshEvent {

    public boolean isToRefresh;

    public PublishRefreshEvent(boolean isToRefresh) {
        this.isToRefresh = isToRefresh;
    }
}
