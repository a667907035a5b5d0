/*
 * Lets the user type and confirm a new password, then sends it to the server together with the
 * phone number and country code that arrive as intent extras. Each field has its own
 * PwdTextWatcher, which blocks a trailing space, swaps typefaces and enables the submit button
 * only when both entries look valid. The focus listener toggles each field's clear icon and
 * underline colour. A throttled submit click checks the input again, then calls the
 * reset-and-login endpoint or the plain set-password endpoint, depending on the type extra.
 */
package cn.com.brirovan.activity

import android.graphics.Typeface
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.View
import android.widget.EditText
import app.databinding.SetNewPwdBinding
import cn.com.brirovan.MyApp
import cn.com.brirovan.R
import cn.com.brirovan.bean.UserInfoBean
import cn.com.brirovan.fucation.loginguide.LoginHelpDialog
import cn.com.brirovan.network.ApiTransformer
import cn.com.brirovan.network.ParamSigner
import cn.com.brirovan.util.AppNavigator
import cn.com.brirovan.util.Md5Util
import cn.com.brirovan.util.TextWidthChecker
import cn.com.brirovan.util.ToastHelper
import com.jakewharton.rxbinding.view.RxView
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import cn.com.brirovan.subscriber.ApiSubscriber
import org.json.JSONException
import org.json.JSONObject
import java.util.HashMap
import java.util.concurrent.TimeUnit

class SetNewPwdActivity : LoginBaseActivity(), View.OnFocusChangeListener {

    private lateinit var binding: SetNewPwdBinding

    /**
     * 0 means the first field is masked and 1 means it is shown; togglePwdVisible flips between
     * the two values.
     */
    private var pwdVisibility = 0
    private var pwdAgainVisibility = 0
    /**
     * Custom typeface loaded in initEvent; afterTextChanged uses it only while the field holds
     * text.
     */
    private var mt: Typeface? = null
    /**
     * These three values come from the intent in onCreate, with "" as the default when an extra is
     * absent, so they are never null after onCreate.
     */
    private var pwdSetType: String? = ""
    private var pwdTel: String? = ""
    private var pwdTelCode: String? = ""
    /**
     * Text of each field just before an edit, recorded in beforeTextChanged so that
     * afterTextChanged can undo an edit that ends with a space.
     */
    private var lastPassword: String = ""
    private var lastPasswordAgain: String = ""

    @Throws(JSONException::class)
    override fun getTrackProperties(): JSONObject? {
        val properties = JSONObject()
        properties.put("\$title", "忘记密码-设置新密码页")
        return properties
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must exist before initEvent, because every listener reads views through it.
        binding = SetNewPwdBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setWhiteStatusBar()
        pwdSetType = intent.getStringExtra(EXTRA_PWD_SET_TYPE)?: ""
        pwdTel = intent.getStringExtra(EXTRA_PWD_SET_TEL)?: ""
        pwdTelCode = intent.getStringExtra(EXTRA_PWD_SET_CODE)?: ""
        initEvent()
    }

    private fun initEvent() {
        binding.headView.cancelImage.setImageResource(R.mipmap.head_back_new)
        binding.headView.cancelImage.setOnClickListener { view -> onBackClick(view) }
        binding.headView.helpText.setOnClickListener { view -> showHelpDialog(view) }
        mt = Typeface.createFromAsset(assets, "fonts/BrutalType-Medium.otf")
        // The activity itself handles focus changes for both fields; onFocusChange tells them
        // apart by view id.
        binding.pwdInput.onFocusChangeListener = this
        binding.confirmPwdInput.onFocusChangeListener = this
        binding.pwdInput.addTextChangedListener(PwdTextWatcher(binding.pwdInput))
        binding.confirmPwdInput.addTextChangedListener(PwdTextWatcher(binding.confirmPwdInput))
        binding.pwdToggleIcon.setOnClickListener{ view -> togglePwdVisible(view) }
        binding.confirmToggleIcon.setOnClickListener{ view -> togglePwdAgainVisible(view) }
        binding.pwdClearIcon.setOnClickListener{ view -> clearPwd(view) }
        binding.confirmClearIcon.setOnClickListener { view -> clearPwdAgain(view) }
        // Repeated taps within two seconds are ignored
        RxView.clicks(binding.sureText).throttleFirst(2000, TimeUnit.MILLISECONDS)
                .subscribe {
                    // The mismatch check runs first. For example, "abc123" against "abc124" shows
                    // the confirm error, and the length check is never reached. Disabling the
                    // button here holds until the next edit, when afterTextChanged hides both
                    // errors and works out the enabled state again.
                    var password = binding.pwdInput.text.toString()
                    if (password != binding.confirmPwdInput.text.toString()) {
                        binding.confirmErrorText.visibility = View.VISIBLE
                        binding.sureText.isEnabled = false
                    } else if (!TextWidthChecker.isLengthInRange(binding.pwdInput.text.toString(), 6, 16)) {
                        binding.pwdErrorText.visibility = View.VISIBLE
                        binding.sureText.isEnabled = false
                    } else {
                        // Only the exact type "find_password" goes to reset-and-login. Any other
                        // value, including the "" default, goes to submitNewPassword.
                        if (pwdSetType.equals("find_password")) {
                            submitResetAndLogin()
                        } else {
                            submitNewPassword()
                        }
                    }
                }
        }
    
    @SensorsDataInstrumented
    private fun onBackClick(v: View) {
        finish()
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

    @SensorsDataInstrumented
    private fun showHelpDialog(v: View) {
        val helpDialog = LoginHelpDialog()
        helpDialog.show(this.supportFragmentManager, "HelpDialog")
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

    /**
     * A field that gains focus shows its clear icon only if it already has text and gets the
     * main-colour underline. A field that loses focus always hides its icon and gets the grey
     * underline. Other ids are ignored.
     */
    override fun onFocusChange(view: View?, hasFocus: Boolean) {
        when (view?.id) {
            R.id.et_set_pwd -> {
                if (hasFocus) {
                    if (binding.pwdInput.text.isNotEmpty()) {
                        binding.pwdClearIcon.visibility = View.VISIBLE
                    }
                    binding.pwdLine.setBackgroundResource(R.color.color_main)
                } else {
                    binding.pwdClearIcon.visibility = View.GONE
                    binding.pwdLine.setBackgroundResource(R.color.color_E5E5E5)
                }
            }
            R.id.et_set_pwd_again -> {
                if (hasFocus) {
                    if (binding.confirmPwdInput.text.isNotEmpty()) {
                        binding.confirmClearIcon.visibility = View.VISIBLE
                    }
                    binding.confirmLine.setBackgroundResource(R.color.color_main)
                } else {
                    binding.confirmClearIcon.visibility = View.GONE
                    binding.confirmLine.setBackgroundResource(R.color.color_E5E5E5)
                }
            }
        }
    }

    /**
     * One instance is attached to each field; et picks the branch, so the same class serves both
     * inputs.
     */
    inner class PwdTextWatcher constructor(private var et: EditText) : TextWatcher {

        /**
         * Captures the pre-edit text for the field this watcher belongs to.
         */
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            when (et) {
                binding.pwdInput -> {
                    lastPassword = s.toString()
                }
                binding.confirmPwdInput -> {
                    lastPasswordAgain = s.toString()
                }
            }
        }
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        }

        /**
         * Any edit to either field clears both error labels that the submit check may have shown.
         */
        override fun afterTextChanged(s: Editable?) {
            binding.pwdErrorText.visibility = View.GONE
            binding.confirmErrorText.visibility = View.GONE
            when (et) {
                binding.pwdInput -> {
                    // A trailing space is rejected by restoring the previous text
                    if (s.toString().endsWith(" ")) {
                        // setText re-enters this watcher, which records and rechecks the restored
                        // text before this call carries on.
                        binding.pwdInput.setText(lastPassword)
                        // Puts the cursor back at the end after the text has been replaced.
                        binding.pwdInput.setSelection(binding.pwdInput.text.toString().length)
                    }
                    // The button is enabled only when both fields are non-empty, each is at least
                    // 6 characters, the lengths are equal and the trimmed texts match. For
                    // example, "123456" and "123456" enable it, "12345" with "12345" does not, and
                    // "1234567" with "123456" fails the length test.
                    binding.sureText.isEnabled = (!TextUtils.isEmpty(binding.pwdInput.text.toString()) &&
                            binding.pwdInput.text.toString().length >= 6 && !TextUtils.isEmpty(binding.confirmPwdInput.text.toString()) &&
                            binding.confirmPwdInput.text.toString().length >= 6 && binding.pwdInput.text.length == binding.confirmPwdInput.text.length) &&
                            (binding.pwdInput.text.toString().trim() == binding.confirmPwdInput.text.toString().trim())
                    // An empty field falls back to the default typeface; text shows in mt.
                    if (s.isNullOrEmpty()) {
                        binding.pwdInput.typeface = Typeface.DEFAULT
                    } else {
                        binding.pwdInput.typeface = mt
                    }
                }
                binding.confirmPwdInput -> {
                    // Same trailing-space rule as the first field, using lastPasswordAgain as the
                    // text to restore.
                    if (s.toString().endsWith(" ")) {
                        binding.confirmPwdInput.setText(lastPasswordAgain)
                        binding.confirmPwdInput.setSelection(binding.confirmPwdInput.text.toString().length)
                    }
                    // Same enable rule as above, so the button state is correct whichever field
                    // was edited last.
                    binding.sureText.isEnabled = (!TextUtils.isEmpty(binding.pwdInput.text.toString()) &&
                            binding.pwdInput.text.toString().length >= 6 && !TextUtils.isEmpty(binding.confirmPwdInput.text.toString()) &&
                            binding.confirmPwdInput.text.toString().length >= 6 && binding.pwdInput.text.length == binding.confirmPwdInput.text.length) &&
                            (binding.pwdInput.text.toString().trim() == binding.confirmPwdInput.text.toString().trim())
                    if (s.isNullOrEmpty()) {
                        binding.confirmPwdInput.typeface = Typeface.DEFAULT
                    } else {
                        binding.confirmPwdInput.typeface = mt
                    }
                }
            }
        }
    }

    
    @SensorsDataInstrumented
    private fun togglePwdVisible(v: View) {
        // HideReturnsTransformationMethod shows the plain text, and PasswordTransformationMethod
        // masks it again.
        if (pwdVisibility == 0) {
            binding.pwdInput.transformationMethod = HideReturnsTransformationMethod.getInstance()
            binding.pwdToggleIcon.setImageResource(R.mipmap.login_password_show)
            pwdVisibility = 1
        } else if (pwdVisibility == 1) {
            binding.pwdInput.transformationMethod = PasswordTransformationMethod.getInstance()
            binding.pwdToggleIcon.setImageResource(R.mipmap.login_password_hide)
            pwdVisibility = 0
        }
        // Changing the transformation can move the cursor, so it is put back at the end when there
        // is text.
        if (!TextUtils.isEmpty(binding.pwdInput.text.toString())) {
            binding.pwdInput.setSelection(binding.pwdInput.text.toString().length)
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

    
    @SensorsDataInstrumented
    private fun togglePwdAgainVisible(v: View) {
        // Same toggle as togglePwdVisible, kept in pwdAgainVisibility for the confirm field.
        if (pwdAgainVisibility == 0) {
            binding.confirmPwdInput.transformationMethod = HideReturnsTransformationMethod.getInstance()
            binding.confirmToggleIcon.setImageResource(R.mipmap.login_password_show)
            pwdAgainVisibility = 1
        } else if (pwdAgainVisibility == 1) {
            binding.confirmPwdInput.transformationMethod = PasswordTransformationMethod.getInstance()
            binding.confirmToggleIcon.setImageResource(R.mipmap.login_password_hide)
            pwdAgainVisibility = 0
        }
        if (!TextUtils.isEmpty(binding.confirmPwdInput.text.toString())) {
            binding.confirmPwdInput.setSelection(binding.confirmPwdInput.text.toString().length)
        }

        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

    
    @SensorsDataInstrumented
    private fun clearPwd(v: View) {
        // Clearing fires the text watcher, which disables the submit button because the field is
        // now empty.
        binding.pwdInput.setText("")
        // The field is made focusable before requestFocus so that the call can take effect.
        binding.pwdInput.isFocusable = true
        binding.pwdInput.isFocusableInTouchMode = true
        binding.pwdInput.requestFocus()

        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

    
    @SensorsDataInstrumented
    private fun clearPwdAgain(v: View) {
        // Same as clearPwd, for the confirm field.
        binding.confirmPwdInput.setText("")
        binding.confirmPwdInput.isFocusable = true
        binding.confirmPwdInput.isFocusableInTouchMode = true
        binding.confirmPwdInput.requestFocus()

        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }


    /**
     * Requests a reset for the given phone and, on success, logs in with the returned user, opens
     * the main screen and shows a success toast. On error, ApiSubscriber's own handling runs first
     * and then the loading dialog is closed.
     */
    private fun submitResetAndLogin() {
        showLoading()

        val library = HashMap<String, String>()
        // Outer whitespace and inner spaces are removed, so "138 0000 0000" is sent as
        // "13800000000".
        library["telphone"] = pwdTel.toString().trim().replace(" ", "")
        library["country_code"] = pwdTelCode.toString()
        // Both fields are sent as MD5 hex digests, never as plain text.
        library["password"] = Md5Util.md5Hex(binding.pwdInput.text.toString())
        library["re_password"] = Md5Util.md5Hex(binding.confirmPwdInput.text.toString())

        // The signed map is cast to HashMap; if signParams returned any other map type, this cast
        // would throw ClassCastException.
        MyApp.mainApiClient.getApi().resetPassword(ParamSigner.signParams(library) as HashMap<String, String>)
                .compose(ApiTransformer.apiTransformer())
                .subscribe(object : ApiSubscriber<UserInfoBean>(this@SetNewPwdActivity) {
                    override fun onNext(userBean: UserInfoBean?) {
                        loadingDialog.dismiss()
                        // The user bean from the reset response is passed to loginDirect before
                        // navigating, so the user arrives at the main screen already logged in.
                        loginDirect(userBean, "", false)
                        AppNavigator.openMainSetHome(this@SetNewPwdActivity)
                        ToastHelper.showCenterToast(
                            this@SetNewPwdActivity,
                            getString(R.string.set_sure_pass_change_success)
                        )
                    }

                    override fun onError(e: Throwable?) {
                        super.onError(e)
                        loadingDialog?.dismiss()
                    }

                })
    }


    /**
     * Sends the same parameters as submitResetAndLogin to the set-password endpoint. The response
     * body is ignored: on success it only toasts and opens the main screen, with no login step.
     */
    private fun submitNewPassword() {
        showLoading()

        val library = HashMap<String, String>()
        library["telphone"] = pwdTel.toString().trim().replace(" ", "")
        library["country_code"] = pwdTelCode.toString()
        library["password"] = Md5Util.md5Hex(binding.pwdInput.text.toString())
        library["re_password"] = Md5Util.md5Hex(binding.confirmPwdInput.text.toString())

        // The same signing step and HashMap cast as in submitResetAndLogin.
        MyApp.mainApiClient.getApi().setPassword(ParamSigner.signParams(library) as HashMap<String, String>)
                .compose(ApiTransformer.apiTransformer())
                .subscribe(object : ApiSubscriber<Any>(this@SetNewPwdActivity) {
                    override fun onNext(t: Any?) {
                        loadingDialog?.dismiss()
                        ToastHelper.showCenterToast(
                            this@SetNewPwdActivity,
                            getString(R.string.set_sure_pass_change_success)
                        )
                        AppNavigator.openMainSetHome(this@SetNewPwdActivity)
                    }

                    override fun onError(e: Throwable?) {
                        super.onError(e)
                        loadingDialog?.dismiss()
                    }
                })
    }
    
    companion object {
        /**
         * Intent extra keys that a caller must use for the type, phone and country code read in
         * onCreate.
         */
        const val EXTRA_PWD_SET_TYPE = "pwd_set_type"
        const val EXTRA_PWD_SET_TEL = "pwd_set_tel"
        const val EXTRA_PWD_SET_CODE = "pwd_set_code"
    }

    
}
