/*
 * Holds one knowledge card's data, with every value, counters and flags included, kept as a
 * String; being Serializable, a whole instance can be written to a stream.
 */
package cn.com.brirovan.model

import java.io.Serializable

/**
 * No field has a default, so callers must pass every one; only is_top, ps, follow_status,
 * relation_trial, open_view and content may be null.
 */
data class Knowledges(
    var id: String,
    var name: String,
    var skuid: String,
    var des: String,
    var link: String,
    var status: String,
    var pic_url: String,
    var pic_big: String,
    var completion: String,
    var card_type: String,
    var zan: String,

    //  1被置顶显示，0可正常下滑查看
    var is_top: String?,

    var ps: String?,

    //关注状态 ，0未关注 1已关注
    var follow_status: String?,

    //是否可点赞 1可以点赞；0已点赞不可再点赞
    var praise_type: String,

    //草稿的图片地址
    var draft_img_url: String,

    //剩余更新作品的课时
    var draft_count: String,
    //进入下一课的提示消息
    var tip_msg: String,

    //1: 进入下一课；2：开始全部课程；3：开始当前课；4：正常播放
    var button_type: String,

    // 1:显示点赞状态；0：不显示点赞状态
    var like_type: String,
    var title: String,
    //关联是否可试听
    var relation_trial: String?,

//        用于直播视屏跳转行为,1、课程介绍,2、直播界面,3、课程试听,4、报名集训
    var open_view: String?,

//      试听关联之后，根据此字段的值，Android需要修改直播和试看的颜色
    var content: String?,

) : Serializable
