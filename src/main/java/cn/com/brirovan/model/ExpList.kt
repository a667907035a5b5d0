/*
 * Wraps a nullable WorkExperience list in one Serializable object; serializing it succeeds only if
 * the elements are serializable too.
 */
package cn.com.brirovan.model

import cn.com.brirovan.bean.WorkExperience

import java.io.Serializable

data class ExpList(
    var list: List<WorkExperience>?
):Serializable
