/*
 * Models one home-page section: desc and home_type strings plus one nullable slot per section
 * kind, each typed to its own bean. Every field is mutable and starts null, so callers must
 * null-check whichever slot they read.
 */
package cn.com.brirovan.model.homePageV3P

class HomeV3P0List {
    var desc: String? = null
    var home_type: String? = null

    var home_new_activity: HomeNewBean? = null
    var home_chef_first: HomeV3P0ChefFirst? = null

    var home_new_recipes: HomeNewRecipesBean? = null
    var home_vote_1: HomeVoteBean? = null
    var home_vote_2: HomeVoteBean? = null
    var home_today_recommend: HomeTodayRecommend? = null
    var home_content_album: HomeContentBean? = null //自定义专辑
    var home_subject_album: HomeSubjectBean? = null //话题或者专辑
    var home_mood_bar: HomeContentAlbum? = null //美食风向标

    var home_top_user: HomeTopUserBean? = null

    var home_ad_1: HomeV3P0AD? = null
    var home_ad_2: HomeV3P0AD? = null
    /**
     * Unlike the other ad slots, this one holds a list of ads rather than a single ad.
     */
    var home_ad_3: List<HomeV3P0AD>? = null
    var home_ad_4: HomeV3P0AD? = null

    var home_brand_zone: HomeBrandZone? = null //品牌专区

    override fun toString(): String {
        return "$home_type  $home_type"
    }
}
