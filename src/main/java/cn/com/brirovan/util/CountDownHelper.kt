/*
 * Counts down from a set duration once per second, reporting hours, minutes and seconds as
 * two-digit strings to a TickListener and calling an OnFinishListener at the end; call
 * setDurationMillis and the listener setters before start.
 */
package cn.com.brirovan.util

import android.os.CountDownTimer
import com.android.tablayout.OnFinishListener

class CountDownHelper {
    //倒计时总时长
    private var durationMillis: Long = 0
    private var countDownTimer: CountDownTimer? = null
    private var tickListener: TickListener? = null
    private var finishListener: OnFinishListener? = null

    interface TickListener {
        fun onHoursChanged(time: String)
        fun onMinutesChanged(time: String)
        fun onSecondsChanged(time: String)
    }

    /**
     * A new CountDownTimer is built on each start, using durationMillis as it is at that moment
     * with a 1000 ms interval.
     */
    private fun createTimer() {
        countDownTimer = object : CountDownTimer(durationMillis, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                notifyTickListener(millisUntilFinished)
            }

            override fun onFinish() {
                finishListener?.onFinish()
            }
        }
    }

    /**
     * Splits the remaining time into fields, e.g. 3725000 ms gives 3725 s, sec 5, minutes 2, hours
     * 1, reported as "01", "02", "05"; hours wrap modulo 24, so whole days are dropped.
     */
    private fun notifyTickListener(millisUntilFinished: Long) {
        var textTime: String?
        val time = millisUntilFinished / 1000
        val sec = time % 60
        val sec_after = time / 60
        val min = sec_after % 60
        val min_after = sec_after / 60
        val hours = min_after % 24

        textTime = hours.toString()

        if (textTime.length == 1) {
            //小时
            tickListener?.onHoursChanged("0" + textTime)
        } else {
            tickListener?.onHoursChanged(textTime)
        }

        textTime = min.toString()
        if (textTime.length == 1) {
            tickListener?.onMinutesChanged("0" + textTime)
        } else {
            tickListener?.onMinutesChanged(textTime)
        }

        textTime = sec.toString()
        if (textTime.length == 1) {
            tickListener?.onSecondsChanged("0" + textTime)
        } else {
            tickListener?.onSecondsChanged(textTime)
        }

    }

    /**
     * Cancels the running timer and drops both listeners but keeps durationMillis, so a later
     * start needs new listeners.
     */
    fun reset() {
        countDownTimer?.cancel()
        tickListener = null
        finishListener = null

    }

    fun setDurationMillis(durationMillis: Long) {
        this.durationMillis = durationMillis
    }

    fun setTickListener(tickListener: TickListener) {
        this.tickListener = tickListener
    }

    fun start() {
        createTimer()
        countDownTimer?.start()

    }

    fun setDownTimerListener(listener: OnFinishListener) {
        finishListener = listener

    }
}
