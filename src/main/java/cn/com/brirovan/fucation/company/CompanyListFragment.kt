/*
 * Shows one list of companies selected by a type string, using states for loading, error, empty
 * and filled. onResume triggers loadData, which shows the loading view and asks the
 * fragment-scoped CompanyViewModel for the list of that type. The fragment observes two LiveData
 * streams. The list stream hides loading and error and chooses between the empty view and the
 * list. The error stream replaces loading with the error view, and tapping that view retries.
 */
package cn.com.brirovan.fucation.company

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.databinding.CompanyListFragmentBinding
import cn.com.brirovan.model.CompanyData

/**
 * One tab of CompanyListActivity: type "1" lists the user's own companies, type "2" the companies
 * the user joined. An empty list shows the empty view with the create entry.
 */
class CompanyListFragment : Fragment() {
    /**
     * Nullable because onDestroyView clears it, so a late observer callback touches no destroyed
     * view; observers use binding?. for this reason.
     */
    private var binding: CompanyListFragmentBinding? = null
    private var viewModel: CompanyViewModel? = null
    private lateinit var adapter: CompanyListAdapter
    /**
     * Defaults to "1" until onViewCreated reads the "type" argument, and is passed unchanged to
     * both loadCompanyList and the adapter.
     */
    private var type: String = "1"

    companion object {
        /**
         * Carries the type in the arguments Bundle so it is restored with the fragment;
         * onViewCreated reads it back under the same "type" key.
         */
        fun newInstance(type: String): CompanyListFragment {
            val fragment = CompanyListFragment()
            val bundle = Bundle()
            bundle.putString("type", type)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = CompanyListFragmentBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A missing argument or a missing key falls back to "1".
        type = arguments?.getString("type") ?: "1"
        adapter = CompanyListAdapter(requireContext())
        binding!!.rvCompany.layoutManager = LinearLayoutManager(requireContext())
        binding!!.rvCompany.adapter = adapter
        // ViewModelProvider(this) scopes the view model to this fragment, so each tab keeps its
        // own list even when several tabs share one activity.
        viewModel = ViewModelProvider(this)[CompanyViewModel::class.java]
        viewModel!!.companyList.observe(viewLifecycleOwner) {
            binding?.companyListLoading?.root?.visibility = View.GONE
            binding?.companyListError?.root?.visibility = View.GONE
            // A null list and an empty list are treated alike and show the empty view with its
            // create entries.
            if (it.isNullOrEmpty()) {
                binding?.clCompany?.visibility = View.GONE
                binding?.clEmpty?.visibility = View.VISIBLE
            } else {
                binding?.clEmpty?.visibility = View.GONE
                binding?.clCompany?.visibility = View.VISIBLE
                // The list is copied into a new ArrayList before it goes to the adapter, together
                // with the type.
                adapter.setData(ArrayList<CompanyData>(it), type)
            }
        }
        // Only a true value acts on the views, so a false value leaves whatever the list observer
        // last showed.
        viewModel!!.companyListError.observe(viewLifecycleOwner) {
            if (it) {
                binding?.companyListLoading?.root?.visibility = View.GONE
                binding?.companyListError?.root?.visibility = View.VISIBLE
            }
        }
        binding!!.companyListError.root.setOnClickListener {
            loadData()
        }
        binding!!.llCreateCompany.setOnClickListener {
            startActivity(Intent(requireContext(), CompanyCreateActivity::class.java))
        }
        binding!!.llCreateCompany1.setOnClickListener {
            startActivity(Intent(requireContext(), CompanyCreateActivity::class.java))
        }
    }

    /**
     * Reloads on every resume, so the list is current again after returning from
     * CompanyCreateActivity or any other screen.
     */
    override fun onResume() {
        super.onResume()
        loadData()
    }

    /**
     * Hides the error view before showing loading, so the retry tap and the resume path both start
     * from the same state; one of the two observers later hides loading.
     */
    private fun loadData() {
        binding?.companyListError?.root?.visibility = View.GONE
        binding?.companyListLoading?.root?.visibility = View.VISIBLE
        viewModel?.loadCompanyList(type)
    }

    /**
     * Dropping the binding here matches the view's lifetime; the fragment itself can outlive the
     * view.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }
}
