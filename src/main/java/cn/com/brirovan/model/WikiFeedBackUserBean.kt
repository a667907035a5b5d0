/*
 * Author details nested in a feedback record, every field a nullable string.
 */
package cn.com.brirovan.model

import java.io.Serializable

data class WikiFeedBackUserBean(
    var uid : String?,
    var  nick_name : String?,
    var  usr_pic : String?,
    var  unit : String?,
    var  dutyname : String?
) : Serializable
