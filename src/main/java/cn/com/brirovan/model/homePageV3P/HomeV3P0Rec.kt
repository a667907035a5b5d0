/*
 * Holds a recommendation section header with title, link and description fields, plus a list of
 * entries. Each entry pairs a UserInfo with text, a picture, a video URL, a video cover and a
 * video length.
 */
package cn.com.brirovan.model.homePageV3P

class HomeV3P0Rec {
    var title: String? = null// 推荐位标题
    var subtitle: String? = null// 副标题
    var link: String? = null// 连接
    var skuid: String? = null// 课程id
    var des: String? = null// 描述
    var data: List<HomeV3P0RecData>? = null

    class HomeV3P0RecData {
        /**
         * id and video_length are inferred as Int from their 0 initializers.
         */
        var id = 0
        var user_info: UserInfo? = null
        var icon: String? = null// 红icon
        var title: String? = null
        var today_recommend_id: String? = null
        var des: String? = null
        var type_name: String? = null
        var pic: String? = null
        var video_url: String? = null
        var video_pic: String? = null
        var video_length = 0
    }
}
