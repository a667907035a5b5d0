/*
 * Serializable data holder for five nullable text fields, compared and copied by value.
 */
package cn.com.brirovan.model

import java.io.Serializable

data class JoinEventInfo(
    var title: String?, var icon: String?, var des: String?,
    var skuid: String?, var link: String?
) : Serializable
