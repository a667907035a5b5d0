/*
 * A popup window with outside touch enabled that can be placed directly above an anchor view
 * instead of below it.
 */
package cn.com.brirovan.widget.popupwindow

import android.content.Context
import android.view.View
import android.widget.LinearLayout
import cn.com.brirovan.R
import cn.com.brirovan.widget.BasePopupWindow

class MineWikiAuditPopup(context: Context?) : BasePopupWindow(context) {
    var popLayout: LinearLayout? = contentView.findViewById(R.id.pop_layout)

    init {
        //添加下面这句代码，外部区域可以点击或隐藏
        this.isOutsideTouchable = true
    }


    override fun getLayoutId(): Int {
       return R.layout.pop_mine_wiki_audit
    }

    /**
     * Shifts the drop-down up by the anchor height plus the popup's measured height, so the
     * popup's bottom meets the anchor's top; e.g. anchor 40, popup 120 and yOffsetDp 10 give yoff
     * -150.
     */
    fun showAboveAnchor(anchorView: View, xOffsetDp: Int, yOffsetDp: Int) {
        //先测量布局
        contentView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
        //获取按钮高度
        var height = anchorView.height
        // An anchor that isn't laid out yet reports height 0, so it is measured unconstrained to
        // get a usable height.
        if (anchorView.height == 0) {
            anchorView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
            height = anchorView.measuredHeight
        }
        //显示在按钮上方
        super.showAsDropDown(anchorView, xOffsetDp, -(height + popLayout!!.measuredHeight) + yOffsetDp)
    }

    override fun showAsDropDown(anchor: View?) {
        super.showAsDropDown(anchor)
    }

    override fun showAsDropDown(anchor: View?, xoff: Int, yoff: Int) {
        super.showAsDropDown(anchor, xoff, yoff)
    }

}
