/*
 * Shows a paged, pull-to-refresh list of feedback items for one goods item. onCreate reads the
 * intent extras, then initRecyclerView creates the view model and an adapter over foodList, and
 * initEvent registers observers and requests the first page. That order is needed because
 * initEvent uses viewModel and goodsId. The page counter is shared: the refresh and load-more
 * callbacks advance or reset it, and the observers read it to decide whether to replace or append
 * results.
 */
package cn.com.brirovan.fucation.order.activity

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.databinding.GoodsBackBinding
import cn.com.brirovan.R
import cn.com.brirovan.activity.BaseActivity
import cn.com.brirovan.bean.trial.ProductTrialBean
import cn.com.brirovan.fucation.order.adapter.GoodsFoodBackAdapter
import cn.com.brirovan.fucation.order.viewmodel.OrderViewModel
import cn.com.brirovan.util.AppNavigator
import cn.com.brirovan.util.ShareApi
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener

class GoodsBackActivity : BaseActivity() {
    private var viewModel: OrderViewModel? = null
    private var adapter: GoodsFoodBackAdapter? = null
    private lateinit var binding: GoodsBackBinding
    private var pageSize: Int = 10
    private var page: Int = 1
    /**
     * The adapter holds this same instance, so the list is changed in place and never reassigned.
     */
    private var foodList = ArrayList<ProductTrialBean.BackFoodBeanX.BackFoodBean>()

    private lateinit var goodsId: String
    private lateinit var title: String
    private lateinit var uid: String
    private lateinit var nickName: String

    private fun initEvent() {
        binding.head.headViewBack.setOnClickListener {
            finish()
        }
        viewModel?.goodsDetailError?.let {
            it.observe(this@GoodsBackActivity) { isError ->
                if (isError) {
                    binding.refresh.finishRefresh()
                    binding.refresh.finishLoadMore()
                    // Undoes the increment from onLoadMore so the next load-more asks for the same
                    // page again. Page 1 is never lowered.
                    if (page > 1) {
                        page--
                    }
                }
            }
        }
        viewModel?.feedBackData?.let {
            it.observe(this@GoodsBackActivity) { feedBack ->
                feedBack?.back_food?.let {
                    // Page 1 means an initial load or a refresh, so the title count is updated and
                    // the old items are dropped before the new ones are added.
                    if (page == 1) {
                        binding.head.headViewTitle.text =
                            String.format(getString(R.string.try_feedback_title), feedBack.back_food_count)
                        foodList.clear()
                        binding.refresh.finishRefresh() //结束刷新
                    }
                    foodList.addAll(it)

                    adapter?.notifyDataSetChanged()
                    // A page shorter than pageSize is taken as the last one. For example, 7 items
                    // with pageSize 10 stops further load-more.
                    if (it.size < pageSize) {
                        binding.refresh.finishLoadMoreWithNoMoreData()
                    } else {
                        binding.refresh.finishLoadMore()
                    }
                }
            }
        }

        binding.refresh.setEnableRefresh(true) //启用刷新
        binding.refresh.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                page = 1
                viewModel?.loadFeedBack(page, goodsId)
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // The page is raised before the request. The error observer lowers it again if
                // loading fails.
                page++
                viewModel?.loadFeedBack(page, goodsId)
            }
        })
        // Starts the first load with page still at 1.
        viewModel?.loadFeedBack(page, goodsId)
    }

    private fun initRecyclerView() {
        // 获取 ViewModel 实例
        viewModel = ViewModelProvider(this).get(OrderViewModel::class.java)

        adapter = GoodsFoodBackAdapter(foodList)
        binding.rvWithoutTab.layoutManager = LinearLayoutManager(this)
        binding.rvWithoutTab.adapter = adapter
        binding.head.headViewTitle.text = String.format(getString(R.string.try_feedback_title), 0)

        adapter?.let {
            // position indexes foodList directly because the adapter shows that list.
            it.setOnItemClickListener { adapter, view, position ->
                AppNavigator.handleRoute(
                    foodList[position].des,
                    foodList[position].id.toString(), "", appContext
                )
                ShareApi.getInstance().trackGoodsViewFoodClick(
                    goodsId.toString() + "",
                    title,
                    uid,
                    nickName,
                    foodList[position].id,
                    foodList[position].food_name,
                    "更多作品"
                )
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = GoodsBackBinding.inflate(layoutInflater)
        setWhiteStatusBar()
        setContentView(binding.root)

        // Missing extras become empty strings, so the lateinit fields are always set before
        // initEvent and the click handler read them.
        goodsId = intent.getStringExtra("goods_id") ?: ""
        title = intent.getStringExtra("title") ?: ""
        uid = intent.getStringExtra("uid") ?: ""
        nickName = intent.getStringExtra("nick_name") ?: ""
        initRecyclerView()
        initEvent()
    }
}
