/*
 * Shows the members of one brand in one of two layouts, chosen by the "from" extra. When "from" is
 * "1" it builds a two-tab pager of member fragments; otherwise it shows its own paged,
 * pull-to-refresh list fed by CompanyViewModel LiveData. onCreate reads the extras, then
 * setupViews builds the chosen layout (and creates the view model and adapter only in list mode),
 * then initObservers wires the observers and starts the first load. The paging fields are shared
 * between the refresh listener and the observers, and position carries the tapped row to the
 * follow-status result. A companion edit flag makes leaving the screen post 4444 on RxBus.
 */
package cn.com.brirovan.fucation.brand

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager.widget.ViewPager
import app.databinding.ActivityBrandMemberListBinding
import cn.com.brirovan.MyApp
import cn.com.brirovan.R
import cn.com.brirovan.activity.BaseActivity
import cn.com.brirovan.adapter.FragmentListPagerAdapter
import cn.com.brirovan.fucation.company.CompanyViewModel
import cn.com.brirovan.model.BrandMemberData
import cn.com.brirovan.util.AppNavigator
import com.android.rxbus.RxBus
import dialog.DialogCallback
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import net.lucode.hackware.magicindicator.buildins.UIUtil
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import android.content.Context
import android.graphics.Typeface
import androidx.core.content.ContextCompat
import cn.com.brirovan.fucation.util.FontFamilyPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgePagerTitleView

class BrandMemberListActivity : BaseActivity(),
        BrandItemClickListener,
        OptionSelectorDialog.MemberStatusListener {

    /**
     * Created only in the list branch of setupViews, so it stays null in tab mode; every use of it
     * sits behind the same "from" check.
     */
    private var viewModel: CompanyViewModel? = null
    /**
     * "1" selects the tab layout; any other value, including a missing extra, selects the plain
     * list.
     */
    private var from: String = ""
    private var title: String = ""
    private var adapter: BrandMemberAdapter? = null
    private lateinit var binding: ActivityBrandMemberListBinding
    private var memberList = arrayListOf<BrandMemberData>()
    /**
     * The viewer's role in the brand, taken from the first page of results: "1", "2" or "3" decide
     * which options the member dialog offers, and an empty role in a response keeps the previous
     * value.
     */
    private var memberRole: String = ""
    /**
     * Member type last passed to the quit dialog; when it is "5", a successful member-type change
     * closes the screen.
     */
    private var status = "0"
    lateinit var brandId: String
    /**
     * One-based page number, raised before each load-more request and lowered again if that
     * request fails.
     */
    private var page = 1
    /**
     * Not sent to the server; a response shorter than this marks the end of the list.
     */
    private var pageSize = 10
    /**
     * Index of the last tapped row, read later by the follow-status observer.
     */
    private var position = 0
    private lateinit var bottomLayout: View
    private lateinit var errorView: View


    /**
     * super finishes the activity first; the post still runs after that.
     */
    override fun onBackPressed() {
        super.onBackPressed()

        if (editMode) {
            RxBus.getInstance().post(4444)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityBrandMemberListBinding.inflate(layoutInflater)
        setWhiteStatusBar()
        setContentView(binding.root)
        bottomLayout = findViewById(R.id.bottom_layout)
        errorView = findViewById(R.id.brand_member_error)
        from = intent.getStringExtra("from") ?: ""
        brandId = intent.getStringExtra("brand_id") ?: ""
        title = intent.getStringExtra("title") ?: ""
        setupViews()
        initObservers()
    }

    private fun initObservers() {
        // Clears the shared companion flag each time this screen is created, so only edits made
        // after this point trigger the post on exit.
        editMode = false

        binding.headLayout.headViewRight.setOnClickListener {
            AppNavigator.openBrandInvite(this@BrandMemberListActivity)
        }

        binding.headLayout.headViewBack.setOnClickListener {
            if(editMode){
                RxBus.getInstance().post(4444)
            }
            finish()
        }

        // All list-mode wiring; in tab mode the fragments load their own data and viewModel is
        // null.
        if ("1" != from) {

            errorView.setOnClickListener {
                errorView.visibility = View.GONE
                binding.refreshLayout.autoRefresh()
            }

            // A failed load stops both spinners and shows the error view. A failed load-more also
            // undoes its page bump: if page 3 fails, page goes back to 2, so the next load-more
            // asks for 3 again.
            viewModel?.memberListError?.observe(this, Observer {
                if (it) {
                    binding.refreshLayout.finishRefresh()
                    binding.refreshLayout.finishLoadMore()
                    errorView.visibility = View.VISIBLE
                    if (page > 1) {
                        page -= 1
                    }
                }
            })

            // The same observer handles refreshes and load-mores; page tells them apart.
            viewModel?.memberList?.observe(this, Observer {
                errorView.visibility = View.GONE
                it?.apply {
                    // The first page replaces the list and refreshes the role and the bottom bar;
                    // later pages only append.
                    if (page == 1) {
                        memberList.clear()
                        binding.refreshLayout.finishRefresh()

                        if (!it.member_role.isNullOrEmpty()) {
                            memberRole = it.member_role ?: ""
                        }
                        if(TextUtils.isEmpty(title)){
                            // The pinned bottom bar with the viewer's own entry appears only when
                            // no title was given, the response has a self uid and the role is "3".
                            if (it.self?.uid?.isNullOrEmpty()==false && memberRole=="3"){
                                bottomLayout.visibility = View.VISIBLE
                                bottomLayout.translationZ=26f
                                binding.bottomActivityView.visibility = View.VISIBLE
                                binding.bottomActivityView.translationZ=26f
                                bindMember(it.self!!)
                                adapter?.setSelfUid(it.self?.uid ?: "")
                            }else{
                                bottomLayout.visibility = View.GONE
                                binding.bottomActivityView.visibility = View.GONE
                            }

                        }
                    }

                    // Appends to the same list object the adapter holds, so notifying is enough to
                    // redraw; a null list throws here.
                    memberList.addAll(list!!)

                    adapter?.notifyDataSetChanged()

                    // A page of 7 ends loading with no more data; a full page of 10 keeps
                    // load-more on, even when it was the last one.
                    if (list?.size!! < pageSize) {
                        binding.refreshLayout.finishLoadMoreWithNoMoreData()
                    } else {
                        binding.refreshLayout.finishLoadMore()
                    }
                }
            })

            viewModel?.memberTypeError?.observe(this, Observer {
                if (it) {
                    loadingDialog?.dismiss()
                }
            })

            viewModel?.memberTypeResult?.observe(this, Observer {
                loadingDialog?.dismiss()

                // Only a quit (status "5") closes the screen after the change succeeds; other
                // types just clear the loading dialog.
                if (status.isNotEmpty() && status.equals("5")) {
                    finish()
                }
            })

            viewModel?.followStatusError?.observe(this, Observer {
                if (it) {
                    loadingDialog?.dismiss()
                }
            })

            viewModel?.followStatusText?.observe(this, Observer {
                loadingDialog?.dismiss()

                // Writes the new follow status into the row recorded by onItemClick, then redraws
                // the whole list.
                memberList[position].apply {
                    follow_status = it
                }
                adapter?.notifyDataSetChanged()
            })

            binding.refreshLayout.setEnableLoadMore(true)
            binding.refreshLayout.setOnRefreshLoadMoreListener(object: OnRefreshLoadMoreListener {
                override fun onLoadMore(refreshLayout: RefreshLayout) {
                    // The page number is raised before the request, which is why the error
                    // observer lowers it again.
                    page++
                    viewModel!!.loadBrandMembers(brandId, "1", "$page")
                }

                override fun onRefresh(refreshLayout: RefreshLayout) {
                    page = 1
                    viewModel!!.loadBrandMembers(brandId, "1", "$page")
                }
            })

            // The first load runs directly rather than through autoRefresh, and the observer's
            // finishRefresh ends it.
            viewModel!!.loadBrandMembers(brandId, "1", "$page")
        }
    }

    /**
     * Tab mode only: it pairs two titles with two fragments by index, so both lists must stay in
     * the same order.
     */
    private fun setupTabs() {
        binding.viewPager.currentItem = 0
        // A limit of 2 keeps both fragments alive while switching tabs.
        binding.viewPager.offscreenPageLimit = 2
        val tabTitle = arrayListOf<String>()
        tabTitle.add(getString(R.string.brand_member_list_all))
        tabTitle.add(getString(R.string.brand_member_list_apply))

        val brandMemberAllFragment = BrandMemberAllFragment.newInstance(brandId, from)
        val brandMemberApplyFragment = BrandMemberApplyFragment.newInstance(brandId, from)

        val fragmentList = ArrayList<Fragment>()
        fragmentList.add(brandMemberAllFragment)
        fragmentList.add(brandMemberApplyFragment)

        val commonNavigator = CommonNavigator(this)
        // adjustMode spreads the titles evenly across the indicator width.
        commonNavigator.adjustMode = true
        commonNavigator.adapter = TabAdapter(tabTitle, this)
        binding.magicIndicator.navigator = commonNavigator

        val titleContainer = commonNavigator.titleContainer
        titleContainer.showDividers = LinearLayout.SHOW_DIVIDER_MIDDLE
        // A default ColorDrawable has a transparent color, so this divider acts only as a 1dp gap
        // between the titles.
        titleContainer.dividerDrawable = object : ColorDrawable() {
            override fun getIntrinsicWidth(): Int {
                return UIUtil.dip2px(this@BrandMemberListActivity, 1.0).toInt()
            }
        }

        ViewPagerHelper.bind(binding.magicIndicator, binding.viewPager)

        // The fragment list is created here and nowhere else, so these two fragments are the only
        // pages the pager has.
        val adapter = FragmentListPagerAdapter(supportFragmentManager, fragmentList)
        binding.viewPager.adapter = adapter
        binding.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(i: Int, positionOffset: Float, positionOffsetPixels: Int) {
                binding.magicIndicator.onPageScrolled(i, positionOffset, positionOffsetPixels)
            }

            override fun onPageSelected(i: Int) {
                binding.magicIndicator.onPageSelected(i)
            }

            override fun onPageScrollStateChanged(i: Int) {
                binding.magicIndicator.onPageScrollStateChanged(i)
            }
        })
    }

    /**
     * Picks the layout from "from" and sets the header: tab mode gets the invite button, and list
     * mode uses the passed title or a default one.
     */
    private fun setupViews() {
        if ("1" == from) {
            binding.headLayout.headViewTitle.text = getString(R.string.mycenter_member_manage)

            binding.plainWrapper.visibility = View.GONE
            binding.tabWrapper.visibility = View.VISIBLE

            binding.headLayout.headViewRight.text = getString(R.string.brand_member_invite_people)
            binding.headLayout.headViewRight.setTextColor(resources.getColor(R.color.color_main))
            binding.headLayout.headViewRight.visibility = View.VISIBLE
            binding.headLayout.imgIcon.visibility = View.GONE
            setupTabs()
        } else {
            if(TextUtils.isEmpty(title)){
                binding.headLayout.headViewTitle.text = getString(R.string.brand_member_title)
            }else{
                binding.headLayout.headViewTitle.text = title
            }


            binding.plainWrapper.visibility = View.VISIBLE
            binding.tabWrapper.visibility = View.GONE

            viewModel = ViewModelProvider(this).get(CompanyViewModel::class.java)
            // The adapter shares memberList by reference; the observers change that list in place
            // and then notify.
            adapter = BrandMemberAdapter(this, this, from, memberList, "1")
            binding.listView.layoutManager = LinearLayoutManager(this)
            binding.listView.adapter = adapter
        }

    }

    /**
     * Fills the pinned bottom bar with the viewer's own member entry.
     */
    private fun bindMember(item: BrandMemberData?) {
        MyApp.appHelper.loadUrlAvatar(binding.bottomLayout.avatar, item?.usr_pic)

        // The auth icon appears only when isauth is "1" and an icon URL exists; nothing here hides
        // it again.
        if ("1" == item?.isauth && !item?.auth_icon.isNullOrEmpty()) {
            binding.bottomLayout.authIcon.visibility = View.VISIBLE
            MyApp.appHelper.loadUrlAvatar(binding.bottomLayout.authIcon, item?.auth_icon)
        }

        when (item?.member_role) {
            "1" -> {
                binding.bottomLayout.memberStatusText.visibility = View.VISIBLE
                binding.bottomLayout.memberStatusText.text = getString(R.string.brand_member_list_item_creator)
            }
            "2" -> {
                binding.bottomLayout.memberStatusText.visibility = View.VISIBLE
                binding.bottomLayout.memberStatusText.text = getString(R.string.brand_member_list_item_manager)
            }
            else -> {
                binding.bottomLayout.memberStatusText.visibility = View.GONE
            }
        }

        if (item?.recommend_status == "1")
            binding.bottomLayout.recommendStatusText.visibility = View.VISIBLE
        else
            binding.bottomLayout.recommendStatusText.visibility = View.GONE

        binding.bottomLayout.titleText.text = item?.nick_name
        // Joins unit and duty with a space and puts fallback strings in place of empty values.
        binding.bottomLayout.subTitleText.text = "${if (item?.unit.isNullOrEmpty()) appContext.getString(R.string.company_not_sst_with_mh) else item?.unit} ${if (item?.dutyname.isNullOrEmpty())
                appContext.getString(R.string.title_not_sst_with_mh) else item?.dutyname}"

        binding.bottomLayout.attentionLayout.visibility = View.GONE

        // The menu depends on the role of this entry: a creator gets the creator menu with the
        // recommend status, while a manager or a general member gets the general-member menu.
        binding.bottomLayout.moreIcon.setOnClickListener {
            when (item?.member_role) {
                "1" -> showMemberDialog(item?.uid, "creator", "creatorMember", "", item?.recommend_status)
                "2" -> showMemberDialog(item?.uid, "", "generalMember", "", "")
                "3" -> showMemberDialog(item?.uid, "", "generalMember", "", "")
            }
        }
    }

    /**
     * The "from" parameter hides the field of the same name here. The activity registers itself as
     * the listener, so choices come back through onMemberStatusChanged.
     */
    private fun showMemberDialog(uid: String?, memberType: String?, from: String?, editType: String?, recommand: String?) {
        val dialog = OptionSelectorDialog(this, uid, memberType, from, editType, recommand)
        dialog.memberStatusListener = this@BrandMemberListActivity
        dialog.show()
    }

    /**
     * Supplies the indicator's titles and styling; clicking a title switches the pager page, and
     * the indicator follows the pager.
     */
    class TabAdapter(
        private var titles: ArrayList<String>,
        private val activity: BrandMemberListActivity
    ) : CommonNavigatorAdapter() {

        override fun getCount(): Int {
            return titles.size
        }

        override fun getIndicator(context: Context): IPagerIndicator? {
            val indicator = LinePagerIndicator(context).apply {
                setColors(ContextCompat.getColor(activity, R.color.color_main))
                setLineHeight(UIUtil.dip2px(context, 2.0).toFloat())
                yOffset = UIUtil.dip2px(context, 0.0).toFloat()
                xOffset = UIUtil.dip2px(context, -5.0).toFloat()
                mode = 0
            }

            return indicator
        }

        /**
         * Wraps the font-switching title view inside a badge view, since the navigator receives
         * the badge view.
         */
        override fun getTitleView(context: Context, index: Int): IPagerTitleView? {
            val badgePagerTitleView = BadgePagerTitleView(context)
            val fontFamilyPagerTitleView = FontFamilyPagerTitleView(context)
            val colorTransitionPagerTitleView = fontFamilyPagerTitleView
                .apply {
                    normalColor = ContextCompat.getColor(activity, R.color.color_999999)
                    selectedColor = ContextCompat.getColor(activity, R.color.color_main)
                    setmNormalFont(Typeface.create("sans-serif", Typeface.NORMAL))
                    setmSelectedFont(Typeface.create("sans-serif-medium", Typeface.NORMAL))
                    text = titles[index]
                    textSize = 16f
                    // Uses the activity's binding directly, so this adapter can only work with a
                    // fully created BrandMemberListActivity.
                    setOnClickListener { view ->
                        activity.binding.viewPager.currentItem = index
                    }
                }
            badgePagerTitleView.setInnerPagerTitleView(colorTransitionPagerTitleView)
            return badgePagerTitleView
        }
    }

    /**
     * Dispatches on the clicked child view's id; position is saved first so async results can find
     * the row.
     */
    override fun onItemClick(item: View, position: Int) {
        this.position = position

        when (item.id) {
            R.id.item_head_pic -> {
                // The avatar opens the member's profile only when a title was passed in.
                if (!TextUtils.isEmpty(title)) {
                    AppNavigator.handleRoute("userview", memberList[position].uid, "", this)
                }
            }

            R.id.iv_more -> {
                // Options depend on the viewer's role and on the target. For example, a manager
                // ("2") tapping a creator's row opens ("creator", "managerMember"); a creator
                // tapping someone else also passes that member's role as the edit type; a general
                // member always gets the general menu.
                when (memberRole) {
                    "1" -> {
                        if (memberList[position].uid.equals(MyApp.userInfo.uid)){
                            showMemberDialog(memberList[position].uid, "creator", "creatorMember", "",memberList[position].recommend_status)
                        }else{
                            showMemberDialog(memberList[position].uid, "general", "creatorMember", memberList[position].member_role,memberList[position].recommend_status)
                        }
                    }
                    "2" -> {
                        if(memberList[position].uid.equals(MyApp.userInfo.uid)){
                            showMemberDialog(memberList[position].uid, "self", "managerMember", "",memberList[position].recommend_status)
                        }else{
                            when(memberList[position].member_role ){
                                "1"->{showMemberDialog(memberList[position].uid, "creator", "managerMember", "",memberList[position].recommend_status)}
                                "2"->{showMemberDialog(memberList[position].uid, "manager", "managerMember", "",memberList[position].recommend_status)}
                                "3"->{showMemberDialog(memberList[position].uid, "general", "managerMember", "",memberList[position].recommend_status)}
                            }

                        }

                    }
                    "3" -> showMemberDialog(memberList[position].uid, "", "generalMember", "", "")
                }
            }


            // Sends the row's current follow status; the followStatusText observer writes the
            // result back into the same row. A null uid or status throws.
            R.id.ll_attention -> {
                showLoading()
                viewModel?.updateFollowStatus(
                    MyApp.userInfo.uid!!,
                    memberList[position].uid!!,
                    memberList[position].follow_status!!
                )
            }
        }
    }

    /**
     * Only the quit type "5" is handled here; any other type the dialog reports is ignored.
     */
    override fun onMemberStatusChanged(uid: String?, newMemberType: String?) {
        if (newMemberType == "5") {
            //退出岗位确认对话框
            showQuitDialog(
                newMemberType,
                getString(R.string.dialog_text_set_quit_title),
                getString(R.string.dialog_text_set_quit_confirmation),
                uid
            )

        }
    }

    /**
     * Stores the mode before the dialog opens, so the memberTypeResult observer knows whether to
     * finish after success.
     */
    private fun showQuitDialog(mode: String?, title: String, text: String, uid: String?) {
        status = mode ?: ""

        showDialogPopup(
            window.decorView as ViewGroup, mode,
            appContext.getString(R.string.upload_dialog_sure),
            appContext.getString(R.string.upload_dialog_quit), true, false,
            title, text, true, object : DialogCallback {
                override fun onInput(oldName: String?) {

                }

                // The dialogs that lead here are opened only in list mode, where viewModel exists,
                // so the !! holds on this path.
                override fun onConfirm(name: String?) {
                    showLoading()
                    viewModel!!.changeMemberType(uid!!, brandId, name!!)
                }

                override fun onCancel() {
                }

                override fun onDismiss() {

                }
            }
        )
    }

    /**
     * The flag is shared by all instances of this activity; outside code sets it through
     * setititivemode and reads it through isEditMode.
     */
    companion object {
        private var editMode = false

        fun isEditMode(): Boolean {
            return editMode
        }

        fun setititivemode(mode:Boolean){
            editMode = mode
        }
    }
}
