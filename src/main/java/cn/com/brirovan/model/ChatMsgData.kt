/*
 * Wraps a nullable list of ChatMsg entries, serializable because ChatMsg is.
 */
package cn.com.brirovan.model

import java.io.Serializable
import java.util.ArrayList

data class ChatMsgData(
    var list: ArrayList<ChatMsg>?
) : Serializable
