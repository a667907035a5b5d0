/*
 * Pairs an integral_msg string with an id; both are nullable and mutable.
 */
package cn.com.brirovan.model

data class PublicBean(
    var integral_msg:String?,
    var id:String?
)
