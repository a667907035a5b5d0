/*
 * Single boolean outcome held in a public field from the constructor.
 */
package cn.com.brirovan.event;

/**
 * 积分兑换下单结果
 */
public class GiftFinishResultEvent {

    public boolean GiftRexult;

    public GiftFinishResultEvent(boolean GiftRexult) {
        this.GiftRexult = GiftRexult;
    }
}
