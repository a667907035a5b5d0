/*
 * Shows a privacy-agreement dialog whose text contains agreement links, with cancel and agree
 * buttons. The constructor runs initView, which sets up the window, blocks outside-touch cancel
 * and binds the views. Cancel only dismisses. Agree may record the grant with MobSDK and run
 * third-party setup, then configures push privacy, dismisses and notifies the listener.
 */
package cn.com.brirovan.fucation.loginguide

import android.content.Context
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.TextView

import cn.com.brirovan.R
import cn.com.brirovan.fucation.util.ThirdPartyInit
import cn.com.brirovan.util.PushPrivacyHelper
import cn.com.brirovan.util.TextSpanUtils
import cn.com.brirovan.util.UuidOaidController
import cn.com.brirovan.widget.BaseDialog

import com.mob.MobSDK

//登录隐私协议弹窗
class PrivacyDialog(context: Context) : BaseDialog(context), View.OnClickListener {
    private lateinit var tvContent: TextView
    private lateinit var cancel: TextView
    private lateinit var ok: TextView
    /**
     * Set by the caller after construction; when it is null, agreeing still applies the settings
     * but notifies no one.
     */
    var listener: PrivacyDialogListener? = null

    init {
        initView(context)
    }

    protected override fun layoutId(): Int {
        return R.layout.dialog_login_private
    }

    override fun initView(context: Context?) {
        super.initView(context)
        setupWindow()
        setCanceledOnTouchOutside(false)
        tvContent = findViewById(R.id.tv_content)
        cancel = findViewById(R.id.cancel)
        ok = findViewById(R.id.ok)
        // 给内容设置点击事件
        tvContent.setText(
            TextSpanUtils.linkAgreementText(
                context?.getString(
                    R.string.login_private_dialog_content
                )
            )
        )
        // Without LinkMovementMethod, the clickable spans in the text would not react to taps.
        tvContent.setMovementMethod(LinkMovementMethod.getInstance())
        cancel.setOnClickListener(this)
        ok.setOnClickListener(this)
    }

    interface PrivacyDialogListener {
        fun onAgreed()
    }

    override fun onClick(v: View) {
        when (v.getId()) {
            R.id.cancel -> {

                //取消
                dismiss()
            }

            R.id.ok -> {
                // The grant submission and ThirdPartyInit run only when MobSDK.isAuth() returns 0;
                // the push privacy call below runs on every agreement.
                if (MobSDK.isAuth() == 0) {
                    MobSDK.submitPolicyGrantResult(UuidOaidController(),true)
                    ThirdPartyInit.onPrivacyAgreed()
                }
                //同意
                PushPrivacyHelper.configPushPrivacy(getContext(), true)
                dismiss()
                // The listener is called after dismiss, so it runs once the dialog is already
                // closing.
                listener?.onAgreed()
            }
        }
    }
}
