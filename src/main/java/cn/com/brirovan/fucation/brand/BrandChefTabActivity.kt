/*
 * Shows a paged list of recommended users for the brand passed in the "uid" extra, under the
 * "title" extra. onCreate builds the view, requests page 1 from RecommendViewModel and then
 * observes its result and failure streams. Refresh and load-more resend the same request map with
 * a new page number. Results go into chefList, the list the adapter renders, and each change is
 * followed by an adapter notify call. Adapter clicks return through onItemClick, which opens food
 * or user screens or toggles following.
 */
package cn.com.brirovan.fucation.brand

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import cn.com.brirovan.MyApp
import cn.com.brirovan.R
import cn.com.brirovan.activity.BaseActivity
import cn.com.brirovan.adapter.RecommendedUserAdapter
import cn.com.brirovan.community.bean.FoodBean
import cn.com.brirovan.community.bean.RecommendedUserListBean
import cn.com.brirovan.network.ApiTransformer
import cn.com.brirovan.network.ParamSigner
import cn.com.brirovan.util.AppNavigator
import cn.com.brirovan.vmodel.RecommendViewModel
import app.databinding.BrandChefTabBinding
import com.jakewharton.rxbinding.view.RxView
import callback.ItemClickListener
import cn.com.brirovan.subscriber.ApiSubscriber
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import java.util.concurrent.TimeUnit

class BrandChefTabActivity : BaseActivity(), ItemClickListener<Any> {
    private lateinit var binding: BrandChefTabBinding

    var viewModel: RecommendViewModel? = null
    private var chefAdapter: RecommendedUserAdapter? = null

    /**
     * This is the page last asked for, starting at 1. onLoadMore raises it before the request, and
     * an empty or failed load-more lowers it again.
     */
    private var page = 1
    private var brand_id = ""
    private var title = ""

    /**
     * The request map is kept across loads. loadData sets brand_id once, and refresh and load-more
     * only overwrite "page", so every later request reuses that brand_id.
     */
    private val requestParams: HashMap<Any, Any> = HashMap<Any, Any>()
    private val chefList = ArrayList<RecommendedUserListBean>()

    override fun onItemClick(v: View?, t: Any?, vararg position: Int) {
        when (v?.id) {
            R.id.iv_media_play, R.id.rl_content_pic_more -> {
                if (t is FoodBean) {
                    AppNavigator.handleRoute("foodview", t.id.toString() + "", t.pic_url, this)
                }
            }
            R.id.iv_content_pic -> {
                //点击图片
                if (t is List<*>) {
                    // For the picture grid the payload is the whole list, and the first position
                    // is the tapped index within it.
                    val `object`: Any? = t.get(position[0])
                    if (`object` is FoodBean) {
                        AppNavigator.openMyCenterFood(this, `object`.id.toString() + "")
                    }
                }
            }
            R.id.iv_focus -> {
                //点击关注
                if (t is RecommendedUserListBean) {
                    position?.get(0).let {
                        if (it != null) {
                            toggleFollow(t, it)
                        }
                    }
                }
            }
            R.id.civ_recommend_focus_user_header ,R.id.tv_name, R.id.tv_user_company -> {
                if (t is RecommendedUserListBean) {
                    AppNavigator.handleRoute("userview", t.uid, "", this)
                }
            }
        }
    }

    override fun onItemContentClick(
        view: View?,
        parentT: Any?,
        childT: Any?,
        vararg position: Int
    ) {
        TODO("Not yet implemented")
    }

    /**
     * Chooses unfollow when follow_status is "1" or "2" and follow otherwise, sending the current
     * uid and the target uid. The callback updates the item in place instead of reloading the
     * list.
     */
    private fun toggleFollow(
            item: RecommendedUserListBean,
            position: Int
    ) {
        showLoading()
        val params: MutableMap<String, Any?> = HashMap()
        params["uid"] = MyApp.userInfo.uid
        params["follow_user_id"] = item.uid
        val followCallback: ApiSubscriber<Any?>? = object : ApiSubscriber<Any?>(this) {
            override fun onError(t: Throwable?) {
                super.onError(t)
                dismissLoading()
            }

            override fun onNext(t: Any?) {
                dismissLoading()
                // The new status matches the request split below: "1" or "2" becomes "0", "3"
                // becomes "2", and anything else becomes "1". For example, a user at "3" is sent
                // followUser and then shows "2".
                item.follow_status =
                        if (item.follow_status == "1" || item.follow_status == "2") "0" else if (item.follow_status == "3") "2" else "1"
                chefAdapter?.notifyItemChanged(position)
            }
        }
        if (item.follow_status == "1" || item.follow_status == "2") {
            MyApp.mainApiClient.getApi()
                    .unfollowUser(ParamSigner.signParams(params))
                    .compose(ApiTransformer.apiTransformer())
                    .compose(bindToLifecycle())
                    .subscribe(followCallback)
        } else {
            MyApp.mainApiClient.getApi()
                    .followUser(ParamSigner.signParams(params))
                    .compose(ApiTransformer.apiTransformer())
                    .compose(bindToLifecycle())
                    .subscribe(followCallback)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = BrandChefTabBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setWhiteStatusBar()

        viewModel = ViewModelProvider(this).get(RecommendViewModel::class.java)


        brand_id = intent.getStringExtra("uid") ?: ""
        title = intent.getStringExtra("title") ?: ""

        // The loading dialog shown here is closed only by the page-1 branch of the result observer
        // or by the failure observer.
        showLoading()
        initView()
        loadData()
        bindObservers()
    }

    private fun loadData() {
        requestParams["page"] = page.toString() + ""
        requestParams["brand_id"] = brand_id
        viewModel?.loadRecommendedUsers(requestParams)
    }

    /**
     * Registers the back button, throttled to one tap per second, and the two view model observers
     * that turn results into list updates.
     */
    private fun bindObservers(){
        // 返回按钮
        RxView.clicks(binding.headView.headViewBack)
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe { finish() }
        //推荐用户数据返回
        viewModel?.recommendedUsers?.observe(this) { rows ->
            if (page == 1) {
                dismissLoading()
                binding.brandContentSrl.finishRefresh()
                if (!rows.isNullOrEmpty()) {
                    binding.brandContentSrl.visibility = View.VISIBLE
                    binding.layoutNo.visibility = View.GONE
                    chefList.clear()
                    chefList.addAll(rows)
                    chefAdapter?.notifyDataSetChanged()
                } else {
                    // An empty first page hides the whole refresh layout and shows the
                    // empty-content view, whose text initView sets.
                    binding.brandContentSrl.visibility = View.GONE
                    binding.layoutNo.visibility = View.VISIBLE
                }
            } else {
                binding.brandContentSrl.finishLoadMore()
                if (!rows.isNullOrEmpty()) {
                    binding.brandContentSrl.visibility = View.VISIBLE
                    binding.layoutNo.visibility = View.GONE
                    // The size is taken before addAll so the inserted range starts at the old end.
                    // For example, 20 rows plus 10 new ones notify positions 20 to 29.
                    val prevSize = chefList.size
                    chefList.addAll(rows)
                    chefAdapter?.notifyItemRangeInserted(prevSize, rows.size)
                } else {
                    // An empty later page rolls the counter back. If load-more moved it from 2 to
                    // 3, it returns to 2, so the next load-more asks for page 3 again.
                    page--
                }
            }
        }
        // A failed load hides the loading dialog and finishes the refresh or load-more indicator.
        // A failed load-more also rolls the counter back so the same page is asked for again.
        viewModel?.loadFailed?.observe(this) {
            dismissLoading()
            if (page == 1) {
                binding.brandContentSrl.finishRefresh()
            } else {
                binding.brandContentSrl.finishLoadMore()
                page--
            }
        }
    }

    private fun initView(){
        binding.headView.headViewTitle.text = title
        binding.tvNo.text = getString(R.string.tv_no_content_chef)
        binding.brandContentSrl.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                // Refresh resets to page 1, so its result takes the page-1 branch and replaces
                // chefList instead of appending to it.
                page = 1
                requestParams["page"] = "$page"
                viewModel?.loadRecommendedUsers(requestParams)
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                page++
                requestParams["page"] = "$page"
                viewModel?.loadRecommendedUsers(requestParams)
            }
        })

        binding.brandContentRv.layoutManager = LinearLayoutManager(this)
        // 初始化适配器
        chefAdapter = RecommendedUserAdapter(this, chefList, this)
        // The adapter holds chefList itself and gets this activity as its click listener. That is
        // why the observer edits chefList in place and why adapter clicks arrive in onItemClick.
        binding.brandContentRv.adapter = chefAdapter

    }
}
