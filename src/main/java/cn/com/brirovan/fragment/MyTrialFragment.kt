/*
 * Shows one status tab of the user's trial list, paged through MyTrialViewModel. onViewCreated
 * fills the shared request map with page size, uid and the tab's status, starts observing trials,
 * then asks for page 1. Each response reaches showTrials, which reads the page field to choose
 * between replacing and appending. Scrolling to the last item while idle asks for the next page,
 * keyed by the last item's time. Tapping an item opens a photo picker and, once a photo comes
 * back, the food editor for that trial.
 */
package cn.com.brirovan.fragment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.databinding.FragmentMyTrialBinding
import cn.com.brirovan.MyApp
import cn.com.brirovan.adapter.MyTrialAdapter
import cn.com.brirovan.bean.MyTrialBean
import cn.com.brirovan.util.AppNavigator
import cn.com.brirovan.vmodel.MyTrialViewModel

/**
 * 我的体验的一个 tab (MyTabTrialActivity): 全部 / 待审核 / 已通过 / 未通过 / 已归档, tab 下标作为 status 传给 trial/my.
 * 分页与点击发布同 MyTrialActivity.
 */
class MyTrialFragment : Fragment(), MyTrialAdapter.OnTrialItemClickListener {

    private var _binding: FragmentMyTrialBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that span throws,
     * since _binding is then null.
     */
    private val binding get() = _binding!!

    private lateinit var viewModel: MyTrialViewModel
    private var adapter: MyTrialAdapter? = null

    /**
     * One map reused for every request: p and timestamp are rewritten per page, and the other keys
     * stay as onViewCreated set them.
     */
    private val requestParams = HashMap<String, String>()

    // 分页信息
    private var page = 1
    private val pageSize = 10
    private var hasMore = false
    /**
     * Cleared when a next-page request goes out and set again only when a later page brings items,
     * so one scroll cannot start two loads.
     */
    private var canLoad = true
    private var lastItemTime: String? = null

    // 当前选中的试吃
    private var selectedId: String? = null
    private var selectedName: String? = null

    companion object {
        private const val ARG_STATUS = "status"

        fun newInstance(status: Int): MyTrialFragment {
            val fragment = MyTrialFragment()
            val args = Bundle()
            args.putInt(ARG_STATUS, status)
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentMyTrialBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel = ViewModelProvider(this).get(MyTrialViewModel::class.java)
        initRecyclerView()
        requestParams["listrow"] = pageSize.toString()
        requestParams["uid"] = MyApp.userInfo.uid ?: ""
        // requireArguments throws if the fragment was built without newInstance.
        requestParams["status"] = requireArguments().getInt(ARG_STATUS).toString()
        viewModel.trials.observe(viewLifecycleOwner) { showTrials(it) }
        loadFirstPage()
    }

    private fun loadFirstPage() {
        page = 1
        requestParams["p"] = page.toString()
        // Page 1 goes out without a timestamp, so a reload does not carry the last item time from
        // an earlier list.
        requestParams.remove("timestamp")
        viewModel.loadMyTrials(requestParams)
    }

    private fun loadNextPage() {
        if (!hasMore) {
            return
        }
        page++
        requestParams["p"] = page.toString()
        requestParams["timestamp"] = lastItemTime ?: ""
        viewModel.loadMyTrials(requestParams)
    }

    private fun initRecyclerView() {
        binding.myTrialView.layoutManager = LinearLayoutManager(activity)
        binding.myTrialView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                val layoutManager = recyclerView.layoutManager as LinearLayoutManager
                // No adapter exists until page 1 brings items, so on an empty tab the listener
                // returns early.
                val totalItemCount = recyclerView.adapter?.itemCount ?: return
                val lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition()
                if (newState == RecyclerView.SCROLL_STATE_IDLE &&
                    lastVisibleItemPosition == totalItemCount - 1 &&
                    recyclerView.childCount > 0
                ) {
                    if (hasMore && canLoad) {
                        canLoad = false
                        loadNextPage()
                    }
                }
            }
        })
    }

    /**
     * 第一页替换列表并切换空提示, 之后的页追加; 满一页 (pageSize 条) 视为还有下一页
     */
    private fun showTrials(trials: List<MyTrialBean>?) {
        // page is advanced before the request is sent, so each response counts as the page last
        // asked for; an empty later page changes nothing.
        if (page == 1) {
            if (!trials.isNullOrEmpty()) {
                // A new adapter replaces any earlier one, so page 1 starts a fresh list.
                adapter = MyTrialAdapter(activity, this)
                binding.myTrialView.adapter = adapter
                adapter?.setTrialList(trials)
                // A full page of 10 sets hasMore true; 7 items set it false and stop paging.
                hasMore = trials.size >= pageSize
                binding.myTrialView.visibility = View.VISIBLE
                binding.trailNullTip.visibility = View.GONE
                lastItemTime = trials[trials.size - 1].time
            } else {
                binding.myTrialView.visibility = View.GONE
                binding.trailNullTip.visibility = View.VISIBLE
            }
        } else if (!trials.isNullOrEmpty()) {
            canLoad = true
            hasMore = trials.size >= pageSize
            adapter?.appendTrials(trials)
            lastItemTime = trials[trials.size - 1].time
        }
    }

    override fun onTrialItemClick(trialId: String?, trialProductName: String?) {
        // 选图结果以请求码 300 回到本 fragment 的 onActivityResult
        AppNavigator.pickCameraPhotoFromFragment(this)
        // Kept until the picker returns, because onActivityResult needs them to open the editor.
        selectedId = trialId
        selectedName = trialProductName
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any other request code, or a cancelled pick, is ignored; the returned Intent is not
        // read.
        if (requestCode == 300 && resultCode == Activity.RESULT_OK) {
            AppNavigator.openFoodEditWithSubjectIds(activity, "", "all", false, selectedId, selectedName)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
