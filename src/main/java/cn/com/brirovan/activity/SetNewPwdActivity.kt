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
import observer.ApiSubscriber
import org.json.JSONException
import org.json.JSONObject
import java.util.HashMap
import java.util.concurrent.TimeUnit

class SetNewPwdActivity : LoginBaseActivity(), View.OnFocusChangeListener {

    private lateinit var binding: SetNewPwdBinding

    private var pwdVisibility = 0
    private var pwdAgainVisibility = 0
    private var mt: Typeface? = null
    private var pwdSetType: String? = ""
    private var pwdTel: String? = ""
    private var pwdTelCode: String? = ""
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
        binding = SetNewPwdBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setWhiteStatusBar()
        pwdSetType = intent.getStringExtra(EXTRA_PWD_SET_TYPE)?: ""
        pwdTel = intent.getStringExtra(EXTRA_PWD_SET_TEL)?: ""
        pwdTelCode = intent.getStringExtra(EXTRA_PWD_SET_CODE)?: ""
        initEvent()
    }

    private fun initEvent() {
        binding.headView.backIcon.setImageResource(R.mipmap.head_back_new)
        binding.headView.backIcon.setOnClickListener { view -> onBackClick(view) }
        binding.headView.helpIcon.setOnClickListener { view -> showHelpDialog(view) }
        mt = Typeface.createFromAsset(assets, "fonts/BrutalType-Medium.otf")
        binding.etSetPwd.onFocusChangeListener = this
        binding.etSetPwdAgain.onFocusChangeListener = this
        binding.etSetPwd.addTextChangedListener(PwdTextWatcher(binding.etSetPwd))
        binding.etSetPwdAgain.addTextChangedListener(PwdTextWatcher(binding.etSetPwdAgain))
        binding.pwdToggleIcon.setOnClickListener{ view -> togglePwdVisible(view) }
        binding.confirmToggleIcon.setOnClickListener{ view -> togglePwdAgainVisible(view) }
        binding.pwdClearIcon.setOnClickListener{ view -> clearPwd(view) }
        binding.confirmClearIcon.setOnClickListener { view -> clearPwdAgain(view) }
        // Repeated taps within two seconds are ignored
        RxView.clicks(binding.sureText).throttleFirst(2000, TimeUnit.MILLISECONDS)
                .subscribe {
                    var password = binding.etSetPwd.text.toString()
                    if (password != binding.etSetPwdAgain.text.toString()) {
                        binding.confirmErrorText.visibility = View.VISIBLE
                        binding.sureText.isEnabled = false
                    } else if (!TextWidthChecker.isLengthInRange(binding.etSetPwd.text.toString(), 6, 16)) {
                        binding.pwdErrorText.visibility = View.VISIBLE
                        binding.sureText.isEnabled = false
                    } else {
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

    override fun onFocusChange(view: View?, hasFocus: Boolean) {
        when (view?.id) {
            R.id.et_set_pwd -> {
                if (hasFocus) {
                    if (binding.etSetPwd.text.isNotEmpty()) {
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
                    if (binding.etSetPwdAgain.text.isNotEmpty()) {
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

    inner class PwdTextWatcher constructor(private var et: EditText) : TextWatcher {

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            when (et) {
                binding.etSetPwd -> {
                    lastPassword = s.toString()
                }
                binding.etSetPwdAgain -> {
                    lastPasswordAgain = s.toString()
                }
            }
        }
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        }

        override fun afterTextChanged(s: Editable?) {
            binding.pwdErrorText.visibility = View.GONE
            binding.confirmErrorText.visibility = View.GONE
            when (et) {
                binding.etSetPwd -> {
                    // A trailing space is rejected by restoring the previous text
                    if (s.toString().endsWith(" ")) {
                        binding.etSetPwd.setText(lastPassword)
                        binding.etSetPwd.setSelection(binding.etSetPwd.text.toString().length)
                    }
                    binding.sureText.isEnabled = (!TextUtils.isEmpty(binding.etSetPwd.text.toString()) &&
                            binding.etSetPwd.text.toString().length >= 6 && !TextUtils.isEmpty(binding.etSetPwdAgain.text.toString()) &&
                            binding.etSetPwdAgain.text.toString().length >= 6 && binding.etSetPwd.text.length == binding.etSetPwdAgain.text.length) &&
                            (binding.etSetPwd.text.toString().trim() == binding.etSetPwdAgain.text.toString().trim())
                    if (s.isNullOrEmpty()) {
                        binding.etSetPwd.typeface = Typeface.DEFAULT
                    } else {
                        binding.etSetPwd.typeface = mt
                    }
                }
                binding.etSetPwdAgain -> {
                    if (s.toString().endsWith(" ")) {
                        binding.etSetPwdAgain.setText(lastPasswordAgain)
                        binding.etSetPwdAgain.setSelection(binding.etSetPwdAgain.text.toString().length)
                    }
                    binding.sureText.isEnabled = (!TextUtils.isEmpty(binding.etSetPwd.text.toString()) &&
                            binding.etSetPwd.text.toString().length >= 6 && !TextUtils.isEmpty(binding.etSetPwdAgain.text.toString()) &&
                            binding.etSetPwdAgain.text.toString().length >= 6 && binding.etSetPwd.text.length == binding.etSetPwdAgain.text.length) &&
                            (binding.etSetPwd.text.toString().trim() == binding.etSetPwdAgain.text.toString().trim())
                    if (s.isNullOrEmpty()) {
                        binding.etSetPwdAgain.typeface = Typeface.DEFAULT
                    } else {
                        binding.etSetPwdAgain.typeface = mt
                    }
                }
            }
        }
    }

    
    @SensorsDataInstrumented
    private fun togglePwdVisible(v: View) {
        if (pwdVisibility == 0) {
            binding.etSetPwd.transformationMethod = HideReturnsTransformationMethod.getInstance()
            binding.pwdToggleIcon.setImageResource(R.mipmap.login_password_show)
            pwdVisibility = 1
        } else if (pwdVisibility == 1) {
            binding.etSetPwd.transformationMethod = PasswordTransformationMethod.getInstance()
            binding.pwdToggleIcon.setImageResource(R.mipmap.login_password_hide)
            pwdVisibility = 0
        }
        if (!TextUtils.isEmpty(binding.etSetPwd.text.toString())) {
            binding.etSetPwd.setSelection(binding.etSetPwd.text.toString().length)
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

    
    @SensorsDataInstrumented
    private fun togglePwdAgainVisible(v: View) {
        if (pwdAgainVisibility == 0) {
            binding.etSetPwdAgain.transformationMethod = HideReturnsTransformationMethod.getInstance()
            binding.confirmToggleIcon.setImageResource(R.mipmap.login_password_show)
            pwdAgainVisibility = 1
        } else if (pwdAgainVisibility == 1) {
            binding.etSetPwdAgain.transformationMethod = PasswordTransformationMethod.getInstance()
            binding.confirmToggleIcon.setImageResource(R.mipmap.login_password_hide)
            pwdAgainVisibility = 0
        }
        if (!TextUtils.isEmpty(binding.etSetPwdAgain.text.toString())) {
            binding.etSetPwdAgain.setSelection(binding.etSetPwdAgain.text.toString().length)
        }

        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

    
    @SensorsDataInstrumented
    private fun clearPwd(v: View) {
        binding.etSetPwd.setText("")
        binding.etSetPwd.isFocusable = true
        binding.etSetPwd.isFocusableInTouchMode = true
        binding.etSetPwd.requestFocus()

        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

    
    @SensorsDataInstrumented
    private fun clearPwdAgain(v: View) {
        binding.etSetPwdAgain.setText("")
        binding.etSetPwdAgain.isFocusable = true
        binding.etSetPwdAgain.isFocusableInTouchMode = true
        binding.etSetPwdAgain.requestFocus()

        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }


    private fun submitResetAndLogin() {
        showLoading()

        val library = HashMap<String, String>()
        library["telphone"] = pwdTel.toString().trim().replace(" ", "")
        library["country_code"] = pwdTelCode.toString()
        library["password"] = Md5Util.getMd5(binding.etSetPwd.text.toString())
        library["re_password"] = Md5Util.getMd5(binding.etSetPwdAgain.text.toString())

        MyApp.instance.apiService().resetPassword(ParamSigner.signParams(library) as HashMap<String, String>)
                .compose(ApiTransformer.apiTransformer())
                .subscribe(object : ApiSubscriber<UserInfoBean>(this@SetNewPwdActivity) {
                    override fun onNext(userBean: UserInfoBean?) {
                        loadingDialog.dismiss()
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


    private fun submitNewPassword() {
        showLoading()

        val library = HashMap<String, String>()
        library["telphone"] = pwdTel.toString().trim().replace(" ", "")
        library["country_code"] = pwdTelCode.toString()
        library["password"] = Md5Util.getMd5(binding.etSetPwd.text.toString())
        library["re_password"] = Md5Util.getMd5(binding.etSetPwdAgain.text.toString())

        MyApp.instance.apiService().setPassword(ParamSigner.signParams(library) as HashMap<String, String>)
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
        const val EXTRA_PWD_SET_TYPE = "pwd_set_type"
        const val EXTRA_PWD_SET_TEL = "pwd_set_tel"
        const val EXTRA_PWD_SET_CODE = "pwd_set_code"
    }

    
}
