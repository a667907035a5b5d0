package app.api;

import cn.com.brirovan.bean.BaseModel;

import d4.d_2;
import d4.e_2;
import d4.o_2;

import java.util.Map;

/**
 * @role 设置用户信息的接口
 */
public interface UserSettingApi {
    /**
     * Sets the duty field. Like every setter here, it returns a raw BaseModel with no typed
     * payload.
     */
    @o_2("user/set_duty")
    @e_2
    rx.e_2<BaseModel> setDuty(@d_2 Map<String, String> params);

    /**
     * 设置用户爱好接口
     */
    @o_2("user/cuisine")
    @e_2
    rx.e_2<BaseModel> setCuisine(@d_2 Map<String, String> params);

    /**
     * 设置用户性别
     */
    @o_2("user/set_sex")
    @e_2
    rx.e_2<BaseModel> setSex(@d_2 Map<String, String> params);

    /**
     * 设置用户昵称
     */
    @o_2("user/set_nickname")
    @e_2
    rx.e_2<BaseModel> setNickname(@d_2 Map<String, String> params);

    /**
     * 设置用户的单位
     */
    @o_2("user/set_unit")
    @e_2
    rx.e_2<BaseModel> setUnit(@d_2 Map<String, String> params);

    /**
     * 设置用户的籍贯
     */
    @o_2("user/set_hometown")
    @e_2
    rx.e_2<BaseModel> setHometown(@d_2 Map<String, String> params);

    /**
     * 设置用户的现居地
     */
    @o_2("user/set_now_living")
    @e_2
    rx.e_2<BaseModel> setNowLiving(@d_2 Map<String, String> params);

}
