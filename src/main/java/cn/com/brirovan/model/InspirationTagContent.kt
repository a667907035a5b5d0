package cn.com.brirovan.model

/**
 * 灵感嘻嘻三个标签具体返回的字段内容
 */
data class InspirationTagContent(
    var id:String?,
    var pic_url:String?,
    var des:String?,
    var ps:String?,
    var zan:String?,
    var name:String?,

    var is_top:String?,   //推荐置顶
    var praise_type:String?,

    var link:String?,
    var skuid:String?,
    var follow_status:String?,
    var completion:String?,

    var card_type:String?,
    var user_info: cn.com.brirovan.model.homePageV3P.UserInfo?

)
