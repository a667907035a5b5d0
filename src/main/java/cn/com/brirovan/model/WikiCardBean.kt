package cn.com.brirovan.model

/**
 * Not Serializable, unlike WikiBean; id links a card to its full entry.
 */
data class WikiCardBean(
    var title: String?,         // 标题
    var intro: String?,         // 副标题
    var card_image: String?,    //封面图片
    var keyword: List<String>?, // 关键字
    var id: Int?                // 百科id
)
