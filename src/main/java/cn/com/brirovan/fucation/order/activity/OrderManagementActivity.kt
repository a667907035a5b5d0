/*
 * Shows an order list screen with four tabs, one for all orders and three for the status strings,
 * each backed by its own OrderListFragment inside a ViewPager. A MagicIndicator CommonNavigator
 * draws the tab titles and a colored underline. onCreate must inflate the binding before the
 * status bar, title bar and pager setup, since both init methods read views from it. Tapping a
 * title sets the pager's current item. The pager's scroll and selection callbacks are forwarded to
 * the indicator so the underline and title colors follow swipes. The header's back button finishes
 * the activity.
 */
package cn.com.brirovan.fucation.order.activity

import android.content.Context
import android.graphics.Typeface
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import app.databinding.OrderManagementBinding
import cn.com.brirovan.R
import cn.com.brirovan.activity.BaseActivity
import cn.com.brirovan.fucation.order.adapter.OrderTabPagerAdapter
import cn.com.brirovan.fucation.order.fragment.OrderListFragment
import cn.com.brirovan.fucation.util.FontFamilyPagerTitleView
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.UIUtil
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgePagerTitleView

class OrderManagementActivity : BaseActivity() {

    private lateinit var binding: OrderManagementBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = OrderManagementBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setWhiteStatusBar()
        initTitleBar()
        initViewPager()
    }

    private fun initViewPager() {
        binding.viewPager.currentItem = 0
        // With four pages, a limit of 4 keeps every fragment alive, so switching tabs does not
        // rebuild a list.
        binding.viewPager.offscreenPageLimit = 4

        val titleList = arrayListOf<String>()
        titleList.add(this.getString(R.string.order_all))
        titleList.add(this.getString(R.string.order_dfh))
        titleList.add(this.getString(R.string.order_dsh))
        titleList.add(this.getString(R.string.order_complete))

        val listFragment = ArrayList<Fragment>()
        // Fragment i gets index i, so page i lines up with title i. All four share the same type
        // string and differ only by index.
        for (i in titleList.indices) {
            listFragment.add(OrderListFragment.newInstance(i, "order_all_types"))
        }

        val supportFragmentManager = this.supportFragmentManager

        //导航栏样式
        val mTypeface = Typeface.create("sans-serif-medium", Typeface.NORMAL)
        val commonNavigator = CommonNavigator(this)
        // Adjust mode spreads the titles evenly across the indicator's width instead of letting
        // them scroll.
        commonNavigator.isAdjustMode = true
        //适配文字
        val commonNavigatorAdapter = object : CommonNavigatorAdapter() {
            // The count comes from titleList, which also sized the fragment list, so tabs and
            // pages stay equal in number.
            override fun getCount(): Int = titleList.size

            override fun getIndicator(context: Context): IPagerIndicator? {
                val indicator = LinePagerIndicator(context)
                indicator.setColors(ContextCompat.getColor(this@OrderManagementActivity, R.color.color_main))
                indicator.lineHeight = UIUtil.dip2px(context, 2.0).toFloat()
                indicator.yOffset = UIUtil.dip2px(context, -0.5).toFloat()
                // MODE_MATCH_EDGE makes the underline span the whole width of the selected title
                // cell.
                indicator.mode = LinePagerIndicator.MODE_MATCH_EDGE
                return indicator
            }

            override fun getTitleView(context: Context, index: Int): IPagerTitleView? {
                // The title view is wrapped in a BadgePagerTitleView so a badge can sit on it. No
                // badge is set here.
                val badgePagerTitleView = BadgePagerTitleView(context)
                val colorTransitionPagerTitleView = FontFamilyPagerTitleView(context)
                //普通状态下的颜色
                colorTransitionPagerTitleView.normalColor =ContextCompat.getColor(this@OrderManagementActivity, R.color.color_999999)
                //选中状态下的颜色
                colorTransitionPagerTitleView.selectedColor = ContextCompat.getColor(this@OrderManagementActivity, R.color.color_main)
                //设置普通状态下的字体
                colorTransitionPagerTitleView.setmNormalFont(mTypeface)
                //设置选中状态下的字体
                colorTransitionPagerTitleView.setmSelectedFont(mTypeface)
                colorTransitionPagerTitleView.text = titleList[index]
                colorTransitionPagerTitleView.textSize = 16f
                // The click captures this tab's index. Setting the pager item then drives the
                // indicator through the page listener below.
                colorTransitionPagerTitleView.setOnClickListener { binding.viewPager.currentItem = index }
                badgePagerTitleView.innerPagerTitleView = colorTransitionPagerTitleView
                return badgePagerTitleView
            }
        }
        commonNavigator.adapter = commonNavigatorAdapter
        // Assigning the navigator attaches it to the indicator, which builds its title container.
        // The divider setting on the next line needs that container to exist, so it must come
        // after.
        binding.indicator!!.navigator = commonNavigator
        commonNavigator.titleContainer.showDividers = LinearLayout.SHOW_DIVIDER_MIDDLE//分隔线
        ViewPagerHelper.bind(binding.indicator, binding.viewPager)

        // The adapter receives the fragments in title order, so the pager's positions match the
        // navigator's indices.
        val mOrderTabPagerAdapter = OrderTabPagerAdapter(supportFragmentManager, listFragment)
        binding.viewPager.adapter = mOrderTabPagerAdapter

        // Each pager callback is passed straight to the indicator, keeping the underline position
        // and selected title in step with the visible page.
        binding.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                binding.indicator.onPageScrolled(position, positionOffset, positionOffsetPixels)
            }

            override fun onPageSelected(position: Int) {
                binding.indicator.onPageSelected(position)
            }

            override fun onPageScrollStateChanged(state: Int) {
                binding.indicator.onPageScrollStateChanged(state)
            }
        })
    }

    private fun initTitleBar(){
        // The shared header is reused here: its title is set, its commit button is hidden, and
        // back closes the screen.
        binding.headView.headViewTitle!!.text = getString(R.string.order_management_title)
        binding.headView.headViewCommit!!.visibility = View.GONE
        binding.headView.headViewBack!!.setOnClickListener {
            finish()
        }
    }
}
