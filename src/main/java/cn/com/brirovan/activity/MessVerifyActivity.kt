/*
 * Runs the SMS-code step for several phone flows: login, third-party binding, old-number check,
 * new-number binding, and changing or recovering a password. The intent extra "from" picks the
 * flow at three points: the request sent when a full code is entered, the resend request, and the
 * tracking title. Each network call signs a parameter map with ParamSigner, sends it through the
 * main API client with ApiTransformer and bindToLifecycle, and closes the loading dialog in both
 * callbacks. A one-minute CountDownTimer starts when the screen opens and again after each
 * successful resend, and it hides the resend button while it runs.
 */
package cn.com.brirovan.activity

import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.os.CountDownTimer
import android.text.TextUtils
import android.view.View
import cn.com.brirovan.MyApp
import cn.com.brirovan.R
import cn.com.brirovan.bean.UserInfoBean
import cn.com.brirovan.customview.SeparatedEditText
import cn.com.brirovan.exception.HttpcodeException
import cn.com.brirovan.fucation.loginguide.LoginHelpDialog
import cn.com.brirovan.network.ApiTransformer
import cn.com.brirovan.network.ParamSigner
import cn.com.brirovan.util.AppNavigator
import cn.com.brirovan.util.CacheHelper
import cn.com.brirovan.util.KeyboardUtil
import cn.com.brirovan.util.ShareApi
import cn.com.brirovan.util.TextSpanUtils
import cn.com.brirovan.util.ToastHelper
import app.databinding.ActivityMessVerifyBinding
import manager.ActivityStack
import cn.com.brirovan.subscriber.ApiSubscriber
import org.json.JSONException
import org.json.JSONObject

class MessVerifyActivity : LoginBaseActivity() {
    private lateinit var binding: ActivityMessVerifyBinding
    /**
     * Read from the intent and passed unchanged to loginWithNotifyCheck after a successful code
     * login or third-party binding.
     */
    private var next = ""
    /**
     * Flow selector. Any value outside the listed cases makes code entry, resend and tracking do
     * nothing specific.
     */
    private var from = ""
    /**
     * Phone number as received. Requests send a normalized copy, while the hint and
     * AppNavigator.openSetNewPwd receive it as it is.
     */
    private var tel = ""
    private var countryCode = ""
    /**
     * Assigned by startCountdown, which initView always calls, so it is set before onDestroy
     * cancels it. Only the most recently started timer is held.
     */
    private lateinit var mCountDownTimer: CountDownTimer
    /**
     * Loaded only when from is "bind_tel". Its two readers, requestBindTelCode and
     * bindThirdPartyTel, are reached only in that flow, and any other path would hit an
     * uninitialized lateinit.
     */
    private lateinit var mInfo3Login: HashMap<String, String>

    private fun initView() {
        // Missing extras become empty strings, so later string comparisons and map values never
        // see null.
        next = intent.getStringExtra("next")?:""

        from = intent.getStringExtra("from")?:""

        tel = intent.getStringExtra("tel")?:""
        countryCode = intent.getStringExtra("code")?:""
         if (from == "bind_tel") {
            // Unchecked cast of the cached third-party profile map read under the key
            // "info_3plant".
            mInfo3Login = CacheHelper.getStringMap(this, "info_3plant") as HashMap<String, String>
        }

        binding.headView.cancelImage.setImageResource(R.mipmap.head_back_new)
        binding.headView.cancelImage.setOnClickListener { finish() }
        binding.headView.helpText.setOnClickListener {
            LoginHelpDialog().show(supportFragmentManager, "HelpDialog")
        }

        // Hint text is the label, then "+", the country code and the raw number. For example, code
        // "44" and tel "12 34" give "... +44 12 34".
        binding.messVerifyTvTel.text = TextSpanUtils.styleLoginGuideHint(this, getString(R.string.mess_verify_tel) + " +" + countryCode + " " + tel)
        binding.password.setTypeface(Typeface.createFromAsset(assets, "fonts/BrutalType-Medium.otf"))
        binding.password.postDelayed({
            KeyboardUtil.showKeyboard(this@MessVerifyActivity, binding.password)
        }, 500)
        // Each onTextChanged call hides the keyboard and sends the entered code to the verifier
        // for the current flow. Clearing the field does nothing.
        binding.password.setTextChangedListener(object : SeparatedEditText.TextChangedListener {
            override fun onTextChanged(text: CharSequence?) {
                KeyboardUtil.hideKeyboard(this@MessVerifyActivity)
                when (from) {
                    "login" -> {
                        loginWithCode(text.toString())
                    }
                    "verify_old_tel" -> {
                        verifyOldTel(text.toString())
                    }
                    "bind_new" -> {
                        bindNewTel(text.toString())
                    }
                    "change_password" -> {
                        verifyPasswordCode(text.toString(), "change_password")
                    }
                    "find_password" -> {
                        verifyPasswordCode(text.toString(), "find_password")
                    }
                    "bind_tel" -> {
                        bindThirdPartyTel(text.toString())
                    }
                }
            }

            override fun onTextCleared(text: CharSequence?) {

            }
        })
        // Resend picks the code request for the current flow. The countdown restarts only when
        // that request succeeds.
        binding.sendCode.setOnClickListener {
            when (from) {
                "login" -> {
                    requestLoginCode()
                }
                "bind_new" -> {
                    requestBindNewCode()
                }
                "bind_tel" -> {
                    requestBindTelCode()
                }
                "verify_old_tel" -> {
                    requestOldTelCode()
                }
                "change_password" -> {
                    requestChangePasswordCode()
                }
                "find_password" -> {
                    requestFindPasswordCode()
                }
            }
            // This event is tracked on every tap, for every flow, and before the request's result
            // is known.
            val hashMap = HashMap<String, String>()
            hashMap["sendCodeCount"] = "1"
            ShareApi.getInstance().trackEvent(hashMap, "reSendCode")
        }
        // The countdown starts as soon as the screen opens, so the resend button stays hidden for
        // the first minute.
        startCountdown()

    }

    /**
     * Asks the server to send a login code. The other request methods follow the same pattern:
     * show loading, build and sign the map, call, then close the dialog and restart the countdown
     * on success.
     */
    fun requestLoginCode() {
        showLoading()
        val map = HashMap<String, String>()
        // Trims the number and removes every space, so " 12 34 " becomes "1234".
        map["telphone"] = tel.trim().replace(" ", "")

        // An empty country code is replaced with "86" before signing.
        if (TextUtils.isEmpty(countryCode)) {
            map["country_code"] = "86"
        } else {
            map["country_code"] = countryCode
        }
        val paramsMap = ParamSigner.signParams(map) as HashMap<String, String>
        MyApp.mainApiClient.getApi()
                .sendLoginCode(paramsMap)
                .compose(ApiTransformer.apiTransformer())
                .compose(bindToLifecycle())
                .subscribe(object : ApiSubscriber<Any>(this) {
                    override fun onError(e: Throwable?) {
                        // Lets ApiSubscriber handle the error before the dialog closes. The
                        // countdown is not restarted, so the resend button stays visible for a
                        // retry.
                        super.onError(e)
                        loadingDialog?.dismiss()
                    }

                    override fun onNext(t: Any?) {
                        loadingDialog?.dismiss()
                        startCountdown()
                    }
                })
    }


    private fun requestBindNewCode() {
        showLoading()
        val map = HashMap<String, String>()
        // This endpoint takes the number under "mobile", while the other code requests use
        // "telphone".
        map["mobile"] = tel.trim().replace(" ", "")

        if (TextUtils.isEmpty(countryCode)) {
            map["country_code"] = "86"
        } else {
            map["country_code"] = countryCode
        }
        val paramsMap = ParamSigner.signParams(map) as HashMap<String, String>
        MyApp.mainApiClient.getApi()
                .sendBindNewTelCode(paramsMap)
                .compose(ApiTransformer.apiTransformer())
                .compose(bindToLifecycle())
                .subscribe(object : ApiSubscriber<Any>(this) {
                    override fun onError(e: Throwable?) {
                        super.onError(e)
                        loadingDialog?.dismiss()
                    }

                    override fun onNext(t: Any?) {
                        loadingDialog?.dismiss()
                        startCountdown()
                    }
                })
    }

    private fun requestBindTelCode() {
        showLoading()
        val map = HashMap<String, String>()
        map["telphone"] = tel.trim().replace(" ", "")

        if (TextUtils.isEmpty(countryCode)) {
            map["country_code"] = "86"
        } else {
            map["country_code"] = countryCode
        }
        // openid and rtype from the cached third-party profile are added only if present, so
        // missing entries are left out rather than sent as null.
        mInfo3Login["openid"]?.let {
            map["openid"] = it
        }
        mInfo3Login["rtype"]?.let {
            map["rtype"] = it
        }
        val paramsMap = ParamSigner.signParams(map) as HashMap<String, String>
        MyApp.mainApiClient.getApi()
                .bindTel(paramsMap)
                .compose(ApiTransformer.apiTransformer())
                .compose(bindToLifecycle())
                .subscribe(object : ApiSubscriber<Any>(this) {
                    override fun onError(e: Throwable?) {
                        super.onError(e)
                        loadingDialog?.dismiss()
                    }

                    override fun onNext(t: Any?) {
                        loadingDialog?.dismiss()
                        startCountdown()
                    }
                })
    }

    private fun requestFindPasswordCode() {
        showLoading()
        val map = HashMap<String, String>()
        map["telphone"] = tel.trim().replace(" ", "")
        if (TextUtils.isEmpty(countryCode)) {
            map["country_code"] = "86"
        } else {
            map["country_code"] = countryCode
        }
        val paramsMap = ParamSigner.signParams(map) as HashMap<String, String>
        MyApp.mainApiClient.getApi()
                .sendFindPasswordCode(paramsMap)
                .compose(ApiTransformer.apiTransformer())
                .compose(bindToLifecycle())
                .subscribe(object : ApiSubscriber<Any>(this) {
                    override fun onError(e: Throwable?) {
                        super.onError(e)
                        loadingDialog?.dismiss()
                    }

                    override fun onNext(t: Any?) {
                        loadingDialog?.dismiss()
                        startCountdown()
                    }
                })
    }

    private fun requestChangePasswordCode() {
        showLoading()
        val map = HashMap<String, String>()
        map["telphone"] = tel.trim().replace(" ", "")

        if (TextUtils.isEmpty(countryCode)) {
            map["country_code"] = "86"
        } else {
            map["country_code"] = countryCode
        }
        val paramsMap = ParamSigner.signParams(map) as HashMap<String, String>
        MyApp.mainApiClient.getApi()
                .sendChangePasswordCode(paramsMap)
                .compose(ApiTransformer.apiTransformer())
                .compose(bindToLifecycle())
                .subscribe(object : ApiSubscriber<Any>(this) {
                    override fun onError(e: Throwable?) {
                        super.onError(e)
                        loadingDialog?.dismiss()
                    }

                    override fun onNext(t: Any?) {
                        loadingDialog?.dismiss()
                        startCountdown()
                    }
                })
    }

    private fun requestOldTelCode() {
        showLoading()
        val map = HashMap<String, String>()
        // Sends an empty signed map: no number or country code goes with this request.
        val paramsMap = ParamSigner.signParams(map) as HashMap<String, String>
        MyApp.mainApiClient.getApi()
                .sendOldTelCode(paramsMap)
                .compose(ApiTransformer.apiTransformer())
                .compose(bindToLifecycle())
                .subscribe(object : ApiSubscriber<Any>(this) {
                    override fun onError(e: Throwable?) {
                        super.onError(e)
                        loadingDialog?.dismiss()
                    }

                    override fun onNext(t: Any?) {
                        // Only this success callback calls super.onNext before closing the dialog.
                        super.onNext(t)
                        loadingDialog?.dismiss()
                        startCountdown()
                    }
                })
    }

    //重新倒计计时
    fun startCountdown() {
        // Runs for 60 × 1000 = 60000 ms and ticks every 1000 ms. The resend button is hidden on
        // each tick and shown again in onFinish.
        mCountDownTimer = object : CountDownTimer(1 * 60 * 1000.toLong(), 1000) {
            override fun onTick(millisUntilFinished: Long) {
                binding.countDown.visibility = View.VISIBLE
                // The shown seconds round up: a tick at 59999 ms left shows 59 + 1 = 60, and one
                // at 400 ms left shows 0 + 1 = 1.
                binding.countDown.text = getString(R.string.mess_verify_then_send_) + (millisUntilFinished / 1000 + 1) + getString(R.string.mess_verify_then_send)
                binding.sendCode.visibility = View.GONE
            }

            override fun onFinish() {
                binding.sendCode.visibility = View.VISIBLE
                binding.countDown.visibility = View.GONE
            }
        }.start()
    }


    /**
     * 验证码登录
     */
    fun loginWithCode(code: String?) {
        // Logs in with the entered code. On success the user info goes to loginWithNotifyCheck
        // together with next.
        showLoading()
        val map = HashMap<String, String>()
        map["telphone"] = tel.trim().replace(" ", "")
        // Unlike the code request methods, no "86" default is applied here, so an empty country
        // code is sent empty.
        map["country_code"] = countryCode
        if (code != null) {
            map["telphone_code"] = code
        }
        val paramsMap = ParamSigner.signParams(map) as HashMap<String, String>
        MyApp.mainApiClient.getApi()
                .loginWithTelCode(paramsMap)
                .compose(ApiTransformer.apiTransformer())
                .compose(bindToLifecycle())
                .subscribe(object : ApiSubscriber<UserInfoBean>(this) {
                    override fun onError(e: Throwable?) {
                        loadingDialog?.dismiss()
                        // An HttpcodeException whose code equals 86 closes the screen without
                        // calling super.onError. Every other error goes to ApiSubscriber's
                        // handling.
                        if (e is HttpcodeException && +e.code == 86) {
                            finish()
                        } else {
                            super.onError(e)
                        }

                    }

                    override fun onNext(userInfo: UserInfoBean?) {
                        loadingDialog?.dismiss()
                        loginWithNotifyCheck(userInfo,next, false)
                        // After login, LoginActivity is also closed through ActivityStack.
                        ActivityStack.getInstance().finishActivity(LoginActivity::class.java)
                    }

                })
    }

    /**
     * 验证修改或找回密码验证码是否正确
     */
    fun verifyPasswordCode(code: String?, type: String) {
        // Checks the code for a password change or recovery. On success it opens the
        // set-new-password screen with the same type, raw tel and country code, then finishes.
        showLoading()
        val map = HashMap<String, String>()
        map["telphone"] = tel.trim().replace(" ", "")
        map["country_code"] = countryCode
        if (code != null) {
            map["telphone_code"] = code
        }
        val paramsMap = ParamSigner.signParams(map) as HashMap<String, String>
        // One subscriber serves both endpoints, so the error and success handling is the same for
        // both types.
        val subscriber = object : ApiSubscriber<Any>(this) {
            override fun onError(e: Throwable?) {
                loadingDialog?.dismiss()
                if (e is HttpcodeException && +e.code == 86) {
                    finish()
                } else {
                    super.onError(e)
                }

            }

            override fun onNext(t: Any?) {
                loadingDialog?.dismiss()
                AppNavigator.openSetNewPwd(this@MessVerifyActivity, type, tel, countryCode)
                finish()
            }

        }


        // Only "find_password" uses the recovery endpoint. Any other type, including
        // "change_password", goes to the change-password endpoint.
        if (type == "find_password") {
            MyApp.mainApiClient.getApi()
                    .verifyFindPasswordCode(paramsMap)
                    .compose(ApiTransformer.apiTransformer())
                    .compose(bindToLifecycle())
                    .subscribe(subscriber)
        } else {
            MyApp.mainApiClient.getApi()
                    .verifyChangePasswordCode(paramsMap)
                    .compose(ApiTransformer.apiTransformer())
                    .compose(bindToLifecycle())
                    .subscribe(subscriber)
        }
    }

    /**
     * 验证旧手机号是否有效
     */
    fun verifyOldTel(code: String?) {
        showLoading()
        val map = HashMap<String, String>()
        // Sends only the code, under "code" rather than "telphone_code", with no number or country
        // code.
        if (code != null) {
            map["code"] = code
        }
        val paramsMap = ParamSigner.signParams(map) as HashMap<String, String>
        MyApp.mainApiClient.getApi()
                .verifyOldTelCode(paramsMap)
                .compose(ApiTransformer.apiTransformer())
                .compose(bindToLifecycle())
                .subscribe(object : ApiSubscriber<Any>(this) {
                    override fun onError(e: Throwable?) {
                        loadingDialog?.dismiss()
                        if (e is HttpcodeException && +e.code == 86) {
                            finish()
                        } else {
                            super.onError(e)
                        }

                    }

                    override fun onNext(t: Any?) {
                        loadingDialog?.dismiss()
                        // On success this opens the new-number binding screen but does not finish
                        // this activity.
                        AppNavigator.openBindNewTel(this@MessVerifyActivity, "bind_new_tel")

                    }

                })
    }

    /**
     * 绑定新手机号
     */
    fun bindNewTel(code: String?) {
        showLoading()
        val map = HashMap<String, String>()
        if (code != null) {
            map["code"] = code
        }
        val paramsMap = ParamSigner.signParams(map) as HashMap<String, String>
        MyApp.mainApiClient.getApi()
                .bindNewTelApi(paramsMap)
                .compose(ApiTransformer.apiTransformer())
                .compose(bindToLifecycle())
                .subscribe(object : ApiSubscriber<Any>(this) {
                    override fun onError(e: Throwable?) {
                        loadingDialog?.dismiss()
                        if (e is HttpcodeException && +e.code == 86) {
                            finish()
                        } else {
                            super.onError(e)
                        }

                    }

                    override fun onNext(t: Any?) {
                        loadingDialog?.dismiss()
                        // Shows a success toast and returns RESULT_OK so the calling screen can
                        // react before this one closes.
                        ToastHelper.showCenterToast(this@MessVerifyActivity, getString(R.string.bind_success_tip))
                        setResult(RESULT_OK)
                        finish()

                    }

                })
    }

    /**
     * 第三方登录绑定手机号
     */
    fun bindThirdPartyTel(code: String?) {
        showLoading()
        val map = HashMap<String, String>()
        map["telphone"] = tel.trim().replace(" ", "")
        map["country_code"] = countryCode
        if (code != null) {
            map["telphone_code"] = code
        }
        // Each profile field (openid, rtype, headpic, nickname, sex, unionid) is copied only when
        // the cached map contains it.
        mInfo3Login["openid"]?.let {
            map["openid"] = it
        }
        mInfo3Login["rtype"]?.let {
            map["rtype"] = it
        }
        mInfo3Login["headpic"]?.let {
            map["headpic"] = it
        }
        mInfo3Login["nickname"]?.let {
            map["nickname"] = it
        }
        mInfo3Login["sex"]?.let {
            map["sex"] = it
        }
        mInfo3Login["unionid"]?.let {
            map["unionid"] = it
        }
        val paramsMap = ParamSigner.signParams(map)
        MyApp.mainApiClient.getApi()
                .bindThirdParty(paramsMap)
                .compose(ApiTransformer.apiTransformer())
                .compose(bindToLifecycle())
                .subscribe(object : ApiSubscriber<UserInfoBean>(this) {
                    override fun onError(e: Throwable?) {
                        loadingDialog?.dismiss()
                        if (e is HttpcodeException && +e.code == 86) {
                            finish()
                        } else {
                            super.onError(e)
                        }

                    }

                    override fun onNext(userInfo: UserInfoBean?) {
                        loadingDialog?.dismiss()
                        loginWithNotifyCheck(userInfo,next, false)
                        // After a successful binding login, BindNewTelActivity is also closed
                        // through ActivityStack.
                        ActivityStack.getInstance().finishActivity(BindNewTelActivity::class.java)
                    }

                })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must be inflated before initView, because initView reads every view through
        // the lateinit binding.
        binding = ActivityMessVerifyBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setWhiteStatusBar()
        initView()
    }

    override fun onDestroy() {
        // Cancels the active timer so no tick or finish callback touches views after destruction.
        mCountDownTimer.cancel()
        super.onDestroy()
    }

    @Throws(JSONException::class)
    override fun getTrackProperties(): JSONObject? {
        val jsonObject = JSONObject()
        // Sets a page title only for the old-number, new-number and find-password flows. Other
        // flows return an empty JSONObject.
        when (from) {
            "verify_old_tel" -> {
                jsonObject.put("\$title", "原手机号验证身份-输入验证码页")
            }
            "bind_new" -> {
                jsonObject.put("\$title", "绑定新手机号-输入验证码页")
            }
            "find_password" -> {
                jsonObject.put("\$title", "忘记密码-输入验证码页")
            }
        }
        return jsonObject
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            // A child result with request code 100016 and RESULT_OK is passed back up as RESULT_OK
            // and closes this screen. Other codes and results are ignored.
            100016 -> {
                if (resultCode == RESULT_OK) {
                    setResult(RESULT_OK)
                    finish()
                }
            }

        }

    }
}
