/*
 * Mutable user profile holder; every field starts as null except uid, which defaults to zero.
 */
package cn.com.brirovan.model.homePageV3P

import cn.com.brirovan.bean.FicBean

class UserInfo{
    var head_pic: String? = null
    var nick_name: String? = null
    var uid: Int = 0
    var auth_icon: String? = null
    var role: String? = null
    var isauth: String? = null
    var unit: String? = null
    var duty: String? = null
    /**
     * Member entries as FicBean objects; null until assigned.
     */
    var members:List<FicBean>? = null
    var unit_duty: String? = null
    var avatar_pendant: String? = null
}
