package cn.com.brirovan.fucation.event

/**
 * 显示已加入过公司的dialog事件
 */
data class ShowJoinedCompanyDialogEvent(
    var uid: String?,
    var isChangeRole: Boolean?
)
