/*
 * Holds one WXRexult in a public field set by the constructor.
 */
package cn.com.brirovan.event;

/**
 * 作品打赏支付结果
 */
public class WXPayResultsEvent {

    public WXRexult result;

    public WXPayResultsEvent(WXRexult result) {
        this.result = result;
    }
}
