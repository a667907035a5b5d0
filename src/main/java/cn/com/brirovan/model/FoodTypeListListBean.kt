/*
 * Holds one food post's display data: cover image, author, title, description and praise fields.
 */
package cn.com.brirovan.model

/**
 * All fields are nullable Strings, so callers must parse zan_count and is_praise before using them
 * as numbers or flags.
 */
data class FoodTypeListListBean(
    var food_id:String?,
    var user_id:String?,
    var cover_img:String?,
    var nickname:String?,
    var header_img:String?,
    var timestamp:String?,
    var title:String?,
    var desc:String?,
    var zan_count:String?,
    var is_praise:String?

)
