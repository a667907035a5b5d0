/*
 * Pairs a nullable tab title with a nullable label_id value.
 */
package cn.com.brirovan.model

data class CuisineTab(var title:String?,var label_id:String?)
