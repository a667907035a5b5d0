/*
 * Wraps a nullable HomeCardData list with nullable des, title, skuid and subject_id.
 */
package cn.com.brirovan.model.homePageV3P

data class HomeContentBean (
    var data : List<HomeCardData>?,
    var des : String?,
    var title : String?,
    var skuid: String?,
    var subject_id: String?
)
