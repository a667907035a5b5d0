/*
 * Holds one WXRexult in a public field, set by the constructor.
 */
package cn.com.brirovan.event;

/**
 * 购买课程的支付结果
 */
public class BuyCourseResultEvent {

    public WXRexult result;

    public BuyCourseResultEvent(WXRexult result) {
        this.result = result;
    }
}
