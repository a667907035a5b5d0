/*
 * Pairs one HomeSubjectData item with its section's title, description, skuid and subject_id.
 */
package cn.com.brirovan.model.homePageV3P

data class HomeSubjectBean(
    var data: HomeSubjectData?,
    var title: String?,
    var des: String?,
    var skuid: String?,
    var subject_id: String?

)
