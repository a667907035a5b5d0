/*
 * Holds the mutable state of one food entry's first image and its video, covering local paths,
 * remote URL, dimensions and upload flags.
 */
package cn.com.brirovan.model

/**
 * Every field has a default, so an empty instance can be built first and filled in later; the
 * nullable strings start as "" rather than null.
 */
data class FoodPicState (
        var foodurl :String? = "",    //第一张图片
        var foodurl_photo :String? = "" ,//第一张图片的本地地址
        var imgname:String?="",//第一张图片的文件名
        var imgUploadState :String ="0",//第一张图片的上传状态，0未上传，1已上传

        var imgFromWeb:Boolean =false,//第一张图片是否来源于服务器
        var imgWidth:String?="",
        var imgHeight:String?="",

        var videoUploadState :String ="0",//视频的上传状态，0未上传，1已上传
        var videoFromWeb:Boolean =false,//视频是否来源于服务器

        var foodlive:String?="",//视频本地地址
        var foodliveCompress:String?="",//压缩后的视频本地地址
        var foodVideoPic:String?="",//视频本地截图

        var videoWidth:String?="",
        var videoHeight:String?="",
        var videoDuring:String?=""

)
