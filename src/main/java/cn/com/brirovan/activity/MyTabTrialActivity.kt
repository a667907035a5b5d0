/*
 * Shows the user's trials as five swipeable pages, one MyTrialFragment per status tab, under a
 * horizontally scrolling MagicIndicator tab strip. onCreate inflates the binding and calls
 * initView. initView builds the tab titles and fragments, attaches them to the ViewPager2, and
 * only then calls initMagicIndicator, because the navigator adapter reads tabList. The strip and
 * the pager stay in step both ways: tapping a title sets the pager's current item, and a
 * page-change callback forwards every pager event to the indicator.
 */
package cn.com.brirovan.activity

import android.content.Context
import android.graphics.Typeface
import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2

import app.databinding.ActivityMyTabTrialBinding

import cn.com.brirovan.R
import cn.com.brirovan.adapter.FragmentListAdapter
import cn.com.brirovan.fragment.MyTrialFragment
import cn.com.brirovan.fucation.util.FontFamilyPagerTitleView
import cn.com.brirovan.util.DensityUtil2

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgePagerTitleView

class MyTabTrialActivity : AppCompatActivity() {
    private lateinit var binding: ActivityMyTabTrialBinding
    /**
     * Tab titles in page order, assigned in initView. Index i here is the same index passed to
     * MyTrialFragment.newInstance and used by the title click handler.
     */
    private lateinit var tabList: List<String>

    private fun initMagicIndicator() {
        val commonNavigator = CommonNavigator(this)
        // With adjust mode off, titles keep their own widths and the strip scrolls, rather than
        // the width being split evenly.
        commonNavigator.isAdjustMode = false
        commonNavigator.adapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int {
                return tabList.size
            }

            override fun getTitleView(context: Context, i: Int): IPagerTitleView {
                val badgePagerTitleView = BadgePagerTitleView(context)
                val fontFamilyPagerTitleView = FontFamilyPagerTitleView(context)
                fontFamilyPagerTitleView.normalColor =
                    ContextCompat.getColor(context, R.color.color_999999)
                fontFamilyPagerTitleView.setmNormalFont(Typeface.create("sans-serif", Typeface.NORMAL))
                fontFamilyPagerTitleView.selectedColor =
                    ContextCompat.getColor(context, R.color.color_333333)
                fontFamilyPagerTitleView.setmSelectedFont(Typeface.create("sans-serif", Typeface.BOLD))
                fontFamilyPagerTitleView.text = tabList[i]
                fontFamilyPagerTitleView.textSize = 16f
                // The click only moves the pager. The highlighted title then changes through the
                // page-change callback below.
                fontFamilyPagerTitleView.setOnClickListener { view ->
                    binding.viewPager.currentItem = i
                    SensorsDataAutoTrackHelper.trackViewOnClick(view)
                }
                val isFirst = i == 0
                // Every tab except the first gets 24dp of left padding, and the first gets 16dp.
                // For example, tab 0 starts 16dp from the edge and tab 1 starts 24dp after tab 0's
                // text. No right padding is set.
                val leftPadding = DensityUtil2.dpToPx(this@MyTabTrialActivity, 24f)
                fontFamilyPagerTitleView.setPadding(
                    if (isFirst) DensityUtil2.dpToPx(
                        this@MyTabTrialActivity, 16f
                    ) else leftPadding, 0, 0, 0
                )
                // The badge wrapper is what the navigator receives, although no badge is set here.
                badgePagerTitleView.innerPagerTitleView = fontFamilyPagerTitleView
                return badgePagerTitleView
            }

            override fun getIndicator(context: Context): IPagerIndicator {
                val linePagerIndicator = LinePagerIndicator(context)
                // A zero line height draws no visible line, so the selected tab is marked only by
                // its color and bold font.
                linePagerIndicator.lineHeight = 0f
                return linePagerIndicator
            }
        }
        binding.magicIndicator.navigator = commonNavigator
        // Nothing else links the pager to the indicator, so each scroll state, offset and
        // selection is forwarded here. Without this, swiping would leave the highlighted title
        // unchanged.
        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrollStateChanged(i: Int) {
                binding.magicIndicator.onPageScrollStateChanged(i)
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                binding.magicIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels)
            }

            override fun onPageSelected(i: Int) {
                binding.magicIndicator.onPageSelected(i)
            }
        })
    }

    private fun initView() {
        binding.myTrialHead.headViewTitle.text = getString(R.string.my_trial)
        binding.myTrialHead.headViewBack.setOnClickListener { view ->
            finish()
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }
        val fragmentList: MutableList<Fragment> = ArrayList()
        tabList = listOf(
            *arrayOf<String>(
                getString(R.string.my_trial_all),
                getString(R.string.my_trial_pending),
                getString(R.string.my_trial_approved),
                getString(R.string.my_trial_rejected),
                getString(R.string.my_trial_archive)
            )
        )
        // One fragment per title, created with its tab index: 0 for the all tab through 4 for the
        // archive tab.
        for (i in tabList.indices) {
            fragmentList.add(MyTrialFragment.newInstance(i))
        }
        binding.viewPager.adapter = FragmentListAdapter(this, fragmentList)
        // A limit equal to the tab count (5) keeps every page's fragment around, so switching tabs
        // does not rebuild them.
        binding.viewPager.offscreenPageLimit = tabList.size
        initMagicIndicator()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMyTabTrialBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initView()
    }
}
