package app.api;

import cn.com.brirovan.bean.BaseModel;
import cn.com.brirovan.model.homePageV3P.HomeCardData;
import cn.com.brirovan.model.homePageV3P.HomeV3P0;
import cn.com.brirovan.model.homePageV3P.HomeV3P2;

import d4.f_2;
import d4.u_2;

import java.util.ArrayList;
import java.util.Map;

public interface HomeApi {

    /**
     * All three are f_2 reads with a u_2 map; none uses o_2 or e_2.
     */
    @f_2("index")
    rx.e_2<BaseModel<HomeV3P0>> getHomeIndex(@u_2 Map<String, String> params);

    /**
     * Returns an ArrayList of HomeCardData rather than a single HomeV3P bean.
     */
    @f_2("today_recommend")
    rx.e_2<BaseModel<ArrayList<HomeCardData>>> getTodayRecommend(@u_2 Map<String, String> params);

    @f_2("home/ranking")
    rx.e_2<BaseModel<HomeV3P2>> getRanking(@u_2 Map<String, String> params);
}
