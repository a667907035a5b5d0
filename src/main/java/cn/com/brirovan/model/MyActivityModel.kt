/*
 * Describes one activity entry as a mutable data class. Every property has a default, so an
 * instance can be built with no arguments and filled in field by field.
 */
package cn.com.brirovan.model

/**
 * Only status_color is a non-null Int, defaulting to 1, while the tooltip colours are nullable
 * strings. All sixteen constructor properties take part in equals, hashCode and copy.
 */
data class MyActivityModel(var type: String ?= null, //类型
                           var status_color: Int = 1, //	标题颜色
                           var status_name: String? = null, //	活动状态名称
                           var title:String? = null, //活动标题
                           var tooltip:String? = null, //	总提示
                           var tooltip_color:String? = null, //总提示字体颜色
                           var tooltip_left:String? = null, //	副提示
                           var tooltip_left_color:String? = null, //	副提示字体颜色
                           var tooltip_right:String? = null, //	主办方
                           var tooltip_right_color:String? = null, //主办方字体颜色
                           var pic:String? = null, //图片地址
                           var type_name:String? = null, //类型名称
                           var des:String? = null, //描述
                           var skuid:String? = null, //skuId
                           var link:String? = null, //跳转地址
                           var addtime:String? = null) //时间


{
}
