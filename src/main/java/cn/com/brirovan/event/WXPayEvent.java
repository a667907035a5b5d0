/*
 * Holds one WXRexult in a public field set by the constructor.
 */
package cn.com.brirovan.event;

/**
 * 赞赏支付结果
 */
public class WXPayEvent {

    public WXRexult result;

    public WXPayEvent(WXRexult result) {
        this.result = result;
    }
}
