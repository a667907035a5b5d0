/*
 * Holds one item of HomeNewBean's list, and every field is nullable.
 */
package cn.com.brirovan.model.homePageV3P

data class HomeNewData(
    var id: String?,
    var title: String?,
    var pics: List<String>?,
    var link: String?,
    var des: String?,
    var skuid: String?,
    var type_name: String?,
    var type: String?,
    var state: String?,
    var label: String?,
    var time: String? ="0",
    var leftTime: String?
)
