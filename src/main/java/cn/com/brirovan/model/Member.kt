/*
 * Holds six nullable, mutable string fields; data class equality compares all six.
 */
package cn.com.brirovan.model

data class Member(
        var link:String?,
        var des:String?,
        var pic:String?,
        var target_id:String?,
        var sub_title:String?,
        var ratio:String?
)
