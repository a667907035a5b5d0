/*
 * Carries share content as a data class: a general image, title, description, link, share_plant
 * and miniProgram URL, plus a title and description pair for each named target.
 */
package cn.com.brirovan.model

/**
 * All sixteen fields are nullable, mutable Strings, so readers must null-check each one.
 */
data class LableCollectShareData(
    var share_img: String?,
    var share_title: String?,
    var share_desc: String?,
    var share_link: String?,
    var share_plant: String?,
    var share_miniProgram_url: String?,
    var share_title_WeChatfriend: String?,
    var share_desc_WeChatfriend: String?,
    var share_title_QQzone: String?,
    var share_desc_QQzone: String?,
    var share_title_QQfriend: String?,
    var share_desc_QQfriend: String?,
    var share_title_Sinaweibo: String?,
    var share_desc_Sinaweibo: String?,
    var share_title_copylink: String?,
    var share_desc_copylink: String?
)
