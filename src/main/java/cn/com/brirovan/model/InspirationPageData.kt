package cn.com.brirovan.model

import java.util.ArrayList

/**
 *搜索实体类
 */
data class InspirationPageData(
    //搜素框
    var searchs: InspirationPageHead?,
    //固定标签
    var menus: ArrayList<InspirationFixTag>?,
    //可以滑动标签
    var tabs: ArrayList<IndicatorTabls>?
)
