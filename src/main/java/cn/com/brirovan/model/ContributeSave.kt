package cn.com.brirovan.model

/**
 *@描述 app投稿草稿类型和id
 */

data class ContributeSave(
    var activity: ActivityData?,
    var classify: Classify?,
    var column: Column?
)
