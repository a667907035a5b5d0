/*
 * Serializable record of one guide item holding its id, type, title and button text, each of which
 * may be null.
 */
package cn.com.brirovan.model

import java.io.Serializable

data class GuideData(var id: Int?, var type: String?, var title: String?, var button: String?) : Serializable
