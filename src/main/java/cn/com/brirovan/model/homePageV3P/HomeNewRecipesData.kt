/*
 * Holds one recipe entry in HomeNewRecipesBean.data, with text, picture, video and label fields,
 * all nullable.
 */
package cn.com.brirovan.model.homePageV3P

data class HomeNewRecipesData(
    var id: String?,
    var title: String?,
    var content: String?,
    var pic: String?,
    var video_url: String?,
    var video_length: String?,
    var link: String?,
    var des: String?,
    var skuid: String?,
    var publish_time: String?,
    var label: MutableList<String>?
)
