/*
 * Paging fields are strings, except last_page, a nullable Int with no default that callers must
 * always pass.
 */
package cn.com.brirovan.model

data class Meta(
        var current_page: String? = "",
        var from: String? = "",
        var last_page: Int?,
        var path: String? = "",
        var per_page: String? = "",
        var to: String? = "",
        var total: String? = ""
)
