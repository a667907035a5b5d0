/*
 * A bottom-sheet style dialog with one ViewPager page per title and a MagicIndicator tab bar bound
 * to it. onCreateView builds the pager, the navigator and the cancel button, then subscribes to
 * DutyEvent on RxBus. The subscription lives from view creation to onDestroyView, where it is
 * released. Any DutyEvent received in that time closes the dialog. onStart pins the window to the
 * bottom at full width.
 */
package cn.com.brirovan.fucation.cuisine.view

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import cn.com.brirovan.R
import cn.com.brirovan.fucation.event.DutyEvent
import com.android.rxbus.RxBus
import com.android.rxbus.RxBusSubscriber
import net.lucode.hackware.magicindicator.MagicIndicator
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.UIUtil
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView
import rx.Subscription

/**
 * Bottom dialog for choosing a duty (职务): one [DutyTabFragment] tab per cuisine category
 * (Chinese / Western food, layout dialog_duty). The current duty is checked in its list; a pick
 * posts a [DutyEvent] (from DutyTabAdapter) and closes the dialog. Opens on tab [ARG_INDEX].
 */
class DialogFragmentFactory : DialogFragment() {

    /**
     * Argument keys shared by newInstance and onCreateView; both must use the same names.
     */
    companion object {
        private const val ARG_DUTY = "duty"
        private const val ARG_INDEX = "index"

        @JvmStatic
        fun newInstance(duty: String?, index: Int): DialogFragmentFactory =
            DialogFragmentFactory().apply {
                arguments = Bundle().apply {
                    // A null duty is stored as "", so onCreateView always reads a non-null string.
                    putString(ARG_DUTY, duty ?: "")
                    putInt(ARG_INDEX, index)
                }
            }

        /** Same as [newInstance]; nullable for callers that guard the result. */
        @JvmStatic
        fun create(duty: String?, index: Int): DialogFragment? = newInstance(duty, index)
    }

    private var dutySubscription: Subscription? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Theme 0 keeps the default dialog theme; only the title bar is removed.
        setStyle(STYLE_NO_TITLE, 0)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val root = inflater.inflate(R.layout.dialog_duty, container, false)
        // The extra ?: "" covers a fragment created without arguments.
        val duty = arguments?.getString(ARG_DUTY, "") ?: ""
        val index = arguments?.getInt(ARG_INDEX, 0) ?: 0
        val titles = listOf(getString(R.string.china_food), getString(R.string.west_food))

        val pager = root.findViewById<ViewPager>(R.id.id_view_vp)!!
        // With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT only the shown page reaches the resumed
        // state; each page gets its tab title and the current duty.
        pager.adapter = object : FragmentPagerAdapter(childFragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            override fun getCount(): Int = titles.size
            override fun getItem(position: Int): Fragment = DutyTabFragment.newInstance(titles[position], duty)
        }

        val indicator = root.findViewById<MagicIndicator>(R.id.id_indicator_mi)!!
        val navigator = CommonNavigator(requireContext())
        // Adjust mode spreads the titles evenly across the bar instead of letting it scroll.
        navigator.isAdjustMode = true
        navigator.adapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int = titles.size

            override fun getTitleView(context: Context, i: Int): IPagerTitleView {
                val title = ColorTransitionPagerTitleView(context)
                title.normalColor = context.resources.getColor(R.color.color_999999)
                title.selectedColor = context.resources.getColor(R.color.color_main)
                title.text = titles[i]
                title.textSize = 16f
                // Tapping a title moves the pager; ViewPagerHelper.bind below moves the indicator
                // in turn.
                title.setOnClickListener { pager.currentItem = i }
                return title
            }

            override fun getIndicator(context: Context): IPagerIndicator {
                val line = LinePagerIndicator(context)
                line.setColors(context.resources.getColor(R.color.color_main))
                // Converts 2 dp to pixels, so the underline is 2 dp thick at any density.
                line.lineHeight = UIUtil.dip2px(context, 2.0).toFloat()
                line.mode = LinePagerIndicator.MODE_MATCH_EDGE
                return line
            }
        }
        indicator.navigator = navigator
        ViewPagerHelper.bind(indicator, pager)
        // Clamps the requested tab into range. With two titles, an index of 5 opens tab 1 and an
        // index of -1 opens tab 0.
        pager.currentItem = index.coerceIn(0, titles.size - 1)

        // Safe call: a layout without this view gets no close button and no crash.
        root.findViewById<ImageView>(R.id.img_cancel)?.setOnClickListener { dismissAllowingStateLoss() }

        // Any pick (listed duty or "other") ends the dialog; the screen handles the event itself.
        dutySubscription = RxBus.getInstance().toObservable(DutyEvent::class.java)
            .subscribe(object : RxBusSubscriber<DutyEvent>() {
                // dismissAllowingStateLoss still closes the dialog if the event arrives after the
                // host saved its state.
                override fun onEvent(event: DutyEvent?) {
                    dismissAllowingStateLoss()
                }
            })
        return root
    }

    /**
     * Runs once the dialog window exists, so gravity and size apply to the shown window: bottom
     * edge, full width, height of the content.
     */
    override fun onStart() {
        super.onStart()
        dialog?.window?.let { w ->
            w.setGravity(Gravity.BOTTOM)
            w.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
        }
    }

    /**
     * Unsubscribes before the view goes away, so a later DutyEvent cannot dismiss a dialog whose
     * view is gone.
     */
    override fun onDestroyView() {
        dutySubscription?.unsubscribe()
        dutySubscription = null
        super.onDestroyView()
    }
}
