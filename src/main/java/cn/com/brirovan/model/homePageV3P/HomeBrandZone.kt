/*
 * Groups a brand zone's text, sku id and images with its cards.
 */
package cn.com.brirovan.model.homePageV3P

data class HomeBrandZone(
    var des: String?,
    var skuid: String?,
    var logo: String?,
    var pic: String?,
    var data: MutableList<HomeCardData>
)
