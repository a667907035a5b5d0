/*
 * Holds eight non-null strings, so every one must be given when an instance is constructed.
 */
package cn.com.brirovan.model

data class UserCenterRedDots(
		var comment_red: String,
		var remind_red: String,
		var notice_red: String,
		var notice: String,
		var funs_red: String,
		var count: String,
		var event_activity_status: String,
		var event_activity_link: String//活动链接
)
