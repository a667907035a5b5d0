/*
 * Data class holding a recommendation's text fields and link, plus its list of HomeCardData items.
 */
package cn.com.brirovan.model.homePageV3P

data class HomeTodayRecommend(var id: String?, var title: String?, var subtitle: String?, var link: String?,
                              var des: String?, var skuid: String?, var data: List<HomeCardData>)
