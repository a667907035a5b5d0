package cn.com.brirovan.model

/**
 *@描述 app投稿列表底部编辑的列表
 */
data class ContributionList(
    var id: String?,
    var title: String?,
    var content: String?,
    var type_name: String?,
    var type: String?,
    var cover_img: String?,
    var check: String?
)
