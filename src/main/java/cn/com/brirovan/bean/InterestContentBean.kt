/*
 * Mutable data holder pairing a title and pic string with a check flag.
 */
package cn.com.brirovan.bean

data class InterestContentBean(
    var title: String,
    var pic: String,
    var check: Boolean
)
