/*
 * Holds one entry's nullable string fields plus an optional UserInfo. Being a data class, its
 * equals, hashCode, toString and copy use only the constructor values, so copy drops the mutable
 * follow, praise and animation fields set in the body.
 */
package cn.com.brirovan.model

/**
 * 灵感嘻嘻三个标签具体返回的字段内容
 */
data class InspirationTagContent(
    var id:String?,
    var pic_url:String?,
    var des:String?,
    var ps:String?,
    var zan:String?,
    var name:String?,

    var is_top:String?,   //推荐置顶
    var praise_type:String?,

    var link:String?,
    var skuid:String?,
    var follow_status:String?,
    var completion:String?,

    var card_type:String?,
    var user_info: cn.com.brirovan.model.homePageV3P.UserInfo?

) {
    /**
     * Starts as an empty string rather than null, as praise_times also does.
     */
    var follow_times: String = ""
    var follow_str: String? = null
    var default_follow_content: String? = null
    var praise_times: String = ""
    var praise_str: String? = null
    var default_praise_content: String? = null
    var isFabulousShowZanAni: Boolean = false

    companion object {
        // praise_type steps (the values the server sends are not in the tree)
        const val PRAISE_TYPE_NORMAL = "0"
        const val PRAISE_TYPE_GAO_ZAN = "1"
        const val PRAISE_TYPE_EQUAL = "2"
        const val PRAISE_TYPE_KUAN_ZAN = "3"
    }
}
