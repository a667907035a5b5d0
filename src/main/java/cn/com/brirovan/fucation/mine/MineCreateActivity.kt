/*
 * Shows a user's creations screen: a title bar and a tab indicator above a ViewPager with one
 * UserCenterTabFragment page per tab. onCreate reads the uid extra and asks MineCreateViewModel to
 * load center data. Each centerData update rebuilds the tab titles with the latest counts, while
 * the pager and its fragments are built only on the first update. An RxBus Int event of 6666
 * requests the data again. The ViewPager and the MagicIndicator stay in step because page
 * callbacks are forwarded to the indicator, tab clicks move the pager, and currentPosition is
 * shared between them.
 */
package cn.com.brirovan.fucation.mine

import android.graphics.Typeface
import android.os.Build
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.TypefaceSpan
import android.view.View
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager
import app.databinding.MineCreateBinding
import cn.com.brirovan.R
import cn.com.brirovan.activity.BaseActivity
import cn.com.brirovan.adapter.FragmentListPagerAdapter
import cn.com.brirovan.fragment.UserCenterTabFragment
import cn.com.brirovan.model.IndicatorTabls
import cn.com.brirovan.model.UserCenterData
import cn.com.brirovan.widget.CustomSimplePagerTitleView
import com.android.rxbus.RxBus
import com.android.rxbus.RxBusSubscriber
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgePagerTitleView
import androidx.core.content.ContextCompat
import android.content.Context
import rx.Subscription
import net.lucode.hackware.magicindicator.buildins.UIUtil
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView

class MineCreateActivity : BaseActivity(),ViewPager.OnPageChangeListener{

    private lateinit var binding:MineCreateBinding

    /**
     * Filled by TabAdapter.getTitleView as the navigator creates title views, and emptied whenever
     * bindUserData builds a new navigator.
     */
    private val titleViews: MutableList<CustomSimplePagerTitleView> = mutableListOf()

    private val fragments: MutableList<Fragment> = mutableListOf()

    /**
     * Set in onCreate to the uid extra, or to an empty string when the extra is absent, so the
     * later uid!! calls find a non-null value.
     */
    private var uid: String? = null

    private var viewModel: MineCreateViewModel? = null

    /**
     * Stays true until the first centerData arrives, so setupPager runs only once.
     */
    private var firstLoad: Boolean = true

    /**
     * 当前选中的Tab位置
     */
    private var currentPosition: Int = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding= MineCreateBinding.inflate(layoutInflater)
        setContentView(binding.root)
        viewModel = ViewModelProvider(this).get(MineCreateViewModel::class.java)
        setWhiteStatusBar()
        binding.headView.headViewTitle.text = this.getString(R.string.mine_center_my_create)
        binding.headView.headViewCommit.visibility = View.GONE
        uid = intent.getStringExtra("uid") ?:""
        // With an empty uid no request is made here, so no tabs are built until centerData is
        // posted.
        if (uid!!.isNotEmpty()) {
            viewModel?.loadCenterData(uid!!)
        }
        initListeners()
    }

    private var subscription: Subscription?=null

    private fun initListeners() {
        binding.headView.headViewBack.setOnClickListener {
            finish()
        }
        // Null values posted by the ViewModel are ignored.
        viewModel?.centerData?.observe(this){
            it?.let { data -> bindUserData(data) }
        }

        // Listens on the app-wide RxBus for boxed Int events. Only the value 6666 requests the
        // center data again for the same uid, and the reply refreshes the tab counts through the
        // centerData observer above.
        subscription = RxBus.getInstance()
                .toObservable(Int::class.javaObjectType)
                .subscribe(object : RxBusSubscriber<Int?>() {
                    override fun onEvent(integer: Int?) {
                        integer?.let {
                            if (it == 6666) {
                                viewModel?.loadCenterData(uid!!)
                            }
                        }
                    }

                    override fun onError(e: Throwable) {
                        super.onError(e)
                    }
                })
    }

    /**
     * Runs on every centerData update. A new CommonNavigator is built each time so the titles show
     * the current food_count and muse_count. The tab types 1 and 2 become the fragment types in
     * setupPager.
     */
    private fun bindUserData(data: UserCenterData?) {
        //获取标题指示器
        var lists = ArrayList<IndicatorTabls>().apply {
            add(IndicatorTabls(getString(R.string.text_usercenter_zuopin,data?.food_count), 1, ""))
            add(IndicatorTabls(getString(R.string.text_usercenter_inspiration,data?.muse_count), 2, ""))
        }

        val navigator = CommonNavigator(this)

        navigator.adjustMode = true
        // Emptied before the adapter is assigned, because the new navigator fills the list again
        // through getTitleView.
        titleViews.clear()

        navigator.adapter = TabAdapter(lists,this)
        binding.magicIndicator.navigator = navigator
        navigator.titleContainer.showDividers = LinearLayout.SHOW_DIVIDER_MIDDLE
        // Selects currentPosition on the new navigator so its highlight matches the page the
        // ViewPager is showing.
        binding.magicIndicator.onPageSelected(currentPosition)
        if (firstLoad) {
            setupPager(lists)
            firstLoad = false
        }
    }

    /**
     * Splits the title at its last space. The part before the space gets sans-serif-medium, and
     * the rest, including the space, gets the bundled BrutalType font. For "Works 12" the index is
     * 5, so characters 0 to 5 use medium and 5 to 8 use the asset font. Titles with no space, or
     * whose last space is at index 0, keep the plain text, and so do devices below Android P,
     * where TypefaceSpan cannot take a Typeface.
     */
    private fun setTabTitle(pagerTitleView: SimplePagerTitleView, title: String) {
        pagerTitleView.text = title
        val index = title.lastIndexOf(" ")
        if (index > 0 && Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            val builder = SpannableString(title)
            val span: TypefaceSpan = TypefaceSpan(Typeface.createFromAsset(assets, "fonts/BrutalType-Medium.otf"))
            builder.setSpan(TypefaceSpan(Typeface.create("sans-serif-medium", Typeface.NORMAL)), 0, index, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            builder.setSpan(span, index, title.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            pagerTitleView.text = builder
        }
    }


    /**
     * 初始化viewpager
     */
    private fun setupPager(lists: java.util.ArrayList<IndicatorTabls>) {
        // Creates one fragment per tab in tab order, so page i matches indicator tab i, and passes
        // the uid to each fragment.
        fragments.clear()

        //根据Tab的数量循环添加Fragment
        val size = lists.size
        for (i in 0 until size) {
            val tabItem: IndicatorTabls = lists[i]
            fragments.add(UserCenterTabFragment.newInstance(tabItem.type!!, uid, true))
        }
        val adapter = FragmentListPagerAdapter(supportFragmentManager)
        binding.viewPager.adapter = adapter
        binding.viewPager.addOnPageChangeListener(this)
        // Keeps every page alive off screen, so switching tabs does not recreate the fragments.
        binding.viewPager.offscreenPageLimit = fragments.size
        adapter.setFragments(fragments)
        // Restores the selected page, which is 0 on the first call.
        binding.viewPager.currentItem = currentPosition
    }

    /**
     * This callback and the next two pass ViewPager movement to the indicator, so the line and
     * colors follow swipes.
     */
    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        binding.magicIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels)
    }

    override fun onPageScrollStateChanged(state: Int) {
        binding.magicIndicator.onPageScrollStateChanged(state)
    }

    /**
     * Recording the position lets bindUserData reselect it after rebuilding the navigator.
     */
    override fun onPageSelected(position: Int) {
        currentPosition = position
        binding.magicIndicator.onPageSelected(position)
    }


    /**
     * Supplies the indicator line and one title view per IndicatorTabls entry. It reaches the
     * activity's binding, titleViews and setTabTitle through the passed activity.
     */
    private inner class TabAdapter(private val list: ArrayList<IndicatorTabls>,private val activity: MineCreateActivity) : CommonNavigatorAdapter() {
        override fun getCount(): Int = list.size

        override fun getIndicator(context: Context): IPagerIndicator {
            val indicator = LinePagerIndicator(context)
            // Draws a 2dp line in the main color with no vertical offset.
            indicator.lineHeight = UIUtil.dip2px(context, 2.0).toFloat()
            indicator.setColors(ContextCompat.getColor(context, R.color.color_main))
            indicator.yOffset = UIUtil.dip2px(context, 0.0).toFloat()
            indicator.mode = 0
            return indicator
        }

        override fun getTitleView(context: Context, i: Int): IPagerTitleView {
            // Wraps the custom title view in a BadgePagerTitleView; no badge is set here.
            val pagerTitleView = BadgePagerTitleView(context)

            val simplePagerTitleView = CustomSimplePagerTitleView(context).apply {
                normalColor = ContextCompat.getColor(context, R.color.color_999999)
                selectedColor = ContextCompat.getColor(context, R.color.color_main)
                activity.setTabTitle(this, list[i].name!!)
                textSize = 16f
                // Tapping a tab moves the pager to page i and also selects i on the navigator.
                setOnClickListener {
                    activity.binding.viewPager.currentItem = i
                    activity.binding.magicIndicator.navigator.onPageSelected(i)
                }
            }

            activity.titleViews.add(simplePagerTitleView)

            pagerTitleView.run {
                innerPagerTitleView = simplePagerTitleView
            }
            return pagerTitleView
        }
    }

    override fun onDestroy() {
        // Releasing the RxBus subscription here means no reload is requested after the activity is
        // destroyed.
        subscription?.unsubscribe()
        super.onDestroy()
    }
}
