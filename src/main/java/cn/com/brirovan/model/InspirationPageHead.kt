package cn.com.brirovan.model

import java.util.ArrayList

/**
 *顶部搜索实体类
 */
data class InspirationPageHead(
    var id: Int?,
    var name:String?,
    //点击后续页面名称
    var link:String?,
    //搜索内容
    var des:String?,
    //是否跳转：1跳转，0不跳转
    var skuid:String?,
    //搜索框内提示关键字
    var keyword:String?,
    //语义图标
    var pic_url: String?,
    var links: ArrayList<InspirationPageHeadLinks>?
)
