/*
 * Holds three nullable image strings for a user: head picture, auth icon and pendant icon.
 */
package cn.com.brirovan.model

data class PendantUserInfo(
    var head_pic: String?,
    var auth_icon: String?,
    var avatar_pendant: String? //挂坠icon
)
