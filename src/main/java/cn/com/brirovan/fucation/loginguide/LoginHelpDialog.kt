/*
 * Shows a login-help bottom sheet with a customer-service account row, a copy button and five
 * question-and-answer pairs drawn in a custom font. onCreateDialog builds the whole view and sends
 * the close and copy clicks to onClick. It then makes the sheet container transparent and sizes
 * both the peek height and the content to 90% of the screen height. onClick either dismisses the
 * sheet, or copies one of two fixed strings to the clipboard according to useAltAccount and shows
 * a centred toast.
 */
package cn.com.brirovan.fucation.loginguide

import android.app.Dialog
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.graphics.Typeface
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import cn.com.brirovan.R
import cn.com.brirovan.util.ToastHelper

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * 显示客服微信的登录帮助弹窗
 */
class LoginHelpDialog : BottomSheetDialogFragment(), View.OnClickListener {
    /**
     * Taken from the sheet's parent view, which only exists after setContentView.
     */
    private var behavior: BottomSheetBehavior<View>? = null
    private var typeface: Typeface? = null // 字体
    /**
     * Set to true in onCreateDialog; onClick uses it to pick which string is copied.
     */
    private var useAltAccount: Boolean? = true // 决定复制哪一个客服微信号

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        val view = View.inflate(context, R.layout.dialog_login_help, null)
        val ivCancel = view.findViewById<ImageView>(R.id.login_img_cancel)
        val ivAccount = view.findViewById<ImageView>(R.id.iv_account)
        val tvAccount = view.findViewById<TextView>(R.id.tv_account)
        val tvCopy = view.findViewById<TextView>(R.id.tv_copy_wx)
        val tvQ1 = view.findViewById<TextView>(R.id.tv_Q_1)
        val tvQ2 = view.findViewById<TextView>(R.id.tv_Q_2)
        val tvQ3 = view.findViewById<TextView>(R.id.tv_Q_3)
        val tvQ4 = view.findViewById<TextView>(R.id.tv_Q_4)
        val tvQ5 = view.findViewById<TextView>(R.id.tv_Q_5)
        val tvA1 = view.findViewById<TextView>(R.id.tv_A_1)
        val tvA2 = view.findViewById<TextView>(R.id.tv_A_2)
        val tvA3 = view.findViewById<TextView>(R.id.tv_A_3)
        val tvA4 = view.findViewById<TextView>(R.id.tv_A_4)
        val tvA5 = view.findViewById<TextView>(R.id.tv_A_5)

        ivCancel.setOnClickListener(this)
        tvCopy.setOnClickListener(this)

        ivAccount.setImageResource(R.mipmap.login_weixin_28)
        tvAccount.text = context?.getString(R.string.help_dialog_wx)
        useAltAccount = true

        //设置字体
        typeface = Typeface.createFromAsset(context?.getAssets(), "fonts/BrutalType-Medium.otf")
        tvQ1.typeface = typeface
        tvQ2.typeface = typeface
        tvQ3.typeface = typeface
        tvQ4.typeface = typeface
        tvQ5.typeface = typeface
        tvA1.typeface = typeface
        tvA2.typeface = typeface
        tvA3.typeface = typeface
        tvA4.typeface = typeface
        tvA5.typeface = typeface

        dialog.setContentView(view)
        val window = dialog.window!!
        // design_bottom_sheet is the Material container that holds the content; clearing its
        // colour lets the layout's own background show.
        val bottomSheet = window.findViewById<View>(R.id.design_bottom_sheet)
        bottomSheet.setBackgroundResource(android.R.color.transparent)
        // BottomSheetBehavior.from needs the container view whose layout params hold the behavior,
        // so it is read from the inflated view's parent.
        val parent = view.parent as View
        behavior = BottomSheetBehavior.from(parent)
        //最大高度
        behavior?.setPeekHeight((resources.displayMetrics.heightPixels * 0.9).toInt())
        // The view was inflated without a root and only gets layout params once setContentView
        // adds it, so this step must come after that call.
        val params = view.layoutParams
        params.height = (resources.displayMetrics.heightPixels * 0.9).toInt()
        view.layoutParams = params
        return dialog
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.login_img_cancel -> {
                dismiss()
            }
            R.id.tv_copy_wx -> {
                // The non-null cast throws if the fragment has no context when the click arrives.
                val clipboard = context?.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                // Comparing with true treats a null value like false.
                if(useAltAccount==true) {
                    val c = ClipData.newPlainText("Label", "assistant_helper")
                    clipboard.setPrimaryClip(c)
                    ToastHelper.showCenterToast(context,
                        context?.getString(R.string.copy_success)
                    );
                }else{
                    val c = ClipData.newPlainText("Label", "support_team")
                    clipboard.setPrimaryClip(c)
                    ToastHelper.showCenterToast(context,
                        context?.getString(R.string.copy_success)
                    );
                }
            }
        }
    }
}
