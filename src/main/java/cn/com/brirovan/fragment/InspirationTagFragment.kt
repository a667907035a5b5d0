/*
 * Shows a two-column staggered feed of content cards for one cuisine category, loaded page by page
 * through a signed network request and sorted by a hot/new tab. loadData builds the request, and
 * ListSubscriber writes the response back into the shared items list. The adapter reads that list
 * directly, so every change to items is followed by an adapter notify call. The page field
 * advances only after a non-empty response. Child clicks on a card send praise or follow requests
 * after a login check; their callbacks change the card model in place and refresh that single row.
 */
package cn.com.brirovan.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import app.databinding.CuisineDetailBinding
import cn.com.brirovan.MyApp
import cn.com.brirovan.R
import cn.com.brirovan.adapter.InspirationTagContentAdapter
import cn.com.brirovan.adapter.MultiItemBean
import cn.com.brirovan.model.InspirationTagContent
import cn.com.brirovan.model.LableCollect
import cn.com.brirovan.network.ApiTransformer
import cn.com.brirovan.network.ParamSigner
import cn.com.brirovan.util.ActionRequest
import cn.com.brirovan.util.AppNavigator
import cn.com.brirovan.util.LoginUtil
import cn.com.brirovan.util.NetworkUtil
import com.chad.library.adapter.base.BaseQuickAdapter
import com.trello.rxlifecycle.components.support.RxFragment
import app.ui.callback.ActionCallback
import com.scwang.smart.refresh.layout.api.RefreshLayout
import cn.com.brirovan.subscriber.ApiSubscriber

class InspirationTagFragment : RxFragment(), BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemChildClickListener {

    companion object {
        const val SORT_NEW = "1"
        const val SORT_HOT = "2"
        /**
         * Stores the category id under the key that onCreateView reads back; with no arguments the
         * id falls back to an empty string.
         */
        fun newInstance(cuisineCategoryId: String): InspirationTagFragment {
            val fragment = InspirationTagFragment()
            val args = Bundle()
            args.putString("cuisine_category_id", cuisineCategoryId)
            fragment.arguments = args
            return fragment
        }
    }

    private lateinit var binding: CuisineDetailBinding
    /**
     * The same list instance is handed to the adapter in initViews, so it must only be changed
     * together with a notify call.
     */
    private val items: ArrayList<MultiItemBean<InspirationTagContent>> = ArrayList()
    private var adapter: InspirationTagContentAdapter? = null
    /**
     * 菜系id
     */
    private lateinit var cuisineCategoryId: String

    private var sort = SORT_HOT
    /**
     * Holds the last page that returned data. loadData requests page + 1 for load-more, so a
     * failed or empty load-more asks for the same page again next time.
     */
    private var page: Int = 1

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = CuisineDetailBinding.inflate(inflater, container, false)
        cuisineCategoryId = arguments?.getString("cuisine_category_id") ?: ""
        initViews()
        return binding.root
    }



    /**
     * Tab 0 is the hot option because initTabs lists hot first, and any other tab means new.
     * Changing the sort reloads from page 1.
     */
    private val mOnTabSelectedListener = AdapterView.OnItemClickListener { _, _, position, _ ->
        sort = if (position == 0) {
            SORT_HOT
        } else {
            SORT_NEW
        }
        loadData(true)
    }

    fun initViews() {
        initTabs()

        // Tapping the error view retries only when the network is available; otherwise the tap
        // does nothing and the error view stays.
        binding.erroNet.root.setOnClickListener {
            if (NetworkUtil.isNetworkAvailable(context)) {
                binding.erroNet.root.visibility = View.GONE
                binding.include.root.visibility = View.VISIBLE
                loadData(true)
            }
        }
        adapter = InspirationTagContentAdapter(items)
        val staggeredGridLayoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
        binding.cuisineDataRecycler.layoutManager = staggeredGridLayoutManager
        binding.cuisineDataRecycler.adapter = adapter
        //禁止上拉
        binding.cuisineDataLayout.setEnableRefresh(false)
        // Load-more is the only paging gesture here, and it always fetches the next page through
        // loadData(false).
        binding.cuisineDataLayout.setOnLoadMoreListener{onRefresh(it)}
        adapter?.apply {
            onItemClickListener = this@InspirationTagFragment
            onItemChildClickListener = this@InspirationTagFragment
        }
    }
    private fun onRefresh(refreshLayout: RefreshLayout) {
        loadData(false)
    }

    private fun initTabs() {
        val options = arrayListOf(getString(R.string.dynamics_hot), getString(R.string.dynamics_new))
        binding.switchTab.setTabOptions(options, mOnTabSelectedListener)
    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        val content = items[position].data
        when(view?.id ?: -1) {
            // A praise is sent only for a logged-in user and only while ps is not "1", so a card
            // that was already praised does not send again.
            R.id.id_item_inspirationtagcontent_gao_zan_iv, R.id.id_item_inspirationtagcontent_kuan_zan_iv, R.id.id_item_inspirationtagcontent_equal_zan_iv -> {
                if (checkLogin() && content.ps != "1") {
                    praise(content, position)
                }
            }
            R.id.id_item_inspirationtagcontent_attention_warrper_ll -> {
                if (checkLogin()) {
                    toggleFollow(content, view!!, position)
                }
            }
        }
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        if (items.size > 0 && items[position].data != null) {
            val item: InspirationTagContent = items[position].data
            AppNavigator.handleRoute(item.des,item.skuid,item.link, context)
        }
    }

    /**
     * When the user is logged out, this starts the login flow from this fragment and returns false
     * so the caller skips its request.
     */
    private fun checkLogin() : Boolean{
        return if (!LoginUtil.isLoggedIn()) {
            LoginUtil.requireLoginFragment(this@InspirationTagFragment)
            false
        } else {
            true
        }
    }

    @Synchronized
    fun loadData(refresh: Boolean) {
        // This local page is the one being requested. It is passed to ListSubscriber and copied to
        // this.page only on success. For example, after page 3 has loaded, load-more asks for 4
        // and a refresh asks for 1.
        val page = if (refresh) 1 else 1 + this.page
        val params: MutableMap<String, String> = HashMap()
        params["id"] = cuisineCategoryId
        params["page"] = page.toString()
        params["sort"] = sort
        // The signed map, not params, is what goes to getLabelCollect.
        val signParams = ParamSigner.signParams(params) as HashMap<String, String>

        val listSubscriber = ListSubscriber(refresh, this, page, context)
        MyApp.mainApiClient.getApi().getLabelCollect(signParams).compose(ApiTransformer.apiTransformer()).subscribe(listSubscriber)
    }

    private class ListSubscriber(private val refresh: Boolean, private val fragment: InspirationTagFragment, private val page: Int, context: Context?) : ApiSubscriber<LableCollect?>(context) {
        override fun onError(t: Throwable) {
            super.onError(t)
            // Ends the load-more footer as failed. On a refresh failure the error view is also
            // shown, while a failed load-more keeps the current list.
            fragment.binding.cuisineDataLayout.finishLoadMore(false)
            if (refresh) {
                fragment.binding.erroNet.root.visibility = View.VISIBLE
            }
        }

        override fun onNext(listEntity: LableCollect?) {
            // A null or empty list counts as the end of the data: the footer goes into its no-more
            // state and page is left unchanged.
            if (listEntity?.list != null && listEntity.list.size > 0) {
                if (refresh) {
                    // A refresh clears the no-more flag left by an earlier exhausted load-more,
                    // empties the list before appending, and updates the total count label.
                    fragment.binding.cuisineDataLayout.setNoMoreData(false)
                    fragment.items.clear()
                    fragment.binding.tvTotalCount.text = listEntity.list_total.toString()
                } else {
                    fragment.binding.cuisineDataLayout.finishLoadMore(true)
                }
                //隐藏 网络请求错误提示  暂无数据
                fragment.binding.erroNet.root.visibility = View.GONE
                fragment.binding.include.root.visibility = View.GONE
                fragment.appendItems(listEntity.list)
                fragment.page = page
            } else {
                fragment.binding.cuisineDataLayout.finishLoadMoreWithNoMoreData()
            }
        }
    }

    private fun appendItems(datas: ArrayList<InspirationTagContent>?) {
        if (datas != null && datas.size > 0) {
            val count = datas.size
            var itemType: Int
            for (item in datas) {
                itemType = resolveItemType(item)
                items.add(MultiItemBean(itemType, item))
            }
            // After a refresh the list holds only the new items, so items.size equals count and
            // the whole adapter is redrawn; otherwise only the tail is inserted. For example, 20
            // existing items plus 10 new give a size of 30, so notifyItemRangeInserted(20, 10) is
            // called.
            if(items.size > count){
                adapter?.run { notifyItemRangeInserted(items.size - count, count) }
            }else{
               adapter?.notifyDataSetChanged() //刷新所有
            }
        }
    }

    /**
     * Maps the string card_type to the adapter's view type. For example, "6" gives 1, and any
     * value not listed gives 2, the same as "4" or "5".
     */
    private fun resolveItemType(item: InspirationTagContent): Int {
        return when {
            "1" == item.card_type -> {
                0
            }
            "2" == item.card_type || "6" == item.card_type -> {
                1
            }
            "3" == item.card_type -> {
                3
            }
            "4" == item.card_type || "5" == item.card_type -> {
                2
            }
            "7" == item.card_type -> {
                4
            }
            "10" == item.card_type -> {
                10
            }
            else -> 2
        }
    }

    private fun praise(item: InspirationTagContent, position: Int) {
        ActionRequest.sendActionWithCallback(context,
                item.id, item.praise_type, object : ActionCallback {
            // The model is updated locally instead of being reloaded: ps becomes "1" to block
            // another praise, and zan is incremented as an integer string, so "12" becomes "13".
            override fun onSuccess() {
                item.ps = "1"
                item.zan = (item.zan!!.toInt()  + 1).toString()
                adapter!!.notifyItemChanged(position)
            }

            override fun onError(e: Throwable?) {
            }
        })
    }

    private fun toggleFollow(item: InspirationTagContent?, view: View, position: Int) {
        // A follow_status of "0" means not followed, so a follow request is sent; any other value,
        // or a null item, sends an unfollow.
        val isFollow = "0" == item?.follow_status
        // The view stays unclickable until FollowSubscriber gets a result, which keeps a second
        // request from starting while one is in flight.
        view.isClickable = false
        val params: MutableMap<String, String?> = HashMap()
        params["subject_title"] = item?.name
        val followSubscriber = FollowSubscriber(view,item, isFollow, this, position)
        if (isFollow) {
            MyApp.mainApiClient.getApi().followSubject(ParamSigner.signParams(params))
                    .compose(ApiTransformer.apiTransformer()).subscribe(followSubscriber)
        } else {
            MyApp.mainApiClient.getApi().unfollowSubject(ParamSigner.signParams(params))
                    .compose(ApiTransformer.apiTransformer()).subscribe(followSubscriber)
        }
    }

    private class FollowSubscriber(private val view: View, private val item: InspirationTagContent?, private val isFollow: Boolean, private val fragment: InspirationTagFragment, private val position: Int) : ApiSubscriber<Any?>() {
        override fun onError(t: Throwable) {
            super.onError(t)
            view.isClickable = true
        }

        override fun onNext(data: Any?) {
            view.isClickable = true
            if (item != null) {
                // Sets the local status to match the request that just completed, then redraws
                // only that row.
                item.follow_status = if (isFollow) "1" else "0"
                fragment.adapter?.run { fragment.adapter!!.notifyItemChanged(position) }
            }
        }
    }
}
