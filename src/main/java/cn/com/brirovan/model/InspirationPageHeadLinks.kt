package cn.com.brirovan.model

/**
 * 灵感嘻嘻页top标签返回的链接字段
 */
data class InspirationPageHeadLinks(
    var name: String?,
    var link: String?,
    var des: String?,

    var skuid: String?,
    var position: String?
)
