/*
 * Groups room string fields with one ChatChildData and a list of them; serialization works because
 * ChatChildData and ArrayList are Serializable.
 */
package cn.com.brirovan.model

import java.io.Serializable

data class ChatData(var room_id: String?,
                    var is_official: String?,
                    var follow_status: String?,
                    var disable_status: String?,
                    var to_info: ChatChildData?,
                    var list: ArrayList<ChatChildData>?) : Serializable
