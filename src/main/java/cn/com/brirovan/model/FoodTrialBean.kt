package cn.com.brirovan.model

/**
 *@描述 美食专栏弹窗
 */
data class FoodTrialBean (
    var id: String?,
    var trial_title: String?,
    var count_down_text: String?,
)
