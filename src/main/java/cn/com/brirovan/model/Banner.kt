/*
 * Describes one Serializable banner entry whose fields, including link and pic_url, are all
 * nullable.
 */
package cn.com.brirovan.model

import java.io.Serializable

data class Banner(var id:String?,var name:String?,var skuid: String?,
                  var des: String?, var link: String?,var pic_url:String?):Serializable
