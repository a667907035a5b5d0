/*
 * Serializable nullable label and value pair, compared by both fields.
 */
package cn.com.brirovan.model

import java.io.Serializable

data class IntroKeyword(
    var label: String?,
    var value: String?
) : Serializable
