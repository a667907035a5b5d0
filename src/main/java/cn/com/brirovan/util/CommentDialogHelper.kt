/*
 * Shows a full-screen comment popup over an Activity, lets the user switch between the soft
 * keyboard and an emoji panel, and sends the trimmed text to the comment API, announcing the
 * outcome as a CommentSubmitEvent on RxBus. showCommentDialog inflates the layout, stores the
 * popup in companion state and wires the buttons; 50 ms later a CountdownTimerTask opens the
 * keyboard or the panel according to openType. The popup, the emojiShown flag and the input method
 * manager live in the companion, so every call shares them and a newer dialog replaces the one
 * that getPopupWindow, dismissPopup and isPopupShowing see. A throttled submit click runs
 * CommentSubmitAction, which trims the text and calls submitComment; that validates it, shows a
 * loading dialog, closes the popup and posts the signed request, and CommentSubmitCallback turns
 * the result into the event.
 */
package cn.com.brirovan.util

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.text.TextUtils
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.TextView
import android.widget.Toast
import cn.com.brirovan.MyApp
import cn.com.brirovan.R
import cn.com.brirovan.bean.ServiceMessage
import cn.com.brirovan.customview.ContainsEmojiEditText
import cn.com.brirovan.event.CommentSubmitEvent
import cn.com.brirovan.fucation.loadingview.MyLoadingDialog
import cn.com.brirovan.fucation.softinputview.SoftInputLayout
import cn.com.brirovan.network.ApiTransformer
import cn.com.brirovan.network.ParamSigner
import com.android.rxbus.RxBus
import com.jakewharton.rxbinding.view.RxView
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import rx.functions.Action1
import cn.com.brirovan.subscriber.ApiSubscriber
import java.util.Timer
import java.util.TimerTask
import java.util.concurrent.TimeUnit

class CommentDialogHelper {
    companion object {
        /**
         * Set by each showCommentDialog call and cleared only by dismissPopup; the cancel button
         * and blank area dismiss it but keep the reference.
         */
        private var popupWindow: PopupWindow? = null
        /**
         * Decides which way toggleEmojiPanel switches: true sends it down the keyboard branch,
         * false down the emoji-panel branch, and each call flips it.
         */
        private var emojiShown: Boolean = false
        /**
         * Filled in by showCommentDialog and read by showKeyboard; before the first dialog it is
         * null and no keyboard is requested.
         */
        private var inputMethodManager: InputMethodManager? = null

        /**
         * Runs once on the Timer's background thread; the context must be an Activity because the
         * cast is needed to reach runOnUiThread.
         */
        private class CountdownTimerTask(
            private val context: Context,
            private val openType: String?,
            private val commentInputs: ContainsEmojiEditText,
            private val emotionIcon: ImageView,
            private val softInputLayout: SoftInputLayout
        ) : TimerTask() {
            override fun run() {
                (context as Activity)?.runOnUiThread {
                    // Presetting the flag picks the toggle branch: "0" sets true so the keyboard
                    // opens, "1" sets false so the emoji panel opens, and any other value opens
                    // neither.
                    if ("0" == openType) {
                        // 弹出软键盘
                        emojiShown = true
                        toggleEmojiPanel(commentInputs, emotionIcon, softInputLayout)
                    } else if ("1" == openType) {
                        // 弹出表情面板
                        emojiShown = false
                        toggleEmojiPanel(commentInputs, emotionIcon, softInputLayout)
                    }
                }
            }
        }


        /**
         * 提交评论
         * @param content 评论内容
         */
        private fun submitComment(
            context: Context, eventTag: String?, apiTag: String?,
            id: String?, content: String?, modet: String?, userid: String?,
            pid: String?, child_comment: String?, comment_id: String?
        ) {
            // Whitespace-only input arrives here already trimmed to "", so it only shows the toast
            // and the popup stays open for editing.
            if (TextUtils.isEmpty(content)) {
                ToastHelper.showCenterToastWithDuration(
                    context,
                    context.getString(R.string.commnet_content),
                    Toast.LENGTH_SHORT
                )
                return
            }
            try {
                val dialog = MyLoadingDialog.create(context)
                dialog?.show()
                // The popup is closed before the request is sent, so only the loading dialog stays
                // on screen until the callback dismisses it.
                if (getPopupWindow() != null) {
                    getPopupWindow()!!.dismiss()
                }
                // Note the key mapping: pid is sent as "ruid", child_comment as "rid" and
                // comment_id as "pid"; the callback still receives the original pid and
                // child_comment.
                var param =
                    hashMapOf<String, String?>(
                        "type" to modet,
                        "id" to id,
                        "comment" to content,
                        "uid" to userid,
                        "ruid" to pid,
                        "rid" to child_comment,
                        "pid" to comment_id
                    );
                // The cast requires signParams to return a HashMap; any other type throws
                // ClassCastException, which the catch below absorbs.
                var map = ParamSigner.signParams(param) as HashMap<String?, String?>

                MyApp.mainApiClient.getApi().postComment(map)
                    .compose(ApiTransformer.create())
                    .subscribe(
                        CommentSubmitCallback(
                            context,
                            dialog,
                            eventTag,
                            apiTag,
                            userid,
                            pid,
                            content,
                            child_comment
                        )
                    )
            } catch (e: java.lang.Exception) {
                // Failures while building or sending the request are only printed; no
                // CommentSubmitEvent is posted for them.
                e.printStackTrace()
            }
        }

        /**
         * Every outcome posts a CommentSubmitEvent carrying the box's arguments (eventTag is the
         * writer's nickname, apiTag the replied one's); the first argument marks success.
         */
        private class CommentSubmitCallback(
            context: Context, private val dialog: MyLoadingDialog?, private val eventTag: String?,
            private val apiTag: String?,
            private val userid: String?,
            private val pid: String?,
            private val content: String?,
            private val child_comment: String?
        ) : ApiSubscriber<ServiceMessage>(context) {
            /**
             * On success the event carries true, the server-assigned id from the response and a
             * false last flag.
             */
            override fun onNext(data: ServiceMessage) {
                dialog?.dismiss()
                RxBus.getInstance().post(
                    CommentSubmitEvent(
                        true,
                        eventTag,
                        apiTag,
                        userid,
                        pid,
                        data.id,
                        content,
                        child_comment,
                        false
                    )
                )
            }

            /**
             * The base class handles the error first; then the loading dialog closes and the event
             * carries false, an empty id and a true last flag.
             */
            override fun onError(e: Throwable) {
                super.onError(e)
                dialog?.dismiss()
                RxBus.getInstance().post(
                    CommentSubmitEvent(
                        false,
                        eventTag,
                        apiTag,
                        userid,
                        pid,
                        "",
                        content,
                        child_comment,
                        true
                    )
                )
            }
        }

        @SuppressLint("WrongConstant")
        fun showCommentDialog(
            context: Context,
            hintMsg: String?,
            parentView: View?,
            openType: String?,
            eventTag: String?,
            apiTag: String?,
            modet: String?,
            id: String?,
            userid: String?,
            pid: String?,
            child_comment: String?,
            comment_id: String?
        ) {
            // A daemon Timer, used only for the single delayed opening scheduled at the end of
            // this method.
            val timer = Timer(true)
            val view = LayoutInflater.from(context).inflate(R.layout.comment_dialog, null)
            setPopupWindow(
                PopupWindow(
                    view,
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    true
                )
            )
            // Stored in the companion so showKeyboard can use it later from toggleEmojiPanel.
            inputMethodManager =
                context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            // Reset for every new dialog so a leftover value from an earlier one cannot flip the
            // first toggle the wrong way.
            emojiShown = false
            getPopupWindow()?.isOutsideTouchable = true
            getPopupWindow()?.softInputMode = PopupWindow.INPUT_METHOD_NEEDED
            getPopupWindow()?.softInputMode = WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
            getPopupWindow()?.showAtLocation(parentView, Gravity.CENTER, 0, 0)

            val softInputLayout = view.findViewById<SoftInputLayout>(R.id.softInputLayout)
            val rlBlank = view.findViewById<View>(R.id.rl_blank)
            val cancelButton = view.findViewById<TextView>(R.id.btn_cancel)
            val submitButton = view.findViewById<TextView>(R.id.btn_submit_comment)
            val commentInputs = view.findViewById<ContainsEmojiEditText>(R.id.et_comment_big)
            val emotionIcon = view.findViewById<ImageView>(R.id.iv_emotion)
            val parentLayout = view.findViewById<FrameLayout>(R.id.fl_parent)
            val ivEmotionDelete = view.findViewById<ImageView>(R.id.iv_emotion_delete)
            // Casts the context to Activity, so a non-Activity context fails here with
            // ClassCastException.
            SoftInputHelper.attach(context as Activity, parentLayout, commentInputs)
            // 监听
            cancelButton.setOnClickListener { v: View? ->
                // Handle cancel button click
                val activity = context as Activity?
                val inputMethodManager =
                    activity!!.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                // The cancel button and the blank area do the same thing: hide the keyboard for
                // the input's window, then close the popup.
                inputMethodManager.hideSoftInputFromWindow(commentInputs.windowToken, 0)
                getPopupWindow()?.dismiss()
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
            }
            rlBlank.setOnClickListener { v: View? ->
                val activity = context as Activity?
                val inputMethodManager =
                    activity!!.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                inputMethodManager.hideSoftInputFromWindow(commentInputs.windowToken, 0)
                getPopupWindow()?.dismiss()
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
            }
            // Sends a DEL key-down to the input, which deletes one character before the cursor, as
            // a hardware backspace would.
            ivEmotionDelete.setOnClickListener { v: View? ->
                commentInputs.dispatchKeyEvent(
                    KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL)
                )
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
            }

            //触发软键盘显示时间监听
            commentInputs.setOnClickListener { v: View? ->
                emojiShown = true
                // Setting the flag first makes a tap on the input always open the keyboard, while
                // the emotion icon toggles from whatever state the flag holds.
                toggleEmojiPanel(commentInputs, emotionIcon, softInputLayout)
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
            }

            //<editor-fold desc="选择表情" >
            emotionIcon.setOnClickListener { v: View? ->
                toggleEmojiPanel(commentInputs, emotionIcon, softInputLayout)
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
            }
            //</editor-fold>
            //防止两秒内多次点击
            RxView.clicks(submitButton).throttleFirst(2, TimeUnit.SECONDS)
                .subscribe(
                    CommentSubmitAction(
                        context, eventTag, apiTag, modet, commentInputs,
                        id, userid, pid, child_comment, comment_id
                    )
                )
            //延时弹出输入面板, 0是软键盘 1是表情面板
            commentInputs.setHint(hintMsg)
            // Opens the keyboard or panel 50 ms after the popup is shown, on the timer thread and
            // then posted to the UI thread by the task.
            timer.schedule(
                CountdownTimerTask(
                    context,
                    openType,
                    commentInputs,
                    emotionIcon,
                    softInputLayout
                ), 50
            )
        }

        /**
         * Reads the input's text at click time, not when it is created, so every throttled click
         * submits the current text.
         */
        private class CommentSubmitAction(
            private val context: Context,
            private val eventTag: String?,
            private val apiTag: String?,
            private val modet: String?,
            private val commentInput: ContainsEmojiEditText,
            private val id: String?,
            private val userid: String?,
            private val pid: String?,
            private val child_comment: String?,
            private val comment_id: String?
        ) : Action1<Void?> {
            override fun call(aVoid: Void?) {
                val commentInputString = commentInput.text.toString()
                //去掉前后空格
                val commentInputFormatter = trimAll(commentInputString)
                submitComment(
                    context, eventTag, apiTag, id, commentInputFormatter,
                    modet, userid, pid, child_comment, comment_id
                )
            }

            // 去掉空格
            fun trimAll(s: String): String {
                // Scans inward from the left, then from the right, skipping characters with code
                // 32 or less; e.g. "  ab c\t" stops left at 2, right at 5 and returns "ab c". An
                // empty string skips the loop.
                var left = 0
                var right = s.length - 1
                var isLeft = true
                while (left <= right) {
                    val i: Char
                    if (isLeft) {
                        i = s[left]
                    } else { //从后面判断
                        i = s[right]
                    }
                    if (i.code <= 32) { //小于等于空格就++
                        if (isLeft) {
                            left++
                        } else {
                            right--
                        }
                    } else { //如果大于了空格需要判断返回的方向
                        if (isLeft) { //如果是isLeft那么需要right重置并从后往前判断
                            right = s.length - 1
                            isLeft = false
                        } else { //是从后往前判断的，直接返回
                            return s.substring(left, right + 1)
                        }
                    }
                }
                // Every character was 32 or below, so the left index passed the right one.
                return "" //走到这里说明全部是空格
            }
        }

        private fun toggleEmojiPanel(
            commentInput: ContainsEmojiEditText,
            emotionIcon: ImageView,
            softInputLayout: SoftInputLayout
        ) {
            // Keyboard branch: makes the input focusable, focuses it and shows the plain icon;
            // panel branch: shows the SoftInputLayout panel and the selected icon.
            if (emojiShown) {
                commentInput.setFocusable(true)
                commentInput.setFocusableInTouchMode(true)
                commentInput.requestFocus()
                emotionIcon.setImageResource(R.mipmap.food_face)
                // The keyboard is requested 30 ms after the focus request instead of immediately.
                commentInput.postDelayed(
                    Runnable { showKeyboard(commentInput) }, 30
                )
                emojiShown = false
            } else {
                softInputLayout.showPanel();
                emotionIcon.setImageResource(R.mipmap.food_face_selected)
                emojiShown = true
            }
        }

        private fun showKeyboard(commentInput: ContainsEmojiEditText) {
            // Show the keyboard
            val imm = inputMethodManager
            // Uses SHOW_IMPLICIT; if no dialog has set the manager yet, nothing happens.
            imm?.showSoftInput(commentInput, InputMethodManager.SHOW_IMPLICIT)
        }

        /**
         * Closes the popup only if it is showing, then always drops the stored reference, so
         * isPopupShowing returns false afterwards.
         */
        fun dismissPopup() {
            if (getPopupWindow() != null && getPopupWindow()!!.isShowing) {
                getPopupWindow()!!.dismiss()
            }
            setPopupWindow(null)
        }

        fun getPopupWindow(): PopupWindow? {
            return popupWindow
        }

        fun setPopupWindow(popupWindow: PopupWindow?) {
            Companion.popupWindow = popupWindow
        }

        /**
         * Returns false when no popup is stored; otherwise it reports the stored popup's own
         * showing state.
         */
        fun isPopupShowing(): Boolean {
            if (getPopupWindow() != null) {
                return getPopupWindow()!!.isShowing
            } else {
                return false
            }
        }
    }

}
