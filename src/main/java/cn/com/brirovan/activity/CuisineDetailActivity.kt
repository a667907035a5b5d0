/*
 * Shows one cuisine category as a row of label tabs over a two-column staggered list of content
 * cards, loaded page by page from the server, with follow and like actions on each card. Startup
 * reads the category id from the intent, binds the views, then loads the tab list. Building the
 * title view for the first tab starts the first content load, and tapping a tab or the sort toggle
 * reloads from page 1. Each content response is appended to contentItems and advances page, and
 * load-more asks for the next page with the same label and order. Follow and like taps check
 * login, send a request, patch the card's fields in place and redraw that card with a partial
 * payload.
 */
package cn.com.brirovan.activity

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

import cn.com.brirovan.subscriber.ApiSubscriber
import cn.com.brirovan.MyApp
import cn.com.brirovan.R
import app.ui.callback.ActionCallback
import cn.com.brirovan.adapter.InspirationTagContentAdapter
import cn.com.brirovan.adapter.MultiItemBean
import cn.com.brirovan.customview.ColorFlipPagerTitleView
import cn.com.brirovan.model.CuisineItemData
import cn.com.brirovan.model.CuisineTab
import cn.com.brirovan.model.EmptyResult
import cn.com.brirovan.model.InspirationTagContent
import cn.com.brirovan.network.ApiCallback
import cn.com.brirovan.network.ApiTransformer
import cn.com.brirovan.network.ParamSigner
import cn.com.brirovan.util.ActionRequest
import cn.com.brirovan.util.AppNavigator
import cn.com.brirovan.util.ErrorViewUtil
import cn.com.brirovan.util.LoginUtil
import cn.com.brirovan.util.NetworkUtil
import cn.com.brirovan.util.TextSpanUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.jakewharton.rxbinding.view.RxView
import com.scwang.smart.refresh.layout.SmartRefreshLayout

import java.lang.ref.WeakReference
import java.util.concurrent.TimeUnit

import net.lucode.hackware.magicindicator.MagicIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator

import net.lucode.hackware.magicindicator.buildins.UIUtil
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView

class CuisineDetailActivity : BaseActivity(), BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemChildClickListener {
    /**
     * Next page to request: set back to 1 before every fresh load and incremented after each
     * non-empty response, so load-more asks for the page after the last one received.
     */
    var page: Int = 1
    /**
     * Sort flag sent as the order parameter, toggled between "0" and "1" by the sort title; the
     * title text changes with it.
     */
    private var order: String = "0"
    var tabId: String? = "1"
    var selectId: String? = "45"
    /**
     * Label of the selected tab, sent as label_id; replaced by the tab's label_id when a tab is
     * chosen, so the literal only applies before that.
     */
    var labelId: String? = "200"
    lateinit var cuisineOneView: MagicIndicator
    private var contentAdapter: InspirationTagContentAdapter? = null
    lateinit var foodView: RecyclerView
    lateinit var mInclude: View
    /**
     * Tab list from loadTabs; loadTabs only appends to it, and CommonNavAdapter reads it by index
     * for titles, label ids and its count.
     */
    var tabs: ArrayList<CuisineTab> = ArrayList()
    lateinit var titleBackImg: ImageView
    private lateinit var titleBackTex: TextView
    lateinit var titleTex: TextView
    lateinit var titleSort: TextView
    /**
     * Backing list handed to the adapter; this class changes it and then notifies the adapter
     * itself, and the follow and like callbacks read cards back through the adapter by position.
     */
    private var contentItems: ArrayList<MultiItemBean<InspirationTagContent>> = ArrayList()
    lateinit var foodLayout: SmartRefreshLayout
    lateinit var mErroNet: View

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_cuisine_detail)
        setWhiteStatusBar()
        // A missing extra falls back to "1", so tabId is never null after this line; initViews
        // must run before loadTabs because the tab response writes to titleTex and cuisineOneView.
        tabId = intent.getStringExtra("tabId") ?: "1"
        selectId = intent.getStringExtra("selectId") ?: "1"
        initViews()
        loadTabs()
    }

    /**
     * Binds views and listeners; it only wires handlers, and all content loading starts later from
     * loadTabs and the navigator.
     */
    fun initViews() {
        cuisineOneView = findViewById(R.id.cuisine_tab_one_indicator)
        foodView = findViewById(R.id.cuisine_data_recycler)
        titleBackImg = findViewById(R.id.cuisine_title_back_img)
        titleBackTex = findViewById(R.id.cuisine_title_back_tx)
        titleTex = findViewById(R.id.cuisine_title_tx)
        titleSort = findViewById(R.id.cuisine_title_sort_tx)
        foodLayout = findViewById(R.id.cuisine_data_layout)
        mErroNet = findViewById(R.id.erro_net)
        mInclude = findViewById(R.id.include)
        ErrorViewUtil.bindErrorView(this, mInclude, mErroNet)
        // Retry does nothing while the network is still down; once it is up, the error view is
        // hidden, the content include shown again and the tab list requested again.
        mErroNet.setOnClickListener {
            if (NetworkUtil.isNetworkAvailable(this@CuisineDetailActivity)) {
                mErroNet.visibility = View.GONE
                mInclude.visibility = View.VISIBLE
                loadTabs()
            }
        }
        contentAdapter = InspirationTagContentAdapter(contentItems)
        // Two vertical columns with staggered heights, so cards of different sizes pack together.
        val layoutManager2 = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
        foodView.layoutManager = layoutManager2
        foodView.adapter = contentAdapter
        // Pull-to-refresh is off; only load-more (append, init = false) reaches the server from
        // this layout.
        foodLayout.setEnableRefresh(false)
        foodLayout.setOnLoadMoreListener {
            loadInspirations(false)
        }
        // throttleFirst keeps the first click and drops any further clicks for 2000 ms, so rapid
        // taps flip the order only once per two seconds.
        RxView.clicks(titleSort).throttleFirst(2000, TimeUnit.MILLISECONDS).subscribe {
            if (order == "1") {
                order = "0"
                titleSort.setText(R.string.cuisine_sort)
            } else {
                order = "1"
                titleSort.setText(R.string.cuisine_new_sort)
            }
            // A new order restarts from page 1, and init = true makes the response replace the
            // current cards instead of appending.
            page = 1
            loadInspirations(true)
        }

        titleBackImg.setOnClickListener {
            finish()
        }

        titleBackTex.setOnClickListener {
            finish()
        }
        contentAdapter?.setOnItemClickListener(this)
        contentAdapter?.setOnItemChildClickListener(this)

    }

    /**
     * Requests the tab list for tabId; only the first element of the response is used, giving both
     * the tab entries and the page title.
     */
    private fun loadTabs() {
        val paramsAll = HashMap<String, String>()
        paramsAll["id"] = tabId.toString()
        val returnMapAll = ParamSigner.signParams(paramsAll)
        val bodyAll = returnMapAll as HashMap<String, String>
        val subscriber = object : ApiSubscriber<ArrayList<CuisineItemData>>(this) {
            override fun onNext(data: ArrayList<CuisineItemData>?) {
                // A null or empty response leaves the tabs, title and indicator unbuilt, so no
                // content request follows either.
                if (!data.isNullOrEmpty()) {
                    val tabList = data.get(0).data
                    if (tabList != null) {
                        // Appended, not replaced: a second successful call would add its tabs
                        // after the ones already held.
                        tabs.addAll(tabList)
                    }
                    val titled = data.get(0).title
                    titleTex.setText(titled)
                    bindNavigator()
                }
            }
        }
        MyApp.mainApiClient.getApi().getCuisineTabs(bodyAll).compose(ApiTransformer.apiTransformer()).subscribe(subscriber)
    }

    /**
     * Sends id, label_id, page and order; init = true means a fresh load that replaces the list,
     * false means a load-more page that is appended.
     */
    @Synchronized
    fun loadInspirations(init: Boolean) {
        val paramsAll = HashMap<String, String>()
        paramsAll["id"] = tabId.toString()
        paramsAll["label_id"] = labelId.toString()
        paramsAll["page"] = page.toString()
        paramsAll["order"] = order
        val returnMapAll = ParamSigner.signParams(paramsAll)
        val bodyAll = returnMapAll as HashMap<String, String>
        val subscriber = object : ApiSubscriber<ArrayList<InspirationTagContent>>(this) {
            override fun onNext(data: ArrayList<InspirationTagContent>?) {
                // Only an empty list (not a null one) means there is nothing more to load
                if (data == null || data.isNotEmpty()) {
                    // A fresh load clears the old cards and re-enables load-more, which an earlier
                    // empty page may have switched off; an appended page only ends the load-more
                    // spinner.
                    if (init) {
                        contentItems.clear()
                        foodLayout.setNoMoreData(false)
                    } else {
                        foodLayout.finishLoadMore(true)
                    }
                    mErroNet.visibility = View.GONE
                    mInclude.visibility = View.GONE
                    addInspirations(data)
                    // Advanced after every accepted response, including a null one, so a fresh
                    // load (page set to 1) leaves page at 2 for the next load-more.
                    page++
                } else {
                    // An empty page marks the end: the layout stops offering load-more until a
                    // fresh load calls setNoMoreData(false).
                    foodLayout.finishLoadMoreWithNoMoreData()
                }
            }
        }
        MyApp.mainApiClient.getApi().getCuisineContents(bodyAll).compose(ApiTransformer.apiTransformer()).subscribe(subscriber)
    }

    /**
     * Attaches a new navigator with an adapter over tabs; a scroll pivot of 0.5 keeps the selected
     * title near the horizontal centre when the row scrolls.
     */
    fun bindNavigator() {
        val nav = CommonNavigator(this)
        nav.setScrollPivotX(0.5f)
        nav.adapter = CommonNavAdapter()
        cuisineOneView.navigator = nav
    }


    /**
     * Supplies the tab titles and indicator line; it also drives content loading, because the
     * first title view and each title tap request content for their label.
     */
    inner class CommonNavAdapter : CommonNavigatorAdapter() {
        override fun getCount(): Int {
            return if (tabs.isNotEmpty()) tabs.size else 0
        }

        override fun getTitleView(context: Context?, index: Int): IPagerTitleView {
            val simplePagerTitleView = ColorFlipPagerTitleView(this@CuisineDetailActivity)
            simplePagerTitleView.text = tabs[index].title
            simplePagerTitleView.textSize = 14f
            simplePagerTitleView.normalColor = ContextCompat.getColor(this@CuisineDetailActivity, R.color.color_9B9B9B)
            simplePagerTitleView.selectedColor = ContextCompat.getColor(this@CuisineDetailActivity, R.color.color_AD8748)
            //设置第一个为默认选择
            if (index == 0) {
                // Creating the title view for index 0 starts the first content load with that
                // tab's label and marks it selected; this is where the initial list comes from.
                page = 1
                labelId = tabs[index].label_id
                loadInspirations(true)
                cuisineOneView.onPageSelected(index)
            }
            // Same two-second throttle as the sort toggle; a tap loads page 1 of the tapped label
            // and moves the indicator to it, with scroll offset 0 placing the line fully under
            // that title.
            RxView.clicks(simplePagerTitleView).throttleFirst(2000, TimeUnit.MILLISECONDS).subscribe {
                page = 1
                labelId = tabs[index].label_id
                loadInspirations(true)
                cuisineOneView.onPageSelected(index)
                cuisineOneView.onPageScrolled(index, 0f, 0)
            }
            return simplePagerTitleView
        }

        override fun getIndicator(context: Context?): IPagerIndicator {
            val indicator = LinePagerIndicator(this@CuisineDetailActivity)
            // In the library's LinePagerIndicator, mode 2 is its fixed-width mode, so the 20dp
            // lineWidth sets the line's length rather than the title's width.
            indicator.mode = 2
            indicator.lineHeight = UIUtil.dip2px(this@CuisineDetailActivity, 2.0).toFloat()
            indicator.lineWidth = UIUtil.dip2px(this@CuisineDetailActivity, 20.0).toFloat()
            indicator.roundRadius = UIUtil.dip2px(this@CuisineDetailActivity, 3.0).toFloat()
            indicator.startInterpolator = AccelerateInterpolator()
            indicator.setEndInterpolator(DecelerateInterpolator(5.0f))
            indicator.setColors(ContextCompat.getColor(this@CuisineDetailActivity, R.color.color_AD8748))
            return indicator
        }
    }

    /**
     * Opens the card's destination by passing its des, skuid and link to the navigator; a card
     * whose data is null is ignored.
     */
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        if (contentItems.size > 0) {
            val item = contentItems[position].data
            if (item != null) {
                AppNavigator.handleRoute(item.des, item.skuid, item.link, this)
            }

        }
    }

    /**
     * originSize is the number of new cards; if the list already held cards, only the new range is
     * announced, e.g. 10 held plus 6 new gives size 16, so the insert runs from 10 for 6 items.
     */
    private fun addInspirations(newData: ArrayList<InspirationTagContent>?) {
        if (newData != null && newData.size > 0) {
            val originSize = newData.size
            newData.forEach {
                contentItems.add(MultiItemBean(resolveCardType(it), it))
            }

            // When the list held nothing before (including right after a fresh load cleared it),
            // size equals originSize and a full data-set change is sent, which also redraws rows
            // removed by the clear.
            if (contentItems.size > originSize) {
                contentAdapter?.notifyItemRangeInserted(contentItems.size - originSize, originSize)
            } else {
                contentAdapter?.notifyDataSetChanged()
            }
        }
    }

    /**
     * Handles taps on child views inside a card: the follow area and the three like icons, each
     * only for a logged-in user.
     */
    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        val contentItem = contentItems[position].data
        when (view!!.id) {
            R.id.id_item_inspirationtagcontent_attention_warrper_ll -> if (checkLoggedIn()) {
                //点击关注
                onFollowClick(contentItem, view, position)
            }

            // A like goes out only when the card's ps is not "1"; all three like icons share this
            // path.
            R.id.id_item_inspirationtagcontent_gao_zan_iv, R.id.id_item_inspirationtagcontent_kuan_zan_iv, R.id.id_item_inspirationtagcontent_equal_zan_iv -> if (checkLoggedIn() && "1" != contentItem.ps) {
                onPraiseClick(contentItem, position)
            }
        }
    }

    /**
     * isFollow is true when follow_status is "0", so the tap sends a follow request; any other
     * status sends an unfollow.
     */
    private fun onFollowClick(contentItem: InspirationTagContent?, view: View, position: Int) {
        val isFollow = "0" == contentItem?.follow_status
        // The tapped view stays unclickable until FollowSubscriber re-enables it on success or
        // error, blocking repeated requests while one is pending.
        view.isClickable = false
        val params = HashMap<String, String?>()
        params["subject_title"] = contentItem?.name
        val returnMap = ParamSigner.signParams(params)
        val subscriber = FollowSubscriber(view, contentItem, isFollow, this, position)
        if (isFollow) {
            MyApp.mainApiClient.getApi().followSubject(returnMap).compose(ApiTransformer.apiTransformer()).subscribe(subscriber)
        } else {
            MyApp.mainApiClient.getApi().unfollowSubject(returnMap).compose(ApiTransformer.apiTransformer()).subscribe(subscriber)
        }
    }


    /**
     * The request carries the card id and its current praise_type; PraiseCallback changes the card
     * state only after it succeeds.
     */
    private fun onPraiseClick(contentItem: InspirationTagContent, position: Int) {
        ActionRequest.sendActionWithCallback(this, contentItem.id, contentItem.praise_type, PraiseCallback(contentItem, this, position))
    }


    /**
     * When not logged in, starts the login flow and returns false so the caller drops the action.
     */
    private fun checkLoggedIn(): Boolean {
        return if (!LoginUtil.isLoggedIn()) {
            LoginUtil.requireLogin(this)
            false
        } else true
    }


    /**
     * Applies the result of a follow or unfollow request to the tapped view and the card; the
     * activity and card are held weakly, and the view strongly for re-enabling it.
     */
    private class FollowSubscriber internal constructor(private val view: View, contentItem: InspirationTagContent?, private val isFollow: Boolean, activity: CuisineDetailActivity, private val position: Int) : ApiSubscriber<Any>(activity) {
        private val weakActivity: WeakReference<CuisineDetailActivity> = WeakReference(activity)
        private val weakContentItem: WeakReference<InspirationTagContent?> = WeakReference(contentItem)

        override fun onNext(t: Any?) {
            onSuccess()
        }

        override fun onError(e: Throwable?) {
            onFinish()
        }

        /**
         * Re-enables the view first, then swaps its background and toggles its first child: hidden
         * after a follow, shown after an unfollow.
         */
        private fun onSuccess() {
            onFinish()
            if (isFollow) {
                view.setBackgroundResource(R.drawable.bg_inspirationtagcontent_attention_followed)
                (view as ViewGroup).getChildAt(0).visibility = View.GONE
            } else {
                view.setBackgroundResource(R.drawable.bg_inspirationtagcontent_attention_unfollow)
                (view as ViewGroup).getChildAt(0).visibility = View.VISIBLE
            }
            //更新关注状态
            val activity = weakActivity.get()
            // The card captured at tap time gets the new follow_status ("1" after follow, "0"
            // after unfollow) even if the activity is gone.
            val item: InspirationTagContent? = weakContentItem.get()
            if (item != null) {
                item.follow_status = if (isFollow) "1" else "0"
            }
            if (activity != null && !activity.isFinishing) {
                val adapter: InspirationTagContentAdapter? = activity.contentAdapter
                val pos: Int = position
                // The card is read again from the adapter at the tapped position and its count
                // updated there; an out-of-range position falls back to a plain full redraw of
                // that row.
                if (adapter != null && pos >= 0 && pos < adapter.data.size) {
                    val data: MultiItemBean<InspirationTagContent> = adapter.getItem(pos) as MultiItemBean<InspirationTagContent>
                    val contentItem: InspirationTagContent? = data.data
                    if (contentItem != null && isFollow) {
                        // Only a follow changes the count, e.g. "41" becomes "42"; an unfollow
                        // leaves follow_times as it was.
                        contentItem.follow_times = (contentItem.follow_times.toInt() + 1).toString()

                        if (contentItem.isFabulousShowZanAni) {
                            if (!TextUtils.isEmpty(contentItem.follow_times)) {
                                contentItem.follow_str = TextSpanUtils.abbreviateCount(contentItem.follow_times.toString() + "")
                            } else {
                                contentItem.follow_str = contentItem.default_follow_content
                            }
                            // The redraw payload depends on the card's item type: 0 gets the heavy
                            // update, 1 gets both the attention and the gao-zan updates, and every
                            // other type the query update.
                            when (data.itemType) {
                                0 -> adapter.notifyItemChanged(pos, InspirationTagContentAdapter.PAYLOAD_UPDATE_HEAVY)
                                1 -> {
                                    adapter.notifyItemChanged(pos, InspirationTagContentAdapter.PAYLOAD_UPDATE_ATTENTION)
                                    adapter.notifyItemChanged(pos, InspirationTagContentAdapter.PAYLOAD_UPDATE_GAO_ZAN)
                                }
                                else -> adapter.notifyItemChanged(pos, InspirationTagContentAdapter.PAYLOAD_UPDATE_QUERY)
                            }

                        }
                    }
                } else {
                    // Reached only when the adapter is missing or the position is outside its
                    // data.
                    adapter?.notifyItemChanged(pos)
                }
            }

        }

        private fun onFinish() {
            view.isClickable = true
        }
    }


    /**
     * Applies a successful like to the card and redraws it; the activity and card are held weakly
     * so a pending request does not keep them in memory.
     */
    private class PraiseCallback internal constructor(contentItem: InspirationTagContent, activity: CuisineDetailActivity, private val position: Int) : ActionCallback {
        private val weakActivity: WeakReference<CuisineDetailActivity> = WeakReference(activity)
        private val weakContentItem: WeakReference<InspirationTagContent> = WeakReference(contentItem)

        fun onStart() {

        }

        override fun onError(error: Throwable?) {
            onFinish()
        }

        fun onNext(t: String) {
            onSuccess()
        }

        /**
         * Advances praise_type, adds one to praise_times and, for cards with isFabulousShowZanAni,
         * refreshes praise_str and redraws the row with the same per-type payloads as a follow.
         */
        override fun onSuccess() {
            onFinish()
            val activity = weakActivity.get()
            val contentItem: InspirationTagContent? = weakContentItem.get()
            if (contentItem != null) {
                // The type moves from empty or normal to gao-zan, from gao-zan to equal, and from
                // equal to kuan-zan; any other value, kuan-zan included, stays as it is.
                if (TextUtils.isEmpty(contentItem.praise_type) || InspirationTagContent.PRAISE_TYPE_NORMAL == contentItem.praise_type) {
                    contentItem.praise_type = InspirationTagContent.PRAISE_TYPE_GAO_ZAN
                } else if (InspirationTagContent.PRAISE_TYPE_EQUAL == contentItem.praise_type) {
                    contentItem.praise_type = InspirationTagContent.PRAISE_TYPE_KUAN_ZAN
                } else if (InspirationTagContent.PRAISE_TYPE_GAO_ZAN == contentItem.praise_type) {
                    contentItem.praise_type = InspirationTagContent.PRAISE_TYPE_EQUAL
                }
                // The count rises by one even when the type does not change, e.g. "41" becomes
                // "42".
                contentItem.praise_times = (contentItem.praise_times.toInt() + 1).toString() + ""
                if (contentItem.isFabulousShowZanAni) {
                    if (!TextUtils.isEmpty(contentItem.praise_times)) {
                        contentItem.praise_str = TextSpanUtils.abbreviateCount(contentItem.praise_times.toString() + "")
                    } else {
                        contentItem.praise_str = contentItem.default_praise_content
                    }
                    if (activity != null && !activity.isFinishing) {
                        val adapter: InspirationTagContentAdapter? = activity.contentAdapter
                        val pos: Int = position
                        if (adapter != null && pos >= 0 && pos < adapter.data.size) {
                            val data: MultiItemBean<InspirationTagContent> = adapter.getItem(pos) as MultiItemBean<InspirationTagContent>
                            val contentItem: InspirationTagContent? = data.data
                            if (contentItem != null) {
                                when (data.itemType) {
                                    0 -> adapter.notifyItemChanged(pos, InspirationTagContentAdapter.PAYLOAD_UPDATE_HEAVY)
                                    1 -> {
                                        adapter.notifyItemChanged(pos, InspirationTagContentAdapter.PAYLOAD_UPDATE_ATTENTION)
                                        adapter.notifyItemChanged(pos, InspirationTagContentAdapter.PAYLOAD_UPDATE_GAO_ZAN)
                                    }
                                    else -> adapter.notifyItemChanged(pos, InspirationTagContentAdapter.PAYLOAD_UPDATE_QUERY)
                                }

                            }
                        } else {
                            adapter?.notifyItemChanged(pos)
                        }
                    }


                }
            }

        }


        fun onFinish() {
        }

    }

    /**
     * Maps the server's card_type string to the adapter's item type: "1" to 0, "2" and "6" to 1,
     * "3" to 3, "4" and "5" to 2, "7" to 4 and "10" to 10; any other value, null included, falls
     * back to 2.
     */
    private fun resolveCardType(data: InspirationTagContent): Int {
        return when {
            "1" == data.card_type -> 0
            "2" == data.card_type || "6" == data.card_type -> 1
            "3" == data.card_type -> 3
            "4" == data.card_type || "5" == data.card_type -> 2
            "7" == data.card_type -> 4
            "10" == data.card_type -> 10
            else -> 2
        }
    }

    companion object {
        /** the list adapter, for the follow and like callbacks kept outside this class */
        fun readContentAdapter(activity: CuisineDetailActivity): InspirationTagContentAdapter? = activity.contentAdapter
    }
}
