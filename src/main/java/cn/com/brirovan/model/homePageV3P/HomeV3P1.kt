/*
 * Holds a page of stream cards and tip entries. Its toString prints only the stream list, and each
 * card's toString prints only its type, so a logged page reads as a list of type values.
 */
package cn.com.brirovan.model.homePageV3P

class HomeV3P1 {

    var stream:ArrayList<HomeV3P1ListData>? = null
    var tips:ArrayList<HomeV3P1Tips>? = null

    override fun toString(): String {
        // Prints "null" when stream is unset; tips never appear in the output.
        return "$stream"
    }

    class HomeV3P1ListData {
        /**
         * Nullable but starts at 0, while join_color and status_color below start at 1.
         */
        var template_type: Int? = 0//模板类型
        var title: String? = null
        var type_name: String? = null// 红icon
        var type: String? = null// 类型
        var join_text: String? = null// 右下角文案
        var join_color: Int = 1//右下角文案色值
        /**
         * The timestamp, remaining time and publish time are all kept as raw strings.
         */
        var publish_timestamp: String? =  null
        var remaining_time: String? = null
        var status_name: String? = null
        var status_color: Int= 1//状态文案色值
        var link: String? = null
        var activity_id: String? = null//活动详情ID
        var skuid: String? = null//课程id
        var des: String? = null// 描述

        var pic: String? = null// 图片
        var publish_time: String? = null// 发布时间
        override fun toString(): String {
            // Prints "null" when type is unset, since string templates render null that way.
            return "$type"
        }

    }

    class HomeV3P1Tips {
        var id = 0
        var title: String? = null
        var link: String? = null
        var skuid: String? = null
        var des: String? = null
    }

}
