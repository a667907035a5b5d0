/*
 * Wraps a nullable list of WikiAuditItemBean entries; both are Serializable.
 */
package cn.com.brirovan.model

import java.io.Serializable

data class WikiAuditPassBean(
        var data: List<WikiAuditItemBean>?
): Serializable
