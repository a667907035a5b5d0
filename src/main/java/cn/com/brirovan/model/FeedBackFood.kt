package cn.com.brirovan.model

import cn.com.brirovan.bean.trial.ProductTrialBean

/**
 * description : 反馈返回美食
 */
data class FeedBackFood(var back_food: List<ProductTrialBean.BackFoodBeanX.BackFoodBean>?,
                        var back_food_count: Int?)
