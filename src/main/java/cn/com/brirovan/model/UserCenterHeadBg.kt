/*
 * Holds a name and url pair as mutable, nullable strings.
 */
package cn.com.brirovan.model

data class UserCenterHeadBg(var name: String?, var url: String?)
