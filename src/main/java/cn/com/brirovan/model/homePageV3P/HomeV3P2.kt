/*
 * Models a home section made of an optional tooltip and a mutable list of items whose fields are
 * all nullable. Item ads and the tooltip share the des, skuid and link fields. Printing a HomeV3P2
 * prints its list, which shows each item's type.
 */
package cn.com.brirovan.model.homePageV3P

import cn.com.brirovan.bean.FicBean

class HomeV3P2 {

    var tooltip: ToolsTips? = null
    var data: ArrayList<HomeV3P2Data>? = null

    class HomeV3P2Data {

        var pic: String? = null
        var des: String? = null
        var skuid: String? = null
        var type: String? = null
        var desc: String? = null//商品描述
        var link: String? = null
        var title: String? = null
        var ad: ArrayList<HomeV3P2DataAd>? = null
        var user_id: String? = null
        var avatar_pendant: String? = null
        var nick_name: String? = null
        var auth_icon: String? = null
        var icon: ArrayList<String>? = null
        var members: ArrayList<FicBean>? = null
        var trend: String? = null
        var trend_num: String? = null
        var heat: String? = null
        var food_cuisine: String? = null

        /**
         * Gives just the type, or "null" when type is unset.
         */
        override fun toString(): String {
            return type.toString()
        }
    }


    class HomeV3P2DataAd {
        var pic: String? = null
        var des: String? = null
        var skuid: String? = null
        var link: String? = null
    }


    class ToolsTips {
        var tooltip: String? = null
        var des: String? = null
        var skuid: String? = null
        var tooltip_detail: String? = null
        var link: String? = null
    }


    /**
     * For two items typed "a" and "b" this yields "[a, b]"; with no list it yields "null".
     */
    override fun toString(): String {
        return data.toString()
    }
}
