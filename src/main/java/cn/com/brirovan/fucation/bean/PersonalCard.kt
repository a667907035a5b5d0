package cn.com.brirovan.fucation.bean

/**
 * 名片信息
 */
data class PersonalCard(
    var card_type:Int? = 1,
    var compose_pic:String?,
    var compose_pic_name:String?,
    var info:String?,
    var pic:String?,
    var pic_name:String?
)
