/*
 * Holds one album item; only pic is non-null, while des, skuid and link default to empty strings.
 */
package cn.com.brirovan.model.homePageV3P

data class HomeContentAlbum (
    var id : String?,
    var titles : List<String>?,
    var contents : List<String>?,
    var pic : String,
    var des : String?="",
    var skuid: String?="",
    var link: String?=""
)
