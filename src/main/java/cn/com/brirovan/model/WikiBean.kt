/*
 * Holds one encyclopedia entry, with its text, images, likes, references, categories and share
 * data, as a data class of nullable fields; java.io.Serializable serialization fails unless the
 * nested objects are serializable too.
 */
package cn.com.brirovan.model

import cn.com.brirovan.bean.CategoryBean
import cn.com.brirovan.bean.ShareData
import java.io.Serializable

/**
 * All 18 properties are constructor parameters without defaults, so each must be passed, and the
 * generated equals, hashCode and copy cover every one of them.
 */
data class WikiBean(
    var content: String?,           // 正文
    var contribution: List<Contribution>?,  // 参与者
    var images: ArrayList<String>?,         // 插图等等
    var id: Int?,
    var intro: String?,             // 副标题
    var intro_keyword: List<IntroKeyword>?,   // 副标题的关键字
    var is_like: Int?,             // 是否点赞了
    var is_zan: Int?,              // 旧版赞
    var like: Int?,                // 点赞数量
    var lang_id: Int?,
    var recommends: List<Knowledges>?,      // 综合相关推荐
    var reference: List<Reference>?,  //参考资料
    var category: List<CategoryBean>?,  // 分类
    var category_second: Map<String, ArrayList<String>>?,
    var share: ShareData?,
    var title: String?,             // 标题
    var audit_desc_link: String?,   // 审核原因说明连接
    var zan: Int?                   // 赞的数量
) : Serializable
