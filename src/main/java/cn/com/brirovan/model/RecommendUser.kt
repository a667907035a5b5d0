/*
 * Serializable holder of six nullable user fields, where isauth and role are Ints and the rest are
 * strings.
 */
package cn.com.brirovan.model

import java.io.Serializable

data class RecommendUser(var auth_icon: String?, var nick_name: String?,var isauth: Int?, var role: Int?, var uid: String?, var usr_pic: String?):
    Serializable
