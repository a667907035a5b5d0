/*
 * Same shape as DraftData, but holds a mutable ArrayList of DraftInfo entries instead.
 */
package cn.com.brirovan.model

data class DraftInfoWarrper(
    var draft_list: ArrayList<DraftInfo>?,
    var total: String?,
    var is_show_more_button: String?
)
