/*
 * Six nullable strings per audit entry; instances are Serializable and sit in WikiAuditPassBean's
 * list.
 */
package cn.com.brirovan.model

import java.io.Serializable

data class WikiAuditItemBean(
        var id: String?,
        var title: String?,
        var action: String?,
        var created_at:String?,
        var status : String?,
        var reject_content : String?
) : Serializable
