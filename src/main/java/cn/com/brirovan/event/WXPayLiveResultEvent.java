/*
 * Wraps one WXRexult in a public field from the constructor.
 */
package cn.com.brirovan.event;

/**
 * 直播支付结果
 */
public class WXPayLiveResultEvent {

    public WXRexult result;

    public WXPayLiveResultEvent(WXRexult result) {
        this.result = result;
    }
}
