/*
 * Holds the first, last, prev and next links, each defaulting to an empty string.
 */
package cn.com.brirovan.model

data class Link(
        var first: String? = "",
        var last: String? = "",
        var prev: String? = "",
        var next: String? = ""
)
