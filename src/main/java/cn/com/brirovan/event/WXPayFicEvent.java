/*
 * A single public WXRexult, stored as given.
 */
package cn.com.brirovan.event;

/**
 * 会员支付结果
 */
public class WXPayFicEvent {

    public WXRexult result;

    public WXPayFicEvent(WXRexult result) {
        this.result = result;
    }
}
