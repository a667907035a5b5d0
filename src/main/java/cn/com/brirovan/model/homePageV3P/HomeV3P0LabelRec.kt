/*
 * Holds a recommendation block tagged by home_type, with a title, a description and a list of
 * nested entries that each have a link, picture and course id.
 */
package cn.com.brirovan.model.homePageV3P

class HomeV3P0LabelRec{
    var id: Int = 0
    var home_type: String? = null
    var title: String? = null
    /**
     * The block uses desc while its nested entries use des.
     */
    var desc: String? = null
    var data: List<HomeLabelRecommendData>? = null
    class HomeLabelRecommendData{
        var title: String? = null
        var link: String? = null
        var des: String? = null
        var pic: String? = null
        var skuid: String? = null // 课程id
    }
}
