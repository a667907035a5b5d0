/*
 * Asks the user to confirm logging out in a centered dialog that back press and outside touch
 * can't cancel, with the confirm button disabled during a short countdown. showWithConfirm stores
 * the callback, wires both buttons, shows the dialog and then starts a CountDownTimer whose ticks
 * rewrite the confirm label with the seconds left. The timer is cancelled on dismiss and on window
 * detach, so it stops updating the label once the dialog is gone.
 */
package cn.com.brirovan.widget.dialog

import android.content.Context
import android.os.CountDownTimer
import android.widget.TextView
import cn.com.brirovan.R
import cn.com.brirovan.widget.BaseDialog
import app.databinding.DialogLogoutConfirmBinding
import kotlin.math.ceil

class LogoutDialog(context: Context) : BaseDialog(context) {
    private lateinit var binding: DialogLogoutConfirmBinding
    private var countDownTimer: CountDownTimer? = null
    private var onConfirm: (() -> Unit)? = null

    override fun getLayoutId(): Int = -1

    override fun onCreate(context: Context) {
        binding = DialogLogoutConfirmBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setCenterWindow()
        setCancelable(false)
        setCanceledOnTouchOutside(false)
    }

    override fun dismiss() {
        cancelTimer()
        super.dismiss()
    }

    fun showWithConfirm(onConfirm: () -> Unit) {
        this.onConfirm = onConfirm
        binding.tvLogoutDialogConfirm.setOnClickListener {
            // Dismisses first, which also cancels the timer, then runs the stored callback.
            dismiss()
            this.onConfirm?.invoke()
        }
        binding.tvLogoutDialogCancel.setOnClickListener { dismiss() }
        show()
        startCountdown()
    }

    override fun onDetachedFromWindow() {
        cancelTimer()
        super.onDetachedFromWindow()
    }

    private fun startCountdown() {
        // Cancels any earlier timer so that showing again doesn't run two countdowns on the same
        // label.
        countDownTimer?.cancel()
        val confirmView = binding.tvLogoutDialogConfirm
        confirmView.setEnabled(false)
        confirmView.text = context.getString(
            R.string.logout_dialog_confirm_countdown,
            COUNTDOWN_SECONDS
        )
        countDownTimer = ConfirmCountDownTimer(confirmView, this).also { it.start() }
    }

    private fun cancelTimer() {
        countDownTimer?.cancel()
        countDownTimer = null
    }

    private class ConfirmCountDownTimer(
        private val confirmView: TextView,
        private val dialog: LogoutDialog
    ) : CountDownTimer(COUNTDOWN_SECONDS * 1000L, TICK_INTERVAL_MS) {
        override fun onFinish() {
            confirmView.setEnabled(true)
            confirmView.text = dialog.context.getString(R.string.logout_dialog_confirm)
        }

        override fun onTick(millisUntilFinished: Long) {
            // Rounds up so the label counts 3, 2, 1: with 2350 ms left ceil gives 3, with 50 ms
            // left it gives 1, and coerceAtLeast turns a final 0 into 1.
            val seconds = ceil(millisUntilFinished / 1000.0)
                .toInt()
                .coerceAtLeast(1)
            confirmView.text = dialog.context.getString(
                R.string.logout_dialog_confirm_countdown,
                seconds
            )
        }
    }

    companion object {
        /**
         * Three seconds in all, ticking every 100 ms so the shown second changes close to each
         * whole-second boundary.
         */
        private const val COUNTDOWN_SECONDS = 3
        private const val TICK_INTERVAL_MS = 100L
    }
}
