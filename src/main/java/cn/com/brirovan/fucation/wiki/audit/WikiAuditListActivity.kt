/*
 * Builds a two-tab screen of wiki audit items: one tab for unaudited items and one for audited
 * items, each page a WikiAuditListFragment created with a type string. onCreate inflates the
 * binding and then calls setupViews, which runs once per activity instance. setupViews first shows
 * a one-time qualifications dialog, then sets up the header, and fills the titles and fragments
 * lists in matching order. Finally it attaches a MagicIndicator tab strip to the ViewPager. Title
 * i labels fragment i, so the two lists must stay the same length and order.
 */
package cn.com.brirovan.fucation.wiki.audit

import android.content.Context
import android.graphics.Typeface
import android.os.Bundle
import android.view.View

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager

import app.databinding.ActivityWikiAuditListBinding

import cn.com.brirovan.R
import cn.com.brirovan.activity.BaseActivity
import cn.com.brirovan.fucation.order.adapter.OrderTabPagerAdapter
import cn.com.brirovan.fucation.util.FontFamilyPagerTitleView
import cn.com.brirovan.util.CacheHelper
import cn.com.brirovan.widget.QualificationsDialog

import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgePagerTitleView

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView

import net.lucode.hackware.magicindicator.buildins.UIUtil

class WikiAuditListActivity : BaseActivity() {

    /**
     * Assigned in onCreate before setupViews reads it; any earlier access throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: ActivityWikiAuditListBinding

    /**
     * The navigator takes its tab count from titles.size, while the pager takes its pages from
     * fragments, so the two lists are appended together.
     */
    private val titles: ArrayList<String> = ArrayList()
    private val fragments: ArrayList<Fragment> = ArrayList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityWikiAuditListBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setWhiteStatusBar()
        setupViews()
    }

    private fun setupViews() {
        // The flag defaults to true when it was never stored, so the dialog appears on the first
        // visit; it turns false only in the dismiss listener, so a dialog that is never dismissed
        // shows again next time.
        if (CacheHelper.getBoolean(this, "show_qualifications_dialog", true)) {
            // 首次进入才显示资质dialog
            QualificationsDialog(this).apply {
                setOnDismissListener {
                    CacheHelper.putBoolean(this@WikiAuditListActivity, "show_qualifications_dialog", false)
                }
                show()
            }
        }
        binding.headView.apply {
            headViewTitle.text = getString(R.string.wiki_audit_list_title)
            imgIcon.visibility = View.GONE
            headViewBack.setOnClickListener {
                finish()
            }
        }
        // Index 0 is the unaudited tab and index 1 the audited tab; the type strings passed here
        // are the exact values the list adapter switches on.
        titles.add(getString(R.string.wiki_audit_list_tab_1))
        titles.add(getString(R.string.wiki_audit_list_tab_2))
        fragments.add(WikiAuditListFragment.newInstance("unAudited"))
        fragments.add(WikiAuditListFragment.newInstance("audited"))
        val commonNavigator = CommonNavigator(this)
        // With adjustMode on, the two titles share the strip width evenly instead of scrolling.
        commonNavigator.adjustMode = true
        commonNavigator.adapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int {
                return titles.size
            }

            override fun getIndicator(context: Context): IPagerIndicator {
                val indicator = LinePagerIndicator(context)
                indicator.setColors(ContextCompat.getColor(this@WikiAuditListActivity, R.color.color_main))
                // dip2px turns 2dp into pixels, for example 6px on a screen with density 3.
                indicator.lineHeight = UIUtil.dip2px(context, 2.0).toFloat()
                return indicator
            }

            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                // The returned view is the badge container; the visible text lives in the inner
                // title view that is attached below.
                val badgePagerTitleView = BadgePagerTitleView(context)
                val pagerTitleview = FontFamilyPagerTitleView(context)
                pagerTitleview.normalColor = ContextCompat.getColor(this@WikiAuditListActivity, R.color.color_999999)
                pagerTitleview.selectedColor = ContextCompat.getColor(this@WikiAuditListActivity, R.color.color_main)
                pagerTitleview.setmNormalFont(Typeface.create("sans-serif-medium", Typeface.NORMAL))
                pagerTitleview.setmSelectedFont(Typeface.create("sans-serif-medium", Typeface.NORMAL))
                pagerTitleview.text = titles[index]
                pagerTitleview.textSize = 16f
                // A tap only moves the pager; the indicator then follows through the page-change
                // callbacks.
                pagerTitleview.setOnClickListener { binding.viewPager.currentItem = index }
                badgePagerTitleView.innerPagerTitleView = pagerTitleview
                return badgePagerTitleView
            }
        }
        binding.magicIndicator.navigator = commonNavigator
        // Links the indicator to the pager's scroll and selection so the underline tracks swipes.
        ViewPagerHelper.bind(binding.magicIndicator, binding.viewPager)

        // Pages are the fragments in list order, managed by the activity's fragment manager.
        val fragmentAdapter = OrderTabPagerAdapter(supportFragmentManager, fragments)
        binding.viewPager.adapter = fragmentAdapter
        // Forwards every pager event to the indicator so the underline position and title colours
        // follow the current page.
        binding.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                binding.magicIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels)
            }

            override fun onPageSelected(position: Int) {
                binding.magicIndicator.onPageSelected(position)
            }

            override fun onPageScrollStateChanged(state: Int) {
                binding.magicIndicator.onPageScrollStateChanged(state)
            }
        })
    }
}
