/*
 * Shows a phone-number entry screen for one of four flows, chosen by the FORM_TYPE extra: find
 * password, change password, bind a phone after third-party login, or bind a new phone. setupViews
 * sets the titles and the country code. PhoneTextWatcher formats "86" numbers as 3-4-4 digits and
 * turns the send button on or off. A throttled send click checks the number, posts a signed
 * request to that flow's endpoint, and on success opens the message-verify screen. For BIND_TEL,
 * the cached third-party login map feeds the request and is updated from OSS upload results.
 */
package cn.com.brirovan.activity

import android.app.Activity
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import cn.com.brirovan.MyApp
import cn.com.brirovan.R
import cn.com.brirovan.bean.OssUploadImage
import cn.com.brirovan.fucation.loginguide.LoginHelpDialog
import cn.com.brirovan.network.ApiTransformer
import cn.com.brirovan.network.ParamSigner
import cn.com.brirovan.util.CacheHelper
import cn.com.brirovan.util.AppNavigator
import cn.com.brirovan.util.InputValidator
import cn.com.brirovan.util.KeyboardUtil
import cn.com.brirovan.util.OssServiceUtil
import cn.com.brirovan.util.ToastHelper
import app.databinding.ActivityBindNewTelBinding
import cn.com.brirovan.subscriber.ApiSubscriber
import com.alibaba.sdk.android.oss.model.PutObjectResult
import com.google.gson.Gson
import com.jakewharton.rxbinding.view.RxView
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import java.util.concurrent.TimeUnit
import org.json.JSONException
import org.json.JSONObject

/**
 * 绑定手机号、绑定新手机号、找回密码、修改密码时输入手机号的页面
 */
class BindNewTelActivity : BaseActivity(), OssServiceUtil.UploadCallback,
    View.OnFocusChangeListener {

    /**
     * FORM_TYPE is the extra key and the other four are its values. The value picks the titles in
     * setupViews, the endpoint in the send-code handler and the page title in getTrackProperties.
     */
    companion object {
        const val FORM_TYPE = "form_type"
        const val FIND_PASSWORD = "find_password" //重置密码
        const val CHANGE_PASSWORD = "change_password" //更改密码
        const val BIND_TEL = "bind_tel" //绑定手机号（第三方登录后）
        const val BIND_NEW_TEL = "bind_new_tel" //绑定新手机号
    }

    /**
     * Inflated in onCreate before setupViews and bindListeners run, since both of them read it.
     */
    private lateinit var binding: ActivityBindNewTelBinding

    /**
     * Holds the country code without the plus sign, such as "86". It starts from the cache and is
     * replaced by the AreaActivity result. Only "86" turns on the space formatting and the length
     * cap. If it is null or empty, every request sends "86".
     */
    private var countryCode: String? = ""
    /**
     * Null is turned into "" in setupViews, so a missing or unknown type matches no branch and the
     * send click does nothing.
     */
    private var formType: String? = ""

    /**
     * Loaded from assets in setupViews. typeface styles the area-code label; mediumTypeface is put
     * on the phone field while it has text.
     */
    private var typeface: Typeface? = null
    private var mediumTypeface: Typeface? = null

    /**
     * Assigned only when formType is BIND_TEL. That is also the only case that registers this
     * activity as the OSS callback, and the only request that reads the map.
     */
    private lateinit var mInfo3Login: HashMap<String, String>

    private val ossServiceUtil = OssServiceUtil.getInstance()
    /**
     * Set from the upload response in onUploadSuccess.
     */
    private var imageUrl = ""
    /**
     * Set by beforeTextChanged before each edit. afterTextChanged puts it back when an "86" number
     * grows past the length cap.
     */
    private var previousText = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityBindNewTelBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setWhiteStatusBar()
        // setupViews fills formType and countryCode, which the watcher and the send-code handler
        // read later.
        setupViews()
        bindListeners()
    }

    private fun setupViews() {
        typeface = Typeface.createFromAsset(assets, "fonts/BrutalType.otf")
        mediumTypeface = Typeface.createFromAsset(assets, "fonts/BrutalType-Medium.otf")
        binding.tvAreaCode.typeface = typeface

        binding.headView.headViewBack.setImageResource(R.mipmap.head_back_new)
        formType = intent.getStringExtra(FORM_TYPE)
        if (formType.isNullOrEmpty()) {
            formType = ""
        }
        when (formType) {
            FIND_PASSWORD -> {
                binding.tvTitle.text = getString(R.string.forget_passwd_title)
                binding.tvSubTitle.text = getString(R.string.find_pwd_title_sup)
                binding.tvSubTitle.visibility = View.VISIBLE
            }
            CHANGE_PASSWORD -> {
                binding.tvTitle.text = getString(R.string.page_change_passwd)
                binding.tvSubTitle.text = getString(R.string.login_name)
                binding.tvSubTitle.visibility = View.VISIBLE
            }
            BIND_TEL -> {
                binding.tvTitle.text = getString(R.string.bind_tel_title)
                binding.tvSubTitle.text = getString(R.string.bind_tel_title_sub)
                binding.tvSubTitle.visibility = View.VISIBLE
                mInfo3Login = CacheHelper.getStringMap(this, "info_3plant") as HashMap<String, String>
            }
            BIND_NEW_TEL -> {
                binding.tvTitle.text = getString(R.string.new_phone_title)
                binding.tvSubTitle.visibility = View.INVISIBLE
            }
            else -> {}
        }
        // 初始化国家码
        val defaultCountryCode = CacheHelper.getString(this, "country_code", "86")
        // Falls back to "86" when no country code has been cached.
        binding.tvAreaCode.text = "+$defaultCountryCode"
        countryCode = defaultCountryCode

        if (formType == BIND_TEL) {
            mInfo3Login = CacheHelper.getStringMap(this, "info_3plant") as HashMap<String, String>
            // The callback is registered before the download starts, so upload results reach
            // onUploadSuccess and onUploadFailure.
            ossServiceUtil.setCallback(this)
            // A missing or empty headpic skips the download.
            if (!TextUtils.isEmpty(mInfo3Login["headpic"])) {
                ossServiceUtil.downloadBitmap(mInfo3Login["headpic"]!!)
            }
        }
    }

    private fun bindListeners() {
        binding.headView.headViewBack.setOnClickListener { onBackClick(it) }
        binding.headView.imgIcon.setOnClickListener { showHelpDialog(it) }
        binding.tvAreaCode.setOnClickListener { onCountryCodeClick(it) }
        binding.ivAreaCode.setOnClickListener { onAreaViewClick(it) }
        binding.ivPhoneClear.setOnClickListener { onClearClick(it) }
        binding.etInputTel.onFocusChangeListener = this
        binding.etInputTel.addTextChangedListener(PhoneTextWatcher())

        // throttleFirst passes the first click in each 2000 ms window and drops the rest. For
        // example, taps at 0 s, 0.5 s and 2.1 s send two requests, at 0 s and 2.1 s.
        val sendCodeClicks = RxView.clicks(binding.tvSendCode).throttleFirst(2000, TimeUnit.MILLISECONDS)
        sendCodeClicks.subscribe {
            // Removes the display spaces, so "123 4567 8901" becomes "12345678901" before
            // validation.
            val phone = binding.etInputTel.text.toString().trim().replace(" ", "")
            // An invalid number shows the error and stops there. onTextChanged hides the error
            // again on the next edit.
            if (!InputValidator.isPhoneValid(phone, countryCode, false)) {
                binding.tvTelError.visibility = View.VISIBLE
                return@subscribe
            }
            KeyboardUtil.hideKeyboard(this)
            when (formType) {
                FIND_PASSWORD -> requestFindPasswordCode()
                CHANGE_PASSWORD -> requestChangePasswordCode()
                BIND_TEL -> requestBindTelCode()
                BIND_NEW_TEL -> requestBindNewTelCode()
                else -> {}
            }
        }
    }

    @SensorsDataInstrumented
    private fun onBackClick(view: View) {
        this@BindNewTelActivity.finish()
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    @SensorsDataInstrumented
    private fun showHelpDialog(view: View) {
        val helpDialog = LoginHelpDialog()
        helpDialog.show(supportFragmentManager, "HelpDialog")
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    /**
     * @description 点击清除手机号输入框数据
     */
    @SensorsDataInstrumented
    private fun onClearClick(view: View) {
        binding.etInputTel.setText("")
        // Makes the field focusable before requestFocus. Clearing the text fires the watcher,
        // which hides the clear icon and turns the send button off.
        binding.etInputTel.isFocusable = true
        binding.etInputTel.isFocusableInTouchMode = true
        binding.etInputTel.requestFocus()
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    @SensorsDataInstrumented
    private fun onCountryCodeClick(view: View) {
        val intent = Intent(this, AreaActivity::class.java)
        // Request code 100 is handled in onActivityResult, which updates the label and
        // countryCode.
        startActivityForResult(intent, 100)
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    @SensorsDataInstrumented
    private fun onAreaViewClick(view: View) {
        val intent = Intent(this, AreaActivity::class.java)
        // Opens the same picker with the same request code as onCountryCodeClick, so the result is
        // handled the same way.
        startActivityForResult(intent, 100)
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    @Throws(JSONException::class)
    override fun getTrackProperties(): JSONObject? {
        // CHANGE_PASSWORD and an empty formType return an empty object with no title.
        val properties = JSONObject()
        when (formType) {
            // 第三方登录页面 - 绑定手机号页
            BIND_TEL -> {
                properties.put("\$title", "第三方授权-绑定手机号页")
            }
            FIND_PASSWORD -> {
                properties.put("\$title", "忘记密码-输入手机号页")
            }
            BIND_NEW_TEL -> {
                properties.put("\$title", "绑定新手机号页")
            }
        }
        return properties
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            100 ->// 获取选中的国家/地区码
                if (resultCode == Activity.RESULT_OK) {
                    // If the result has no country_code extra, countryCode becomes null and later
                    // requests fall back to "86".
                    binding.tvAreaCode.text = "+${data?.getStringExtra("country_code")}"
                    countryCode = data?.getStringExtra("country_code")
                }
            100016 -> {
                // When that screen returns OK, this activity passes RESULT_OK to its own caller
                // and closes.
                if (resultCode == Activity.RESULT_OK) {
                    this.setResult(Activity.RESULT_OK)
                    finish()
                }
            }
        }
    }

    /**
     * Applies only when countryCode is "86". When typing makes the length 4, a space goes in at
     * index 3, so "1234" becomes "123 4". At length 9 a space goes in at index 8, so "123 45678"
     * becomes "123 4567 8". When deleting brings the length to 4 or 9, the trailing space is
     * dropped, so "123 " becomes "123".
     */
    inner class PhoneTextWatcher : TextWatcher {
        /**
         * Length after the last formatting pass. An edit counts as a deletion when the new length
         * is not greater than this.
         */
        private var previousLength = 0
        private var isDeleting = false
        override fun beforeTextChanged(
            s: CharSequence?,
            start: Int,
            count: Int,
            after: Int
        ) {
            previousText = s.toString()
        }
        override fun onTextChanged(
            s: CharSequence?,
            start: Int,
            before: Int,
            count: Int
        ) {
            binding.tvTelError.visibility = View.GONE
            if (countryCode != "86") {
                return
            }
            // s is taken as non-null here.
            var buffer = StringBuffer(s!!)
            isDeleting = s.length <= previousLength
            // 插入空格的处理
            if (!isDeleting && (s.length == 4 || s.length == 9)) {
                if (s.length == 4) {
                    buffer.insert(3, " ")
                } else {
                    buffer.insert(8, " ")
                }
                // setText runs this watcher again inside this call. The inner pass sees length 5
                // or 10, which matches no rule, so it does not recurse further.
                binding.etInputTel.setText(buffer.toString())
                binding.etInputTel.setSelection(buffer.length)
            }
            // 删除空格的处理
            if (isDeleting && (s.length == 4 || s.length == 9)) {
                buffer.deleteCharAt(buffer.length - 1)
                binding.etInputTel.setText(buffer.toString())
                binding.etInputTel.setSelection(buffer.length)
            }
            // Runs after any nested pass, so the next edit compares against the formatted length.
            previousLength = buffer.length
        }
        override fun afterTextChanged(s: Editable?) {
            val str = s.toString().toCharArray()
            val total: Int = str.size
            // A full 11-digit "86" number formats to 13 characters. A 12th digit makes it 14, and
            // the text is rolled back to previousText.
            if (total >= 14 && countryCode == "86") {
                binding.etInputTel.setText(previousText)
                binding.etInputTel.setSelection(binding.etInputTel.text.toString().length)
            }
            // The send button is on only while the field has text; the real format check happens
            // on click.
            if (s.isNullOrEmpty()) {
                binding.etInputTel.typeface = Typeface.DEFAULT
                binding.ivPhoneClear.visibility = View.GONE
                binding.tvSendCode.isEnabled = false
            } else {
                binding.etInputTel.typeface = mediumTypeface
                binding.ivPhoneClear.visibility = View.VISIBLE
                binding.tvSendCode.isEnabled = true
            }
        }
    }

    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        // The clear icon shows only while focused with text. The container color marks the focused
        // state.
        if (hasFocus) {
            if (!TextUtils.isEmpty(binding.etInputTel.text.toString())) {
                binding.ivPhoneClear.visibility = View.VISIBLE
            }
            binding.bindNewLlInputTel.setBackgroundResource(R.color.color_main)
        } else {
            binding.ivPhoneClear.visibility = View.GONE
            binding.bindNewLlInputTel.setBackgroundResource(R.color.color_E5E5E5)
        }
    }

    override fun onResume() {
        super.onResume()
        // 第三方登录绑定手机号后已登录，直接关闭页面
        if (formType.equals(BIND_TEL) && !TextUtils.isEmpty(MyApp.userInfo.uid)) {
            finish()
        }
    }

    /**
     * 第三方登录后绑定手机号，请求发送验证码
     */
    private fun requestBindTelCode() {
        // The loading dialog is dismissed in both onNext and onError before the base handler runs.
        showLoading()

        // Unlike the other flows, this request also carries openid and rtype from the cached
        // third-party login map.
        val params =
            hashMapOf<String, String>(
                "telphone" to binding.etInputTel.text.toString().trim().replace(" ", "")
            )
        if (TextUtils.isEmpty(countryCode)) {
            params["country_code"] = "86"
        } else {
            params["country_code"] = countryCode!!
        }
        // Keys missing from the map are left out rather than sent as null.
        mInfo3Login["openid"]?.let { params["openid"] = it }
        mInfo3Login["rtype"]?.let { params["rtype"] = it }
        // The signed map, not the raw params, is what the request sends.
        val paramWithSign = ParamSigner.signParams(params) as HashMap<String, String>

        val subscriber = object : ApiSubscriber<Any>(this) {
            override fun onError(t: Throwable?) {
                loadingDialog?.dismiss()
                super.onError(t)
            }

            override fun onNext(t: Any?) {
                loadingDialog?.dismiss()
                // Passes the field text with its display spaces still in, unlike the telphone
                // parameter. "bind_tel" tells the verify screen which flow it is in.
                AppNavigator.openMessageVerify(this@BindNewTelActivity,
                    "bind_tel",
                    "",
                    binding.etInputTel.text.toString(),
                    countryCode)

            }
        }
        MyApp.mainApiClient.getApi().sendBindTelCode(paramWithSign)
            .compose(ApiTransformer.apiTransformer())
            .subscribe(subscriber)
    }

    override fun onUploadSuccess(putObjectResult: PutObjectResult?, oldPath: String?) {
        // Parses the server callback body of the OSS upload into OssUploadImage.
        val uploadImageMessage: OssUploadImage = Gson().fromJson(
            putObjectResult?.serverCallbackReturnBody,
            OssUploadImage::class.java
        )
        imageUrl = uploadImageMessage.data.imgurl
        // Stores the image name, not the URL, as headpic. Writing the map back to the cache lets
        // later reads of "info_3plant" see it.
        mInfo3Login["headpic"] = uploadImageMessage.data.imgname
        CacheHelper.putStringMap(this, "info_3plant", mInfo3Login)
    }

    override fun onUploadFailure(oldPath: String) {
        // The toast is posted through runOnUiThread, so it runs on the main thread whichever
        // thread reports the failure.
        runOnUiThread {
            showUploadFailedToast()
        }
    }

    private fun showUploadFailedToast() {
        ToastHelper.showToast(getString(R.string.toast_upload_failed))
    }

    /**
     * Sends telphone and country_code only, with no third-party fields. On success it opens
     * verification tagged "find_password".
     */
    private fun requestFindPasswordCode() {
        showLoading()
        val params =
            hashMapOf<String, String>("telphone" to binding.etInputTel.text.toString().trim().replace(" ", ""))
        if (TextUtils.isEmpty(countryCode)) {
            params["country_code"] = "86"
        } else {
            params["country_code"] = countryCode!!
        }
        val paramWithSign = ParamSigner.signParams(params) as HashMap<String, String>

        val subscriber = object : ApiSubscriber<Any>(this) {
            override fun onNext(t: Any?) {
                loadingDialog?.dismiss()
                AppNavigator.openMessageVerify(this@BindNewTelActivity,
                    "find_password",
                    "",
                    binding.etInputTel.text.toString(),
                    countryCode)
            }
            override fun onError(t: Throwable?) {
                loadingDialog?.dismiss()
                super.onError(t)
            }
        }
        MyApp.mainApiClient.getApi().sendFindPasswordCode(paramWithSign)
            .compose(ApiTransformer.apiTransformer())
            .subscribe(subscriber)
    }

    /**
     * 更改密码，请求发送验证码
     */
    private fun requestChangePasswordCode() {
        // Same request shape as requestFindPasswordCode, but it calls the change-password endpoint
        // and tags verification "change_password".
        showLoading()

        val params =
            hashMapOf<String, String>("telphone" to binding.etInputTel.text.toString().trim().replace(" ", ""))
        if (TextUtils.isEmpty(countryCode)) {
            params["country_code"] = "86"
        } else {
            params["country_code"] = countryCode!!
        }
        val paramWithSign = ParamSigner.signParams(params) as HashMap<String, String>

        val subscriber = object : ApiSubscriber<Any>(this) {
            override fun onNext(t: Any?) {
                loadingDialog?.dismiss()
                AppNavigator.openMessageVerify(this@BindNewTelActivity,
                    "change_password",
                    "",
                    binding.etInputTel.text.toString(),
                    countryCode)

            }
            override fun onError(t: Throwable?) {
                loadingDialog?.dismiss()
                super.onError(t)
            }
        }
        MyApp.mainApiClient.getApi().sendChangePasswordCode(paramWithSign)
            .compose(ApiTransformer.apiTransformer())
            .subscribe(subscriber)
    }

    /**
     * 绑定新手机号，请求发送验证码
     */
    private fun requestBindNewTelCode() {
        showLoading()

        // This endpoint takes the number under "mobile" rather than "telphone".
        val params =
            hashMapOf<String, String>("mobile" to binding.etInputTel.text.toString().trim().replace(" ", ""))
        if (TextUtils.isEmpty(countryCode)) {
            params["country_code"] = "86"
        } else {
            params["country_code"] = countryCode!!
        }
        val paramWithSign = ParamSigner.signParams(params) as HashMap<String, String>

        val subscriber = object : ApiSubscriber<Any>(this) {
            override fun onNext(t: Any?) {
                loadingDialog?.dismiss()
                AppNavigator.openMessageVerify(this@BindNewTelActivity,
                    "bind_new",
                    "",
                    binding.etInputTel.text.toString(),
                    countryCode)

            }
            override fun onError(t: Throwable?) {
                // Here the base error handler runs before the dialog is dismissed, the reverse of
                // the other three flows.
                super.onError(t)
                loadingDialog?.dismiss()
            }
        }
        MyApp.mainApiClient.getApi().sendBindNewTelCode(paramWithSign)
            .compose(ApiTransformer.apiTransformer())
            .subscribe(subscriber)
    }

}
