/*
 * Pages through Knowledges for one wiki id and language id in a two-column staggered grid, with
 * pull-to-refresh, load-more, tap-to-route and a praise action. onCreate reads the ids from the
 * intent, builds the list and refresh callbacks, sends the first request and then observes the
 * view model's knowledges and networkError data. Every request reuses requestParams and the page
 * counter, and the knowledges observer reads page to choose between replacing contents and
 * appending to it. contents is the list handed to the adapter, and it is only changed in place,
 * followed by an adapter notification.
 */
package cn.com.brirovan.fucation.wiki

import android.os.Bundle
import android.view.View

import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.StaggeredGridLayoutManager

import cn.com.brirovan.R
import cn.com.brirovan.activity.BaseActivity
import cn.com.brirovan.adapter.MultiItemBean
import cn.com.brirovan.adapter.UserCenterKnowledgeContentAdapter
import cn.com.brirovan.model.Knowledges
import cn.com.brirovan.util.AppNavigator
import cn.com.brirovan.util.ActionRequest
import cn.com.brirovan.util.CardTypeUtils
import cn.com.brirovan.util.LoginUtil

import com.chad.library.adapter.base.BaseQuickAdapter

import app.databinding.ActivityBrandTabBinding

import java.util.ArrayList
import java.util.HashMap
import java.util.concurrent.TimeUnit

import com.jakewharton.rxbinding.view.RxView

import app.ui.callback.ActionCallback

import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.scwang.smart.refresh.layout.api.RefreshLayout

class WikiGoodsActivity : BaseActivity(), BaseQuickAdapter.OnItemChildClickListener,
    BaseQuickAdapter.OnItemClickListener {
    var viewModel: WikiViewModel? = null
    private lateinit var binding: ActivityBrandTabBinding
    private var viewType: Int = 1
    private var adapter: BaseQuickAdapter<*, *>? = null
    /**
     * 1-based page, sent as a string. The observers treat 1 as a fresh load and anything higher as
     * an append, and errors or empty pages step it back.
     */
    private var page = 1
    private var wikiId = ""
    private var langId = ""
    /**
     * Shared by all requests. Refresh and load-more rewrite only page, so the wiki_lang_id set by
     * requestData stays in the map.
     */
    private val requestParams = HashMap<String, Any>()
    private var contents = ArrayList<MultiItemBean<Knowledges>>()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityBrandTabBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setWhiteStatusBar()
        viewModel = ViewModelProvider(this).get(WikiViewModel::class.java)
        wikiId = intent.getStringExtra("wid") ?: ""
        langId = intent.getStringExtra("lid") ?: ""
        initView()
        // The loading view is dismissed only by a page-1 result or a network error.
        showLoading()
        requestData()
        observeData()
    }


    private fun initRecyclerView() {
        val manager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
        adapter = UserCenterKnowledgeContentAdapter(
            contents, false,
            viewType
        )
        binding.contentRecycler.layoutManager = manager
        binding.contentRecycler.adapter = adapter
        adapter?.setOnItemClickListener(this@WikiGoodsActivity)
        adapter?.setOnItemChildClickListener(this@WikiGoodsActivity)
    }

    private fun requestData() {
        requestParams["page"] = "" + page
        requestParams["wiki_lang_id"] = langId
        viewModel?.loadKnowledges(wikiId, requestParams)
    }


    private fun observeData() {
        // Only the first back tap in each second finishes the activity; later taps inside that
        // window are dropped.
        RxView.clicks(binding.headView.headViewBack)
            .throttleFirst(1000L, TimeUnit.MILLISECONDS)
            .subscribe {
                finish()
            }
        // A network error hides the loading view, stops the refresh or load-more spinner and
        // rolls back a load-more page.
        viewModel?.networkError?.observe(this, {
            dismissLoading()
            binding.refreshLayout.finishRefresh()
            binding.refreshLayout.finishLoadMore()
            if (page > 1) {
                page--
            }
        })
        // Branches on the current page value, not on the page the result was requested for: page 1
        // replaces contents, and higher pages append.
        viewModel?.knowledges?.observe(this, { it ->
            if (page == 1) {
                dismissLoading()
                binding.refreshLayout.finishRefresh()
                if (!it.isNullOrEmpty()) {
                    binding.refreshLayout.visibility = View.VISIBLE
                    binding.noLayout.visibility = View.GONE
                    contents.clear()
                    it.forEach {
                        contents.add(
                            MultiItemBean(
                                CardTypeUtils.getItemType(it.card_type),
                                it
                            )
                        )
                    }
                    adapter?.notifyDataSetChanged()
                } else {
                    // An empty first page shows noLayout but leaves the previous contents in the
                    // hidden list.
                    binding.refreshLayout.visibility = View.GONE
                    binding.noLayout.visibility = View.VISIBLE
                }
            } else {
                binding.refreshLayout.finishLoadMore()
                if (it.isNullOrEmpty()) {
                    // After an empty page 3, page returns to 2, so the next load-more asks for
                    // page 3 again.
                    page--
                } else {
                    binding.refreshLayout.visibility = View.VISIBLE
                    binding.noLayout.visibility = View.GONE
                    it.forEach {
                        contents.add(
                            MultiItemBean(
                                CardTypeUtils.getItemType(it.card_type),
                                it
                            )
                        )
                    }
                    // The new items sit at the end. With 20 rows and 10 arriving, size becomes 30,
                    // and rows 20 to 29 are reported as inserted.
                    adapter?.notifyItemRangeInserted(contents.size - it.size, it.size)
                }
            }
        })
    }

    private fun initView() {
        binding.headView.headViewTitle.text = getText(R.string.live_dialog_recommend)
        binding.refreshLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                // Refresh sends the request directly, without showLoading. The page-1 branch of
                // the observer then finishes the spinner.
                page = 1
                requestParams["page"] = "" + page
                viewModel?.loadKnowledges(wikiId, requestParams)
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // Incremented before the request; an error or an empty result decrements it again.
                page++
                requestParams["page"] = "" + page
                viewModel?.loadKnowledges(wikiId, requestParams)
            }

        })
        initRecyclerView()
    }

    /**
     * When the user is not logged in, this sends them to login through LoginUtil and returns
     * false.
     */
    private fun checkLogin(): Boolean {
        if (!LoginUtil.isLoggedIn()) {
            LoginUtil.requireLogin(this)
            return false
        }
        return true
    }

    private fun praise(knowledges: Knowledges, position: Int) {
        ActionRequest.sendActionWithCallback(
            this@WikiGoodsActivity, knowledges.id,
            knowledges.praise_type, PraiseListener(knowledges, this@WikiGoodsActivity, position)
        )
    }

    /**
     * A nested, not inner, class, so it holds the activity explicitly to reach its adapter and
     * redraw the praised row.
     */
    class PraiseListener(
        private val knowledges: Knowledges,
        private val activity: WikiGoodsActivity,
        private val position: Int
    ) : ActionCallback {
        override fun onSuccess() {
            knowledges.ps = "1"
            // zan is kept as a decimal string, so "12" becomes "13"; a non-numeric value makes
            // toInt throw.
            knowledges.zan = (knowledges.zan.toInt() + 1).toString()
            activity.adapter?.notifyItemChanged(position)
        }

        /**
         * A failed praise leaves ps and zan unchanged.
         */
        override fun onError(e: Throwable?) {
        }
    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        val knowledges = contents[position].data
        when (view!!.id) {
            R.id.id_item_inspiration_zan_iv,
            R.id.id_item_inspirationtagcontent_equal_zan_iv,
            R.id.id_item_inspirationtagcontent_gao_zan_iv,
            R.id.id_item_inspirationtagcontent_kuan_zan_iv
            -> {
                // Praise is sent only when the user is logged in and ps is not "1", so a row
                // already marked by onSuccess is not sent again.
                if (checkLogin() && knowledges.ps != "1") {
                    praise(knowledges, position)
                }
            }
        }
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        // The size check keeps an empty list from being indexed before routing.
        if (contents.size > 0 && contents[position] != null && contents[position].data != null) {
            val knowledges: Knowledges = contents[position].data
            AppNavigator.handleRoute(
                knowledges.des, knowledges.skuid,
                knowledges.link, this@WikiGoodsActivity
            )
        }
    }
}
