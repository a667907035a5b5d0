/*
 * Carries two nullable strings, open_router and button_msg, as mutable properties.
 */
package cn.com.brirovan.model

data class InitData(var open_router:String?,var button_msg: String?)
