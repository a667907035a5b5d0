/*
 * Binds one home-page carousel card from a HomeNewData item for the banner library: getLayoutId
 * names the layout and onBind fills it. Each bind looks up the card's views, fills the text and up
 * to three pictures, then uses the item type (and the state, for type "1") to choose which of
 * three view groups to show: a day count, an hour-minute-second countdown, or a live-state badge.
 * A countdown runs in a CountDownHelper kept in the hour view's tag, so the next bind on the same
 * view can stop it before starting another. When a countdown finishes, hideGroups hides all three
 * groups. Remaining time is item.time in seconds minus the server-adjusted clock from timeOffset.
 */
package cn.com.brirovan.adapter

import android.graphics.Typeface
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import androidx.core.content.ContextCompat
import com.zhpan.bannerview.holder.ViewHolder
import cn.com.brirovan.MyApp
import cn.com.brirovan.R
import cn.com.brirovan.model.homePageV3P.HomeNewData
import cn.com.brirovan.util.CountDownHelper
import cn.com.brirovan.util.TextSpanUtils

/**
 * The view references are lateinit fields that are assigned only when onBind receives a non-null
 * view; reading any of them before such a bind throws UninitializedPropertyAccessException.
 */
class HomeCarouselItemBinder : ViewHolder<HomeNewData> {

    /**
     * Server-adjusted "now" in milliseconds, read afresh each time it is used, so every bind
     * measures remaining time from the current instant.
     */
    private val timeOffset: Long
        get() = System.currentTimeMillis() - MyApp.getInstance().serverTimeOffset

    /**
     * This is the layout the banner inflates for each page; onBind looks up every field below by
     * id inside it.
     */
    override fun getLayoutId(): Int = R.layout.new_home_item_recommend_carousel_item
    private lateinit var cardIcon: ImageView
    private lateinit var cardTip: TextView

    /**
     * Caption beside the day count, built from the day number and a start-day or end-day string.
     */
    private lateinit var timeDayTip: TextView
    private lateinit var timeTip: TextView//时间tip
    /**
     * Shows item.label; labelText, further down, shows item.title.
     */
    private lateinit var labelIcon: TextView
    private lateinit var dayCount: TextView//天数
    private lateinit var liveState: TextView//直播状态

    // 倒计时
    private lateinit var hourText: TextView
    private lateinit var minuteText: TextView
    private lateinit var secondText: TextView
    private lateinit var liveBg: RelativeLayout // 直播状态的背景

    /**
     * Picture slots filled from pics[0], pics[1] and pics[2]; slots 2 and 3 are loaded only when
     * the list is long enough.
     */
    private lateinit var contentImg1: ImageView
    private lateinit var contentImg2: ImageView
    private lateinit var contentImg3: ImageView
    private lateinit var labelText: TextView

    /**
     * The branches in onBind set all three groups together and show at most one: groupDay for
     * days, groupTime for the countdown, groupState for the live badge.
     */
    private lateinit var groupDay: Group
    private lateinit var groupTime: Group
    private lateinit var groupState: Group
    /**
     * Called by the banner for the page at position; the order is view lookup, stopping the old
     * countdown, filling the shared text and pictures, then choosing a group by type.
     */
    override fun onBind(
        view: View?,
        data: HomeNewData?,
        position: Int,
        layoutId: Int
    ) {
        // The lookup must run before the reset below reads hourText.tag; with a null view, the
        // fields keep the views from the previous bind.
        view?.let {
            cardIcon = it.findViewById(R.id.carousel_item_img_icon)
            cardTip = it.findViewById(R.id.carousel_item_tv_tip)
            dayCount = it.findViewById(R.id.carousel_item_tv_day)
            liveState = it.findViewById(R.id.carousel_item_tv_liveState)
            liveBg = it.findViewById(R.id.carousel_item_view_bg)
            hourText = it.findViewById(R.id.carousel_item_tv_time_hour)
            minuteText = it.findViewById(R.id.carousel_item_tv_time_minute)
            secondText = it.findViewById(R.id.carousel_item_tv_time_second)


            contentImg1 = it.findViewById(R.id.carousel_item_img_content1)
            contentImg2 = it.findViewById(R.id.carousel_item_img_content2)
            contentImg3 = it.findViewById(R.id.carousel_item_img_content3)
            labelText = it.findViewById(R.id.carousel_item_tv_label)
            groupDay = it.findViewById(R.id.carousel_item_group_day)
            groupTime = it.findViewById(R.id.carousel_item_group_time)
            groupState = it.findViewById(R.id.carousel_item_group_state)
            labelIcon = it.findViewById(R.id.carousel_item_tv_label_icon)
            timeTip = it.findViewById(R.id.carousel_item_tv_time_tip)
            timeDayTip = it.findViewById(R.id.carousel_item_tv_dayTip)
        }
        // Stops the countdown an earlier bind started on this view.
        (hourText.tag as? CountDownHelper)?.reset()
        cardTip.text = data?.type_name
        labelIcon.text = data?.label
        // getOrNull passes null when pics is empty or null, and the size checks below guard the
        // get calls for the second and third pictures.
        MyApp.appHelper.loadUrlCore(contentImg1, data?.pics?.getOrNull(0))
        if ((data?.pics?.size ?: 0) > 1) {
            MyApp.appHelper.loadUrlCore(contentImg2, data?.pics?.get(1))
        }
        if ((data?.pics?.size ?: 0) > 2) {
            MyApp.appHelper.loadUrlCore(contentImg3, data?.pics?.get(2))
        }


        // The same asset font is applied to the day count and to the three countdown digit views.
        dayCount.typeface =
            Typeface.createFromAsset(dayCount.context.assets, "fonts/BrutalType.otf")
        hourText.typeface =
            Typeface.createFromAsset(hourText.context.assets, "fonts/BrutalType.otf")
        minuteText.typeface =
            Typeface.createFromAsset(minuteText.context.assets, "fonts/BrutalType.otf")
        secondText.typeface =
            Typeface.createFromAsset(secondText.context.assets, "fonts/BrutalType.otf")

        labelText.text = data?.title
        // Nothing below runs for a null item or a null type; type "1" uses start texts, "2" and
        // "3" use end texts, and any other type leaves the icon and groups as they were.
        data?.let { item ->
            item.type?.let { it ->
                when (it) {
                    "1" -> {

                        cardIcon.background = ContextCompat.getDrawable(
                            cardIcon.context!!,
                            R.mipmap.act_live
                        )
                        // Only state "0" works out a time; "1" and "2" show the badge, and a null
                        // or other state changes no group.
                        item.state?.let { state ->
                            when (state) {
                                "0" -> {
                                    //0未开始1进行中2已结束
                                    if (TextUtils.isEmpty(item.time)) {
                                        // The "0" is written into the item itself, so later binds
                                        // of the same item see it too; with time 0 the remaining
                                        // hours come out far below zero and the groups are hidden
                                        // below.
                                        item.time = "0"
                                    }
                                    // Remaining seconds are item.time minus the current time in
                                    // seconds, and integer division by 3600 gives whole hours. For
                                    // example, 7,200 s left gives 2, which is in 0..23, so the
                                    // countdown runs; 90,000 s left gives 25, which falls to the
                                    // day count.
                                    if (((item.time!!.toLong() - timeOffset / 1000) / 3600) in 0..23) {
                                        timeTip.text = timeTip.context.getString(R.string.home_time_start)
                                        groupDay.visibility = View.GONE
                                        groupTime.visibility = View.VISIBLE
                                        groupState.visibility = View.GONE
                                        // A new helper is created on each bind and stored in the
                                        // tag, so the reset at the top of the next bind on this
                                        // view finds it and stops it.
                                        val countDown = CountDownHelper()
                                        hourText.tag = countDown
                                        // These local copies pin the views found in this bind; the
                                        // listeners use them rather than the fields, which the
                                        // next onBind reassigns.
                                        val hour = hourText
                                        val minute = minuteText
                                        val second = secondText
                                        val dayGroup = groupDay
                                        val timeGroup = groupTime
                                        val stateGroup = groupState
                                        // The listener captures this item's views. When the
                                        // countdown ends, it hides the groups of this view.
                                        countDown.setDownTimerListener {
                                            hideGroups(countDown, dayGroup, timeGroup, stateGroup)
                                        }
                                        // Tick callbacks write to this item's views. A countdown
                                        // from an earlier bind on this view was stopped above.
                                        countDown.setTickListener(object : CountDownHelper.TickListener {
                                            override fun onMinutesChanged(data: String) {
                                                minute.text = data
                                            }

                                            override fun onHoursChanged(data: String) {
                                                hour.text = data
                                            }

                                            override fun onSecondsChanged(data: String) {
                                                second.text = data
                                            }
                                        })
                                        // Seconds become milliseconds, minus the server-adjusted
                                        // now; for example, time = nowSeconds + 7,200 gives about
                                        // 7,200,000 ms.
                                        countDown.setDurationMillis(item.time!!.toLong() * 1000 - timeOffset)
                                        // Started only after both listeners and the duration are
                                        // set, so every tick and the finish reach this card's
                                        // views.
                                        countDown.start()

                                    } else {
                                        // A negative hour count means the time has passed: all
                                        // three groups are hidden and onBind returns, since
                                        // nothing else is left to fill.
                                        if (((item.time!!.toLong() - timeOffset / 1000) / 3600) < 0) {
                                            groupDay.visibility = View.GONE
                                            groupTime.visibility = View.GONE
                                            groupState.visibility = View.GONE
                                            return
                                        }
                                        groupDay.visibility = View.VISIBLE
                                        groupTime.visibility = View.GONE
                                        groupState.visibility = View.GONE
                                        // Whole days are remaining seconds divided by 86,400, so
                                        // 200,000 s gives 2; the number string and the start-day
                                        // text go to pluralizeKeepSuffix to build the caption.
                                        timeDayTip.text = TextSpanUtils.pluralizeKeepSuffix(
                                            ((item.time!!.toLong() - (timeOffset / 1000)) / (60 * 60 * 24)).toString(),
                                            timeDayTip.context.getString(R.string.home_time_start_day)
                                        )
                                        // Recomputes the same day count for the large number shown
                                        // in the asset font.
                                        dayCount.text =
                                            ((item.time!!.toLong() - (timeOffset / 1000)) / (60 * 60 * 24)).toString()
                                    }
                                }
                                "1" -> {
                                    // In progress: only the state badge shows, with the going text
                                    // on its background drawable.
                                    groupDay.visibility = View.GONE
                                    groupTime.visibility = View.GONE
                                    groupState.visibility = View.VISIBLE
                                    liveBg.background =
                                        ContextCompat.getDrawable(
                                            liveBg.context,
                                            R.drawable.circle_1_1ed760
                                        )
                                    liveState.text = liveState.context.getString(R.string.new_home_live_going)
                                }
                                "2" -> {
                                    // Ended: the same badge layout, but with the other background
                                    // and the go-back text.
                                    groupDay.visibility = View.GONE
                                    groupTime.visibility = View.GONE
                                    groupState.visibility = View.VISIBLE
                                    liveBg.background = ContextCompat.getDrawable(
                                        liveBg.context,
                                        R.drawable.circle_1_000000
                                    )
                                    liveState.text = liveState.context.getString(R.string.new_home_live_goback)
                                }
                            }
                        }
                    }
                    "2" -> {

                        // Type "2" repeats the time logic of state "0" above without any state
                        // check, and uses end texts instead of start texts.
                        cardIcon.background = ContextCompat.getDrawable(
                            cardIcon.context!!,
                            R.mipmap.act_trail
                        )
                        if (TextUtils.isEmpty(item.time)) {
                            // As in type "1", an empty time is stored as "0" in the item, which
                            // leads to the hidden-groups path below.
                            item.time = "0"
                        }
                        // Same hour test: 0..23 whole hours left shows the countdown, more shows
                        // days, and a negative count hides everything.
                        if (((item.time!!.toLong() - timeOffset / 1000) / 3600) in 0..23) {
                            timeTip.text = timeTip.context.getString(R.string.home_time_end)
                            groupDay.visibility = View.GONE
                            groupTime.visibility = View.VISIBLE
                            groupState.visibility = View.GONE

                            val countDown = CountDownHelper()
                            // Stored in the tag for the reset at the start of the next bind on
                            // this view.
                            hourText.tag = countDown
                            val hour = hourText
                            val minute = minuteText
                            val second = secondText
                            val dayGroup = groupDay
                            val timeGroup = groupTime
                            val stateGroup = groupState
                            // On finish, the groups of the card that started this countdown are
                            // hidden, using the views captured just above.
                            countDown.setDownTimerListener {
                                hideGroups(countDown, dayGroup, timeGroup, stateGroup)
                            }
                            countDown.setTickListener(object : CountDownHelper.TickListener {
                                override fun onMinutesChanged(data: String) {
                                    minute.text = data
                                }

                                override fun onHoursChanged(data: String) {
                                    hour.text = data
                                }

                                override fun onSecondsChanged(data: String) {
                                    second.text = data
                                }
                            })
                            // The end time in seconds becomes milliseconds, minus the current
                            // server-adjusted time.
                            countDown.setDurationMillis(item.time!!.toLong() * 1000 - timeOffset)
                            countDown.start()

                        } else {
                            // The time has passed, so all groups are hidden and the rest of onBind
                            // is skipped.
                            if (((item.time!!.toLong() - timeOffset / 1000) / 3600) < 0) {
                                groupDay.visibility = View.GONE
                                groupTime.visibility = View.GONE
                                groupState.visibility = View.GONE
                                return
                            }
                            groupDay.visibility = View.VISIBLE
                            groupTime.visibility = View.GONE
                            groupState.visibility = View.GONE
                            // Day count as in type "1", for example 200,000 s gives 2, paired with
                            // the end-day text.
                            timeDayTip.text = TextSpanUtils.pluralizeKeepSuffix(
                                ((item.time!!.toLong() - (timeOffset / 1000)) / (60 * 60 * 24)).toString(),
                                timeDayTip.context.getString(R.string.home_time_end_day)
                            )
                            dayCount.text =
                                ((item.time!!.toLong() - (timeOffset / 1000)) / (60 * 60 * 24)).toString()
                        }
                    }
                    "3" -> {

                        // Type "3" repeats type "2" step for step; only the icon differs.
                        cardIcon.background = ContextCompat.getDrawable(
                            cardIcon.context!!,
                            R.mipmap.act_activity
                        )//大活动


                        if (TextUtils.isEmpty(item.time)) {
                            item.time = "0"
                        }
                        // Whole hours left in 0..23 start a countdown with the end text; otherwise
                        // the day or hidden path below is taken.
                        if (((item.time!!.toLong() - timeOffset / 1000) / 3600) in 0..23) {
                            timeTip.text = timeTip.context.getString(R.string.home_time_end)
                            groupDay.visibility = View.GONE
                            groupTime.visibility = View.VISIBLE
                            groupState.visibility = View.GONE

                            val countDown = CountDownHelper()
                            // Kept in the tag so a later bind on this view can reset it before
                            // reusing the digit views.
                            hourText.tag = countDown
                            val hour = hourText
                            val minute = minuteText
                            val second = secondText
                            val dayGroup = groupDay
                            val timeGroup = groupTime
                            val stateGroup = groupState
                            countDown.setDownTimerListener {
                                hideGroups(countDown, dayGroup, timeGroup, stateGroup)
                            }
                            countDown.setTickListener(object : CountDownHelper.TickListener {
                                override fun onMinutesChanged(data: String) {
                                    minute.text = data
                                }

                                override fun onHoursChanged(data: String) {
                                    hour.text = data
                                }

                                override fun onSecondsChanged(data: String) {
                                    second.text = data
                                }
                            })
                            // Milliseconds until the end time on the server-adjusted clock, for
                            // example about 3,600,000 for one hour left.
                            countDown.setDurationMillis(item.time!!.toLong() * 1000 - timeOffset)
                            countDown.start()

                        } else {
                            // The time has passed: every group is hidden and onBind returns here.
                            if (((item.time!!.toLong() - timeOffset / 1000) / 3600) < 0) {
                                groupDay.visibility = View.GONE
                                groupTime.visibility = View.GONE
                                groupState.visibility = View.GONE
                                return
                            }
                            groupDay.visibility = View.VISIBLE
                            groupTime.visibility = View.GONE
                            groupState.visibility = View.GONE
                            // Caption for the day count, built from the whole days left and the
                            // end-day string.
                            timeDayTip.text = TextSpanUtils.pluralizeKeepSuffix(
                                ((item.time!!.toLong() - (timeOffset / 1000)) / (60 * 60 * 24)).toString(),
                                timeDayTip.context.getString(R.string.home_time_end_day)
                            )
                            dayCount.text =
                                ((item.time!!.toLong() - (timeOffset / 1000)) / (60 * 60 * 24)).toString()
                        }
                    }
                }
            }

        }
    }

    /**
     * Resets the finished countdown, then hides the given groups of the item it belongs to.
     */
    private fun hideGroups(countDown: CountDownHelper, day: Group, time: Group, state: Group) {
        // The arguments are the views captured when the countdown was set up, so this hides that
        // card's groups even after the fields have moved on to another bind.
        countDown.reset()
        day.visibility = View.GONE
        time.visibility = View.GONE
        state.visibility = View.GONE
    }
}
