/*
 * Shows four ranked lists as HomeTopListFragment pages in a ViewPager, under a row of four tabs
 * whose underline marks the selected page. onCreate binds the views, reads the start tab and
 * sub-tab from intent extras, then calls initPager, which builds the pages and the adapter. Tab
 * taps and swipes both update currentRankType and the underline. Taps also send a "homeList"
 * tracking event with the tab number, the tab name and the days value of the shown page.
 */
package cn.com.brirovan.activity

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import cn.com.brirovan.R
import cn.com.brirovan.fragment.HomeTopListFragment
import cn.com.brirovan.util.ShareApi

class TopListActivity : BaseActivity(), View.OnClickListener {
    private lateinit var tabContainer: LinearLayout
    private lateinit var tab0Layout: LinearLayout
    private lateinit var tab0Icon: ImageView
    private lateinit var tab0Title: TextView
    private lateinit var tab1Layout: LinearLayout
    private lateinit var tab1Icon: ImageView
    private lateinit var tab1Title: TextView
    private lateinit var tab2Layout: LinearLayout
    private lateinit var tab2Icon: ImageView
    private lateinit var tab2Title: TextView
    private lateinit var tab3Layout: LinearLayout
    private lateinit var tab3Icon: ImageView
    private lateinit var tab3Title: TextView
    private lateinit var tabLine0: View
    private lateinit var tabLine1: View
    private lateinit var tabLine2: View
    private lateinit var tabLine3: View
    private lateinit var viewPager: ViewPager
    private lateinit var backImage: ImageView
    private lateinit var backTitle: TextView

    /**
     * Built in onCreate in tab order, so element i is tab i's underline; initPager depends on that
     * order.
     */
    private lateinit var tabLines: List<View>

    /**
     * Filled by initPager with one page per RankType, indexed by pager position.
     */
    private lateinit var fragments: ArrayList<Fragment>

    /**
     * Indexes RankType.values(), so it must be 0..3; it stays 0 unless the intent supplies an int
     * array.
     */
    private var defaultTabIndex = 0
    /**
     * Holds a RankType name, not an index; onClick compares against it to ignore taps on the tab
     * already shown.
     */
    private var currentRankType = RankType.food_popular.name

    companion object {
        /**
         * Expects an int array extra; only element 0 is read.
         */
        const val defaultLoadTabIndexKey = "defaultLoadTabIndex"
        /**
         * Expects a string extra that is handed unchanged to all four pages; "0" is used when it
         * is absent.
         */
        const val defaultLoadSubTabIndexKey = "defaultLoadSubTabIndex"
    }

    /**
     * One map is reused for every tap, so each tap overwrites the same three keys instead of
     * starting empty.
     */
    var params: HashMap<String, String> = HashMap()

    /**
     * Adds home_list_days to params itself, not to map; this works because every caller passes
     * params as map.
     */
    private fun trackListEvent(map: java.util.HashMap<String, String>?, event: String) {
        // The cast holds only because initPager fills every page with a HomeTopListFragment.
        var fragment = fragments[viewPager.currentItem] as HomeTopListFragment
        // onClick calls this before changing currentItem, so the days come from the page shown
        // before the switch.
        params.put("home_list_days", fragment.getDays())
        ShareApi.getInstance().trackEvent(map, event)
    }

    /**
     * Needs tabLines and viewPager bound first, which is why onCreate calls it last.
     */
    private fun initPager(defaultTabIndex: Int, subTabIndex: String) {
        // Example: defaultTabIndex 2 leaves only the third underline visible and hides the other
        // three.
        for (i in tabLines.indices) {
            tabLines[i].visibility = if (i == defaultTabIndex) View.VISIBLE else View.GONE
        }
        currentRankType = RankType.values()[defaultTabIndex].name

        fragments = ArrayList()
        // Exactly four pages; page i gets index i and RankType i's name, and all pages share
        // subTabIndex.
        for (i in 0..3) {
            fragments.add(HomeTopListFragment.newInstance(i, RankType.values()[i].name, subTabIndex))
        }
        viewPager.adapter = TabPagerAdapter(supportFragmentManager, fragments)
        // A limit of 4 covers the three other pages, so every page stays alive instead of being
        // rebuilt when the user swipes back.
        viewPager.offscreenPageLimit = 4
        // Swipes change the page without onClick, so this listener keeps currentRankType and the
        // underline in step.
        viewPager.setOnPageChangeListener(object: ViewPager.OnPageChangeListener{
            override fun onPageSelected(i: Int) {
                currentRankType = RankType.values()[i].name
                updateLineVisibility(i)

            }

            override fun onPageScrolled(i: Int, f: Float, i1: Int) {
            }

            override fun onPageScrollStateChanged(i: Int) {
            }

        })
        // The underline and currentRankType above already reflect the start tab, whether or not
        // the listener fires here.
        viewPager.currentItem = defaultTabIndex

    }

    // Behavior 1: only the current fragment is resumed
    private class TabPagerAdapter @SuppressLint("WrongConstant") constructor(fm: FragmentManager,mFragment: List<Fragment>) : FragmentPagerAdapter(fm, 1) {

        /**
         * This is the same list the activity holds, so positions match fragments in
         * trackListEvent.
         */
        private var fragments: List<Fragment> = mFragment

        override fun getCount(): Int {
            return fragments.size
        }

        override fun getItem(i: Int): Fragment {
            return fragments[i]
        }

    }

    /**
     * Exactly one underline is shown for positions 0..3; any other position hides all four.
     */
    private fun updateLineVisibility(position: Int) {
        tabLine0.visibility = if (position == 0) View.VISIBLE else View.GONE
        tabLine1.visibility = if (position == 1) View.VISIBLE else View.GONE
        tabLine2.visibility = if (position == 2) View.VISIBLE else View.GONE
        tabLine3.visibility = if (position == 3) View.VISIBLE else View.GONE
    }


    /**
     * All four branches follow the same steps: return if the tab is already selected, track,
     * update state, then animate to the page. home_list_index is one-based, so tab0 sends "1".
     */
    override fun onClick(v: View?) {
        when (v) {
            tab0Layout -> {
                if (RankType.food_popular.name == currentRankType) {
                    return
                }

                // Tracking errors are printed and ignored, so a failed event never blocks the tab
                // switch.
                try{
                    params.put("home_list_index", "1")
                    params.put("home_list_name", resources.getString(R.string.home_v3p2_tab0_text))
                    trackListEvent(params, "homeList")
                }catch (e: Exception){
                    e.printStackTrace()
                }
                currentRankType = RankType.food_popular.name
                updateLineVisibility(0)
                // Because the scroll is animated, onPageSelected also fires and repeats the same
                // two updates with the same values.
                viewPager.setCurrentItem(0, true)
            }
            tab1Layout -> {
                if (RankType.food_collect.name == currentRankType) {
                    return
                }

                try{
                    params.put("home_list_index", "2")
                    params.put("home_list_name", resources.getString(R.string.home_v3p2_tab1_text))
                    trackListEvent(params, "homeList")
                }catch (e: Exception){
                    e.printStackTrace()
                }

                currentRankType = RankType.food_collect.name
                updateLineVisibility(1)
                viewPager.setCurrentItem(1, true)
            }
            tab2Layout -> {
                if (RankType.user_active.name == currentRankType) {
                    return
                }

                try{
                    params.put("home_list_index", "3")
                    params.put("home_list_name", resources.getString(R.string.home_v3p2_tab2_text))
                    trackListEvent(params, "homeList")
                }catch (e: Exception){
                    e.printStackTrace()
                }
                currentRankType = RankType.user_active.name
                updateLineVisibility(2)
                viewPager.setCurrentItem(2, true)
            }
            tab3Layout -> {
                if (RankType.ingredient_popular.name == currentRankType) {
                    return
                }

                try{
                    params.put("home_list_index", "4")
                    params.put("home_list_name", resources.getString(R.string.home_v3p2_tab3_text))
                    trackListEvent(params, "homeList")
                }catch (e: Exception){
                    e.printStackTrace()
                }
                currentRankType = RankType.ingredient_popular.name
                updateLineVisibility(3)
                viewPager.setCurrentItem(3, true)
            }
        }
    }

    /**
     * Every view and tabLines must be set before initPager runs, because initPager reads them.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.home_fragment_v3_p2_fragment)
        setWhiteStatusBar()

        backImage = findViewById(R.id.head_view_back)
        backTitle = findViewById(R.id.head_view_title)
        backTitle.text = getString(R.string.home_v3tab2)

        backImage.setOnClickListener {
            finish()
        }
        tabContainer = findViewById(R.id.home_v3p2_tab)
        tab0Layout = findViewById(R.id.home_v3p2_tab0)
        tab0Icon = findViewById(R.id.home_v3p2_tab0_img)
        tab0Title = findViewById(R.id.home_v3p2_tab0_txt)
        tab1Layout = findViewById(R.id.home_v3p2_tab1)
        tab1Icon = findViewById(R.id.home_v3p2_tab1_img)
        tab1Title = findViewById(R.id.home_v3p2_tab1_txt)
        tab2Layout = findViewById(R.id.home_v3p2_tab2)
        tab2Icon = findViewById(R.id.home_v3p2_tab2_img)
        tab2Title = findViewById(R.id.home_v3p2_tab2_txt)
        tab3Layout = findViewById(R.id.home_v3p2_tab3)
        tab3Icon = findViewById(R.id.home_v3p2_tab3_img)
        tab3Title = findViewById(R.id.home_v3p2_tab3_txt)

        tabLine0 = findViewById(R.id.home_v3p2_tab0_line)
        tabLine1 = findViewById(R.id.home_v3p2_tab1_line)
        tabLine2 = findViewById(R.id.home_v3p2_tab2_line)
        tabLine3 = findViewById(R.id.home_v3p2_tab3_line)
        viewPager = findViewById(R.id.vp)

        tab0Layout.setOnClickListener(this)
        tab1Layout.setOnClickListener(this)
        tab2Layout.setOnClickListener(this)
        tab3Layout.setOnClickListener(this)

        tabLines = listOf(tabLine0, tabLine1, tabLine2, tabLine3)

        // Example: an extra of [2, 5] starts on user_active; an empty or missing array keeps tab
        // 0.
        if (intent != null && intent.hasExtra(defaultLoadTabIndexKey)) {
            val intArray = intent.getIntArrayExtra(defaultLoadTabIndexKey)
            if (intArray != null && intArray.isNotEmpty()) {
                defaultTabIndex = intArray[0]
            }
        }

        // If the extra is missing, every page receives "0" as its sub-tab.
        val subTabIndex = if (intent != null && intent.hasExtra(defaultLoadSubTabIndexKey)) intent.getStringExtra(defaultLoadSubTabIndexKey) else "0"

        initPager(defaultTabIndex, subTabIndex.toString())

    }

    /**
     * Enum order matters: each ordinal is also the tab position, the pager page and the index
     * given to HomeTopListFragment.newInstance, so reordering entries moves tabs.
     */
    enum class RankType {
        food_popular,         // 食谱
        food_collect,         // 收藏
        user_active,          // 达人
        ingredient_popular   // 食材
    }
}
