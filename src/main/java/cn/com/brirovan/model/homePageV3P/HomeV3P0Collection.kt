/*
 * Groups a titled collection with an optional HomeV3P0AD value and a mutable list of
 * HomeV3P0RecFood entries.
 */
package cn.com.brirovan.model.homePageV3P

class HomeV3P0Collection {
    var id: Int = 0
    var title:String? = null// 推荐位标题
    var subtitle:String? = null// 副标题
    var link: String? = null// 连接
    var skuid: String? = null// 课程id
    var des: String? = null// 描述
    var ad: HomeV3P0AD? = null
    /**
     * Starts as an empty list rather than null, though null can still be assigned.
     */
    var data: MutableList<HomeV3P0RecFood>? = mutableListOf()
}
