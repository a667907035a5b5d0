/*
 * Shows the user's drafts in a two-column grid with pull-to-refresh and load-more paging, and lets
 * a draft be deleted after confirmation. Each list request signs a map holding the page number
 * with ParamSigner and sends it through the main API client. Responses are written into the shared
 * drafts list that the adapter was built with, so every change is followed by
 * notifyDataSetChanged. Tapping a draft goes through onDraftSelected to a confirm dialog, then to
 * a delete request with is_del "0". If that request fails with an HttpcodeException of code 3 or
 * 4, a second dialog offers to resend it with is_del "1".
 */
package cn.com.brirovan.activity

import android.app.AlertDialog
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.com.brirovan.MyApp
import cn.com.brirovan.R
import cn.com.brirovan.adapter.DraftAdapter
import cn.com.brirovan.exception.HttpcodeException
import cn.com.brirovan.model.DraftBean
import cn.com.brirovan.model.DraftData
import cn.com.brirovan.network.ApiTransformer
import cn.com.brirovan.network.ParamSigner
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import cn.com.brirovan.subscriber.ApiSubscriber
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener

/**
 * 草稿箱 Activity
 */
class DraftActivity : BaseActivity(), DraftAdapter.OnDraftClickListener {

    /**
     * These views are bound in onCreate before any listener or request can reach them; being
     * lateinit, reading one earlier throws.
     */
    private lateinit var dataRy: RecyclerView
    private lateinit var mSmartLayout: SmartRefreshLayout
    private lateinit var mBackImg: ImageView
    private lateinit var mBackTv: TextView
    private lateinit var mTitle: TextView
    private lateinit var mAdapter: DraftAdapter

    /** 当前页码 */
    private var page = 1

    /** 草稿列表数据 */
    private val drafts = mutableListOf<DraftBean>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_draft)

        dataRy = findViewById(R.id.draft_ry)
        mSmartLayout = findViewById(R.id.draft_smart)
        mBackImg = findViewById(R.id.head_view_back)
        mBackTv = findViewById(R.id.head_view_back_t)
        mTitle = findViewById(R.id.head_view_title)

        mTitle.visibility = View.VISIBLE
        mTitle.setText(R.string.draft_title)
        mBackImg.setOnClickListener { finish() }
        mBackTv.setOnClickListener { finish() }

        // The adapter gets the same drafts list that the callbacks below clear, extend and shrink,
        // which is why each of them ends with notifyDataSetChanged.
        mAdapter = DraftAdapter(this, drafts, "detial")
        dataRy.adapter = mAdapter
        dataRy.layoutManager = GridLayoutManager(this, 2, GridLayoutManager.VERTICAL, false)

        // 下拉刷新加载第一页，上拉加载下一页
        mSmartLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                loadFirstPage()
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                loadNextPage()
            }

        })
        // The first load runs without a pull gesture; finishRefresh is still called when it
        // completes.
        loadFirstPage()
    }

    /**
     * 加载第一页草稿
     */
    fun loadFirstPage() {
        // Resetting to 1 lets loadNextPage continue from page 2 after any refresh.
        page = 1

        val map = hashMapOf<String, String>()
        map["page"] = page.toString()
        val params = ParamSigner.signParams(map) as HashMap<String, String>

        MyApp.mainApiClient.getApi().getDraftList(params).compose(ApiTransformer.apiTransformer()).subscribe(object : ApiSubscriber<DraftData>(this) {
            override fun onNext(data: DraftData?) {
                // The list is cleared only on success, so a failed refresh leaves the old items on
                // screen.
                drafts.clear()
                if (null != data) {
                    val draftResp = data.draft_list
                    // If the first page comes back null or empty, the list is left empty.
                    if (null != draftResp && draftResp.isNotEmpty()) {
                        drafts.addAll(draftResp)
                    }
                }
                mAdapter.notifyDataSetChanged()
                mSmartLayout.finishRefresh(true)
            }

            override fun onError(e: Throwable?) {
                super.onError(e)
                mSmartLayout.finishRefresh(false)
            }
        })
    }

    /**
     * 加载下一页草稿
     */
    fun loadNextPage() {
        // The page is advanced before the request so the map carries the new number. onError steps
        // it back so the next load-more asks again: page 3 fails, page returns to 2, and the retry
        // requests 3.
        page++
        val map = hashMapOf<String, String>()
        map["page"] = page.toString()
        val params = ParamSigner.signParams(map) as HashMap<String, String>

        MyApp.mainApiClient.getApi().getDraftList(params).compose(ApiTransformer.apiTransformer()).subscribe(object : ApiSubscriber<DraftData>(this) {
            override fun onNext(data: DraftData?) {
                val tempSize = drafts.size
                if (null != data) {
                    val draftResp = data.draft_list
                    if (null != draftResp && draftResp.isNotEmpty()) {
                        // tempSize is the current size, so this inserts at the end, after the
                        // existing items.
                        drafts.addAll(tempSize, draftResp)
                        mAdapter.notifyDataSetChanged()
                        mSmartLayout.finishLoadMore(true)
                    } else {
                        // A null or empty page ends paging with the layout's no-more-data state;
                        // unlike onError, page is not stepped back here.
                        mSmartLayout.finishLoadMoreWithNoMoreData()
                    }
                } else {
                    mSmartLayout.finishLoadMoreWithNoMoreData()
                }
            }

            override fun onError(e: Throwable?) {
                super.onError(e)
                page--
                mSmartLayout.finishLoadMore(false)
            }
        })
    }

    /**
     * 显示删除草稿提示
     *
     * @param position 删除草稿下标
     * @param id 删除草稿id
     */
    fun showDeleteDialog(position: Int, id: String) {
        val builder = AlertDialog.Builder(this)
        builder.setMessage(getString(R.string.my_product_delete_tip))
        builder.setNegativeButton(getString(R.string.cancle)) { di, i ->
            di.dismiss()
        }
        // Confirm passes on the position and id captured when the draft was tapped.
        builder.setPositiveButton(getString(R.string.live_font_yes)) { di, i ->
            deleteDraft(position, id)
        }
        builder.show()
    }

    /**
     * 删除草稿
     *
     * @param position 删除草稿下标
     * @param id 删除草稿id
     */
    private fun deleteDraft(position: Int, id: String) {
        val map = hashMapOf<String, String>()
        map["id"] = id
        // The first delete attempt always sends is_del "0"; only a failure path below resends with
        // "1".
        map["is_del"] = "0"
        val params = ParamSigner.signParams(map) as HashMap<String, String>

        MyApp.mainApiClient.getApi().deleteDraft(params).compose(ApiTransformer.apiTransformer()).subscribe(object : ApiSubscriber<Any>(this) {
            override fun onNext(data: Any?) {
                // Removes by the index captured when the dialog opened, so it relies on the list
                // keeping the same order until the server replies.
                drafts.removeAt(position)
                mAdapter.notifyDataSetChanged()
            }

            override fun onError(e: Throwable?) {
                if (e is HttpcodeException) {
                    // Only codes 3 and 4 open the follow-up dialog, with the error's message as
                    // its text; the base handler below still runs for every error.
                    if (e.code == 3 || e.code == 4) {
                        showErrorDialog(e.message, position, id)
                    }
                }
                super.onError(e)
            }
        })
    }

    /**
     * 删除草稿失败弹窗显示，可强制删除
     */
    fun showErrorDialog(message: String?, position: Int, id: String) {
        val builder = AlertDialog.Builder(this)
        builder.setMessage(message)
        builder.setNegativeButton(getString(R.string.cancle)) { di, i ->
            di.dismiss()
        }
        builder.setPositiveButton(getString(R.string.live_font_yes)) { di, i ->
            val map = hashMapOf<String, String>()
            map["id"] = id
            // Same id as the first attempt, but with is_del "1". No onError is overridden here, so
            // a failure gets only ApiSubscriber's default handling.
            map["is_del"] = "1"
            val params = ParamSigner.signParams(map) as HashMap<String, String>

            // 强制删除草稿接口回调
            MyApp.mainApiClient.getApi().deleteDraft(params).compose(ApiTransformer.apiTransformer()).subscribe(object : ApiSubscriber<Any>(this) {
                override fun onNext(data: Any?) {
                    drafts.removeAt(position)
                    mAdapter.notifyDataSetChanged()
                }
            })
        }
        builder.show()
    }

    /**
     * This adapter callback is where the delete flow starts.
     */
    override fun onDraftSelected(position: Int, id: String) {
        showDeleteDialog(position, id)
    }

}
