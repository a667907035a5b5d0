/*
 * Holds a nullable id and name, and being a data class it compares both for equality.
 */
package cn.com.brirovan.model

data class WordInfo(
    var id: String?,
    var name: String?
)
