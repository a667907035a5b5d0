package cn.com.brirovan.model

/**
 *describe:草稿数量及草稿图片地址的实体类
 *
 */
data class KnowledgeDraft(var draft_img_url:String,var draft_count:String)
