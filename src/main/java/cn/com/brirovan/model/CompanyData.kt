/*
 * Holds a company profile as fourteen nullable, mutable String properties, serializable via
 * java.io.
 */
package cn.com.brirovan.model

import java.io.Serializable

/**
 * Counts such as funs and member_count are Strings, so they must be parsed before arithmetic.
 */
data class CompanyData(
    var uid: String?,
    var usr_pic: String?,
    var nick_name: String?,
    var brand_name: String?,
    var isauth: String?,
    var member_status: String?,
    var follow: String?,
    var funs: String?,
    var member_count: String?,
    var auth_link: String?,
    var type: String?,
    var brief: String?,
    var usr_pic_url: String?,
    var introduction: String?
) : Serializable
