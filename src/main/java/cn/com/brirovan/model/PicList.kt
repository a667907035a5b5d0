/*
 * Keeps width and height as nullable strings, so they need parsing before any arithmetic.
 */
package cn.com.brirovan.model

data class PicList(
    var foodurl: String?,
    var foodurl_photo: String?,
    var imgname: String?,
    var width: String?,
    var height: String?
)
