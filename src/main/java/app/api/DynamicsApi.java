package app.api;

import cn.com.brirovan.bean.BaseModel;
import cn.com.brirovan.bean.dynamics.DynamicsBean;
import cn.com.brirovan.bean.dynamics.DynamicsDetailBean;

import d4.d_2;
import d4.e_2;
import d4.f_2;
import d4.o_2;
import d4.u_2;

import java.util.Map;

public interface DynamicsApi {
    @e_2
    @o_2("dynamic/delete")
    rx.e_2<BaseModel> deleteDynamic(@d_2 Map<String, String> params);


    /**
     * Both reads use f_2 with a u_2 map. Only deleteDynamic uses o_2 with e_2 and d_2.
     */
    @f_2("topic/view")
    rx.e_2<BaseModel<DynamicsBean>> getTopic(@u_2 Map<String, String> params);

    @f_2("dynamic/view")
    rx.e_2<BaseModel<DynamicsDetailBean>> getDynamicDetail(@u_2 Map<String, String> params);
}
