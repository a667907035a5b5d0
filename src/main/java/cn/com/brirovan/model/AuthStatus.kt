/*
 * Carries a user's role and authentication flags and is Serializable; only auth_alert must be
 * non-null.
 */
package cn.com.brirovan.model

import java.io.Serializable
import java.util.ArrayList

data class AuthStatus(var role:String?,var isauth: String?,var is_realname_auth: String?,
                      var brand_show: String?,var usr_pic:ArrayList<String>?,var auth_alert:String):Serializable
