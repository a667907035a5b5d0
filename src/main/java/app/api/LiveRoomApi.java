package app.api;

import cn.com.brirovan.bean.BarrageBean;
import cn.com.brirovan.bean.BaseModel;
import cn.com.brirovan.bean.LiveView;
import cn.com.brirovan.bean.OrderBean;
import cn.com.brirovan.bean.RongToken;

import d4.d_2;
import d4.e_2;
import d4.f_2;
import d4.o_2;
import d4.u_2;

import java.util.List;
import java.util.Map;

/**
 * @role 直播房间相关接口
 */
public interface LiveRoomApi {

    /**
     * The RongToken payload is wrapped in BaseModel, like every other reply here.
     */
    @o_2("rongyun/gettoken")
    @e_2
    rx.e_2<BaseModel<RongToken>> getRongToken(@d_2 Map<String, String> params);

    @f_2("home/liveview")
    rx.e_2<BaseModel<LiveView>> getLiveView(@u_2 Map<String, String> params);

    /**
     * addLiveViewLog and addWatchVideoTime return a raw BaseModel, so no reply data is parsed.
     */
    @o_2("live/addliveviewlog")
    @e_2
    rx.e_2<BaseModel> addLiveViewLog(@d_2 Map<String, String> params);


    @o_2("live/addwatchvideotime")
    @e_2
    rx.e_2<BaseModel> addWatchVideoTime(@d_2 Map<String, String> params);

    /**
     * Barrage comes back as a List of BarrageBean, while the other reads return single beans.
     */
    @f_2("live/getbarrage")
    rx.e_2<BaseModel<List<BarrageBean>>> getBarrage(@u_2 Map<String, String> params);


    @o_2("live/addgift")
    @e_2
    rx.e_2<BaseModel> addGift(@d_2 Map<String, String> params);

    /**
     * 预约直播接口
     */
    @o_2("live/sign_up")
    @e_2
    rx.e_2<BaseModel<OrderBean>> signUpOrder(@d_2 Map<String, String> params);

}
