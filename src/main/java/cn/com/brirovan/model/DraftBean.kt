/*
 * Holds one draft entry's fields as mutable, nullable properties.
 */
package cn.com.brirovan.model

/**
 * Only add_time lacks a default, so every constructor call must pass it, even as null.
 */
data class DraftBean(
    var id: String? = "",
    var food_name: String? = "",
    var food_pic_url: String? = "",
    var add_time: Long?,
    var fraction: String? = "",
    var tip_msg: String? = "",
    var material: String? = "",
    var food_like: String? = "",
    var video_length: String? = "",
    var food_live_pic: String? = "",
    var food_live: String? = ""
)
