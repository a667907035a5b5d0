/*
 * Data class for one top-user entry. It holds image and avatar strings, names, descriptive text,
 * identifiers and a link, all of them nullable.
 */
package cn.com.brirovan.model.homePageV3P

data class HomeTopUserData(var pic: String?, var title: String?, var nick_name: String?, var auth_icon: String?,
                           var des: String?, var skuid: String?, var id: String?, var link: String?,
                           var desc: String?, var food_cuisine: String?,var duty: String?,var unit: String?, var avatar_pendant: String?)
