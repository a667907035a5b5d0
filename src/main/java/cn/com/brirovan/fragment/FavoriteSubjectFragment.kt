/*
 * Shows a paged, searchable list of the subjects a user follows and lets each row be followed or
 * unfollowed in place. onActivityCreated wires the views and sends the first request.
 * requestSubjects signs a query and calls getMySubjects; its observer fills the subjects list that
 * the adapter also reads, switches the empty-state layout, and ends the refresh or load-more
 * animation through finishLoading. The search header resets page to 1 and requests again on every
 * edit. Taps on the follow checkbox go to toggleFollow, which picks one of six endpoints and flips
 * the row's follow_status locally when the call succeeds.
 */
package cn.com.brirovan.fragment

import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.recyclerview.widget.LinearLayoutManager
import app.databinding.FragmentFavoriteSubjectBinding
import cn.com.brirovan.MyApp
import cn.com.brirovan.R
import cn.com.brirovan.adapter.FavoriteSubjectAdapter
import cn.com.brirovan.model.AllSubject
import cn.com.brirovan.network.ApiTransformer
import cn.com.brirovan.network.ParamSigner
import cn.com.brirovan.subscriber.ApiSubscriber
import cn.com.brirovan.util.AppNavigator
import com.chad.library.adapter.base.BaseQuickAdapter
import org.json.JSONObject
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener

/**
 * The fragment is its own refresh, load-more, item-click, child-click and click listener, so a
 * single instance receives every UI callback.
 */
class FavoriteSubjectFragment : BaseFragment(), OnRefreshLoadMoreListener, BaseQuickAdapter.OnItemClickListener,
    BaseQuickAdapter.OnItemChildClickListener, View.OnClickListener {

    /**
     * Stays null until onActivityCreated, which is why network callbacks reach it through ?.
     */
    private var adapter: FavoriteSubjectAdapter? = null
    /**
     * Set by the search header and read only to choose the empty-state image and text.
     */
    private var isSearching = false

    private val binding: FragmentFavoriteSubjectBinding?
        get() = _binding
    private var _binding: FragmentFavoriteSubjectBinding? = null

    /**
     * The adapter is handed this same list instance, so rows are changed by mutating it in place
     * and then calling notifyDataSetChanged; it is never reassigned.
     */
    private val subjects = ArrayList<AllSubject>()

    /**
     * 1-based page number: onLoadMore advances it, while refresh and search reset it to 1.
     */
    private var page: Int = 1
    private var keyword: String = ""
    /**
     * Filled from the fragment arguments; when empty it is left out of the list query.
     */
    private var uid: String = ""

    override fun getLayoutId() = R.layout.fragment_favoritesubject
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentFavoriteSubjectBinding.inflate(inflater, container, false)
        // The binding is non-null only between onCreateView and onDestroyView. Every binding!!
        // below assumes the view is still alive when it runs; list request callbacks check first.
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    private fun setRefreshAndLoadEnabled(enable: Boolean, loadEnable: Boolean) {
        binding!!.refreshLayout.setEnableRefresh(enable)
        binding!!.refreshLayout.setEnableLoadMore(loadEnable)
    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        // Only the follow checkbox is handled; other child views are ignored.
        if (view != null && view.id == R.id.id_favoritesubject_follow_cbx) {
            toggleFollow(position, view)
        }
    }

    private fun toggleFollow(position: Int, view: View) {
        val query: MutableMap<String, String> = HashMap()
        val bizType: String? = subjects[position].des
        // An id is added only for the themeview and pagview types. For example, a row with des
        // "themeview" and skuid "42" sends id=42 plus subject_title, while any other type sends
        // only the title.
        if (!bizType.isNullOrEmpty()) {
            if (bizType == "themeview" ||
                bizType == "pagview"
            ) {
                query["id"] = subjects[position].skuid ?: ""
            }
        }

        query["subject_title"] = subjects[position].title ?: ""
        val querys = ParamSigner.signParams(query) as HashMap<String, String>

        // One observer serves all six endpoints, and both outcomes make the checkbox clickable
        // again.
        val observer: ApiSubscriber<Any?> = object : ApiSubscriber<Any?>(context) {
            override fun onError(e: Throwable?) {
                super.onError(e)
                view.isClickable = true
            }

            override fun onNext(resp: Any?) {
                view.isClickable = true
                // The status is re-read when the response arrives and inverted between "0" and
                // "1"; any other value is left as it is.
                val followStatus = subjects[position].follow_status
                if (followStatus == "1") {
                    subjects[position].follow_status = "0"
                } else if (followStatus == "0") {
                    subjects[position].follow_status = "1"
                }
                adapter?.notifyDataSetChanged()
            }
        }

        val followStatus = subjects[position].follow_status
        // "0" means follow and "1" means unfollow; any other status sends nothing and leaves the
        // view clickable. Disabling the view blocks a second tap until the callback runs.
        if (followStatus == "0") {
            view.isClickable = false
            // The endpoint family is chosen by des: themeview goes to the theme calls, pagview to
            // the page calls, and anything else, including null, to the subject calls.
            if (bizType == "themeview") {
                MyApp.mainApiClient.getApi().followTheme(querys)
                    .compose(ApiTransformer.apiTransformer()).subscribe(observer)
            } else if (bizType == "pagview") {
                MyApp.mainApiClient.getApi().followPage(querys)
                    .compose(ApiTransformer.apiTransformer()).subscribe(observer)
            } else {
                MyApp.mainApiClient.getApi().followSubject(querys)
                    .compose(ApiTransformer.apiTransformer()).subscribe(observer)
            }
        } else if (followStatus == "1") {
            view.isClickable = false
            if (bizType == "themeview") {
                MyApp.mainApiClient.getApi().unfollowTheme(querys)
                    .compose(ApiTransformer.apiTransformer()).subscribe(observer)
            } else if (bizType == "pagview") {
                MyApp.mainApiClient.getApi().unfollowPage(querys)
                    .compose(ApiTransformer.apiTransformer()).subscribe(observer)
            } else {
                MyApp.mainApiClient.getApi().unfollowSubject(querys)
                    .compose(ApiTransformer.apiTransformer()).subscribe(observer)
            }
        }
    }

    // flag: 0 = first load or search, 1 = pull to refresh, 2 = load more
    private fun requestSubjects(
        page: Int, listrow: Int, keyword: String,
        flag: Int, uid: String
    ) {
        val query: MutableMap<String, String> = HashMap()
        query["page"] = page.toString()
        query["listrow"] = listrow.toString()
        query["keyword"] = keyword
        if (!TextUtils.isEmpty(uid)) {
            query["uid"] = uid
        }

        val observer: ApiSubscriber<ArrayList<AllSubject>> =
            object : ApiSubscriber<ArrayList<AllSubject>>(activity) {
                override fun onError(e: Throwable?) {
                    super.onError(e)
                    // The rollback runs before the binding check, so page stays correct even when
                    // the view is already gone.
                    if (flag == 2) this@FavoriteSubjectFragment.page -= 1
                    if (binding == null) return
                    finishLoading(flag, true)
                }

                override fun onNext(subjects: ArrayList<AllSubject>?) {
                    if (binding == null) return
                    if (subjects != null && subjects.isNotEmpty()) {
                        binding!!.followNobodyLayout.visibility = View.GONE
                        // Here page and keyword are this request's parameters, not the fields. A
                        // page-1 answer therefore replaces the rows, and a later page, say 3,
                        // appends to them.
                        if (page == 1) {
                            this@FavoriteSubjectFragment.subjects.clear()
                        }
                        this@FavoriteSubjectFragment.subjects.addAll(subjects)
                        adapter?.notifyDataSetChanged()
                        finishLoading(flag, true)
                    } else {
                        // An empty answer to a later page leaves the existing rows alone and only
                        // marks that there is no more data.
                        if (page == 1) {
                            binding!!.followNobodyLayout.visibility = View.VISIBLE
                            if (isSearching) {
                                binding!!.followNobodyPic.setImageResource(R.mipmap.wujieguo)
                                // The searched keyword is shown between the two tip strings,
                                // wrapped in curly quotes.
                                binding!!.followNobodyText.text =
                                    getString(R.string.search_no_data_tip0) + "“" +
                                        keyword + "”" + getString(R.string.search_no_data_tip1)
                            } else {
                                binding!!.followNobodyPic.setImageResource(R.mipmap.icon_dynamic_un)
                                binding!!.followNobodyText.text = getString(
                                    R.string.text_no_favorite_notice
                                )
                            }

                            // Clearing stops rows from an earlier keyword from staying visible
                            // behind the empty-state layout.
                            this@FavoriteSubjectFragment.subjects.clear()
                            adapter?.notifyDataSetChanged()
                        }
                        finishLoading(flag, false)
                    }
                }
            }

        MyApp.mainApiClient.getApi().getMySubjects(ParamSigner.signParams(query))
            .compose(ApiTransformer.apiTransformer()).subscribe(observer)
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        // The local val shadows the field so the same value is stored and sent.
        val page = 1
        this.page = page
        requestSubjects(page, 30, keyword, 1, uid)
    }

    /**
     * Page advances before the request and is rolled back on failure but not on an empty result,
     * so the next load-more asks for a failed page again.
     */
    override fun onLoadMore(refreshLayout: RefreshLayout) {
        page += 1
        requestSubjects(page, 30, keyword, 2, uid)
    }

    /**
     * Analytics properties carry a fixed page title under the "$title" key; the dollar sign is
     * escaped to stop Kotlin string templating.
     */
    override fun getTrackProperties(): JSONObject? {
        val properties = JSONObject()
        properties.put("\$title", "我的主题页")
        return properties
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        if (arguments != null) {
            // getString falls back to "" when the key is missing and also when newInstance stored
            // null.
            uid = requireArguments().getString(UID_ARG, "").toString()
        }
        // The header is built before the adapter so it can be added before the adapter is attached
        // to the RecyclerView.
        val header = createSearchHeader()
        binding!!.refreshLayout.setOnRefreshLoadMoreListener(this)
        setRefreshAndLoadEnabled(true, true)
        binding!!.headView.headViewTitle.setText(R.string.my_subject_title)
        binding!!.headView.headViewBack.setOnClickListener(this)
        binding!!.headView.headViewBackT.setOnClickListener(this)
        binding!!.subjectRecycler.layoutManager = LinearLayoutManager(context)
        adapter = FavoriteSubjectAdapter(R.layout.item_favoritesubject, subjects)
        adapter!!.setOnItemClickListener(this)
        adapter!!.onItemChildClickListener = this
        adapter!!.addHeaderView(header)
        binding!!.subjectRecycler.adapter = adapter
        // The first load uses flag 0, so finishLoading does not touch the refresh layout for it.
        requestSubjects(page, 30, keyword, 0, uid)
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        // Navigation depends entirely on the row's des, skuid and title.
        AppNavigator.handleRoute(
            subjects[position].des, subjects[position].skuid,
            subjects[position].title, activity
        )
    }

    private fun createSearchHeader(): View {
        val view: View = LayoutInflater.from(context).inflate(R.layout.follow_search_view, null)
        val search: EditText = view.findViewById(R.id.myfollow_edit_serach)
        search.setHint(R.string.text_search_subject)
        // Tapping anywhere on the header moves focus into the search field.
        view.setOnClickListener { requestSearchFocus(search, it) }
        search.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            // Every change, including clearing the text, sends a new page-1 request with flag 0.
            // Clearing to empty sets isSearching to false, and the full list loads again.
            override fun afterTextChanged(s: Editable) {
                isSearching = s.isNotEmpty()
                page = 1
                keyword = s.toString()
                requestSubjects(page, 30, keyword, 0, uid)
            }
        })
        return view
    }

    private fun requestSearchFocus(search: EditText, view: View) {
        search.requestFocus()
    }

    /**
     * Flag 0 matches no branch in either case, so first loads and searches leave the refresh
     * layout untouched. A false success shows the no-more-data state for refresh or load-more.
     */
    private fun finishLoading(flag: Int, success: Boolean) {
        if (success) {
            when (flag) {
                1 -> binding!!.refreshLayout.finishRefresh()
                2 -> binding!!.refreshLayout.finishLoadMore()
            }
        } else {
            when (flag) {
                1 -> binding!!.refreshLayout.finishRefreshWithNoMoreData()
                2 -> binding!!.refreshLayout.finishLoadMoreWithNoMoreData()
            }
        }
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            // Either back control in the head view closes the host activity.
            R.id.head_view_back, R.id.head_view_back_t -> activity?.finish()
        }
    }

    companion object {
        const val UID_ARG = "uid"

        /**
         * The uid is stored under UID_ARG and read back in onActivityCreated; a null uid ends up
         * as an empty string there.
         */
        fun newInstance(uid: String?): FavoriteSubjectFragment {
            val fragment = FavoriteSubjectFragment()
            val args = Bundle()
            args.putString(UID_ARG, uid)
            fragment.arguments = args
            return fragment
        }
    }
}
