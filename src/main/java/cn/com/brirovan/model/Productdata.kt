/*
 * Data class with nullable draft image URL and count strings, plus a required list of
 * MyCollectionFoodSearch.
 */
package cn.com.brirovan.model

import cn.com.brirovan.bean.MyCollectionFoodSearch

import java.util.ArrayList

data class Productdata(var draft_img_url: String?,var draft_count: String?,var food_list: ArrayList<MyCollectionFoodSearch>)
