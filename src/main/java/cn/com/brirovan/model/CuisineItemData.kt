/*
 * Holds a title and a nullable list of cuisine tabs.
 */
package cn.com.brirovan.model

data class CuisineItemData(var data:ArrayList<CuisineTab>?,var title:String?)
