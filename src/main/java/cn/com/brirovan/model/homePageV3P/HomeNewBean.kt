/*
 * Wraps a nullable HomeNewData list, so callers must handle null as well as empty.
 */
package cn.com.brirovan.model.homePageV3P

data class HomeNewBean(
    var data: List<HomeNewData>?
)
