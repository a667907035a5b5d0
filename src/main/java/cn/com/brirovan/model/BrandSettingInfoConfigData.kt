/*
 * Describes one configurable card entry, and keeps every attribute as a nullable String, including
 * num, sort and hide.
 */
package cn.com.brirovan.model

/**
 * Data class equality compares all seven fields, so two configs are equal only when every string
 * matches.
 */
data class BrandSettingInfoConfigData (var card_type : String?,
                                       var num : String?,
                                       var sort:String?,
                                       var style : String?,
                                       var type : String?,
                                       var hide : String?,
                                       var title : String?)
