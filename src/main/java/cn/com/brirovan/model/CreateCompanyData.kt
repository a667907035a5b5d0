package cn.com.brirovan.model

import java.io.Serializable

/*
* 创建企业传递的model
*/
data class CreateCompanyData(
    var role: String?,
    var is_realname_auth: String?,
    var food_count: String?,
    var follow_count: String?
) : Serializable
