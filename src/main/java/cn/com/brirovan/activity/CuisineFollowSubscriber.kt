/*
 * Updates one list item's follow state after a follow request succeeds, then redraws that row in
 * CuisineDetailActivity's adapter. The view becomes clickable again on both success and error.
 */
package cn.com.brirovan.activity

import android.view.View

import cn.com.brirovan.model.InspirationTagContent

import cn.com.brirovan.subscriber.ApiSubscriber

class CuisineFollowSubscriber internal constructor(private val view: View, private val content: InspirationTagContent?, private val follow: Boolean, private val activity: CuisineDetailActivity, private val position: Int) :
        ApiSubscriber<Any>() {
    override fun onError(e: Throwable) {
        super.onError(e)
        view.isClickable = true
    }

    override fun onNext(o: Any?) {
        view.isClickable = true
        // A null content still re-enables the view, but nothing changes and no row is redrawn.
        content?.let {
            it.follow_status = if (follow) {
                "1"
            } else {
                "0"
            }
            CuisineDetailActivity.readContentAdapter(activity)?.notifyItemChanged(position)
        }
    }
}
