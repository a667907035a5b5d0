/*
 * Shows a full-screen popup on a transparent background, with its image taken from the app's
 * AlertBox. Tapping the image opens its route when des is set and then dismisses; the close button
 * or the surrounding area only dismisses. Each dismissal is forwarded to the host activity when
 * that activity implements DialogInterface.OnDismissListener.
 */
package cn.com.brirovan.fragment

import android.content.DialogInterface
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.ImageView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.DialogFragment

import cn.com.brirovan.MyApp
import cn.com.brirovan.R
import cn.com.brirovan.bean.AlertBox
import cn.com.brirovan.util.AppNavigator

import com.bumptech.glide.Glide
import com.bumptech.glide.load.DecodeFormat

class NewYearPopupFragment : DialogFragment() {

    private var alertBox: AlertBox? = null
    private lateinit var outsideLayout: ConstraintLayout
    private lateinit var bgView: ImageView
    private lateinit var closeView: ImageView


    companion object {
        /**
         * Attaches an empty arguments bundle; the popup's content comes from MyApp when the view
         * is created, not from arguments.
         */
        fun newInstance(): NewYearPopupFragment {
            val args = Bundle()
            val fragment = NewYearPopupFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Removes the dialog's title bar; window features have to be requested before the dialog's
        // content is set.
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        val view = inflater.inflate(R.layout.pop_notify_new_year, container, false)
        alertBox = MyApp.getInstance().getAlertBox()

        bgView = view.findViewById(R.id.iv_pop_bg)
        outsideLayout = view.findViewById(R.id.window_outside)
        closeView = view.findViewById(R.id.iv_pop_close)

        // Without an AlertBox the image stays empty and has no click handler, leaving only the
        // close and outside taps.
        if (alertBox != null) {
            Glide.with(this)
                    .load(alertBox?.pic)
                    .format(DecodeFormat.PREFER_RGB_565)
                    .into(bgView)
            bgView.setOnClickListener { onBgClick(it) }
        }

        closeView.setOnClickListener { onCloseClick(it) }
        outsideLayout.setOnClickListener { onOutsideClick(it) }
        return view
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        val activity = activity
        // Lets the host activity react however the popup was closed, whether by image, close
        // button or outside tap.
        if (activity is DialogInterface.OnDismissListener) {
            (activity as DialogInterface.OnDismissListener).onDismiss(dialog)
        }
    }

    override fun onStart() {
        super.onStart()
        // Runs after super.onStart has shown the dialog, so these settings replace the window's
        // default size and background.
        val window = dialog?.window
        val windowParams = window?.attributes
        windowParams?.gravity = Gravity.CENTER
        windowParams?.width = ViewGroup.LayoutParams.MATCH_PARENT //设置为全屏
        windowParams?.height = ViewGroup.LayoutParams.MATCH_PARENT
        window?.attributes = windowParams
        window?.setBackgroundDrawable(ColorDrawable(0x0)) //并设置背景透明

    }

    private fun onBgClick(view: View) {
        // Routing needs des; without it the tap only dismisses, and targe_id and link are passed
        // through as they are.
        if (!alertBox?.des.isNullOrEmpty()) {
            AppNavigator.handleRoute(alertBox?.des,alertBox?.targe_id,alertBox?.link,activity)
        }
        dismiss()
    }

    private fun onCloseClick(view: View) {
        dismiss()
    }

    private fun onOutsideClick(view: View) {
        dismiss()
    }
}
