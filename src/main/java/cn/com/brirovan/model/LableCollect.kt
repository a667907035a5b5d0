package cn.com.brirovan.model

import cn.com.brirovan.bean.FoodView
import cn.com.brirovan.bean.ShareData

/**
 * 功能描述：标签合集
 */

data class LableCollect(
		var id: String?,
		var title: String?,
		var desc: String?,
		var join_num: String?,
		var follow_status: String?,
		var header_img_url: String?,
		var is_subject: String?,
		var is_audit: String?,
		var food: ArrayList<FoodDetail>?,
		var operation_activity_info: FoodView.ActivityInfo?,
		var list: ArrayList<InspirationTagContent>,
		var list_total: Int?,
		var share: ShareData
)
