/*
 * Data class grouping header text with a nullable list of HomeTopUserData entries.
 */
package cn.com.brirovan.model.homePageV3P

data class HomeTopUserBean(var des: String?, var title: String?, var skuid: String?, var update_time: String?, var data: List<HomeTopUserData>?)
