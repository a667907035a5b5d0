/*
 * Shows selectable trial options and highlights the row at selectedPosition. Each row gets a
 * title, an optional image and a numbered, scrollable list of intro lines. Taps on layout_name go
 * to the adapter's child-click listener. The highlight moves only when selectedPosition changes
 * and the rows are bound again.
 */
package cn.com.brirovan.adapter

import android.text.Html
import android.text.TextUtils
import android.text.method.ScrollingMovementMethod
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import cn.com.brirovan.MyApp
import cn.com.brirovan.R
import cn.com.brirovan.bean.TryBaseData

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class TrialChildAdapter(layoutResId: Int, data: List<TryBaseData.TrialChild>?) :
    BaseQuickAdapter<TryBaseData.TrialChild, BaseViewHolder>(layoutResId, data) {

    /**
     * -1 matches no layout position, so at first no row is highlighted.
     */
    var selectedPosition = -1

    override fun convert(helper: BaseViewHolder, item: TryBaseData.TrialChild?) {
        // Both branches set every styled view, because recycled holders keep whatever the previous
        // item left.
        if (selectedPosition == helper.layoutPosition) {
            helper.getView<View>(R.id.bg_layout).setBackgroundResource(R.drawable.circle_2_faf5e6)
            helper.getView<View>(R.id.layout_name).setBackgroundResource(R.drawable.circle_2_c99700_stroke)
            helper.getView<TextView>(R.id.tv_name)
                .setTextColor(mContext.resources.getColor(R.color.color_main))
            helper.getView<View>(R.id.iv_select).visibility = View.VISIBLE
        } else {
            helper.getView<View>(R.id.bg_layout).setBackgroundResource(R.drawable.circle_2_f9f8f8)
            helper.getView<View>(R.id.layout_name).setBackgroundResource(R.drawable.circle_2_cccccc_stroke)
            helper.getView<TextView>(R.id.tv_name)
                .setTextColor(mContext.resources.getColor(R.color.color_666666))
            helper.getView<View>(R.id.iv_select).visibility = View.INVISIBLE
        }
        helper.setText(R.id.tv_name, item?.title)
        if (TextUtils.isEmpty(item?.img)) {
            helper.getView<View>(R.id.id_img_iv).visibility = View.GONE
        } else {
            helper.getView<View>(R.id.id_img_iv).visibility = View.VISIBLE
            MyApp.appHelper.loadBitmapUrlNoAnimate(
                helper.getView<ImageView>(R.id.id_img_iv),
                item?.img
            )
        }
        // For intro ["a", "b"] the loop builds a gold "1. " then a, then <br>, a gold "2. " and b;
        // a null or empty intro gives an empty title.
        var text = ""
        if ((item?.intro?.size ?: 0) > 0) {
            item?.intro?.forEachIndexed { index, str ->
                val text1 = "<font color='#C99700'>${index + 1}. </font>"
                if (index == 0) {
                    text = text.plus(text1)
                        .plus(str)
                } else {
                    text = text.plus("<br>")
                        .plus(text1)
                        .plus(str)
                }
            }


            helper.setText(R.id.id_item_title, Html.fromHtml(text))
        } else {
            helper.setText(R.id.id_item_title, "")
        }
        // Lets a long intro scroll inside the text view's own bounds.
        helper.getView<TextView>(R.id.id_item_title).movementMethod = ScrollingMovementMethod.getInstance()
        // Registers layout_name for the adapter's item-child click callback.
        helper.addOnClickListener(R.id.layout_name)
    }
}
