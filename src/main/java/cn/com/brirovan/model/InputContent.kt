package cn.com.brirovan.model

/**
 *搜索框语义内容
 */
data class InputContent(
    /**
     * 语义标题
     */
    var item:String?="",
    /**
     * 内容
     */
    var value:String?="",
    /**
     * 是否跳搜索结果页,1搜索且跳过去；0不跳转
     */
    var skuid:String?="",
    /**
     * 跳过去展示的语义内容
     */
    var des:String?="",
    /**
     * 官方排版链接
     */
    var link:String?=""
)
