package app.api;

import cn.com.brirovan.bean.BaseModel;
import cn.com.brirovan.bean.GiftDetails;
import cn.com.brirovan.bean.GiftRecordBean;
import cn.com.brirovan.bean.IntergralStockBean;
import cn.com.brirovan.bean.LockData;

import d4.d_2;
import d4.e_2;
import d4.f_2;
import d4.o_2;
import d4.u_2;

import java.util.List;
import java.util.Map;

public interface GiftApi {
    //礼品详情
    @e_2
    @o_2("gift/detail")
    rx.e_2<BaseModel<GiftDetails>> getGiftDetail(@d_2 Map<String, String> params);

    /**
     * The path text is used exactly as spelled here, and any change alters the requested path.
     */
    @o_2("gift/intergral_stock")
    @e_2
    rx.e_2<BaseModel<IntergralStockBean>> getIntegralStock(@d_2 Map<String, String> params);
    @o_2("gift/lock_order")
    @e_2
    rx.e_2<BaseModel<LockData>> lockOrder(@d_2 Map<String, String> params);
    /**
     * This is the only f_2 call here, and the records come back as a bare List.
     */
    @f_2("gift/exchange_record")
    rx.e_2<BaseModel<List<GiftRecordBean>>> getExchangeRecords(@u_2 Map<String,String> params);
}
