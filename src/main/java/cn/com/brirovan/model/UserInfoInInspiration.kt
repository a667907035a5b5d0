/*
 * Holds user profile fields, all nullable strings, so even isauth is a string rather than a
 * boolean.
 */
package cn.com.brirovan.model

data class UserInfoInInspiration(
    var uid: String?,
    var nick_name: String?,
    var unit: String?,
    var role: String?,
    var isauth: String?,
    var head_pic: String?,
    var auth_icon: String?,
    var duty: String?,
    var unit_duty:String?
)
