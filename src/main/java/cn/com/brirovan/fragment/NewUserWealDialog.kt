/*
 * Shows a full-screen dialog with a transparent background, filling its title, reward text and
 * button label from the alert data held on the app singleton. onCreateView inflates the layout,
 * reads that data and wires the views. The OK, close and outside taps all dismiss the dialog, and
 * OK first starts an integral redemption when the data's des field is non-empty. On dismissal, the
 * hosting activity is told if it implements DialogInterface.OnDismissListener.
 */
package cn.com.brirovan.fragment

import android.app.Dialog
import android.content.DialogInterface
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Html
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity

import cn.com.brirovan.MyApp
import cn.com.brirovan.R
import cn.com.brirovan.bean.AlertBox
import cn.com.brirovan.util.IntegralRedeemHelper

class NewUserWealDialog : DialogFragment() {

    /**
     * Read once in onCreateView. When it is null, the layout's default texts stay and the OK
     * button gets no click listener.
     */
    private var alertBox: AlertBox? = null // 弹框数据

    private lateinit var outside: ConstraintLayout // 外部点击
    private lateinit var ivClose: ImageView // 关闭图
    private lateinit var tvPopTitle: TextView // 标题
    private lateinit var tvPopContent: TextView // 内容
    private lateinit var tvPopOk: TextView // 确定按钮


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Must run before the dialog content is shown so no title bar sits above the layout.
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        val layout = inflater.inflate(R.layout.pop_notify_new_user_weal, container, false)
        alertBox = MyApp.getInstance().alertBox
        initView(layout)
        return layout
    }

    private fun initView(layout: View){
        outside = layout.findViewById(R.id.window_outside)
        ivClose = layout.findViewById(R.id.iv_pop_close)
        tvPopTitle = layout.findViewById(R.id.tv_pop_title)
        tvPopContent = layout.findViewById(R.id.tv_pop_content)
        tvPopOk = layout.findViewById(R.id.tv_pop_ok)

        alertBox?.let {alertBox ->
            tvPopTitle.text = if(alertBox.title.isNullOrEmpty()){
                ""
            }else{
                Html.fromHtml(alertBox.title)
            }
            // The content line shows reward_integral, parsed as HTML, not des.
            tvPopContent.text = if(alertBox.reward_integral.isNullOrEmpty()){
                ""
            }else{
                Html.fromHtml(alertBox.reward_integral)
            }
            // An empty or null label keeps the layout's own button text.
            if(!alertBox.button.isNullOrEmpty()){
                tvPopOk.text = alertBox.button
            }
            tvPopOk.setOnClickListener {
               onOkClick(it)
            }
        }
        // 关闭
        ivClose.setOnClickListener {
            onCloseClick(it)
        }
        outside.setOnClickListener {
            onOutsideClick(it)
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState)
    }

    // 点击确定按钮
    private fun onOkClick(view: View ?){
        // The test is on des but the redemption passes targe_id. When alertBox is null,
        // isNullOrEmpty is true, so nothing is redeemed.
        if(!alertBox?.des.isNullOrEmpty()){
            IntegralRedeemHelper.redeemIntegralGoods(activity, alertBox?.targe_id)
        }
        dismiss()
    }

    // 点击关闭按钮
    private fun onCloseClick(view: View ?){
        dismiss()
    }

    // 点击取消（外部）
    private fun onOutsideClick (view: View ?){
        dismiss()
    }


    /**
     * 关闭dialog的时候调用
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        val activity: FragmentActivity? = activity
        // Lets the host activity react to every dismissal path, since all three taps end in
        // dismiss().
        if (activity is DialogInterface.OnDismissListener) {
            (activity as DialogInterface.OnDismissListener).onDismiss(dialog)
        }
    }

    override fun onStart() {
        super.onStart()
        val window = dialog?.window
        val params = window?.attributes
        params?.gravity = Gravity.CENTER
        // Matching the parent makes window_outside cover the whole screen, so taps around the
        // content reach onOutsideClick.
        params?.width = WindowManager.LayoutParams.MATCH_PARENT
        params?.height = WindowManager.LayoutParams.MATCH_PARENT
        window?.attributes = params
        // Colour 0 is fully transparent, hiding the default dialog frame behind the layout.
        window?.setBackgroundDrawable(ColorDrawable(0))
    }

    companion object {

        fun newInstance(): NewUserWealDialog {
            // The bundle stays empty because the dialog reads its data from MyApp, not from
            // arguments.
            val args = Bundle()
            val fragment = NewUserWealDialog()
            fragment.arguments = args
            return fragment
        }
    }
}
