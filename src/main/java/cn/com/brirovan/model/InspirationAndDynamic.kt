package cn.com.brirovan.model

/**
 * The type field holds values such as stars, masterroom, circle or person.
 */
data class InspirationAndDynamic(
    var id:String?,
    var foodpicurl:String?,//发布间图片
    var foodlive:String?,//发布间直播地址
    var type:String?,//发布间类型  星选菜(stars) 名家房(masterroom) 美食圈（circle）我的菜色（person）
    var timestamp:String?//创建时间
)
