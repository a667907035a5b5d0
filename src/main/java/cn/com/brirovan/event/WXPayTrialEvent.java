/*
 * Single public WXRexult, stored as passed to the constructor.
 */
package cn.com.brirovan.event;

/**
 * 试用支付结果
 */
public class WXPayTrialEvent {

    public WXRexult result;

    public WXPayTrialEvent(WXRexult result) {
        this.result = result;
    }
}
