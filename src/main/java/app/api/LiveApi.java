package app.api;

import cn.com.brirovan.bean.BaseModel;
import cn.com.brirovan.bean.LiveContent;
import cn.com.brirovan.bean.LiveEndDialogBean;
import cn.com.brirovan.bean.LivePhraseBean;
import cn.com.brirovan.bean.LiveState;
import cn.com.brirovan.bean.LiveTypeAll;
import cn.com.brirovan.bean.LiveTypeBean;
import cn.com.brirovan.bean.LiveUserCardBean;
import cn.com.brirovan.bean.LiveVideoBean;
import cn.com.brirovan.bean.LiveVideoDetailBean;
import cn.com.brirovan.bean.Liveshow;

import d4.d_2;
import d4.e_2;
import d4.f_2;
import d4.o_2;
import d4.u_2;

import java.util.List;
import java.util.Map;

/**
 * Most calls here use o_2 with e_2 and d_2. Only getLiveIndex and getLiveTypes use f_2 with u_2.
 */
public interface LiveApi {

    /**
     * Paths mix camelCase forms such as userCard/get with snake_case forms such as live/type_list;
     * each is used exactly as written.
     */
    @o_2("userCard/get")
    @e_2
    rx.e_2<BaseModel<LiveUserCardBean>> getLiveUserCard(@d_2 Map<String, String> params);

    @o_2("liveShow/get")
    @e_2
    rx.e_2<BaseModel<Liveshow>> getLiveShow(@d_2 Map<String, String> params);

    /**
     * 直播结束状态卡片
     */
    @o_2("liveEndCard/get")
    @e_2
    rx.e_2<BaseModel<LiveEndDialogBean>> getLiveEndCard(@d_2 Map<String, String> arg);

    /**
     * 查询直播状态
     */
    @o_2("liveShow/state")
    @e_2
    rx.e_2<BaseModel<LiveState>> getLiveState(@d_2 Map<String, String> params);

    /**
     * 观看回放
     */
    @o_2("liveShow/replay")
    @e_2
    rx.e_2<BaseModel<LiveVideoBean>> getLiveReplay(@d_2 Map<String, String> params);

    /**
     * 首页直播排列
     */
    @f_2("live/index")
    rx.e_2<BaseModel<LiveTypeAll>> getLiveIndex(@u_2 Map<String, String> params);

    /**
     * 分类直播页面
     */
    @f_2("live/type_list")
    rx.e_2<BaseModel<List<LiveTypeBean>>> getLiveTypes(@u_2 Map<String, String> params);

    //直播过程中返回的直播课内容
    @o_2("liveShow/content")
    @e_2
    rx.e_2<BaseModel<LiveContent>> getLiveContent(@d_2 Map<String, String> params);

    //直播详情
    @o_2("liveShow/detail")
    @e_2
    rx.e_2<BaseModel<LiveVideoDetailBean>> getLiveDetail(@d_2 Map<String, String> params);

    /**
     * Phrases come back as a List, while the other o_2 calls here return single beans.
     */
    @o_2("phrase/get")
    @e_2
    rx.e_2<BaseModel<List<LivePhraseBean>>> getLivePhrases(@d_2 Map<String, String> params);
}
