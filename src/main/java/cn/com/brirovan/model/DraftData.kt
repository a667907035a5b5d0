/*
 * Holds a nullable list of DraftBean entries, with the total and the more-button flag both kept as
 * nullable strings.
 */
package cn.com.brirovan.model

data class DraftData(
    var draft_list: List<DraftBean>?,
    var total: String?,
    var is_show_more_button: String?
)
