/*
 * Audit item list with two totals, both kept as nullable strings.
 */
package cn.com.brirovan.model

import java.io.Serializable

data class WikiUnAuditBean(

    var data: List<WikiAuditItemBean>?,
    var today_audit_total: String?,
    var audit_total: String?


) : Serializable
