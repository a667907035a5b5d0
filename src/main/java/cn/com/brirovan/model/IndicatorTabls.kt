package cn.com.brirovan.model

/**
 *灵感页面tab实体类
 */
data class IndicatorTabls(
    /**
     * 名字
     */
    var name: String?,
    /**
     * 对应id
     */
    var type:Int?,
    /**
     * 图标
     */
    var icon:String?
)
