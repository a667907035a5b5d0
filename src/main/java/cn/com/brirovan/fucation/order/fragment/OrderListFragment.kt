/*
 * A paged list screen that shows either orders of one type or gift redemption records, depending
 * on the fromWhere argument. newInstance stores the arguments and onCreate reads them back.
 * onActivityCreated then gets the OrderViewModel, builds the adapter and the refresh listener, and
 * subscribes to the model's data and error streams. lazyLoad, pull-to-refresh and load-more all
 * request a page from the model. The observers either replace the list, append to it, or show the
 * empty layout, and they close the refresh layout's loading states. All of these paths share the
 * page counter.
 */
package cn.com.brirovan.fucation.order.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import cn.com.brirovan.R
import cn.com.brirovan.fragment.BaseFragment
import cn.com.brirovan.fucation.order.adapter.OrderListAdapter
import cn.com.brirovan.fucation.order.viewmodel.OrderViewModel
import app.databinding.FragmentOrderListBinding
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener

class OrderListFragment : BaseFragment() {

    /**
     * Set in onCreateView and cleared in onDestroyView; b throws a NullPointerException if it is
     * used while no view exists.
     */
    private var binding: FragmentOrderListBinding? = null
    private val b get() = binding!!

    private lateinit var mModel: OrderViewModel
    private var adapter: OrderListAdapter? = null
    /**
     * One-based page counter. Refresh and lazyLoad reset it to 1, load-more raises it before the
     * request, and an error lowers it again. For example, if page 3 fails the counter goes back to
     * 2, so the next load-more asks for page 3 again.
     */
    private var page = 1
    private var type = 0
    /**
     * Decides which model call is made. Only "order_all_types" and "points_exchange" trigger a
     * load, and only "points_exchange" shows the header stub.
     */
    private lateinit var fromWhere: String

    private val layoutManager: LinearLayoutManager by lazy {
        LinearLayoutManager(activity)
    }

    private lateinit var title: ViewStub

    companion object {
        const val ARG_TYPE = "type"
        const val ARG_FROM_WHERE = "fromWhere"

        /**
         * Arguments go through a Bundle so that onCreate can read them back into type and
         * fromWhere.
         */
        fun newInstance(type: Int, fromWhere: String): OrderListFragment {
            return OrderListFragment().apply {
                arguments = Bundle().apply {
                    putInt(ARG_TYPE, type)
                    putString(ARG_FROM_WHERE, fromWhere)
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // If arguments are missing, type falls back to 0 and fromWhere matches no load branch, so
        // no data is requested.
        type = arguments?.getInt(ARG_TYPE) ?: 0
        fromWhere = arguments?.getString(ARG_FROM_WHERE) ?: ""
    }

    override fun getLayoutId(): Int = R.layout.fragment_order_list

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentOrderListBinding.inflate(inflater, container, false)
        // The ViewStub is looked up here because setupList inflates it later, and only for points
        // exchange.
        title = b.root.findViewById(R.id.title)
        return b.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The ViewModel is scoped to this fragment, so the list and its observers share one
        // instance.
        mModel = ViewModelProvider(this).get(OrderViewModel::class.java)
        // setupList runs before observeViewModel, so the adapter exists by the time the first
        // result arrives; adapter?. calls made before that would do nothing.
        setupList()
        observeViewModel()
    }

    private fun observeViewModel() {
        // On page 1 a non-empty list replaces the adapter data and an empty one shows the
        // order-empty text. Later pages are appended. A null list changes no rows.
        mModel.orderData.observe(viewLifecycleOwner) { orderList ->
            b.refreshLayout.finishRefresh()
            if (orderList?.list != null) {
                if (page == 1) {
                    if (orderList.list?.size != 0) {
                        b.recyclerView.visibility = View.VISIBLE
                        b.emptyLayout.visibility = View.GONE
                        adapter?.setNewData(orderList.list)
                    } else {
                        b.recyclerView.visibility = View.GONE
                        b.emptyLayout.visibility = View.VISIBLE
                        b.emptyTitle.text = getString(R.string.order_empty)
                    }
                } else {
                    adapter?.addData(orderList.list!!)
                }
            }
            // A page with items only ends the load-more spinner. An empty or null page marks the
            // list as having no more data, which stops further load-more triggers.
            if ((orderList?.list?.size ?: 0) > 0) {
                b.refreshLayout.finishLoadMore()
            } else {
                b.refreshLayout.finishLoadMoreWithNoMoreData()

            }
        }
        // Ends both spinners and undoes the page increment, so the failed page is requested again.
        mModel.orderError.observe(viewLifecycleOwner) { isError ->
            if (isError) {
                b.refreshLayout.finishRefresh()
                b.refreshLayout.finishLoadMore()
                page--
            }
        }

        // Same paging rules as orderData, but for gift records and with the no-points-record empty
        // text.
        mModel.giftRecordData.observe(viewLifecycleOwner) { orderList ->
            b.refreshLayout.finishRefresh()
            if (orderList != null) {
                if (page == 1) {
                    if (orderList.isEmpty()) {
                        b.recyclerView.visibility = View.GONE
                        b.emptyLayout.visibility = View.VISIBLE
                        b.emptyTitle.text = getString(R.string.tv_no_intgral_record)
                    } else {
                        b.recyclerView.visibility = View.VISIBLE
                        b.emptyLayout.visibility = View.GONE
                        adapter?.setNewData(orderList)
                    }
                } else {
                    adapter?.addData(orderList)
                }
            }

            if (orderList.isNotEmpty()) {
                b.refreshLayout.finishLoadMore()
            } else {
                b.refreshLayout.finishLoadMoreWithNoMoreData()

            }

        }

        // Mirrors orderError for the gift record request.
        mModel.giftRecordError.observe(viewLifecycleOwner) { isError ->
            if (isError) {
                b.refreshLayout.finishRefresh()
                b.refreshLayout.finishLoadMore()
                page--
            }
        }
    }

    private fun setupList() {
        adapter = OrderListAdapter(fromWhere)
        b.recyclerView.adapter = adapter
        b.recyclerView.layoutManager = LinearLayoutManager(activity)
        // The header with a title and a back button that closes the activity is inflated only for
        // the points exchange list.
        if (fromWhere == "points_exchange"){
            title.inflate()
            title.visibility = View.VISIBLE
            val tvContent: TextView = b.root.findViewById(R.id.head_view_title)
            val backContent: ImageView = b.root.findViewById(R.id.head_view_back)
            tvContent.text = getString(R.string.redemption_record)
            backContent.setOnClickListener {
                closeActivity()
            }
        }
        b.refreshLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            // Load the next page
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // The page is raised before the request, so the model receives the next page
                // number.
                page++
                when(fromWhere){
                    "order_all_types" -> mModel.loadOrders(page, type)
                    "points_exchange" -> mModel.loadGiftRecords(page)
                }
            }

            // Pull to refresh: reload from the first page
            override fun onRefresh(refreshLayout: RefreshLayout) {
                page = 1
                // The empty layout is hidden before reloading; the page 1 result then decides
                // whether it shows again.
                b.recyclerView.visibility = View.VISIBLE
                b.emptyLayout.visibility = View.GONE
                when(fromWhere){
                    "order_all_types" -> mModel.loadOrders(page, type)
                    "points_exchange" -> mModel.loadGiftRecords(page)
                }
            }
        })
    }

    /**
     * Starts from page 1 and issues the same request as a pull-to-refresh, without going through
     * the refresh layout.
     */
    override fun lazyLoad() {
        super.lazyLoad()

        page = 1
        b.recyclerView.visibility = View.VISIBLE
        b.emptyLayout.visibility = View.GONE
        when(fromWhere){
            "order_all_types" -> mModel.loadOrders(page, type)
            "points_exchange" -> mModel.loadGiftRecords(page)
        }
    }

}
