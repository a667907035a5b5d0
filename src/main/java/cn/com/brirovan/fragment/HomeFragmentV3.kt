/*
 * Builds the home screen: a three-page ViewPager of child fragments with a tab strip above it, a
 * login banner, and search and scan buttons. onCreateView creates the pages and tab titles, links
 * the strip to the pager through page-change listeners that forward scroll and selection events,
 * and sends analytics events on tab changes and clicks. onResume reads an intent extra to switch
 * tab, and shows the login banner only while no user id is set. The scan button opens a scanner
 * activity with request code 203, and onActivityResult passes that activity's result data to
 * QrCodeUtils. A lazily built id-to-view map backs findCachedView and is emptied when the view is
 * destroyed.
 */
package cn.com.brirovan.fragment

import android.Manifest
import androidx.lifecycle.ViewModelProviders
import android.content.Context
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.core.content.ContextCompat
import androidx.viewpager.widget.ViewPager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import cn.com.brirovan.MyApp
import cn.com.brirovan.R
import cn.com.brirovan.adapter.FragmentVpAdapter
import cn.com.brirovan.customview.ScaleTransitionPagerTitleView
import cn.com.brirovan.util.AnalyticsTracker
import cn.com.brirovan.util.JumpUtil
import cn.com.brirovan.util.QrCodeUtils
import cn.com.brirovan.viewmodel.HomeFragmentV3ViewModel

import com.android.zxing.CustomizeUIActivity
import com.jakewharton.rxbinding.view.RxView
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.tbruyelle.rxpermissions.RxPermissions

import java.util.concurrent.TimeUnit

import net.lucode.hackware.magicindicator.MagicIndicator
import net.lucode.hackware.magicindicator.buildins.UIUtil
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgePagerTitleView

/**
 *    首页的Fragment。
 */

class HomeFragmentV3 : Fragment() {

    /**
     * The pager holding the three child pages; it is assigned in onCreateView, which must run
     * before refreshCurrentData or onResume use it.
     */
    private lateinit var mHomePageV3Vp: ViewPager

    /**
     * Pages in tab order; an index here matches both the pager position and the title in
     * indicatorText, which refreshCurrentData relies on.
     */
    private lateinit var fragments: ArrayList<Fragment>

    private lateinit var v3P0: HomeFragmentV3P0
    private lateinit var v3P1: HomeFragmentV3P1
    private lateinit var v3P2: HomeFragmentV3P2

    private lateinit var fm: FragmentManager

    private lateinit var viewModel: HomeFragmentV3ViewModel

    private lateinit var loginState: RelativeLayout

    private lateinit var homec3VpSearch: TextView               // 搜索
    private lateinit var homec3VpScan: ImageView                // 扫码

    /**
     * Passed as the property map of each analytics event; nothing in this class adds entries, so
     * the events carry an empty map.
     */
    private var homeMap = hashMapOf<String, String?>()

    // 页面指示器
    private lateinit var magicIndicator: MagicIndicator


    /**
     * Null until the first findCachedView call creates it.
     */
    private var viewCache: HashMap<Int, View?>? = null

    companion object {

        // 传入的数据
        private var initString: String? = null

        /**
         * Stores data in the companion field, which is shared by all instances, and returns a new
         * fragment with no arguments set.
         */
        fun newInstance(data: String): HomeFragmentV3 {
            initString = data
            return HomeFragmentV3()
        }
    }

    private lateinit var indicatorText: ArrayList<String>

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Tab titles; their count is what the navigator's getCount returns, so it has to stay
        // equal to the number of pages added below.
        indicatorText = arrayListOf(getString(R.string.home_v3tab0), getString(R.string.home_v3tab1), getString(R.string.home_v3tab2))

        v3P0 = HomeFragmentV3P0()
        v3P1 = HomeFragmentV3P1()
        v3P2 = HomeFragmentV3P2()

        fragments = ArrayList()
        fragments.add(v3P0)
        fragments.add(v3P1)
        fragments.add(v3P2)
        // The pages are held by this fragment's child manager, so they follow its lifecycle and
        // state restore.
        fm = childFragmentManager
        fm.beginTransaction()

        val rootView = inflater.inflate(R.layout.home_fragment_v3_fragment, container, false)

        mHomePageV3Vp = rootView.findViewById<View>(R.id.homec3_vp) as ViewPager
        magicIndicator = rootView.findViewById<View>(R.id.homec3_vp_indicator) as MagicIndicator
        homec3VpSearch = rootView.findViewById<View>(R.id.homec3_vp_search) as TextView
        homec3VpScan = rootView.findViewById<View>(R.id.homec3_vp_scan) as ImageView
        loginState = rootView.findViewById(R.id.home_rl_login_state)
        // Tapping the banner records a "homeLogin" event with an empty property map, then opens
        // the login screen.
        loginState.setOnClickListener { v ->
            // SA 统计
            AnalyticsTracker.getInstance().track(hashMapOf<String, Any>(), "homeLogin")
            JumpUtil.openLogin(activity)
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
        }

        // 搜索
        RxView.clicks(homec3VpSearch).throttleFirst(1500, TimeUnit.MILLISECONDS).subscribe {
            try {
                Send2Sensors(homeMap, "homeTabSearch")
            } catch (e: Exception) {
            }
            JumpUtil.openSearch(activity, "", "")
        }
        // 扫码
        RxView.clicks(homec3VpScan).throttleFirst(1500, TimeUnit.MILLISECONDS).subscribe { _ ->
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                RxPermissions(activity!!).request(Manifest.permission.CAMERA).subscribe { aBoolean ->
                    if (aBoolean!!) {
                        val intent = Intent(activity, CustomizeUIActivity::class.java)
                        // Request code 203 is matched again in onActivityResult to hand the scan
                        // result on.
                        startActivityForResult(intent, 203)
                    }
                }
            } else {
                val intent = Intent(activity, CustomizeUIActivity::class.java)
                startActivityForResult(intent, 203)
            }
        }


        val commonNavigator = CommonNavigator(activity)
        // Adjust mode spreads the three titles across the strip's full width instead of letting
        // the strip scroll.
        commonNavigator.setAdjustMode(true)
        commonNavigator.adapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int {
                return indicatorText.size
            }

            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                // Each title is a text view with normal and selected colours, wrapped in a badge
                // container; tapping it moves the pager to that index, and the pager listener then
                // updates the strip.
                val badgePagerTitleView = BadgePagerTitleView(context)
                val colorTransitionPagerTitleView = ScaleTransitionPagerTitleView(context)
                colorTransitionPagerTitleView.normalColor = ContextCompat
                        .getColor(activity!!, R.color.color9B9B9B)
                colorTransitionPagerTitleView.selectedColor = ContextCompat.getColor(activity!!, R.color.black)
                colorTransitionPagerTitleView.text = indicatorText[index]
                //设置字体大小
                colorTransitionPagerTitleView.textSize = 15f
                colorTransitionPagerTitleView.setOnClickListener { v ->
                    mHomePageV3Vp.currentItem = index
                    SensorsDataAutoTrackHelper.trackViewOnClick(v)
                }
                badgePagerTitleView.innerPagerTitleView = colorTransitionPagerTitleView
                return badgePagerTitleView
            }
            override fun getIndicator(context: Context): IPagerIndicator {
                val indicator = LinePagerIndicator(context)
                // The line indicator is built but hidden, so the selected tab is shown only
                // through its title view.
                indicator.visibility = View.GONE
                indicator.setColors(ContextCompat.getColor(activity!!, R.color.main_yellow))
                indicator.yOffset = UIUtil.dip2px(context, 3.0).toFloat()
                indicator.mode = LinePagerIndicator.MODE_WRAP_CONTENT
                return indicator
            }
        }

        magicIndicator.navigator = commonNavigator
        // tab间添加分割线
        val titleContainer = commonNavigator.titleContainer
        titleContainer.showDividers = LinearLayout.SHOW_DIVIDER_MIDDLE
        titleContainer.dividerDrawable = object : ColorDrawable() {
            override fun getIntrinsicWidth(): Int {
                return UIUtil.dip2px(activity, 15.0)
            }
        }
        // Forwards pager events to the strip so it follows swipes, and sends one analytics event
        // per selected position: 0 gives "homeTabSugPage", 1 "homeTabActPage", 2
        // "homeTabListPage"; any other position sends nothing.
        mHomePageV3Vp.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                magicIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels)
            }

            override fun onPageSelected(i: Int) {
                when (i) {
                    0 -> try {
                        Send2Sensors(homeMap, "homeTabSugPage")
                    } catch (e: Exception) {
                    }
                    1 -> try {
                        Send2Sensors(homeMap, "homeTabActPage")
                    } catch (e: Exception) {
                    }
                    2 -> try {
                        Send2Sensors(homeMap, "homeTabListPage")
                    } catch (e: Exception) {
                    }
                }
                magicIndicator.onPageSelected(i)
            }

            override fun onPageScrollStateChanged(i: Int) {
                magicIndicator.onPageScrollStateChanged(i)
            }

        })

        // A limit of 2 keeps both neighbours of the middle page alive, so all three pages stay
        // created whichever one is shown.
        mHomePageV3Vp.setOffscreenPageLimit(2)
        val adapter = FragmentVpAdapter(fm, fragments)
        mHomePageV3Vp.setAdapter(adapter)
        mHomePageV3Vp.currentItem = 0
        mHomePageV3Vp.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                magicIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels)
            }

            override fun onPageSelected(i: Int) {
                magicIndicator.onPageSelected(i)
            }

            override fun onPageScrollStateChanged(i: Int) {
                magicIndicator.onPageScrollStateChanged(i)
            }
        })

        return rootView
    }

    // 刷新当前显示的页面
    fun refreshCurrentData() {
        // Looks up the page at the pager's current position and calls the action its type offers;
        // for example position 1 holds v3P1, so scrollToTopAndRefresh is called. Only positions 0
        // to 2 exist in the list.
        val currentFragment = fragments[mHomePageV3Vp.currentItem]
        if (currentFragment is HomeFragmentV3P0) {
            currentFragment.scrollToTop()
        } else if (currentFragment is HomeFragmentV3P1) {
            currentFragment.scrollToTopAndRefresh()
        } else if (currentFragment is HomeFragmentV3P2) {
            currentFragment.refreshData()
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The view model is obtained scoped to this fragment, so the same instance is returned
        // across configuration changes while the fragment lives.
        viewModel = ViewModelProviders.of(this).get(HomeFragmentV3ViewModel::class.java)
    }

    @SensorsDataInstrumented
    override fun onResume() {
        super.onResume()
        val showTab = activity?.intent?.getIntExtra("hahaha", 0)
        // An extra "gogogo" of 1 switches to page 1 and is then removed, so later resumes do not
        // switch again; 2 switches to page 2 and stays in the intent, so each resume selects page
        // 2; a missing extra reads as 0 and leaves the page unchanged.
        val showTab2 = activity?.intent?.getIntExtra("gogogo", 0)
        if (showTab2 == 1) {
            activity?.intent?.removeExtra("gogogo")
            mHomePageV3Vp.setCurrentItem(1)
        } else if (showTab2 == 2) {
            mHomePageV3Vp.setCurrentItem(2)
        }
        // The banner is visible only while the user id is null or empty; checking on every resume
        // updates it after returning from the login screen.
        if (MyApp.userInfo.uid.isNullOrEmpty()) {
            // 没有登录，显示登录按钮
            loginState.visibility = View.VISIBLE
        } else {
            loginState.visibility = View.GONE
        }
        SensorsDataAutoTrackHelper.trackFragmentResume(this)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {

        // 扫码
        if (requestCode == 203 && data != null) {
            // Only the scanner's request code 203 with non-null data reaches here; the data is
            // passed to QrCodeUtils together with the host activity.
            QrCodeUtils.handleShareIntent(data, activity)
        }
    }


    /**
     * SA 统计
     */
    private fun Send2Sensors(map: HashMap<String, String?>, clicksTitle: String) {
        // The tab and search events go through here; their callers wrap it in try/catch, so a
        // tracking failure is ignored.
        AnalyticsTracker.getInstance().track(map, clicksTitle)
    }

    /**
     * View: 查找缓存View,方便重复调用findViewById
     *
     * @param viewId R.id.*
     * @return View
     */
    fun findCachedView(viewId: Int): View? {
        // If the fragment has no view yet, null is returned and nothing is stored. A view that is
        // found is stored under its id, while a lookup that finds nothing stores null and is
        // searched again on the next call.
        if (viewCache == null) {
            viewCache = HashMap()
        }
        var view = viewCache!![viewId]
        if (view == null) {
            val rootView = this.view ?: return null
            view = rootView.findViewById(viewId)
            viewCache!![viewId] = view
        }
        return view
    }

    /**
     * View: 清理View缓存
     */
    fun clearViewCache() =
            viewCache?.clear()

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing here drops references into the destroyed view hierarchy, so views created later
        // for this fragment are looked up afresh.
        clearViewCache()
    }

    // 重点监听fragment隐藏和显示的时候 - 统计数据处理
    @SensorsDataInstrumented
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Called after the framework updates the hidden state, so the SDK sees the new value.
        SensorsDataAutoTrackHelper.trackOnHiddenChanged(this, hidden)
    }

    // 统计：通知View已创建
    @SensorsDataInstrumented
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        SensorsDataAutoTrackHelper.onFragmentViewCreated(this, view, savedInstanceState)
    }

    // 重点监听fragment隐藏和显示的时候 - 统计数据处理
    @SensorsDataInstrumented
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // Forwards the visibility hint that pager adapters set on fragments, after the framework
        // has stored it.
        SensorsDataAutoTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser)
    }



}
