/*
 * Holds one WXRexult in a public field, filled by the constructor.
 */
package cn.com.brirovan.event;

/**
 * 购买会员的支付结果
 */
public class BuyVipResultEvent {

    public WXRexult result;

    public BuyVipResultEvent(WXRexult result) {
        this.result = result;
    }
}
