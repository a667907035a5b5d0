/*
 * Holds id, name and package_url as non-null strings, so all three must be supplied.
 */
package cn.com.brirovan.model

data class TabZipBean(var id:String,var name:String,var package_url:String)
