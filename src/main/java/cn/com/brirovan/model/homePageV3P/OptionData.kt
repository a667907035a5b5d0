package cn.com.brirovan.model.homePageV3P

/**
 * 描述：活动投票选项
 */
data class OptionData(var id:String?,
                      var name:String?,
                      var vote_user_count:String?="0")
