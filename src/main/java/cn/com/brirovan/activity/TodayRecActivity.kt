/*
 * Shows a paged two-column grid of recommendation cards from the home API, with date header cards
 * (card_type "9") placed between items from different days. Pulling down calls loadLatest, which
 * resets paging and later replaces the list. Pulling up calls loadMore, which sends the last
 * received recommend id and the current page. Both pass non-empty results to addCards, which moves
 * the cursor, appends headers and cards to the list the adapter holds, and redraws the grid. The
 * year, month and day fields carry the previous card's date across pages, so a day split over two
 * pages gets only one header.
 */
package cn.com.brirovan.activity

import android.os.Bundle
import android.widget.ImageView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.com.brirovan.MyApp
import cn.com.brirovan.R
import cn.com.brirovan.adapter.HomeCardAdapter
import cn.com.brirovan.model.homePageV3P.HomeCardData
import cn.com.brirovan.model.homePageV3P.RecommendTimeData
import cn.com.brirovan.network.ApiTransformer
import cn.com.brirovan.network.ParamSigner
import cn.com.brirovan.subscriber.ApiSubscriber
import cn.com.brirovan.util.DateUtil
import cn.com.brirovan.util.LanguageUtil
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener

class TodayRecActivity : BaseActivity() {

    private lateinit var mSmartRefreshLayout: SmartRefreshLayout
    private lateinit var mRecycler: RecyclerView
    private lateinit var adapter: HomeCardAdapter

    /**
     * The same list instance is handed to HomeCardAdapter, so it is changed in place and never
     * replaced.
     */
    private val cards = arrayListOf<HomeCardData>()
    /**
     * Both load methods share this map and overwrite both keys before each signed request.
     */
    private val params = hashMapOf<String, String>()
    /**
     * Paging cursor, set by addCards from the last received item and sent only by loadMore.
     */
    private var todayRecommendId: String = "0"
    private var page: Int = 1

    /**
     * Date of the last card added, compared with each new card to decide whether a header is
     * needed.
     */
    var year: Long = 0
    var month: String = ""
    var day: Long = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setWhiteStatusBar()
        setContentView(R.layout.activity_today_rec)
        findViewById<ImageView>(R.id.head_view_back).setOnClickListener {
            finish()
        }
        mSmartRefreshLayout = findViewById(R.id.today_recommend_SmartRefreshLayout)
        mRecycler = findViewById(R.id.today_recommend_RecyclerView)

        mSmartRefreshLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener{
            override fun onRefresh(refreshLayout: RefreshLayout) {
                loadLatest()
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                loadMore()
            }

        })

        mRecycler.layoutManager = GridLayoutManager(this, 2)
        adapter = HomeCardAdapter(this, cards, "today")
        mRecycler.adapter = adapter

        // The first page is requested only after the adapter exists, because addCards notifies it.
        loadLatest()
    }

    fun loadLatest() {
        // "0" with page 1 asks for the newest items, whatever was loaded before.
        params["today_recommend_id"] = "0"
        page = 1
        params["page"] = page.toString()

        MyApp.mainApiClient.getHomeApi().getTodayRecommend(ParamSigner.signParams(params)).compose(ApiTransformer.apiTransformer())
                .compose(bindToLifecycle())
                .subscribe(object : ApiSubscriber<ArrayList<HomeCardData>>(this) {

                    override fun onNext(mData: ArrayList<HomeCardData>) {
                        // An empty response keeps the old cards on screen, and the refresh is
                        // still reported as successful.
                        if (mData.isNotEmpty()) {
                            // The list and the date fields are cleared only once new data arrives,
                            // so the first new card always gets a header.
                            cards.clear()
                            year = 0
                            month = ""
                            day = 0
                            addCards(mData)
                        }
                        mSmartRefreshLayout.finishRefresh(true)
                    }

                    override fun onError(e: Throwable?) {
                        super.onError(e)
                        mSmartRefreshLayout.finishRefresh(false)
                    }
                })
    }

    fun loadMore() {
        params["today_recommend_id"] = todayRecommendId
        params["page"] = page.toString()
        MyApp.mainApiClient.getHomeApi().getTodayRecommend(ParamSigner.signParams(params))
                .compose(ApiTransformer.apiTransformer())
                .compose(bindToLifecycle())
                .subscribe(object : ApiSubscriber<ArrayList<HomeCardData>>(this) {

                    override fun onNext(mData: ArrayList<HomeCardData>) {
                        // An empty page marks the end of the data, and the footer switches to its
                        // no-more-data state.
                        if (mData.isEmpty())
                            mSmartRefreshLayout.finishLoadMoreWithNoMoreData()
                        else {
                            addCards(mData)
                            mSmartRefreshLayout.finishLoadMore(true)
                        }
                    }

                    override fun onError(e: Throwable?) {
                        super.onError(e)
                        // Finishes after a 500 ms delay, marked failed but with more data still
                        // possible, so the user can pull up again.
                        mSmartRefreshLayout.finishLoadMore(500, true, false)
                    }
                })
    }


    /**
     * Callers pass only non-empty lists, because last() would throw on an empty one, and so would
     * the !! on a null id.
     */
    fun addCards(mdata: ArrayList<HomeCardData>) {

        //分页的上一页数据
        todayRecommendId = mdata.last().today_recommend_id!!
        // Incremented once per received page, so the next loadMore asks for the following page.
        page++
        mdata.forEach {
            //返回年份
            val mYear = DateUtil.getYearFromTimestamp(it.publish_time)
            //返回对应的月份
            val mMonth = DateUtil.formatMonthLocalized(it.publish_time)
            //返回时间对应的几号
            val mDay = DateUtil.getDayOfMonthFromTimestamp(it.publish_time)

            //与上一条年份不同且不是今年时，日期头带上年份
            if (year != mYear && mYear.toInt() != DateUtil.getYear()) {
                // In Chinese locales the year text gets the 年 suffix.
                if (LanguageUtil.getLocaleLanguage().contains("zh")) {
                    // Days below 10 are zero-padded, so day 5 becomes "05".
                    if (mDay < 10L) {
                        cards.add(
                                HomeCardData(card_type = "9", mTime = RecommendTimeData("$mYear 年", "$mMonth", "0$mDay"))
                        )
                    } else
                        cards.add(
                                HomeCardData(card_type = "9", mTime = RecommendTimeData("$mYear 年", "$mMonth", "$mDay"))
                        )
                } else {
                    if (mDay < 10L) {
                        cards.add(
                                HomeCardData(card_type = "9", mTime = RecommendTimeData("$mYear", "$mMonth", "0$mDay"))
                        )
                    } else {
                        cards.add(
                                HomeCardData(card_type = "9", mTime = RecommendTimeData("$mYear", "$mMonth", "$mDay"))
                        )
                    }
                }
            } else {
                //与上一条不是同一天时才加日期头
                if (!(this.month == mMonth && this.day == mDay))
                    // Reached for same-year or current-year cards only when month or day differs
                    // from the previous card, and the header then leaves the year empty.
                    if (mDay < 10L) {
                        cards.add(
                                HomeCardData(card_type = "9", mTime = RecommendTimeData("", "$mMonth", "0$mDay"))
                        )
                    } else {
                        cards.add(
                                HomeCardData(card_type = "9", mTime = RecommendTimeData("", "$mMonth", "$mDay"))
                        )
                    }
            }
            //记录上一个
            this.year = mYear
            // Because year is also stored, later cards from the same past year get headers without
            // a year.
            this.month = mMonth
            this.day = mDay
            cards.add(it)
        }
        // The whole grid is redrawn after each page, not only the inserted range.
        adapter.notifyDataSetChanged()
    }

}
