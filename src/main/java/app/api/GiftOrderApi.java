package app.api;

import cn.com.brirovan.bean.BaseModel;
import cn.com.brirovan.bean.GiftOrderInfo;
import cn.com.brirovan.bean.IntegralBean;
import cn.com.brirovan.bean.IntegralMsgBean;
import cn.com.brirovan.bean.LiveIntegralMsg;
import cn.com.brirovan.fucation.bean.GiftExchangeBean;

import d4.d_2;
import d4.e_2;
import d4.f_2;
import d4.o_2;
import d4.u_2;

import java.util.Map;

public interface GiftOrderApi {

    @e_2
    @o_2("gift/exchange")
    rx.e_2<BaseModel<GiftExchangeBean>> exchangeGift(@d_2 Map<String, String> params);


    @o_2("gift/submit_gift_order")
    @e_2
    rx.e_2<BaseModel> submitGiftOrder(@d_2 Map<String, String> params);


    /**
     * This path carries an api/ prefix that no other path in this interface has.
     */
    @f_2("api/order/detail")
    rx.e_2<BaseModel<GiftOrderInfo>> getOrderDetail(@u_2 Map<String, String> params);

    @f_2("integral/task_center")
    rx.e_2<BaseModel<IntegralBean>> getTaskCenter(@u_2 Map<String, String> params);

    /**
     * The parameter is named arg, but it is the same string map type as the others.
     */
    @e_2
    @o_2("integral/draw_integral")
    rx.e_2<BaseModel<IntegralMsgBean>> drawIntegral(@d_2 Map<String, String> arg);

    /**
     * Returns a LiveIntegralMsg, unlike addWatchVideoTime in LiveRoomApi, which returns a raw
     * BaseModel.
     */
    @e_2
    @o_2("live/watch_live_time")
    rx.e_2<BaseModel<LiveIntegralMsg>> reportWatchTime(@d_2 Map<String, String> params);
}
