/*
 * Shows the home feed: a pull-to-refresh list backed by a shared mutable list, a floating ad that
 * stays hidden once closed, and a login strip shown while no user id is set. Once the activity is
 * created, loadHomeData runs loadCachedHome on an io thread. That starts the network request, then
 * emits any cached JSON through homeSubject to a main-thread subscriber. A network result with a
 * non-empty list is cached and bound directly, and both paths end in bindHomeData. An RxBus
 * listener lives from onCreate to onDestroy and can trigger scrollToTop, while the binding exists
 * only between onCreateView and onDestroyView.
 */
package cn.com.brirovan.fragment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager

import app.databinding.HomeFragmentBinding
import cn.com.brirovan.MyApp
import cn.com.brirovan.adapter.NewHomeFragmentAdapter
import cn.com.brirovan.model.homePageV3P.HomeV3P0
import cn.com.brirovan.model.homePageV3P.HomeV3P0List
import cn.com.brirovan.network.ApiTransformer
import cn.com.brirovan.network.ParamSigner
import cn.com.brirovan.util.AppNavigator
import cn.com.brirovan.util.LoginUtil
import cn.com.brirovan.util.PrefUtils
import cn.com.brirovan.util.ShareApi

import com.android.rxbus.RxBus
import com.android.rxbus.RxBusSubscriber
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.trello.rxlifecycle.components.support.RxFragment

import rx.Observable
import rx.Subscriber
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

import cn.com.brirovan.subscriber.ApiSubscriber

class HomeFragment : RxFragment() {

    /**
     * Handed to the adapter by reference in initViews, so bindHomeData refills this same list in
     * place rather than replacing it.
     */
    private var dataList: MutableList<HomeV3P0List>? = ArrayList()
    private var mAdapter: NewHomeFragmentAdapter? = null
    private val userController by lazy(LazyThreadSafetyMode.NONE) { MyApp.getInstance() }
    private var binding: HomeFragmentBinding? = null
    /**
     * Throws once onDestroyView has cleared binding, which is why the async callbacks check
     * binding for null before touching views.
     */
    private val mBinding get() = binding!!
    /**
     * Receives the cached home data from loadHomeData; being a BehaviorSubject, it replays the
     * latest value to any later subscriber.
     */
    private val homeSubject = rx.subjects.BehaviorSubject.create<HomeV3P0>()
    /**
     * Assigned in onCreate and unsubscribed in onDestroy; reading it before subscribeAutoRefresh
     * has run throws.
     */
    private lateinit var autoRefreshSubscription: Subscription
    /**
     * Set by the first onRefresh call; until then a pull only closes the indicator, because
     * loadHomeData has already requested the data.
     */
    private var hasRefreshed = false
    /**
     * Renames the generated getter so it does not clash on the JVM with the explicit getGson()
     * function below.
     */
    @get:JvmName("gsonLazy")
    private val gson by lazy(LazyThreadSafetyMode.NONE) { Gson() }

    private fun onLoginClick(view: View) {
        ShareApi.getInstance().trackEvent(HashMap<String, Any>(), "homeLogin")
        if (!LoginUtil.isLoggedIn()) {
            // Request code 4096 comes back through onActivityResult, which reloads the feed on an
            // OK result.
            activity?.let { LoginUtil.requireLoginForResult(it, 4096) }
        }
    }

    private fun onRefresh(it: com.scwang.smart.refresh.layout.api.RefreshLayout) {
        // the first pull only finishes the refresh; later pulls reload the data
        if (!hasRefreshed) {
            hasRefreshed = true
            mBinding.refreshLayout.finishRefresh(true)
        } else {
            requestHomeData()
        }
    }

    private fun onAutoRefresh() {
        scrollToTop()
    }

    /**
     * Precondition: p.list is non-null, as both callers first check that it is non-empty;
     * otherwise the !! below throws.
     */
    private fun bindHomeData(p: HomeV3P0)
    {
        if (p.ad_float != null && !TextUtils.isEmpty(p.ad_float!!.pic)) {
            // Compares the ad's string form with the one stored when the user closed an ad; while
            // they are equal, e.g. the same ad is returned again, it stays hidden.
            if (!(p.ad_float.toString()).equals(PrefUtils.getPref("apiHomeV3p0DataAd",userController),false)) {
                mBinding.floatAd.root.visibility = View.VISIBLE
                MyApp.appHelper.loadUrlAvatar(mBinding.floatAd.adImage,p.ad_float?.pic)
                mBinding.floatAd.closeButton.setOnClickListener{onAdCloseClick(p)}
                mBinding.floatAd.adImage.setOnClickListener{onAdClick(p)}
            } else {
                mBinding.floatAd.root.visibility = View.GONE
            }
        } else {
            mBinding.floatAd.root.visibility = View.GONE
        }



        // init recycler view's data
        dataList?.clear()
        if (dataList != null)
        {
            dataList!!.addAll(p.list!!)
        }
        // The adapter holds dataList itself, so a full change notification is enough to redraw the
        // new items.
        mAdapter?.notifyDataSetChanged()
    }


    private fun onAdCloseClick(data: HomeV3P0) {
        // Stores the ad's string form under the key bindHomeData compares against, keeping this ad
        // hidden on later loads too.
        PrefUtils.putPref("apiHomeV3p0DataAd", "${data.ad_float}",userController)
        mBinding.floatAd.root.visibility = View.GONE
    }

    private fun onAdClick(data: HomeV3P0) {
        ShareApi.getInstance().trackHomeAds(
            ""+data.ad_float?.id,data.ad_float?.ad_template,
            data.ad_float?.title, data.ad_float?.des,
            data.ad_float?.skuid, data.ad_float?.link,
            "home_ad_float"
        )
        AppNavigator.handleRoute(data.ad_float?.des, data.ad_float?.skuid, data.ad_float?.link, context)
    }


    private fun subscribeAutoRefresh() {
        // Listens for Int events on the app bus for the fragment's whole lifetime, not only while
        // its view exists.
        autoRefreshSubscription = RxBus.getInstance().toObservable(Int::class.javaObjectType)
            .subscribe(object : RxBusSubscriber<Int>() {
                override fun onEvent(integer: Int?) {
                    // Only the value 1111 triggers a scroll and auto refresh; other values, such
                    // as the 100012 posted by scrollToTop, are ignored here, so no loop arises.
                    if (integer == ("1111".toInt())) {
                        onAutoRefresh()
                    }
                }

                override fun onError(e: Throwable?) {
                    super.onError(e)
                }
            })

    }

    fun getGson(): Gson = gson

    fun requestHomeData() {
        val map = HashMap<String, String>()
        // Sends an empty parameter map through ParamSigner; bindToLifecycle ties the subscription
        // to the fragment's lifecycle.
        val observable = MyApp.mainApiClient
            .getHomeApi()
            .getHomeV3P0(ParamSigner.signParams(map))
            .compose(ApiTransformer.apiTransformer())
            .compose(bindToLifecycle())
        observable.subscribe(object : ApiSubscriber<HomeV3P0>(context) {
            override fun onError(e: Throwable) {
                // binding is null after onDestroyView, so the refresh indicator is only touched
                // while the view exists.
                if (binding != null && mBinding.refreshLayout != null) {
                    mBinding.refreshLayout.finishRefresh(false)
                }
                super.onError(e)
            }

            override fun onNext(homeV3P0: HomeV3P0) {
                if (binding != null && mBinding.refreshLayout != null) {
                    mBinding.refreshLayout.finishRefresh(true)
                }
                // A missing or empty list neither overwrites the cache nor clears the screen, so
                // the last shown data stays.
                if (homeV3P0.list != null && homeV3P0.list !!.size > 0) {
                    // This cached JSON is what loadCachedHome reads on the next start.
                    PrefUtils.putPref("apiHomeV3p0Data",
                        Gson().toJson(homeV3P0),activity)
                    bindHomeData(homeV3P0)
                }
            }
        })
    }

    fun initViews() {
        mBinding.loginStateLayout.setOnClickListener { onLoginClick(it) }
        mBinding.refreshLayout.setEnableLoadMore(false)
        mBinding.refreshLayout.setOnRefreshListener { onRefresh(it) }
        // If activity is null here, no adapter is created or attached.
        mAdapter = activity?.let { NewHomeFragmentAdapter(it, dataList) }
        mBinding.recyclerView.layoutManager = LinearLayoutManager(activity)
        if (mAdapter != null) mBinding.recyclerView.adapter = mAdapter
        // Auto scroll to top and refresh once on first entry if no refresh has been done yet
        if (!hasRefreshed) {
            // When this fires one second later, hasRefreshed is still false on first entry, so the
            // resulting refresh only closes the indicator instead of requesting again.
            mBinding.recyclerView.postDelayed({ onAutoRefresh() }, 1000)
        }

        loadHomeData()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        initViews()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any OK result reloads the feed regardless of request code, including the login started
        // by onLoginClick.
        if (resultCode != Activity.RESULT_OK) return
             requestHomeData()

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        subscribeAutoRefresh()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = HomeFragmentBinding.inflate(inflater, container, false)
        return mBinding.root
    }

    override fun onDestroy() {
        autoRefreshSubscription.unsubscribe()
        super.onDestroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onResume() {
        super.onResume()
        // Checked on every resume so the login strip reflects a login completed on another screen.
        if(MyApp.userInfo.uid.isNullOrEmpty()){
            mBinding.loginStateLayout.visibility = View.VISIBLE
        } else {
            mBinding.loginStateLayout.visibility = View.GONE
        }
    }

    fun scrollToTop() {
        // Reachable from the bus or a delayed post after the view is gone, so it returns early
        // without a binding.
        if (binding == null || mBinding.recyclerView == null || mBinding.refreshLayout == null) return
        mBinding.recyclerView.scrollToPosition(0)
        // Goes through the refresh layout, so the listener set in initViews decides whether data
        // is actually requested.
        mBinding.refreshLayout.autoRefresh()
        RxBus.getInstance().post(100012)
    }

    /**
     * Subclass that captures HomeV3P0 as a Type for Gson to deserialize into.
     */
    private class HomeDataTypeToken : TypeToken<HomeV3P0>()

    private fun loadCachedHome(subscriber: Subscriber<in HomeV3P0?>?) {
        /**
         * Runs on the io thread from loadHomeData; the network request is started before the cache
         * is read.
         */
        requestHomeData()
        val cached = PrefUtils.getPref("apiHomeV3p0Data",userController)
        /**
         * An empty cache emits nothing, leaving the screen to the network result.
         */
        if (!TextUtils.isEmpty(cached)) {
            var p: HomeV3P0? = null
            try {
                p = gson.fromJson(cached, HomeDataTypeToken().type)
            } catch (e: Exception) {
                // Unparsable cache is replaced with an empty JSON object, and p stays null; the
                // subscriber in loadHomeData skips a null value.
                PrefUtils.putPref("apiHomeV3p0Data", "{}", context)
            }
            subscriber?.onNext(p)
        }
    }

    private fun loadHomeData() {
        // Emit the cached data into [homeSubject], then display what it delivers on the main thread
        Observable.create { sub: Subscriber<in HomeV3P0?> ->
            loadCachedHome(sub)
        }
            .subscribeOn(Schedulers.io())
            .subscribe(homeSubject)

        homeSubject.observeOn(AndroidSchedulers.mainThread())
            .compose(bindToLifecycle())
            .subscribe(object : ApiSubscriber<HomeV3P0?>(activity) {
                override fun onCompleted() {
                    mBinding.refreshLayout.finishRefresh(true)
                }

                override fun onError(e: Throwable) {
                    mBinding.refreshLayout.finishRefresh(false)
                }

                // Closes the refresh indicator even when there is nothing to bind, for example
                // after a null value from bad cache.
                override fun onNext(p: HomeV3P0?) {
                    if (p?.list?.isNotEmpty() == true) {
                        bindHomeData(p)
                    }
                    mBinding.refreshLayout.finishRefresh(true)
                }
            })
    }

}
