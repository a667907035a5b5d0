/*
 * Holds one chat entry as seventeen nullable, mutable strings, flags and times included, so
 * readers must handle null and parse values themselves; it implements Serializable for Java
 * serialization.
 */
package cn.com.brirovan.model

import java.io.Serializable

/**
 * As a data class, equals, hashCode and copy cover all seventeen properties, so two entries
 * differing only in highlight are unequal.
 */
data class ChatChildData(var uid: String?,
                         var nick_name: String?,
                         var usr_pic: String?,
                         var isauth: String?,
                         var role: String?,
                         var is_realname_auth: String?,
                         var unit: String?,
                         var dutyname: String?,
                         var auth_icon: String?,
                         var type: String?,
                         var add_time: String?,
                         var link: String?,
                         var experience: String?,
                         var content: String?,
                         var highlight: String?,
                         var avatar_pendant: String?,
                         var msg_type: String?) : Serializable
