package cn.com.brirovan.model

/*
* 创建企业成功之后返回的字段
*/
data class CreateCompanySuccessData(
    var auth_link: String?
)
