package cn.com.brirovan.fragment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.com.brirovan.MyApp
import cn.com.brirovan.R
import cn.com.brirovan.activity.MainActivity
import cn.com.brirovan.adapter.MessageChatsAdapter
import cn.com.brirovan.fucation.conversation.ConversationDetailActivity
import cn.com.brirovan.fucation.event.MessageEvent
import cn.com.brirovan.fucation.util.NoticeUtil
import cn.com.brirovan.model.ChatMsg
import cn.com.brirovan.model.ChatMsgData
import cn.com.brirovan.model.UserCenterRedDots
import cn.com.brirovan.network.ApiTransformer
import cn.com.brirovan.network.ParamSigner
import cn.com.brirovan.util.AppNavigator
import cn.com.brirovan.util.CacheHelper
import com.android.rxbus.RxBus
import com.android.rxbus.RxBusSubscriber
import com.android.tablayout.MsgView
import com.android.tablayout.UnreadMsgUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import app.databinding.FragmentMessageChatsBinding
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.scwang.smart.refresh.layout.api.RefreshLayout
import rx.Subscription
import cn.com.brirovan.subscriber.ApiSubscriber

class MessageChatsFragment : BaseFragment(), BaseQuickAdapter.OnItemClickListener, OnRefreshLoadMoreListener {
    private var msg_tip_ping: MsgView? = null
    private var msg_tip_dian: MsgView? = null
    private var msg_tip_guan: MsgView? = null

    private var subscription: Subscription? = null
    private var adapter: MessageChatsAdapter? = null
    private var chatList: ArrayList<ChatMsg> = arrayListOf()
    private var page: Int = 1

    /** 当前点击的会话位置（用于接收 detail 返回结果以更新列表） */
    private var selectedPosition: Int = 0
    var emptyView: View? = null
    private var _binding: FragmentMessageChatsBinding? = null
    private val binding: FragmentMessageChatsBinding get() = _binding!!

    override fun getLayoutId(): Int {
        return R.layout.fragment_message_chats
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        binding.apply {
            refreshLayout.apply {
                setOnRefreshLoadMoreListener(this@MessageChatsFragment)
                setEnableRefresh(true)
                setEnableLoadMore(true)
            }

            val headView = View.inflate(context, R.layout.header_message_chats, null)
            emptyView = View.inflate(context, R.layout.layout_empty_message, null)
            emptyView?.findViewById<TextView>(R.id.tv_empty_title)?.setText(R.string.tv_no_message)
            initHeaderViews(headView)

            subjectList.apply {
                layoutManager = LinearLayoutManager(this@MessageChatsFragment.context, RecyclerView.VERTICAL, false)
            }

            adapter = MessageChatsAdapter(R.layout.item_message_chats, chatList)
            adapter?.addHeaderView(headView)
            adapter?.setHeaderAndEmpty(true)
            adapter?.onItemClickListener = this@MessageChatsFragment
            subjectList.adapter = adapter

            requestChats(page, 1)
        }
        subscription = RxBus.getInstance().toObservable(MessageEvent::class.java)
            .subscribe(object : RxBusSubscriber<MessageEvent>() {
                override fun onEvent(event: MessageEvent?) {
                    if ("3" == event?.index) {
                        UnreadMsgUtils.show(msg_tip_ping, 0)
                        UnreadMsgUtils.show(msg_tip_dian, 0)
                        UnreadMsgUtils.show(msg_tip_guan, 0)

                        if (chatList.isNotEmpty()) {
                            for (chat in chatList) {
                                if ((chat.unread_count ?: 0) > 0) {
                                    chat.unread_count = 0
                                }
                            }
                            adapter?.notifyDataSetChanged()
                        }
                    }
                }
            })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // detail 返回后，用最新会话内容刷新列表（并清除未读）
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK && requestCode == 1001) {
            if (selectedPosition >= chatList.size) return
            val msg = data?.getStringExtra("message") ?: ""
            val time = data?.getLongExtra("time", 0L) ?: 0L
            when (msg) {
                "del" -> {
                    chatList[selectedPosition].chat_time = ""
                    chatList[selectedPosition].new_content = ""
                    if ((chatList[selectedPosition].unread_count ?: 0) > 0) {
                        chatList[selectedPosition].unread_count = 0
                    }
                    adapter?.notifyDataSetChanged()
                }

                "no" -> {
                    if ((chatList[selectedPosition].unread_count ?: 0) > 0) {
                        chatList[selectedPosition].unread_count = 0
                        adapter?.notifyDataSetChanged()
                    }
                }

                else -> {
                    chatList[selectedPosition].chat_time = time.toString()
                    chatList[selectedPosition].new_content = msg
                    if ((chatList[selectedPosition].unread_count ?: 0) > 0) {
                        chatList[selectedPosition].unread_count = 0
                    }
                    chatList.add(0, chatList.removeAt(selectedPosition))
                    adapter?.notifyDataSetChanged()
                }
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = FragmentMessageChatsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        subscription?.unsubscribe()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        page = 1
        chatList.clear()
        requestChats(page, 1)
        // 顶部红点跟随刷新
        requestRedDots()
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        page += 1
        requestChats(page, 2)
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        if (position >= chatList.size) {
            return
        }
        selectedPosition = position
        //详情
        val intent = Intent(activity, ConversationDetailActivity::class.java)
        intent.putExtra("uid", chatList[position].to_uid)
        startActivityForResult(intent, 1001)
    }

    override fun onResume() {
        super.onResume()
        checkNoticeBanner()
    }

    private fun checkNoticeBanner() {
        val lastNoticeTime = CacheHelper.getLong(MyApp.getAppContext(), "lastNoticeTime", 0)
        val now = System.currentTimeMillis()
        //一周显示一次
        val isExpired = now - lastNoticeTime > 7 * 24 * 60 * 60 * 1000

        if (!NoticeUtil.isNoticeEnabled(MyApp.getAppContext()) && isExpired) {
            binding.notifyLayout.visibility = View.VISIBLE

            binding.goToOpenText.setOnClickListener {
                NoticeUtil.toNoticeSettings(MyApp.getAppContext())
            }

            binding.closeIcon.setOnClickListener {
                binding.notifyLayout.visibility = View.GONE
                CacheHelper.putLong(MyApp.getAppContext(), "lastNoticeTime", System.currentTimeMillis())
            }
        } else {
            binding.notifyLayout.visibility = View.GONE
        }
    }

    private fun requestChats(page: Int, state: Int) {
        val params = HashMap<String, String>()
        params["page"] = page.toString()
        MyApp.mainApiClient.getApi()
            .Z(ParamSigner.signParams(params))
            .compose(ApiTransformer.apiTransformer())
            .subscribe(object : ApiSubscriber<ChatMsgData>(activity) {
                override fun onNext(data: ChatMsgData?) {
                    if (data?.list.isNullOrEmpty()) {
                        if (this@MessageChatsFragment.page == 1) {
                            adapter?.notifyDataSetChanged()
                            adapter?.setEmptyView(emptyView)
                        }
                        setRefreshState(state, false)
                    } else {
                        chatList.addAll(data!!.list!!)
                        adapter?.notifyDataSetChanged()
                        setRefreshState(state, true)
                    }
                }
            })
    }

    private fun requestRedDots() {
        val params = HashMap<String, String>()
        MyApp.mainApiClient.getApi()
            .getUserCenterRedDots(ParamSigner.signParams(params))
            .compose(ApiTransformer.apiTransformer())
            .subscribe(object : ApiSubscriber<UserCenterRedDots>(MyApp.getAppContext()) {
                override fun onNext(t: UserCenterRedDots?) {
                    if (t != null) {
                        MainActivity.userCenterRedDots = t
                        applyRedDots()
                    }
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                }
            })
    }

    private fun applyRedDots() {
        MainActivity.userCenterRedDots?.comment_red?.let {
            UnreadMsgUtils.show(msg_tip_ping, it.toInt())
        }
        MainActivity.userCenterRedDots?.remind_red?.let {
            UnreadMsgUtils.show(msg_tip_dian, it.toInt())
        }
        MainActivity.userCenterRedDots?.funs_red?.let {
            UnreadMsgUtils.show(msg_tip_guan, it.toInt())
        }
    }

    private fun setRefreshState(state: Int, hasMore: Boolean) {
        if (hasMore) {
            when (state) {
                1 -> binding.refreshLayout.finishRefresh()
                2 -> binding.refreshLayout.finishLoadMore()
            }
        } else {
            when (state) {
                1 -> binding.refreshLayout.finishRefreshWithNoMoreData()
                2 -> binding.refreshLayout.finishLoadMoreWithNoMoreData()
            }
        }
    }

    private fun initHeaderViews(headView: View?) {
        msg_tip_ping = headView?.findViewById(R.id.msg_tip_ping)
        msg_tip_dian = headView?.findViewById(R.id.msg_tip_dian)
        msg_tip_guan = headView?.findViewById(R.id.msg_tip_guan)

        headView?.findViewById<ImageView>(R.id.iv_dian)?.setOnClickListener {
            msg_tip_dian?.visibility = View.GONE
            AppNavigator.openMyMessageLikesFragment(activity)
        }

        headView?.findViewById<ImageView>(R.id.iv_ping)?.setOnClickListener {
            msg_tip_ping?.visibility = View.GONE
            AppNavigator.openMyMessageCommentFragment(activity)
        }

        headView?.findViewById<ImageView>(R.id.iv_guan)?.setOnClickListener {
            msg_tip_guan?.visibility = View.GONE
            AppNavigator.openFollowers(activity)
        }


        applyRedDots()
    }
}
