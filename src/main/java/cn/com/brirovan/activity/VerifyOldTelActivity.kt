/*
 * Lets the user confirm their identity through their current phone before changing it. onCreate
 * wires the header and calls initPhoneView, which shows the country code and number taken from the
 * launching intent and sends a verification-code request when the next button is tapped.
 * VerifyOldTelSubscriber receives the outcome of that request, clears the loading state and, on
 * success, opens the message verification screen with the same phone and code. When that flow
 * returns RESULT_OK for request code 100016, this activity passes RESULT_OK back to its caller and
 * closes.
 */
package cn.com.brirovan.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import cn.com.brirovan.MyApp
import cn.com.brirovan.R
import cn.com.brirovan.fucation.loginguide.LoginHelpDialog
import cn.com.brirovan.network.ApiTransformer
import cn.com.brirovan.network.ParamSigner
import cn.com.brirovan.util.AppNavigator
import cn.com.brirovan.util.NetworkUtil
import cn.com.brirovan.util.ToastHelper
import com.jakewharton.rxbinding.view.RxView
import org.json.JSONException
import org.json.JSONObject
import cn.com.brirovan.subscriber.ApiSubscriber
import java.util.HashMap
import java.util.concurrent.TimeUnit

class VerifyOldTelActivity : BaseActivity() {

    private lateinit var backView: ImageView
    private lateinit var commitView: TextView
    private lateinit var bottomLine: TextView
    private lateinit var telView: TextView
    private lateinit var nextView: TextView

    private var phone: String? = ""
    private var code: String? = ""

    @Throws(JSONException::class)
    override fun getTrackProperties(): JSONObject {
        val jsonObject = JSONObject()
        jsonObject.put("\$title", "原手机号验证身份页")
        return jsonObject
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_verify_old_tel)
        setWhiteStatusBar()
        backView = findViewById(R.id.head_view_back)
        commitView = findViewById(R.id.head_view_commit)
        commitView.visibility = View.VISIBLE
        commitView.text = getString(R.string.login_help)
        // The header's right-hand action is reused as a login-help entry that opens
        // LoginHelpDialog instead of committing anything.
        commitView.setTextColor(resources.getColor(R.color.color_999999))

        bottomLine = findViewById(R.id.id_head_bottom_line_tv)
        bottomLine.visibility = View.GONE

        nextView = findViewById(R.id.verifyOldTel_button_tv)
        telView = findViewById(R.id.verifyOldTel_tel_tv)

        backView.setOnClickListener { view ->
            finish()
        }

        commitView.setOnClickListener { view ->
            val helpDialog:LoginHelpDialog = LoginHelpDialog()
            helpDialog.show(supportFragmentManager,"HelpDialog")
        }

        initPhoneView()
    }

    fun initPhoneView() {
        // Missing extras become empty strings, so the number line is filled only when both phone
        // and code are present; otherwise the layout's default text stays.
        phone = intent.getStringExtra("phone") ?: ""
        code = intent.getStringExtra("code") ?: ""
        if (!TextUtils.isEmpty(phone) && !TextUtils.isEmpty(code)) {
            telView.text = "+$code  $phone"
        }

        // Throttle taps on the next button to one per two seconds
        RxView.clicks(nextView).throttleFirst(2000, TimeUnit.MILLISECONDS)
                .subscribe{
                    // The network check runs before the button is disabled, so an offline tap only
                    // shows a toast and leaves the button usable.
                    if (!NetworkUtil.isNetworkAvailable(this)) {
                        ToastHelper.showCenterToastWithDuration(this, getString(R.string.net_erro), Toast.LENGTH_SHORT)
                        return@subscribe
                    }
                    // The button stays disabled until the onNext or onError of
                    // VerifyOldTelSubscriber turns it back on.
                    nextView?.isEnabled = false
                    showLoading()
                    // The request is built from an empty parameter map passed through
                    // ParamSigner.signParams, and phone and code are not added to it here.
                    var map:HashMap<String,String?> = HashMap()
                    val subscriber = VerifyOldTelSubscriber(this)
                    MyApp.mainApiClient.getApi().sendOldTelCode(ParamSigner.signParams(map) as HashMap<String, String?>).compose(ApiTransformer.apiTransformer()).subscribe(subscriber)
                }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 成功
        if (resultCode == Activity.RESULT_OK) {
            // Any other request code, or a result other than RESULT_OK, is ignored and the
            // activity stays open.
            when (requestCode) {
                100016 -> {
                    setResult(Activity.RESULT_OK)
                    finish()
                }
            }
        }
    }

    /**
     * Both callbacks dismiss the loading dialog and re-enable the next button; onError first lets
     * ApiSubscriber handle the error.
     */
    class VerifyOldTelSubscriber(private val activity: VerifyOldTelActivity) : ApiSubscriber<Any>(activity) {
        override fun onError(t: Throwable?) {
            super.onError(t)
            activity.loadingDialog?.dismiss()
            activity.nextView.isEnabled = true
        }
        override fun onNext(response: Any?) {
            activity.loadingDialog?.dismiss()
            activity.nextView.isEnabled = true
            ToastHelper.showCenterToast(activity,activity.getString(R.string.regist_msg_code))
            AppNavigator.openMessageVerify(activity, "verify_old_tel", "", activity.phone, activity.code)
        }

    }
}
