/*
 * Shows a chat with one user and merges pages loaded from the server with local bubbles for
 * messages the user has just sent. A page request goes from requestChatPage through
 * ChatViewModel.loadChatPage to the chatPage observer. That observer either replaces or extends
 * serverMessages (populateData) or merges in a newer latest page (prependHistoryMessages). It then
 * calls updateDisplayedMessages to rebuild the adapter list. Sending goes through sendMessage; the
 * messageSent observer turns the oldest queued text into optimistic bubbles and asks for the
 * latest page, whose response later removes bubbles that the server has confirmed. The
 * isDetailRequestInFlight flag allows one page request at a time, a retry flag defers a
 * latest-page request that could not start, and a 5-second poll runs between onStart and onStop.
 */
package cn.com.brirovan.fucation.conversation

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import cn.com.brirovan.MyApp
import cn.com.brirovan.R
import cn.com.brirovan.activity.BaseActivity
import cn.com.brirovan.fucation.softinputview.SoftInputLayout
import cn.com.brirovan.model.ChatChildData
import cn.com.brirovan.model.ChatData
import cn.com.brirovan.util.AppNavigator
import cn.com.brirovan.util.InputValidator
import cn.com.brirovan.util.SoftInputHelper
import com.android.rxbus.RxBus
import com.android.rxbus.RxBusSubscriber
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import app.databinding.ConversationDetailBinding
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.scwang.smart.refresh.layout.api.RefreshLayout
import rx.Subscription

/**
 * Also acts as the touch listener for the list and the refresh layout, so touching either one
 * closes an open keyboard or emotion panel.
 */
class ConversationDetailActivity : BaseActivity(), View.OnTouchListener {

    companion object {
        // 最新消息的轮询间隔
        private const val POLL_INTERVAL_MS = 5000L
    }

    private lateinit var binding: ConversationDetailBinding
    private var adapter: ConversationAdapter? = null
    private var layoutManager: LinearLayoutManager? = null
    private var rxSubscription: Subscription? = null
    private var viewModel: ChatViewModel? = null
    /**
     * Set in onCreate from the "uid" extra, or an empty string when the extra is absent; every
     * page, send and follow request uses it.
     */
    private lateinit var chatUserId: String
    /**
     * Read from the "fName" extra; when it is non-empty, the first page response sends it once as
     * a message and then clears it.
     */
    private var userName = ""
    /**
     * One-based page counter. Load more increments it, and it is rolled back when the response is
     * empty, rejected or failed.
     */
    private var currentPage = 1
    /**
     * Epoch seconds of the last successful send, returned to the caller as "time" on back.
     */
    private var lastMessageTime = 0L
    /**
     * Returned as "message" on back: "no" until a send succeeds, then the sent text, or "del"
     * after the settings screen returns OK.
     */
    private var resultMessage = "no"
    private var pendingInputText = ""
    /**
     * True only until the first non-empty first page arrives, so only that load jumps to the
     * newest message without animating.
     */
    private var shouldAnimateNextList = true
    private var isInputMode = false
    private var chatData: ChatData? = null
    /**
     * FIFO of texts whose send result is still pending; messageSent consumes the head and
     * messageSentError drops it.
     */
    private var sentTexts: MutableList<String>? = ArrayList()
    /**
     * Local bubbles in the order they were created, each stamped with wall-clock milliseconds and
     * removed once a page request started at or after that stamp returns.
     */
    private val optimisticMessages = ArrayList<OptimisticMessage>()
    /**
     * Newest first, matching the reversed layout in which index 0 is drawn at the bottom.
     */
    private val serverMessages = ArrayList<ChatChildData>()
    private var inputMethodManager: InputMethodManager? = null
    // 发送请求尚未返回
    private var isSendingMessage = false
    // 同一时间只允许一个详情请求
    private var isDetailRequestInFlight = false
    /**
     * Marks the in-flight request as a latest-page refresh, which routes its response to
     * prependHistoryMessages; observers copy the flag and then reset it.
     */
    private var isRefresh = false
    /**
     * Milliseconds when the in-flight request started, used to decide which optimistic bubbles it
     * confirms.
     */
    private var detailRequestStartedAt = 0L
    /**
     * Set when a send succeeded but its latest-page request could not start because another
     * request was in flight.
     */
    private var pendingLatestPageRetry = false
    // 轮询只在页面可见期间运行
    private var isPollingRunning = false
    /**
     * Main-looper handler, so polling runs on the UI thread like the observers and their shared
     * fields.
     */
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Each run requests page 1 in refresh mode and reposts itself. If a request is already in
     * flight, that poll is skipped silently but the loop keeps going.
     */
    private val pollRunnable = object : Runnable {
        override fun run() {
            if (isPollingRunning && !isFinishing && !isDestroyed) {
                requestChatPage(1, true)
                handler.postDelayed(this, POLL_INTERVAL_MS)
            }
        }
    }

    /**
     * The official badge shows only when is_official is "1". The follow button is shown when
     * follow_status is non-empty and neither "1" nor "2", and it is never hidden here. The title
     * and its icon appear only when to_info is present.
     */
    private fun updateHeaderFromChatData(data: ChatData?) {
        val info = data?.to_info
        val officialStatus = data?.is_official
        if (!officialStatus.isNullOrEmpty() && officialStatus == "1") {
            binding.headViewOfficial.visibility = View.VISIBLE
        } else {
            binding.headViewOfficial.visibility = View.GONE
        }
        val followStatus = data?.follow_status
        if (!followStatus.isNullOrEmpty() && followStatus != "1" && followStatus != "2") {
            binding.ivAttention.visibility = View.VISIBLE
        }
        info?.let {
            binding.headViewTitle.text = it.nick_name
            binding.ivTitle.visibility = View.VISIBLE
        }
        binding.ivHeadMore.visibility = View.VISIBLE
    }

    /**
     * Merges a newer page into serverMessages. Messages whose key already exists are dropped, and
     * repeats within the batch are dropped too, because HashSet.add returns false for them. The
     * rest keep their order at index 0. Example: existing [C,B,A] and incoming [D,C] give
     * [D,C,B,A].
     */
    private fun prependHistoryMessages(serverMessages: List<ChatChildData>?, requestStartedAt: Long) {
        if (serverMessages.isNullOrEmpty()) {
            return
        }
        // Position 0 is the newest message, so having its view laid out means the user is at the
        // bottom and should follow new messages.
        val wasAtLatest = layoutManager?.findViewByPosition(0) != null
        val existingKeys = HashSet<String>()
        for (item in this.serverMessages) {
            existingKeys.add(buildMessageKey(item))
        }
        val olderMessages = mutableListOf<ChatChildData>()
        for (item in serverMessages) {
            if (existingKeys.add(buildMessageKey(item))) {
                olderMessages.add(item)
            }
        }
        // Confirmed bubbles are cleared first, so a response with no new messages still redraws
        // when bubbles disappear.
        val shouldUpdateList = clearConfirmedPendingMessages(requestStartedAt)
        if (olderMessages.isNotEmpty()) {
            // 列表按最新到最旧保存，新拿到的消息补到列表头部。
            this.serverMessages.addAll(0, olderMessages)
        }
        if (shouldUpdateList || olderMessages.isNotEmpty()) {
            updateDisplayedMessages(smoothScroll = wasAtLatest)
        }
    }

    /**
     * Example: a request starts at 1000 ms and a bubble is created at 1200 ms. The page may not
     * contain that message yet, so applying it would reorder or duplicate the bubble.
     */
    private fun isLatestPageResponseStillValid(requestStartedAt: Long): Boolean {
        // 发送中，或请求发出后又产生了本地消息时，丢弃这次响应。
        if (isSendingMessage) {
            return false
        }
        return optimisticMessages.none { it.timestamp > requestStartedAt }
    }

    // 用于去重的消息键
    private fun buildMessageKey(messageData: ChatChildData): String {
        return listOf(
            messageData.uid,
            messageData.type,
            messageData.add_time,
            messageData.content,
            messageData.msg_type
        ).joinToString(separator = "\\u0000")
    }

    /**
     * Returns true when any bubble was removed. Example: bubbles stamped 900 and 1100 with a
     * request start of 1000 remove the 900 one, return true and keep the 1100 one.
     */
    private fun clearConfirmedPendingMessages(requestStartTime: Long): Boolean {
        return optimisticMessages.removeAll { it.timestamp <= requestStartTime }
    }

    private fun closeInputPanel() {
        binding.softInputLayout.hideEmotionPanel()
        SoftInputLayout.hideSoftInput(this, binding.et)
        binding.ivEmotion.setImageResource(R.mipmap.keyboard_smile)
        binding.et.hint = getString(R.string.conversation_send_message_hint)
        isInputMode = false
    }

    private fun observeViewModel() {
        viewModel?.chatPage?.observe(this) { messageData ->
            isDetailRequestInFlight = false
            val wasRefresh = isRefresh
            val confirmedAt = detailRequestStartedAt
            isRefresh = false
            binding.refresh.finishLoadMore()
            binding.refresh.finishRefresh()
            if (!isLatestPageResponseStillValid(confirmedAt)) {
                // A rejected load-more response undoes its page increment, so the next load more
                // asks for the same page again.
                if (!wasRefresh && currentPage > 1) {
                    currentPage--
                }
                // The deferred retry runs on every exit path, so a latest-page request postponed
                // during a send is never lost.
                executePendingLatestPageRetry()
                return@observe
            }
            messageData?.let {
                chatData = messageData
                // The header is refreshed only by a non-refresh first page, which is the initial
                // load or a pull-down refresh.
                if (!wasRefresh && currentPage == 1) {
                    updateHeaderFromChatData(messageData)
                }
                if (wasRefresh) {
                    prependHistoryMessages(messageData.list, confirmedAt)
                } else {
                    populateData(messageData.list, confirmedAt)
                }
            }
            executePendingLatestPageRetry()
            if (userName.isNotEmpty()) {
                // 带入的初始内容在加载完成后作为消息发送一次。
                pendingInputText = getString(R.string.chat_del) + userName
                // While this send is pending, latest-page responses are discarded by
                // isLatestPageResponseStillValid.
                isSendingMessage = true
                viewModel?.sendMessage(chatUserId, pendingInputText)
                userName = ""
                // Queued so that messageSent can pair its result with this text.
                sentTexts?.add(pendingInputText)
            }
        }

        viewModel?.chatPageError?.observe(this) {
            if (it == true) {
                isDetailRequestInFlight = false
                if (!isRefresh && currentPage > 1) {
                    currentPage--
                }
                isRefresh = false
                binding.refresh.finishLoadMore()
                binding.refresh.finishRefresh()
                executePendingLatestPageRetry()
            }
        }

        viewModel?.messageSent?.observe(this) { sentData ->
            isSendingMessage = false
            // With an empty queue nothing is built, although isSendingMessage has already been
            // reset.
            sentTexts?.firstOrNull()?.let { text ->
                val sentAt = System.currentTimeMillis()
                // 两个气泡使用同一 sendTime，后续服务端消息确认时就能一起清理。
                val titleMessage = ChatChildData(
                    MyApp.userInfo.uid, MyApp.userInfo.nick_name, MyApp.userInfo.head_pic, MyApp.userInfo.isauth,
                    MyApp.userInfo.role, MyApp.userInfo.is_realname_auth, MyApp.userInfo.unit, MyApp.userInfo.duty,
                    MyApp.userInfo.auth_icon, "1", (System.currentTimeMillis() / 1000).toString(),
                    "", "", text, "", sentData?.avatar_pendant, "0"
                )
                optimisticMessages.add(OptimisticMessage(titleMessage, sentAt))
                sentTexts?.removeAt(0)
                // The second bubble is added only when the send response carries non-empty
                // content.
                if (!sentData?.content.isNullOrEmpty()) {
                    val replyMessage = ChatChildData(
                        MyApp.userInfo.uid, MyApp.userInfo.nick_name, MyApp.userInfo.head_pic, MyApp.userInfo.isauth,
                        MyApp.userInfo.role, MyApp.userInfo.is_realname_auth, MyApp.userInfo.unit, MyApp.userInfo.duty,
                        MyApp.userInfo.auth_icon, "2", (System.currentTimeMillis() / 1000).toString()
                        , "", "", sentData?.content, sentData?.highlight, sentData?.avatar_pendant, "0"
                    )
                    optimisticMessages.add(OptimisticMessage(replyMessage, sentAt))
                }
                lastMessageTime = System.currentTimeMillis() / 1000
                resultMessage = pendingInputText
                updateDisplayedMessages(smoothScroll = true)
                // 发送成功后立即请求最新页；请求没能发出时，等当前请求结束后补发。
                if (!requestChatPage(1, true)) {
                    pendingLatestPageRetry = true
                }
            }
        }

        // A failed send only removes the queued text; no bubble was created, so none needs
        // removing.
        viewModel?.messageSentError?.observe(this) {
            if (it) {
                isSendingMessage = false
                sentTexts?.removeAt(0)
            }
        }

        // A successful follow hides the follow button for the rest of this screen.
        viewModel?.followResult?.observe(this) {
            loadingDialog?.dismiss()
            binding.ivAttention.visibility = View.GONE
        }

        viewModel?.followError?.observe(this) {
            if (it) {
                loadingDialog?.dismiss()
            }
        }
    }

    private fun bindActions() {
        binding.run {
            rv.setOnTouchListener(this@ConversationDetailActivity)
            refresh.setOnTouchListener(this@ConversationDetailActivity)

            headViewBack.setOnClickListener {
                onBackPressed()
                SensorsDataAutoTrackHelper.trackViewOnClick(it)
            }

            headViewTitle.setOnClickListener {
                // The title and its icon open the same user route for chatUserId.
                AppNavigator.handleRoute("userview", chatUserId, "", this@ConversationDetailActivity)
                SensorsDataAutoTrackHelper.trackViewOnClick(it)
            }

            ivTitle.setOnClickListener {
                AppNavigator.handleRoute("userview", chatUserId, "", this@ConversationDetailActivity)
                SensorsDataAutoTrackHelper.trackViewOnClick(it)
            }

            ivAttention.setOnClickListener {
                showLoading()
                viewModel?.followUser(MyApp.userInfo.uid!!, chatUserId)
                SensorsDataAutoTrackHelper.trackViewOnClick(it)
            }

            // The settings screen's result comes back under 2002 and is handled in
            // onActivityResult.
            ivHeadMore.setOnClickListener {
                val intent = Intent(this@ConversationDetailActivity, ConversationSettingActivity::class.java)
                intent.putExtra("room_id", chatData?.room_id)
                intent.putExtra("status", chatData?.disable_status)
                intent.putExtra("chatUserId", chatData?.to_info?.uid)
                intent.putExtra("usr_pic", chatData?.to_info?.usr_pic)
                intent.putExtra("avatar_pendant", chatData?.to_info?.avatar_pendant)
                intent.putExtra("auth_icon", chatData?.to_info?.auth_icon)
                intent.putExtra("name", chatData?.to_info?.nick_name)
                intent.putExtra("duty", chatData?.to_info?.dutyname)
                intent.putExtra("unit", chatData?.to_info?.unit)
                intent.putExtra("role", chatData?.to_info?.role)
                intent.putExtra("experience", chatData?.to_info?.experience)
                startActivityForResult(intent, 2002)
                SensorsDataAutoTrackHelper.trackViewOnClick(it)
            }

            // Setting the flag to true makes switchInputState take its keyboard branch, which
            // focuses the field, shows the keyboard and resets the flag.
            et.setOnClickListener {
                isInputMode = true
                switchInputState()
                SensorsDataAutoTrackHelper.trackViewOnClick(it)
            }

            ivEmotion.setOnClickListener {
                switchInputState()
                SensorsDataAutoTrackHelper.trackViewOnClick(it)
            }

            // Because the layout is reversed, position 0 is the bottom row, so the newest message
            // stays above the keyboard.
            softInputLayout.setOnSoftInputChangeListener { visible, _, _ ->
                if (visible) {
                    binding.rv.smoothScrollToPosition(0)
                }
            }

            ivEmotionDelete.setOnClickListener {
                // Deletes through the same key event as the keyboard's delete key, so emoji spans
                // are removed in the usual way.
                binding.et.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL))
                SensorsDataAutoTrackHelper.trackViewOnClick(it)
            }

            // The text is read before the field is cleared. No bubble appears until messageSent
            // reports success.
            tvSend.setOnClickListener {
                pendingInputText = binding.et.text.toString()
                isSendingMessage = true
                viewModel?.sendMessage(chatUserId, pendingInputText)
                binding.et.setText("")
                sentTexts?.add(pendingInputText)
                SensorsDataAutoTrackHelper.trackViewOnClick(it)
            }

            refresh.setEnableLoadMore(true)
            refresh.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
                override fun onLoadMore(refreshLayout: RefreshLayout) {
                    if (isDetailRequestInFlight) {
                        refreshLayout.finishLoadMore()
                        return
                    }
                    // Incremented before the request; populateData or the error observer rolls it
                    // back when nothing comes.
                    currentPage++
                    requestChatPage(currentPage)
                }

                override fun onRefresh(refreshLayout: RefreshLayout) {
                    if (isDetailRequestInFlight) {
                        refreshLayout.finishRefresh()
                        return
                    }
                    // A pull-down refresh requests page 1 outside refresh mode, so populateData
                    // replaces serverMessages instead of merging.
                    currentPage = 1
                    requestChatPage(currentPage)
                }
            })

            et.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
                // An empty field disables sending. Otherwise each non-space character is checked,
                // and the last one decides. Example: "ab " is judged by "b". Text made only of
                // spaces leaves the button in its previous state.
                override fun afterTextChanged(s: Editable) {
                    if (s.toString().isEmpty()) {
                        binding.tvSend.isEnabled = false
                        return
                    }
                    s.toString().toCharArray().forEach { char ->
                        if (char.toString() != " ") {
                            binding.tvSend.isEnabled = InputValidator.isValidContent(char.toString())
                        }
                    }
                }
            })
        }
        // An Int event with value 4449 reloads page 1 unless a request is already running.
        rxSubscription = RxBus.getInstance().toObservable(Int::class.javaObjectType).subscribe(object : RxBusSubscriber<Int>() {
            override fun onEvent(doctorId: Int?) {
                doctorId?.let {
                    if (it == 4449 && !isDetailRequestInFlight) {
                        currentPage = 1
                        requestChatPage(currentPage)
                    }
                }
            }

            override fun onError(t: Throwable?) {
                super.onError(t)
            }
        })
    }

    private fun updateDisplayedMessages(smoothScroll: Boolean = false) {
        // 待确认消息倒序排在最前，其后是服务端消息。
        val mergedMessages = ArrayList<ChatChildData>(optimisticMessages.size + serverMessages.size)
        // Example: optimistic [m1, m2], with m2 newer, and server [s3, s2] produce [m2, m1, s3,
        // s2].
        for (index in optimisticMessages.indices.reversed()) {
            mergedMessages.add(optimisticMessages[index].message)
        }
        mergedMessages.addAll(serverMessages)
        adapter?.updateMessages(mergedMessages)
        if (smoothScroll) {
            binding.rv.smoothScrollToPosition(0)
        }
    }

    /**
     * Returns false without side effects when a request is in flight or there is no view model.
     * Otherwise it records the mode and start time, clears any deferred retry because this request
     * supersedes it, and returns true.
     */
    private fun requestChatPage(page: Int, refresh: Boolean = false): Boolean {
        if (isDetailRequestInFlight) {
            return false
        }
        val currentViewModel = viewModel ?: return false
        isDetailRequestInFlight = true
        isRefresh = refresh
        detailRequestStartedAt = System.currentTimeMillis()
        pendingLatestPageRetry = false
        currentViewModel.loadChatPage(chatUserId, page.toString())
        return true
    }

    private fun executePendingLatestPageRetry() {
        if (!pendingLatestPageRetry) {
            return
        }
        // 发送成功时未能发出的最新页请求，在当前请求结束后补发。
        pendingLatestPageRetry = false
        requestChatPage(1, true)
    }

    /**
     * This toggles between the two panels, and isInputMode always ends up as the opposite of the
     * branch just taken.
     */
    private fun switchInputState() {
        if (isInputMode) {
            binding.et.isFocusable = true
            binding.et.isFocusableInTouchMode = true
            binding.et.requestFocus()

            binding.ivEmotion.setImageResource(R.mipmap.keyboard_smile)
            // 弹出输入法
            inputMethodManager?.showSoftInput(binding.et, 0)

            binding.et.hint = getString(R.string.conversation_send_message_hint)
            isInputMode = false
        } else {
            // 收起输入法
            binding.softInputLayout.showEmotionPanel()
            binding.ivEmotion.setImageResource(R.mipmap.keyboard_input)
            binding.et.hint = ""
            isInputMode = true
        }
    }

    /**
     * An empty or null page rolls the counter back and leaves the list unchanged.
     */
    private fun populateData(dataList: List<ChatChildData>?, requestStartedAt: Long) {
        if (dataList.isNullOrEmpty()) {
            currentPage--
            return
        }
        var smoothScroll = true
        if (currentPage == 1) {
            // 第一页替换已有的服务端消息。
            serverMessages.clear()
            if (shouldAnimateNextList) {
                binding.rv.scrollToPosition(0)
                shouldAnimateNextList = false
                smoothScroll = false
            }
        } else {
            smoothScroll = false
        }
        serverMessages.addAll(dataList)
        // Bubbles this response confirms are dropped after the server page is stored, so the
        // merged list does not show them twice.
        clearConfirmedPendingMessages(requestStartedAt)
        updateDisplayedMessages(smoothScroll = smoothScroll)
    }

    override fun onBackPressed() {
        // When the soft input layout consumes the back press, only the input state is reset and
        // the screen stays open.
        val isConsumed = binding.softInputLayout.handleBackPressed()
        if (isConsumed) {
            binding.ivEmotion.setImageResource(R.mipmap.keyboard_smile)
            binding.et.hint = getString(R.string.conversation_send_message_hint)
            isInputMode = false
            return
        }
        val intent = Intent()
        intent.putExtra("message", resultMessage)
        intent.putExtra("time", lastMessageTime)
        setResult(RESULT_OK, intent)
        super.onBackPressed()
    }

    /**
     * The binding must exist before anything touches views, and the view model before bindActions
     * and observeViewModel use it. Observers are registered before the first request.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ConversationDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setWhiteStatusBar()

        viewModel = ViewModelProvider(this).get(ChatViewModel::class.java)
        SoftInputHelper.setup(this, binding.flParent, binding.et)

        inputMethodManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager

        chatUserId = intent.getStringExtra("uid") ?: ""
        userName = intent.getStringExtra("fName") ?: ""

        // A reversed layout that stacks from the end puts index 0, the newest message, at the
        // bottom.
        layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, true)
        layoutManager?.stackFromEnd = true
        adapter = ConversationAdapter(this)
        binding.rv.adapter = adapter
        binding.rv.layoutManager = layoutManager

        if (sentTexts == null) {
            sentTexts = ArrayList()
        }

        bindActions()
        observeViewModel()

        currentPage = 1
        requestChatPage(1)
    }

    override fun onDestroy() {
        stopLatestMessagePolling()
        rxSubscription?.unsubscribe()
        super.onDestroy()
    }

    /**
     * Polling is tied to visibility: it starts in onStart and stops in onStop and onDestroy.
     */
    override fun onStart() {
        super.onStart()
        startLatestMessagePolling()
    }

    override fun onStop() {
        stopLatestMessagePolling()
        super.onStop()
    }

    /**
     * A second start while polling is a no-op; the first poll fires 5000 ms after starting, not
     * immediately.
     */
    private fun startLatestMessagePolling() {
        if (isPollingRunning) {
            return
        }
        isPollingRunning = true
        handler.removeCallbacks(pollRunnable)
        handler.postDelayed(pollRunnable, POLL_INTERVAL_MS)
    }

    private fun stopLatestMessagePolling() {
        isPollingRunning = false
        handler.removeCallbacks(pollRunnable)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK) {
            // An OK result from the settings screen empties both message lists and reports "del"
            // to the caller on back.
            if (requestCode == 2002) {
                serverMessages.clear()
                optimisticMessages.clear()
                updateDisplayedMessages(smoothScroll = false)
                resultMessage = "del"
            }
        }
    }

    /**
     * Returning true consumes the touch that closes an open panel, so that touch does not also
     * scroll the list.
     */
    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        return if (binding.softInputLayout.isEmotionPanelVisible() || binding.softInputLayout.isSoftInputVisible()) {
            closeInputPanel()
            true
        } else {
            false
        }
    }

    /**
     * Pairs a local bubble with the wall-clock milliseconds it was created, which is compared
     * against request start times.
     */
    private class OptimisticMessage(val message: ChatChildData, val timestamp: Long)
}
