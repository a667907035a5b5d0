/*
 * One public refresh flag, set only by the constructor.
 */
package cn.com.brirovan.event;

/**
 * 移除粉丝后刷新粉丝列表
 */
public class FunsDelEvent {

    public boolean isToRefresh;

    public FunsDelEvent(boolean isToRefresh) {
        this.isToRefresh = isToRefresh;
    }
}
