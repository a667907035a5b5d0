/*
 * Holds a label's id and title, both nullable, mutable and defaulting to null.
 */
package cn.com.brirovan.model.homePageV3P

class HomeV3P0Label {
    var id: String? = null
    var title: String? = null
}
