/*
 * Holds one user's profile page data as a single flat, mutable record, covering identity,
 * verification flags, location, counters, honours, work experience, menus, banners and joined
 * events. Every property is nullable, and most are strings, including counts and status flags, so
 * readers must null-check and parse them themselves. As a data class, its equals, hashCode,
 * toString and copy cover every constructor property. Implementing Serializable lets Java
 * serialization write the whole object graph.
 */
package cn.com.brirovan.model

import cn.com.brirovan.bean.HonorData
import cn.com.brirovan.bean.ShareData
import cn.com.brirovan.bean.WorkExperience
import cn.com.brirovan.fucation.bean.KandV1
import java.io.Serializable

/**
 * Only five parameters have defaults: funs_count, praise_count, integral and member_count default
 * to "0", and has_not_claimed_points defaults to false. A Kotlin caller must pass every other
 * parameter, or the code fails to compile. Java serialization succeeds only if each non-null
 * nested value, such as KandV1, HonorData, GuideData or JoinEventInfo, and each list instance is
 * itself serializable. Otherwise writing throws NotSerializableException.
 */
data class UserCenterData(
    var uid: String?,
    var nick_name: String?,
    var rename: String?,
    var sex: String?,
    var birthday: String?,
    var head_pic: String?,
    var head_pic_big: String?,
    var bg_img: String?,
    var auth_icon: String?,
    var v_icon: String?,
    var real_name: String?, // 真实姓名
    var auth_link: String?,
    var is_user_basic_auth: String?, // 是否填写了基本资料
    var is_realname_auth: String?,   // 是否进行了真实姓名的验证
    var isauth: String?,    // 是否已经提交了验证申请
    var role: String?,
    var re_auth_status: String?, // 重新提交申请后的状态
    var status: String?,
    var unit: String?,      // 单位
    var duty: String?,      // 职务
    var cuisines: ArrayList<KandV1>?,  // CUISINES
    var work_begin_year: String?,
    var work_year: String?, // 工作年限
    var country: String?,   // 国籍
    var province: String?,  // 省份
    var city: String?,      // 所在城市
    var nowcountry: String?,
    var nowprovince: String?,
    var nowcity: String?,
    var follow_status: String?, // 关注状态
    var follow_count: String?,  // 关注的人的数量
    var funs_count: String? = "0",    // 粉丝的数量
    var praise_count: String? = "0",  // 获赞总数
    var integral: String? = "0",      // 积分
    var has_not_claimed_points: Boolean? = false,
    var honor: ArrayList<HonorData>?, // 荣誉
    var work_experience: ArrayList<WorkExperience>?,  // 工作经历
    var other_experience: String?,    // 除了工作经历之外的其他经历
    var food_count: String?,
    var muse_count: String?,
    var like_count: String?,
    var user_relation_count: String?,
    var like_all_count: String?,
    var like_food_count: String?,
    var like_inspiration_count: String?,
    var like_content_count: String?,
    var like_activity_count: String?,
    var guide: GuideData?,
    var share: ShareData?,  // 分享配置
    var invite_url: String?,
    var watermark_location: Int?,
    var personal_card_show: String?,
    var personal_report: PerReport?,
    var menu_ad: ArrayList<PerReport>?,
    var club_info: ArrayList<ClubInfo>?,  // 用户关联的社团或者 品牌类型
    var menu: ArrayList<Menu>?,  // 定制模块数据
    var bgpic: String?,       // 背景头图
    var brief: String?,
    var introduction: String?,
    var introduction_more: String?,
    var show_more: String?,
    var trial_count: String?,
    var product_count: String?,
    var dynamic_count: String?,
    var brand_auth_url: String?, // 品牌的认证连接
    var banner: ArrayList<Banner>?, // 品牌banner
    var list: ArrayList<BrandList>?,
    var member_count: String? = "0",
    var member_role : String?,
    var invite_data : InviteData?,
    var follow_modal_tip : String?,
    var avatar_pendant : String?,  // 头像框
    // 参加活动的内容
    var join_event : JoinEventInfo?,
    var join_event_list : List<JoinEventInfo>?,
    var is_avatar_complete : Int?,
    var is_nickname_complete : Int?,
    var city_name : String?,
    var country_name : String?
) : Serializable
