/*
 * Shows a paged list of user entries, taken from the follow list when the "type" argument is "1"
 * and from the fans list otherwise, with pull-to-refresh and load-more. The arguments set by
 * newInstance are read in onActivityCreated. That method builds the adapter over the shared items
 * list, makes this fragment the refresh listener, fills the fixed request fields and fetches the
 * first page. Refresh, load-more and a delivered FunsDelEvent each adjust page and call
 * requestData, which appends results to items. A null result or an error steps page back unless it
 * is 1, so the next load-more asks for the same page again.
 */
package cn.com.brirovan.fucation.brand

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.databinding.FansTabBinding
import cn.com.brirovan.MyApp
import cn.com.brirovan.R
import cn.com.brirovan.adapter.FollowListAdapter
import cn.com.brirovan.bean.MyFollewBean
import cn.com.brirovan.event.FunsDelEvent
import cn.com.brirovan.fragment.BaseFragment
import cn.com.brirovan.network.ApiTransformer
import cn.com.brirovan.network.ParamSigner
import cn.com.brirovan.subscriber.ApiSubscriber
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import java.util.ArrayList
import java.util.HashMap

class FansListFragment : BaseFragment(),OnRefreshLoadMoreListener {

    /**
     * Kept across requests: uid and listrow are set once in buildRequestParams, while the page
     * keys are overwritten on each call.
     */
    private var requestParams = HashMap<Any, Any>()

    var userId:String = ""
    var listType:String = ""
    /**
     * Starts at 1. onLoadMore raises it before the request and the failure paths lower it again,
     * so a failed load of page 3 leaves page at 2.
     */
    var page: Int  = 1
    private lateinit var mAdapter: FollowListAdapter
    /**
     * The same list instance is handed to the adapter, so clearing or appending here shows up in
     * the view after notifyDataSetChanged.
     */
    var items=ArrayList<MyFollewBean>()
    private var binding: FansTabBinding? = null

    companion object{
        /**
         * Either argument may be null; onActivityCreated turns a missing value into "".
         */
        fun newInstance(uid:String?,type:String?):FansListFragment{
            val fragment=FansListFragment()
            val bundle= Bundle()
            bundle.putString("uid",uid)
            bundle.putString("type",type)
            fragment.arguments=bundle
            return fragment
        }
    }
    override fun getLayoutId(): Int {
        return R.layout.fragment_fans_tab
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // binding is non-null only between onCreateView and onDestroyView, which the !! uses in
        // the callbacks rely on.
        binding = FansTabBinding.inflate(inflater, container, false)
        return binding!!.root
    }
    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }
    fun requestData() {

        // The "page" and "p" entries are rewritten on every call so each request carries the
        // current page value before the map is signed.
        requestParams["page"] = page.toString()
        requestParams["p"] = page.toString()
        // Only the exact string "1" picks the follow endpoint; any other value, including "",
        // picks the fans endpoint.
        if ("1"==listType) {
            MyApp.mainApiClient.getApi().getFollowList(ParamSigner.signParams(requestParams))
                    .compose(ApiTransformer.apiTransformer())
                    .compose(bindToLifecycle())
                    .subscribe(object : ApiSubscriber<ArrayList<MyFollewBean>>(activity) {
                        override fun onNext(follows: ArrayList<MyFollewBean>?) {
                            // Both indicators are stopped whichever gesture started the request.
                            binding!!.fansSrl.finishRefresh()
                            binding!!.fansSrl.finishLoadMore()
                            if (follows != null) {
                                items!!.addAll(follows)
                                mAdapter.notifyDataSetChanged()
                            } else {
                                // A null body counts as no data for this page, so e.g. page 2
                                // falls back to 1.
                                if (page != 1) page--
                            }
                        }

                        override fun onError(e: Throwable?) {
                            super.onError(e)
                            binding!!.fansSrl.finishRefresh()
                            binding!!.fansSrl.finishLoadMore()
                            if (page != 1) page--
                        }
                    })

        }else {
            MyApp.mainApiClient.getApi().getFansList(ParamSigner.signParams(requestParams))
                    .compose(ApiTransformer.apiTransformer())
                    .compose(bindToLifecycle())
                    .subscribe(object : ApiSubscriber<ArrayList<MyFollewBean>>(activity) {
                        override fun onNext(fans: ArrayList<MyFollewBean>?) {
                            binding!!.fansSrl.finishRefresh()
                            binding!!.fansSrl.finishLoadMore()
                            if (fans != null) {
                                items!!.addAll(fans)
                                mAdapter.notifyDataSetChanged()
                            } else {
                                if (page != 1) page--
                            }
                        }

                        override fun onError(e: Throwable?) {
                            super.onError(e)
                            binding!!.fansSrl.finishRefresh()
                            binding!!.fansSrl.finishLoadMore()
                            if (page != 1) page--
                        }
                    })
        }
    }
    /**
     * Must run before the first requestData so that uid and the fixed page size of "10" are part
     * of the signed map.
     */
    private fun buildRequestParams() {
        requestParams["uid"] = userId
        requestParams["listrow"] = "10"
        requestParams["p"] = page.toString()
    }
    override fun onRefresh(refreshlayout: RefreshLayout) {
        page = 1
        // The list is emptied before the request, so it stays empty until the response arrives.
        items!!.clear()
        requestData()
    }

    override fun onLoadMore(refreshlayout: RefreshLayout) {
        page++
        requestData()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        userId = arguments?.getString("uid", "") ?: ""
        listType = arguments?.getString("type", "") ?: ""
        // The second flag is false for the follow list and true for the fans list; the third tells
        // whether the listed user is the current user.
        mAdapter = if ("1"==listType) {
            FollowListAdapter(items, false, userId == MyApp.getCurrentUid(),activity)
        } else {
            FollowListAdapter(items, true, userId == MyApp.getCurrentUid(),activity)
        }
        binding!!.fansRv.adapter= mAdapter
        binding!!.fansSrl.setEnableRefresh(true)
        binding!!.fansSrl.setEnableLoadMore(true)
        binding!!.fansSrl.setOnRefreshLoadMoreListener(this)

        //在此处初始化第一个要显示的 首页
        buildRequestParams()
        requestData()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onVersion(funsDelEvent: FunsDelEvent?) {
        // Handled like a pull-to-refresh: the list restarts from page 1.
        page = 1
        items!!.clear()
        requestData()
    }

}
