/*
 * Holds one recommended brand account's profile fields together with a nested list of recommended
 * users, and every field is nullable and mutable.
 */
package cn.com.brirovan.model

import java.io.Serializable

/**
 * Java serialization of an instance also writes recommend_user, so each RecommendUser element must
 * be serializable at runtime.
 */
data class BrandRecommend (
        var auth_icon: String?,
        var brand_name: String?,
        var brief: String?,
        var isauth: Int?,
        var nick_name: String?,
        var recommend_user: List<RecommendUser>?,
        var role: Int?,
        var uid: String?,
        var usr_pic: String?):Serializable
