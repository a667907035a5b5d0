/*
 * Shows the user's head picture, an optional pendant overlay and an auth icon above two tabs of
 * pendant lists, one tab for available pendants and one for unavailable ones. onCreate must run
 * first: it creates the binding that every other method reads, then builds the title bar and the
 * pager. The tab strip is a CommonNavigator fed by PendantTitleAdapter, and it is tied to the
 * ViewPager both ways: pager scroll callbacks move the indicator, and a tap on a title sets the
 * pager's current item. The header images change only when EventBus delivers a PendantUserInfo to
 * onUpdateList on the main thread.
 */
package cn.com.brirovan.fucation.pendant

import android.content.Context
import android.graphics.Typeface
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager
import app.databinding.HeaderPendantBinding
import cn.com.brirovan.MyApp
import cn.com.brirovan.R
import cn.com.brirovan.activity.BaseActivity
import cn.com.brirovan.fucation.order.adapter.OrderTabPagerAdapter
import cn.com.brirovan.fucation.util.FontFamilyPagerTitleView
import cn.com.brirovan.model.PendantUserInfo
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.UIUtil
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgePagerTitleView
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class HeaderPendantActivity : BaseActivity() {
    private lateinit var viewModel: PendantViewModel

    /**
     * Assigned only in onCreate; any earlier access throws because the property is lateinit.
     */
    private lateinit var binding: HeaderPendantBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = HeaderPendantBinding.inflate(layoutInflater)
        setContentView(binding.root)
        viewModel = ViewModelProvider(this).get(PendantViewModel::class.java)
        setWhiteStatusBar()
        initTitleBar()
        initViewPager()
    }

    private fun initViewPager() {
        binding!!.viewPager.currentItem = 0
        // With only two pages, a limit of 2 keeps both fragments alive once created, so switching
        // tabs does not rebuild either list.
        binding!!.viewPager.offscreenPageLimit = 2
        val tabList = ArrayList<String>()
        tabList.add(getString(R.string.pendant_my_pendant_available))
        tabList.add(getString(R.string.pendant_my_pendant_unavailable))

        val frList = ArrayList<Fragment>()
        // Fragment order must match tabList order, because the pager adapter and the title adapter
        // both map position i to the i-th entry. Index 0 is "available" and index 1 is
        // "unavailable".
        frList.add(HeaderPendantFragment.newInstance("available"))
        frList.add(HeaderPendantFragment.newInstance("unavailable"))

        // The medium face marks the selected tab and the plain face marks unselected tabs. They
        // are passed as (sansSerif, typefaceMedium), which maps to the adapter's typeface and
        // typeface1 in that order.
        val typefaceMedium = Typeface.create("sans-serif-medium", Typeface.NORMAL)
        val sansSerif = Typeface.create("sans-serif", Typeface.NORMAL)

        val navigator = CommonNavigator(this)
        // Adjust mode makes the titles share the indicator's width evenly instead of scrolling.
        navigator.adjustMode = true
        navigator.adapter = PendantTitleAdapter(tabList, this, sansSerif, typefaceMedium)
        binding!!.orderIndicator.navigator = navigator
        //中间分割线
        navigator.titleContainer.showDividers =
            LinearLayout.SHOW_DIVIDER_MIDDLE

        ViewPagerHelper.bind(binding!!.orderIndicator, binding!!.viewPager)

        val adapter = OrderTabPagerAdapter(supportFragmentManager, frList)

        binding!!.viewPager.adapter = adapter
        // Forwards each pager callback unchanged to the indicator, so the underline and title
        // colours follow both swipes and programmatic page changes.
        binding!!.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
                binding!!.orderIndicator.onPageScrolled(
                    position,
                    positionOffset,
                    positionOffsetPixels
                )
            }

            override fun onPageSelected(position: Int) {
                binding!!.orderIndicator.onPageSelected(position)
            }

            override fun onPageScrollStateChanged(state: Int) {
                binding!!.orderIndicator.onPageScrollStateChanged(state)

            }

        })

    }


    private fun initTitleBar() {
        binding!!.headView.headViewTitle.text = getString(R.string.pendant_my_pendant_title)
        binding!!.headView.headViewRight.visibility = View.GONE
        binding!!.headView.headViewBack.setOnClickListener {
            finish()
        }
    }

    /**
     * Runs on the main thread, so the view updates here need no extra posting.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUpdateList(info: PendantUserInfo?) {
        // A null info makes every safe-call read null. For null info, the header and auth icon
        // keep their current images and the pendant is hidden.
        if (!info?.head_pic.isNullOrEmpty())
            MyApp.appHelper.loadUrlOnly(binding!!.header, info?.head_pic)

        // Unlike the header and auth icon, the pendant is explicitly hidden when its URL is empty,
        // so a removed pendant does not leave an old image showing.
        if (info?.avatar_pendant.isNullOrEmpty()) {
            binding!!.pendant.visibility = View.GONE
        } else {
            binding!!.pendant.visibility = View.VISIBLE
            MyApp.appHelper.loadUrlOnly(binding!!.pendant, info?.avatar_pendant)
        }
        if (!info?.auth_icon.isNullOrEmpty())
            MyApp.appHelper.loadUrlOnly(binding!!.authIcon, info?.auth_icon)
    }

    private class PendantTitleAdapter(
        private val list: List<String>,
        private val activity: HeaderPendantActivity,
        private val typeface: Typeface,
        private val typeface1: Typeface
    ) : CommonNavigatorAdapter() {
        override fun getCount(): Int {
            return list.size
        }

        override fun getTitleView(context: Context, index: Int): IPagerTitleView {
            val badgePagerTitleView = BadgePagerTitleView(context)
            // Each title is a FontFamilyPagerTitleView wrapped in a BadgePagerTitleView. The
            // wrapper is what gets returned to the navigator.
            val simplePagerTitleView: FontFamilyPagerTitleView = FontFamilyPagerTitleView(context)
            simplePagerTitleView.normalColor =
                ContextCompat.getColor(activity, R.color.color_999999)
            simplePagerTitleView.selectedColor =
                ContextCompat.getColor(activity, R.color.color_main)
            simplePagerTitleView.setmNormalFont(typeface)
            simplePagerTitleView.setmSelectedFont(typeface1)
            simplePagerTitleView.text = list[index]
            simplePagerTitleView.textSize = 16f
            simplePagerTitleView.setOnClickListener {
                // Only moves the pager; the indicator then updates through the page change
                // callbacks.
                activity!!.binding.viewPager.setCurrentItem(index)
            }

            badgePagerTitleView.innerPagerTitleView = simplePagerTitleView
            return badgePagerTitleView
        }

        override fun getIndicator(context: Context): IPagerIndicator {
            val indicator = LinePagerIndicator(context)
            indicator.setColors(ContextCompat.getColor(activity, R.color.color_main))
            // Converts 2 dp into pixels for the current screen density, for example about 6 px at
            // density 3.
            indicator.lineHeight = UIUtil.dip2px(context, 2.0).toFloat()
            return indicator
        }
    }
}
