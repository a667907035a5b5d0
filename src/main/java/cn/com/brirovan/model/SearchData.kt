/*
 * Serializable holder of two nullable lists: hot holds KandV and keyword holds KeyWordGroupData.
 */
package cn.com.brirovan.model

import cn.com.brirovan.bean.KandV

import java.io.Serializable
import java.util.ArrayList

data class SearchData(var hot:ArrayList<KandV>?,var keyword:ArrayList<KeyWordGroupData>?) :Serializable
