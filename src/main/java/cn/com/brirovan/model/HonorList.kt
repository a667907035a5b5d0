/*
 * Wraps a nullable list of HonorData in a Serializable data class.
 */
package cn.com.brirovan.model

import cn.com.brirovan.bean.HonorData

import java.io.Serializable

data class HonorList(
    var list: List<HonorData>?
): Serializable
