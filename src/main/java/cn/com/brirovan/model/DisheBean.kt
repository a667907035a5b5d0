package cn.com.brirovan.model

/**
 *@描述 菜系
 */
data class DisheBean(
    var id: String?,
    var name: String?,
    var list: MutableList<TagInfo?>?
)
