/*
 * Holds a tag's nullable id and title, and implements java.io.Serializable for Java object
 * serialization.
 */
package cn.com.brirovan.model

import java.io.Serializable

data class Tag(var id: Int?, var title: String?): Serializable
