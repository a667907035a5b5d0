package cn.com.brirovan.model

/**
 * Every field is a nullable String, even counts like foodlive and zan, so callers must parse and
 * null-check them.
 */
data class FoodDetail(
    var id: String?,//        菜谱ID	string	是
    var food_name: String?, //        菜谱名称	string	是
    var firstpic: String?,//        菜谱图片	string	是
    var foodlive: String?, //        人气	string	是
    var zan: String?,//        赞	string	是
    var ps: String? //        说明	string	是
)
