/*
 * Screen for searching users by keyword, with a paged result list and a most-recent-first keyword
 * history saved in preferences and shown as tags. performSearch resets to page 1 and signs the
 * shared queryParams map. It sends the request, then moves or inserts the keyword at the front of
 * both historyList and historyTagView and saves the list as JSON. Load-more is enabled only after
 * a non-empty first page. onRefreshLoadMore bumps page and loadMore requests that page with the
 * same map. historyList and the tag view are edited by the same indices so their order stays
 * matched.
 */
package cn.com.brirovan.activity

import android.app.AlertDialog
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager

import cn.com.brirovan.MyApp
import cn.com.brirovan.R
import cn.com.brirovan.adapter.SearchUserAdapter
import cn.com.brirovan.bean.search.SearchUserBean
import cn.com.brirovan.network.ApiTransformer
import cn.com.brirovan.network.ParamSigner
import cn.com.brirovan.util.KeyboardUtil
import cn.com.brirovan.util.PrefUtils

import com.alibaba.fastjson.JSON
import com.android.tag.Tag
import com.google.gson.Gson
import com.jakewharton.rxbinding.view.RxView
import com.scwang.smart.refresh.layout.api.RefreshLayout

import app.databinding.FindUserBinding

import java.util.concurrent.TimeUnit

import cn.com.brirovan.subscriber.ApiSubscriber

/**
 * 搜索用户
 */
class FindUserActivity : BaseActivity() {
    private var adapter: SearchUserAdapter? = null
    /**
     * Sent as "listrow" on every request by addCommonParams.
     */
    private val pageSize = 10
    /**
     * Reset to 1 by each new search, raised by load-more and lowered again when a load-more
     * request fails.
     */
    private var page = 1
    private var keyword = ""
    /**
     * Shared by every request; after the first search this field holds the map returned by
     * ParamSigner.sign, and later keyword and page values are written into that map.
     */
    private var queryParams = HashMap<String, String>()
    /**
     * Newest keyword first, trimmed to 10 entries, with index i matching tag i in historyTagView.
     */
    private var historyList = ArrayList<String>()
    private lateinit var binding: FindUserBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = FindUserBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setWhiteStatusBar()
        // Must run before any search so uid and listrow are already in queryParams.
        addCommonParams()
        binding.userList.layoutManager = LinearLayoutManager(this)
        adapter = SearchUserAdapter(this, keyword)
        binding.userList.adapter = adapter
        binding.cancelButton.setOnClickListener { onBackClick(this, it) }
        binding.clearIcon.setOnClickListener { onClearClick(this, it) }
        binding.searchEdit.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
            }

            // Emptying the field drops the current results and shows the history again.
            override fun afterTextChanged(s: Editable) {
                if (s.length > 0) {
                    binding.clearIcon.visibility = View.VISIBLE
                } else {
                    binding.clearIcon.visibility = View.GONE
                    adapter?.clear()
                    binding.searchHistoryLayout.visibility = View.VISIBLE
                }
            }
        })
        // Returns true for an empty field so the search key is consumed and nothing is sent;
        // returns false after starting a search, so default handling still runs.
        binding.searchEdit.setOnEditorActionListener(object : TextView.OnEditorActionListener {
            override fun onEditorAction(v: android.widget.TextView?, actionId: Int, event: KeyEvent?): Boolean {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    if (binding.searchEdit.text.toString().isNotEmpty()) {
                        performSearch(binding.searchEdit.text.toString())
                    } else {
                        return true
                    }
                }
                return false
            }
        })
        binding.searchEdit.onFocusChangeListener = View.OnFocusChangeListener { v, hasFocus ->
            onSearchFocusChange(this, v, hasFocus)
        }
        // Load-more stays off until performSearch gets a non-empty first page.
        binding.refreshLayout.setEnableRefresh(false)
        binding.refreshLayout.setEnableLoadMore(false)
        binding.refreshLayout
            .setOnLoadMoreListener {
                onRefreshLoadMore(this, it)
            }
        // History is a JSON string array; after the user deletes it the stored value is "", which
        // takes the else branch and hides the history panel.
        val historyData = PrefUtils.getPref("search_history_user", this@FindUserActivity)
        if (!TextUtils.isEmpty(historyData)) {
            historyList = JSON.parseArray(historyData, String::class.java) as ArrayList<String>
            if (historyList.size == 0) {//没有缓存数据，隐藏
                binding.searchHistoryLayout.visibility = View.GONE
            } else {
                // Keeps only the first 10 entries; with 13 stored, x runs 13, 12, 11 and removes
                // indices 12, 11 and 10.
                if (historyList.size > 10) {//最多显示10个
                    for (x in historyList.size downTo 10 + 1) {
                        historyList.removeAt(x - 1)
                    }
                }
                historyList.forEach {
                    val tag = Tag(it)
                    tag.isDeletable = false
                    tag.layoutBorderSize = 1f
                    tag.layoutColorPress = Color.parseColor("#ece4d5")
                    tag.selected = false
                    tag.tagTextColor = Color.parseColor("#525252")
                    tag.layoutColor = Color.parseColor("#ffffff")
                    tag.layoutBorderColor = Color.parseColor("#cccccc")
                    tag.tagTextSize = 14f
                    tag.radius = 4f
                    binding.historyTagView.addTag(tag)
                }
            }
        } else {
            binding.searchHistoryLayout.visibility = View.GONE
        }
        // throttleFirst drops further taps within one second, so rapid taps open only one dialog.
        RxView.clicks(binding.historyDeleteIcon)
            .throttleFirst(1000, TimeUnit.MILLISECONDS)
            .subscribe {
                AlertDialog.Builder(this)
                    .setTitle(R.string.search_del)
                    .setNegativeButton(R.string.live_font_no) { dialog, which ->
                        dialog.dismiss()
                    }
                    .setPositiveButton(R.string.live_font_yes) { dialog, which ->
                        historyList.clear()
                        binding.historyTagView.removeAllTags()
                        // Stores "" rather than an empty JSON array; onCreate treats this as no
                        // history.
                        PrefUtils.putPref("search_history_user", "", this)
                        binding.searchHistoryLayout.visibility = View.GONE
                    }
                    .create().show()
            }
        binding.historyTagView.setOnTagClickListener { position, tag ->
            onTagClick(this, position, tag)
        }
    }

    /**
     * 搜索此关键词
     */
    private fun performSearch(key: String) {
        binding.noDataLayout.root.visibility = View.GONE
        binding.searchLayout.root.visibility = View.VISIBLE
        // A new keyword always starts again from the first page.
        page = 1
        queryParams["keyword"] = key
        queryParams["page"] = page.toString() + ""
        queryParams = ParamSigner.sign(queryParams) as HashMap<String, String>
        var searchObserver = object : ApiSubscriber<List<SearchUserBean>>(this@FindUserActivity) {
            override fun onNext(result: List<SearchUserBean>) {
                KeyboardUtil.hideKeyboard(this@FindUserActivity)
                binding.searchLayout.root.visibility = View.GONE
                // The no-data text shows the keyword in quotes, and the results list keeps
                // whatever it held before.
                if (result.isEmpty()) {
                    binding.noDataLayout.root.visibility = View.VISIBLE
                    //显示无数据
                    binding.noDataLayout.ivNoDataTip1.text = getString(R.string.search_no_data_tip0)+ "\""+key+"\""+getString(R.string.search_no_data_tip1)
                    binding.noDataLayout.ivNoDataTip11.visibility = View.GONE
                    return
                }
                // Clears any no-more-data state left from paging through an earlier keyword.
                binding.refreshLayout.setEnableLoadMore(true)
                binding.refreshLayout.setNoMoreData(false)
                adapter?.replaceUsers(result)
            }

            override fun onError(e: Throwable?) {
                super.onError(e)
                binding.searchLayout.root.visibility = View.GONE
            }
        }
        // The request runs asynchronously, so the history update below happens whether or not the
        // search succeeds.
        MyApp.mainApiClient.getApi().searchUsers(queryParams).compose(ApiTransformer.apiTransformer()).subscribe(searchObserver)

        binding.searchHistoryLayout.visibility = View.GONE
        val gson = Gson()
        // A repeated keyword moves to the front in both list and tags; with [a, b, c] and a search
        // for c, index 2 moves and the list becomes [c, a, b].
        if (historyList.contains(key)){//存在
            var index = historyList.indexOf(key)
            binding.historyTagView.moveTagToFront(index)
            historyList.removeAt(index)
            historyList.add(0, key)
        }else{
            // A new keyword with a full history drops index 9 from both list and tags first, so
            // the count stays at 10.
            if (historyList.size==10){
                historyList.removeAt(9)
                binding.historyTagView.removeTag(9)
            }
            historyList.add(0, key)
            var tag = Tag(key)
            tag.isDeletable = false
            tag.layoutBorderSize = 1f
            tag.layoutColorPress = Color.parseColor("#ece4d5")
            tag.selected = false
            tag.tagTextColor = Color.parseColor("#525252")
            tag.layoutColor = Color.parseColor("#ffffff")
            tag.layoutBorderColor = Color.parseColor("#cccccc")
            tag.tagTextSize = 14f
            tag.radius = 4f
            binding.historyTagView.addTag(0, tag)
        }
        PrefUtils.putPref("search_history_user", gson.toJson(historyList), this)
    }

    /**
     * uid is added only when the user info has a non-empty uid.
     */
    private fun addCommonParams() {
        if (!TextUtils.isEmpty(MyApp.userInfo.uid)) {
            queryParams.put("uid", MyApp.userInfo.uid)
        }
        queryParams["listrow"] = "$pageSize"
    }

    private fun onBackClick(activity: FindUserActivity, view: View?) {
        activity.finish()
    }

    /**
     * Resets the screen to its idle state: no results, no no-data message, history visible.
     */
    private fun onClearClick(activity: FindUserActivity, view: View?) {
        activity.binding.clearIcon.visibility = View.GONE
        activity.binding.noDataLayout.root.visibility = View.GONE
        activity.binding.searchEdit.setText("")
        activity.adapter?.clear()
        activity.binding.searchHistoryLayout.visibility = View.VISIBLE
    }

    /**
     * The clear icon is shown only while the field has focus and holds text.
     */
    private fun onSearchFocusChange(activity: FindUserActivity, v: View, hasFocus: Boolean) {
        if (hasFocus) {
            if (activity.binding.searchEdit.text.toString().isNotEmpty()) {
                activity.binding.clearIcon.visibility = View.VISIBLE
            }
        } else {
            activity.binding.clearIcon.visibility = View.GONE
        }
    }

    /**
     * Called by the refresh layout once load-more is enabled; page is raised before loadMore reads
     * it.
     */
    private fun onRefreshLoadMore(
        activity: FindUserActivity,
        refreshLayout: RefreshLayout
    ) {
        activity.page++
        activity.loadMore()
    }

    /**
     * 加载更多
     */
    private fun loadMore() {
        // Only the page changes; keyword and the other parameters stay as set by the last
        // performSearch.
        queryParams["page"] = page.toString() + ""
        // The signed result is used only for this request, and the queryParams field is not
        // reassigned here.
        val signedParams = ParamSigner.sign(queryParams)
        var loadMoreObserver = object : ApiSubscriber<List<SearchUserBean>>(this@FindUserActivity) {

            override fun onNext(result: List<SearchUserBean>) {
                // An empty page ends paging for this keyword until the next performSearch resets
                // the no-more flag.
                if (result.isNotEmpty()) {
                    binding.refreshLayout.finishLoadMore()
                    adapter?.appendUsers(result)
                } else {
                    binding.refreshLayout.finishLoadMoreWithNoMoreData()
                }
            }

            override fun onError(e: Throwable?) {
                super.onError(e)
                binding.refreshLayout.finishLoadMore()
                // Undoes the increment from onRefreshLoadMore, so the next load-more asks for the
                // same page again.
                page--
            }
        }
        MyApp.mainApiClient.getApi().searchUsers(signedParams).compose(ApiTransformer.apiTransformer()).subscribe(loadMoreObserver)
    }

    /**
     * Moves the tapped tag to the front of both list and tag view, then searches it. performSearch
     * then finds the key at index 0, so the order stays as set here. Any exception is caught and
     * printed.
     */
    private fun onTagClick(activity: FindUserActivity,position: Int,tag: Tag) {
        try {
            activity.historyList.removeAt(position)
            activity.historyList.add(0, tag.text)
            activity.binding.searchHistoryLayout.visibility = View.GONE
            activity.binding.historyTagView.tags.removeAt(position)
            activity.binding.historyTagView.addTag(0, tag)
            activity.binding.searchEdit.setText(tag.text)
            activity.binding.searchEdit.setSelection(tag.text.length)
            activity.performSearch(activity.binding.searchEdit.text.toString())
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

}
