package cn.com.brirovan.model

/**
 * 切换身份后，返回的身份信息
 */
data class ChangeRoleData(
    var token: String?,
    var rongCloudToken: String?,
    var nick_name: String?,
    var role: String?
)
