/*
 * One public boolean, set by the constructor.
 */
package cn.com.brirovan.event;

/**
 * 试用申请后刷新试用详情
 */
public class TrialRefreshEvent {

    public boolean isToRefresh;

    public TrialRefreshEvent(boolean isToRefresh) {
        this.isToRefresh = isToRefresh;
    }
}
