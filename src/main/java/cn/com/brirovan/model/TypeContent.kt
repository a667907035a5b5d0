/*
 * Pairs a nullable title with a nullable list of ContributionList entries.
 */
package cn.com.brirovan.model

data class TypeContent(
    var title: String?,
    var contributionList: List<ContributionList>?
)
