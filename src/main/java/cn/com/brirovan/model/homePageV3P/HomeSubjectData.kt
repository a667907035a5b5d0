/*
 * Holds the single item a HomeSubjectBean carries; count is stored as a String.
 */
package cn.com.brirovan.model.homePageV3P

data class HomeSubjectData(
    var id: String?,
    var title: String?,
    var pic: String?,
    var content: String?,
    var count: String?
)
