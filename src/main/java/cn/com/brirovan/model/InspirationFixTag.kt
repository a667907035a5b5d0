package cn.com.brirovan.model

/**
 *灵感页面banner实体类
 */
data class InspirationFixTag(
    var id: Int?,
    var name:String?,
    var link:String?,
    var des:String?,
    var skuid:String?,
    var pic:String?,
    var pic_url:String?,
    var icon:String?
)
