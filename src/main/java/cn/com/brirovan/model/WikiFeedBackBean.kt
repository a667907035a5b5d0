/*
 * Holds one feedback record as nullable strings, with its author nested as a user bean.
 */
package cn.com.brirovan.model

import java.io.Serializable

/**
 * The nested user bean must stay Serializable too.
 */
data class WikiFeedBackBean(
    var id: String?,
    var wiki_id: String?,
    var title: String?,
    var lang_id: String?,
    var created_at: String?,
    var category: String?,
    var category_second: String?,
    var content: String?,
    var user: WikiFeedBackUserBean?

) : Serializable {
}
