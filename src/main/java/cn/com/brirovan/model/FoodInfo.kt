/*
 * Bundles one food entry's text fields, ingredient, accessory and seasoning lists, steps,
 * pictures, linked cuisines and dishes, subjects, event, activity, cover size and trial into one
 * mutable record.
 */
package cn.com.brirovan.model

import cn.com.brirovan.bean.FoodView
import cn.com.brirovan.bean.KandV
import cn.com.brirovan.fucation.bean.KandV1

/**
 * All properties but trial are nullable, yet most default to non-null values (empty strings, empty
 * lists, a new CoverPicSize); event and operation_activity_info start null. The generated copy
 * reuses the same list objects.
 */
data class FoodInfo(
    var id: String? = "",
    var uid: String? = "",
    var food_name: String? = "",
    var content: String? = "",
    var status: String? = "",
    var videolength: String? = "",
    var number: String? = "",
    var created_date: String? = "",
    var foodlivename: String? = "",
    var foodlivepicname: String? = "",
    var foodlivepic: String? = "",
    var foodlive: String? = "",
    var cover_pic_url: String? = "",
    var cover_pic_name: String? = "",
    var completion: String? = "",
    var work_type: String? = "",
    var event: FoodView.FoodEvent? = null,
    var operation_activity_id: String? = "",
    var operation_activity_info: FoodView.ActivityInfo? = null,
    var ingredients: List<InputContent>? = arrayListOf(),
    var accessories: List<InputContent>? = arrayListOf(),
    var seasoning: List<InputContent>? = arrayListOf(),
    var step: List<String>? = arrayListOf(),
    var piclist: List<PicList>? = arrayListOf(),
    var food_relation_cuisine: List<KandV1.Children>? = arrayListOf(),
    var food_relation_dishes: List<KandV>? = arrayListOf(),
    var subject: List<Subject>? = arrayListOf(),
    var cover_pic_size: CoverPicSize? = CoverPicSize(),
    var trial: Trial = Trial("", "")
)
