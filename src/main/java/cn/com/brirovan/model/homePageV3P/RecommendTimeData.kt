/*
 * Holds a date as separate nullable year, month and day strings.
 */
package cn.com.brirovan.model.homePageV3P

data class RecommendTimeData(var mYear:String?,
                             var mMonth:String?,
                             var mDay:String?)
