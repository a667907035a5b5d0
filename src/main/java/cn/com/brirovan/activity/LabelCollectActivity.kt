/*
 * Shows one tag or theme page. A collapsing header is filled when either child fragment reports
 * the loaded LableCollect through onLabelCollected. Below it is a two-tab pager holding
 * ProductFragment and LabelCollectNewestFragment, and both receive the same "extra_data" bundle
 * the activity reads its title, type and skuId from. Follow and publish clicks go through
 * ensureLoggedIn, which stores pendingAction and starts login; a successful result for request 200
 * replays that action. followOrUnfollow picks an endpoint from follow_status, skuId and type,
 * locks both follow buttons until the response, then flips follow_status and redraws through
 * updateFollowState, which also posts a FollowEvent.
 */
package cn.com.brirovan.activity

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.MenuItem
import android.view.View
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.core.content.ContextCompat
import androidx.viewpager.widget.ViewPager
import app.databinding.LabelCollectBinding
import cn.com.brirovan.MyApp
import cn.com.brirovan.R
import cn.com.brirovan.adapter.FragmentListPagerAdapter
import cn.com.brirovan.event.FollowEvent
import cn.com.brirovan.fragment.LabelCollectNewestFragment
import cn.com.brirovan.fragment.ProductFragment
import cn.com.brirovan.interfacejs.LabelCollectListener
import cn.com.brirovan.model.LableCollect
import cn.com.brirovan.network.ApiTransformer
import cn.com.brirovan.network.ParamSigner
import cn.com.brirovan.util.AppNavigator
import cn.com.brirovan.util.LoginUtil
import cn.com.brirovan.util.ShareApi
import cn.com.brirovan.util.SharePopupHelper
import cn.com.brirovan.util.TextSpanUtils
import cn.com.brirovan.widget.BoldSimpleTitleView
import com.android.tablayout.AppBarStateChangeListener
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgePagerTitleView
import org.greenrobot.eventbus.EventBus
import org.json.JSONException
import org.json.JSONObject
import cn.com.brirovan.subscriber.ApiSubscriber
import net.lucode.hackware.magicindicator.buildins.UIUtil
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView

/**
 * 标签聚合界面
 */
class LabelCollectActivity : BaseActivity(), View.OnClickListener, LabelCollectListener {

    /**
     * Reads type as set by onCreate: "0" gives the tag page title, and any other value, including
     * the "1" default, gives the theme page title.
     */
    @Throws(JSONException::class)
    override fun getTrackProperties(): JSONObject? {
        val jsonObject = JSONObject()
        jsonObject.put("\$title", if (type == "0") "标签聚合界面" else "主题聚合界面")
        return jsonObject
    }

    /**
     * Assigned only in onLabelCollected and null until a fragment calls back, so following,
     * second-tab tracking and the share popup have no label data before then.
     */
    var collect: LableCollect? = null
    private lateinit var binding: LabelCollectBinding
    private var title: String = ""
    /**
     * "0" routes follow requests to the tag endpoints and "1" to the theme endpoints; onCreate
     * falls back to "1" when the bundle lacks the key.
     */
    var type: String = ""
    /**
     * When empty, follow requests send the label title as subject_title to the by-title endpoints;
     * otherwise they send the label id.
     */
    private var skuId: String = ""
    private var activityId: String = ""  //用于发布笔记
    /**
     * Filled together with activityId only when the label carries an operation activity with a
     * non-empty title; a non-empty value makes request 300 open the editor with activity data.
     */
    private var activityTitle: String = ""
    /**
     * Holds loginActionFollow or loginActionPublish while login runs, so onActivityResult knows
     * which action to replay.
     */
    var pendingAction: String? = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = LabelCollectBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The same bundle is handed unchanged to both fragments as their arguments further down.
        val bundle = intent?.getBundleExtra("extra_data")
        title = bundle?.getString(extraTitleKey) ?: ""
        type = bundle?.getString(extraTypeKey) ?: "1"
        skuId = bundle?.getString(extraSkuIdKey) ?: ""

        // From Android N on, content is laid out under a transparent status bar with dark icons,
        // so the toolbar gets a top margin equal to the status bar height to stay below it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            val params = binding.toolbar.layoutParams as CollapsingToolbarLayout.LayoutParams
            val statusBarHeight = getStatusBarHeight(this)
            params.setMargins(0, statusBarHeight, 0, 0)
            binding.toolbar.layoutParams = params
            val decorView = window
            //设置状态栏的颜色
            decorView.decorView.systemUiVisibility =
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            decorView.statusBarColor = Color.TRANSPARENT
        }

        binding.focusText.setOnClickListener(this)
        binding.topFocusText.setOnClickListener(this)
        binding.sendFabText.setOnClickListener(this)
        binding.shareImage.setOnClickListener(this)
        // Toolbar navigation and the back image both just close the screen.
        binding.toolbar.setNavigationOnClickListener {
            finish()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        binding.backImage.setOnClickListener {
            finish()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        // Tab titles by index: 0 pairs with productFragment and 1 with communityFragment, so this
        // list and fragmentList must keep the same order.
        val mDataList = ArrayList<String>()
        mDataList.add(getString(R.string.dynamics_new))
        mDataList.add(getString(R.string.dynamics_hot))
        val productFragment = ProductFragment()
        val communityFragment = LabelCollectNewestFragment()
        productFragment.arguments = intent.getBundleExtra("extra_data")
        communityFragment.arguments = intent.getBundleExtra("extra_data")
        // Both fragments report to this activity, so whichever one loads the label fills the
        // header through onLabelCollected.
        productFragment.setListener(this)
        communityFragment.setLabelCollectListener(this)
        val fragmentList = ArrayList<Fragment>()
        fragmentList.add(productFragment)
        fragmentList.add(communityFragment)
        setupAppBarListener()
        val commonNavigator = CommonNavigator(this)
        // Adjust mode spreads the two titles across the indicator width instead of letting them
        // scroll.
        commonNavigator.setAdjustMode(true)
        commonNavigator.adapter = object : CommonNavigatorAdapter() {
            override fun getCount() = mDataList.size

            override fun getIndicator(context: Context): IPagerIndicator {
                val indicator = LinePagerIndicator(context)
                // The selected-tab line is 1.5dp tall in the main color, drawn with no vertical
                // offset.
                indicator.lineHeight = UIUtil.dip2px(context, 1.5).toFloat()
                indicator.setColors(ContextCompat.getColor(context, R.color.color_main))
                indicator.setYOffset(UIUtil.dip2px(context, 0.0).toFloat())
                indicator.mode = 1
                return indicator
            }

            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                val badgePagerTitleView = BadgePagerTitleView(context)
                val simplePagerTitleView =
                    BoldSimpleTitleView(context)
                simplePagerTitleView.setNormalColor(
                    ContextCompat
                        .getColor(context, R.color.color_666666)
                )
                simplePagerTitleView.selectedColor = ContextCompat.getColor(context, R.color.color_333333)
                simplePagerTitleView.text = mDataList[index]
                simplePagerTitleView.onSelected(index, mDataList.size)
                simplePagerTitleView.textSize = 14f
                // A title tap only changes the pager page; the indicator then follows through the
                // page listeners.
                simplePagerTitleView.setOnClickListener {
                    binding.pager.currentItem = index
                    SensorsDataAutoTrackHelper.trackViewOnClick(it)
                }
                badgePagerTitleView.innerPagerTitleView = simplePagerTitleView
                return badgePagerTitleView
            }
        }
        binding.indicator.navigator = commonNavigator
        // The divider drawable reports a 15dp intrinsic width, and SHOW_DIVIDER_MIDDLE places it
        // between titles only, so it acts as the gap between the two tabs.
        val titleContainer: LinearLayout = commonNavigator.titleContainer
        titleContainer.showDividers = LinearLayout.SHOW_DIVIDER_MIDDLE
        titleContainer.dividerDrawable = object : ColorDrawable() {
            override fun getIntrinsicWidth(): Int {
                return UIUtil.dip2px(this@LabelCollectActivity, 15.toDouble())
            }
        }


        ViewPagerHelper.bind(binding.indicator, binding.pager)
        // The adapter serves the fragments in list order, matching the titles above.
        val adapter = FragmentListPagerAdapter(supportFragmentManager, fragmentList)
        binding.pager.adapter = adapter
        binding.collapsingToolbar.title = ""
        binding.pager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
                commonNavigator.onPageScrolled(position, positionOffset, positionOffsetPixels)
            }

            override fun onPageSelected(position: Int) {
                commonNavigator.onPageSelected(position)
                // Selecting the second tab after the label has loaded records SubjectHotClick with
                // work_type 1 when is_subject is "1" and 2 when it is "0"; any other value records
                // nothing.
                if (collect != null && position == 1) {
                    if (collect?.is_subject == "1") {
                        ShareApi.getInstance().trackIntProperty("work_type", 1, "SubjectHotClick")
                    } else if (collect?.is_subject == "0") {
                        ShareApi.getInstance().trackIntProperty("work_type", 2, "SubjectHotClick")
                    }
                }
            }

            override fun onPageScrollStateChanged(state: Int) {
                commonNavigator.onPageScrollStateChanged(state)
            }
        })
    }

    @SensorsDataInstrumented
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The home item closes the screen and consumes the event; every other item goes to the
        // superclass, and both paths are tracked.
        if (item.itemId == android.R.id.home) {
            finish(); SensorsDataAutoTrackHelper.trackMenuItem(this, item); return true
        }
        val s = super.onOptionsItemSelected(item)
        SensorsDataAutoTrackHelper.trackMenuItem(this, item)
        return s
    }

    override fun onStart() {
        super.onStart()
        // Starts the duration timer each time the screen becomes visible; onStop reports it
        // against the current title, so each visible period is measured separately.
        ShareApi.getInstance().trackTimerStart2("themeDetail_duration")
    }

    override fun onStop() {
        super.onStop()
        ShareApi.getInstance().trackThemeDetailDuration(title)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled or failed results are ignored for both request codes.
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                // Return from login: replays whichever action ensureLoggedIn recorded.
                200 -> {
                    if (pendingAction == loginActionFollow) {
                        followOrUnfollow()
                    } else if (pendingAction == loginActionPublish) {
                        openPublishPage()
                    }
                }

                300 -> {
                    // With no operation activity recorded, the editor opens with only the label's
                    // title, subject flag and id, which are null if the label never loaded.
                    if (activityTitle.isEmpty()) {
                        AppNavigator.openFoodEditWithInspiration(
                            this,
                            "step_one",
                            false,
                            collect?.title,
                            collect?.is_subject,
                            collect?.id
                        )
                    } else {
                        AppNavigator.openFoodEditWithActivity(
                            this,
                            "step_one",
                            false,
                            activityId,
                            activityTitle,
                            collect?.title,
                            collect?.is_subject,
                            collect?.id
                        )
                    }
                }
            }
        }
    }


    /**
     * After the inversion below, dimensionPercent is the expanded fraction. For an incoming 0.2 it
     * becomes 0.8, so the description and large follow button show at 0.8 alpha, the top follow
     * button and title at 0.2, and white icons stay. For an incoming 0.7, the top views show at
     * 0.7 and the icons switch to black.
     */
    private fun setupAppBarListener() {
        binding.appBarLayout.addOnOffsetChangedListener(object : AppBarStateChangeListener() {
            override fun onScrollFraction(
                appBarLayout: AppBarLayout,
                state: AppBarStateChangeListener.State,
                dimensionPercent: Float
            ) {
                // 用户上拉百分比
                var dimensionPercent = dimensionPercent
                // The superclass receives the raw value before it is inverted.
                super.onScrollFraction(appBarLayout, state, dimensionPercent)
                dimensionPercent = 1 - dimensionPercent;
                binding.descWrapper.alpha = dimensionPercent
                binding.focusText.alpha = dimensionPercent
                binding.topFocusText.alpha = 1 - dimensionPercent
                binding.titleText.alpha = 1 - dimensionPercent
                if (1 - dimensionPercent > 0.5) {
                    binding.backImage.setImageResource(R.mipmap.back_black)
                    binding.shareImage.setImageResource(R.mipmap.share_black)
                } else {
                    binding.backImage.setImageResource(R.mipmap.back_white)
                    binding.shareImage.setImageResource(R.mipmap.share_white)
                }
            }

            override fun onStateChanged(
                appBarLayout: AppBarLayout,
                state: AppBarStateChangeListener.State,
                verticalOffset: Int
            ) {
            }
        })
    }

    /**
     * Follows when follow_status is "0" and unfollows when it is "1"; any other status sends
     * nothing. Without a skuId the by-title endpoints are used; with one, type "0" picks the tag
     * and "1" the theme endpoints.
     */
    private fun followOrUnfollow() {
        if (collect != null) {
            // This tracking call runs whenever a label exists, before the status is checked and
            // whether or not a request is sent.
            ShareApi.getInstance()
                .trackFollowTheme(collect?.title, collect?.title)
            val params = HashMap<String, String>()
            if (skuId.isEmpty()) {
                // The !! needs a non-null title here, and a non-null id in the other branch, or a
                // NullPointerException is thrown.
                params["subject_title"] = collect?.title!!
            } else {
                params["id"] = collect?.id!!
            }
            // The signed map is what every endpoint below receives.
            val map = ParamSigner.signParams(params) as HashMap<String, String>
            // Shared by all six requests: both success and error re-enable the follow buttons, but
            // only success changes the follow state.
            val subscriber = object : ApiSubscriber<Any>(this) {
                override fun onError(t: Throwable?) {
                    super.onError(t)
                    setFocusButtonsClickable(true)
                }

                // The state is flipped locally rather than read from the response. For example,
                // "0" becomes "1", and updateFollowState then shows the followed text and gray
                // background.
                override fun onNext(userFoucs: Any?) {
                    setFocusButtonsClickable(true)
                    if (collect?.follow_status == "1") {
                        collect?.follow_status = "0"
                        updateFollowState(collect?.follow_status)
                    } else if (collect?.follow_status == "0") {
                        collect?.follow_status = "1"
                        updateFollowState(collect?.follow_status)
                    }
                }
            }
            if (collect?.follow_status == "0") {
                // Both buttons are locked before the request so extra taps cannot send duplicate
                // follow calls while one is pending.
                setFocusButtonsClickable(false)
                if (skuId.isEmpty()) {
                    MyApp.mainApiClient.getApi()
                        .followSubjectByTitle(map)
                        .compose(ApiTransformer.apiTransformer())
                        .subscribe(subscriber)
                } else {
                    if ("0" == type) {
                        MyApp.mainApiClient.getApi()
                            .followTag(map)
                            .compose(ApiTransformer.apiTransformer())
                            .subscribe(subscriber)
                    } else if ("1" == type) {
                        MyApp.mainApiClient.getApi()
                            .followTheme(map)
                            .compose(ApiTransformer.apiTransformer())
                            .subscribe(subscriber)
                    }
                }
            } else if (collect?.follow_status == "1") {
                setFocusButtonsClickable(false)
                if (skuId.isEmpty()) {
                    MyApp.mainApiClient.getApi()
                        .unfollowSubjectByTitle(map)
                        .compose(ApiTransformer.apiTransformer())
                        .subscribe(subscriber)
                } else {
                    if ("0" == type) {
                        MyApp.mainApiClient.getApi()
                            .unfollowTag(map)
                            .compose(ApiTransformer.apiTransformer())
                            .subscribe(subscriber)
                    } else if ("1" == type) {
                        MyApp.mainApiClient.getApi()
                            .unfollowTheme(map)
                            .compose(ApiTransformer.apiTransformer())
                            .subscribe(subscriber)
                    }
                }

            }
        }
    }

    private fun openPublishPage() {
        // The publish flow starts from the camera or photo picker; the editor itself opens later
        // from onActivityResult on request 300.
        AppNavigator.pickCameraPhoto(this)
    }

    /**
     * Returns true when logged in. Otherwise it records the action, asks for login and returns
     * false, so the caller does nothing now and the action runs after login from onActivityResult.
     */
    private fun ensureLoggedIn(action: String): Boolean {
        if (!LoginUtil.isLoggedIn()) {
            pendingAction = action
            LoginUtil.requireLogin(this)
            return false
        }
        return true
    }

    /**
     * Applies to both follow buttons together, since they show the same state in the expanded and
     * collapsed header.
     */
    private fun setFocusButtonsClickable(enabled: Boolean) {
        binding.focusText.isClickable = enabled
        binding.topFocusText.isClickable = enabled
    }

    /**
     * "1" shows the followed text on the gray background and "0" the follow text on the normal
     * background; other values leave both buttons unchanged. The FollowEvent is posted in every
     * case with the same value.
     */
    fun updateFollowState(follow: String?) {
        if (follow == "1") {
            binding.focusText.setText(R.string.find_4u_user_attened)
            binding.focusText.setBackgroundResource(R.drawable.shape_attention_gray_bg)
            binding.topFocusText.setText(R.string.find_4u_user_attened)
            binding.topFocusText.setBackgroundResource(R.drawable.shape_attention_gray_bg)
        } else if (follow == "0") {
            binding.focusText.setText(R.string.find_4u_user_atten)
            binding.focusText.setBackgroundResource(R.drawable.shape_attention_bg)
            binding.topFocusText.setText(R.string.find_4u_user_atten)
            binding.topFocusText.setBackgroundResource(R.drawable.shape_attention_bg)
        }
        EventBus.getDefault().post(FollowEvent(follow))
    }

    /**
     * Null labels are ignored. The stored title is also what onStop reports the duration against.
     */
    @SuppressLint("RestrictedApi")
    override fun onLabelCollected(label: LableCollect?) {
        if (label == null) return
        title = label.title ?: ""
        val params = HashMap<String, String>()
        params["tag_name"] = title
        ShareApi.getInstance().trackEvent(params, "themeDetail")
        collect = label
        // Both the collapsed and the expanded titles get a "# " prefix.
        binding.titleText.text = "# ${label.title}"
        binding.titleExpandText.text = "# ${label.title}"
        binding.joinNumText.text = TextSpanUtils.formatCountWithUnit(label.join_num, getString(R.string.string_community_has_joined_count))
        binding.descText.text = label.desc
        MyApp.appHelper.loadUrl(binding.headImage, label.header_img_url)
        // is_audit "0" shows the publish button and "1" hides it; a missing or other value keeps
        // its current visibility.
        if (!label.is_audit.isNullOrEmpty()) {
            if (label.is_audit == "0") {
                binding.sendFabText.visibility = View.VISIBLE
            } else if (label.is_audit == "1") {
                binding.sendFabText.visibility = View.GONE
            }
        }
        updateFollowState(label.follow_status)
        val activityInfo = label.operation_activity_info
        // Activity data is only overwritten when a titled activity is present; otherwise the
        // earlier values remain.
        if (!TextUtils.isEmpty(activityInfo?.title)) {
            activityId = activityInfo?.id ?: ""
            activityTitle = activityInfo?.title ?: ""
        }
    }

    @SensorsDataInstrumented
    override fun onClick(v: View?) {
        // The !! needs a non-null view. Both follow buttons share one branch, so they behave the
        // same.
        when (v!!.id) {
            R.id.id_lablecollect_focus_tv, R.id.id_lablecollect_top_focus_tv -> {
                if (ensureLoggedIn(loginActionFollow)) {
                    followOrUnfollow()
                }
            }

            R.id.tv_lablecollect_send_fab -> {
                // The add-food click is recorded before the login check, so it counts even when
                // login is still needed.
                ShareApi.getInstance()
                    .trackAddFoodButtonClick("主题")
                if (ensureLoggedIn(loginActionPublish)) {
                    openPublishPage()
                }
            }
            R.id.iv_share_black -> {
                // The popup is anchored on the follow button and gets the label's share data and
                // title, which are null until the label loads.
                SharePopupHelper.createUserSharePopup(this, binding.focusText, collect?.share, collect?.title,"subjectType",false)
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
    companion object {
        var extraTitleKey = "extra_title"
        var extraTypeKey = "extra_type"
        var extraSkuIdKey = "extra_skuid"
        /**
         * These two strings are the values stored in pendingAction and compared in
         * onActivityResult.
         */
        var loginActionFollow = "login_action_follow"
        var loginActionPublish = "login_action_publish"
        var typeFollow = 1
        var typePublish = 2

        /**
         * sort 参数 (与标签内容接口相同: 1 最新, 2 最热): 第一个 tab (ProductFragment) 是最新
         */
        fun getSortType(): Int = 1

        /**
         * 第二个 tab (LabelCollectNewestFragment) 是最热
         */
        fun getSortValue(): Int = 2
    }

}
