/*
 * Holds a cover picture's width and height as strings, each defaulting to empty.
 */
package cn.com.brirovan.model

data class CoverPicSize(
    var width:String? = "",
    var height:String? = ""
)
