/*
 * Plain holder of one ad's fields, the same set adFloat in HomeV3P0 declares, with id defaulting
 * to 0.
 */
package cn.com.brirovan.model.homePageV3P

class HomeV3P0AD {
    var id: Int = 0
    var pic: String? = null
    var link: String? = null
    var title: String? = null
    var label: String? = null
    var des: String? = null
    var skuid: String? = null
    var ad_template: String? = null

}
