/*
 * Carries a boolean refresh flag, not a WXRexult, set by the constructor.
 */
package cn.com.brirovan.event;

/**
 * 试用订单支付结果
 */
public class WXPayResultEvent {

    public boolean isToRefresh;

    public WXPayResultEvent(boolean isToRefresh) {
        this.isToRefresh = isToRefresh;
    }
}
