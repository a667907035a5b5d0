/*
 * Holds a nullable id and name, and is Serializable so it can be serialized.
 */
package cn.com.brirovan.model

import java.io.Serializable

data class UserCuisines(
    var id: String?,
    var name: String?
) : Serializable
