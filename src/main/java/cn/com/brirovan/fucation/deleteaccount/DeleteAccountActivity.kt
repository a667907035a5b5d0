/*
 * Lets the signed-in user check whether the account can be deleted and then request deletion. On
 * create it binds the layout, gets DeleteAccountViewModel, wires clicks and observers, then asks
 * the view model for the check. Results arrive through LiveData and fill a list of pass/fail
 * reason rows. The confirm button stays disabled unless the check result allows deletion.
 * Confirming goes through a reused dialog into submitLogout, and success logs the user out and
 * opens the result screen. The submitting flag and failCount are shared between the submit path
 * and the delete observers.
 */
package cn.com.brirovan.fucation.deleteaccount

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import app.databinding.ActivityDeleteAccountBinding
import app.databinding.LogoutCheckReasonBinding
import cn.com.brirovan.MyApp
import cn.com.brirovan.R
import cn.com.brirovan.activity.BaseActivity
import cn.com.brirovan.bean.LogoutCheckBean
import cn.com.brirovan.util.LogUtil
import cn.com.brirovan.util.ToastHelper
import cn.com.brirovan.widget.dialog.LogoutDialog

class DeleteAccountActivity : BaseActivity() {

    companion object {
        private const val TAG = "DeleteAccount"
        /**
         * Failures at or past this count show the contact-service toast; with 3, the first two
         * failures stay silent and the third and every later one show it.
         */
        private const val MAX_SUBMIT_FAIL_COUNT = 3
    }

    private lateinit var binding: ActivityDeleteAccountBinding
    private lateinit var viewModel: DeleteAccountViewModel

    private var logoutDialog: LogoutDialog? = null
    /**
     * Set when a delete request starts and cleared by either delete observer, so taps during a
     * request are dropped.
     */
    private var submitting = false
    private var failCount = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityDeleteAccountBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setWhiteStatusBar()
        viewModel = ViewModelProvider(this)[DeleteAccountViewModel::class.java]
        initViews()
        observeViewModel()
        loadLogoutCheck()
    }

    override fun onDestroy() {
        // The dialog is dismissed before super so it is not left showing over a destroyed window.
        logoutDialog?.takeIf { it.isShowing }?.dismiss()
        logoutDialog = null
        super.onDestroy()
    }

    private fun initViews() {
        binding.headView.headViewTitle.text = getString(R.string.delete_account_title)
        binding.headView.headViewBack.setOnClickListener {
            finish()
        }
        binding.headView.headViewBackT.setOnClickListener {
            finish()
        }
        binding.logoutCancel.setOnClickListener {
            finish()
        }
        // Disabled until a check result enables it, so deletion cannot be requested before the
        // check arrives.
        binding.logoutConfirm.isEnabled = false
        binding.logoutConfirm.setOnClickListener {
            showLogoutConfirmDialog()
        }
        binding.logoutCheckRetry.setOnClickListener {
            loadLogoutCheck()
        }
    }

    private fun observeViewModel() {
        viewModel.logoutCheck.observe(this) { result ->
            dismissLoading()
            showCheckResult(result)
        }
        viewModel.logoutCheckError.observe(this) { error ->
            if (error == true) {
                dismissLoading()
                showEmptyCheckState()
            }
        }
        viewModel.deleteSuccess.observe(this) { success ->
            if (success == true) {
                dismissLoading()
                submitting = false
                LogoutManager.logout(this)
                val intent = Intent(this, DeleteAccountResultActivity::class.java)
                startActivity(intent)
                finish()
            }
        }
        // Any emitted value counts as a failure, unlike the other observers, which check for true.
        viewModel.deleteError.observe(this) {
            dismissLoading()
            submitting = false
            failCount++
            if (failCount >= MAX_SUBMIT_FAIL_COUNT) {
                ToastHelper.showCenterToast(this, getString(R.string.logout_submit_fail_contact_service))
            }
        }
    }

    private fun loadLogoutCheck() {
        showLoading()
        binding.logoutCheckRetry.visibility = View.GONE
        // A missing uid is sent as an empty string.
        viewModel.checkLogout(MyApp.userInfo.getUid() ?: "")
    }

    private fun showCheckResult(result: LogoutCheckBean?) {
        binding.logoutCheckContainer.removeAllViews()
        binding.logoutCheckRetry.visibility = View.GONE
        if (result == null) {
            showEmptyCheckState()
            return
        }
        // Reasons without a message are dropped, which is why msg!! below cannot fail; a list left
        // empty counts the same as no result and shows retry.
        val checkItems = result.reasons?.filter { !it.msg.isNullOrEmpty() }
        if (checkItems.isNullOrEmpty()) {
            showEmptyCheckState()
            return
        }
        checkItems.forEach { item ->
            addReasonRow(item.msg!!, item.isPassed)
        }
        // Enabling follows canLogout only, not the per-row pass flags.
        binding.logoutConfirm.isEnabled = result.canLogout()
    }

    private fun showEmptyCheckState() {
        binding.logoutCheckContainer.removeAllViews()
        binding.logoutConfirm.isEnabled = false
        binding.logoutCheckRetry.visibility = View.VISIBLE
    }

    private fun showLogoutConfirmDialog() {
        if (isFinishing || isDestroyed) {
            return
        }
        // The dialog is created once and kept, so repeated taps reuse it; the isShowing check
        // stops a second show.
        val dialog = logoutDialog ?: LogoutDialog(this).also {
            logoutDialog = it
        }
        if (dialog.isShowing) {
            return
        }
        dialog.showWithConfirm {
            submitLogout()
        }
    }

    private fun submitLogout() {
        if (submitting) {
            return
        }
        submitting = true
        showLoading()
        LogUtil.logWithTag(TAG, "提交注销申请")
        viewModel.deleteAccount(MyApp.userInfo.getUid() ?: "")
    }

    private fun addReasonRow(msg: String, passed: Boolean) {
        val row = LogoutCheckReasonBinding.inflate(layoutInflater, binding.logoutCheckContainer, false)
        row.icon.setImageResource(if (passed) R.drawable.ic_logout_check_pass else R.drawable.ic_logout_check_fail)
        row.msgText.text = msg
        row.msgText.setTextColor(
            ContextCompat.getColor(this, if (passed) R.color.color_666666 else R.color.color_FF3B30)
        )
        binding.logoutCheckContainer.addView(row.root)
    }
}
