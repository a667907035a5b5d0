/*
 * A single public WXRexult, stored as given by the constructor.
 */
package cn.com.brirovan.event;

/**
 * 购买菜谱的支付结果
 */
public class BuyRecipeResultEvent {

    public WXRexult result;

    public BuyRecipeResultEvent(WXRexult result) {
        this.result = result;
    }
}
