package cn.com.brirovan.model

import java.io.Serializable

/**
 * One card model shared by many card types, so most fields stay empty for any given card.
 * Status-like values (status, is_top, follow_status, livestate and others) are strings such as "0"
 * or "1", so compare them as strings, not numbers. skuid, pic_big, completion, zan and
 * draft_img_url are non-null and must be supplied at construction. As a data class, equals and
 * hashCode use every field; since all are var, changing one after an instance goes into a HashSet
 * or HashMap key breaks lookups. No serialVersionUID is declared, so adding, removing or retyping
 * a field changes the computed one, and instances serialized before cannot be read back.
 */
data class BrandItemData(var card_type: String?,//卡片类型 目前会用到GC 10031  广告卡片 'GC 10041'   课程卡片
                         var data_type: String?,//道具卡片的数据类型
                         var des: String?,//开图
                         var id: String?,//意见反馈,我的服务///奖励体系
                         var img_src: String?,
                         var link: String?,//开图web地址
                         var name: String?,
                         var pic_url: String?,//道具卡片图片
                         var point: Int?,
                         var status: String?,//状态 "展开" "0" 展开状态 "1" 收起状态
                         var picnewurl: String?,   //奖励体系页面图片片地址
                         var skuid: String, //首页活动卡片 用来跳转的id
                         var pic_big: String,
                         var completion: String,
                         var zan: String,//总赞数

                         var is_top: String?,  //1=置顶 0没有置顶 3预览

                         var ps: String?,//备注

                         var follow_status: String?,//关注状态  // 0 未关注 1已关注 2互相关注

                         var praise_type: String?,//0 未点

                         var draft_img_url: String,//草稿图片url
                         var draft_count: String?,

                         var tip_msg: String?,//后端加的提示语
                         var button_type: String?,// 1 草稿箱 0 编辑
                         var like_type: String?,//否有点赞 : 0 :未点赞，1:点赞

                         var title: String?,//订单卡片标题
                         var stitle: String?,//标题
                         var livestate: String?,//直播状态：0 直播结束 1 观看回放 2 立即观看 3 报名 4 即将开播 5(用来展示卡片)
                         var livingpeoplecount: String?,//直播间人数
                         var signupnum: String?,//报名人数
                         var historypeoplecount: String?,
                         var addtime: String?,//直播时间

                         var play_num: String?,
                         var video_time: String?,

                         var begin_time: String?,//课程开始时间
                         var end_time: String?,//课程结束时间
                         var price: Float?,//库课程金额
                         var signupstatus: String?,//报名状态 0：报名 1：取消报名
                         var type: String?,

                         var activity_status: String?,//0 未开始 1 进行中 2 已结束

                         var cover_img: String?,
                         var time: Long?,
                         var join_num: Long?,

                         var uid: String?,
                         var usr_pic: String?,
                         var nick_name: String?,
                         var role: Int?,//识别角色
                         var isauth: Int?,//是否认证
                         var unit: String?,//单位
                         var auth_icon: String?,//新的认证icon栏位
                         var relation_trial: String?,//"关注"、"已关注"、"相互关注"
                         var open_view: String?,//'1 无权限 0 有权限',
                         var role_text: String?,//推广人的不同身份
                         var head_pic: String?,//推广人的不同图片
                         var city_name: String?//城市名
) : Serializable
