/*
 * Lets the user choose between two appearance styles, stored as the string codes "1" (vertical)
 * and "2" (horizontal), and report the change. The constructor runs initDialog, which binds the
 * views, highlights the initial style and wires the click handlers. Taps on either option update
 * selectedStyle and the highlight. OK notifies OnStyleSelectedListener only if the choice differs
 * from initialStyle, passing title and message through unchanged, and cancel just dismisses.
 */
package cn.com.brirovan.fucation.brand

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import cn.com.brirovan.R
import cn.com.brirovan.widget.BaseDialog

/**
 * @description 外观style选择
 */
class StyleSelectDialog(context: Context, var title: String?, var message: String?, var initialStyle: String?) :
    BaseDialog(context), View.OnClickListener{

    var listener: OnStyleSelectedListener? = null

    private lateinit var tvCancel: TextView
    private lateinit var tvOk: TextView
    private lateinit var llVertical: LinearLayout
    private lateinit var llHorizontal: LinearLayout
    private lateinit var ivVertical: ImageView
    private lateinit var ivHorizontal: ImageView
    private lateinit var ivVerticalCircle: ImageView
    private lateinit var ivHorizontalCircle: ImageView

    /**
     * Starts equal to initialStyle, so pressing OK without tapping an option sends no callback.
     */
    var selectedStyle: String? = initialStyle

    /**
     * Runs after selectedStyle is initialised, since property initialisers and init blocks execute
     * in declaration order.
     */
    init {
        initDialog(context)
    }

    private fun initViews() {
        tvCancel = findViewById(R.id.dialog_tv_cancel)
        tvOk = findViewById(R.id.dialog_tv_ok)
        llVertical = findViewById(R.id.ll_vertical)
        llHorizontal = findViewById(R.id.ll_horizontal)
        ivVertical = findViewById(R.id.iv_vertical)
        ivHorizontal = findViewById(R.id.iv_horizontal)
        ivVerticalCircle = findViewById(R.id.iv_vertical_circle)
        ivHorizontalCircle = findViewById(R.id.iv_horizontal_circle)
    }

    override fun initDialog(context: Context?) {
        super.initDialog(context)

        initWindow()
        // Views must be found before selectVertical or selectHorizontal touch them; otherwise the
        // lateinit fields would throw.
        initViews()

        // Any initial value other than "1" or "2", including null, leaves both options
        // unhighlighted.
        if ("1" == initialStyle) {
            selectVertical()
        } else if ("2" == initialStyle) {
            selectHorizontal()
        }

        llVertical.setOnClickListener(this)
        ivVertical.setOnClickListener(this)
        ivVerticalCircle.setOnClickListener(this)
        llHorizontal.setOnClickListener(this)
        ivHorizontal.setOnClickListener(this)
        ivHorizontalCircle.setOnClickListener(this)
        tvCancel.setOnClickListener(this)
        tvOk.setOnClickListener(this)
    }

    override fun getLayoutResId(): Int {
        return R.layout.dialog_selector_style
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.dialog_tv_cancel ->dismiss()
            R.id.dialog_tv_ok -> {
                // 保存选择的样式
                if (!selectedStyle.equals(initialStyle)) {
                    listener!!.onStyleSelected(selectedStyle, title, message)
                }
                dismiss()
            }
            R.id.ll_vertical, R.id.iv_vertical, R.id.iv_vertical_circle->{
                selectedStyle = "1"
                selectVertical()
            }
            R.id.ll_horizontal, R.id.iv_horizontal, R.id.iv_horizontal_circle->{
                selectedStyle = "2"
                selectHorizontal()
            }
            else -> {
            }
        }
    }


    /**
     * Keeps exactly one option pair selected by clearing the vertical image and circle before
     * setting the horizontal ones.
     */
    fun selectHorizontal() {
        ivVertical.isSelected = false
        ivVerticalCircle.isSelected = false

        ivHorizontal.isSelected = true
        ivHorizontalCircle.isSelected = true
    }

    fun selectVertical() {
        ivVertical.isSelected = true
        ivVerticalCircle.isSelected = true

        ivHorizontal.isSelected = false
        ivHorizontalCircle.isSelected = false
    }

    /**
     * 定义选择回调接口
     */
    interface OnStyleSelectedListener {
        fun onStyleSelected(selectedStyle: String?, title: String?, message: String?)
    }
}
