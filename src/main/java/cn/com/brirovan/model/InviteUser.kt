/*
 * Serializable data holder for a user's nullable profile fields, where status defaults to 0 when
 * it is not passed.
 */
package cn.com.brirovan.model

import java.io.Serializable

data class InviteUser(
    var auth_icon: String?,
    var dutyname: String?,
    var isauth: Int?,
    var nick_name: String?,
    var role: Int?,
    var uid: String?,
    var unit: String?,
    var status: Int = 0,
    var usr_pic: String?
) : Serializable
