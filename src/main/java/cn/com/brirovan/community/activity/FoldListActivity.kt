/*
 * Shows a paged, pull-to-refresh list of timeline entries fetched by getFoldList and routes taps
 * on its rows to other screens. initViews wires the adapter and refresh listener, then starts the
 * first load. loadData sends a signed request carrying user_id and last_id. onNext stops the
 * matching refresh or load-more indicator and hands any non-empty page to renderList. The
 * refreshing flag is set before every loadData call and decides both which indicator is finished
 * and whether renderList replaces or appends to timelineList, the list the adapter displays.
 */
package cn.com.brirovan.community.activity

import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import app.databinding.LatestPagerBinding
import cn.com.brirovan.MyApp
import cn.com.brirovan.R
import cn.com.brirovan.activity.BaseActivity
import cn.com.brirovan.community.adapter.CommunityAttentionAdapter
import cn.com.brirovan.community.bean.CommunityAttentionResponseData
import cn.com.brirovan.community.bean.UserInfoBean
import cn.com.brirovan.network.ApiTransformer
import cn.com.brirovan.network.ParamSigner
import cn.com.brirovan.util.AppNavigator
import cn.com.brirovan.util.ShareApi
import cn.com.brirovan.widget.LinearDividerDecoration
import callback.ItemClickListener
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import cn.com.brirovan.subscriber.ApiSubscriber

class FoldListActivity : BaseActivity(), ItemClickListener<Any> {

    private lateinit var binding: LatestPagerBinding
    /**
     * Paging cursor: "0" asks for the first page, and onLoadMore replaces it with the last held
     * item's last_id.
     */
    var lastId: String? = "0"
    var userId: String? = null
    /**
     * True makes the next response replace the list and finish the refresh indicator; false makes
     * it append and finish load-more.
     */
    private var refreshing: Boolean = true
    /**
     * The same instance is handed to the adapter and is never reassigned, so rows change by
     * mutating it and then notifying the adapter.
     */
    private val timelineList: ArrayList<CommunityAttentionResponseData.TimelineListBean>? =
        ArrayList()
    private var adapter: CommunityAttentionAdapter ? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = LatestPagerBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setWhiteStatusBar()
        initViews()
    }

    private fun initViews() {
        // If the extra is absent or empty, loadData sends no user_id.
        userId = intent.getStringExtra("uid")
        binding.containerLayout.setBackgroundColor(Color.WHITE)
        binding.tvTitle.text = getString(R.string.his_zan)

        binding.recyclerView.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        // Passing this as the listener routes row taps to onItemClick below.
        adapter = CommunityAttentionAdapter(this, timelineList, "status_normal", this)
        binding.recyclerView.adapter = adapter
        binding.ivBack.setOnClickListener { finish() }
        binding.refreshLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshlayout: RefreshLayout) {
                refreshing = true
                lastId = "0"
                loadData()
            }

            override fun onLoadMore(refreshlayout: RefreshLayout) {
                refreshing = false
                // With an empty list the cursor keeps its value, e.g. "0" after an empty refresh,
                // so load-more asks for the first page again but appends the result.
                if (timelineList != null && timelineList.size != 0) {
                    lastId = timelineList[timelineList.size - 1].last_id
                }
                loadData()
            }
        })
        // The first load follows the same steps as onRefresh, so its response replaces the list.
        refreshing = true
        lastId = "0"
        loadData()
    }

    private fun loadData() {
        val params: MutableMap<String, String> = HashMap()
        if (!userId.isNullOrEmpty() ) {
            params["user_id"] = userId!!
        }
        params["last_id"] = lastId!!
        // Params are signed before the request, and the response goes through ApiTransformer to a
        // subscriber bound to this activity.
        MyApp.mainApiClient.getApi().getFoldList(ParamSigner.signParams(params))
            .compose(ApiTransformer.apiTransformer())
            .subscribe(object : ApiSubscriber<CommunityAttentionResponseData>(this) {
                override fun onNext(commonlyAttentionBean: CommunityAttentionResponseData) {
                    if (binding.refreshLayout != null) {
                        // The flag is read when the response arrives, so it reflects the last
                        // refresh or load-more that was started.
                        if (refreshing) {
                            binding.refreshLayout.finishRefresh(true)
                        } else {
                            // 是否还有更多数据
                            if (commonlyAttentionBean.list?.isNotEmpty() == true) {
                                // A non-empty page keeps load-more available, while an empty one
                                // marks the list as having no more data.
                                binding.refreshLayout.finishLoadMore(true)
                            } else {
                                binding.refreshLayout.finishLoadMoreWithNoMoreData()
                            }
                        }
                    }
                    // An empty or null page leaves the shown rows untouched, so a refresh that
                    // returns nothing keeps the old entries.
                    if (commonlyAttentionBean.list?.isNotEmpty() == true) {
                        renderList(commonlyAttentionBean.list)
                    }
                }

                override fun onError(throwable: Throwable) {
                    if (binding.refreshLayout != null) {
                        // Each failure stops whichever indicator is running with a failed state
                        // before the base subscriber handles the error.
                        if (refreshing) {
                            binding.refreshLayout.finishRefresh(false)
                        } else {
                            binding.refreshLayout.finishLoadMore(false)
                        }
                    }
                    super.onError(throwable)
                }
            })
    }

    private fun renderList(lists: List<CommunityAttentionResponseData.TimelineListBean>) {
        if (refreshing) {
            // A fresh first page turns load-more back on before replacing all rows.
            binding.refreshLayout.setEnableLoadMore(true)
            timelineList?.clear()
            timelineList?.addAll(lists)
            adapter?.notifyDataSetChanged()
        } else {
            run {
                timelineList?.addAll(lists)
                // The insert range starts at the old size: with 20 rows held and 10 new ones
                // appended, the size becomes 30 and the range is start 20, count 10.
                adapter?.notifyItemRangeInserted(
                    timelineList!!.size - lists.size,
                    lists.size
                )
            }
        }
        // Added only on the first rendered page; later refreshes and load-mores keep the same
        // divider decoration on the RecyclerView.
        if (binding.recyclerView.itemDecorationCount == 0) {
            binding.recyclerView.addItemDecoration(
                LinearDividerDecoration(
                    ContextCompat.getDrawable(
                        this,
                        R.drawable.rlv_divider
                    ), 1, 0
                )
            )
        }
    }


    override fun onItemContentClick(
        view: View?,
        content: Any?,
        data: Any?,
        vararg position: Int
    ) {
        TODO("Not yet implemented")
    }

    override fun onItemClick(view: View?, data: Any?, vararg position: Int) {
        // Header and name views open a user page. Content views record the click with ShareApi,
        // then route.
        when (view?.id) {
            R.id.rlv_publish_user_header, R.id.tv_publish_user_name,
            R.id.myrl_top_header ->{
                // For UserInfoBean data, this opens the "userview" route with that user's uid and
                // nick_name.
                when(data){
                    is UserInfoBean -> AppNavigator.handleRoute(
                        "userview",
                        data.uid,
                        data.nick_name, this
                    )
                }
                // This second check runs independently of the first. A TimelineListBean with
                // exactly one user_infos entry opens that user's view. Any other count records the
                // click using work_type and routes by des, skuid and food_name.
                when(data){
                    is CommunityAttentionResponseData.TimelineListBean -> {
                        val userInfos = data.user_infos
                        if (userInfos.size == 1) {
                            AppNavigator.handleRoute(
                                "userview",
                                userInfos[0].uid,
                                userInfos[0].nick_name, this
                            )
                        } else {
                            val bean = data
                            ShareApi.getInstance().trackCommunityClickContent(
                                bean.id, bean.work_type, bean.link, bean.des, bean.skuid,
                                bean.title
                            )
                            AppNavigator.handleRoute(bean.des, bean.skuid, bean.food_name, this)

                        }
                    }
                }
            }
            // Taps on the content area record the click with card_type rather than work_type.
            R.id.ll_outer_most, R.id.rl_outer_most, R.id.ll_publish_content,
            R.id.tv_publish_content_title, R.id.tv_publish_content_desc -> when (data) {
                is CommunityAttentionResponseData.TimelineListBean -> {
                    val bean = data
                    val sa = ShareApi.getInstance()
                    sa.trackCommunityClickContent(
                        bean.id, bean.card_type, bean.link, bean.des, bean.skuid,
                        bean.title
                    )
                    // For card_type "4", the route gets follow_user's uid in place of skuid. Every
                    // other card type passes skuid, and both pass des and link.
                    if (bean.card_type == "4") {
                        AppNavigator.handleRoute(
                            bean.des,
                            bean.follow_user.uid,
                            bean.link,
                            this
                        )
                    } else {
                        AppNavigator.handleRoute(bean.des, bean.skuid, bean.link, this)
                    }
                }
            }
        }
    }
}
