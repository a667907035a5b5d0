/*
 * Holds one vote question as a data class; only join has a default, "0", so every other parameter
 * must be passed.
 */
package cn.com.brirovan.model.homePageV3P

data class HomeVote1Data(
    var id: String?,//问题ID
    var title: String?,
    var desc: String?,
    var join: String? = "0",//参与人数
    var join_status: String?,//参与状态
    var vote_option_id: String?,
    var option: List<OptionData>?//内部选项

)
