package cn.com.brirovan.model

/**
 * img_name is the only non-null field and has no default, so every instance needs it.
 */
data class UserInfo(var usr_pic: String?, //头像全路径
                    var nick_name:String?, //昵称
                    var sex:String?, //性别
                    var role:String?, //角色
                    var img_name:String) //背景图
