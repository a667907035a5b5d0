/*
 * Shows one tab of pendants (decorations for the user's header) in a three-column grid, and lets
 * the user equip or unequip one on the "available" tab. The type argument from newInstance picks
 * the list to load in lazyLoad and how HeaderPendantListAdapter binds rows. A tap stores
 * selectedId and an action code in status, then the confirm button sends both to
 * PendantViewModel.submitPendant. The operateResult observer then rewrites item statuses and
 * redraws the list. Item taps, the operate result and the adapter's PendantSelectedInfo events
 * exchange state with the header preview through EventBus.
 */
package cn.com.brirovan.fucation.pendant

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import app.databinding.FragmentHeaderPendantBinding
import cn.com.brirovan.R
import cn.com.brirovan.event.PendantSelectedInfo
import cn.com.brirovan.fragment.BaseFragment
import cn.com.brirovan.model.PendantInfo
import cn.com.brirovan.model.PendantUserInfo
import cn.com.brirovan.util.ToastHelper
import com.chad.library.adapter.base.BaseQuickAdapter
import com.jakewharton.rxbinding.view.RxView
import java.util.concurrent.TimeUnit
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class HeaderPendantFragment : BaseFragment(), BaseQuickAdapter.OnItemClickListener {

    companion object {
        const val TYPE_KEY = "type"
        const val AVAILABLE = "available"
        const val UNAVAILABLE = "unavailable"

        /**
         * The type is only kept in the arguments and is read back in onCreate; a value other than
         * AVAILABLE or UNAVAILABLE loads no list and binds nothing in the adapter.
         */
        fun newInstance(type: String): HeaderPendantFragment {
            val fragment = HeaderPendantFragment()
            val bundle = Bundle()
            bundle.putString(TYPE_KEY, type)
            fragment.arguments = bundle
            return fragment
        }
    }

    private var _binding: FragmentHeaderPendantBinding? = null
    /**
     * Throws if used before onCreateView or after onDestroyView, since _binding is null then.
     */
    private val binding get() = _binding!!
    private lateinit var type: String

    private var adapter: HeaderPendantListAdapter? = null

    override fun getLayoutId(): Int {
        return R.layout.fragment_wiki_audit_list
    }

    private val layoutManager by lazy { GridLayoutManager(activity, 3) }
    private lateinit var viewModel: PendantViewModel
    /**
     * -1 means no row is highlighted; onUpdateSelectInfo only acts while it is -1.
     */
    private var selectedPosition = -1
    /**
     * Action the confirm button will send: 1 equips, 2 unequips, -1 means nothing was chosen.
     */
    private var status = -1
    private var selectedId = -1
    /**
     * Set on confirm and cleared by the first result or error, so an operateResult value that
     * arrives without a pending submit is ignored.
     */
    private var awaitingResult = false

    private var pendantList = mutableListOf<PendantInfo>()

    private fun initObservers() {
        viewModel.pendantList.observe(viewLifecycleOwner) {
            // An empty or null list hides the grid and the confirm button and shows a tab-specific
            // empty message; pendantList and the adapter keep their old data in this case.
            if (it.list.isNullOrEmpty()) {
                binding.recyclerView.visibility = View.GONE
                binding.confirmText.visibility = View.GONE
                binding.emptyLayout.visibility = View.VISIBLE
                if (type == AVAILABLE) {
                    binding.emptyTitleText.text = getString(R.string.pendant_empty_available)
                } else {
                    binding.emptyTitleText.text = getString(R.string.pendant_empty_unavailable)
                }
            } else {
                binding.recyclerView.visibility = View.VISIBLE
                binding.emptyLayout.visibility = View.GONE
                pendantList = it.list!!.toMutableList()
                adapter?.run {
                    setNewData(pendantList)
                }
            }
            if (it.user_info != null) {
                // 可装备列表返回的用户信息，同步当前装备的挂件
                if (type == AVAILABLE) {
                    EventBus.getDefault().post(it.user_info)
                }
            }
        }
        viewModel.listError.observe(viewLifecycleOwner) {
        }
        viewModel.operateResult.observe(viewLifecycleOwner) {
            if (!awaitingResult) return@observe
            awaitingResult = false
            (context as HeaderPendantActivity).dismissLoading()
            // status still holds the action that was just submitted, so it tells which branch
            // applies.
            if (status == 1) {
                ToastHelper.showCenterToast(
                    context,
                    getString(R.string.pendant_toast_change_success)
                )
                // Equip succeeded: clear every status, then mark only the first item whose id
                // equals selectedId; e.g. with ids 4,7,9 and selectedId 7, the statuses become
                // 0,1,0.
                for (item in pendantList) {
                    item.status = 0
                }
                for (i in pendantList.indices) {
                    if (pendantList[i].id != null && pendantList[i].id == selectedId) {
                        pendantList[i].status = 1
                        break
                    }
                }
                // The selected pendant is now worn, so the next confirm unequips it.
                status = 2
                binding.confirmText.text = getString(R.string.pendant_my_pendant_unequip)

            } else {
                ToastHelper.showCenterToast(context, getString(R.string.pendant_toast_unequip))
                for (item in pendantList) {
                    item.status = 0
                }
                // Unequip clears the whole selection, and the empty PendantUserInfo resets the
                // preview.
                status = -1
                selectedId = -1
                selectedPosition = -1
                binding.confirmText.visibility = View.GONE
                // 卸下挂件后再发送
                EventBus.getDefault().post(PendantUserInfo("", "", ""))
            }
            // Rebinding makes the adapter post PendantSelectedInfo again for any row with status
            // 1.
            adapter?.notifyDataSetChanged()
        }
        viewModel.operateError.observe(viewLifecycleOwner) {
            if (it) {
                // On failure only the loading state is cleared; the selection and status stay, so
                // the user can confirm again.
                awaitingResult = false
                (context as HeaderPendantActivity).dismissLoading()
            }
        }
    }

    private fun setupViews() {
        adapter = HeaderPendantListAdapter(type)
        if (type == AVAILABLE) {
            binding.confirmText.visibility = View.VISIBLE
            adapter?.run {
                setOnItemClickListener(this@HeaderPendantFragment)
            }

            // Only the first tap in each 1500 ms window submits, which keeps repeated taps from
            // sending duplicate requests.
            RxView.clicks(binding.confirmText).throttleFirst(1500, TimeUnit.MILLISECONDS)
                .subscribe {
                    (context as HeaderPendantActivity).showLoading()
                    awaitingResult = true
                    viewModel.submitPendant(status, selectedId)
                }

        } else if (type == UNAVAILABLE) {
            binding.confirmText.visibility = View.GONE
        }
        binding.recyclerView.adapter = adapter
        binding.recyclerView.layoutManager = layoutManager
        adapter?.bindToRecyclerView(binding.recyclerView)
        binding.confirmText.visibility = View.GONE
    }

    /**
     * Code 1 asks for equippable pendants and 2 for ones not yet earned.
     */
    override fun lazyLoad() {
        super.lazyLoad()
        binding.recyclerView.visibility = View.VISIBLE
        if (type == AVAILABLE) {
            // 获取可装备挂件列表
            viewModel.loadPendantList(1)
        } else if (type == UNAVAILABLE) {
            // 获取未达成挂件列表
            viewModel.loadPendantList(2)
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The ViewModel must exist before setupViews and initObservers, since both use it.
        viewModel = ViewModelProvider(this).get(PendantViewModel::class.java)

        setupViews()
        initObservers()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing argument becomes an empty string, which matches neither type.
        type = arguments?.getString(TYPE_KEY) ?: ""
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding = FragmentHeaderPendantBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }


    /**
     * Taps are only wired on the available tab, so the cast target is always a PendantInfo row
     * there.
     */
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        val item = adapter?.getItem(position) as PendantInfo
        // Throws if the tapped item has no id.
        selectedId = item.id!!
        binding.confirmText.visibility = View.VISIBLE
        // An already equipped item offers unequip (2); any other item offers equip (1).
        if (item.status == 1) {
            binding.confirmText.text = getString(R.string.pendant_my_pendant_unequip)
            status = 2
        } else {
            binding.confirmText.text = getString(R.string.pendant_my_pendant_equip)
            status = 1
        }
        // 没有选中当前的
        if (selectedPosition != position) {
            val count = adapter!!.itemCount
            // Resets the background of each row whose view can be found; getViewByPosition gives
            // null for the rest, and the safe call skips them.
            for (i in 0..count) {
                val clBg = adapter.getViewByPosition(i, R.id.cl_bg)
                clBg?.setBackgroundResource(R.drawable.circle_2_ffffff)
            }
            val clBg = adapter.getViewByPosition(position, R.id.cl_bg)
            clBg?.setBackgroundResource(R.drawable.circle_2_fff_dbcb9a)
            selectedPosition = position

            // 选中的item装备更新挂件
            EventBus.getDefault().post(PendantUserInfo("", "", item.pic))
        }
    }


    /**
     * Delivered on the main thread. It only applies while nothing is highlighted, so it fills in
     * the equipped pendant reported by the adapter but never overrides a row the user tapped.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUpdateSelectInfo(event: PendantSelectedInfo) {
        if (type == AVAILABLE && selectedPosition == -1) {
            selectedId = event.id
            selectedPosition = event.position
            status = 2
            binding.confirmText.visibility = View.VISIBLE
            binding.confirmText.text = getString(R.string.pendant_my_pendant_unequip)
        }
    }
}
