/*
 * Serializable data holder for four nullable text fields, held in the children list of
 * KeyWordGroupData.
 */
package cn.com.brirovan.model

import java.io.Serializable

data class KeyWordChildData(
    var title: String?, var des: String?, var skuid: String?,
    var link: String?
) : Serializable
