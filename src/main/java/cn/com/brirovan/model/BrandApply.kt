/*
 * Holds one brand's profile and follow, auth and member status, every field mutable and nullable.
 */
package cn.com.brirovan.model

import java.io.Serializable

/**
 * Serializable, so instances can pass through Java object serialization.
 */
data class BrandApply(
    var auth_icon: String?,
    var brand_name: String?,
    var brief: String?,
    var follow_status: String?,
    var isauth: Int?,
    var member_status: Int?,
    var nick_name: String?,
    var role: Int?,
    var uid: String?,
    var usr_pic: String?,
    var verify_info: String?
) : Serializable
