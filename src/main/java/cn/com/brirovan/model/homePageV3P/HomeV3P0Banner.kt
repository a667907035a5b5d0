/*
 * Holds a banner entry as mutable fields; id starts at 0, every other field at null.
 */
package cn.com.brirovan.model.homePageV3P

class HomeV3P0Banner {
    var id: Int = 0
    var title: String? = null// 标题
    var pic: String? = null// 图片链接
    var link: String? = null// 链接
    var skuid: String? = null// 课程详情id
    var des:String? = null
}
