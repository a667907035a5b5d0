/*
 * Holds a tabbed block with its own link fields; each tab carries an id, a title and a list of
 * CuisineFood items.
 */
package cn.com.brirovan.model.homePageV3P

import cn.com.brirovan.model.CuisineFood

class HomeV3P0Tab {
    var id: Int = 0
    var title: String? = null
    var des: String? = null
    var link: String? = null
    var skuid: String? = null

    /**
     * Stays null until assigned, so readers must handle a missing tab list.
     */
    var data: List<HomeV3TabData>? = null

    class HomeV3TabData {
        var id: Int = 0
        var title: String? = null
        var data: List<CuisineFood>? = null
    }
}
