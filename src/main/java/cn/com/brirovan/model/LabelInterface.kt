/*
 * Holds a nullable title, des and skuid, each defaulting to an empty string, so it can be built
 * with no arguments.
 */
package cn.com.brirovan.model

data class LabelInterface(
    var title: String? = "",
    var des: String? = "",
    var skuid: String? = ""
)
