/*
 * Shows the account-deletion result, counts down three seconds and then sends the user to a fresh
 * login task. The action button and the back key take the same exit early. onCreate binds the
 * views and starts the timer. Every exit path goes through navigateToLogin, whose navigated flag
 * lets the jump happen once, and onDestroy cancels the timer.
 */
package cn.com.brirovan.fucation.deleteaccount

import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import app.databinding.DeleteAccountResultBinding
import cn.com.brirovan.R
import cn.com.brirovan.activity.BaseActivity
import cn.com.brirovan.activity.LoginActivity

/**
 * 注销成功结果页：3 秒倒计时后回到登录页，也可点击按钮立即跳转。
 */
class DeleteAccountResultActivity : BaseActivity() {

    private lateinit var binding: DeleteAccountResultBinding
    private var countDownTimer: CountDownTimer? = null
    /**
     * Set on the first call to navigateToLogin, so a tap, a back press and the timer finishing
     * cannot start LoginActivity twice.
     */
    private var navigated = false

    companion object {
        private const val COUNTDOWN_SECONDS = 3
        private const val COUNTDOWN_INTERVAL_MS = 100L
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DeleteAccountResultBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setWhiteStatusBar()
        bindViews()
        startCountdown()
    }

    private fun bindViews() {
        binding.headView.headViewTitle.text = getString(R.string.logout_result_title)
        binding.headView.headViewBack.visibility = View.GONE
        binding.actionText.setOnClickListener { navigateToLogin() }
    }

    private fun startCountdown() {
        countDownTimer?.cancel()
        binding.countdownText.text = getString(R.string.logout_result_countdown, COUNTDOWN_SECONDS)
        countDownTimer = object : CountDownTimer(COUNTDOWN_SECONDS * 1000L, COUNTDOWN_INTERVAL_MS) {
            override fun onTick(millisUntilFinished: Long) {
                // Rounds up so the label reads whole seconds: 2950 ms gives 3 and 1001 ms gives 2.
                // The floor of 1 stops it from showing 0 on a late tick.
                val secondsLeft = Math.ceil(millisUntilFinished / 1000.0).toInt().coerceAtLeast(1)
                binding.countdownText.text = getString(R.string.logout_result_countdown, secondsLeft)
            }

            override fun onFinish() {
                navigateToLogin()
            }
        }.start()
    }

    private fun navigateToLogin() {
        if (navigated) return
        navigated = true
        countDownTimer?.cancel()
        val intent = Intent(this, LoginActivity::class.java).apply {
            // Clearing the task removes this page and everything under it, so pressing back from
            // login cannot return here.
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        }
        startActivity(intent)
        finish()
    }

    override fun onBackPressed() {
        // 结果页不允许返回，跳转登录页
        navigateToLogin()
    }

    override fun onDestroy() {
        countDownTimer?.cancel()
        countDownTimer = null
        super.onDestroy()
    }
}
