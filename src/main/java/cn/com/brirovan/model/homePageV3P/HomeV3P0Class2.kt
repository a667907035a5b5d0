package cn.com.brirovan.model.homePageV3P

class HomeV3P0Class2 {
    /**
     * id is a nullable String here, not an Int with default 0 as in sibling models.
     */
    var id: String? = null
    var title: String? = null// 推荐位标题
    var subtitle: String? = null// 副标题
    var pic: String? = null// 图片
    var link: String? = null// 连接
    var des: String? = null// 描述
    var skuid: String? = null// 课程id
}
