/*
 * Holds one member's profile, role and status values; every field is a mutable, nullable string.
 */
package cn.com.brirovan.model

/**
 * Counts and flags such as admin_count and isauth stay text, so callers must parse them.
 */
data class BrandMemberData(
    var uid: String?,
    var admin_count: String?,
    var role: String?,
    var usr_pic: String?,
    var nick_name: String?,
    var unit: String?,
    var dutyname: String?,
    var isauth: String?,
    var follow_button: String?,
    var auth_icon: String?,
    var follow_status: String?,
    var member_role: String?,
    var recommend_status: String?,
    var member_status: String?,
    var verify_info: String?,
    var unit_duty: String?



)
