/*
 * Pairs a food id with its name, and either may be null.
 */
package cn.com.brirovan.model

data class FoodRelation(var id: String?, var food_name: String?)
