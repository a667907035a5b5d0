/*
 * Handles a successful like on one list item: it marks the item as liked, adds one to its like
 * count and redraws that row.
 */
package cn.com.brirovan.activity

import cn.com.brirovan.model.InspirationTagContent

import app.ui.callback.ActionCallback

class CuisineLikeCallback internal constructor(private val content: InspirationTagContent, private val activity: CuisineDetailActivity,
                                               private val position: Int) : ActionCallback {
    override fun onSuccess() {
        content.ps = "1"
        // The count is kept as text, so it is parsed and written back. For example, "12" becomes
        // "13".
        content.zan = (content.zan?.toInt()!! + 1).toString()
        CuisineDetailActivity.readContentAdapter(activity)!!.notifyItemChanged(position)
    }

    override fun onError(e: Throwable?) {
    }
}
