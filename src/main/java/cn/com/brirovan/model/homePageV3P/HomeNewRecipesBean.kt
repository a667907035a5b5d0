/*
 * Holds a section of new recipe items; update_time defaults to "0" when omitted.
 */
package cn.com.brirovan.model.homePageV3P

data class HomeNewRecipesBean(
    var des: String?,
    var skuid: String?,
    var title: String?,
    var update_time: String? = "0",
    var data: MutableList<HomeNewRecipesData>?
)
