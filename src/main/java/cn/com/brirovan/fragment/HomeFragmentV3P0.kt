/*
 * Shows the home feed in a pull-to-refresh list, first from a cached JSON copy and then from the
 * network, and starts list videos as they come fully into view. onCreateView binds the views and
 * hands the shared datas list to the adapter, then funCacheData reads the cache on an io thread.
 * When that read finishes or fails, initData requests fresh data. Every non-empty result goes
 * through setView, which replaces the list contents and decides whether the floating ad shows. A
 * non-empty network response is written back under the same cache key, so the next cache read
 * starts from it.
 */
package cn.com.brirovan.fragment

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import cn.com.brirovan.MyApp
import cn.com.brirovan.R
import cn.com.brirovan.adapter.NewHomeFragmentAdapter
import cn.com.brirovan.customview.CircleImageView
import cn.com.brirovan.listener.VideoUserActionListener
import cn.com.brirovan.model.homePageV3P.HomeV3P0
import cn.com.brirovan.model.homePageV3P.HomeV3P0List
import cn.com.brirovan.network.ParamSigner
import cn.com.brirovan.network.RxSchedulers
import cn.com.brirovan.subscriber.ProgressSubscriber
import cn.com.brirovan.util.CacheUtil
import cn.com.brirovan.util.JumpUtil
import cn.com.brirovan.util.LogUtil
import cn.com.brirovan.util.NetworkUtil
import cn.com.brirovan.util.VideoVisibilityCalculator

import com.android.jzvd.JZVideoPlayer
import com.android.jzvd.JZVideoPlayerStandard
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener

import rx.Observable
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import rx.subjects.BehaviorSubject

class HomeFragmentV3P0 : Fragment() {
    /**
     * Set true while the list is being dragged or is settling, and false once it is idle.
     */
    private var mScrollState = false
    private var firstItemPosition = 0
    private var lastItemPosition = 0
    /**
     * Child view count from the layout manager, updated on each scroll step; it bounds the loop in
     * srcollVisible.
     */
    private var visibleItemCount = 0
    private lateinit var homeRefresh: SmartRefreshLayout
    private lateinit var homeRecycleview: RecyclerView
    private lateinit var adapter: NewHomeFragmentAdapter
    private lateinit var homeFloatAd: View
    private lateinit var homeFloatingAdClose: ImageView
    private lateinit var homeFloatingAdImg: CircleImageView
    /**
     * The adapter is given this same list instance, so setView changes its contents rather than
     * replacing it.
     */
    private val datas = ArrayList<HomeV3P0List>()
    val gson = Gson()
    /**
     * Receives the value read from the cache in funCacheData; the main-thread subscriber there
     * takes its events from this subject.
     */
    private val cache = BehaviorSubject.create<HomeV3P0>()

    companion object {
        fun newInstance(): HomeFragmentV3P0 {
            return HomeFragmentV3P0()
        }
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.home_fragment_v3_p0_fragment, container, false)
        JZVideoPlayer.setJzUserAction(VideoUserActionListener());
        com.android.jzvd.JZVideoPlayerManager.homeState = 0
        homeFloatAd = view.findViewById(R.id.home_float_ad)
        homeFloatAd.visibility = View.GONE
        homeFloatingAdImg = view.findViewById(R.id.home_floating_ad_img)
        homeFloatingAdClose = view.findViewById(R.id.home_floating_ad_close)
        homeRefresh = view.findViewById(R.id.home_v3p0_refresh_view)
        homeRecycleview = view.findViewById(R.id.home_v3p0_refresh_recycle_view)
        // A pull-down gesture, or autoRefresh from doubleFresh, reloads from the network only; the
        // cache is read just once, from onCreateView.
        homeRefresh.setOnRefreshListener(object : OnRefreshListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                initData()
            }
        })
        // Only pull-down refresh is used, because each response replaces the whole list in
        // setView.
        homeRefresh.setEnableLoadMore(false/* enable*/)
        adapter = NewHomeFragmentAdapter(activity!!, datas)
        homeRecycleview.layoutManager = LinearLayoutManager(context)
        homeRecycleview.adapter = adapter
        //获取缓存数据
        funCacheData()
        return view
    }

    /**
     * scrollToTop
     */
    fun doubleFresh() {
        // Any exception from scrolling is ignored, so homeRefresh.autoRefresh() is still called.
        try {
            homeRecycleview.scrollToPosition(0)
        } catch (e: Exception) {
        }
        // Plays the refresh animation and calls the listener set in onCreateView, which starts
        // initData.
        homeRefresh.autoRefresh()
    }

    /**
     * 获取缓存数据
     */
    private fun funCacheData() {
        // initData runs on the main thread once the cache read completes, so the network result
        // is always rendered after the cached one.
        Observable.create(Observable.OnSubscribe<HomeV3P0> { subscriber ->
            val cacheV3p0 = CacheUtil.get("apiHomeV3p0Data", MyApp.getInstance())
            var homeV3P0: HomeV3P0? = null
            // An empty cache emits no value, so the subscriber goes straight to onCompleted and
            // the network request.
            if (!TextUtils.isEmpty(cacheV3p0)) {
                try {
                    homeV3P0 = gson.fromJson<HomeV3P0>(cacheV3p0, object : TypeToken<HomeV3P0>() {}.type)
                } catch (e: Exception) {
                    // Unparseable JSON is overwritten with {}, and a null is still emitted below;
                    // the subscriber skips null, so the feed then comes from the network alone.
                    CacheUtil.put("apiHomeV3p0Data", "{}", context)
                }

                subscriber.onNext(homeV3P0)
            }
            subscriber.onCompleted()
        })
                .subscribeOn(Schedulers.io())
                .subscribe(cache)
        cache.observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : ProgressSubscriber<HomeV3P0>(activity) {
                    override fun onNext(t: HomeV3P0?) {
                        // A null value, or a cached object whose list is null or empty (as {}
                        // parses to), leaves the current view unchanged.
                        if (t != null && !t.list.isNullOrEmpty()) {
                            setView(t)
                        }
                        homeRefresh.finishRefresh(true)
                    }

                    override fun onError(e: Throwable) {
                        Log.d("====onError=memory", e.toString())
                        homeRefresh.finishRefresh(false)
                        // An error in the cache path still falls through to the network request,
                        // so the feed is fetched either way.
                        initData()
                    }

                    override fun onCompleted() {
                        homeRefresh.finishRefresh(true)
                        Log.d("===onCompleted==memory", "onCompleted")
                        initData()
                    }
                })
    }

    /**
     * Fetches the feed through the main API client with a signed parameter map; applySchedulers
     * sets the threads, and every callback of the subscriber ends the refresh animation.
     */
    private fun initData(): Unit {
        val map = java.util.HashMap<String, Any>()
        val subscriber = object : ProgressSubscriber<HomeV3P0>(context) {
            override fun onError(e: Throwable) {
                homeRefresh.finishRefresh(false)
                LogUtil.logWithTag("==========home error", e.toString())
                super.onError(e)
            }

            override fun onCompleted() {
                homeRefresh.finishRefresh(true)
                LogUtil.logWithTag("==========homeon Completed", "toString()")
            }

            override fun onNext(homeV3P0: HomeV3P0) {
                homeRefresh.finishRefresh(true)
                // An empty response neither overwrites the cache nor clears the list, so the last
                // good feed stays on screen and on disk.
                if (!homeV3P0.list.isNullOrEmpty()) {
                    CacheUtil.put("apiHomeV3p0Data", gson.toJson(homeV3P0), activity)
                    setView(homeV3P0)
                }
            }

        }
        MyApp.mainApiClient
                .getHomeApi()
                .getHomeV3P0(ParamSigner.sign(map))
                .compose(RxSchedulers.applySchedulers())
                .subscribe(subscriber)
    }

    private fun setView(data: HomeV3P0) {
        // The ad shows only when it exists, has a picture, and its toString differs from the
        // string stored when the user last closed one. Example: closing ad A stores A's string, so
        // later renders with A keep it hidden, while an ad B with a different string shows again.
        if (data.ad_float != null &&
                !TextUtils.isEmpty(data.ad_float?.pic) &&
                !data.ad_float?.toString().equals(CacheUtil.get("apiHomeV3p0DataAd", MyApp.getInstance()))) {
            homeFloatAd.visibility = View.VISIBLE
            MyApp.appHelper.loadUrl(homeFloatingAdImg, data.ad_float?.pic)
            homeFloatingAdClose.setOnClickListener {
                CacheUtil.put("apiHomeV3p0DataAd", data.ad_float.toString(), MyApp.getInstance())
                homeFloatAd.visibility = View.GONE
            }
            homeFloatingAdImg.setOnClickListener {
                val des = data.ad_float?.des
                val skuid = data.ad_float?.skuid
                JumpUtil.jump(des, skuid, data.ad_float?.link, context)
            }
        } else {
            homeFloatAd.visibility = View.GONE
        }
        // Both callers check that list is non-empty before calling, which the !! below relies on;
        // clearing first leaves only the newest response in the adapter's list.
        datas.clear()
        datas.addAll(data.list!!)
        homeRefresh.finishRefresh(true)
        adapter.notifyDataSetChanged()
    }

    override fun onResume() {
        super.onResume()
        // homeState is 0 from view creation until the fragment resumes, then 1.
        com.android.jzvd.JZVideoPlayerManager.homeState = 1
    }

    /**
     * Looks in each of the first visibleItemCount children for a food video player, and otherwise
     * a short-video player. The first player found fully visible is started if it is idle or in
     * error, and the scan ends. Example: with three children at 40, 100 and 100 percent, only the
     * second is acted on and the third is never checked.
     */
    private fun srcollVisible(view: RecyclerView?) {
        var i = 0
        while (i < visibleItemCount) {
            if (view != null && view.getChildAt(i).findViewById<JZVideoPlayerStandard>(R.id.chef_first_food_video) != null) {
                val childAt = view.getChildAt(i).findViewById<JZVideoPlayerStandard>(R.id.chef_first_food_video)
                val visibilityPercents = VideoVisibilityCalculator.getInstance().getVisibilityPercents(childAt)
                Log.e("菜品类型video", "visibilityPercents=$visibilityPercents" + "=================")
                if (visibilityPercents == 100) {
                    Log.e("菜品类型video", "childAt.currentState=${childAt.currentState}" + "=================")
                    // startVideo() is called only when currentState is normal (0) or error (7). For
                    // other values of currentState, the player is left as it is, but the scan still stops.
                    if (childAt.currentState == JZVideoPlayer.CURRENT_STATE_NORMAL || childAt.currentState == JZVideoPlayer.CURRENT_STATE_ERROR) {
                        Log.e("菜品类型video", "${childAt.currentState}" + "======================performClick======================")
                        childAt.startVideo()
                    }
                    return
                }
            } else if (view != null && view.getChildAt(i).findViewById<JZVideoPlayerStandard>(R.id.home_coll2_videoview) != null) {
                val childAt = view.getChildAt(i).findViewById<JZVideoPlayerStandard>(R.id.home_coll2_videoview)
                val visibilityPercents = VideoVisibilityCalculator.getInstance().getVisibilityPercents(childAt)
                if (visibilityPercents == 100) {
                    Log.e("短视频类型video", "childAt.currentState=${childAt.currentState}" + "=================")
                    if (childAt.currentState == JZVideoPlayer.CURRENT_STATE_NORMAL || childAt.currentState == JZVideoPlayer.CURRENT_STATE_ERROR) {
                        Log.e("短视频类型video", "${childAt.currentState}" + "======================performClick======================")
                        childAt.startVideo()
                    }
                    return
                }
            }
            i++
        }
        // Reached only when no player in the scanned children was fully visible, so nothing keeps
        // playing off screen.
        JZVideoPlayer.releaseAllVideos()
    }

    /**
     * Runs the video scan only when scrolling comes to rest and the device is on Wi-Fi, so videos
     * do not start mid-fling or on mobile data.
     */
    private inner class VideoOnScrollListener : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)
            when (newState) {
                RecyclerView.SCROLL_STATE_IDLE -> {    //停止滑动
                    mScrollState = false
                    if (NetworkUtil.isWifi(activity)) {
                        srcollVisible(recyclerView)
                    }
                }
                RecyclerView.SCROLL_STATE_DRAGGING -> {   //拖拽滑动
                    mScrollState = true
                }
                RecyclerView.SCROLL_STATE_SETTLING -> // 惯性滑动
                {
                    mScrollState = true
                }
            }
        }

        /**
         * Refreshes the stored positions and child count after every scroll step; srcollVisible
         * reads the count stored here.
         */
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            val layoutManager = recyclerView.layoutManager
            if (layoutManager is LinearLayoutManager) {
                firstItemPosition = layoutManager.findLastVisibleItemPosition()
                lastItemPosition = layoutManager.findFirstVisibleItemPosition()
                visibleItemCount = layoutManager.childCount

            }
        }
    }

    override fun onPause() {
        super.onPause()
        // Stops and releases any playing video when the fragment leaves the foreground.
        JZVideoPlayer.releaseAllVideos()
    }

}
