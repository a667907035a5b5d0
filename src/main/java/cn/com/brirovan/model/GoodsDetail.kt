/*
 * Holds the full detail of one goods item, nesting lists of back-food entries, parameters and tags
 * along with share data and vendor info.
 */
package cn.com.brirovan.model

import cn.com.brirovan.bean.ShareData
import cn.com.brirovan.bean.trial.ProductTrialBean
import java.util.ArrayList

/**
 * Every property is a nullable var, so callers must handle null for each one; unlike
 * GoodsListData, this class is not Serializable.
 */
data class GoodsDetail(
    var back_food: List<ProductTrialBean.BackFoodBeanX.BackFoodBean>?,
    var back_food_count: Int?,
    var content: String?,
    var goods_img: String?,
    var goods_pic: ArrayList<String>?,
    var goods_title: String?,
    var id: Int?,
    var is_apply_open_trial: Int?,
    var is_wei: Int?,
    var market_price: String?,
    var mini_program_id: String?,
    var parameters: List<ParameterBean>?,
    var share: ShareData?,
    var tags: List<Tag>?,
    var trial_id: Int?,
    var type: Int?,
    var uid: Int?,
    var vendor_info: VendorInfo?,
    var weidian: String?
)
