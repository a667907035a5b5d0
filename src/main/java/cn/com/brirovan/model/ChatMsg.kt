/*
 * Holds one chat entry as nullable, mutable, java.io-serializable properties.
 */
package cn.com.brirovan.model

import java.io.Serializable

/**
 * Only unread_count is numeric; all other fields are Strings.
 */
data class ChatMsg(
    var auth_icon: String?,
    var chat_time: String?,
    var is_official: String?,
    var new_content: String?,
    var nick_name: String?,
    var to_uid: String?,
    var unread_count: Int?,
    var usr_pic: String?,
    var avatar_pendant: String?
) : Serializable
