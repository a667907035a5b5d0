/*
 * Shows a header and two pages of FansListFragment, with a tab bar from the MagicIndicator library
 * kept in step with a ViewPager. In onActivityCreated the fragment reads the page index, uid and
 * title from its arguments and fills the header. It then builds the tabs and the pages, and
 * finally selects the requested page. Pager scroll and selection events reach the tab bar through
 * a page change listener, and tab clicks set the pager's current item, so each side drives the
 * other. The binding exists only between onCreateView and onDestroyView, and every UI step runs
 * inside that window.
 */
package cn.com.brirovan.fucation.brand

import android.content.Context
import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import app.databinding.FragmentBrandFansBinding
import cn.com.brirovan.MyApp
import cn.com.brirovan.R
import cn.com.brirovan.adapter.FragmentListPagerAdapter
import cn.com.brirovan.fragment.BaseFragment
import cn.com.brirovan.fucation.util.FontFamilyPagerTitleView
import net.lucode.hackware.magicindicator.buildins.UIUtil
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgePagerTitleView

/**
 * Setters at the end change the fields only. They affect the UI only if called before
 * onActivityCreated, and even then non-null arguments overwrite them.
 */
class BrandFansFragment: BaseFragment(), View.OnClickListener {
    /**
     * Used directly as the pager's first index, so only 0 or 1 match the two pages built in
     * setupPages.
     */
    private var workType = 0
    private var uid: String? = ""
    private var title: String? =""

    companion object{
        const val KEY_WORK_TYPE = "worktype"
        const val KEY_UID = "uid"
        const val KEY_TITLE = "title"

        /**
         * These values equal the page indices 0 and 1, since workType is assigned to currentItem
         * as is.
         */
        const  val WORK_TYPE_DEFAULT = 0
        const  val WORK_TYPE_ALT = 1
    }


    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // A missing int gives 0 and a missing uid gives "", but a missing title is stored as null.
        // With no arguments at all, the field defaults stay.
        if (null != arguments) {
            workType = arguments?.getInt(KEY_WORK_TYPE)?:0
            uid = arguments?.getString(KEY_UID)?:""
            title = arguments?.getString(KEY_TITLE)
        }
        binding.myFollowHeader.headViewTitle.text = title
        binding.myFollowHeader.headViewBack.setOnClickListener(this)
        binding.myFollowHeader.headViewBackT.setOnClickListener(this)
        // INVISIBLE rather than GONE, so the hidden commit view still takes its space in the
        // header.
        binding.myFollowHeader.headViewCommit.visibility = View.INVISIBLE

        // Tabs and pages must exist before currentItem is set. With workType 1, the pager fires
        // onPageSelected(1), and the listener moves the tab bar to match; with 0 nothing changes
        // and both stay on the first tab.
        setupTabs()
        setupPages()
        binding.viewPager.currentItem = workType

    }

    private fun setupTabs(){
        val titles = ArrayList<String>()
        // Comparing uid with the value returned by MyApp.getCurrentUid() picks the first-person tab titles or
        // the third-person ones. Both branches add exactly two titles to match the two pages.
        if (uid == MyApp.getCurrentUid()) {
            titles.add(getString(R.string.text_my_attention))
            titles.add(getString(R.string.page_myfans))
        }else{
            titles.add(getString(R.string.text_other_attention))
            titles.add(getString(R.string.text_other_fans))
        }
        binding.indicator.navigator = CommonNavigator(activity).apply {
            // Adjust mode makes the two tabs share the indicator's width instead of scrolling.
            isAdjustMode = true
            adapter = BrandTabNavigatorAdapter(titles, parentFragment = this@BrandFansFragment)
        }
    }

    private fun setupPages(){
        val fragments = ArrayList<Fragment>()
        // Page order must match the title order in setupTabs: the first tab opens the "1" list and
        // the second the "2" list.
        fragments.add(FansListFragment.newInstance(uid,"1"))
        fragments.add(FansListFragment.newInstance(uid,"2"))

        // childFragmentManager nests the pages in this fragment, so they are torn down with it.
        binding.viewPager.adapter = FragmentListPagerAdapter(childFragmentManager,fragments)
        binding.viewPager.offscreenPageLimit = 2
        // This listener is the only path from pager movement to the tab bar; without it, swiping
        // would leave the indicator on the old tab.
        binding.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener{
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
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

    private var _binding: FragmentBrandFansBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView.
     */
    private val binding get() = _binding!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = FragmentBrandFansBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun getLayoutId(): Int {
        // The view shown is the one inflated through the binding in onCreateView.
        return R.layout.fragment_brand_fans
    }

    override fun onClick(v: View?) {
        when(v?.id){
            // Either back view closes the whole hosting activity, not just this fragment.
            R.id.head_view_back,R.id.head_view_back_t -> activity?.finish()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    /**
     * Builds one tab per string in list, so the tab count comes from the titles, not from the
     * pager.
     */
    class BrandTabNavigatorAdapter(
            private val list: ArrayList<String>,
            private val parentFragment: BrandFansFragment
    ) : CommonNavigatorAdapter() {

        override fun getCount(): Int {
            return list.size
        }

        override fun getIndicator(context: Context): IPagerIndicator {
            return LinePagerIndicator(context).apply {
                setColors(ContextCompat.getColor(context,R.color.color_main))
                // The underline under the selected tab is 2dp, converted to pixels for this
                // context.
                lineHeight = UIUtil.dip2px(context,2.0).toFloat()
                mode = 0
            }

        }

        override fun getTitleView(context: Context, index: Int): IPagerTitleView {
            // The badge wrapper holds the real title view, which swaps colour and typeface between
            // the normal and selected states.
            return BadgePagerTitleView(context).apply {
                innerPagerTitleView = FontFamilyPagerTitleView(context).apply {
                    normalColor = ContextCompat.getColor(context, R.color.color_999999)
                    selectedColor = ContextCompat.getColor(context, R.color.color_main)
                    setmNormalFont(Typeface.create("sans-serif", Typeface.NORMAL))
                    setmSelectedFont(Typeface.create("sans-serif-medium", Typeface.NORMAL))
                    text = list[index]
                    textSize = 16f
                    setOnClickListener {
                        // Reaches through the parent's binding, which works because tabs can only
                        // be clicked while the fragment's view exists.
                        parentFragment.binding.viewPager.currentItem = index
                    }
                }
            }
        }

    }

    /**
     * Plain accessors for the three fields. None of them refresh the header or the pager.
     */
    fun getTitle(): String? {
        return title
    }

    fun getUid(): String? {
        return uid
    }

    fun getWorkType(): Int {
        return workType
    }

    fun setTitle(title: String?) {
        this.title = title
    }

    fun setUid(uid: String?) {
        this.uid = uid
    }

    fun setWorkType(workType: Int) {
        this.workType = workType
    }
}
