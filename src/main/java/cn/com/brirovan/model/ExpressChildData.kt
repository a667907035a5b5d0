/*
 * Serializable pair of nullable strings, time and content; the time is kept as plain text and
 * never parsed here.
 */
package cn.com.brirovan.model

import java.io.Serializable

data class ExpressChildData(
    var time: String?,
    var content: String?
) : Serializable
