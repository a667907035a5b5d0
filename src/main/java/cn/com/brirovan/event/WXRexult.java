package cn.com.brirovan.event;

/**
 * 微信支付的结果, 由 WXPayEntryActivity 放进各支付结果事件里
 */
public enum WXRexult {
    /** 支付失败 */
    ONE,
    /** 支付成功 */
    TWO,
    /** 支付结果确认超时 */
    THREE
}
