/*
 * Holds a nullable integer code and message; data-class equality compares both.
 */
package cn.com.brirovan.fucation.event

data class SensitiveEvent(
    var code: Int?,
    var message: String?
)
