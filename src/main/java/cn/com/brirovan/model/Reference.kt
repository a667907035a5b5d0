/*
 * Serializable holder of three nullable strings, created_at, link and title, none with a default.
 */
package cn.com.brirovan.model

import java.io.Serializable

data class Reference(var created_at: String?, var link: String?, var title: String?):Serializable
