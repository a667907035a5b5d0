/*
 * Binds a list of numeric image resources into card tiles. Each row loads its image and a lock
 * icon, then shows the background and selection overlay only on selectedPosition. The lock's
 * visibility depends on the row's position and the score and coins fields.
 */
package cn.com.brirovan.fucation.cardinfo

import android.widget.ImageView
import cn.com.brirovan.MyApp
import cn.com.brirovan.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class CardImageAdapter : BaseQuickAdapter<Any, BaseViewHolder>(R.layout.item_card_image) {

    /**
     * These are plain fields, so changing them does not rebind any row; rows only pick up new
     * values the next time they are bound.
     */
    var selectedPosition = 0
    var score = 0
    var coins = 0

    override fun convert(helper: BaseViewHolder, item: Any) {
        // Items must be Numbers, such as resource ids; any other type throws ClassCastException
        // here.
        bindImage(helper, (item as Number).toInt())
    }

    protected fun bindImage(helper: BaseViewHolder, res: Int) {
        MyApp.appHelper.loadResource(helper.getView<ImageView>(R.id.im_card), res)
        MyApp.appHelper.loadResource(helper.getView<ImageView>(R.id.im_lock), R.mipmap.board_lock)
        // setGone(id, true) shows the view and false removes it, so only the selected row shows
        // the background and the selection overlay.
        if (selectedPosition == helper.layoutPosition) {
            helper.setGone(R.id.im_card_bg, true)
            helper.setGone(R.id.im_card_select, true)
        } else {
            helper.setGone(R.id.im_card_bg, false)
            helper.setGone(R.id.im_card_select, false)
        }

        // The lock is hidden once both values reach the threshold for this position
        when (helper.layoutPosition) {
            0 -> {
                if (score >= 100 && coins >= 100) {
                    helper.setGone(R.id.im_lock, false)
                } else {
                    helper.setGone(R.id.im_lock, true)
                }
            }
            // For example, score 1500 and coins 800 unlock row 0 but keep rows 1 and 2 locked,
            // because coins are below 1000.
            1, 2 -> {
                if (score >= 1000 && coins >= 1000) {
                    helper.setGone(R.id.im_lock, false)
                } else {
                    helper.setGone(R.id.im_lock, true)
                }
            }
            else -> {
                if (score >= 3000 && coins >= 6000) {
                    helper.setGone(R.id.im_lock, false)
                } else {
                    helper.setGone(R.id.im_lock, true)
                }
            }
        }
    }
}
