/*
 * Holds one card's data as twenty nullable, mutable properties: profile fields, counts stored
 * mostly as strings, string lists and a nested PersonalCard. Because it is a data class, equality
 * and copy cover all twenty.
 */
package cn.com.brirovan.fucation.bean

data class CardInfo(
    var auth_icon: String?,
    var duty: String?,
    var food_count: String?,
    var food_hot: String?,
    var food_name: String?,
    var food_pic: String?,
    var funs_count: Int?,
    var head_pic: String?,
    var join_day: String?,
    var like_count: String?,
    var list: List<String>?,
    var look_count: String?,
    var look_time: Int?,
    var nick_name: String?,
    var personal_card: PersonalCard?,
    var qr_url: String?,
    var soup_content: List<String>?,
    var uid: String?,
    var unit: String?,
    var zan_count: String?
)
