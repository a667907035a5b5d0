/*
 * Carries a user id and a nullable role-change flag; both fields stay mutable.
 */
package cn.com.brirovan.fucation.event

data class ChangeIdentityEvent(
    var uid: String?,
    var isChangeRole: Boolean?
)
