package cn.com.brirovan.model

/*
* 草稿
* */
data class DraftInfo(
    // 草稿ID
    var id: Int?,
    // 菜谱名称
    var food_name: String?,
    // 图片
    var food_pic_url: String?,
    var add_time: Long?,
    var fraction: Int?,
    var tip_msg: String?,
    var material: String?,
    // 喜欢数
    var food_like: Int?,
    // 视频时长
    var video_length: Int?,
    // 封面
    var food_live_pic: String?,
    var food_live: String?,
    // 作品类型
    var work_type: String?,
    // 作品最后修改时间
    var user_edit_time: String?
)
