/*
 * Holds one subject record in which every field is a nullable string, so counts such as join_num
 * and flags such as follow_status are kept as text, not numbers.
 */
package cn.com.brirovan.model

data class AllSubject(
    var id: String?,
    var title: String?,
    var desc: String?,
    var join_num: String?,
    var today_increase_count: String?,
    var follow_status: String?,
    var hot: String?,
    var cover_pic_url: String?,
    var icon: String?,
    var des: String?,
    var skuid: String?
)
