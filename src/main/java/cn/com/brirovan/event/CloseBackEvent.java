package cn.com.brirovan.event;

/**
 * 网页通知关闭/返回: isToRefresh 为 true 时返回上一页
 */
public class CloseBackEvent {

    public boolean isToRefresh;

    public CloseBackEvent(boolean isToRefresh) {
        this.isToRefresh = isToRefresh;
    }
}
