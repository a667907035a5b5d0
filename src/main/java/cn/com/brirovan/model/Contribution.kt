/*
 * Holds one contributor's profile fields, all nullable and mutable.
 */
package cn.com.brirovan.model

import java.io.Serializable

/**
 * Serializable lets instances go through Java serialization.
 */
data class Contribution(
    var dutyname: String?,
    var nick_name: String?,
    var uid: Int?,
    var unit: String?,
    var unit_duty: String?,
    var auth_pic: String?,
    var usr_pic: String?
) :Serializable
