package cn.com.brirovan.model

import java.io.Serializable

/**
 * Implements Serializable so it can travel whole in an Intent or Bundle, which holds only if
 * GoodsListData and ExpressGroupData are Serializable too.
 */
data class ExpressData(
    var id: String?,//订单id	是
    var title: String?,//物流标题	是
    var status_text: String?,//物流提示	是
    var cover: String?,//封面图	是
    var express: String?,//物流公司	是
    var number: String?,//物流号码	是
    var service_phone: String?,//物流客服电话	是
    var address: String?,//收件地址	是
    var goods_list: ArrayList<GoodsListData>?,//商品列表	是
    var goods_total: Int?,//商品个数	是
    var history: ArrayList<ExpressGroupData>?//物流信息	是
) : Serializable
