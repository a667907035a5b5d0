/*
 * Pairs a non-null uid with a non-null isAuth flag.
 */
package cn.com.brirovan.model

data class BrandAuth(var uid:String,var isAuth:Boolean)
