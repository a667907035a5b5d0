/*
 * Groups BrandItemData entries under type, title and style strings.
 */
package cn.com.brirovan.model

import java.io.Serializable
import java.util.ArrayList

/**
 * The data list itself may be null.
 */
data class BrandList(
    var brand_type: String?,
    var title: String?,
    var style: String?,
    var data: ArrayList<BrandItemData>?

) : Serializable
