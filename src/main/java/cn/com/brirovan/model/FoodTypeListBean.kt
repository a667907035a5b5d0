package cn.com.brirovan.model

import cn.com.brirovan.bean.FoodTypeBean

/**
 *@描述 分类a_z
 */
data class FoodTypeListBean (
        var category: FoodTypeBean?,
        var list: ArrayList<FoodTypeListListBean>?
)
