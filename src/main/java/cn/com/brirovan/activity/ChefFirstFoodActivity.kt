/*
 * Shows a feed of cards grouped by month, loaded page by page from the getChefFirst API with a
 * year and month cursor, along with a right-hand drawer that lists months to jump to.
 * loadOlderData sends downYear/downMonth and appends the page for load-more. loadNewerData sends
 * upYear/upMonth and either prepends the page for pull-to-refresh or replaces the whole list when
 * a drawer month is picked. Each non-empty page passes through bindChefData, which refreshes the
 * adapter and records the newest and oldest months the response reports; buildDateKeys turns those
 * bounds into drawer rows. A scroll listener keeps currentYear/currentMonth and the floating month
 * label in step with the visible card, and applyHeaderLayout switches between the tall app-bar
 * header and a compact fixed header.
 */
package cn.com.brirovan.activity

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AlphaAnimation
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ListView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.drawerlayout.widget.DrawerLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.com.brirovan.MyApp
import cn.com.brirovan.R
import cn.com.brirovan.adapter.ChefFirstItemAdapter
import cn.com.brirovan.adapter.ChefFirstListAdapter
import cn.com.brirovan.model.CardData
import cn.com.brirovan.model.ChefFirstData
import cn.com.brirovan.network.ApiTransformer
import cn.com.brirovan.network.ParamSigner
import cn.com.brirovan.util.DateUtil
import cn.com.brirovan.util.DensityUtil2
import cn.com.brirovan.util.ErrorViewUtil
import cn.com.brirovan.util.LanguageUtil
import cn.com.brirovan.util.NetworkUtil
import com.android.tablayout.AppBarStateChangeListener
import com.google.android.material.appbar.AppBarLayout
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import cn.com.brirovan.subscriber.ApiSubscriber

class ChefFirstFoodActivity : BaseActivity(), ChefFirstListAdapter.OnYearMonthClickListener {
    lateinit var backImg: ImageView
    lateinit var bgImg: ImageView
    lateinit var mRecycle: RecyclerView
    lateinit var mLayout: SmartRefreshLayout
    lateinit var mAppBar: AppBarLayout

    lateinit var mMonthTopTv: TextView

    /**
     * Holds only the most recent response; its list, cursors and first/last dates are read right
     * after each assignment.
     */
    var chefData: ChefFirstData? = null
    /**
     * Grows in both directions: older pages are appended at the end and newer pages are inserted
     * at index 0, so index 0 is always the newest loaded card.
     */
    var cardList: ArrayList<CardData>? = ArrayList()

    lateinit var mListCalender : ImageView
    lateinit var mListView : ListView
    /**
     * Drawer rows built by buildDateKeys: a bare year such as "2022" marks a year heading, and a
     * month row reads year/MM/selected, where selected is "1" or "0". The newest month row ends in
     * "/d" and the oldest ends in "/l/l".
     */
    var dateKeys : ArrayList<String> = ArrayList()
    lateinit var mDrawerLayout : DrawerLayout
    lateinit var mbackHeadImg : ImageView
    lateinit var backText : TextView
    lateinit var title : TextView
    lateinit var coordinatorLayout : FrameLayout
    lateinit var mHeaderRl : RelativeLayout

    lateinit var headerView: RelativeLayout
    lateinit var mFoodAdapter: ChefFirstItemAdapter
    var upYear : String? = ""//列表需要更新的年
    /**
     * Cursor for the next older page, sent by loadOlderData and advanced from each response's
     * down_year/down_month; null or empty means no older data remains.
     */
    var downYear :String?  = ""
    var upMonth : String? = ""//列表需要更新的月
    var downMonth : String? = ""

    var currentYear: String?="" //记录滑动时当前显示数据的年月
    var currentMonth: String?=""
    var firstYear : String=""//记录数据中最新一条的年月
    var firstMonth : String=""
    var lastYear : String="" //记录数据中最早一条的年月
    var lastMonth : String=""

    /**
     * True while the tall app-bar header is in use. The offset listener only reacts in this state,
     * and the scroll listener uses it to choose which item names the current month.
     */
    var isHeaderExpanded: Boolean = true

    lateinit var mErroNet: View
    lateinit var mInclude: View

    lateinit var mListAdapter : ChefFirstListAdapter

    lateinit var mShowAction : AlphaAnimation
    lateinit var mHideAction : AlphaAnimation
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setFullScreenStatusBar()
        setContentView(R.layout.activity_chef_first_food)
        // When a "date" extra is present, both cursor pairs start at that month, so the first
        // older-page request begins there. Otherwise the cursors stay empty and the first request
        // is sent with empty year and month values.
        val intentDate = intent.getStringExtra("date")
        if (intentDate != null && intentDate.isNotEmpty()) {
            val year = DateUtil.formatYearMonthNoPad(intentDate)
            val settleTimeItem = splitDate(year)
            upYear = if (settleTimeItem[0].isEmpty()) "" else settleTimeItem[0]
            downYear = if (settleTimeItem[0].isEmpty()) "" else settleTimeItem[0]
            upMonth = if (settleTimeItem[1].isEmpty()) "" else settleTimeItem[1]
            downMonth = if (settleTimeItem[1].isEmpty()) "" else settleTimeItem[1]
        }
        initViews()

        // "1" is LOAD_INITIAL, the only type that copies the response's up cursor, which gives
        // pull-to-refresh its starting point.
        loadOlderData("1")
    }
    /**
     * Splits at the first dot, so "2023.5" gives ["2023", "5"]. Input with no dot makes indexOf
     * return -1, and substring(0, -1) then throws StringIndexOutOfBoundsException.
     */
    fun splitDate(date: String): MutableList<String> {
        val index = date.indexOf(".")
        val year = date.substring(0, index)
        val month = date.substring(index + 1, date.length)
        return mutableListOf(year, month)
    }

    /**
     * Requests the page at the down cursor and appends it; the type argument is LOAD_INITIAL for
     * the first load and the error-view retry, and "" for load-more.
     */
    private fun loadOlderData(type: String) {
        val params = HashMap<String, String?>()
        params["year"] = downYear
        params["month"] = downMonth
        // The year/month map is passed through ParamSigner.signParams and the result is cast back
        // to HashMap before the request is built.
        val param = ParamSigner.signParams(params) as HashMap<String?, String?>
        val subscriber = object : ApiSubscriber<ChefFirstData>(this) {
            override fun onNext(t: ChefFirstData?) {
                // Only a present, empty list counts as empty here; a null response or null list
                // gives null, which fails the != true test and goes through the data branch.
                val isEmpty = t?.list?.isEmpty()
                if (isEmpty != true) {
                    // The initial load does not come from the load-more footer, so it has no
                    // footer state to finish and instead seeds the newer-data cursor.
                    if (type == LOAD_INITIAL) {
                        upYear = t?.up_year
                        upMonth = t?.up_month
                    } else mLayout.finishLoadMore(true)
                    chefData = t
                    if (t != null) {
                        val addList = t.list
                        if (addList != null) {
                            cardList?.addAll(addList)
                        }
                    }
                    // A null response leaves the down cursor null, after which the load-more
                    // listener ends paging with no request.
                    downYear = if (chefData != null) chefData?.down_year else null
                    downMonth = if (chefData != null) chefData?.down_month else null
                    bindChefData()
                } else if (type != LOAD_INITIAL) mLayout.finishLoadMoreWithNoMoreData()
            }
            override fun onError(e: Throwable?) {
                super.onError(e)
                // Runs for every failed request, the initial one included.
                mLayout.finishLoadMore(false)
            }
        }
        MyApp.mainApiClient.getApi().getChefFirst(param).compose(ApiTransformer.apiTransformer()).subscribe(subscriber)

    }
    /**
     * Requests the page at the up cursor. With LOAD_REFRESH (a drawer pick) it replaces the whole
     * list starting from that month; with any other type (pull-to-refresh) it prepends the page.
     * thisMonthFlag is true only when the picked month is the newest one.
     */
    private fun loadNewerData(type: String, thisMonthFlag: Boolean) {
        val params = HashMap<String, String?>()
        params["year"] = upYear
        params["month"] = upMonth
        val param = ParamSigner.signParams(params) as HashMap<String?, String?>
        val subscriber = object : ApiSubscriber<ChefFirstData>(this) {
            override fun onNext(t: ChefFirstData?) {
                val isEmpty = t?.list?.isEmpty()
                if (isEmpty != true) {
                    if (type == LOAD_REFRESH) {
                        downYear = t?.down_year
                        downMonth = t?.down_month
                        // Clearing before the insert at index 0 below turns the prepend into a
                        // replacement, and the new down cursor restarts older paging from the
                        // picked month.
                        cardList?.clear()
                        mLayout.finishRefresh(true)
                    } else mLayout.finishRefresh(true)
                    // The label cursor takes the month just requested, before upYear/upMonth
                    // advance to the response's up cursor.
                    currentMonth = upMonth
                    currentYear = upYear
                    chefData = t
                    if (t != null) {
                        val addList = t.list
                        if (addList != null) {
                            cardList?.addAll(0, addList)
                        }
                    }
                    upYear = if (chefData != null) chefData?.up_year else null
                    upMonth = if (chefData != null) chefData?.up_month else null
                    bindChefData()

                    // After a drawer pick, the app bar offset is reset and the list jumps to the
                    // top. For any month other than the newest, it is then nudged down 12dp.
                    if (type == LOAD_REFRESH) {
                        resetAppBarScroll()
                        mRecycle.scrollToPosition(0)
                        if (!thisMonthFlag) {
                            mRecycle.scrollBy(0, DensityUtil2.dp(this@ChefFirstFoodActivity, 12f))
                        }
                    } else {
                        // Keeps the view near the old content after a prepend. For example, 3 new
                        // cards on top of 4 old ones give loadedMonth 4 and position 7; since 4 <
                        // 7 the list scrolls to 4. With 1 old card, position is 4, so it scrolls
                        // to index 3, the old card.
                        val loadedMonth = if (chefData != null) chefData?.list?.size?.plus(1) else null
                        val position = cardList!!.size
                        val index = if (chefData != null) chefData?.list?.size else null
                        if (loadedMonth!! < position) mRecycle.scrollToPosition(index!!.plus(1))
                        else mRecycle.scrollToPosition(index!!)

                    }
                } else {
                    // An empty drawer-pick result still clears the list and refreshes the adapter,
                    // because bindChefData is not called on this path.
                    if (type == LOAD_REFRESH) {
                        cardList?.clear()
                        mFoodAdapter.notifyDataSetChanged()
                        mLayout.finishRefresh(true)
                    } else mLayout.finishRefresh(true)
                }
            }
            override fun onError(e: Throwable?) {
                super.onError(e)
                mLayout.finishRefresh(false)
            }
        }
        MyApp.mainApiClient.getApi().getChefFirst(param).compose(ApiTransformer.apiTransformer()).subscribe(subscriber)
    }
    /**
     * Binds the views and wires every listener. The error view, header sizing, app-bar fading,
     * month tracking, paging and the drawer index all start here, once, from onCreate.
     */
    fun initViews() {
        backImg = findViewById(R.id.chef_first_back_img)
        bgImg = findViewById(R.id.chef_first_headerPic_img)
        mRecycle = findViewById(R.id.chef_first_data_recycler)
        mLayout = findViewById(R.id.chef_first_data_layout)
        mAppBar = findViewById(R.id.chef_first_appbar)
        mMonthTopTv = findViewById(R.id.chef_first_month_tx)
        mListCalender = findViewById(R.id.chef_first_list_img)
        mListView = findViewById(R.id.chef_first_directory_list)
        mDrawerLayout = findViewById(R.id.chef_first_drawerLayout)
        coordinatorLayout = findViewById(R.id.chef_first_frame)
        mHeaderRl = findViewById(R.id.chef_first_header_rl)
        backText = findViewById(R.id.head_view_back_t)
        mbackHeadImg = findViewById(R.id.head_view_back)
        title = findViewById(R.id.head_view_title)
        headerView = findViewById(R.id.chef_first_header)
        mErroNet = findViewById(R.id.erro_net)
        mInclude = findViewById(R.id.include)
        ErrorViewUtil.bindErrorView(this, mInclude, mErroNet)
        // The retry runs only if the network is reported available, and it reuses whatever down
        // cursor is current.
        mErroNet.setOnClickListener {
            if (NetworkUtil.isNetworkAvailable(this)) {
                mErroNet.visibility = View.GONE
                mInclude.visibility = View.VISIBLE
                loadOlderData(LOAD_INITIAL)
            }
        }

        mShowAction = AlphaAnimation(0f, 1f)
        mShowAction.setDuration(500)
        mHideAction = AlphaAnimation(1f, 0f)
        mHideAction.setDuration(200)

        backText.setOnClickListener {
            finish()
        }

        mbackHeadImg.setOnClickListener {
            finish()
        }

        title.text = getString(R.string.chef_first_food)
        val layoutParams = mHeaderRl.layoutParams
        // The compact header spans 55dp plus the status bar height, and the month label below is
        // pushed down by the same amount so it sits just under it.
        layoutParams.height = MyApp.dpToPx(55) + BaseActivity.getStatusBarHeight(this)
        mHeaderRl.layoutParams = layoutParams

        val monthLayoutParams = mMonthTopTv.layoutParams as CoordinatorLayout.LayoutParams
        monthLayoutParams.setMargins(0, MyApp.dpToPx(55) + BaseActivity.getStatusBarHeight(this), 0, 0)
        mMonthTopTv.layoutParams = monthLayoutParams

        mAppBar.addOnOffsetChangedListener(object : AppBarStateChangeListener() {
            override fun onStateChanged(layout: AppBarLayout?, state: AppBarStateChangeListener.State?, offset: Int) {
                if (isHeaderExpanded) {
                    mHeaderRl.visibility = View.VISIBLE
                    // Header opacity is the app-bar offset divided by 55dp in pixels.
                    val alpha = offset.toFloat() / MyApp.dpToPx(55)
                    mHeaderRl.alpha = alpha
                    if (layout != null) {
                        // The label appears once the bar is within 37dp of fully collapsed. For
                        // example, with a 800px scroll range and 37dp at 111px, that happens when
                        // |offset| reaches 689. The visibility checks stop the fade from
                        // restarting on every offset callback.
                        if (Math.abs(offset) + MyApp.dpToPx(37) >= layout.totalScrollRange) {
                            if (mMonthTopTv.visibility != View.VISIBLE) {
                                mMonthTopTv.visibility = View.VISIBLE
                                mMonthTopTv.animation = mShowAction
                                mShowAction.start()
                            }

                        } else {
                            if (mMonthTopTv.visibility != View.GONE) {
                                mMonthTopTv.animation = mHideAction
                                mMonthTopTv.visibility = View.GONE
                                mHideAction.start()
                            }
                        }
                    }

                }
            }
        })

        mRecycle.layoutManager = LinearLayoutManager(this)
        mFoodAdapter = ChefFirstItemAdapter(this, cardList)
        mRecycle.adapter = mFoodAdapter
        mRecycle.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Index 0 would fail on an empty list, so the label is left as it is.
                if (cardList != null && cardList!!.isEmpty()) {
                    return
                }else{
                    val tag = if (isHeaderExpanded) {
                        (recyclerView.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
                    }else{
                        // With the compact header, the item after the first visible one is used,
                        // falling back to the first visible one at the end. For example, with 5
                        // cards and first visible 4, 4 + 1 ≥ 5, so 4 is used.
                        if ((recyclerView.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition() + 1 >= cardList!!.size) {
                            (recyclerView.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
                        }else{
                            (recyclerView.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition() + 1
                        }
                    }
                    val timeOfData = cardList?.get(tag)?.publish_time
                    val month = DateUtil.formatYearMonth(timeOfData)
                    val year=splitDate(month)[0]
                    val monthNumber=splitDate(month)[1]
                    updateMonthLabel(monthNumber)
                    currentMonth=monthNumber
                    currentYear=year
                }

            }
        })
        mLayout.setOnRefreshListener {
            // With no newer cursor, the top has been reached: the refresh closes at once and the
            // tall header is restored.
            if (upYear.isNullOrEmpty()) {
                mLayout.finishRefresh(true)
                applyHeaderLayout(true)
            } else {
                // "" is neither type constant, so this takes the prepend path.
                loadNewerData("", false)
            }
        }
        mLayout.setOnLoadMoreListener {
            // Stopping the fling first keeps momentum from carrying on while a page is appended.
            mRecycle.stopScroll()
            if (downYear.isNullOrEmpty()) {
                mLayout.finishLoadMoreWithNoMoreData()
            } else {
                loadOlderData("")
            }
        }
        // The header view takes position 0 in the ListView, in front of the dateKeys rows.
        val view = LayoutInflater.from(this).inflate(R.layout.chef_first_list_item_header, null)
        mListView.addHeaderView(view)
        mListAdapter = ChefFirstListAdapter(this, dateKeys)
        mListView.adapter = mListAdapter
        mListCalender.setOnClickListener {
            jumpToSelectedMonth()
        }
        mDrawerLayout.addDrawerListener(object : DrawerLayout.DrawerListener {
            override fun onDrawerStateChanged(newState: Int) {

            }

            override fun onDrawerOpened(drawerView: View) {
                jumpToSelectedMonth()
            }

            override fun onDrawerClosed(drawerView: View) {

            }

            override fun onDrawerSlide(drawerView: View, slideOffset: Float) {

            }

        })
    }

    /**
     * true restores the 316dp app bar with no top margin on the refresh layout. false sets the app
     * bar's height to 0, shows the compact header and month label fully opaque, and moves the
     * refresh layout below them.
     */
    private fun applyHeaderLayout(isExpanded: Boolean) {
        if (isExpanded) {
            mHeaderRl.visibility = View.GONE
            mMonthTopTv.visibility = View.GONE

            val refreshParam = mLayout.layoutParams as CoordinatorLayout.LayoutParams
            refreshParam.setMargins(0, 0, 0, 0)
            mLayout.layoutParams = refreshParam
            val appBarParam = mAppBar.layoutParams as CoordinatorLayout.LayoutParams
            appBarParam.height = DensityUtil2.dp(this, 316f)
            mAppBar.layoutParams = appBarParam
            isHeaderExpanded = true
        } else {
            mHeaderRl.visibility = View.VISIBLE
            mHeaderRl.alpha = 1f
            mMonthTopTv.visibility = View.VISIBLE
            mMonthTopTv.alpha = 1f

            val refreshParam = mLayout.layoutParams as CoordinatorLayout.LayoutParams
            refreshParam.setMargins(0, MyApp.dpToPx(55) + BaseActivity.getStatusBarHeight(this), 0, 0)
            mLayout.layoutParams = refreshParam

            val appBarParam = mAppBar.layoutParams as CoordinatorLayout.LayoutParams
            appBarParam.height = 0
            mAppBar.layoutParams = appBarParam
            isHeaderExpanded = false
        }

    }

    /**
     * Builds rows from the newest month (firstYear/firstMonth) down to the oldest
     * (lastYear/lastMonth), marking the row equal to thisMonth as selected. For example, with
     * newest 2023/3, oldest 2021/11 and thisMonth "2023/02", the rows are 2023, 2023/03/0/d,
     * 2023/02/1, 2023/01/0, then 2022 with 12 down to 01, then 2021, 2021/12/0 and 2021/11/0/l/l.
     */
    private fun buildDateKeys(thisMonth: String) {
        dateKeys.clear()
        // The newest year gets a heading only when it differs from DateUtil.getYearText().
        if (firstYear != DateUtil.getYearText()){
            dateKeys.add(firstYear)
        }
        // When all data lies within one year, the loop stops at the oldest month instead of
        // January.
        val startMonth = if (lastYear == firstYear) lastMonth.toInt() else 1
        for (month in firstMonth.toInt() downTo startMonth) {
            val monthText = if (month >= 10) "$month" else "0$month"
            // Both the padded and unpadded forms are compared, so thisMonth matches whichever form
            // its month text has.
            val selected = if (thisMonth == "$firstYear/0$month" || thisMonth == "$firstYear/$month") "1" else "0"
            // The newest month takes "/d" even when it is also the oldest month.
            if (month == firstMonth.toInt()) {
                dateKeys.add("$firstYear/$monthText/$selected/d")
            } else if (month == startMonth && startMonth != 1) {
                dateKeys.add("$firstYear/$monthText/$selected/l/l")
            } else {
                dateKeys.add("$firstYear/$monthText/$selected")
            }
        }
        for (year in firstYear.toInt() - 1 downTo lastYear.toInt()) {
            dateKeys.add(year.toString())
            // 最早的一年只列到最早的月份
            val endMonth = if (year == lastYear.toInt()) lastMonth.toInt() else 1
            for (i in 12 downTo endMonth) {
                val monthText = if (i >= 10) "$i" else "0$i"
                val selected = if (thisMonth == "$year/$i" || thisMonth == "$year/0$i") "1" else "0"
                if (year == lastYear.toInt() && i == lastMonth.toInt()) {
                    dateKeys.add("$year/$monthText/$selected/l/l")
                } else {
                    dateKeys.add("$year/$monthText/$selected")
                }
            }
        }
    }

    /**
     * Drawer pick: all three cursor pairs move to the picked month, the tall header is used only
     * when that month is the newest, and a replacing load starts from it. The refresh animation is
     * ended by finishRefresh in loadNewerData.
     */
    override fun onYearMonthClick(mListYear: String, mlistMonth: String) {
        mLayout.autoRefreshAnimationOnly()
        mDrawerLayout.closeDrawer(Gravity.RIGHT)
        updateMonthLabel(mlistMonth)
        downYear=mListYear
        upYear=mListYear
        downMonth=mlistMonth
        upMonth=mlistMonth
        currentYear=mListYear
        currentMonth=mlistMonth
        applyHeaderLayout( mlistMonth == firstMonth&& mListYear==firstYear)
        loadNewerData(LOAD_REFRESH, mlistMonth == firstMonth&& mListYear==firstYear)
    }
    /**
     * Rebuilds the drawer rows with the current month selected, then selects that row by its exact
     * key string. The suffix is chosen to match how buildDateKeys tagged the newest and oldest
     * rows. Before any scrolling has set the current month, the newest month is used.
     */
    fun jumpToSelectedMonth() {
        if (currentYear!="" && currentMonth!=""){
            buildDateKeys("$currentYear/$currentMonth")
            mListAdapter.notifyDataSetChanged()
            if (currentYear==firstYear&&currentMonth==firstMonth){
                // Posting defers the selection until after the current main-thread work, which
                // includes the notifyDataSetChanged call above. indexOf returns -1 when no key
                // matches.
                mListView.postDelayed({
                    mListView.setSelection(dateKeys.indexOf("$currentYear/$currentMonth/1/d"))
                }, 0)
            } else if (currentYear==lastYear && currentMonth==lastMonth) {
                mListView.postDelayed({
                    mListView.setSelection(dateKeys.indexOf("$currentYear/$currentMonth/1/l/l"))
                }, 0)
            }else{
                mListView.postDelayed({
                    mListView.setSelection(dateKeys.indexOf("$currentYear/$currentMonth/1"))
                }, 0)
            }

        }else{
            buildDateKeys("$firstYear/$firstMonth")
            mListAdapter.notifyDataSetChanged()
            mListView.postDelayed({
                mListView.setSelection(dateKeys.indexOf("$firstYear/$firstMonth/1/d"))
            }, 0)
        }
        mDrawerLayout.openDrawer(Gravity.RIGHT)
    }

    /**
     * An open drawer takes the back press first; leaving the screen needs a second press.
     */
    override fun onBackPressed() {
        if (mDrawerLayout.isDrawerOpen(Gravity.RIGHT)) {
            mDrawerLayout.closeDrawer(Gravity.RIGHT)
        } else {
            super.onBackPressed()
        }
    }

    /**
     * Runs after every non-empty page. It reloads the top image, refreshes the card list, and
     * resets the first and last month bounds that the drawer rows are built from. It also hides
     * both the error view and the include view.
     */
    fun bindChefData() {
        MyApp.appHelper.loadUrlBasic(bgImg, chefData?.top_img)
        mFoodAdapter.notifyDataSetChanged()
        val firstDate = if (chefData != null) chefData!!.first_date else null
        val first = DateUtil.formatYearMonthNoPad(firstDate)
        val firstInfo = splitDate(first)
        firstYear = firstInfo[0]
        firstMonth = firstInfo[1]
        val lastDate = if (chefData != null) chefData!!.last_date else null
        val last = DateUtil.formatYearMonthNoPad(lastDate)
        val lastInfo = splitDate(last)
        lastYear = lastInfo[0]
        lastMonth = lastInfo[1]
        mErroNet.visibility = View.GONE
        mInclude.visibility = View.GONE
    }
    /**
     * Chinese locales show the month number with a suffix. Other locales map only the two-digit
     * values "01" to "12" to abbreviations, so an unpadded value such as "3" gives an empty label.
     */
    fun updateMonthLabel(mlistMonth: String) {
        val current = LanguageUtil.getLocaleLanguage()
        mMonthTopTv.setText(
        if (current.contains("zh")) {
            mlistMonth + getString(R.string.month)
        } else {
            when (mlistMonth) {
                "01" -> "Jan."
                "02" -> "Feb."
                "03" -> "Mar."
                "04" -> "Apr."
                "05" -> "May"
                "06" -> "Jun."
                "07" -> "Jul."
                "08" -> "Aug."
                "09" -> "Sep."
                "10" -> "Oct."
                "11" -> "Nov."
                "12" -> "Dec."
                else -> ""
            }
        })
    }

    /**
     * Setting the behavior's offset to 0 returns the app bar to its fully expanded position;
     * nothing changes when the behavior is not AppBarLayout.Behavior.
     */
    fun resetAppBarScroll() {
        val layoutParams = mAppBar.layoutParams as CoordinatorLayout.LayoutParams
        val behavior = layoutParams.behavior
        if (behavior is AppBarLayout.Behavior) {
            if (behavior.getTopAndBottomOffset() != 0) {
                behavior.setTopAndBottomOffset(0)
            }
        }
    }
    /**
     * LOAD_INITIAL matches the "1" passed in onCreate, and LOAD_REFRESH is used only by a drawer
     * pick; the paging listeners pass "", which matches neither.
     */
    companion object {
        const val LOAD_INITIAL = "1"
        const val LOAD_REFRESH = "2"
    }
}
