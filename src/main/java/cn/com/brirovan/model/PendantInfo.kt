/*
 * Carries one pendant entry's fields; every property is nullable and mutable, and equality
 * compares all eight.
 */
package cn.com.brirovan.model

data class PendantInfo(
    var id: Int?,
    var pendant_id: Int?,
    var title: String?,
    var pic: String?,
    var type: String?,
    var text_time: String?,
    var status: Int?,
    var is_new: Int?
)
