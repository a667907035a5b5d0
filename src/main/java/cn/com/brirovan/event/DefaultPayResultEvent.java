/*
 * Wraps one WXRexult in a public field set by the constructor.
 */
package cn.com.brirovan.event;

/**
 * 其它支付的结果
 */
public class DefaultPayResultEvent {

    public WXRexult result;

    public DefaultPayResultEvent(WXRexult result) {
        this.result = result;
    }
}
