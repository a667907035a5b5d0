/*
 * Holds one home-page card's fields as nullable strings plus optional nested user and time data,
 * and is Serializable for Java object serialization.
 */
package cn.com.brirovan.model.homePageV3P

import java.io.Serializable

/**
 * String fields default to empty, not null; serializing a card with user_info or mTime set needs
 * those types to be Serializable too.
 */
data class HomeCardData(
    var id: String? = "",
    var title: String? = "",
    var content: String? = "",
    var pic: String? = "",
    var icon: String? = "",
    var video_url: String? = "",
    var video_pic: String? = "",
    var video_length: String? = "",
    var des: String? = "",
    var skuid: String? = "",
    var link: String? = "",
    var type_name: String? = "",
    var today_recommend_id: String? = "",
    var series: String? = "",
    var card_type: String? = "",
    var praise_type: String? = "",
    var zan: String? = "", // 点赞
    var ps: String? = "",
    var subtitle: String? = "",
    var publish_time: String? = "",
    var join_num: String? = "",
    var completion: String? = "",
    var user_info: UserInfo? = null,
    var mTime: RecommendTimeData? = null
) : Serializable
