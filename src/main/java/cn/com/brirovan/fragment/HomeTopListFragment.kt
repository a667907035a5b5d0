/*
 * Shows one ranked list on the home page, loaded from the API for a list type and a day range.
 * newInstance stores position, type and subIndex in the arguments, and onActivityCreated reads
 * them back. It then sets up the tabs for that position, binds the day switch and picks the
 * starting range from subIndex, which also starts the first load. The shared days field feeds both
 * the request and the analytics events. The tabs stay unclickable while a request is running, and
 * either the response or an error turns them back on.
 */
package cn.com.brirovan.fragment

import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.com.brirovan.MyApp
import cn.com.brirovan.R
import cn.com.brirovan.adapter.HomeV3P2RVAdapter
import cn.com.brirovan.model.homePageV3P.HomeV3P2
import cn.com.brirovan.network.ApiTransformer
import cn.com.brirovan.network.ParamSigner
import cn.com.brirovan.util.AppNavigator
import cn.com.brirovan.util.ShareApi
import cn.com.brirovan.subscriber.ApiSubscriber

/**
 * 首页V3P2第N个列表
 * */
class HomeTopListFragment : BaseFragment() {

    companion object {
        private const val ARG_POSITION = "position"
        private const val ARG_TYPE = "type"
        private const val ARG_SUB_INDEX = "sub_index"
        /**
         * onActivityCreated reads these three values back, and restoreSelectedTab reads subIndex
         * as a code for the starting day range.
         */
        fun newInstance(position: Int, type: String, subIndex: String): HomeTopListFragment {
            return HomeTopListFragment().apply {
                val args = Bundle().apply {
                    putInt(ARG_POSITION, position)
                    putString(ARG_TYPE, type)
                    putString(ARG_SUB_INDEX, subIndex)
                }
                arguments = args
            }
        }
    }

    /**
     * position picks the tab layout in initViews (0 to 3) and the list index sent in tracking
     * events; days holds "1", "7" or "30" and is sent as the "days" request parameter.
     */
    private var position: Int = 0
    private var type: String = "0"
    private var subIndex: String? = "0"
    private var days: String = "7"

    private lateinit var radioGroup: RadioGroup

    private lateinit var check42View: View
    private lateinit var tab0Button: RadioButton
    private lateinit var tab1Button: RadioButton
    private lateinit var tab2Button: RadioButton
    private lateinit var radioLine1: View
    private lateinit var radioLine2: View
    private lateinit var tipsText: TextView
    private lateinit var tipsIcon: ImageView

    private lateinit var recyclerView: RecyclerView
    private lateinit var adapter: HomeV3P2RVAdapter
    private lateinit var dataList: ArrayList<HomeV3P2.HomeV3P2Data>

    /**
     * Both maps are reused for every call, and each use overwrites the same keys; params is the
     * request body and listInfo holds the tracking event fields.
     */
    private val params = HashMap<String, String>()
    private val listInfo = HashMap<String, String>()

    override fun getLayoutId(): Int {
        return R.layout.fragment_top_list
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // When the arguments exist but a key is missing, type and subIndex become "" and not the
        // field defaults, and position becomes 0.
        if (arguments != null) {
            position = arguments?.getInt(ARG_POSITION) ?: 0
            type = arguments?.getString(ARG_TYPE) ?: ""
            subIndex = arguments?.getString(ARG_SUB_INDEX) ?: ""
        }
        // initViews must run first because the other two steps use its lateinit views. The
        // listener is bound before restoreSelectedTab, so a check() there that changes the
        // selected tab also runs that tab's listener branch.
        initViews()
        bindRadioListener()
        restoreSelectedTab()
    }

    private fun initViews() {
        // With no root view the method returns at once and sets nothing up.
        val rootView = this.rootView ?: return

        check42View = rootView.findViewById(R.id.home_v3p2_check42)
        // This view stays hidden unless position is 3 or subIndex is "42", and in both cases the
        // day switch is hidden instead.
        check42View.visibility = View.GONE

        radioGroup = rootView.findViewById(R.id.home_v3p2_rg)
        tab0Button = rootView.findViewById(R.id.home_v3p2_rb0)
        tab1Button = rootView.findViewById(R.id.home_v3p2_rb1)
        tab2Button = rootView.findViewById(R.id.home_v3p2_rb2)
        radioLine1 = rootView.findViewById(R.id.home_v3p2_radio_line1)
        radioLine2 = rootView.findViewById(R.id.home_v3p2_radio_line2)
        tipsText = rootView.findViewById(R.id.home_v3p2_rg_tips)
        tipsIcon = rootView.findViewById(R.id.home_v3p2_rg_icon)

        recyclerView = rootView.findViewById(R.id.home_v3p2_recycleview)
        recyclerView.layoutManager = LinearLayoutManager(context)

        dataList = ArrayList()

        adapter = HomeV3P2RVAdapter(dataList, context)
        recyclerView.adapter = adapter

        // Positions 0 and 1 show only the 7-day and 30-day tabs, each with its own labels.
        // Position 2 also shows the 1-day tab and starts on it. Position 3 hides the switch and
        // uses 30 days. Any other position keeps the field's default of "7".
        when (position) {
            0 -> {
                radioGroup.visibility = View.VISIBLE
                check42View.visibility = View.GONE
                tab0Button.visibility = View.GONE
                radioLine1.visibility = View.GONE

                tab1Button.text = getString(R.string.home_v3p2_rb1)
                tab2Button.text = getString(R.string.home_v3p2_rb2)

                // The listener is not bound yet, so this check changes only the selection and
                // starts no load.
                radioGroup.check(R.id.home_v3p2_rb1)
                updateTabStyles(1)
                days = "7"
            }
            1 -> {
                radioGroup.visibility = View.VISIBLE
                check42View.visibility = View.GONE
                tab0Button.visibility = View.GONE
                radioLine1.visibility = View.GONE

                tab1Button.text = getString(R.string.home_v3p2_rb10)
                tab2Button.text = getString(R.string.home_v3p2_rb20)

                radioGroup.check(R.id.home_v3p2_rb1)
                updateTabStyles(1)
                days = "7"
            }
            2 -> {
                radioGroup.visibility = View.VISIBLE
                check42View.visibility = View.GONE
                radioLine1.visibility = View.VISIBLE
                tab0Button.visibility = View.VISIBLE

                tab0Button.text = getString(R.string.home_v3p2_rb00)
                tab1Button.text = getString(R.string.home_v3p2_rb10)
                tab2Button.text = getString(R.string.home_v3p2_rb20)
                radioGroup.check(R.id.home_v3p2_rb0)
                updateTabStyles(0)
                days = "1"
            }
            3 -> {
                radioGroup.visibility = View.GONE
                check42View.visibility = View.VISIBLE
                radioLine1.visibility = View.GONE
                tab0Button.visibility = View.GONE
                days = "30"
            }
        }
    }

    /**
     * The tabs are turned off for the length of a request, so a second tap can't start an
     * overlapping load; requestData turns them back on.
     */
    private fun setTabsClickable(isClickable: Boolean) {
        tab0Button.isClickable = isClickable
        tab1Button.isClickable = isClickable
        tab2Button.isClickable = isClickable
    }

    /**
     * The selected tab scales to 1.125 (9/8) and the others to 0.8888889 (8/9), so their sizes
     * differ by a factor of about 1.27. Only the selected tab gets the highlight text colour.
     */
    private fun updateTabStyles(selectedIndex: Int) {
        // Tab0
        tab0Button.animate()
            .scaleX(if (selectedIndex == 0) 1.125f else 0.8888889f)
            .scaleY(if (selectedIndex == 0) 1.125f else 0.8888889f)
            .start()

        // Tab1
        tab1Button.animate()
            .scaleX(if (selectedIndex == 1) 1.125f else 0.8888889f)
            .scaleY(if (selectedIndex == 1) 1.125f else 0.8888889f)
            .start()

        // Tab2
        tab2Button.animate()
            .scaleX(if (selectedIndex == 2) 1.125f else 0.8888889f)
            .scaleY(if (selectedIndex == 2) 1.125f else 0.8888889f)
            .start()

        // 文字颜色
        tab0Button.setTextColor(if (selectedIndex == 0) Color.parseColor("#d5a566") else Color.parseColor("#9b9b9b"))
        tab1Button.setTextColor(if (selectedIndex == 1) Color.parseColor("#d5a566") else Color.parseColor("#9b9b9b"))
        tab2Button.setTextColor(if (selectedIndex == 2) Color.parseColor("#d5a566") else Color.parseColor("#9b9b9b"))
    }

    private fun bindRadioListener() {
        // Each branch acts only when days differs, so checking the range that is already active
        // does nothing. days is set before reloadList, so the request and the tracking event both
        // use the new range.
        radioGroup.setOnCheckedChangeListener { radioGroup, checkId ->
            when (checkId) {
                R.id.home_v3p2_rb0 -> {
                    if (days != "1") {
                        setTabsClickable(false)
                        days = "1"
                        updateTabStyles(0)
                        reloadList()
                        reportTabTrack(position, "homeListHeadDays")
                    }
                }

                R.id.home_v3p2_rb1 -> {
                    if (days != "7") {
                        setTabsClickable(false)
                        days = "7"
                        updateTabStyles(1)
                        reloadList()
                        reportTabTrack(position, "homeListHeadDays")
                    }
                }

                R.id.home_v3p2_rb2 -> {
                    if (days != "30") {
                        setTabsClickable(false)
                        days = "30"
                        updateTabStyles(2)
                        reloadList()
                        reportTabTrack(position, "homeListHeadDays")
                    }
                }
            }
        }
    }

    /**
     * Position 3 always sends "30", whatever days holds.
     */
    private fun requestData() {
        if (position == 3) {
            params["days"] = "30"
        } else {
            params["days"] = days
        }
        params["type"] = type
        // The signed map returned here, not params itself, is what goes to getHomeV3P2.
        val signParams = ParamSigner.signParams(params)
        MyApp.mainApiClient.getApi().getHomeV3P2(signParams)
            .compose(ApiTransformer.apiTransformer())
            .compose(bindToLifecycle()).subscribe(object : ApiSubscriber<HomeV3P2>(requireContext()) {
                override fun onNext(data: HomeV3P2?) {
                    // A response whose data is null leaves the current list on screen, but it
                    // still turns the tabs back on.
                    if (data?.data != null) {
                        bindData(data)
                    }
                    setTabsClickable(true)
                }

                override fun onError(t: Throwable) {
                    setTabsClickable(true)
                }
            })
    }

    private fun bindData(data: HomeV3P2) {
        // With an empty or null tooltip, the text is cleared and no click handlers are set.
        // Handlers set by an earlier response stay attached and keep using that response's
        // tooltip.
        tipsText.text = if (TextUtils.isEmpty(data.tooltip?.tooltip)) "" else data.tooltip?.tooltip
        if (!TextUtils.isEmpty(data.tooltip?.tooltip)) {
            tipsIcon.setOnClickListener {
                reportTabTrack(position, "homeListHeadHelp")
                val redirectType = data.tooltip?.des
                val id = data.tooltip?.skuid
                val link = data.tooltip?.link
                AppNavigator.handleRoute(redirectType, id, link, context)
            }
            tipsText.setOnClickListener {
                reportTabTrack(position, "homeListHeadHelp")
                val redirectType = data.tooltip?.des
                val id = data.tooltip?.skuid
                val link = data.tooltip?.link
                AppNavigator.handleRoute(redirectType, id, link, context)
            }
        }
        // The list is replaced wholesale; notifyDataSetChanged redraws every row.
        dataList.clear()
        data.data?.let {
            dataList.addAll(it)
        }
        adapter.notifyDataSetChanged()
    }

    /**
     * tabIndex is the fragment position, mapped to a 1-based index string, so position 2 is sent
     * as "3". For any other value, the index and name keys keep whatever they last held.
     */
    private fun reportTabTrack(tabIndex: Int, eventName: String) {

        when (tabIndex) {
            0 -> {
                listInfo["home_list_index"] = "1"
                listInfo["home_list_name"] = resources.getString(R.string.home_v3p2_tab0_text)
            }
            1 -> {
                listInfo["home_list_index"] = "2"
                listInfo["home_list_name"] = resources.getString(R.string.home_v3p2_tab1_text)
            }
            2 -> {
                listInfo["home_list_index"] = "3"
                listInfo["home_list_name"] = resources.getString(R.string.home_v3p2_tab2_text)
            }
            3 -> {
                listInfo["home_list_index"] = "4"
                listInfo["home_list_name"] = resources.getString(R.string.home_v3p2_tab3_text)
            }
        }
        // days is read at call time, so after a tab switch it already holds the new range.
        listInfo["home_list_days"] = days
        ShareApi.getInstance().trackEvent(listInfo, eventName)
    }

    /**
     * subIndex codes: "0", "11", "21" and "31" select 7 days; "12", "22" and "32" select 30 days;
     * "33" selects 1 day, but only at position 2, where that tab exists; "42" hides the switch.
     * Any other code, including "", keeps the tab that initViews chose. In every case the method
     * ends with reloadList, which is the fragment's first load.
     */
    private fun restoreSelectedTab() {
        if (subIndex == "11" || subIndex == "21" || subIndex == "0") {
            // 默认本周
            radioGroup.check(R.id.home_v3p2_rb1)
            days = "7"
            updateTabStyles(1)

        } else if (subIndex == "12" || subIndex == "22") {
            // 强制最近30天
            radioGroup.check(R.id.home_v3p2_rb2)
            days = "30"
            updateTabStyles(2)

        } else if (subIndex == "33" && position == 2) {
            // 最近1天
            radioGroup.check(R.id.home_v3p2_rb0)
            days = "1"
            updateTabStyles(0)

        } else if (subIndex == "31") {
            // 本周
            radioGroup.check(R.id.home_v3p2_rb1)
            days = "7"
            updateTabStyles(1)

        } else if (subIndex == "32") {
            // 最近30天
            radioGroup.check(R.id.home_v3p2_rb2)
            days = "30"
            updateTabStyles(2)

        } else if (subIndex == "42") {
            // 隐藏天数切换
            radioGroup.visibility = View.GONE
            check42View.visibility = View.VISIBLE
        }

        reloadList()
    }

    /**
     * Returns the active range string: "1", "7" or "30".
     */
    fun getDays(): String {
        return days
    }

    /**
     * The list scrolls back to the top before each load. Any exception from scrolling is caught
     * and printed, so the request still goes out.
     */
    fun reloadList() {
        try {
            recyclerView.scrollToPosition(0)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        requestData()
    }

}
