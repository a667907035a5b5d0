/*
 * Carries one recommended food entry: text, links, author info, labels, like counts and timing.
 * Video data appears twice, in the nested video object and in the flat video_pic, video_url and
 * video_length fields.
 */
package cn.com.brirovan.model.homePageV3P

class HomeV3P0RecFood {
    var pic: String? = null
    var video: HomeV3P0ChefFirstDataVideo? = null
    var recommend_reason: String? = null
    var link: String? = null
    var title: String? = null
    var skuid: String? = null
    var like_status: Int = 0
    var user_info: UserInfo? = null
    /**
     * Unlike the other strings, starts as an empty string instead of null.
     */
    var id: String? = ""
    var food_cuisine: String? = null
    var food_like: Int = 0
    var label: List<HomeV3P0Label>? = null
    var des: String? = null
    var icon: String? = null
    var type_name: String? = null
    var publish_time: Long = 0
    var relation_id: Int = 0
    var relation_time: Long = 0
    var video_pic: String? = null
    var video_url: String? = null
    var video_length: Int = 0
    class HomeV3P0ChefFirstDataVideo {
        var des: String? = null
        var skuid: String? = null
        var link: String? = null
    }
}
