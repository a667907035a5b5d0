/*
 * Shows a brand's members page by page and lets the viewer act on one of them. A CompanyViewModel
 * scoped to this fragment runs loadBrandMembers(brandId, "1", page), and the memberList observer
 * clears the rows on page 1 and appends them otherwise. The page field is shared by refresh,
 * load-more, the start-up load and the member-type observer, while memberListError steps it back
 * after a failed load-more. The viewer's own role arrives with the first page and decides which
 * dialog onItemClick opens. The dialog's choice returns through onMemberStatusChanged as a
 * changeMemberType call, and its result reloads page 1.
 */
package cn.com.brirovan.fucation.brand

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.databinding.FragmentBrandMemberListBinding
import cn.com.brirovan.MyApp
import cn.com.brirovan.R
import cn.com.brirovan.fucation.company.CompanyViewModel
import cn.com.brirovan.model.BrandMemberData
import cn.com.brirovan.util.AppNavigator
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener

/**
 * The "all members" tab of BrandMemberListActivity: a paged member list (tab "1") whose more
 * button opens the member dialog; a change picked there is sent as the member's new type.
 */
class BrandMemberAllFragment : Fragment(), BrandItemClickListener, OptionSelectorDialog.MemberStatusListener {
    private var binding: FragmentBrandMemberListBinding? = null
    private var viewModel: CompanyViewModel? = null
    private var adapter: BrandMemberAdapter? = null
    /**
     * The same list instance is handed to the adapter, so rows are changed in place and then
     * announced with notifyDataSetChanged.
     */
    private val memberList = arrayListOf<BrandMemberData>()
    private var brandId = ""
    private var from = ""
    /**
     * The viewer's own role: empty until a first page brings a non-empty member_role, and kept if
     * a later first page brings none.
     */
    private var memberRole = ""
    /**
     * One-based page number; it is raised before a load-more request and lowered again if that
     * request fails.
     */
    private var page = 1
    /**
     * Not sent with the request; it is only compared with the returned row count to detect the
     * last page.
     */
    private val pageSize = 10

    companion object {
        /**
         * The arguments go in a Bundle so the fragment framework can rebuild the fragment with the
         * same brand and source.
         */
        fun newInstance(brandId: String, from: String): BrandMemberAllFragment {
            val fragment = BrandMemberAllFragment()
            val bundle = Bundle()
            bundle.putString("brand_id", brandId)
            bundle.putString("from", from)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentBrandMemberListBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        brandId = arguments?.getString("brand_id") ?: ""
        from = arguments?.getString("from") ?: ""
        // This tab hides both bottom areas of the shared list layout.
        binding!!.bottomLayout.root.visibility = View.GONE
        binding!!.bottomFragmentView.visibility = View.GONE
        // The adapter gets this fragment as its click listener and "1" as its mode, and it shares
        // memberList.
        adapter = BrandMemberAdapter(requireContext(), this, from, memberList, "1")
        binding!!.memberList.layoutManager = LinearLayoutManager(requireContext())
        binding!!.memberList.adapter = adapter
        // Providing the ViewModel with this fragment as owner gives each tab its own instance, so
        // this tab's LiveData never carries the applications tab's results.
        viewModel = ViewModelProvider(this)[CompanyViewModel::class.java]

        viewModel!!.memberList.observe(viewLifecycleOwner) {
            binding?.errorView?.root?.visibility = View.GONE
            it?.apply {
                // Only page 1 clears the rows and ends the pull-to-refresh, so a refresh replaces
                // the list while a load-more extends it.
                if (page == 1) {
                    memberList.clear()
                    binding?.refreshLayout?.finishRefresh()
                    if (!member_role.isNullOrEmpty()) {
                        memberRole = member_role ?: ""
                    }
                }
                list?.let { rows -> memberList.addAll(rows) }
                adapter?.notifyDataSetChanged()
                // A short page ends paging: with pageSize 10, a reply of 7 rows marks no more
                // data, while 10 rows allows another load, which may then return 0. A null list
                // counts as 0 rows.
                if ((list?.size ?: 0) < pageSize) {
                    binding?.refreshLayout?.finishLoadMoreWithNoMoreData()
                } else {
                    binding?.refreshLayout?.finishLoadMore()
                }
            }
        }
        // Both refresh and load-more are ended, because the observer cannot tell which one failed.
        viewModel!!.memberListError.observe(viewLifecycleOwner) {
            if (it) {
                binding?.refreshLayout?.finishRefresh()
                binding?.refreshLayout?.finishLoadMore()
                binding?.errorView?.root?.visibility = View.VISIBLE
                // A failed load-more is undone: page 3 failing sets page back to 2, so the next
                // pull requests page 3 again. Page 1 is never lowered.
                if (page > 1) {
                    page -= 1
                }
            }
        }
        // A changed member type reloads the first page so roles and order are shown as stored.
        viewModel!!.memberTypeResult.observe(viewLifecycleOwner) {
            page = 1
            viewModel!!.loadBrandMembers(brandId, "1", "$page")
        }
        // autoRefresh runs the onRefresh below, which restarts from page 1.
        binding!!.errorView.root.setOnClickListener {
            binding?.errorView?.root?.visibility = View.GONE
            binding?.refreshLayout?.autoRefresh()
        }
        binding!!.refreshLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // Raised before the request; the error observer undoes it if the load fails.
                page++
                viewModel!!.loadBrandMembers(brandId, "1", "$page")
            }

            override fun onRefresh(refreshLayout: RefreshLayout) {
                page = 1
                viewModel!!.loadBrandMembers(brandId, "1", "$page")
            }
        })
        // The first load runs once the observers are registered, so its reply is always handled.
        page = 1
        viewModel!!.loadBrandMembers(brandId, "1", "$page")
    }

    /**
     * position indexes memberList, the list the adapter shows.
     */
    override fun onItemClick(view: View, position: Int) {
        val member = memberList[position]
        when (view.id) {
            R.id.item_head_pic -> AppNavigator.handleRoute("userview", member.uid, "", requireContext())
            R.id.iv_more -> {
                // Compares the row's uid with the signed-in user's uid to pick the self variants
                // of the dialog.
                val self = member.uid == MyApp.userInfo.uid
                // Before the first page has set memberRole it is empty, so no branch matches and
                // tapping the more button does nothing.
                when (memberRole) {
                    "1" -> if (self) {
                        showMemberDialog(member.uid, "creator", "creatorMember", "", member.recommend_status)
                    } else {
                        // Only this branch passes the member's own role as editType; every other
                        // call passes an empty one.
                        showMemberDialog(member.uid, "general", "creatorMember", member.member_role, member.recommend_status)
                    }
                    "2" -> if (self) {
                        showMemberDialog(member.uid, "self", "managerMember", "", member.recommend_status)
                    } else {
                        // A member role outside "1" to "3" opens no dialog.
                        when (member.member_role) {
                            "1" -> showMemberDialog(member.uid, "creator", "managerMember", "", member.recommend_status)
                            "2" -> showMemberDialog(member.uid, "manager", "managerMember", "", member.recommend_status)
                            "3" -> showMemberDialog(member.uid, "general", "managerMember", "", member.recommend_status)
                        }
                    }
                    "3" -> showMemberDialog(member.uid, "", "generalMember", "", "")
                }
            }
        }
    }

    /**
     * The dialog reports back through onMemberStatusChanged because this fragment is set as its
     * listener.
     */
    private fun showMemberDialog(uid: String?, memberType: String?, from: String?, editType: String?, recommend: String?) {
        val dialog = OptionSelectorDialog(requireContext(), uid, memberType, from, editType, recommend)
        dialog.memberStatusListener = this
        dialog.show()
    }

    override fun onMemberStatusChanged(memberId: String?, status: String?) {
        // A null or empty id or status sends nothing.
        if (memberId.isNullOrEmpty() || status.isNullOrEmpty()) return
        viewModel?.changeMemberType(memberId, brandId, status)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding lets the destroyed view hierarchy be released; the observers reach
        // views only through binding?.
        binding = null
    }
}
