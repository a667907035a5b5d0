/*
 * Holds an optional floating ad and a list of HomeV3P0List sections. Its text form comes from the
 * ad alone.
 */
package cn.com.brirovan.model.homePageV3P

import android.text.TextUtils

class HomeV3P0 {
    var ad_float: adFloat? = null
    var list: List<HomeV3P0List>? = null

    override fun toString(): String {
        return "$ad_float  $ad_float"
    }

    class adFloat{
        var id = 0
        var pic: String? = null
        var link: String? = null
        var title: String? = null
        var label: String? = null
        var des: String? = null
        var skuid: String? = null
        var ad_template: String? = null

        override fun toString(): String {
            "$id"
            // Null or empty parts become "", so title null with des "x" yields "x", and both
            // missing yield "".
            return (if (TextUtils.isEmpty(title)) "" else title) + if (TextUtils.isEmpty(des)) "" else des
        }
    }
}
