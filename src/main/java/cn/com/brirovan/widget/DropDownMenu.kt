/*
 * A horizontal bar shows the current sort label followed by a chevron icon. The popup is built
 * once during construction. Tapping the label opens or closes it. Picking an item in the popup
 * copies that item's text into the label, passes a sort key string to the registered listener, and
 * dismisses the popup. The listener is read only when an item is clicked, so it can be registered
 * any time after construction.
 */
package cn.com.brirovan.widget

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView

import androidx.core.content.ContextCompat

import cn.com.brirovan.R
import cn.com.brirovan.util.DensityUtil2

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

import app.databinding.PopupSearchSortBinding

class DropDownMenu @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
):LinearLayout(context,attrs) {
    /**
     * The popup anchors under this label, and the label also shows the latest choice, so it must
     * be assigned before createContentView runs.
     */
    private val titleView :TextView
    /**
     * Assigned inside createContentView, which init calls, so it is set before any item click can
     * reach it.
     */
    private lateinit var binding: PopupSearchSortBinding
    private var popupWindow: PopupWindow? =null
    /**
     * When null, picking an item still updates the label and dismisses the popup, but no key is
     * reported.
     */
    private var onMenuClickListener: ((String)->Unit)? = null
    init {
        orientation= HORIZONTAL
        gravity=Gravity.CENTER_VERTICAL
        titleView = TextView(context).apply {
            text = "综合排序"
            setTextColor(ContextCompat.getColor(context,R.color.color_333333))
            textSize = 14F
            // A width of zero with weight 1 gives the label all the space the icon leaves, which
            // pushes the chevron to the far end.
            layoutParams = LayoutParams(0,LayoutParams.WRAP_CONTENT,1f).apply {
                marginEnd = DensityUtil2.dp2px(context,2F)
            }
            setOnClickListener{
                togglePopup()
                SensorsDataAutoTrackHelper.trackViewOnClick(it)
            }
        }
        val iconView = ImageView(context).apply {
            setImageResource(R.drawable.ic_chevron_down)
            layoutParams = LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT)
        }
        addView(titleView)
        addView(iconView)
        // A transparent background drawable, together with outside touchability, lets a tap
        // outside the popup close it without drawing any frame around the content.
        popupWindow = PopupWindow(context).apply {
            isOutsideTouchable = true
            contentView = createContentView()
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
    }

    private fun createContentView(): LinearLayout {
        // Inflated without a parent, so its root can become the popup's content view.
        binding = PopupSearchSortBinding.inflate(LayoutInflater.from(context))
        with(binding){
            // Every item runs the same four steps: copy its text into the label, report its key,
            // dismiss, track the click. Only the key string differs.
            tvComprehensive.setOnClickListener {
                titleView.text = tvComprehensive.text
                onMenuClickListener?.invoke("")
                popupWindow?.dismiss()
                SensorsDataAutoTrackHelper.trackViewOnClick(it)
            }
            tvMostCollect.setOnClickListener {
                titleView.text = tvMostCollect.text
                onMenuClickListener?.invoke("likenum")
                popupWindow?.dismiss()
                SensorsDataAutoTrackHelper.trackViewOnClick(it)
            }
            tvMostLike.setOnClickListener {
                titleView.text = tvMostLike.text
                onMenuClickListener?.invoke("zan")
                popupWindow?.dismiss()
                SensorsDataAutoTrackHelper.trackViewOnClick(it)
            }
            tvNewest.setOnClickListener {
                titleView.text = tvNewest.text
                onMenuClickListener?.invoke("publish_date")
                popupWindow?.dismiss()
                SensorsDataAutoTrackHelper.trackViewOnClick(it)
            }
        }
        return binding.root
    }
    private fun togglePopup() {
        if (popupWindow?.isShowing == true) {
            popupWindow?.dismiss()
        } else {
            popupWindow?.apply {
                // Both sizes are reset to wrap content before each show, so the popup sizes itself
                // to the inflated item list.
                width = LayoutParams.WRAP_CONTENT
                height = LayoutParams.WRAP_CONTENT
                // Zero offsets and no gravity flags place the popup directly below the label,
                // aligned to its start edge.
                showAsDropDown(titleView, 0, 0, 0)
            }
        }
    }
    /**
     * Only one listener is kept; a later call replaces the earlier one.
     */
    fun setOnMenuClickListener(listener:(String)->Unit){
        onMenuClickListener = listener
    }
}
