package cn.com.brirovan.model

/**
 *@描述 app投稿专栏/活动/厨房分类返回实体类
 */
data class ContributeList(
    var column: TypeContent?,
    var activity: TypeContent?,
    var classify: TypeContent?,
    var contribute_explain_link:String?
)
