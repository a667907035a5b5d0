/*
 * Serializable holder of nullable user fields, with isauth and role as Ints and the rest as
 * Strings.
 */
package cn.com.brirovan.model

import java.io.Serializable

data class InviteData(
    var auth_icon:String?,
    var brand_id:String?,
    var brief:String?,
    var isauth:Int?,
    var nick_name:String?,
    var role:Int?,
    var uid:String?,
    var usr_pic:String?,
): Serializable
