/*
 * Holder for a chef section's header text and link, plus one nested HomeV3P0RecFood item.
 */
package cn.com.brirovan.model.homePageV3P

class HomeV3P0ChefFirst {
    var title: String? = null
    var des: String? = null
    var skuid: String? = null
    var subtitle: String? = null
    var link: String? = null
    var data: HomeV3P0RecFood? = null
}
