/*
 * Shows a searchable, paged list of invite users fetched through CompanyViewModel, and lets the
 * user send an invitation or open a user's profile from a row. Every load (first open,
 * pull-to-refresh, load-more, search action, clearing the search) goes through loadInviteUsers,
 * and each result comes back through the inviteUserList observer. The page field is shared state:
 * it is set before each request and read when the result arrives, to decide whether the result
 * replaces the list or is appended to it. inviteUsers is the list the adapter displays, so it is
 * changed in place.
 */
package cn.com.brirovan.fucation.brand

import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import cn.com.brirovan.MyApp
import cn.com.brirovan.R
import cn.com.brirovan.activity.BaseActivity
import cn.com.brirovan.fucation.company.CompanyViewModel
import cn.com.brirovan.model.InviteUser
import cn.com.brirovan.util.AppNavigator
import app.databinding.BrandInviteBinding
import com.jakewharton.rxbinding.view.RxView
import java.util.concurrent.TimeUnit
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener

class BrandInviteActivity : BaseActivity() {

    private lateinit var binding: BrandInviteBinding
    /**
     * Page number of the latest request, starting at 1. The list observer compares it with 1, so
     * it must be updated before the matching request is sent.
     */
    private var page = 1
    /**
     * The same instance is handed to the adapter, so only clear and addAll are used on it, and the
     * adapter is then notified.
     */
    private var inviteUsers = ArrayList<InviteUser>()
    private var adapter: BrandInviteAdapter? = null
    var viewModel: CompanyViewModel? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = BrandInviteBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setWhiteStatusBar()
        viewModel = ViewModelProvider(this).get(CompanyViewModel::class.java)
        showLoading()
        // The first load uses an empty query and page 1. Its result is handled by the observer
        // that initListeners registers later in this method.
        viewModel?.loadInviteUsers("", page.toString())
        initView()
        initListeners()

    }

    private fun initView() {
        binding.headBinding.headViewTitle.text = getString(R.string.tv_invite_title)
        binding.refreshLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // Load-more advances the page before asking for it. An empty result makes the
                // observer step back, so if page 3 comes back empty, page returns to 2 and the
                // next load-more asks for 3 again.
                page++
                viewModel?.loadInviteUsers(binding.searchEdit.text.toString(), page.toString())
            }

            override fun onRefresh(refreshLayout: RefreshLayout) {
                // Resetting to 1 makes the observer replace the list and call finishRefresh
                // instead of finishLoadMore.
                page = 1
                viewModel?.loadInviteUsers(binding.searchEdit.text.toString(), page.toString())
            }
        })
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        adapter = BrandInviteAdapter(inviteUsers)
        binding.recyclerView.adapter = adapter
    }

    private fun initListeners() {

        RxView.clicks(binding.headBinding.headViewBack)
            .throttleFirst(1000, TimeUnit.MILLISECONDS)
            .subscribe { finish() }

        RxView.clicks(binding.cancelText)
            .throttleFirst(1000, TimeUnit.MILLISECONDS)
            .subscribe {
                finish()
            }

        RxView.clicks(binding.searchClearIcon)
            .throttleFirst(1000, TimeUnit.MILLISECONDS)
            .subscribe {
                // Emptying the text also runs afterTextChanged, which hides the cancel and clear
                // controls. Then page 1 is reloaded with no query.
                binding.searchEdit.setText("")
                page = 1
                viewModel?.loadInviteUsers(binding.searchEdit.text.toString(), "1")
                binding.tipsText.visibility = View.VISIBLE
            }


        binding.searchEdit.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {


            }

            override fun afterTextChanged(s: Editable) {
                // tipsText is hidden as soon as text is typed. Emptying the field by hand does not
                // show it again; only the clear icon does.
                if (binding.searchEdit.text.length > 0) {
                    binding.cancelText.visibility = View.VISIBLE
                    binding.searchClearIcon.visibility = View.VISIBLE
                    binding.tipsText.visibility = View.GONE
                } else {
                    binding.cancelText.visibility = View.GONE
                    binding.searchClearIcon.visibility = View.GONE
                }
            }
        })

        binding.searchEdit.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                page = 1
                viewModel?.loadInviteUsers(binding.searchEdit.text.toString(), "1")
            }
            // Returning false leaves the search action unconsumed, so the default IME handling
            // still runs.
            return@setOnEditorActionListener false
        }

        viewModel?.inviteUserList?.observe(this, Observer {
            // Page 1 covers the first load, refresh, search and clear, so the result replaces
            // everything shown.
            if (page == 1) {
                dismissLoading()
                binding.refreshLayout.finishRefresh()
                if (it != null && it.isNotEmpty()) {
                    binding.recyclerView.visibility = View.VISIBLE
                    binding.emptyLayout.visibility = View.GONE
                    inviteUsers.clear()
                    inviteUsers.addAll(it)
                    adapter?.notifyDataSetChanged()
                } else {
                    binding.tipsText.visibility = View.GONE
                    // An empty result with no query hides both the list and the empty layout. With
                    // a query, the empty layout shows a message that contains the query.
                    if (TextUtils.isEmpty(binding.searchEdit.text.toString())) {
                        binding.recyclerView.visibility = View.GONE
                        binding.emptyLayout.visibility = View.GONE
                    } else {
                        binding.recyclerView.visibility = View.GONE
                        binding.emptyLayout.visibility = View.VISIBLE
                        binding.emptyText.text = String.format(
                            getString(R.string.search_no_data_invite),
                            binding.searchEdit.text.toString()
                        )
                    }
                }

            } else {
                binding.refreshLayout.finishLoadMore()
                if (it != null && it.isNotEmpty()) {
                    binding.recyclerView.visibility = View.VISIBLE
                    binding.emptyLayout.visibility = View.GONE
                    inviteUsers.addAll(it)
                    // The start index is counted after the append: with 20 items and 10 new ones,
                    // the size becomes 30, so the range is 20 to 29.
                    adapter?.notifyItemRangeInserted(inviteUsers.size - it.size, it.size)
                } else {
                    // nothing more to load, stay on the previous page
                    page--
                }
            }
        })

        // These observers only close the loading shown by the invite tap.
        viewModel?.submitVerifyResult?.observe(this, Observer {
            dismissLoading()
        })

        viewModel?.submitVerifyError?.observe(this, Observer {
            dismissLoading()

        })

        viewModel?.operationError?.observe(this, Observer {
            dismissLoading()
        })

        adapter?.setOnItemChildClickListener { adapter1, view, position ->
            when (view.id) {
                R.id.bt_invite -> {
                    // Only rows with status 0 can be invited. The status is set to 1 and the row
                    // is redrawn before the request is sent, so a second tap on the same row does
                    // nothing.
                    if (adapter?.data?.get(position)?.status == 0) {
                        showLoading()
                        adapter?.data?.get(position)?.status = 1
                        adapter?.notifyItemChanged(position)
                        val uid = adapter?.data?.get(position)?.uid ?: ""
                        val uuid = MyApp.userInfo.uid
                        // Sends the row's uid and the signed-in user's uid; a missing uid is sent
                        // as an empty string.
                        viewModel?.submitVerification(uid, uuid ?: "", "2", "1", "")
                    }

                }
                // Tapping the avatar, company or name opens the "userview" route for that row's
                // uid.
                R.id.im_chef, R.id.tv_user_company, R.id.tv_name -> {
                    AppNavigator.handleRoute(
                        "userview",
                        adapter?.data?.get(position)?.uid,
                        "",
                        this
                    )
                }

            }

        }

    }
}
