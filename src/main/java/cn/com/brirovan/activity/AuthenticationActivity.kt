/*
 * Screen that collects a phone number, a country code and a password, then sends them to the bind
 * endpoint. onCreate looks up the views, and one shared text watcher on both inputs hides the
 * error labels and enables the next button only when the phone is non-empty and the password has
 * at least six characters. The country code starts from a cached value, defaulting to "86", and is
 * replaced by whatever the area picker returns. Tapping next checks the number against that code,
 * and only then does bindNewTel hash the password, sign the parameters and call the API, opening
 * the next screen on success.
 */
package cn.com.brirovan.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import cn.com.brirovan.MyApp
import cn.com.brirovan.R
import cn.com.brirovan.fucation.loginguide.LoginHelpDialog
import cn.com.brirovan.network.ApiTransformer
import cn.com.brirovan.network.ParamSigner
import cn.com.brirovan.subscriber.ApiSubscriber
import cn.com.brirovan.util.AppNavigator
import cn.com.brirovan.util.CacheHelper
import cn.com.brirovan.util.InputValidator
import cn.com.brirovan.util.KeyboardUtil
import cn.com.brirovan.util.Md5Util

import org.json.JSONException
import org.json.JSONObject

/**
 * 身份验证页面
 */
class AuthenticationActivity : BaseActivity(), View.OnClickListener {

    private lateinit var mIvBack: ImageView
    private lateinit var mTvCommit: TextView
    private lateinit var mBottomLine: TextView
    private lateinit var mTvCode: TextView
    private lateinit var mImgCode: ImageView
    private lateinit var mEtTel: EditText
    private lateinit var mEtPassWord: EditText
    private lateinit var mBtnNextStep: TextView
    private lateinit var mTvTelError: TextView
    private lateinit var mTvPassError: TextView

    /**
     * Nullable because the area picker's result is read with a nullable getStringExtra; bindNewTel
     * falls back to "86" when this is null or empty.
     */
    private var currentCountryCode: String? = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_authentication)
        setWhiteStatusBar()
        mIvBack = findViewById(R.id.head_view_back)
        mTvCommit = findViewById(R.id.head_view_commit)
        mTvCommit.visibility = View.VISIBLE
        mTvCommit.text = getString(R.string.login_help)
        mTvCommit.setTextColor(this.resources.getColor(R.color.color_999999))
        mBottomLine = findViewById(R.id.id_head_bottom_line_tv)
        mBottomLine.visibility = View.GONE
        mTvCode = findViewById(R.id.authentication_tv_area_code)
        mImgCode = findViewById(R.id.authentication_img_area_select)
        mEtTel = findViewById(R.id.authentication_et_input_tel)
        mEtPassWord = findViewById(R.id.authentication_et_password)
        mBtnNextStep = findViewById(R.id.authentication_tv_next)
        mTvTelError = findViewById(R.id.authentication_tel_error)
        mTvPassError = findViewById(R.id.authentication_pass_error)

        mIvBack.setOnClickListener(this)
        mTvCommit.setOnClickListener(this)
        mTvCode.setOnClickListener(this)
        mImgCode.setOnClickListener(this)
        mBtnNextStep.setOnClickListener(this)
        mEtTel.addTextChangedListener(TelPasswordWatcher())
        mEtPassWord.addTextChangedListener(TelPasswordWatcher())
        currentCountryCode = CacheHelper.getString(this, "country_code", "86")
        mTvCode.text = "+$currentCountryCode"
        // The button starts disabled; only the text watcher turns it on once both fields qualify.
        mBtnNextStep.isEnabled = false
    }

    /**
     * Inner so it can read the activity's views; each field gets its own instance, but both
     * recompute from both fields, so it makes no difference which field changed.
     */
    inner class TelPasswordWatcher : TextWatcher {
        override fun afterTextChanged(s: Editable?) {

        }

        override fun beforeTextChanged(
            s: CharSequence?,
            start: Int,
            count: Int,
            after: Int
        ) {

        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            mTvTelError.visibility = View.GONE
            mTvPassError.visibility = View.GONE
            // Example: phone "138" with password "12345" leaves the button disabled, and typing a
            // sixth password character enables it; the phone format itself is checked only on tap.
            mBtnNextStep.isEnabled = !TextUtils.isEmpty(mEtTel.text.toString())
                    && !TextUtils.isEmpty(mEtPassWord.text.toString()) && mEtPassWord.text.toString().length>=6
        }
    }

    @Throws(JSONException::class)
    override fun getTrackProperties(): JSONObject? {
        return JSONObject().apply {
            put("\$title", "密码验证身份页")
        }
    }

    /**
     * Only RESULT_OK results are handled, so a cancelled picker leaves the current code unchanged.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                // Request code 100 matches the area picker started from onClick.
                100 -> {
                    mTvCode.text = "+" + data?.getStringExtra("country_code")
                    currentCountryCode = data?.getStringExtra("country_code")
                }
                // A successful result for this request code closes this screen as well, passing
                // RESULT_OK on to its own caller.
                100016 -> {
                    setResult(Activity.RESULT_OK)
                    finish()
                }
            }
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.head_view_back -> {
                finish()
            }
            R.id.head_view_commit -> {
                LoginHelpDialog().show(supportFragmentManager, "HelpDialog")
            }
            R.id.authentication_img_area_select, R.id.authentication_tv_area_code -> {
                startActivityForResult(Intent(this, AreaActivity::class.java), 100)
            }
            R.id.authentication_tv_next -> {
                // On failure the error label stays visible until the next edit, when the watcher
                // hides it again.
                if (InputValidator.isPhoneValid(mEtTel.text.toString(), currentCountryCode, true)) {
                    KeyboardUtil.hideKeyboard(this)
                    bindNewTel()
                } else {
                    mTvTelError.visibility = View.VISIBLE
                }
            }
        }
    }

    /**
     * 绑定手机号
     */
    private fun bindNewTel() {
        // The loading dialog shown here is dismissed in both onError and onNext, so every outcome
        // of the request clears it.
        showLoading()
        val map: MutableMap<String, String> = HashMap()
        map["mobile"] = mEtTel.text.toString()
        // Covers both a null and an empty code, for example a picker result without the extra.
        if (TextUtils.isEmpty(currentCountryCode)) {
            //默认中国区号
            map["country_code"] = "86"
        } else {
            map["country_code"] = currentCountryCode!!
        }
        // The password is sent as its MD5 hex digest, not as typed.
        val toMd5pass = Md5Util.md5Hex(mEtPassWord.text.toString())
        map["password"] = toMd5pass

        // The map returned by the signer is what gets sent, so every field must be added before
        // this call.
        val signParams = ParamSigner.signParams(map) as HashMap<String, String>
        MyApp.mainApiClient.getApi().bindNewTel(signParams)
            .compose(ApiTransformer.apiTransformer<Any>())
            .subscribe(object :
                ApiSubscriber<Any?>(this) {
                override fun onError(error: Throwable?) {
                    // The base subscriber's error handling still runs before the dialog is
                    // dismissed.
                    super.onError(error)
                    loadingDialog?.dismiss()
                }

                override fun onNext(data: Any?) {
                    loadingDialog?.dismiss()
                    // On success the next screen opens with the "bind_new_tel" tag, and this
                    // activity stays on the back stack.
                    AppNavigator.openBindNewTel(this@AuthenticationActivity, "bind_new_tel")
                }
            })
    }
}
