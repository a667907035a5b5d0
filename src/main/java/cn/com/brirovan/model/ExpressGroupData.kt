package cn.com.brirovan.model

import java.io.Serializable

/**
 * Serializable because ExpressData embeds it; each child list entry must be Serializable as well.
 */
data class ExpressGroupData(
    var title: String?,//物流标题	是
    var status: String?,//状态标题	是
    var content: String?,//内容	是
    var time: String?,//时间	是
    var children: ArrayList<ExpressChildData>?//物流内容	是
) : Serializable
