/*
 * Holds a recommendation slot's id, picture, link and description, plus an optional nested bubble
 * item that carries its own link and course id.
 */
package cn.com.brirovan.model.homePageV3P

class HomeV3P0Class1 {
    var id: Int = 0
    var title:String? = null// 推荐位标题
    var pic: String? = null// 图片
    var link: String? = null// 链接地址
    var skuid: String? = null// 课程详情id
    var des: String?=null
    /**
     * Stays null until assigned; the bubble's id is a nullable String, unlike the outer Int id.
     */
    var bubble: HomeV3P0Class1Bub? = null

    class HomeV3P0Class1Bub {
        var id:String? =null
        var title:String? = null
        var link: String? = null
        var skuid:String? = null
        var des: String? = null
    }
}
