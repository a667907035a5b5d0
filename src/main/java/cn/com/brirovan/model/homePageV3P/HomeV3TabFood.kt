/*
 * Holds one record of text, picture and video fields as mutable properties, each starting at zero
 * or null until assigned.
 */
package cn.com.brirovan.model.homePageV3P

class HomeV3TabFood{
    var id = 0
    var uid :Long= 0
    var title :String ?= null
    var des :String ?= null
    var pic :String ?= null
    var icon :String ?= null
    var video_url :String ?= null
    var video_pic :String ?= null
    var video_length  = 0
    var like_status :String ?= null
    var food_like :String ?= null
    var nick_name :String ?= null

}
