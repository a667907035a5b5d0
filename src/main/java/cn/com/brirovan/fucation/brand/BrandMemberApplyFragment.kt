/*
 * Shows a brand's pending join applications and invitations in two separate lists. It always asks
 * for tab "2" and page "1", so there is no paging, and each reply refills both lists from scratch.
 * Each list has its own adapter ("3" for applications, "2" for invitations) and its own UserClick,
 * so a tap's position is looked up in the list that was tapped. Agree and refuse become
 * changeMemberType calls, and their result triggers the same reload as start-up, pull-to-refresh
 * and the error retry.
 */
package cn.com.brirovan.fucation.brand

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.databinding.FragmentBrandMemberListApplyBinding
import cn.com.brirovan.R
import cn.com.brirovan.fucation.company.CompanyViewModel
import cn.com.brirovan.model.BrandMemberData
import cn.com.brirovan.util.AppNavigator
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener

/**
 * The "applications" tab of BrandMemberListActivity (tab "2"): the join applications and the
 * pending invitations of the brand; with neither, the empty view shows.
 */
class BrandMemberApplyFragment : Fragment() {
    private var binding: FragmentBrandMemberListApplyBinding? = null
    private var viewModel: CompanyViewModel? = null
    /**
     * Shared by reference with applyAdapter and its UserClick.
     */
    private val applyList = arrayListOf<BrandMemberData>()
    /**
     * Shared by reference with inviteAdapter and its UserClick.
     */
    private val inviteList = arrayListOf<BrandMemberData>()
    private var applyAdapter: BrandMemberAdapter? = null
    private var inviteAdapter: BrandMemberAdapter? = null
    private var brandId = ""
    private var from = ""

    companion object {
        fun newInstance(brandId: String, from: String): BrandMemberApplyFragment {
            val fragment = BrandMemberApplyFragment()
            val bundle = Bundle()
            bundle.putString("brand_id", brandId)
            bundle.putString("from", from)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentBrandMemberListApplyBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        brandId = arguments?.getString("brand_id") ?: ""
        from = arguments?.getString("from") ?: ""
        // Each adapter gets a click handler bound to its own list, so position 0 in the
        // invitations resolves to an invitation and not an application.
        applyAdapter = BrandMemberAdapter(requireContext(), UserClick(applyList), from, applyList, "3")
        binding!!.rvApplyList.layoutManager = LinearLayoutManager(requireContext())
        binding!!.rvApplyList.adapter = applyAdapter
        inviteAdapter = BrandMemberAdapter(requireContext(), UserClick(inviteList), from, inviteList, "2")
        binding!!.rvInviteList.layoutManager = LinearLayoutManager(requireContext())
        binding!!.rvInviteList.adapter = inviteAdapter
        // Scoped to this fragment, so the member-type results and lists here are separate from the
        // all-members tab.
        viewModel = ViewModelProvider(this)[CompanyViewModel::class.java]

        // Both lists are cleared before refilling, so a reply replaces rather than appends. A null
        // reply, or one with neither list, leaves both empty and shows the empty layout.
        viewModel!!.memberList.observe(viewLifecycleOwner) {
            binding?.refreshLayout?.finishRefresh()
            binding?.viewError?.root?.visibility = View.GONE
            applyList.clear()
            inviteList.clear()
            it?.apply_list?.let { rows -> applyList.addAll(rows) }
            it?.invite_list?.let { rows -> inviteList.addAll(rows) }
            applyAdapter?.notifyDataSetChanged()
            inviteAdapter?.notifyDataSetChanged()
            // Each section title is shown only when its list has rows.
            binding?.tvTitleApply?.visibility = if (applyList.isEmpty()) View.GONE else View.VISIBLE
            binding?.tvTitleInvite?.visibility = if (inviteList.isEmpty()) View.GONE else View.VISIBLE
            // Either list having rows shows the data layout; only both empty shows the empty one.
            if (applyList.isEmpty() && inviteList.isEmpty()) {
                binding?.llWithData?.visibility = View.GONE
                binding?.clWithoutData?.visibility = View.VISIBLE
            } else {
                binding?.clWithoutData?.visibility = View.GONE
                binding?.llWithData?.visibility = View.VISIBLE
            }
        }
        viewModel!!.memberListError.observe(viewLifecycleOwner) {
            // The last loaded rows stay, and the error view is shown over them.
            if (it) {
                binding?.refreshLayout?.finishRefresh()
                binding?.viewError?.root?.visibility = View.VISIBLE
            }
        }
        // An answered application reloads the list.
        viewModel!!.memberTypeResult.observe(viewLifecycleOwner) {
            viewModel?.loadBrandMembers(brandId, "2", "1")
        }
        // Unlike the all-members tab, the retry here sends the request directly instead of
        // starting a pull-to-refresh.
        binding!!.viewError.root.setOnClickListener {
            binding?.viewError?.root?.visibility = View.GONE
            viewModel?.loadBrandMembers(brandId, "2", "1")
        }
        binding!!.refreshLayout.setOnRefreshListener(object : OnRefreshListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                viewModel?.loadBrandMembers(brandId, "2", "1")
            }
        })
        // The first load runs after the observers are registered, so its reply is handled.
        viewModel!!.loadBrandMembers(brandId, "2", "1")
    }

    /**
     * Opens the profile of the tapped row's user; agrees to ("6") or refuses ("7") an application.
     */
    private inner class UserClick(private val rows: List<BrandMemberData>) : BrandItemClickListener {
        /**
         * Rows are read from the bound list using the adapter position.
         */
        override fun onItemClick(view: View, position: Int) {
            when (view.id) {
                R.id.item_head_pic -> AppNavigator.handleRoute("userview", rows[position].uid, "", requireContext())
                // A null uid is sent as an empty string rather than skipping the call.
                R.id.apply_iv_agree -> viewModel?.changeMemberType(rows[position].uid ?: "", brandId, "6")
                R.id.apply_iv_refuse -> viewModel?.changeMemberType(rows[position].uid ?: "", brandId, "7")
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding lets the destroyed views be released; later callbacks reach them
        // only through binding?.
        binding = null
    }
}
