/*
 * Holds nullable id, work_type and completion strings, named as in PublicData.
 */
package cn.com.brirovan.model

data class SaveBack(
    var id:String?,
    var work_type:String?,
    var completion: String?
)
