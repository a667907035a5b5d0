/*
 * Serializable data holder whose nullable children list holds Serializable KeyWordChildData, so a
 * group serializes with its children.
 */
package cn.com.brirovan.model

import java.io.Serializable

data class KeyWordGroupData(
    var type: String?, var updated_at: String?, var children: java.util.ArrayList<KeyWordChildData>?,
    var title: String?
) : Serializable
