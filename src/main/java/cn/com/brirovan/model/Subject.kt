/*
 * Every field has a default (empty strings, is_audit 0), so Subject() can be built with no
 * arguments.
 */
package cn.com.brirovan.model

data class Subject(var id:String?="",var title:String?="",var des:String? ="",var skuid:String?="",var is_audit:Int? = 0)
