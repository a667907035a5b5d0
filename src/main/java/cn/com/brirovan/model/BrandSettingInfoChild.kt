/*
 * Plain value holder for one child entry: two type strings, content text and a left title, all
 * nullable.
 */
package cn.com.brirovan.model

data class BrandSettingInfoChild (var groupType:String?,
                                  var childType:String?,
                                  var content:String?,
                                  var titleStringLeft:String?)
