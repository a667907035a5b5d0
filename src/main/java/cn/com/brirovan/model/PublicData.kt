/*
 * Holds nullable id, status, completion, work_type and permission strings plus a nullable
 * Contribute list.
 */
package cn.com.brirovan.model

data class PublicData(
    var id:String?,
    var status:String?,
    var completion:String?,
    var work_type:String?,
    var permission:String?,
    var is_check_contribute:List<Contribute>?
)
