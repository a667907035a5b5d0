/*
 * Shows a home feed page: a flipper of clickable tips above a pull-to-refresh list of stream
 * items. When the view is created, the stored JSON page is parsed on an io thread, passed through
 * a BehaviorSubject and drawn on the main thread. Once that read finishes or fails, a first-page
 * network request runs. Pull-to-refresh and doubleFresh reload the first page, which replaces the
 * list, rebuilds the tips and overwrites the stored copy, while load-more sends the last item's
 * timestamp and appends. The list field, the adapter and the shared request map are the state
 * these paths share.
 */
package cn.com.brirovan.fragment

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.ViewFlipper

import cn.com.brirovan.MyApp
import cn.com.brirovan.R
import cn.com.brirovan.adapter.HomeV3P1RVAdapter
import cn.com.brirovan.model.homePageV3P.HomeV3P1
import cn.com.brirovan.network.ParamSigner
import cn.com.brirovan.network.RxSchedulers
import cn.com.brirovan.subscriber.ProgressSubscriber
import cn.com.brirovan.util.AnalyticsTracker
import cn.com.brirovan.util.CacheUtil
import cn.com.brirovan.util.JumpUtil

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout

import java.util.concurrent.TimeUnit

import rx.Observable
import rx.Subscriber
import rx.android.schedulers.AndroidSchedulers
import rx.functions.Action1
import rx.subjects.BehaviorSubject

class HomeFragmentV3P1 : Fragment() {

    private lateinit var mRecycler: RecyclerView
    private lateinit var pullLayout: SmartRefreshLayout
    private lateinit var flipView: ViewFlipper
    /**
     * Backing list of the adapter; setView clears and refills it for a first page and appends to
     * it for later pages, then notifies the adapter.
     */
    private lateinit var homeV3P1Data: ArrayList<HomeV3P1.HomeV3P1ListData>
    private lateinit var homeV3P1RvAdapter: HomeV3P1RVAdapter
    private val TAG = "v3p01"
    /**
     * Request parameters reused across calls; only the "timestamp" entry is written before each
     * request.
     */
    private var map = HashMap<String, String>()


    companion object {
        fun newInstance(): HomeFragmentV3P1 {

            val fragment = HomeFragmentV3P1()
            return fragment
        }
    }

    /**
     * The list and adapter are set up before funCacheData runs, since its callbacks call setView,
     * which uses both.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val inflate = inflater.inflate(R.layout.home_fragment_v3_p1_fragment, container, false)
        flipView = inflate.findViewById(R.id.home_v3p1top_view0)
        pullLayout = inflate.findViewById(R.id.home_v3p1_rv)
        mRecycler = inflate.findViewById(R.id.home_v3p1_recyclerview)
        mRecycler.layoutManager = LinearLayoutManager(activity)
        // Refresh always asks for the first page; load-more asks for the page after the last shown
        // item.
        pullLayout.setOnRefreshLoadMoreListener(object : com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                getFindDataFromService(false)
            }

            override fun onRefresh(refreshLayout: RefreshLayout) {
                getFindDataFromService(true)

            }
        })
        homeV3P1Data = ArrayList()
        homeV3P1RvAdapter = HomeV3P1RVAdapter(homeV3P1Data, context!!)
        mRecycler.adapter = homeV3P1RvAdapter
        funCacheData()

        return inflate
    }

    /**
     * Scrolls back to the top and starts a refresh; autoRefresh fires onRefresh, which calls
     * getFindDataFromService(true). The scroll is wrapped so that a failure there does not stop
     * the refresh.
     */
    fun doubleFresh() {
        try {
            mRecycler.scrollToPosition(0)
        } catch (e: Exception) {
        }

        pullLayout.autoRefresh()
    }

    /**
     * Sits between the io-thread cache read and the main-thread subscriber below.
     */
    private var cache: BehaviorSubject<HomeV3P1> = BehaviorSubject.create()


    val gson: Gson = Gson()

    /**
     * 先读取缓存数据，然后同时进行网络数据的更新
     */
    private fun funCacheData() {
        // Emits at most one parsed page, then completes; an empty stored value emits nothing and
        // goes straight to completion.
        Observable.create(object : Observable.OnSubscribe<HomeV3P1> {

            override fun call(t: Subscriber<in HomeV3P1>) {

                // The network request starts on the main thread once the cache read completes,
                // so fresh data always arrives after the cached page.
                val apiHomeData = CacheUtil.get("apiHomeV3p1Data", MyApp.getInstance())
                var homeDataBean: HomeV3P1? = null
                if (!TextUtils.isEmpty(apiHomeData)) {
                    try {
                        homeDataBean = gson.fromJson(apiHomeData,
                                object : TypeToken<HomeV3P1>() {}.getType())
                    } catch (e: Exception) {
                        // A stored value that fails to parse is reset to an empty JSON object, and
                        // a null page is still emitted, which onNext skips drawing.
                        CacheUtil.put("apiHomeV3p1Data", "{}", context)
                    }


                    t.onNext(homeDataBean)
                }
                t.onCompleted()
            }

        }).subscribeOn(rx.schedulers.Schedulers.io()).subscribe(cache)

        /*订阅*/

        cache.observeOn(AndroidSchedulers.mainThread()).subscribe(object : ProgressSubscriber<HomeV3P1>(activity) {


            override fun onNext(t: HomeV3P1?) {
                if (null != t && null != t.stream && t.stream!!.isNotEmpty()) {
                    setView(true, t)

                }
                pullLayout.finishRefresh(true)
            }

            // Completion, or an error in the cache path, is what starts the first network load, so
            // that load runs even when nothing was cached.
            override fun onCompleted() {
                pullLayout.finishRefresh(true)
                getFindDataFromService(true)
            }

            override fun onError(e: Throwable) {
                pullLayout.finishRefresh(false)
                getFindDataFromService(true)
            }
        })
    }

    /**
     * isfirstin picks the mode: true sends an empty timestamp and replaces the list, false pages
     * on from the last item. For example, if the last item has publish_timestamp 1700, the request
     * carries timestamp "1700"; a null timestamp becomes the text "null".
     */
    private fun getFindDataFromService(isfirstin: Boolean) {
        if (!isfirstin) {
            if (homeV3P1Data!!.isNotEmpty()) {
                // Paging passes the publish_timestamp of the last list item; an
                // empty list falls back to an empty timestamp, the same as a fresh load.
                map["timestamp"] = homeV3P1Data!!.lastOrNull()?.publish_timestamp.toString()

            } else {
                map["timestamp"] = ""

            }
        } else {
            map["timestamp"] = ""
        }
        MyApp.mainApiClient.getApi().requestHomeV3P1(ParamSigner.sign(map)).compose(RxSchedulers.applySchedulers()).subscribe(object : ProgressSubscriber<HomeV3P1>(activity) {

            override fun onNext(t: HomeV3P1) {
                if (null != t.stream && t.stream!!.isNotEmpty()) {
                    if (isfirstin) {

                        // Only first pages are stored, so the cached copy is what the next launch
                        // shows before its own request returns.
                        CacheUtil.put("apiHomeV3p1Data", gson.toJson(t), activity)

                    }
                    setView(isfirstin, t)
                }
                // Ends whichever indicator started this request; a response with an empty stream
                // still ends it but leaves the list unchanged.
                if (isfirstin) {
                    pullLayout.finishRefresh(true)
                } else {
                    pullLayout.finishLoadMore(true)
                }
            }

            override fun onError(e: Throwable?) {
                super.onError(e)
                if (isfirstin) {
                    pullLayout.finishRefresh(false)
                } else {
                    pullLayout.finishLoadMore(false)
                }
            }

        })

    }


    /**
     * isSetTop is true for first pages, whether they come from the cache or the network. A page
     * with no tips hides the flipper and leaves its old children in place.
     */
    private fun setView(isSetTop: Boolean, homeV3P1: HomeV3P1) {
        if (isSetTop) {
            if (homeV3P1.tips != null && !homeV3P1.tips!!.isEmpty()) {
                // drop the tips of an earlier load before adding the new ones
                flipView.removeAllViews()
                homeV3P1.tips!!.forEach {
                    val view = View.inflate(activity, R.layout.homev3p1_flipview, null)
                    val homev3p1top_txt = view.findViewById<TextView>(R.id.home_v3p1top_txt)
                    homev3p1top_txt.text = it?.title
                    flipView.addView(view)
                    // throttleFirst lets the first click through and drops repeats for 1500 ms, so
                    // one tap sends one analytics event and one jump.
                    com.jakewharton.rxbinding.view.RxView.clicks(view).throttleFirst(1500, TimeUnit.MILLISECONDS).subscribe(object : Action1<Void> {
                        override fun call(v: Void?) {
                            val params = HashMap<String, String?>()
                            params[" home_act_adtitle"] = it.title
                            Send2Sensors(params, "homeAct")
                            JumpUtil.jump(it?.des, it?.skuid, it?.link, context)
                        }
                    })
                }

            } else {
                flipView.visibility = View.GONE
            }

            homeV3P1Data.clear()
            homeV3P1Data.addAll(homeV3P1.stream!!)

        } else {
            homeV3P1Data.addAll(homeV3P1.stream!!)
        }
        // Redraws the whole list, since a first page can replace every row.
        homeV3P1RvAdapter.notifyDataSetChanged()
    }

    /**
     * Forwards the given property map and event name unchanged to the analytics tracker.
     */
    private fun Send2Sensors(
            map: HashMap<String, String?>,
            clicksTitle: String
    ) {
        AnalyticsTracker.getInstance().track(map, clicksTitle)
    }


    override fun onDestroyView() {
        super.onDestroyView()
    }
}
