/*
 * Shows the signed-in user's drafts in a paged list with pull-to-refresh and load-more. Each
 * resume and each refresh clears the list and fetches page 1, and each load-more fetches the next
 * page. After a request finishes, finishLoading closes the matching refresh-layout indicator.
 * Tapping a row opens the food editor, and tapping its delete icon runs a confirm dialog and then
 * the delete request. An error code of 3 or 4 on delete opens a second dialog that can send the
 * delete again.
 */
package cn.com.brirovan.fragment

import android.app.AlertDialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import cn.com.brirovan.MyApp
import cn.com.brirovan.R
import cn.com.brirovan.adapter.DraftsAdapter
import cn.com.brirovan.event.DeleteFoodRefreshEvent
import cn.com.brirovan.exception.HttpcodeException
import cn.com.brirovan.model.DraftInfo
import cn.com.brirovan.model.DraftInfoWarrper
import cn.com.brirovan.network.ApiTransformer
import cn.com.brirovan.network.ParamSigner
import cn.com.brirovan.util.AppNavigator
import com.chad.library.adapter.base.BaseQuickAdapter
import com.android.rxbus.RxBus
import app.databinding.FragmentDraftsBinding
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.scwang.smart.refresh.layout.api.RefreshLayout
import cn.com.brirovan.subscriber.ApiSubscriber
import java.util.ArrayList
import java.util.HashMap

class DraftsFragment :
    BaseFragment(),
    View.OnClickListener,
    BaseQuickAdapter.OnItemClickListener,
    BaseQuickAdapter.OnItemChildClickListener,
    OnRefreshLoadMoreListener {

    /**
     * One-based page number sent as "page". It is reset to 1 on resume and on refresh, raised
     * before each load-more, and lowered again when a load-more fails.
     */
    private var pageIndex: Int = 1

    /**
     * Holds the rows built up page by page, is handed to DraftsAdapter in onActivityCreated, and
     * is read by position in onItemClick.
     */
    private var drafts: ArrayList<DraftInfo>? = arrayListOf()

    private var adapter: DraftsAdapter? = null

    private var binding: FragmentDraftsBinding? = null

    /**
     * Throws if called before onCreateView or after onDestroyView, which is why finishLoading
     * checks binding for null before calling it from network callbacks.
     */
    private fun requireBinding(): FragmentDraftsBinding {
        return binding!!
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_drafts
    }

    // 删除草稿
    private fun deleteDraft(position: Int, id: String?) {
        // The id must not be null, because id!! throws before any request is sent. On success the
        // row at position is removed from the adapter, and RxBus receives 5555 and then
        // DeleteFoodRefreshEvent(true).
        val map: HashMap<String, String> = hashMapOf()
        map["id"] = id!!
        map["is_del"] = "0"

        MyApp.mainApiClient.getApi()
            .deleteDraft(ParamSigner.signParams(map))
            .compose(ApiTransformer.apiTransformer())
            .subscribe(
                object : ApiSubscriber<Any>(context) {
                    override fun onNext(t: Any?) {
                        RxBus.getInstance().post(5555)
                        // 执行完删除之后更新本地数据
                        adapter?.data?.removeAt(position)
                        adapter?.notifyItemRemoved(position)

                        RxBus.getInstance().post(
                            DeleteFoodRefreshEvent(
                                true
                            )
                        )
                    }

                    override fun onError(e: Throwable) {
                        // Only an HttpcodeException with code 3 or 4 opens showErrorDialog with
                        // the server message. super.onError still runs afterwards for every error.
                        if (e is HttpcodeException) {
                            // 如果3或者4，则提示错误信息
                            if (e.code == 3 || e.code == 4) {
                                showErrorDialog(e.message, position, id)
                            }
                        }
                        super.onError(e)
                    }
                }
            )
    }

    /**
     * 加载草稿箱数据
     */
    private fun loadDrafts(
        keyword: String,
        page: Int,
        loadstate: Int
    ) {
        // loadstate tells finishLoading which indicator to close: 0 comes from onResume, 1 from
        // refresh and 2 from load-more. The callers here always pass an empty keyword, and
        // work_type is fixed at "0".
        val map: HashMap<String, String> = hashMapOf()
        map["keyword"] = keyword
        map["work_type"] = "0"
        map["page"] = page.toString()

        MyApp.mainApiClient.getApi()
            .draftList(ParamSigner.signParams(map) as HashMap<String, String>)
            .compose(ApiTransformer.apiTransformer())
            .subscribe(
                object : ApiSubscriber<DraftInfoWarrper>(activity) {
                    override fun onNext(t: DraftInfoWarrper?) {
                        // temp stays false when the response, its list or the list's contents are
                        // missing. For example, a load-more of page 3 that returns an empty list
                        // ends in finishLoadMoreWithNoMoreData.
                        var temp = false
                        if (t != null) {
                            if (t.draft_list != null && t.draft_list!!.isNotEmpty()) {
                                // Pages are appended, so callers clear drafts before asking for
                                // page 1.
                                drafts?.addAll(t.draft_list!!)
                                adapter?.notifyDataSetChanged()
                                temp = true
                            }
                        }
                        finishLoading(loadstate, temp)
                    }

                    override fun onError(e: Throwable) {
                        super.onError(e)
                        // Only load-more is rolled back. If the request for page 2 fails,
                        // pageIndex goes back to 1 and the footer closes normally, so the next
                        // load-more asks for page 2 again. A failed resume or refresh calls no
                        // finish method.
                        if (loadstate == 2) {
                            pageIndex -= 1
                            finishLoading(loadstate, true)
                        }
                    }
                }
            )
    }

    // 完成加载状态
    private fun finishLoading(loadstate: Int, b: Boolean) {
        // b is true when the page had rows. A loadstate of 0 matches no branch, so a load started
        // by onResume never touches the refresh layout.
        if (binding == null) return
        if (b) {
            if (loadstate == 1) {
                // 刷新
                requireBinding().draftsRefreshLayout.finishRefresh()
            } else if (loadstate == 2) {
                requireBinding().draftsRefreshLayout.finishLoadMore()
            }
        } else {
            if (loadstate == 1) {
                requireBinding().draftsRefreshLayout.finishRefreshWithNoMoreData()
            } else if (loadstate == 2) {
                requireBinding().draftsRefreshLayout.finishLoadMoreWithNoMoreData()
            }
        }
    }

    /**
     * The confirm button of showErrorDialog uses this observer. On success it removes only the row
     * at position and posts nothing on RxBus, unlike deleteDraft.
     */
    private inner class DraftDeleteObserver(private val position: Int, context: Context?) : ApiSubscriber<Any>(context) {
        override fun onNext(t: Any?) {
            adapter?.data?.removeAt(position)
            adapter?.notifyItemRemoved(position)
        }
    }

    /**
     * position and id come from onItemChildClick. Only the positive button sends the delete, while
     * cancel just dismisses the dialog.
     */
    fun showDeleteDialog(position: Int, id: String?) {
        val builder = AlertDialog.Builder(activity)
        builder.setMessage(getString(R.string.my_product_delete_tip))
        builder.setNegativeButton(getString(R.string.cancle)) { dialog, _ ->
            dialog.dismiss()
        }
        builder.setPositiveButton(getString(R.string.live_font_yes)) { _, _ ->
            deleteDraft(position, id)
        }
        builder.show()
    }

    fun showErrorDialog(message: String?, position: Int, id: String?) {
        val builder = AlertDialog.Builder(context)
        builder.setMessage(message)
        builder.setNegativeButton(getString(R.string.cancle)) { dialog, _ ->
            dialog.dismiss()
        }
        // Confirming sends the delete for the same id again, this time with is_del "1" instead of
        // "0". id!! throws if id is null.
        builder.setPositiveButton(getString(R.string.live_font_yes)) { _, _ ->
            val map: HashMap<String, String> = hashMapOf()
            map["id"] = id!!
            map["is_del"] = "1"

            MyApp.mainApiClient.getApi()
                .deleteDraft(ParamSigner.signParams(map))
                .compose(ApiTransformer.apiTransformer())
                .subscribe(DraftDeleteObserver(position, context))
        }
        builder.show()
    }

    /**
     * The list and view are cleared before the request so page 1 is not appended to old rows, and
     * loadstate 1 makes finishLoading close the header.
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {
        pageIndex = 1
        drafts?.clear()
        adapter?.notifyDataSetChanged()
        loadDrafts("", pageIndex, 1)
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // The page is advanced before the request and rolled back on failure, so a failed page is
        // asked for again on the next load-more.
        pageIndex += 1
        loadDrafts("", pageIndex, 2)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // 设置标题
        requireBinding().header.headViewTitle.setText(R.string.draft_title)

        requireBinding().header.headViewBack.setOnClickListener(this)
        requireBinding().header.headViewBackT.setOnClickListener(this)
        requireBinding().header.headViewBackT.visibility = View.INVISIBLE

        // 1，初始化下拉刷新
        requireBinding().draftsRefreshLayout.setOnRefreshLoadMoreListener(this)
        // With auto load-more enabled, onLoadMore fires once the list is scrolled to its end.
        requireBinding().draftsRefreshLayout.setEnableAutoLoadMore(true)
        requireBinding().draftsRefreshLayout.setEnableRefresh(true)
        // 2，初始化列表
        requireBinding().draftsRecyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        // The adapter is built only after the binding exists, and both row clicks and child clicks
        // are routed back to this fragment.
        adapter = DraftsAdapter(R.layout.item_drafts, drafts)
        adapter?.setOnItemClickListener(this)
        adapter?.setOnItemChildClickListener(this)
        requireBinding().draftsRecyclerView.adapter = adapter
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            // Either back control in the header finishes the hosting activity.
            R.id.head_view_back, R.id.head_view_back_t ->
                activity?.finish()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentDraftsBinding.inflate(inflater, container, false)
        return requireBinding().root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropped so the view hierarchy is not held after the view is gone. Late network callbacks
        // then find it null and leave the refresh layout alone.
        binding = null
    }

    companion object {
        const val TYPE_KEY = "type"
    }

    /**
     * 删除
     */
    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        // The draft id is turned into a string for the delete dialog, and only the delete icon is
        // handled.
        val item = adapter?.getItem(position) as DraftInfo
        when (view?.id) {
            R.id.id_drafts_item_delete_iv -> {
                showDeleteDialog(position, item.id.toString())
            }
        }
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        // A work_type of "1" opens the editor with "all", a work_type of "2" opens it with
        // "step_one", and any other value does nothing.
        val item = drafts?.get(position)
        if (item?.work_type == "1") {
            AppNavigator.openFoodEdit(activity, item?.id.toString(), "all", true)
        } else if (item?.work_type == "2") {
            AppNavigator.openFoodEdit(activity, item?.id.toString(), "step_one", true)
        }
    }

    // 显示
    override fun onResume() {
        super.onResume()
        // Each resume rebuilds the list from page 1 with loadstate 0, so the header and footer are
        // left as they are.
        pageIndex = 1
        drafts?.clear()
        adapter?.notifyDataSetChanged()
        loadDrafts("", pageIndex, 0)
    }
}
