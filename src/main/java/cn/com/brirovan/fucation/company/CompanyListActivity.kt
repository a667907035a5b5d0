/*
 * Shows two swipeable pages of company lists under a tab strip, and switches the signed-in
 * identity to a company when an identity-change event arrives on the bus. onCreate inflates the
 * layout and gets the view model. It then restores any pending company uid, runs initEvent to wire
 * the close button, the view-model observers and the bus subscription, and runs initTabs to build
 * the pages and tabs. An accepted event stores companyUid and asks the view model to change role.
 * The result observer later reads companyUid, writes the new token and uid into the global user
 * state, posts login events, registers the device and closes the screen.
 */
package cn.com.brirovan.fucation.company

import android.content.Context
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager
import app.databinding.ActivityCompanyListBinding
import cn.com.brirovan.MyApp
import cn.com.brirovan.R
import cn.com.brirovan.activity.BaseActivity
import cn.com.brirovan.activity.MainActivity
import cn.com.brirovan.adapter.FragmentListPagerAdapter
import cn.com.brirovan.event.LoginEvent
import cn.com.brirovan.fucation.event.ChangeIdentityEvent
import cn.com.brirovan.fucation.util.FontFamilyPagerTitleView
import cn.com.brirovan.util.CacheHelper
import com.android.rxbus.RxBus
import com.android.rxbus.RxBusSubscriber
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.UIUtil
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgePagerTitleView
import rx.Subscription

class CompanyListActivity : BaseActivity() {
    /**
     * Created in initEvent and unsubscribed in onDestroy, so onDestroy relies on initEvent having
     * run.
     */
    private lateinit var mChangeRoleEvent: Subscription
    private lateinit var binding: ActivityCompanyListBinding
    /**
     * Assigned in onCreate before initEvent; the observers use safe calls and would not register
     * if it were still null.
     */
    private var viewModel: CompanyViewModel? = null
    /**
     * Set by an accepted identity-change event or restored from saved state, and read by the
     * role-change result observer, so it must be set before a successful result arrives.
     */
    private lateinit var companyUid:String

    private fun onCloseClick(view: View){
        finish()
    }


    /**
     * Tab order must match fragment order: tab 0 ("my") shows the fragment built with "1", and tab
     * 1 ("joined") shows the one built with "2".
     */
    private fun initTabs() {
        binding.vp.currentItem = 0
        // With only two pages, a limit of 2 keeps both fragments alive while swiping.
        binding.vp.offscreenPageLimit = 2
        val tabTitleList = ArrayList<String?>()
        tabTitleList.add(getString(R.string.company_list_tab_my))
        tabTitleList.add(getString(R.string.company_list_tab_joined))
        val mRepeatDishesAllFragment = CompanyListFragment.newInstance("1")
        val mRepeatDishesCollectFragment = CompanyListFragment.newInstance("2")
        val mFragments = ArrayList<Fragment>()
        mFragments.add(mRepeatDishesAllFragment)
        mFragments.add(mRepeatDishesCollectFragment)
        supportFragmentManager.beginTransaction()

        // 滑动顶部tab
        val commonNavigator = CommonNavigator(this)
        commonNavigator.isAdjustMode = true
        commonNavigator.adapter =
            CompanyListTabAdapter(tabTitleList,this)
        binding.magicIndicator.navigator = commonNavigator
        val titleContainer =
            commonNavigator.titleContainer
        // Dividers appear only between title views, and their 1dp width comes from the overridden
        // intrinsic width below.
        titleContainer.showDividers = LinearLayout.SHOW_DIVIDER_MIDDLE
        // 设置间隔宽度
        val drawable = object : ColorDrawable() {
            override fun getIntrinsicWidth(): Int {
                return UIUtil.dip2px(this@CompanyListActivity, 1.0)
            }
        }
        titleContainer.dividerDrawable = drawable
        // 关联MagicIndicator
        ViewPagerHelper.bind(binding.magicIndicator, binding.vp)
        // viewpage 适配器设置
        val mFragmentPagerAdapter =
            FragmentListPagerAdapter(
                supportFragmentManager,
                mFragments
            )
        binding.vp.adapter = mFragmentPagerAdapter
        // Page scroll, selection and state changes are forwarded to the indicator so the tab
        // underline follows the pager.
        binding.vp.addOnPageChangeListener(object :
            ViewPager.OnPageChangeListener {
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

        binding.magicIndicator.onFocusChangeListener
    }

    /**
     * Supplies the tab count, title views and underline for the CommonNavigator, and keeps the
     * activity to resolve colors and to switch pager pages on click.
     */
    class CompanyListTabAdapter(
            private val tabTitleList: ArrayList<String?>,
            private val activity: CompanyListActivity) : CommonNavigatorAdapter(){
        @SensorsDataInstrumented
        private fun onTabClick(
            activity: CompanyListActivity,
            index: Int,
            view: View
        ) {
            // Changing the pager page also moves the indicator, through the page-change forwarding
            // set up in initTabs.
            activity.binding.vp.currentItem = index
        }

        /**
         * One tab per title, so the title list must have as many entries as the pager has
         * fragments.
         */
        override fun getCount(): Int {
            return tabTitleList.size
        }

        override fun getIndicator(context: Context): IPagerIndicator {
            val indicator = LinePagerIndicator(context)
            indicator.setColors(
                    ContextCompat.getColor(
                            activity,
                            R.color.color_main
                    )
            )
            indicator.lineHeight =
                    UIUtil.dip2px(context, 2.0).toFloat()
            indicator.yOffset = UIUtil.dip2px(context, 0.0).toFloat()
            // In MODE_MATCH_EDGE the line spans the title's edges, adjusted by xOffset, which is
            // -5dp here.
            indicator.xOffset = UIUtil.dip2px(context, -5.0).toFloat()
            indicator.mode = LinePagerIndicator.MODE_MATCH_EDGE
            return indicator
        }

        /**
         * Each title is wrapped in a BadgePagerTitleView. It is gray with a regular font normally,
         * and main-colored with a medium font when selected. Its index is passed to the click
         * handler as the target page.
         */
        override fun getTitleView(context: Context, index: Int): IPagerTitleView {
            val badgePagerTitleView = BadgePagerTitleView(context)
            val simplePagerTitleView = FontFamilyPagerTitleView(context)
            simplePagerTitleView.normalColor = ContextCompat.getColor(
                    activity,
                    R.color.color_999999
            )
            simplePagerTitleView.selectedColor =  ContextCompat.getColor(
                    activity,
                    R.color.color_main
            )
            simplePagerTitleView.setmNormalFont(Typeface.create("sans-serif",Typeface.NORMAL))
            simplePagerTitleView.setmSelectedFont(Typeface.create("sans-serif-medium",Typeface.NORMAL))
            simplePagerTitleView.text = tabTitleList[index]
            simplePagerTitleView.textSize = 16f
            simplePagerTitleView.setOnClickListener { view -> onTabClick(activity, index,view) }
            badgePagerTitleView.innerPagerTitleView = simplePagerTitleView
            return badgePagerTitleView
        }
    }

    fun initEvent() {
        binding.headView.headViewBack.setImageResource(R.mipmap.login_close_new)
        binding.headView.headViewBack.setOnClickListener { view: View -> onCloseClick(view) }
        // The loading dialog is dismissed for every result, but the user state is updated only
        // when the token is non-empty. For example, a result with a null token just closes the
        // dialog and leaves the screen open.
        viewModel?.roleChangeResult?.observe(this,
                {
                    loadingDialog?.dismiss()
                    if (!it?.token.isNullOrEmpty()){
                        MyApp.userInfo.auth_token = it?.token
                        MyApp.userInfo.rongcloudtoken = it?.rongCloudToken
                        // The company uid saved when the event arrived becomes the uid in both
                        // global user objects.
                        MyApp.userInfo.uid = companyUid
                        MyApp.userCenterData.nick_name = it?.nick_name
                        MyApp.userCenterData.role = it?.role
                        MyApp.userCenterData.uid = companyUid
                        MainActivity.userCenterRedDots = null

                        RxBus.getInstance().post(LoginEvent(true))
                        RxBus.getInstance().post(3333)
                        // The device is registered under the new company uid before the screen
                        // closes.
                        viewModel?.registerDevice(companyUid, MyApp.getInstance().mGetuiClientId)

                        finish()
                    }
                })
        // On failure only the dialog closes; companyUid keeps the requested value and the cached
        // personal uid stays as written.
        viewModel?.roleChangeError?.observe(this,{
            loadingDialog?.dismiss()
        })

        mChangeRoleEvent = RxBus.getInstance().toObservable(ChangeIdentityEvent::class.java)
                .subscribe(object : RxBusSubscriber<ChangeIdentityEvent?>() {
                    override fun onEvent(it: ChangeIdentityEvent?) {
                        // Events with a null or empty uid are ignored, and events whose
                        // isChangeRole is false do nothing below.
                        if (it?.uid.isNullOrEmpty() ) return
                        val isChange = it?.isChangeRole!!
                        if(isChange){
                            showLoading()
                            // The current uid is cached under "personalUid" before the switch,
                            // because the role-change result later overwrites
                            // MyApp.userInfo.uid with the company uid.
                            CacheHelper.putString(MyApp.getInstance(),"personalUid",MyApp.userInfo.uid)
                            // companyUid must be set before the request starts, because the result
                            // observer reads it.
                            companyUid = it?.uid ?: ""
                            viewModel!!.loadChangeRole(it?.uid ?: "")
                        }
                    }

                    // The error is passed to the base subscriber without extra handling.
                    override fun onError(me: Throwable?) {
                        super.onError(me)
                    }
                })

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCompanyListBinding.inflate(layoutInflater)
        setWhiteStatusBar()
        setContentView(binding.root)
        binding.headView.headViewTitle.text = getString(R.string.mycenter_company)
        binding.headView.headViewCommit.visibility = View.GONE
        binding.headView.headViewLayout.background = resources.getDrawable(R.color.white)
        viewModel = ViewModelProvider(this)[CompanyViewModel::class.java]
        // Restoring the pending uid lets a role-change result that arrives after the activity is
        // recreated still find it.
        savedInstanceState?.getString("companyUid")?.let { companyUid = it }
        // initEvent needs the view model created above, and it runs before initTabs builds the
        // pages.
        initEvent()
        initTabs()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The isInitialized check is needed because reading an unset lateinit property throws; the
        // uid is saved only once an event has set it.
        if (::companyUid.isInitialized) outState.putString("companyUid", companyUid)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unsubscribing stops bus events from reaching this activity once it is destroyed.
        mChangeRoleEvent.unsubscribe()
    }
}
