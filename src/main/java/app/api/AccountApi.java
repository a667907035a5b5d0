package app.api;

import cn.com.brirovan.bean.BaseModel;
import cn.com.brirovan.bean.BindInfoBean;
import cn.com.brirovan.bean.BindPhoneRegion;
import cn.com.brirovan.bean.ChangeTelTokenBean;
import cn.com.brirovan.bean.LogoutCheckBean;
import cn.com.brirovan.bean.WithdrawTokenBean;

import d4.d_2;
import d4.e_2;
import d4.f_2;
import d4.o_2;
import d4.u_2;

import java.util.Map;

/**
 * @role 帐号接口
 */
public interface AccountApi {

    /**
     * Every method takes one string map of parameters, and this interface fixes no field names.
     */
    @o_2("account/check_withdrawal_code")
    @e_2
    rx.e_2<BaseModel<WithdrawTokenBean>> checkWithdrawalCode(@d_2 Map<String, String> params);

    /**
     * A raw BaseModel is returned and no payload type is declared, so only the base fields are
     * typed.
     */
    @o_2("account/unbind")
    @e_2
    rx.e_2<BaseModel> unbindAccount(@d_2 Map<String, String> params);

    @o_2("account/logout/submit")
    @e_2
    rx.e_2<BaseModel<Object>> submitLogout(@d_2 Map<String, String> params);

    @o_2("account/sendcodechangetelphone")
    @e_2
    rx.e_2<BaseModel> sendChangePhoneCode(@d_2 Map<String, String> params);

    @o_2("account/bind")
    @e_2
    rx.e_2<BaseModel> bindAccount(@d_2 Map<String, String> params);

    @o_2("account/send_withdrawal_code")
    @e_2
    rx.e_2<BaseModel> sendWithdrawalCode(@d_2 Map<String, String> params);

    @o_2("account/bind_info")
    @e_2
    rx.e_2<BaseModel<BindInfoBean>> getBindInfo(@d_2 Map<String, String> params);

    /**
     * Yields a ChangeTelTokenBean, while sendChangePhoneCode returns only a raw BaseModel.
     */
    @o_2("account/checkcodechangetelphone")
    @e_2
    rx.e_2<BaseModel<ChangeTelTokenBean>> checkChangePhoneCode(@d_2 Map<String, String> params);

    /**
     * This is the only method here annotated f_2 with a u_2 map instead of o_2, e_2 and d_2.
     */
    @f_2("account/logout/check")
    rx.e_2<BaseModel<LogoutCheckBean>> checkLogout(@u_2 Map<String, String> params);

    @o_2("account/realname_auth")
    @e_2
    rx.e_2<BaseModel> realNameAuth(@d_2 Map<String, String> params);

    /**
     * The reply carries a BindPhoneRegion payload rather than a raw BaseModel.
     */
    @o_2("account/change_telphone")
    @e_2
    rx.e_2<BaseModel<BindPhoneRegion>> changePhone(@d_2 Map<String, String> params);

    //注销账号
    @o_2("account/logout_account")
    @e_2
    rx.e_2<BaseModel> logoutAccount(@d_2 Map<String, String> params);

    /**
     * 发送绑定手机验证码
     */
    @o_2("account/send_code_bind_telphone")
    @e_2
    rx.e_2<BaseModel> sendBindPhoneCode(@d_2 Map<String, String> params);
}
