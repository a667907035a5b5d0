/*
 * Carries four mutable, nullable strings, with no parsing or checks on their values.
 */
package cn.com.brirovan.model

data class UploadWorkBean(var id: String?, var completion: String?, var work_type: String?, var integral_msg: String?)
