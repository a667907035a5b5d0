/*
 * Wraps a nullable list of gift records in one Serializable object.
 */
package cn.com.brirovan.model

import cn.com.brirovan.bean.GiftRecordBean
import java.io.Serializable

/**
 * Serializing it requires each GiftRecordBean element to be serializable too.
 */
data class OrderList(var list: ArrayList<GiftRecordBean>?) : Serializable
