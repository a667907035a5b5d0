package cn.com.brirovan.model

// 供应商信息
data class VendorInfo(
        var auth_pic: String?,
        var isFollow: String?,
        var isauth: Int?,
        var nick_name: String?,
        var role: Int?,
        var uid: Int?,
        var unit_duty: String?,
        var usr_pic: String?
)
