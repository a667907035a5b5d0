package cn.com.brirovan.model

/**
 * 功能描述：喜欢的数量
 */

data class LikeCount(
    var like_all_count: String?,
    var like_food_count: String?,
    var like_inspiration_count: String?,
    var like_wiki_count: String?,
    var like_content_count: String?,
    var like_activity_count: String?
)
