/*
 * Shows a ranked list in one of four tabs, each tab a RankType, with a 7- or 30-day range, drawing
 * a cached page first and then the network page. onCreateView finds the views, sets the listeners,
 * calls selectRankTab(0, 0) and then subscribeHomeData, which reads the cached JSON on an IO
 * thread and calls loadHomeData once that read completes. Every later tab tap, day change or pull
 * refresh reaches loadHomeData through the refresh listener; scrollListToTop starts that refresh
 * with autoRefresh. rankType, selectedTab and dayRange are the shared state read when a request is
 * built, and each change locks the six tab and day controls until one second after the response.
 */
package cn.com.brirovan.fragment

import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager

import cn.com.brirovan.MyApp
import cn.com.brirovan.R
import cn.com.brirovan.adapter.HomeV3P2RVAdapter
import cn.com.brirovan.customview.LoadMoreRecycleview
import cn.com.brirovan.network.RxSchedulers
import cn.com.brirovan.network.ParamSigner
import cn.com.brirovan.subscriber.ActivitySubscriber
import cn.com.brirovan.model.homePageV3P.HomeV3P2
import cn.com.brirovan.util.AppNavigator
import cn.com.brirovan.util.CacheHelper
import cn.com.brirovan.util.ShareApi
import com.android.pulltorefresh.PullToRefreshLayout
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.sensorsdata.analytics.android.sdk.autotrack.aop.FragmentTrackHelper

import rx.Observable
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import rx.subjects.BehaviorSubject

class HomeFragmentV3P2 : Fragment(), View.OnClickListener {
    /**
     * One instance serves both the cache read and the cache write, so both use the same JSON
     * mapping.
     */
    val gson = Gson()
    private lateinit var recyclerView: LoadMoreRecycleview
    /**
     * Request query map. It is replaced by the signed map on each load, so any keys the signer
     * adds stay in it and go into the next sign call along with the refreshed days and type.
     */
    private var requestParams = hashMapOf<String, String>()
    /**
     * Analytics properties that build up across events: keys set for one event stay for later
     * ones. For example, after picking 30 days, a later homeList event still carries
     * home_list_days 30.
     */
    var listParams = hashMapOf<String, String>()
    /**
     * This is the same list instance the adapter is built with. bindHomeData changes it in place,
     * so the adapter shows new rows after notifyDataSetChanged.
     */
    private lateinit var homeDataList: java.util.ArrayList<HomeV3P2.HomeV3P2Data>
    private lateinit var homeRefresh: SmartRefreshLayout
    private lateinit var tipsIcon: ImageView
    private lateinit var tipsText: TextView
    private lateinit var checkLines: List<View>
    private lateinit var listAdapter: HomeV3P2RVAdapter
    private lateinit var tabContainer: LinearLayout
    private lateinit var popularTab: LinearLayout
    private lateinit var popularTabIcon: ImageView
    private lateinit var popularTabText: TextView
    private lateinit var collectTab: LinearLayout
    private lateinit var collectTabIcon: ImageView
    private lateinit var collectTabText: TextView
    private lateinit var activeUserTab: LinearLayout
    private lateinit var activeUserTabIcon: ImageView
    private lateinit var activeUserTabText: TextView
    private lateinit var ingredientTab: LinearLayout
    private lateinit var ingredientTabIcon: ImageView
    private lateinit var ingredientTabText: TextView
    private lateinit var popularTabLine: View
    private lateinit var collectTabLine: View
    private lateinit var activeUserTabLine: View
    private lateinit var ingredientTabLine: View
    private lateinit var ingredientFilterBar: View
    private lateinit var rankRadioGroup: RadioGroup
    private lateinit var sevenDayRadio: RadioButton
    private lateinit var thirtyDayRadio: RadioButton
    private lateinit var radioLine: View
    /**
     * Maps a view id to its view. findCachedView fills it and onDestroyView empties it.
     */
    val viewCache: MutableMap<Int, View> = mutableMapOf()
    /**
     * Receives the cached page from the IO-thread read and passes it to the main-thread subscriber
     * set up in subscribeHomeData.
     */
    private val dataSubject = BehaviorSubject.create<HomeV3P2>()
    /**
     * Index of the current tab. loadHomeData always sends 30 days when it is 3.
     */
    private var selectedTab = 0
    /**
     * Name of the current RankType, sent as the request type. Tab clicks compare against it so
     * that a tap on the tab already shown does nothing.
     */
    private var rankType = RankType.food_popular.name
    /**
     * Day count kept as a string, 7 or 30. Only the radio group listener changes it, and it is
     * sent as days for tabs 0 to 2.
     */
    private var dayRange = "7"


    /**
     * Forwards the hidden flag to FragmentTrackHelper after the default handling.
     */
    @SensorsDataInstrumented
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        FragmentTrackHelper.trackOnHiddenChanged(this, hidden)
    }

    /**
     * Call only after homeRefresh and the adapter exist, because every callback uses them. Both
     * the completion callback and the error callback start the network load, so loadHomeData runs
     * even when there is no cache.
     */
    private fun subscribeHomeData() {


        Observable.create<HomeV3P2> { s ->
            // The network request starts on the main thread once the cache read completes, so
            // fresh data always arrives after the cached page.
            // The cache key ends with a space and must match the key used when saving at 101 and
            // 174 character for character, or the cache is never found.
            var local = CacheHelper.getString(MyApp.getAppContext(), "apiHomeV3p2Data ", "");
            // A missing or empty cache emits no item, only completion, and completion still starts
            // the network load.
            if (!TextUtils.isEmpty(local)) {
                val cacheHome = try {
                    gson.fromJson(local, object : TypeToken<HomeV3P2>() {}.type) as HomeV3P2?
                } catch (e: Exception) {
                    // Unparsable cache is overwritten with an empty JSON object so later reads get
                    // valid JSON. This time a null item is emitted.
                    CacheHelper.putString(context, "apiHomeV3p2Data ", "{}")
                    null
                }
                // A null item reaches onNext, and the null check there skips it.
                s.onNext(cacheHome);
            }
            s.onCompleted()
        }?.subscribeOn(Schedulers.io())?.subscribe(dataSubject)

        // Items are moved to the main thread because the callbacks update views.
        val e = dataSubject.observeOn(AndroidSchedulers.mainThread())

        e.subscribe(object : ActivitySubscriber<HomeV3P2?>(activity) {
            // Completion is the hand-off point: any cached page has already been bound, and the
            // network page is requested next.
            override fun onCompleted() {
                homeRefresh.finishRefresh(true)
                Log.d("===onCompleted==memory", "onCompleted");
                loadHomeData()
            }

            // An error in the cache path still falls through to the network load, so a request is
            // always made.
            override fun onError(e: Throwable) {
                Log.d("====onError=memory", "" + e.toString());
                homeRefresh.finishRefresh(false)
                loadHomeData()
            }

            // A page whose data is null or empty is not bound, and the list keeps whatever it
            // already shows.
            override fun onNext(home: HomeV3P2?) {
                home?.let {
                    if (it.data?.isNotEmpty() == true) {
                        bindHomeData(home)
                    }
                }

                homeRefresh.finishRefresh(true)
            }

        })
    }



    enum class RankType { food_popular, food_collect, user_active, ingredient_popular }


    /**
     * targetTab indexes both checkLines and RankType.values(), so the enum order must match the
     * tab order: 0 popular, 1 collect, 2 active user, 3 ingredient. A value outside 0..3 throws.
     * This also sets selectedTab.
     */
    private fun selectRankTab(targetTab: Int, dayTab: Int) {
        // Handle line visibility
        checkLines.forEachIndexed { index, view ->
            view.visibility = if (index == targetTab) View.VISIBLE else View.GONE
        }

        // Update rankType based on targetTab
        val tabChanged = rankType != RankType.values()[targetTab].name
        rankType = RankType.values()[targetTab].name
        selectedTab = targetTab

        // A dayTab other than 0 or 1 returns here with rankType and selectedTab already changed
        // and no reload started.
        val radioButtonId = when (dayTab) {
            0 -> R.id.home_v3p2_rb0
            1 -> R.id.home_v3p2_rb1
            else -> return
        }
        // check fires the group listener only when the checked button changes, and that listener
        // reloads only when dayRange changes. Comparing dayRange before and after the check avoids
        // a second reload. Moving from popular with 7 days to (1, 1): the listener sets 30 and
        // reloads, so nothing more happens here. Moving to (1, 0): dayRange stays 7, so the tab
        // change reloads here.
        val previousDays = dayRange
        rankRadioGroup.check(radioButtonId)
        if (tabChanged && dayRange == previousDays) {
            scrollListToTop()
        }
    }



    /**
     * The request is built from the current state, so callers must set rankType, selectedTab and
     * dayRange first. The ingredient tab always asks for 30 days whatever dayRange holds: with
     * dayRange 7 and selectedTab 3, days is 30.
     */
    private fun loadHomeData() {
        if (selectedTab == 3) {
            requestParams["days"] = "30"
        } else {
            requestParams["days"] = dayRange
        }
        requestParams["type"] = rankType

        // The signed map replaces requestParams, so the next call starts from it.
        requestParams = ParamSigner.sign(requestParams) as HashMap<String, String>
        val e_ = MyApp.mainApiClient.getApi().homeV3P2(requestParams).compose(RxSchedulers.applySchedulers())

        e_.subscribe(object : ActivitySubscriber<HomeV3P2>(activity) {
            // Only the popular 7-day page is written to the cache. That is the state the fragment
            // starts in, and it is the page subscribeHomeData reads back at the next start.
            override fun onNext(t: HomeV3P2) {
                t.let {
                    if (it.data?.isNotEmpty() == true) {
                        if (rankType == RankType.food_popular.name && dayRange == "7") {
                            CacheHelper.putString(activity, "apiHomeV3p2Data ", gson.toJson(it));
                        }
                        bindHomeData(it)
                    }
                }

                homeRefresh.finishRefresh(true)


                // The six controls locked by a tab or day change are unlocked one second after the
                // response, on success and on failure alike. Until then, taps made during a load
                // are ignored.
                homeRefresh.postDelayed(Runnable() {
                    sevenDayRadio.setClickable(true)
                    thirtyDayRadio.setClickable(true)
                    popularTab.setClickable(true)
                    collectTab.setClickable(true)
                    activeUserTab.setClickable(true)
                    ingredientTab.setClickable(true)
                }, 1000)
            }

            // Nothing to do here, because the success work happens in onNext.
            override fun onCompleted() {
            }

            // On failure the list keeps its old rows, and only the refresh indicator and the
            // controls are reset.
            override fun onError(e: Throwable) {
                homeRefresh.finishRefresh(false)
                homeRefresh.postDelayed(Runnable() {
                    sevenDayRadio.setClickable(true)
                    thirtyDayRadio.setClickable(true)
                    popularTab.setClickable(true)
                    collectTab.setClickable(true)
                    activeUserTab.setClickable(true)
                    ingredientTab.setClickable(true)

                }, 1000)
            }
        })

    }

    /**
     * Callers pass only pages whose data is non-empty, because data is dereferenced with !! below.
     */
    private fun bindHomeData(home: HomeV3P2){
        home?.let {
            // A missing tooltip shows as empty text.
            tipsText?.setText(if (TextUtils.isEmpty(it.tooltip?.tooltip)) "" else it.tooltip?.tooltip)

            // The icon and the text both report homeListHeadHelp first. Both then route with the
            // des, skuid and link taken from this page's tooltip.
            if (!TextUtils.isEmpty(it.tooltip?.tooltip)) {
                tipsIcon.setOnClickListener { view ->
                    reportListEvent(listParams!!, "homeListHeadHelp");
                    AppNavigator.handleRoute(
                        it.tooltip?.des,
                        it.tooltip?.skuid,
                        it.tooltip?.link,
                        context
                    )
                    SensorsDataAutoTrackHelper.trackViewOnClick(view)

                }
                tipsText.setOnClickListener { view ->
                    reportListEvent(listParams!!, "homeListHeadHelp");
                    AppNavigator.handleRoute(
                        it.tooltip?.des,
                        it.tooltip?.skuid,
                        it.tooltip?.link,
                        context
                    )
                    SensorsDataAutoTrackHelper.trackViewOnClick(view)

                }

            }

            // The whole list is swapped for the new page and redrawn, not appended to.
            homeDataList.clear()
            homeDataList.addAll(home?.data!!)
            listAdapter.notifyDataSetChanged();
        }
    }


    private fun reportListEvent(params: HashMap<String, String>, event: String) {
        // Sends params unchanged, so every key left in listParams goes with the event.
        ShareApi.getInstance().trackEvent(params, event);
    }





    /**
     * Refresh listener for PullToRefreshLayout. A refresh scrolls to the first row and reloads
     * with the current state; load-more does nothing.
     */
    inner class PullRefreshListener : PullToRefreshLayout.OnRefreshListener {
        override fun onLoadMore(pullToRefreshLayout: PullToRefreshLayout) {

        }

        override fun onRefresh(pullToRefreshLayout: PullToRefreshLayout) {
            try {
                // Scroll failures are swallowed so that the reload below still runs.
                recyclerView!!.scrollToPosition(0)
            } catch (e: Exception) {

            }

            loadHomeData()
        }

    }

    /**
     * Reload entry point after a state change. autoRefresh starts the SmartRefreshLayout refresh,
     * and the listener set in onCreateView then calls loadHomeData.
     */
    fun scrollListToTop() {
        try {
            recyclerView!!.scrollToPosition(0)
        } catch (e: Exception) {

        }
        homeRefresh.autoRefresh();
    }

    @SensorsDataInstrumented
    override fun onClick(v: View?) {
        // Every tab branch follows the same order. It ignores a tap on the tab already shown, then
        // swaps the day radios and the ingredient filter bar and locks the six controls. It then
        // reports homeList, updates labels and underlines, and finally sets rankType and reloads.
        // rankType is set before scrollListToTop because the reload reads it.
        when (v) {
            popularTab -> {
                // A repeat tap on the tab already shown is tracked and returns without a reload.
                if (RankType.food_popular.name == rankType) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v)
                    return
                }
                rankRadioGroup?.setVisibility(View.VISIBLE)
                ingredientFilterBar?.setVisibility(View.GONE)
                // These controls are locked here and unlocked one second after the response in
                // loadHomeData.
                sevenDayRadio?.setClickable(false)
                thirtyDayRadio?.setClickable(false)
                popularTab?.setClickable(false)
                collectTab?.setClickable(false)
                activeUserTab?.setClickable(false)
                ingredientTab?.setClickable(false)

                selectedTab = 0

                // These keys also stay in listParams for later events.
                try {
                    listParams!!["home_list_index"] ="1"
                    listParams!!["home_list_name"] ="最热作品"
                    reportListEvent(params = listParams!!, event = "homeList")
                } catch (e: Exception) {

                }
                sevenDayRadio?.setText(getString(R.string.home_v3p2_rb2))
                thirtyDayRadio?.setText(getString(R.string.home_v3p2_rb2))
                // Underlines are set INVISIBLE here, which keeps their space, while selectRankTab
                // uses GONE.
                popularTabLine?.setVisibility(View.VISIBLE)
                collectTabLine?.setVisibility(View.INVISIBLE)
                activeUserTabLine?.setVisibility(View.INVISIBLE)
                ingredientTabLine?.setVisibility(View.INVISIBLE)
                rankType = RankType.food_popular.name
                scrollListToTop()

            }

            collectTab -> {
                if (RankType.food_collect.name == rankType) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v)
                    return
                }
                rankRadioGroup?.setVisibility(View.VISIBLE)
                ingredientFilterBar?.setVisibility(View.GONE)
                sevenDayRadio?.setClickable(false)
                thirtyDayRadio?.setClickable(false)
                popularTab?.setClickable(false)
                collectTab?.setClickable(false)
                activeUserTab?.setClickable(false)
                ingredientTab?.setClickable(false)

                selectedTab = 1


                try {
                    listParams!!["home_list_index"] ="2"
                    listParams!!["home_list_name"] ="典藏作品"
                    reportListEvent(params = listParams!!, event = "homeList")
                } catch (e: Exception) {
                }
                sevenDayRadio?.setText(getString(R.string.home_v3p2_rb00))
                thirtyDayRadio?.setText(getString(R.string.home_v3p2_rb10))
                popularTabLine?.setVisibility(View.INVISIBLE)
                collectTabLine?.setVisibility(View.VISIBLE)
                activeUserTabLine?.setVisibility(View.INVISIBLE)
                ingredientTabLine?.setVisibility(View.INVISIBLE)
                rankType = RankType.food_collect.name
                scrollListToTop()
            }

            activeUserTab -> {
                if (RankType.user_active.name == rankType) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v)
                    return
                }
                rankRadioGroup?.setVisibility(View.VISIBLE)
                ingredientFilterBar?.setVisibility(View.GONE)
                sevenDayRadio?.setClickable(false)
                thirtyDayRadio?.setClickable(false)
                popularTab?.setClickable(false)
                collectTab?.setClickable(false)
                activeUserTab?.setClickable(false)
                ingredientTab?.setClickable(false)
                selectedTab = 2

                try {
                    listParams!!["home_list_index"] ="3"
                    listParams!!["home_list_name"] ="名厨达人"
                    reportListEvent(params = listParams!!, event = "homeList")
                } catch (e: Exception) {
                }
                sevenDayRadio?.setText(getString(R.string.home_v3p2_rb00))
                thirtyDayRadio?.setText(getString(R.string.home_v3p2_rb10))
                popularTabLine?.setVisibility(View.INVISIBLE)
                collectTabLine?.setVisibility(View.INVISIBLE)
                activeUserTabLine?.setVisibility(View.VISIBLE)
                ingredientTabLine?.setVisibility(View.INVISIBLE)
                rankType = RankType.user_active.name
                scrollListToTop()
            }

            // The ingredient tab hides the day radios and leaves their labels and dayRange
            // unchanged. loadHomeData sends 30 days for this tab anyway.
            ingredientTab -> {
                if (RankType.ingredient_popular.name == rankType) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v)
                    return
                }
                rankRadioGroup?.setVisibility(View.GONE)
                ingredientFilterBar?.setVisibility(View.VISIBLE)
                sevenDayRadio?.setClickable(false)
                thirtyDayRadio?.setClickable(false)
                popularTab?.setClickable(false)
                collectTab?.setClickable(false)
                activeUserTab?.setClickable(false)
                ingredientTab?.setClickable(false)
                selectedTab = 3
                try {
                    listParams!!["home_list_index"] ="4"
                    listParams!!["home_list_name"] ="最热食材"
                    reportListEvent(params = listParams!!, event = "homeList")
                } catch (e: Exception) {
                }
                popularTabLine?.setVisibility(View.INVISIBLE)
                collectTabLine?.setVisibility(View.INVISIBLE)
                activeUserTabLine?.setVisibility(View.INVISIBLE)
                ingredientTabLine?.setVisibility(View.VISIBLE)
                rankType = RankType.ingredient_popular.name
                scrollListToTop()
            }

        }
        // Reached by every branch that changes the tab and by clicks on other views. The early
        // returns track on their own, so each click is tracked once.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }


    /**
     * Order matters here. Views are found before listeners and checkLines are built.
     * selectRankTab(0, 0) needs checkLines and the radio group, and subscribeHomeData needs
     * homeRefresh and the adapter.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        var view = inflater.inflate(R.layout.home_fragment_v3_p2_fragment, container, false);

        tabContainer = view.findViewById(R.id.home_v3p2_tab)
        popularTab = view.findViewById(R.id.home_v3p2_tab0)
        popularTabIcon = view.findViewById(R.id.home_v3p2_tab0_img)
        popularTabText = view.findViewById(R.id.home_v3p2_tab0_txt)

        collectTab = view.findViewById(R.id.home_v3p2_tab1)
        collectTabIcon = view.findViewById(R.id.home_v3p2_tab1_img)
        collectTabText = view.findViewById(R.id.home_v3p2_tab1_txt)

        activeUserTab = view.findViewById(R.id.home_v3p2_tab2)
        activeUserTabIcon = view.findViewById(R.id.home_v3p2_tab2_img)
        activeUserTabText = view.findViewById(R.id.home_v3p2_tab2_txt)

        ingredientTab = view.findViewById(R.id.home_v3p2_tab3)
        ingredientTabIcon = view.findViewById(R.id.home_v3p2_tab3_img)
        ingredientTabText = view.findViewById(R.id.home_v3p2_tab3_txt)

        ingredientFilterBar = view.findViewById(R.id.home_v3p2_check42)
        // The ingredient filter bar starts hidden because the first tab is popular.
        ingredientFilterBar.setVisibility(View.GONE)

        popularTabLine = view.findViewById(R.id.home_v3p2_tab0_line)
        collectTabLine = view.findViewById(R.id.home_v3p2_tab1_line)
        activeUserTabLine = view.findViewById(R.id.home_v3p2_tab2_line)
        ingredientTabLine = view.findViewById(R.id.home_v3p2_tab3_line)



        popularTab.setOnClickListener(this);
        collectTab.setOnClickListener(this)
        activeUserTab.setOnClickListener(this)
        ingredientTab.setOnClickListener(this);

        rankRadioGroup = view.findViewById(R.id.home_v3p2_rg)
        sevenDayRadio = view.findViewById(R.id.home_v3p2_rb0)
        thirtyDayRadio = view.findViewById(R.id.home_v3p2_rb1)
        radioLine = view.findViewById(R.id.home_v3p2_radio_line1)

        tipsText = view.findViewById(R.id.home_v3p2_rg_tips)
        tipsIcon = view.findViewById(R.id.home_v3p2_rg_icon)

        homeRefresh = view.findViewById(R.id.home_v3p2_rv);
        recyclerView = view.findViewById(R.id.home_v3p2_recycleview);

        recyclerView.setLayoutManager(LinearLayoutManager(activity));
        // Both a user pull and the autoRefresh in scrollListToTop reach this listener.
        homeRefresh.setOnRefreshListener {
            loadHomeData()
        }
        homeRefresh.setEnableAutoLoadMore(false)
        // The adapter holds this same list, which bindHomeData refills in place.
        homeDataList = java.util.ArrayList<HomeV3P2.HomeV3P2Data>()
        listAdapter = HomeV3P2RVAdapter(homeDataList, context);
        recyclerView.setAdapter(listAdapter);


        // These are starting values only; loadHomeData overwrites both keys before each request.
        requestParams["days"]= dayRange
        requestParams["type"] = rankType
        checkLines = listOf(popularTabLine, collectTabLine, activeUserTabLine, ingredientTabLine)
        // Also runs when selectRankTab calls check. A day change reloads only when the range
        // actually changes. animate().scaleX and scaleY set absolute targets, so repeated switches
        // do not compound the scaling.
        rankRadioGroup.setOnCheckedChangeListener { rg, id ->
            when (id) {
                R.id.home_v3p2_rb0 -> {
                    // Skipped when the range is already 7, for example when selectRankTab checks
                    // this button and the range stays the same.
                    if (dayRange != "7"){
                        sevenDayRadio?.setClickable(false)
                        thirtyDayRadio?.setClickable(false)
                        popularTab?.setClickable(false)
                        collectTab?.setClickable(false)
                        activeUserTab?.setClickable(false)
                        ingredientTab?.setClickable(false)
                        dayRange = "7"
                        sevenDayRadio?.animate()?.scaleX(1.125f)?.scaleY(1.125f)?.start()
                        thirtyDayRadio?.animate()?.scaleX(0.8888889f)?.scaleY(0.8888889f)?.start()
                        sevenDayRadio?.setTextColor(Color.parseColor("#d5a566"));
                        thirtyDayRadio?.setTextColor(Color.parseColor("#9b9b9b"));

                        // dayRange is set before the reload because loadHomeData reads it.
                        scrollListToTop()
                        try {
                            listParams!!["home_list_days"] ="7"
                            reportListEvent(params = listParams!!,event = "homeListHeadDays")
                        } catch (e: Exception) {
                        }
                    }

                }
                R.id.home_v3p2_rb1 ->{
                    if (dayRange != "30"){
                        sevenDayRadio?.setClickable(false)
                        thirtyDayRadio?.setClickable(false)
                        popularTab?.setClickable(false)
                        collectTab?.setClickable(false)
                        activeUserTab?.setClickable(false)
                        ingredientTab?.setClickable(false)
                        dayRange = "30"

                        thirtyDayRadio?.animate()?.scaleX(1.125f)?.scaleY(1.125f)?.start()
                        thirtyDayRadio?.setTextColor(Color.parseColor("#d5a566"));
                        sevenDayRadio?.animate()?.scaleX(0.8888889f)?.scaleY(0.8888889f)?.start()
                        sevenDayRadio?.setTextColor(Color.parseColor("#9b9b9b"));

                        scrollListToTop()
                        try {
                            listParams!!["home_list_days"] ="30"
                            reportListEvent(params = listParams!!,event = "homeListHeadDays")
                        } catch (e: Exception) {
                        }
                    }

                }
            }
            // Tracked on every check change, even when no reload happens.
            SensorsDataAutoTrackHelper.trackRadioGroup(rg, id)
        }

        // rankType already starts as food_popular, so tabChanged is false and no reload starts
        // here. If check fires the listener, dayRange is already 7, so nothing happens there
        // either. The first load comes from subscribeHomeData.
        selectRankTab(0, 0)


        subscribeHomeData()
        return view;
    }

   /**
    * Applies a one-time jump requested through the hosting activity's intent. The tens digit of
    * the extra minus one is the tab, and the ones digit minus one is the day option, so 32 selects
    * tab 2 with the 30-day button. Removing the extra stops the jump from repeating on later
    * resumes.
    */
   @SensorsDataInstrumented
    override fun onResume() {
        super.onResume()
       val activity = activity
        // If the activity or its intent is null, the chained result is null, and null == 0 is
        // false. The else branch then runs with data null, which matches no case.
        if (activity?.intent?.getIntExtra("hahaha", 0).let { it == 0 }) {

        } else {
            activity?.intent?.removeExtra("gogogo");
            val data = activity?.intent?.getIntExtra(
                "hahaha",
                0
            );
            // The extra is removed before the when, so an unmatched value is dropped as well.
            activity?.intent?.removeExtra("hahaha")
            when (data) {
                11 ->{
                    selectRankTab(0, 0)
                }
                21 ->{
                    selectRankTab(1, 0)
                }
                31 ->{
                    selectRankTab(2, 0)
                }
                12 ->{
                    selectRankTab(0, 1)
                }
                22 ->{
                    selectRankTab(1, 1)
                }
                32 ->{
                    selectRankTab(2, 1)
                }
                42 ->{
                    selectRankTab(3, 1)
                }
            }
        }
        FragmentTrackHelper.trackFragmentResume(this);
    }


    /**
     * Cached views belong to the destroyed view hierarchy, so they are dropped here.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        clearViewCache()
    }


    /**
     * Forwards the pause to FragmentTrackHelper after the default handling.
     */
    @SensorsDataInstrumented
    override fun onPause() {
        super.onPause()
        FragmentTrackHelper.trackFragmentPause(this);
    }

    /**
     * Passes the new view to FragmentTrackHelper after the default handling.
     */
    @SensorsDataInstrumented
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
    }

    /**
     * Forwards the visibility hint to FragmentTrackHelper after the default handling.
     */
    @SensorsDataInstrumented
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
    }

    companion object {
        /**
         * Plain construction with no arguments bundle, so all state starts at the field defaults.
         */
        fun newInstance(): HomeFragmentV3P2 {
            return HomeFragmentV3P2()
        }
    }

    fun clearViewCache() {
       viewCache.clear()
    }
    /**
     * Returns the stored view for id. On a miss it searches the current fragment view and stores
     * what it finds. A null fragment view or an id that is not found returns null and stores
     * nothing.
     */
    fun findCachedView(id: Int): View? {
        val cached = viewCache[id]
        if (cached != null) {
            return cached
        }
        val found = view?.findViewById<View>(id) ?: return null
        viewCache[id] = found
        return found
    }
}
