/*
 * Groups a user's pendant details with a nullable list of pendant entries.
 */
package cn.com.brirovan.model

data class PendantList(var user_info: PendantUserInfo?, var list: List<PendantInfo>?)
