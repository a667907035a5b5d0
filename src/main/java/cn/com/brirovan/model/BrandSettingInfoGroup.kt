/*
 * Plain holder for a group header: title, card type, an integer layout type and a nullable
 * isShowRight flag.
 */
package cn.com.brirovan.model

data class BrandSettingInfoGroup(var isShowRight: Boolean?,
                                 var layout_type:Int?,
                                 var card_type:String?,
                                 var titleString:String?)
