/*
 * Serializable record of one goods entry with its order id and count, where every field may be
 * null.
 */
package cn.com.brirovan.model

import java.io.Serializable

data class  GoodsListData (
    var id: Int?,
    var goods_img: String?,
    var goods_title: String?,
    var order_id: Int?,
    var num: Int?
    ):Serializable
