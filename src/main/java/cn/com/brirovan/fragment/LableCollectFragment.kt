/*
 * Shows a label or theme aggregation page: a collapsing header with the label's title, join count,
 * description, image and follow button sits above a two-page ViewPager of feeds. The title, type
 * and mSkuid arguments are passed unchanged to both child feeds. This fragment is the listener for
 * both feeds, so header data arrives through onLabelCollected and is kept in mCurData. Follow and
 * publish taps first pass checkLoginAction; when the user must log in, the chosen action is stored
 * in mLoginAction and replayed from onActivityResult. Follow requests pick an endpoint from
 * mSkuid, mType and follow_status, and flip the local status on success, while app-bar scrolling
 * cross-fades the expanded header controls with their collapsed counterparts.
 */
package cn.com.brirovan.fragment

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.LinearLayout

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager

import cn.com.brirovan.MyApp
import cn.com.brirovan.R
import cn.com.brirovan.adapter.FragmentListPagerAdapter
import cn.com.brirovan.interfacejs.LabelCollectListener
import cn.com.brirovan.subscriber.HttpSubscriber
import cn.com.brirovan.model.LableCollect
import cn.com.brirovan.network.ParamSigner
import cn.com.brirovan.network.RxSchedulers
import cn.com.brirovan.util.LoginUtil
import cn.com.brirovan.util.AppNavigator
import cn.com.brirovan.util.ShareApi
import cn.com.brirovan.util.SharePopupHelper
import cn.com.brirovan.widget.BoldSimpleTitleView

import com.android.tablayout.AppBarStateChangeListener
import com.google.android.material.appbar.AppBarLayout
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

import java.io.Serializable
import java.util.ArrayList
import java.util.HashMap


import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgePagerTitleView
import net.lucode.hackware.magicindicator.buildins.UIUtil

import org.json.JSONObject

/**
 * 标签聚合页面
 */
class LableCollectFragment : BaseFragment(), View.OnClickListener, LabelCollectListener, Serializable {
    /**
     * Argument keys read in onActivityCreated, and the two values that checkLoginAction can store
     * in mLoginAction.
     */
    companion object {
        var extraTitleKey = "extra_title"
        var extraTypeKey = "extra_type"
        var extraSkuidKey = "extra_skuid"
        var loginActionFollow = "login_action_follow"
        var loginActionPublish = "login_action_publish"
        var defaultTypeId = 1
        var secondaryTypeId = 2
    }

    /**
     * Filled from arguments in onActivityCreated; mType defaults to "1" when its key is missing
     * but becomes "" when the fragment has no arguments at all.
     */
    var mSubjectTitle = ""
    var mType = ""
    var mSkuid = ""
    /**
     * Action to replay after login, set only when checkLoginAction finds the user logged out;
     * nothing here clears it after use.
     */
    var mLoginAction: String? = ""
    /**
     * Header data last delivered by a child feed through onLabelCollected; it stays null until
     * then, and the follow, share, page-tracking and request 300 paths all read it.
     */
    var mCurData: LableCollect? = null
    /**
     * Each view accessor looks the view up again on every read and yields null once the fragment
     * has no view, so every caller uses safe calls.
     */
    private val id_labelcollect_desc_warrper_ll: LinearLayout? get() = view?.findViewById(R.id.id_labelcollect_desc_warrper_ll)
    private val id_labelcollect_indicator_mi: net.lucode.hackware.magicindicator.MagicIndicator? get() = view?.findViewById(R.id.id_labelcollect_indicator_mi)
    private val id_labelcollect_vp: ViewPager? get() = view?.findViewById(R.id.id_labelcollect_vp)
    private val id_lablecollect_appbarlayout: AppBarLayout? get() = view?.findViewById(R.id.id_lablecollect_appbarlayout)
    private val id_lablecollect_collapstl: com.google.android.material.appbar.CollapsingToolbarLayout? get() = view?.findViewById(R.id.id_lablecollect_collapstl)
    private val id_lablecollect_desc_tv: android.widget.TextView? get() = view?.findViewById(R.id.id_lablecollect_desc_tv)
    private val id_lablecollect_focus_tv: android.widget.TextView? get() = view?.findViewById(R.id.id_lablecollect_focus_tv)
    private val id_lablecollect_head_iv: android.widget.ImageView? get() = view?.findViewById(R.id.id_lablecollect_head_iv)
    private val id_lablecollect_join_num_tv: android.widget.TextView? get() = view?.findViewById(R.id.id_lablecollect_join_num_tv)
    private val id_lablecollect_send_fab: android.widget.ImageView? get() = view?.findViewById(R.id.id_lablecollect_send_fab)
    private val id_lablecollect_toolbar: androidx.appcompat.widget.Toolbar? get() = view?.findViewById(R.id.id_lablecollect_toolbar)
    private val id_lablecollect_top_focus_tv: android.widget.TextView? get() = view?.findViewById(R.id.id_lablecollect_top_focus_tv)
    private val id_labelcollect_attention_warrper_ll: LinearLayout? get() = view?.findViewById(R.id.id_labelcollect_attention_warrper_ll)
    private val id_labelcollect_top_attention_warrper_ll: LinearLayout? get() = view?.findViewById(R.id.id_labelcollect_top_attention_warrper_ll)
    private val iv_back: android.widget.ImageView? get() = view?.findViewById(R.id.iv_back)
    private val iv_share_black: android.widget.ImageView? get() = view?.findViewById(R.id.iv_share_black)
    private val iv_share_white: android.widget.ImageView? get() = view?.findViewById(R.id.iv_share_white)
    /**
     * Only "0" as mType gives the tag page title; any other value, including the default "1",
     * reports the theme page title.
     */
    override fun getTrackProperties(): JSONObject? {
        return JSONObject().apply {
            this.put("\$title", if ("0" == mType) "标签聚合界面" else "主题聚合界面")
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_lablecollect
    }

    /**
     * 登录验证, 有则返回true, 没有则返回false
     */
    private fun checkLoginAction(loginAction: String): Boolean {

        // When logged out, the action is remembered and login is started; the caller must then
        // skip the action, which onActivityResult runs after request code 200 returns RESULT_OK.
        if (!LoginUtil.isLoggedIn()) {
            mLoginAction = loginAction
            LoginUtil.requireLoginFragment(this)
            return false
        }
        return true
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        mSubjectTitle = arguments?.getString(extraTitleKey, "") ?: ""
        mType = arguments?.getString(extraTypeKey, "1") ?: ""
        mSkuid = arguments?.getString(extraSkuidKey, "") ?: ""
        // The detail event carries the title argument as tag_name, which may be empty.
        val map: HashMap<String, String> = HashMap()
        map["tag_name"] = mSubjectTitle
        ShareApi.getInstance().trackEvent(map,"themeDetail")
        id_labelcollect_attention_warrper_ll?.setOnClickListener(this)
        id_labelcollect_top_attention_warrper_ll?.setOnClickListener(this)

        id_lablecollect_send_fab?.setOnClickListener(this)
        iv_share_black?.setOnClickListener(this)
        iv_share_white?.setOnClickListener(this)
        // Both the toolbar navigation icon and iv_back close the host activity; nothing happens
        // while the fragment is detached.
        id_lablecollect_toolbar?.setNavigationOnClickListener {
            if (null != activity) {
                activity!!.finish()
            }
        }
        iv_back?.setOnClickListener {
            if (null != activity) {
                activity!!.finish()
            }
        }

        // fragment ctl
        val newestTitle = getString(R.string.dynamics_new)
        val hotTitle = getString(R.string.dynamics_hot)
        val mTitleDataList = ArrayList<String>()
        mTitleDataList.add(newestTitle) // 最新
        mTitleDataList.add(hotTitle) // 热点
        // Page 0, titled with the newest string, holds a ProductFragment, and page 1, titled hot,
        // holds a LabelCollectNewestFragment; both receive this fragment's own argument bundle and
        // this fragment as listener, so either may deliver header data.
        val newFeedFragment = ProductFragment()
        val hotFeedFragment = LabelCollectNewestFragment()
        newFeedFragment.setArguments(arguments)
        hotFeedFragment.setArguments(arguments)
        newFeedFragment.setListener(this)
        hotFeedFragment.setLabelCollectListener(this)

        val mFeedFragmentList = ArrayList<Fragment>()
        mFeedFragmentList.add(newFeedFragment)
        mFeedFragmentList.add(hotFeedFragment)

        // Registers the app-bar fade; it needs only the inflated views, not the pager.
        initAppBarListener()

        val commonNavigator = CommonNavigator(context)
        // Adjust mode spreads the two titles across the indicator width instead of letting them
        // scroll.
        commonNavigator.setAdjustMode(true)
        commonNavigator.setAdapter(object : CommonNavigatorAdapter() {
            override fun getCount(): Int {
                return mTitleDataList.size
            }

            override fun getIndicator(context: Context): IPagerIndicator {
                val indicator = LinePagerIndicator(context)
                indicator.setColors(
                    ContextCompat.getColor(
                        context,
                        R.color.color_C99700
                    )
                )
                // The underline is offset 3dp, converted to pixels for the current screen density.
                indicator.setYOffset(UIUtil.dip2px(context, 3.0).toFloat())
                indicator.setMode(1)
                return indicator
            }

            // Each title is a bold simple title wrapped in a badge container; tapping it moves the
            // pager to the same index, so mTitleDataList must stay in the same order as
            // mFeedFragmentList.
            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                val titleView = BadgePagerTitleView(context)
                val simplePagerTitleView: BoldSimpleTitleView = BoldSimpleTitleView(context)
                simplePagerTitleView.setNormalColor(
                    ContextCompat.getColor(
                        context,
                        R.color.color_666666
                    )
                )
                simplePagerTitleView.setSelectedColor(
                    ContextCompat.getColor(
                        context,
                        R.color.color_333333
                    )
                )
                simplePagerTitleView.setText(mTitleDataList.get(index))
                simplePagerTitleView.onSelected(index, mTitleDataList.size)
                simplePagerTitleView.setTextSize(14.0f)
                simplePagerTitleView.setOnClickListener {
                    id_labelcollect_vp?.currentItem = index
                }
                titleView.setInnerPagerTitleView(simplePagerTitleView)
                return titleView
            }
        })
        id_labelcollect_indicator_mi?.setNavigator(commonNavigator)
        // A ColorDrawable sized only by its 15dp intrinsic width is drawn between the titles as a
        // fixed gap; SHOW_DIVIDER_MIDDLE keeps it off the outer edges.
        val titleContainer = commonNavigator.getTitleContainer()
        titleContainer.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE)
        titleContainer.setDividerDrawable(object : ColorDrawable() {
            override fun getIntrinsicWidth(): Int {
                return UIUtil.dip2px(this@LableCollectFragment.context, 15.0)
            }
        })

        // Binds the indicator to the pager so that swipes move the underline; the listener added
        // below also tracks selection of the hot page.
        ViewPagerHelper.bind(id_labelcollect_indicator_mi, id_labelcollect_vp)

        // viewpager adapter
        val adapter = FragmentListPagerAdapter(fragmentManager, mFeedFragmentList)
        id_labelcollect_vp?.adapter = adapter
        // The collapsing title starts empty; it is set, with title display enabled, only in
        // onLabelCollected.
        id_lablecollect_collapstl?.setTitle("")
        id_labelcollect_vp?.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
                commonNavigator.onPageScrolled(
                    position,
                    positionOffset,
                    positionOffsetPixels
                )
            }

            override fun onPageScrollStateChanged(state: Int) {
                commonNavigator.onPageScrollStateChanged(state)
            }

            override fun onPageSelected(position: Int) {
                commonNavigator.onPageSelected(position)
                // Page 1 is the hot page; the event fires only after header data has arrived, with
                // work_type 1 for is_subject "1", 2 for "0", and nothing for any other value.
                if (null != mCurData && 1 == position) {
                    if (mCurData?.is_subject == "1") {
                        ShareApi.getInstance().trackIntProperty("work_type", 1,"SubjectHotClick")
                    } else if (mCurData?.is_subject == "0") {
                        ShareApi.getInstance().trackIntProperty("work_type", 2,"SubjectHotClick")
                    }
                }
            }

        })

    }

    /**
     * 登录成功后,根据登录动作进行下一步的流程
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled or failed results are ignored, so a stored login action waits for the next
        // successful result.
        if (resultCode != Activity.RESULT_OK) {
            return
        }
        when (requestCode) {
            // Request 200 replays whichever action checkLoginAction stored; any other stored value
            // does nothing.
            200 -> run {
                // do login success
                if (mLoginAction == loginActionFollow) {
                    // 去完成登录后的相关功能
                    doFollowAction()
                } else if (mLoginAction == loginActionPublish) {
                    startPublish()
                }
            }
            // Request 300 opens the editor at its first step with the current label's title,
            // is_subject and id, each of which is null if no header data has arrived.
            300 -> {
                // 携带当前标签信息进入 step_one
                AppNavigator.openFoodEditWithInspiration(activity, "step_one", false, mCurData?.title, mCurData?.is_subject, mCurData?.id)
            }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The home item closes the host activity and is reported as consumed; other items go to
        // the base class.
        if (item.itemId == android.R.id.home) {
            if (null != activity) {
                activity!!.finish()
            }
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    private fun initAppBarListener() {
        id_lablecollect_appbarlayout?.addOnOffsetChangedListener(object : AppBarStateChangeListener() {
            // verticalOffset is used as a collapse fraction. At 0, the description, the lower
            // follow button and the white share icon are opaque, while the top follow button and
            // the black share icon are invisible. At 0.7, the first three are at alpha 0.3 and the
            // others at 0.7.
            override fun onScrollFraction(
                appBarLayout: AppBarLayout,
                state: State,
                verticalOffset: Float
            ) {
                super.onScrollFraction(appBarLayout, state, verticalOffset)
                id_labelcollect_desc_warrper_ll?.setAlpha(1 - verticalOffset)
                id_labelcollect_attention_warrper_ll?.setAlpha(1 - verticalOffset)
                id_labelcollect_top_attention_warrper_ll?.setAlpha(verticalOffset)
                iv_share_black?.setAlpha(verticalOffset)
                iv_share_white?.setAlpha(1 - verticalOffset)
                // The back icon turns black only when the fraction is strictly above half; at
                // exactly 0.5 it stays white.
                if (verticalOffset > 0.5) {
                    iv_back?.setImageResource(R.mipmap.back_black)
                } else {
                    iv_back?.setImageResource(R.mipmap.back_white)
                }
            }


            // No work is done on discrete state changes; all fading comes from onScrollFraction.
            override fun onStateChanged(
                appBarLayout: AppBarLayout,
                state: State,
                verticalOffset: Int
            ) {
            }
        })
    }

    /**
     * 更新显示界面的头部信息
     */
    @SuppressLint("RestrictedApi")
    override fun onLabelCollected(data: LableCollect?) {
        // A null delivery leaves the previous header and mCurData untouched.
        if (null == data) {
            return
        }
        mCurData = data
        id_lablecollect_collapstl?.isTitleEnabled = true
        // For example, a title "Coffee" shows as "# Coffee"; the join line is the number followed
        // by the joined-count string.
        id_lablecollect_collapstl?.setTitle("# " + data?.title)
        id_lablecollect_join_num_tv?.setText("${data.join_num} ${getString(R.string.string_community_has_joined_count)}")
        id_lablecollect_desc_tv?.setText(data.desc)
        id_lablecollect_head_iv?.let {
            MyApp.appHelper.loadUrl(it, data.header_img_url)
        }
        // is_audit "0" shows the publish button and "1" hides it; a null, empty or other value
        // leaves its current visibility unchanged.
        if (!data.is_audit.isNullOrEmpty()) {
            if (data.is_audit.equals("0")) {
                id_lablecollect_send_fab?.visibility = View.VISIBLE
            } else if (data.is_audit.equals("1")) {
                id_lablecollect_send_fab?.visibility = View.GONE
            }
        }
        updateAttentionState(data.follow_status)
    }

    private fun startPublish() {
        AppNavigator.pickCameraPhotoFromFragment(this)
    }

    private fun doFollowAction() {

        // Does nothing until header data has arrived.
        mCurData?.let {

            ShareApi.getInstance().trackFollowTheme(mCurData?.title,mCurData?.title)

            val map = HashMap<String, String>()
            // Without mSkuid the request names the subject by title; otherwise it uses the id. A
            // null title or id throws here.
            if (mSkuid.isEmpty()) {
                map["subject_title"] = (mCurData?.title!!)
            } else {
                map["id"] = (mCurData?.id!!)
            }
            // Signs the single-entry map; the cast requires the signer to return a HashMap.
            val params = ParamSigner.signParams(map) as HashMap<String, String>
            val subscriber = object : HttpSubscriber<Any>(context) {
                // Errors only re-enable the follow buttons, leaving follow_status and its display
                // unchanged.
                override fun onError(e: Throwable?) {
                    super.onError(e)
                    setAttentionClickable(true)
                }

                // Success flips the local status instead of reading it from the response: "1"
                // becomes "0" and "0" becomes "1", and then both buttons are redrawn.
                override fun onNext(data: Any?) {
                    setAttentionClickable(true)
                    if (mCurData?.follow_status == "1") {
                        mCurData?.follow_status = "0"
                        updateAttentionState(mCurData?.follow_status)
                    } else if (mCurData?.follow_status == "0") {
                        mCurData?.follow_status = "1"
                        updateAttentionState(mCurData?.follow_status)
                    }
                }
            }

            // 关注处理
            if (mCurData?.follow_status == "0") {
                // Both buttons are disabled before the request so that another tap cannot send a
                // second request while one is in flight.
                setAttentionClickable(false)
                if (mSkuid.isEmpty()) {
                    MyApp.mainApiClient.getApi().followSubjectByTitle(params).compose(RxSchedulers.applySchedulers()).subscribe(subscriber)
                } else {
                    if ("0".equals(mType)) {
                        MyApp.mainApiClient.getApi().followTag(params)
                            .compose(RxSchedulers.applySchedulers()).subscribe(subscriber)
                    } else if ("1".equals(mType)) {
                        MyApp.mainApiClient.getApi().followTheme(params)
                            .compose(RxSchedulers.applySchedulers()).subscribe(subscriber)
                    }
                }
            } else if (mCurData?.follow_status == "1") { // 取消关注处理
                setAttentionClickable(false)
                if (mSkuid.isEmpty()) {
                    MyApp.mainApiClient.getApi().unfollowSubjectByTitle(params)
                        .compose(RxSchedulers.applySchedulers()).subscribe(subscriber)
                } else {
                    if ("0".equals(mType)) {
                        MyApp.mainApiClient.getApi().unfollowTag(params)
                            .compose(RxSchedulers.applySchedulers()).subscribe(subscriber)
                    } else if ("1".equals(mType)) {
                        MyApp.mainApiClient.getApi().unfollowTheme(params)
                            .compose(RxSchedulers.applySchedulers()).subscribe(subscriber)
                    }
                }
            }
        }
    }


    /**
     * Sets the expanded and the collapsed follow buttons together, since either one can start
     * doFollowAction.
     */
    private fun setAttentionClickable(clickable: Boolean) {
        id_labelcollect_attention_warrper_ll?.setClickable(clickable)
        id_labelcollect_top_attention_warrper_ll?.setClickable(clickable)
    }

    /**
     * "1" shows the followed text on the gray background and "0" shows the follow text on the
     * normal background, on both buttons; any other value leaves them as they are.
     */
    fun updateAttentionState(state: String?) {
        if (state == "1") {
            id_lablecollect_focus_tv?.setText(R.string.find_4u_user_attened)
            id_labelcollect_attention_warrper_ll?.setBackgroundResource(R.drawable.shape_attention_gray_bg)

            id_lablecollect_top_focus_tv?.setText(R.string.find_4u_user_attened)
            id_labelcollect_top_attention_warrper_ll?.setBackgroundResource(R.drawable.shape_attention_gray_bg)
        } else if (state == "0") {
            id_lablecollect_focus_tv?.setText(R.string.find_4u_user_atten)
            id_labelcollect_attention_warrper_ll?.setBackgroundResource(R.drawable.shape_attention_bg)


            id_lablecollect_top_focus_tv?.setText(R.string.find_4u_user_atten)
            id_labelcollect_top_attention_warrper_ll?.setBackgroundResource(R.drawable.shape_attention_bg)
        }
    }

    @SensorsDataInstrumented
    override fun onClick(v: View?) {
        // Both follow buttons take the same path; v must not be null.
        when (v!!.id) {
            // 关注
            R.id.id_labelcollect_attention_warrper_ll -> {
                if (checkLoginAction(loginActionFollow)) {
                    doFollowAction()
                }
            }

            R.id.id_labelcollect_top_attention_warrper_ll -> {
                if (checkLoginAction(loginActionFollow)) {
                    doFollowAction()
                }
            }
            // 发布
            R.id.id_lablecollect_send_fab -> {
                // The publish click is tracked before the login check, so it is counted even when
                // login is then required.
                ShareApi.getInstance().trackEvent(null,"pulishSubjectAddClick")
                if (checkLoginAction(loginActionPublish)) {
                    startPublish()
                }
            }

            // 分享
            R.id.iv_share_black,
            R.id.iv_share_white -> {
                // Shares mCurData's share data and title, both null before header data arrives,
                // passing the lower follow button as the view argument.
                SharePopupHelper.createUserSharePopup(
                    context,
                    id_labelcollect_attention_warrper_ll,
                    mCurData?.share,
                    mCurData?.title,
                    "subjectType",
                    false
                )

            }
        }
        // Every click that reaches this listener is reported, whichever branch ran.
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs once per fragment instance, before the layout is inflated.
        setStatusBar()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()
        // Starts a timer each time the page becomes visible; onStop then reports the detail
        // duration along with mSubjectTitle.
        ShareApi.getInstance().trackTimerStart2("themeDetail_duration")
    }

    override fun onStop() {
        super.onStop()
        ShareApi.getInstance().trackThemeDetailDuration( mSubjectTitle)
    }

}
