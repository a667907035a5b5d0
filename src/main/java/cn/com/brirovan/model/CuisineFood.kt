package cn.com.brirovan.model

/**
 * All fields are nullable Strings, including counts and status, so callers must parse and
 * null-check.
 */
data class CuisineFood(
    var id: String?,
    //用来展示的图片
    var pic: String?,
    //视频地址
    var video_url: String?,
    var nick_name: String?,
    //标题
    var title: String?,
    //介绍
    var des: String?,
    //点赞数
    var food_like: String?,
    //点赞状态
    var like_status: String?,
    //发布者的uid
    var uid: String?
)
