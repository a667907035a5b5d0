/*
 * Shows a paged list of wiki audit items, either the unaudited or the audited set depending on the
 * type argument, inside a pull-to-refresh and load-more layout. onCreate reads the type, and
 * onActivityCreated gets the WikiViewModel, builds the adapter and listeners, then registers
 * observers. lazyLoad and the refresh listeners ask the model for a page. The observers either
 * replace or append the adapter data, then advance the shared page counter. Tapping ignore, or a
 * "remove_item" event from the detail screen, removes the row at clickedPosition; a passing event
 * also raises the audit counters.
 */
package cn.com.brirovan.fucation.wiki.audit

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.databinding.WikiAuditListBinding
import cn.com.brirovan.R
import cn.com.brirovan.event.WikiAuditResultEvent
import cn.com.brirovan.fragment.BaseFragment
import cn.com.brirovan.fucation.wiki.WikiViewModel
import cn.com.brirovan.model.WikiAuditItemBean
import com.chad.library.adapter.base.BaseQuickAdapter
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener

class WikiAuditListFragment : BaseFragment(), BaseQuickAdapter.OnItemChildClickListener {

    private var binding: WikiAuditListBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView. Once onDestroyView sets binding to null,
     * the !! throws.
     */
    private val requireBinding get() = binding!!

    private lateinit var mModel: WikiViewModel
    private lateinit var mType: String
    private var adapter: WikiAuditListFragmentAdapter? = null
    /**
     * Row index of the last ignore or detail tap. The detailResult observer and onUpdateList use
     * it later to remove that row.
     */
    private var clickedPosition: Int = 0

    private lateinit var footView: View

    companion object {
        /**
         * The same string is passed to newInstance and compared against TYPE_UN_AUDITED and
         * TYPE_AUDITED in every branch.
         */
        const val ARG_TYPE = "type"
        const val TYPE_UN_AUDITED = "unAudited"
        const val TYPE_AUDITED = "audited"

        fun newInstance(type: String): WikiAuditListFragment {
            val fragment = WikiAuditListFragment()
            val args = Bundle()
            args.putString(ARG_TYPE, type)
            fragment.arguments = args
            return fragment
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_wiki_audit_list
    }

    /**
     * Start from the server's counts and are then incremented locally on pass events, so the
     * labels update without a reload.
     */
    private var todayAuditTotal = 0
    private var auditTotal = 0
    private val linearLayoutManager by lazy {
        LinearLayoutManager(activity)
    }
    /**
     * Number of the next page to request. Refresh and lazyLoad reset it to 1, and each list
     * response increments it.
     */
    private var page = 1

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        mModel = ViewModelProvider(this)[WikiViewModel::class.java]

        setupView()
        prepareData()
        initObserver()
    }

    private fun initObserver() {
        mModel.unAuditWikis.observe(viewLifecycleOwner) { wikis ->
            requireBinding.refresh.finishRefresh()
            // The first page replaces the adapter data, or switches to the empty layout when
            // nothing comes back. Later pages only append.
            if (page == 1) {
                if (wikis.data.isNullOrEmpty()) {
                    requireBinding.recyclerView.visibility = View.GONE
                    requireBinding.llEmpty.visibility = View.VISIBLE
                    requireBinding.tvEmptyTitle.text = getString(R.string.wiki_audit_list_un_audit_empty)
                } else {
                    requireBinding.recyclerView.visibility = View.VISIBLE
                    requireBinding.llEmpty.visibility = View.GONE
                    adapter?.setNewData(wikis.data)
                }
            } else {
                if (!wikis.data.isNullOrEmpty()) {
                    adapter?.addData(wikis.data!!)
                }
            }
            // The counters and their labels change only when the response carries a non-empty
            // value.
            if (!wikis.today_audit_total.isNullOrEmpty()){
                todayAuditTotal = wikis.today_audit_total!!.toInt()
                requireBinding.tvCheckNum.text = wikis.today_audit_total
            }
            if (!wikis.audit_total.isNullOrEmpty()){
                auditTotal = wikis.audit_total!!.toInt()
                requireBinding.tvCheckTotal.text = wikis.audit_total
            }
            // An empty page ends paging. The footer is added only past page 1, so an empty first
            // page shows the empty layout instead. For example, if page 3 returns nothing, the
            // footer appears, no more data is flagged, and page becomes 4.
            if (!wikis.data.isNullOrEmpty()) {
                requireBinding.refresh.finishLoadMore()
            } else {
                if (page > 1) {
                    adapter?.addFooterView(footView)
                }
                requireBinding.refresh.finishLoadMoreWithNoMoreData()
            }
            // Worked example: lazyLoad sets page to 1, the response arrives and page becomes 2, so
            // the next onLoadMore asks for page 2.
            page++
        }

        // Passing false tells both refresh and load-more that they failed, so the spinners stop.
        mModel.networkError.observe(viewLifecycleOwner) {
            if (it) {
                requireBinding.refresh.finishRefresh(false)
                requireBinding.refresh.finishLoadMore(false)
            }
        }

        mModel.auditPassWikis.observe(viewLifecycleOwner) { wikis ->
            requireBinding.refresh.finishRefresh()
            if (page == 1) {
                if (wikis.data.isNullOrEmpty()) {
                    requireBinding.recyclerView.visibility = View.GONE
                    requireBinding.llEmpty.visibility = View.VISIBLE
                    requireBinding.tvEmptyTitle.text = getString(R.string.wiki_audit_list_audited_empty)
                } else {
                    requireBinding.recyclerView.visibility = View.VISIBLE
                    requireBinding.llEmpty.visibility = View.GONE
                    adapter?.setNewData(wikis.data)
                }
            } else {
                if (!wikis.data.isNullOrEmpty()) {
                    adapter?.addData(wikis.data!!)
                }
            }
            if (!wikis.data.isNullOrEmpty()) {
                requireBinding.refresh.finishLoadMore()
            } else {
                if (page > 1) {
                    adapter?.addFooterView(footView)
                }
                requireBinding.refresh.finishLoadMoreWithNoMoreData()
            }
            page++
        }


        // Answers the ignore tap. It hides the activity's loading view and drops the tapped row.
        mModel.detailResult.observe(viewLifecycleOwner) {
            (context as WikiAuditListActivity).dismissLoading()
            adapter?.data?.removeAt(clickedPosition)
            adapter?.notifyItemRemoved(clickedPosition)
        }

        mModel.detailError.observe(viewLifecycleOwner) {
            if (it) (context as WikiAuditListActivity).dismissLoading()
        }

    }

    private fun prepareData() {

    }

    private fun setupView() {

        if (mType == TYPE_UN_AUDITED) {
            requireBinding.llBottom.visibility = View.VISIBLE
        } else if (mType == TYPE_AUDITED) {
            requireBinding.llBottom.visibility = View.GONE
        }

        // Kept so it can be attached when paging ends and removed again on refresh.
        footView = LayoutInflater.from(requireContext()).inflate(R.layout.layout_foot_view, null)

        adapter = WikiAuditListFragmentAdapter(mType)

        adapter?.setOnItemChildClickListener(this)

        requireBinding.recyclerView.adapter = adapter
        requireBinding.recyclerView.layoutManager = linearLayoutManager

        requireBinding.refresh.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                // Restarts from page 1 and clears any footer, so a previous end-of-list footer
                // does not remain above new data.
                page = 1
                //清除footerview
                adapter?.removeAllFooterView()
                if (mType == TYPE_UN_AUDITED) {
                    mModel.loadUnAuditWikis(page)
                } else if (mType == TYPE_AUDITED) {
                    mModel.loadAuditPassWikis(page)
                }

            }

            // Uses the current page, which the list observers have already advanced past the last
            // loaded page.
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                if (mType == TYPE_UN_AUDITED) {
                    mModel.loadUnAuditWikis(page)
                } else if (mType == TYPE_AUDITED) {
                    mModel.loadAuditPassWikis(page)
                }
            }
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A missing argument gives an empty string, which matches neither type, so no list is ever
        // requested.
        mType = arguments?.getString(ARG_TYPE) ?: ""
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = WikiAuditListBinding.inflate(inflater, container, false)
        return requireBinding.root
    }

    /**
     * Resets paging and shows the list before the first request, undoing any empty layout left
     * from an earlier load.
     */
    override fun lazyLoad() {
        super.lazyLoad()
        page = 1
        requireBinding.recyclerView.visibility = View.VISIBLE
        requireBinding.llEmpty.visibility = View.GONE
        if (mType == TYPE_UN_AUDITED) {
            mModel.loadUnAuditWikis(page)
        } else if (mType == TYPE_AUDITED) {
            mModel.loadAuditPassWikis(page)
        }
    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        // Assumes every adapter item is a WikiAuditItemBean.
        val item = adapter?.getItem(position) as WikiAuditItemBean
        when (view?.id) {
            R.id.tv_ignore -> {
                // Shows the activity's loading view and calls loadWikiById. The row is removed
                // later, in the detailResult observer.
                clickedPosition = position
                (context as WikiAuditListActivity).showLoading()
                mModel.loadWikiById(item.id!!)
            }
            R.id.tv_detail -> {
                clickedPosition = position
                // Passes the item id under the "id" extra. The outcome returns through a
                // WikiAuditResultEvent handled by onUpdateList.
                val intent = Intent(requireContext(), WikiAuditDetailActivity::class.java)
                intent.putExtra("id",item.id)
                startActivity(intent)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    /**
     * Delivered on the main thread because the handler edits the adapter and text views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUpdateList(event: WikiAuditResultEvent?) {
        if (event == null) {
            return
        }

        // Only the unaudited list drops the row. A pass also bumps both counters; for example, 3
        // and 40 become 4 and 41.
        if (event.eventName == "remove_item") {
            if (mType == TYPE_UN_AUDITED) {
                adapter?.data?.removeAt(clickedPosition)
                adapter?.notifyItemRemoved(clickedPosition)
                if (event.pass){
                    todayAuditTotal += 1
                    auditTotal += 1
                    requireBinding.tvCheckNum.text = todayAuditTotal.toString()
                    requireBinding.tvCheckTotal.text = auditTotal.toString()
                }
            }
        }
    }
}
