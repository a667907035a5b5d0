/*
 * Shows one user's content as a paged list. The "type" intent extra picks the list kind, its
 * empty-state text and its layout. onCreate reads the extras and builds the views, then asks
 * RecommendViewModel for page 1 and observes its LiveData. Every request reuses the shared params
 * map with the current page. The userKnowledge observer replaces contents on page 1 and appends on
 * later pages, and the adapter draws that same contents list. Praise and follow taps change one
 * item in place and refresh only its row.
 */
package cn.com.brirovan.fucation.brand

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import app.ui.callback.ActionCallback
import cn.com.brirovan.MyApp
import cn.com.brirovan.R
import cn.com.brirovan.activity.BaseActivity
import cn.com.brirovan.adapter.MultiItemBean
import cn.com.brirovan.adapter.UserCenterBrandProductAdapter
import cn.com.brirovan.adapter.UserCenterKnowledgeContentAdapter
import cn.com.brirovan.model.Knowledges
import cn.com.brirovan.model.UserKnowledge
import cn.com.brirovan.network.ApiTransformer
import cn.com.brirovan.network.ParamSigner
import cn.com.brirovan.util.ActionRequest
import cn.com.brirovan.util.AppNavigator
import cn.com.brirovan.util.CardTypeUtils
import cn.com.brirovan.util.LoginUtil
import cn.com.brirovan.util.ToastHelper
import cn.com.brirovan.vmodel.RecommendViewModel
import com.android.rxbus.RxBus
import com.android.rxbus.RxBusSubscriber
import com.chad.library.adapter.base.BaseQuickAdapter
import com.jakewharton.rxbinding.view.RxView
import app.databinding.ActivityBrandTabBinding
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.scwang.smart.refresh.layout.api.RefreshLayout
import rx.Subscription
import rx.functions.Action1
import cn.com.brirovan.subscriber.ApiSubscriber
import java.util.concurrent.TimeUnit

class BrandTabActivity : BaseActivity(), BaseQuickAdapter.OnItemChildClickListener,
    BaseQuickAdapter.OnItemClickListener {
    /**
     * Set once by setupRecycler. Both choices are given the contents list, and the code mutates
     * contents and then calls notify methods instead of passing new lists.
     */
    private var adapter: BaseQuickAdapter<*, *>? = null
    /**
     * Values 4 to 7 pick the empty-state text. Value 6 also picks the three-column product layout
     * and id-based routing.
     */
    private var type = 0
    /**
     * 1-based page of the latest request. It is raised before a load-more and lowered again when
     * that page fails or comes back empty, so the next load-more asks for the same number.
     */
    private var page = 1
    /**
     * Filled once by loadData with work_type, my_food_show_video, page and uid. Later requests
     * only overwrite "page".
     */
    private val params = HashMap<Any, Any>()
    private var uid = ""
    private var title = ""
    var viewModel: RecommendViewModel? = null
    /**
     * RxBus subscription made in bindObservers and released in onDestroy.
     */
    private var subscription: Subscription? = null
    /**
     * Positions passed to the click callbacks index straight into this list.
     */
    private var contents = arrayListOf<MultiItemBean<Knowledges>>()
    private lateinit var binding: ActivityBrandTabBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityBrandTabBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setWhiteStatusBar()
        viewModel = ViewModelProvider(this)[RecommendViewModel::class.java]
        type = intent.getIntExtra("type", 0)
        uid = intent.getStringExtra("uid") ?: ""
        title = intent.getStringExtra("title") ?: ""
        // The views and adapter must exist before any result arrives. The request is sent before
        // the observers are bound, but LiveData hands its latest value to a new observer once it
        // is active, so an early result is still shown.
        initViews()
        showLoading()
        loadData()
        bindObservers()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops RxBus events from reloading data after the activity is destroyed.
        subscription?.unsubscribe()
    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        //item内部控件点击事件
        val knowledges = contents[position].data
        when (view!!.id) {
            // checkLogin opens the login flow and returns false when no one is logged in, so
            // nothing is sent.
            R.id.id_item_inspirationtagcontent_attention_warrper_ll -> if (checkLogin()) {
                toggle(knowledges, view, position)
            }

            // The four praise buttons come from different card layouts and share the same steps.
            // An item whose ps is already "1" is skipped, and PraiseCallback sets ps to "1" on
            // success, so a second tap does nothing.
            R.id.id_item_inspiration_zan_iv -> if (checkLogin()) {
                if ("1" == knowledges.ps) {
                    return
                }
                ActionRequest.sendActionWithCallback(this, knowledges.id, knowledges.praise_type,
                    PraiseCallback(knowledges, this, position))
            }

            R.id.id_item_inspirationtagcontent_equal_zan_iv -> if (checkLogin()) {
                if ("1" == knowledges.ps) {
                    return
                }
                ActionRequest.sendActionWithCallback(this, knowledges.id, knowledges.praise_type,
                    PraiseCallback(knowledges, this, position))
            }

            R.id.id_item_inspirationtagcontent_gao_zan_iv -> if (checkLogin()) {
                if ("1" == knowledges.ps) {
                    return
                }
                ActionRequest.sendActionWithCallback(this, knowledges.id, knowledges.praise_type,
                    PraiseCallback(knowledges, this, position))
            }

            R.id.id_item_inspirationtagcontent_kuan_zan_iv -> if (checkLogin()) {
                if ("1" == knowledges.ps) {
                    return
                }
                ActionRequest.sendActionWithCallback(this, knowledges.id, knowledges.praise_type,
                    PraiseCallback(knowledges, this, position))
            }
        }
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        //item点击事件
        if (contents.size <= 0 || contents.get(position).data == null) {
            return
        }
        val knowledges = contents[position].data
        // Product items open only when open_view is "1" and are routed by id with an empty link.
        // Other types route by skuid and link.
        if (type == 6) {
            if ("1" == knowledges.open_view) {
                AppNavigator.handleRoute(knowledges.des, knowledges.id, "", this)
            } else {
                ToastHelper.showCenterToast(appContext, appContext.getString(R.string.tv_no_product))
            }
        } else {
            AppNavigator.handleRoute(knowledges.des, knowledges.skuid,
                knowledges.link, this)

        }
    }

    private fun checkLogin(): Boolean {
        return if (!LoginUtil.isLoggedIn()) {
            LoginUtil.requireLogin(this)
            false
        } else {
            true
        }
    }

    /**
     * Captures the item and its row position at tap time. On success it marks ps as "1" and adds
     * one to the text count zan, so "12" becomes "13", then redraws that row. Errors are ignored,
     * which leaves the item unchanged.
     */
    private class PraiseCallback(
        private val knowledges: Knowledges,
        private val activity: BrandTabActivity,
        private val position: Int,
    ) : ActionCallback {
        override fun onSuccess() {
            knowledges.ps = "1"
            knowledges.zan = "" + (knowledges.zan.toInt() + 1)
            activity.adapter?.notifyItemChanged(position)
        }

        override fun onError(e: Throwable?) {}
    }

    private fun toggle(knowledges: Knowledges?, view: View, position: Int) {
        //关注、取消关注
        val title = knowledges!!.name
        // The direction is fixed before the request: follow_status "0" means follow, anything else
        // means unfollow. onNext sets the opposite value, so "0" becomes "1".
        val neddFollow = "0" == knowledges.follow_status
        // The tapped view stays unclickable until onNext or onError runs, so repeated taps cannot
        // start a second request.
        setViewClickable(false, view)
        val map = HashMap<String, String?>()
        map["subject_title"] = title
        showLoading()
        val subscriber: ApiSubscriber<Any> = object : ApiSubscriber<Any>(
            MyApp.getAppContext()) {
            override fun onError(e: Throwable) {
                super.onError(e)
                dismissLoading()
                // On failure follow_status keeps its old value, so the row still shows the state
                // before the tap.
                setViewClickable(true, view)
            }

            override fun onNext(obj: Any?) {
                dismissLoading()
                setViewClickable(true, view)
                knowledges.follow_status = if (neddFollow) "1" else "0"
                adapter?.notifyItemChanged(position)
            }
        }
        // Both requests send only subject_title, signed by ParamSigner and bound to the activity
        // lifecycle.
        if (neddFollow) {
            MyApp.mainApiClient.getApi().followSubject(ParamSigner.signParams(map))
                .compose(ApiTransformer.apiTransformer()).compose(bindToLifecycle())
                .subscribe(subscriber)
        } else {
            MyApp.mainApiClient.getApi().unfollowSubject(ParamSigner.signParams(map))
                .compose(ApiTransformer.apiTransformer()).compose(bindToLifecycle())
                .subscribe(subscriber)
        }
    }

    private fun setViewClickable(clickable: Boolean, view: View) {
        view.isClickable = clickable
    }

    private fun initViews() {
        binding.headView.headViewTitle.text = title
        // Types outside 4 to 7 keep the layout's default empty text.
        when(type){
            4 -> {
                binding.noText.text = getString(R.string.tv_no_content_publish)
            }
            5 -> {
                binding.noText.text = getString(R.string.tv_no_content_sy)
            }
            6 -> {
                binding.noText.text = getString(R.string.tv_no_content_cp)
            }
            7 -> {
                binding.noText.text = getString(R.string.tv_no_content_dt)
            }
        }
        binding.refreshLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                // Pull-to-refresh starts over at page 1, and the observer then replaces contents
                // instead of appending.
                page = 1
                params["page"] = "" + page
                viewModel?.loadUserKnowledge(params)
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // page is raised before the request. The observers lower it again if this page
                // fails or is empty.
                page++
                params["page"] = "" + page
                viewModel?.loadUserKnowledge(params)
            }
        })
        setupRecycler()
    }

    private fun setupRecycler() {
        // Type 6 uses a three-column grid of products. All other types use a two-column vertical
        // staggered grid of knowledge cards.
        if (type == 6) {
            val linearLayoutManager = GridLayoutManager(this, 3)
            adapter =
                UserCenterBrandProductAdapter(R.layout.item_usercenter_brand_product, contents)
            binding.contentRecycler.layoutManager = linearLayoutManager
        } else {
            val gridLayoutManager = StaggeredGridLayoutManager(2,
                StaggeredGridLayoutManager.VERTICAL)
            adapter = UserCenterKnowledgeContentAdapter(contents, false, type)
            binding.contentRecycler.layoutManager = gridLayoutManager
        }

        binding.contentRecycler.adapter = adapter
        adapter?.setOnItemClickListener(this)
        adapter?.setOnItemChildClickListener(this)
    }

    private fun loadData() {
        // type is sent as text, so type 5 is sent as "5". page is still 1 here.
        params["work_type"] = type.toString() + ""
        params["my_food_show_video"] = "1"
        params["page"] = page.toString() + ""
        params["uid"] = uid
        viewModel?.loadUserKnowledge(params)
    }

    private fun bindObservers() {
        // An Int event equal to 6666 reloads from page 1, which replaces the whole list like
        // pull-to-refresh. Any other Int value is ignored.
        subscription = RxBus.getInstance().toObservable(Int::class.javaObjectType)
            .subscribe(object : RxBusSubscriber<Int>() {
                override fun onEvent(event: Int) {
                    if (event == 6666) {
                        page = 1
                        params["page"] = page.toString() + ""
                        viewModel?.loadUserKnowledge(params)
                    }
                }
            })

        // throttleFirst ignores further taps for 1000 ms after the first, so a double tap calls
        // finish only once.
        RxView.clicks(binding.headView.headViewBack).throttleFirst(1000, TimeUnit.MILLISECONDS).subscribe(Action1<Void> {
            finish()
        })
        // Stops both spinners on failure. The page is lowered only above 1, so a failed load-more
        // is retried with the same page number and a failed first page stays at 1.
        viewModel?.loadFailed?.observe(this, Observer<Boolean> {
            dismissLoading()
            binding.refreshLayout.finishRefresh()
            binding.refreshLayout.finishLoadMore()
            if (page > 1) {
                page--
            }
        })
        viewModel?.userKnowledge?.observe(this, Observer<UserKnowledge> {
            if (page == 1) {
                dismissLoading()
                binding.refreshLayout.finishRefresh()
                // A non-empty first page replaces contents and redraws everything. An empty first
                // page hides the list and shows noLayout.
                if (it?.list.isNullOrEmpty().not()) {
                    binding.refreshLayout.setVisibility(View.VISIBLE)
                    binding.noLayout.setVisibility(View.GONE)
                    contents.clear()
                    for (knowledge in it.list) {
                        val inspiration =
                            MultiItemBean(CardTypeUtils.getItemType(knowledge.card_type), knowledge)
                        contents.add(inspiration)
                    }
                    adapter?.notifyDataSetChanged()
                } else {
                    binding.refreshLayout.setVisibility(View.GONE)
                    binding.noLayout.setVisibility(View.VISIBLE)
                }
            } else {
                binding.refreshLayout.finishLoadMore()
                // New rows are appended and only the inserted range is announced. For example,
                // with 20 items and 10 new ones, contents grows to 30 and the range starts at 30 -
                // 10 = 20 with a count of 10.
                if (it?.list.isNullOrEmpty().not()) {
                    binding.refreshLayout.setVisibility(View.VISIBLE)
                    binding.noLayout.setVisibility(View.GONE)
                    for (knowledge in it.list) {
                        val inspiration =
                            MultiItemBean(CardTypeUtils.getItemType(knowledge.card_type), knowledge)
                        contents.add(inspiration)
                    }
                    adapter?.notifyItemRangeInserted(contents.size - it.list.size,
                        it.list.size)
                } else {
                    // An empty later page adds nothing and lowers page, so the next load-more asks
                    // for the same page again.
                    page--
                }
            }
        })
    }
}
