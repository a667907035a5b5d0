/*
 * Holds a tag's id, name and check value, all as nullable strings.
 */
package cn.com.brirovan.model

data class TagInfo(
    var id : String?,
    var name : String?,
    var check : String?
)
