/*
 * Serializable record of report fields, all nullable strings, including id and skuid, so callers
 * must null-check each.
 */
package cn.com.brirovan.model

import java.io.Serializable

data class PerReport(
    var id: String?,
    var title: String?,
    var skuid: String?,
    var des: String?,
    var link: String?,
    var pic: String?,
    var ad_template: String?
) : Serializable
