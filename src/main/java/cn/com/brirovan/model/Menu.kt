package cn.com.brirovan.model

import java.io.Serializable

/**
 * 功能描述：菜单
 */

data class Menu(var title: String?, var pic: String?, var skuid: String?, var des: String?, var link: String?, var type: String?, var red_status: String?) : Serializable
