/*
 * Shows a two-column staggered feed of tag content cards for one subject title or sku id, with
 * pull-to-refresh, paging and a like action. Once the activity exists, the arguments are read, the
 * adapter is bound to the shared dataList, and loadData runs in first-load mode. The refresh and
 * load-more callbacks call loadData again with mode 1 or 2 and the current page. Each response
 * goes to the listener, and its cards are mapped to view types and appended to dataList. Tapping a
 * card routes through AppNavigator, and tapping a like icon needs a login and updates that card in
 * place on success.
 */
package cn.com.brirovan.fragment

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.StaggeredGridLayoutManager

import cn.com.brirovan.MyApp
import cn.com.brirovan.R
import cn.com.brirovan.activity.LabelCollectActivity
import cn.com.brirovan.adapter.InspirationTagContentAdapter
import cn.com.brirovan.adapter.MultiItemBean
import cn.com.brirovan.interfacejs.LabelCollectListener
import cn.com.brirovan.model.InspirationTagContent
import cn.com.brirovan.model.LableCollect
import cn.com.brirovan.network.ApiTransformer
import cn.com.brirovan.network.ParamSigner
import cn.com.brirovan.util.ActionRequest
import cn.com.brirovan.util.AppNavigator
import cn.com.brirovan.util.LoginUtil

import com.chad.library.adapter.base.BaseQuickAdapter

import app.databinding.LableCollectNewestBinding

import app.ui.callback.ActionCallback

import com.scwang.smart.refresh.layout.api.RefreshLayout

import cn.com.brirovan.subscriber.ApiSubscriber
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener

class LabelCollectNewestFragment : BaseFragment(), OnRefreshLoadMoreListener
    , BaseQuickAdapter.OnItemChildClickListener, BaseQuickAdapter.OnItemClickListener {
    // The adapter is built on this same list, so every change to it must be followed by a notify
    // call on the adapter.
    var dataList = ArrayList<MultiItemBean<InspirationTagContent>>()
    private lateinit var adapter: InspirationTagContentAdapter
    // The 1-based page sent to the server, changed by refresh, by load-more and by the rollback in
    // loadData's error handler.
    var page = 1
    var title = ""
    var skuId = ""
    var type = ""
    // Gets every response body on success, which may be null, and null on every error.
    var listener: LabelCollectListener? = null

    fun setLabelCollectListener(listener: LabelCollectListener) {
        this.listener = listener
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = LableCollectNewestBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so that callbacks arriving after the view is gone can check for null, as
        // loadData's error handler does.
        binding = null
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_lablecollectnewest
    }


    override fun onRefresh(refreshLayout: RefreshLayout) {
        page=1
        // Emptying the list before the request makes onNext treat the response as a first page, so
        // the activity card is added again.
        dataList.clear()
        adapter.notifyDataSetChanged()
        loadData(skuId, title,page, 1)
    }

    // The page is advanced before the request and is rolled back if the request fails, so a
    // failed load-more retries that page next time.
    override fun onLoadMore(refreshLayout: RefreshLayout) {
        page+=1
        loadData(skuId, title,page, 2)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The type falls back to "1" only when the key is missing. Any value other than "1" or "0"
        // makes loadData send no request when skuId is set.
        title= arguments?.getString(LabelCollectActivity.extraTitleKey,"")?:""
        skuId= arguments?.getString(LabelCollectActivity.extraSkuIdKey,"")?:""
        type= arguments?.getString(LabelCollectActivity.extraTypeKey,"1")?:""
        adapter = InspirationTagContentAdapter(dataList)
        val listManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
        binding!!.foodTypeListRecyclerView.layoutManager = listManager
        binding!!.foodTypeListRecyclerView.adapter = adapter
        adapter.setOnItemChildClickListener(this)
        adapter.onItemClickListener =this
        binding!!.refreshLayout.setEnableRefresh(true)
        binding!!.refreshLayout.setEnableLoadMore(true)
        binding!!.refreshLayout.setOnRefreshLoadMoreListener(this)
        // Mode 0 leaves the refresh layout untouched whether the load succeeds or fails.
        loadData(skuId, title,page, 0)
    }

    override fun onItemChildClick(
        adapter: BaseQuickAdapter<*, *>?,
        view: View?,
        position: Int
    ) {
        when (view?.id) {
            R.id.id_item_inspirationtagcontent_equal_zan_iv,
            R.id.id_item_inspirationtagcontent_gao_zan_iv,
            R.id.id_item_inspirationtagcontent_kuan_zan_iv -> {
                // Any of the three like icons, whatever the card layout, triggers the same action
                // for that position.
                onLikeClick(position)
            }
        }
    }

    private fun onLikeClick(position: Int) {
        //先判断是否登录，没有登录的话，先去登录界面
        if (!LoginUtil.isLoggedIn()) {
            LoginUtil.requireLoginFragment(this)
            return
        }
        val bean = dataList[position].data
        ActionRequest.sendActionWithCallback(
            activity, bean.id,
            "1",
            object : ActionCallback {
                override fun onSuccess() {
                    // On success the card is marked and its count is raised locally without a
                    // reload, so "12" becomes "13". An error leaves the card unchanged.
                    bean.ps = "1"
                    bean.zan = (Integer.parseInt(bean.zan!!) + 1).toString()
                    adapter.notifyItemChanged(position)
                }
                override fun onError(throwable: Throwable?) {

                }
            }
        )

    }


    // loadMode: 0 首次加载，1 下拉刷新，2 加载更多
    fun loadData(skuid: String, subjectTitle: String, page:Int, loadMode: Int) {
        val paramMap = HashMap<String, String>()
        // The branch is chosen by the fragment's skuId field, while the value sent comes from the
        // skuid argument.
        if (skuId.isEmpty()){
            paramMap["subject_title"] = subjectTitle
        }else{
            paramMap["id"] = skuid
        }
        paramMap["sort"] = LabelCollectActivity.getSortValue().toString()
        paramMap["page"] = page.toString()
        paramMap["listrow"] = "20"
        paramMap["is_card_type"] = "1"
        val logInSubscriber = object : ApiSubscriber<LableCollect>(context) {
            override fun onNext(but: LableCollect?) {
                listener?.onLabelCollected(but)
                // A null body or an empty list counts as "no more data" for refresh and load-more.
                if (but != null && but.list?.isNotEmpty() == true) {
                    finishRefreshOrLoad(loadMode, true)
                    val list = but.list!!
                    // An empty dataList means this is the first page, after either the first load
                    // or a refresh.
                    if (dataList.isEmpty()){
                        val activityInfo = but.operation_activity_info
                        //有活动标题时，活动作为第一张卡片
                        if(!TextUtils.isEmpty(activityInfo?.title)){
                            list.add(0, InspirationTagContent(
                                activityInfo?.id, activityInfo?.pic_url,
                                activityInfo?.des, "0", "0",
                                activityInfo?.title, "0", "0",
                                activityInfo?.link, "0", "0", "0", "11", null))
                        }
                    }
                    for (i in list.indices) {
                        val its = list[i]
                        dataList.add(MultiItemBean(getCardItemType(its), its))
                    }
                    // The list was extended in place, so its size includes any activity card.
                    // Twenty items plus a card insert 21 rows starting at 0.
                    adapter.notifyItemRangeInserted(dataList.size - but.list!!.size, but.list!!.size)

                } else {
                    finishRefreshOrLoad(loadMode, false)
                }
            }

            override fun onError(e: Throwable?) {
                super.onError(e)
                listener?.onLabelCollected(null)
                // The rollback happens only if page still equals the requested page. If load-more
                // asked for page 3 and a refresh has since reset page to 1, the refresh's value is
                // kept.
                if (loadMode == 2 && this@LabelCollectNewestFragment.page == page) {
                    this@LabelCollectNewestFragment.page -= 1
                }
                // The view may already be destroyed by the time this runs. The page rollback above
                // still happens in that case.
                if (binding == null) {
                    return
                }
                when (loadMode) {
                    1 -> {
                        binding!!.refreshLayout.finishRefresh(false)
                    }
                    2 -> {
                        binding!!.refreshLayout.finishLoadMore(false)
                    }
                }
                // Refreshes the list so that rows cleared by onRefresh show as empty after a
                // failed reload.
                adapter.notifyDataSetChanged()
            }
        }
        // Without a sku id, the feed is looked up by subject title. With one, the type picks which
        // of the two endpoints is used.
        if (skuId.isEmpty()){
            MyApp.mainApiClient.getApi().getlablecollect(ParamSigner.signParams(paramMap))
                .compose(ApiTransformer.apiTransformer())
                .compose(bindToLifecycle())
                .subscribe(logInSubscriber)
        }else{

            if (type=="1"){
                MyApp.mainApiClient.getApi().getlablecollectnew(ParamSigner.signParams(paramMap))
                    .compose(ApiTransformer.apiTransformer())
                    .compose(bindToLifecycle())
                    .subscribe(logInSubscriber)
            }else if (type=="0"){
                MyApp.mainApiClient.getApi().getlablecollectheat(ParamSigner.signParams(paramMap))
                    .compose(ApiTransformer.apiTransformer())
                    .compose(bindToLifecycle())
                    .subscribe(logInSubscriber)
            }
        }

    }


    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        val bean = dataList[position]
        val description = bean.data.des
        val skuid = bean.data.skuid
        val des_link = bean.data.link
        // The card's description, sku id and link are handed to AppNavigator, which decides where
        // to go.
        AppNavigator.handleRoute(description, skuid, des_link, activity)
    }

    // Success closes the current refresh or load normally. Failure closes it in the no-more-data
    // state. The first load returns early because it was not started by the refresh layout.
    fun finishRefreshOrLoad(loadMode: Int, success: Boolean) {
        if (loadMode == 0) {
            return
        }

        if (success) {
            when (loadMode) {
                1 -> {
                    binding!!.refreshLayout.finishRefresh()
                }
                2 -> {

                    binding!!.refreshLayout.finishLoadMore()
                }
            }
        } else {
            when (loadMode) {
                1 -> {
                    binding!!.refreshLayout.finishRefreshWithNoMoreData()
                }
                2 -> {

                    binding!!.refreshLayout.finishLoadMoreWithNoMoreData()
                }
            }
        }
    }

    // Maps the server's card_type string to the adapter's view type. Unknown types fall back to 2,
    // the same view type as "4" and "5".
    private fun getCardItemType(its: InspirationTagContent): Int {
        return when (its.card_type) {
            "1" -> 0
            "2", "6" -> 1
            "3" -> 3
            "4", "5" -> 2
            "7" -> 4
            "10" -> {
                10
            }
            else ->
                2
        }
    }

    // Set in onCreateView and cleared in onDestroyView, so it is non-null only while the view
    // exists.
    private var binding: LableCollectNewestBinding? = null

}
