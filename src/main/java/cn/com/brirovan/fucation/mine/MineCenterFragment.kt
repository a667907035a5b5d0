/*
 * Shows a user center page as a RecyclerView grid of menu entries, with a header view for profile,
 * counts, club strip, event and ad banner, and a footer view. Arguments are read in onCreate, the
 * binding is inflated in onCreateView, and onActivityCreated builds the adapter, views and
 * LiveData observer; only then does lazyLoad pick data from arguments or MineCreateViewModel.
 * Every update passes through bindUserData, which fills the header and refills the shared menuList
 * in place. RxBus integer events trigger reloads or red-dot refreshes, and each onResume
 * separately fetches the points total.
 */
package cn.com.brirovan.fucation.mine

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.HorizontalScrollView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import cn.com.brirovan.MyApp
import cn.com.brirovan.R
import cn.com.brirovan.activity.BaseFragmentActivity
import cn.com.brirovan.activity.IntegralCenterActivity
import cn.com.brirovan.activity.MainActivity
import cn.com.brirovan.activity.MessageActivity
import cn.com.brirovan.fragment.BaseFragment
import cn.com.brirovan.fragment.FavoriteFragment
import cn.com.brirovan.fucation.company.CompanyListActivity
import cn.com.brirovan.fucation.conversation.ConversationDetailActivity
import cn.com.brirovan.model.Menu
import cn.com.brirovan.model.PerReport
import cn.com.brirovan.model.UserCenterData
import cn.com.brirovan.model.UserCenterRedDots
import cn.com.brirovan.network.ApiTransformer
import cn.com.brirovan.network.ParamSigner
import cn.com.brirovan.util.AppNavigator
import cn.com.brirovan.util.CacheHelper
import cn.com.brirovan.util.DensityUtil2
import cn.com.brirovan.util.ShareApi
import cn.com.brirovan.util.TextSpanUtils
import cn.com.brirovan.widget.popupwindow.MineWikiAuditPopup

import com.google.android.material.imageview.ShapeableImageView
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.zhpan.bannerview.BannerViewPager
import com.zhpan.bannerview.indicator.IndicatorView

import app.databinding.FragmentMineBinding

import cn.com.brirovan.subscriber.ApiSubscriber
import com.android.rxbus.RxBus
import com.android.rxbus.RxBusSubscriber

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import rx.Subscription

/**
 * The fragment is its own click listener for the toolbar, header and footer controls, and onClick
 * dispatches on the clicked view's id.
 */
class MineCenterFragment : BaseFragment(), View.OnClickListener {

    /**
     * Set in onCreateView and cleared in onDestroyView; the non-null getter below throws outside
     * that window, which is why refreshRedDots checks _binding before using binding.
     */
    private var _binding: FragmentMineBinding? = null
    private val binding: FragmentMineBinding
        get() = _binding!!
    private var headPicLayout: ConstraintLayout? = null
    private var headPicView: ShapeableImageView? = null
    private var pendantView: ImageView? = null
    private var nickNameView: TextView? = null
    private var authIconView: ImageView? = null
    private var unitView: TextView? = null
    private var dutyView: TextView? = null
    private var dutyLineView: View? = null
    private var myApproveLayout: LinearLayout? = null
    private var myApproveView: TextView? = null
    private var myProfessionLayout: LinearLayout? = null
    private var myProfessionView: TextView? = null
    private var homePageLayout: LinearLayout? = null
    private var attentionLayout: LinearLayout? = null
    private var attentionCountView: TextView? = null
    private var fansLayout: LinearLayout? = null
    private var fansCountView: TextView? = null
    private var fansRedDotView: View? = null
    private var fansTextView: TextView? = null
    private var zanLayout: LinearLayout? = null
    private var zanCountView: TextView? = null
    private var zanTextView: TextView? = null
    private var creditsLayout: LinearLayout? = null
    private var creditsView: TextView? = null
    private var claimCreditsView: TextView? = null
    private var creditsLineView: View? = null
    private var createLayout: ConstraintLayout? = null
    private var collectLayout: ConstraintLayout? = null
    private var topicLayout: ConstraintLayout? = null
    private var chatLayout: LinearLayout? = null
    private var approveAndProfessionLayout: LinearLayout? = null
    /**
     * The same list instance is handed to the adapter, so bindUserData clears and refills it
     * rather than replacing it; the span lookup and showPop also read its size and order.
     */
    private var menuList: MutableList<Menu>? = null
    private var clubParentLayout: LinearLayout? = null
    private var clubScrollView: HorizontalScrollView? = null
    private var eventLayout: View? = null
    private var eventIconView: ImageView? = null
    private var eventTitleView: TextView? = null
    private var bannerLayout: ConstraintLayout? = null
    private var bannerViewPager: BannerViewPager<PerReport, MineAdItemBinder>? = null
    private var indicatorView: IndicatorView? = null
    private var menuAdapter: MineCenterMenuAdapter? = null
    private var gridLayoutManager: GridLayoutManager? = null
    /**
     * Key under which readArguments looks up the uid; it matches the "uid" key that
     * createArguments writes.
     */
    val uidKey = "uid"
    /**
     * Starts true, but readArguments overwrites it with false whenever arguments exist without the
     * "isfrom_homecentertab" key.
     */
    private var isFromHomeCenterTab = true
    /**
     * An empty string means no uid: RxBus reloads and the red-dot refresh in loadCenterData are
     * skipped while it is empty.
     */
    private var uid = ""
    private var userCenterData: UserCenterData? = null
    /**
     * Parsed from data.role on every bindUserData call.
     */
    private var role = 1
    /**
     * When true, loadCenterData always fetches through the view model, whatever uid holds.
     */
    private var isChangeRole = false

    private var viewModel: MineCreateViewModel? = null

    /**
     * Kept so observeRxBus can drop an earlier subscription before making a new one, and so
     * onDestroy can end it.
     */
    private var subscription: Subscription? = null


    companion object {
        
        /**
         * Builds the bundle that readArguments consumes, so the key strings in both places must
         * stay identical; the returned bundle is always non-null despite the nullable return type.
         */
        fun createArguments(
            isFrom: Boolean,
            centerData: UserCenterData?,
            uid: String?,
            isChangeRoleState: Boolean
        ): Bundle? {
            val args = Bundle()
            args.run {
                putBoolean("isfrom_homecentertab", isFrom)
                putString("uid", uid)
                putSerializable("centerdata", centerData)
                putBoolean("isChangeRole", isChangeRoleState)

            }

            return args
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_mine
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStatusBar()
        // Runs before any view exists, so uid and the mode flags are ready by the time lazyLoad
        // calls loadCenterData.
        readArguments()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The view model must exist before initViews, which registers the userData observer on it.
        viewModel = ViewModelProvider(this).get(MineCreateViewModel::class.java)

        observeRxBus()

        // Both views are inflated without a parent, so layout params declared on their XML roots
        // are not applied.
        val headView = LayoutInflater.from(context)
            .inflate(R.layout.layout_rv_headview_mine_center, null)
        val footView = LayoutInflater.from(context)
            .inflate(R.layout.layout_rv_footview_mine_center, null)
        // The list must exist before the adapter and the span lookup, which both dereference it.
        menuList = mutableListOf()
        menuAdapter = MineCenterMenuAdapter(menuList!!)
        menuAdapter?.addHeaderView(headView)
        menuAdapter?.addFooterView(footView)
        // Four columns; the span lookup below lets the header and footer fill a whole row.
        gridLayoutManager = GridLayoutManager(context, 4)
        binding.list.setAdapter(menuAdapter)

        gridLayoutManager?.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                // Adapter position 0 is the header and position size+1 is the footer, so both take
                // all 4 spans while menu items take 1. For example, with 6 menus, positions 1 to 6
                // are items and position 7 is the footer.
                return if (position == 0 || position == menuList?.size!! + 1) 4 else 1
            }
        }

        binding.list.setLayoutManager(gridLayoutManager)

        // Every header field comes from headView, chatLayout comes from footView, and the toolbar
        // controls come from binding.header; a missing id leaves a field null, and the ?. calls
        // then do nothing.
        initViews(headView, footView)
    }

    private fun readArguments() {
        if (arguments != null) {
            uid = arguments!!.getString(uidKey) ?: ""
            if (TextUtils.isEmpty(uid)) {
                uid = ""
            }
            isFromHomeCenterTab = arguments!!.getBoolean("isfrom_homecentertab", false)
            if (arguments!!.containsKey("centerdata")) {
                userCenterData = arguments!!.getSerializable("centerdata") as UserCenterData?
            }
            isChangeRole = arguments?.getBoolean("isChangeRole", false) ?: false
        }
    }

    private fun initViews(headView: View, footView: View) {
        headPicLayout = headView.findViewById(R.id.cl_head_pic)
        headPicView = headView.findViewById(R.id.iv_head_pic)
        pendantView = headView.findViewById(R.id.iv_pendant)
        nickNameView = headView.findViewById(R.id.tv_nick_name)
        authIconView = headView.findViewById(R.id.iv_v_icon)
        unitView = headView.findViewById(R.id.tv_unit)
        dutyView = headView.findViewById(R.id.tv_duty)
        myApproveView = headView.findViewById(R.id.tv_my_approve)
        myProfessionView = headView.findViewById(R.id.tv_my_profession)

        attentionCountView = headView.findViewById(R.id.tv_attention_count)
        fansCountView = headView.findViewById(R.id.tv_fans_count)
        creditsView = headView.findViewById(R.id.tv_credits)
        zanCountView = headView.findViewById(R.id.tv_zan_count)
        fansTextView = headView.findViewById(R.id.tv_fans_text)
        zanTextView = headView.findViewById(R.id.tv_zan_text)

        dutyLineView = headView.findViewById(R.id.view_duty_line)
        fansRedDotView = headView.findViewById(R.id.view_fans_count_red_dot)
        homePageLayout = headView.findViewById(R.id.ll_homepage)
        myApproveLayout = headView.findViewById(R.id.ll_my_approve)
        myProfessionLayout = headView.findViewById(R.id.ll_my_profession)
        attentionLayout = headView.findViewById(R.id.ll_attention_count)
        fansLayout = headView.findViewById(R.id.ll_fans_count)
        zanLayout = headView.findViewById(R.id.ll_zan_count)
        creditsLayout = headView.findViewById(R.id.ll_credits)
        creditsLineView = headView.findViewById(R.id.v_credits_line)
        createLayout = headView.findViewById(R.id.cl_create)
        collectLayout = headView.findViewById(R.id.cl_collect)
        topicLayout = headView.findViewById(R.id.cl_topic)
        chatLayout = footView.findViewById(R.id.ll_chat_to_7)
        bannerLayout = headView.findViewById(R.id.cl_banner)
        approveAndProfessionLayout = headView.findViewById(R.id.ll_approve_and_profession)
        clubScrollView = headView.findViewById(R.id.hsv)
        clubParentLayout = headView.findViewById(R.id.ll_club_parent)
        eventLayout = headView.findViewById(R.id.layout_event)
        eventIconView = headView.findViewById(R.id.iv_event_icon)
        eventTitleView = headView.findViewById(R.id.tv_event_title)
        claimCreditsView = headView.findViewById(R.id.tv_pop_can_claim_credits)


        bannerViewPager = headView.findViewById(R.id.bvp)

        indicatorView = headView.findViewById(R.id.indicator)


        binding.header.companyListLayout.setOnClickListener(this)
        binding.header.messageLayout.setOnClickListener(this)
        headPicLayout?.setOnClickListener(this)
        homePageLayout?.setOnClickListener(this)
        attentionLayout?.setOnClickListener(this)
        fansLayout?.setOnClickListener(this)
        zanLayout?.setOnClickListener(this)
        // The credits entry and its divider are made visible here, before any data arrives.
        creditsLayout?.visibility = View.VISIBLE
        creditsLineView?.visibility = View.VISIBLE
        creditsLayout?.setOnClickListener(this)
        createLayout?.setOnClickListener(this)
        collectLayout?.setOnClickListener(this)
        topicLayout?.setOnClickListener(this)
        chatLayout?.setOnClickListener(this)
        approveAndProfessionLayout?.setOnClickListener(this)

        binding.list.addOnScrollListener(object : RecyclerView.OnScrollListener() {

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)

                // Only the first attached child's top offset is checked: exactly 0 makes the
                // toolbar background fully transparent, and any other offset, such as -1 after
                // scrolling one pixel, makes it fully opaque.
                val childAt = binding.list.getChildAt(0)

                if (childAt.top == 0) {
                    //头view全部显示
                    binding.header.toolbarBgView.setAlpha(0f)
                } else {
                    //头view一部分显示
                    binding.header.toolbarBgView.setAlpha(1f)
                }

            }
        })

        // Tied to viewLifecycleOwner, so updates stop once the view is destroyed; null values are
        // ignored. After each binding, the integer 6678 is posted on RxBus, a value that this
        // fragment's own observeRxBus does not handle.
        viewModel?.userData?.observe(viewLifecycleOwner) {
            if (null!=it) {
                if (isFromHomeCenterTab) {
                    userCenterData = it
                }
                bindUserData(it)
                //刷新红点
                RxBus.getInstance().post(6678)
            }

        }
    }

    /**
     * Loading is deferred to this hook rather than done in onActivityCreated.
     */
    override fun lazyLoad() {
        super.lazyLoad()
        loadCenterData()
    }

    /**
     * The data source is chosen as follows. If isChangeRole is set, data is fetched. For the
     * current user's uid, data is fetched when opened from the home tab and otherwise the argument
     * data is bound. For any other uid, the argument data is bound with no request. If no argument
     * data was passed, bindUserData returns and the header stays empty.
     */
    private fun loadCenterData() {
        if (isChangeRole) {
            viewModel?.loadUserData()
        } else {
            if (uid == MyApp.userInfo.uid) {
                if (isFromHomeCenterTab) {
                    viewModel?.loadUserData()
                } else {
                    bindUserData(userCenterData)
                }
            } else {
                bindUserData(userCenterData)
            }
        }
        // Red dots belong only to the signed-in user, so they are refreshed only for a non-empty
        // uid equal to theirs.
        if (!TextUtils.isEmpty(uid)) {
            if (uid == MyApp.userInfo.uid) {
                //刷新红点
                refreshRedDots()
            }
        }
    }


    //加载用户的积分
    private fun loadIntegral() {
        // Runs on every onResume. It sends the current user's uid as "uid" and the cached
        // "personalUid" value (default empty) as "old_uid", signs the map, and subscribes through
        // the shared transformer.
        val params = HashMap<String, String>()
        val personal_uid = CacheHelper.getString(MyApp.getAppContext(), "personalUid", "")
        val old_uid = MyApp.userInfo.uid
        params["uid"] = old_uid
        params["old_uid"] = personal_uid
        val call = object : ApiSubscriber<UserCenterData>(context) {
            override fun onError(e: Throwable) {
                super.onError(e)
            }

            // A null integral shows "0". The claim badge is shown only when has_not_claimed_points
            // is exactly true, so null or false hides it.
            override fun onNext(centerData: UserCenterData?) {
                creditsView?.let {
                    it.text = centerData?.integral ?: "0"
                }

                if (centerData?.has_not_claimed_points == true) {
                    claimCreditsView?.visibility = View.VISIBLE
                } else {
                    claimCreditsView?.visibility = View.GONE
                }
            }

        }
        MyApp.mainApiClient
            .getApi()
            .getUserCenter(ParamSigner.signParams(params))
            .compose(ApiTransformer.apiTransformer())
            .subscribe(call)
    }

    /**
     * Cancels any earlier subscription first, so calling this again does not deliver each event
     * twice.
     */
    private fun observeRxBus() {
        subscription?.unsubscribe()
        subscription = RxBus.getInstance().toObservable(Int::class.javaObjectType)
            .subscribe(object : RxBusSubscriber<Int>() {
                override fun onEvent(state: Int?) {
                    // The values 4444, 4443, 1234 and 2345 all lead to the same reload, and only
                    // when uid is non-empty. The result arrives through the userData observer, not
                    // here.
                    if (state == 4444) {
                        if (uid.isNotEmpty()) {
                            viewModel?.loadUserData()
                        }
                    }
                    if (state == 4443 || state == 1234 || state == 2345) {
                        if (uid.isNotEmpty()) {
                            viewModel?.loadUserData()
                        }
                    }
                    // The value 5678 refreshes only the red dots, and every other integer is
                    // ignored.
                    if (state == 5678) {
                        refreshRedDots()

                    }
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                }
            })
    }


    /**
     * Called when the qualifications popup is dismissed; it writes false under the same key string
     * that showPop reacts to as an event.
     */
    private fun markQualificationsPopShown() {
        CacheHelper.putBoolean(null, "show_qualifications_pop", false)
    }

    /**
     * Null input is ignored. data.role must be a non-null numeric string, since it is forced and
     * parsed with toInt. The watermark location is cached only when present.
     */
    private fun bindUserData(data: UserCenterData?) {
        if (data == null) {
            return
        }
        role = data.role!!.toInt()
        userCenterData = data
        if (data.watermark_location != null) {
            CacheHelper.putInt(context, "water_mark_location", data.watermark_location!!)
        }
        MyApp.appHelper.loadUrlOnly(headPicView, data.head_pic)
        //头像挂件
        if (data.avatar_pendant.isNullOrEmpty()) {
            pendantView?.visibility = View.GONE
        } else {
            pendantView?.visibility = View.VISIBLE
            MyApp.appHelper.loadUrlOnly(pendantView, data.avatar_pendant)
        }

        if (data.auth_icon.isNullOrEmpty()) {
            authIconView?.visibility = View.GONE
        } else {
            authIconView?.visibility = View.VISIBLE
            MyApp.appHelper.loadUrlOnly(authIconView, data.auth_icon)
        }

        nickNameView?.setText(data.nick_name)
        // Role "4" hides the unit and its divider and shows other_experience or a placeholder
        // instead of the duty. It also hides the profession badge, which every other role shows.
        if ("4" == data.role) {
            dutyLineView?.visibility = View.GONE
            unitView?.visibility = View.GONE
            dutyView?.setText(
                if (TextUtils.isEmpty(data.other_experience)) getString(R.string.sign_not_sst_with_mh) else data.other_experience
            )
            myProfessionLayout?.visibility = View.GONE
        } else {
            dutyLineView?.visibility = View.VISIBLE
            unitView?.visibility = View.VISIBLE

            dutyView?.setText(
                if (TextUtils.isEmpty(data.duty)) getString(R.string.title_not_sst_with_mh) else data.duty
            )
            unitView?.setText(
                if (TextUtils.isEmpty(data.unit)) getString(R.string.company_not_sst_with_mh) else data.unit
            )
            myProfessionLayout?.visibility = View.VISIBLE
        }

        // Only the exact string "1" counts as verified; null, empty or any other value gets the
        // grey background and the "not" text. The profession check below follows the same rule.
        if (!TextUtils.isEmpty(data.is_realname_auth) && "1" == data.is_realname_auth) {
            myApproveLayout?.setBackgroundResource(R.drawable.circle_2_e1c744)
            myApproveView?.setText(getString(R.string.real_named))
        } else {
            myApproveLayout?.setBackgroundResource(R.drawable.circle_2_cccccc)
            myApproveView?.setText(getString(R.string.real_named_not))
        }

        if (!TextUtils.isEmpty(data.isauth) && "1" == data.isauth) {
            myProfessionLayout?.setBackgroundResource(R.drawable.circle_2_c99700)
            myProfessionView?.setText(getString(R.string.real_profession))
        } else {
            myProfessionLayout?.setBackgroundResource(R.drawable.circle_2_cccccc)
            myProfessionView?.setText(getString(R.string.real_profession_not))
        }

        // Counts are abbreviated and given the custom font, and the labels beside the fans and
        // likes counts are pluralized according to the same raw count.
        attentionCountView?.text =
            TextSpanUtils.applyBrutalFont(context, TextSpanUtils.abbreviateCount(data.follow_count))
        fansCountView?.text =
            TextSpanUtils.applyBrutalFont(context, TextSpanUtils.abbreviateCount(data.funs_count))
        fansTextView?.text = TextSpanUtils.pluralizeIfNeeded(data.funs_count, getString(R.string.text_usercenter_fans))

        zanCountView?.text =
            TextSpanUtils.applyBrutalFont(context, TextSpanUtils.abbreviateCount(data.praise_count))
        zanTextView?.text = TextSpanUtils.pluralizeIfNeeded(data.praise_count, getString(R.string.mine_center_zan_text))

        // renderClubInfo rebuilds the strip from scratch on each call, and only a non-empty club
        // list makes it visible.
        if (!data.club_info.isNullOrEmpty()) {
            clubScrollView?.visibility = View.VISIBLE
            renderClubInfo(data)
        } else {
            clubScrollView?.visibility = View.GONE
        }

        // The event row needs a non-null join_event with a non-empty title. It must run after the
        // club block, because renderJoinEvent reads the club strip's visibility.
        if (data.join_event != null && !data.join_event?.title.isNullOrEmpty()) {
            renderJoinEvent(data)
        } else {
            eventLayout?.visibility = View.GONE
        }

        if (data.menu_ad != null && data.menu_ad!!.size > 0) {
            bannerLayout?.visibility = View.VISIBLE
            // The indicator appears only with more than one ad; a single ad shows the banner
            // without it.
            val indicatorVisibility = if (data.menu_ad!!.size > 1) View.VISIBLE else View.GONE
            // 轮播图的指示器、间隔与样式配置
            bannerViewPager!!.setIndicatorView(indicatorView)
                .setIndicatorStyle(4)
                .setIndicatorVisibility(indicatorVisibility)
                .setInterval(5000)
                .setRoundCorner(4)
                .setIndicatorSliderGap(DensityUtil2.dp2px(context, 4f))
                .setIndicatorSlideMode(0)
                .setIndicatorHeight(DensityUtil2.dp2px(context, 4f))
                .setIndicatorSliderColor(
                    Color.parseColor("#FFFFFF"),
                    Color.parseColor("#333333")
                )
                .setIndicatorSliderWidth(
                    DensityUtil2.dp2px(context, 4f),
                    DensityUtil2.dp2px(context, 10f)
                )
                .setOnPageClickListener {
                    // The click lambda receives the page index and looks up that ad, first
                    // tracking it under "home_ad_5" and then routing with its des, skuid and link.
                    ShareApi.getInstance().trackHomeAds(data.menu_ad?.get(it)?.id.toString(), data.menu_ad?.get(it)?.ad_template, data.menu_ad?.get(it)?.title, data.menu_ad?.get(it)?.des, data.menu_ad?.get(it)?.skuid, data.menu_ad?.get(it)?.link, "home_ad_5")
                    AppNavigator.handleRoute(data.menu_ad?.get(it)?.des, data.menu_ad?.get(it)?.skuid, data.menu_ad?.get(it)?.link, context)
                }
                .setHolderCreator { createBannerHolder() }
                .create(data.menu_ad)
        } else {
            bannerLayout?.visibility = View.GONE
        }

        // The menu is replaced only when the new list is non-empty, so a null or empty menu leaves
        // the previous items on screen.
        if (!data.menu.isNullOrEmpty()) {
            menuList?.clear()
            menuList?.addAll(data.menu!!)
            menuAdapter?.notifyDataSetChanged()
        }

    }

    private fun renderClubInfo(data: UserCenterData) {
        // Old club items are removed first, so repeated binds do not stack duplicates.
        clubParentLayout?.removeAllViews()
        for (index in 0 until data.club_info?.size!!) {

            val item = LayoutInflater.from(context)
                .inflate(R.layout.layout_item_miniprogram, null)
            val clubLayout = item.findViewById<LinearLayout>(R.id.ll_club)
            val iconView = item.findViewById<ImageView>(R.id.iv_icon)
            val titleView = item.findViewById<TextView>(R.id.tv_title)
            // The icon is loaded only when its URL is non-empty, and a tap routes only when des is
            // non-empty.
            if (!data.club_info!![index].icon.isNullOrEmpty()) {
                MyApp.appHelper.loadUrlOnly(iconView, data.club_info!![index].icon)
            }
            titleView.setText(data.club_info!![index].title)

            clubLayout.setOnClickListener {
                //跳转逻辑
                if (!data.club_info!![index].des.isNullOrEmpty()) {
                    AppNavigator.handleRoute(
                        data.club_info!![index].des,
                        data.club_info!![index].skuid,
                        data.club_info!![index].link,
                        this@MineCenterFragment.context
                    )
                }
            }
            // The first item keeps the default params, and each later item gets a 10dp left margin
            // as spacing between items.
            if (index > 0) {
                val layout = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                )
                layout.setMargins(MyApp.dpToPx(10), 0, 0, 0)
                item.layoutParams = layout
            }
            clubParentLayout?.addView(item)
        }
    }

    /**
     * Shows the event row, loads its icon only when present, and wires the tap to the event's des,
     * skuid and link route.
     */
    private fun renderJoinEvent(data: UserCenterData?) {
        eventLayout?.visibility = View.VISIBLE
        var params: ViewGroup.LayoutParams? = null
        if (data?.join_event?.icon.isNullOrEmpty()) {
            eventIconView?.visibility = View.GONE
        } else {
            eventIconView?.visibility = View.VISIBLE
            MyApp.appHelper.loadUrlOnly(eventIconView, data?.join_event?.icon)
        }

        eventTitleView?.setText(data?.join_event?.title)

        eventLayout?.setOnClickListener {
            AppNavigator.handleRoute(
                data?.join_event?.des,
                data?.join_event?.skuid,
                data?.join_event?.link,
                this@MineCenterFragment.context
            )
        }

        params = eventLayout?.layoutParams
        // The top margin is 8dp when the club strip is visible above the row and 20dp otherwise,
        // and it is applied only when the row sits in a RelativeLayout.
        val clubSpace =
            if (clubScrollView != null && clubScrollView?.visibility == View.VISIBLE) 8f else 20f
        if (params is RelativeLayout.LayoutParams) {
            params.topMargin = DensityUtil2.dp2px(context, clubSpace)
            eventLayout?.layoutParams = params
        }
    }

    private fun refreshRedDots() {
        // Red-dot data is read from MainActivity's static field; nothing happens when that field
        // is null or when the view is already destroyed.
        val centerRedBean: UserCenterRedDots = MainActivity.userCenterRedDots ?: return
        if (_binding == null) return
        //聊天消息未读
        if(TextUtils.isEmpty(centerRedBean.notice)||"0"==centerRedBean.notice){
            binding.header.redPointText.visibility=View.GONE
        }else{
            binding.header.redPointText.visibility=View.VISIBLE
            binding.header.redPointText.text = TextSpanUtils.capAt99(centerRedBean.notice)
        }
        //粉丝
        if(centerRedBean.funs_red.isNullOrEmpty()||"0"==centerRedBean.funs_red){
            fansRedDotView?.visibility = View.GONE
        }else{
            fansRedDotView?.visibility = View.VISIBLE
        }
    }

    private fun createBannerHolder(): MineAdItemBinder {
        // Called through setHolderCreator, which gets a new binder on each call.
        return MineAdItemBinder()
    }


    /**
     * EventBus delivers this on the main thread, and only the string "show_qualifications_pop" has
     * any effect.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun showPop(showPopText: String?) {
        if (showPopText == "show_qualifications_pop") {
            if (!menuList.isNullOrEmpty()) {
                var index = 0
                // The loop keeps scanning after a match, so the last "wikiaudit" entry wins; with
                // no match, index stays 0, the first menu item.
                for (i in menuList!!.indices) {
                    if (menuList!![i].des == "wikiaudit") {
                        index = i
                    }
                }

                val layoutManager = binding.list
                // The +1 steps past the header, which takes the first child slot while the list is
                // at its top.
                val view = layoutManager.getChildAt(index + 1)

                if (view != null && context != null) {
                    val cl = view.findViewById<ConstraintLayout?>(R.id.cl)
                    if (cl == null) {
                        return
                    }
                    // The popup is shifted right by a quarter of the anchor's width plus 2 pixels;
                    // for example, a 200px-wide anchor gives 52. The popup sits above the anchor
                    // with a vertical offset of 8.
                    val offsetX = cl.width / 4 + 2
                    val popup = MineWikiAuditPopup(requireContext()).apply {
                        setOnDismissListener {
                            markQualificationsPopShown()
                        }
                    }
                    popup.showAboveAnchor(
                        cl,
                        offsetX,
                        8
                    )
                }

            }
        }
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The binding is not attached to the container, because the fragment manager adds the
        // returned root itself.
        _binding = FragmentMineBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onPause() {
        super.onPause()
        // The banner loop is stopped while the page is paused and restarted in onResume.
        bannerViewPager?.stopLoop()
    }

    override fun onResume() {
        super.onResume()
        // The points total and claim badge are refetched on every resume, which also undoes the
        // local badge hiding done in onClick.
        loadIntegral()
        bannerViewPager?.startLoop()
    }

    override fun onClick(v: View?) {
        // Unmatched ids fall through, and the tracking call at the end still runs for every click.
        when (v?.id) {
            R.id.ll_company_list -> {
                startActivity(Intent(activity, CompanyListActivity::class.java))
            }
            R.id.rl_message -> {
                //消息页
                val messageIntent = Intent(activity, MessageActivity::class.java)
                startActivity(messageIntent)
            }
            R.id.cl_head_pic -> {
                //查看头像
                userCenterData?.let {
                    AppNavigator.openPersonHead(
                        activity,
                        it.head_pic_big,
                        true
                    )
                }
            }
            R.id.ll_homepage -> {
                //我的主页
                AppNavigator.openChefFragment(
                    activity, uid
                )
            }
            R.id.ll_attention_count -> {
                //我的关注
                userCenterData?.let {
                    AppNavigator.openFollowersWithUid(
                        activity,
                        it.uid,
                        false
                    )
                }
            }
            R.id.ll_fans_count -> {
                //我的粉丝
                userCenterData?.let {
                    AppNavigator.openFollowersWithUid(
                        activity,
                        it.uid,
                        true
                    )
                }
                // The fans dot is hidden locally only, with no request; a later refreshRedDots can
                // show it again.
                fansRedDotView?.visibility = View.GONE
            }
            R.id.ll_zan_count -> {

            }

            R.id.ll_credits -> { //积分
                // The claim badge is hidden at once before the points center opens; the next
                // loadIntegral sets it again from the server.
                claimCreditsView?.run {
                    if (this.visibility == View.VISIBLE) {
                        this.visibility = View.GONE
                    }
                }
                startActivity(Intent(context, IntegralCenterActivity::class.java))
            }
            R.id.cl_create -> {
                //我的文章
                val createIntent = Intent(context, MineCreateActivity::class.java)
                createIntent.putExtra("uid", uid)
                startActivity(createIntent)
            }
            R.id.cl_collect -> {
                //我的收藏
                val collectIntent = Intent(context, BaseFragmentActivity::class.java)
                val bundle = Bundle()
                bundle.putString(
                    "fragment_name",
                    FavoriteFragment::class.java.name
                )
                collectIntent.putExtras(bundle)
                startActivity(collectIntent)
            }
            R.id.cl_topic -> {
                AppNavigator.openUserInfoFragment(activity)
            }
            R.id.ll_chat_to_7 -> {
                val intent = Intent(activity, ConversationDetailActivity::class.java)
                // A fixed uid string is passed here, not this fragment's uid.
                intent.putExtra("uid","65120")
                startActivity(intent)
            }
            R.id.ll_approve_and_profession->{
                // This reads the app-wide MyApp.userCenterData rather than this fragment's
                // userCenterData, and it routes as "H5" with an empty skuid only when the link is
                // non-empty.
                val auth_link = MyApp.userCenterData.auth_link
                if(!auth_link.isNullOrEmpty()){
                    AppNavigator.handleRoute("H5", "", MyApp.userCenterData.auth_link, this@MineCenterFragment.requireContext())
                }
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

    override fun onDestroy() {
        // The RxBus subscription lives until onDestroy, so events can arrive after onDestroyView;
        // refreshRedDots guards against that with its _binding check.
        subscription?.unsubscribe()
        super.onDestroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the view binding, after which any access through binding throws until
        // onCreateView runs again.
        _binding = null
    }
}
