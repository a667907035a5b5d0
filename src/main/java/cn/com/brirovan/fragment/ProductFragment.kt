/*
 * Shows a paged, two-column staggered list of tag content cards loaded from one of three list
 * endpoints, picked by whether a sku id was passed and by a request type argument.
 * onActivityCreated reads the arguments, wires the adapter and refresh layout to the shared data
 * list, then requests page 1. onRefresh resets the page and list, and onLoadMore advances the
 * page; both go through loadData, which signs the parameters, appends results to data and settles
 * the refresh layout through finishLoad. Item taps are routed through AppNavigator, and like-icon
 * taps send an action whose callback updates the like count in place.
 */
package cn.com.brirovan.fragment

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import cn.com.brirovan.MyApp
import cn.com.brirovan.R
import cn.com.brirovan.activity.LabelCollectActivity
import cn.com.brirovan.adapter.InspirationTagContentAdapter
import cn.com.brirovan.adapter.MultiItemBean
import cn.com.brirovan.interfacejs.LabelCollectListener
import cn.com.brirovan.model.InspirationTagContent
import cn.com.brirovan.model.LableCollect
import cn.com.brirovan.network.ApiTransformer
import cn.com.brirovan.network.ParamSigner
import cn.com.brirovan.util.ActionRequest
import cn.com.brirovan.util.AppNavigator
import cn.com.brirovan.util.LoginUtil
import com.chad.library.adapter.base.BaseQuickAdapter
import app.databinding.LableCollectNewestBinding
import app.ui.callback.ActionCallback
import com.scwang.smart.refresh.layout.api.RefreshLayout
import cn.com.brirovan.subscriber.ApiSubscriber
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener

class ProductFragment : BaseFragment(), OnRefreshLoadMoreListener,
    BaseQuickAdapter.OnItemChildClickListener, BaseQuickAdapter.OnItemClickListener {
    /**
     * One-based page number: onLoadMore raises it before each request and onRefresh resets it to
     * 1.
     */
    var page = 1
    /**
     * The adapter is built on this same list, so every change here must be followed by a matching
     * notify call.
     */
    var data: ArrayList<MultiItemBean<InspirationTagContent>> = ArrayList()
    var subjectTitle = ""
    var skuId = ""
    /**
     * Used only when skuId is non-empty: "1" selects labelCollectList, "0" selects
     * secondaryLabelCollectList, and any other value sends no request.
     */
    var requestType = ""

    private lateinit var adapter: InspirationTagContentAdapter
    private var binding: LableCollectNewestBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws
     * because binding is null.
     */
    private val requireBinding: LableCollectNewestBinding
        get() = binding!!
    var labelCollectListener: LabelCollectListener? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        binding = LableCollectNewestBinding.inflate(inflater, container, false)
        return requireBinding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // A missing type key defaults to "1", but if arguments itself is null every field falls
        // back to an empty string.
        subjectTitle = arguments?.getString(LabelCollectActivity.extraTitleKey, "") ?: ""
        skuId = arguments?.getString(LabelCollectActivity.extraSkuIdKey, "") ?: ""
        requestType = arguments?.getString(LabelCollectActivity.extraTypeKey, "1") ?: ""
        adapter = InspirationTagContentAdapter(data)
        // Two vertical columns, so cards of different heights are packed into a staggered layout.
        val layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
        requireBinding.foodTypeListRecyclerView.layoutManager = layoutManager
        requireBinding.foodTypeListRecyclerView.adapter = adapter
        adapter!!.onItemChildClickListener = this
        adapter!!.onItemClickListener = this
        requireBinding.refreshLayout.setEnableRefresh(true)
        requireBinding.refreshLayout.setEnableLoadMore(true)
        requireBinding.refreshLayout.setOnRefreshLoadMoreListener(this)
        // op 0 marks the first load; finishLoad and onError act only on 1 (refresh) and 2 (load
        // more), so this load leaves the layout state unchanged.
        loadData(skuId, subjectTitle, page, 0)
    }

    fun setListener(listener: LabelCollectListener) {
        this.labelCollectListener = listener
    }

    /**
     * 请求一页标签内容，返回后追加到列表并结束刷新/加载状态
     */
    fun loadData(skuid: String, subjectTitle: String, page: Int, op: Int) {
        val maps = HashMap<String?, String?>()
        // The branch tests the skuId field, while the id value comes from the skuid parameter;
        // every caller here passes the field, so the two agree.
        if (skuId.isEmpty()) {
            maps["subject_title"] = subjectTitle
        } else {
            maps["id"] = skuid
        }
        maps["sort"] = LabelCollectActivity.getSortType().toString()
        maps["page"] = page.toString()
        maps["listrow"] = "20"
        maps["is_card_type"] = "1"
        // The signed map, not maps, is what is sent to the endpoint.
        val signedParams = ParamSigner.signParams(maps) as HashMap<String, String>
        val subscriber: ApiSubscriber<LableCollect?> =
            object : ApiSubscriber<LableCollect?>(context) {
                override fun onNext(lableCollect: LableCollect?) {
                    // The listener hears every response, including null, before the list is
                    // handled.
                    labelCollectListener?.onLabelCollected(lableCollect)
                    if (lableCollect != null && !lableCollect.list.isNullOrEmpty()) {
                        finishLoad(op, true)
                        val list = lableCollect.list
                        // The operation card is prepended only when data is empty, which means on
                        // the first page after creation or refresh, and only if its title is
                        // non-empty.
                        if (data.isEmpty()) {
                            val operationInfo = lableCollect.operation_activity_info
                            if (!TextUtils.isEmpty(operationInfo?.title)) {
                                val content = InspirationTagContent(
                                    operationInfo?.id,
                                    operationInfo?.pic_url,
                                    operationInfo?.des,
                                    "0",
                                    "0",
                                    operationInfo?.title,
                                    "0",
                                    "0",
                                    operationInfo?.link,
                                    "0",
                                    "0",
                                    "0",
                                    "11",
                                    null
                                )
                                list.add(0, content)
                            }
                        }
                        for (i in list.indices) {
                            data.add(
                                MultiItemBean(
                                    getItemType(list[i]),
                                    list[i]
                                )
                            )
                        }
                        // The insert range starts at the old size; for example, 20 existing items
                        // plus a 20-item page gives start 20 and count 20.
                        adapter.notifyItemRangeInserted(data.size - list.size, list.size)
                    } else {
                        // A null or empty page is treated as the end of the list: the layout
                        // finishes with no more data, so load-more stops triggering.
                        finishLoad(op, false)
                    }
                }

                override fun onError(throwable: Throwable?) {
                    super.onError(throwable)
                    labelCollectListener?.onLabelCollected(null)
                    // Only a failed load-more rolls the page back; for example, if page 3 fails,
                    // page returns to 2 and the next load-more asks for 3 again.
                    if (op == 2) this@ProductFragment.page = page - 1
                    when (op) {
                        1 -> requireBinding.refreshLayout.finishRefresh(false)
                        2 -> requireBinding.refreshLayout.finishLoadMore(false)
                    }
                    adapter!!.notifyDataSetChanged()
                }
            }
        // With no sku id, the list is fetched by subject title; otherwise requestType picks the
        // label endpoint.
        if (skuId.isEmpty()) {
            MyApp.mainApiClient.getApi().subjectCollectList(signedParams)
                .compose(ApiTransformer.apiTransformer())
                .compose(bindToLifecycle())
                .subscribe(subscriber)
        } else {
            if (requestType == "1") {
                MyApp.mainApiClient.getApi().labelCollectList(signedParams)
                    .compose(ApiTransformer.apiTransformer())
                    .compose(bindToLifecycle())
                    .subscribe(subscriber)
            } else if (requestType == "0") {
                MyApp.mainApiClient.getApi().secondaryLabelCollectList(signedParams)
                    .compose(ApiTransformer.apiTransformer())
                    .compose(bindToLifecycle())
                    .subscribe(subscriber)
            }
        }
    }

    /**
     * State 0, the first load, matches no branch, so that call has no effect on the layout.
     */
    fun finishLoad(state: Int, success: Boolean) {
        if (success) {
            when (state) {
                1 -> requireBinding.refreshLayout.finishRefresh()
                2 -> requireBinding.refreshLayout.finishLoadMore()
            }
        } else {
            when (state) {
                1 -> requireBinding.refreshLayout.finishRefreshWithNoMoreData()
                2 -> requireBinding.refreshLayout.finishLoadMoreWithNoMoreData()
            }
        }
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        page = 1
        // The list is emptied and the adapter notified before the request, so stale cards vanish
        // at once, and the response is then treated as a first page.
        data.clear()
        adapter.notifyDataSetChanged()
        loadData(skuId, subjectTitle, page, 1)
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // page is increased before the request and is rolled back in onError if that page fails.
        loadData(skuId, subjectTitle, ++page, 2)
    }

    /**
     * Maps card_type to the adapter view type; for example, "6" gives 1, "5" gives 2, and any
     * unlisted or null type falls back to 2.
     */
    private fun getItemType(bean: InspirationTagContent): Int {
        return if (bean.card_type == "1") {
            0
        } else if (bean.card_type == "2" || bean.card_type == "6") {
            1
        } else if (bean.card_type == "3") {
            3
        } else if (bean.card_type == "4" || bean.card_type == "5") {
            2
        } else if (bean.card_type == "7") {
            4
        } else if (bean.card_type == "10") {
            10
        } else {
            2
        }
    }

    /**
     * All three like-icon variants share one handler, keyed by the adapter position.
     */
    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        when (view?.id) {
            R.id.id_item_inspirationtagcontent_gao_zan_iv,
            R.id.id_item_inspirationtagcontent_equal_zan_iv,
            R.id.id_item_inspirationtagcontent_kuan_zan_iv -> {
                likeItem(position)
            }
        }
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        // Position indexes data directly, which works because the adapter holds the same list.
        val myItem = data[position]
        val custom = myItem.data
        AppNavigator.handleRoute(custom.des, custom.skuid, custom.link, activity)
    }

    private fun likeItem(position: Int) {
        // A logged-out user is sent to login and no like request is made.
        if (!LoginUtil.isLoggedIn()) {
            LoginUtil.requireLoginFragment(this)
            return
        }
        val content = data[position].data
        ActionRequest.sendActionWithCallback(
            activity, content.id, "1",
            LikeCallback(content, this, position)
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding stops the fragment from holding the destroyed view; requireBinding
        // throws after this point.
        binding = null
    }

    /**
     * Captures the tapped item, the fragment and the position at tap time; the position is what
     * gets refreshed on success.
     */
    private class LikeCallback(
        private val content: InspirationTagContent,
        private val fragment: ProductFragment,
        private val position: Int
    ) : ActionCallback {

        /**
         * Marks the item as liked and adds one to zan, which must hold a number; for example, "12"
         * becomes "13", and only that row is redrawn.
         */
        override fun onSuccess() {
            content.ps = "1"
            var zan = content.zan?.toInt();
            zan = zan!! + 1;
            content.zan = zan.toString()
            fragment.adapter!!.notifyItemChanged(position)
        }

        override fun onError(e: Throwable?) {
            // 点赞失败时不做处理
        }
    }

    /**
     * Supplies the layout resource for BaseFragment, although this class inflates its own view
     * through the binding in onCreateView.
     */
    override fun getLayoutId(): Int {
        return R.layout.fragment_lablecollectnewest;
    }
}
