/*
 * Screen for creating or editing either an honor record (type "1") or a work-experience record
 * (type "2"); the intent extras "type" and "id" choose which, and an empty id means a new record.
 * setupViews sets titles and hints and, in edit mode, asks HonorExpViewModel for the detail.
 * setupListeners then wires the type-specific click handlers, LiveData observers and RxBus
 * subscriptions. Values come back from input dialogs through onConfirm and from pickers through
 * RxBus events; each handler stores the value, marks the form edited and calls refreshSaveButton,
 * which enables save only when all required fields have text. A successful save or delete posts
 * "refresh_hon_or_exp" and closes the screen.
 */
package cn.com.brirovan.fucation.honorandexperience.activity

import android.os.Bundle
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import app.databinding.ActivityHonOrExpCreateBinding
import cn.com.brirovan.MyApp
import cn.com.brirovan.R
import cn.com.brirovan.activity.BaseActivity
import cn.com.brirovan.bean.HonorData
import cn.com.brirovan.bean.WorkExperience
import cn.com.brirovan.fucation.company.TwoPerCharInputDialog
import cn.com.brirovan.fucation.cuisine.view.DialogFragmentFactory
import cn.com.brirovan.fucation.event.DutyEvent
import cn.com.brirovan.fucation.event.PickerCustomEvent
import cn.com.brirovan.fucation.event.PickerYearEvent
import cn.com.brirovan.fucation.honorandexperience.viewmodel.HonorExpViewModel
import cn.com.brirovan.fucation.util.PickerHelper
import cn.com.brirovan.util.DateUtil
import cn.com.brirovan.util.LanguageUtil
import com.android.rxbus.RxBus
import com.android.rxbus.RxBusSubscriber
import com.jakewharton.rxbinding.view.RxView
import rx.Subscription
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.concurrent.TimeUnit

/**
 * Implements TwoPerCharInputDialog.InputConfirmListener so every text dialog opened here can pass
 * this activity as its listener and report back through onConfirm.
 */
class HonOrExpCreateActivity : BaseActivity(), TwoPerCharInputDialog.InputConfirmListener {

    lateinit var binding: ActivityHonOrExpCreateBinding
    /**
     * Scoped to this activity by ViewModelProvider and created lazily on first use; its LiveData
     * is observed with this activity as the lifecycle owner.
     */
    val viewModel: HonorExpViewModel by lazy {
        ViewModelProvider(this)[HonorExpViewModel::class.java]
    }

    /**
     * Taken from the "id" extra. It is empty for a new record and is passed unchanged to saveHonor
     * and saveWorkExp, so creating and editing use the same save call.
     */
    var recordId = ""
    /**
     * Taken from the "type" extra. "1" is an honor and "2" a work experience; any other value
     * leaves the screen with no type-specific listeners and no save logic.
     */
    var recordType: String? = ""
    /**
     * Chooses the field that the next onConfirm fills. A value of 1 means the duty field
     * etContent2. Any other value means etContent1: 0 comes from the cl1 taps, and -1 is the
     * initial value.
     */
    private var editTarget = -1
    private var dutyType: String = ""
    /**
     * Index from the last DutyEvent. It is handed back to DialogFragmentFactory.create on the next
     * duty tap.
     */
    private var dutyIndex = 0
    /**
     * Honor year as epoch-seconds text. It is set by the year picker or by the loaded detail and
     * is sent by saveHonor.
     */
    var honorTime: String? = ""
    /**
     * Work start and end as epoch-seconds text of the chosen month. When the "to now" option is
     * picked, endTime holds that label text instead.
     */
    var startTime: String? = ""
    var endTime: String? = ""
    /**
     * Only user input sets this: dialogs, pickers and the duty choice. Loading a detail does not,
     * so an edit the user has not changed closes without a save prompt.
     */
    private var edited: Boolean = false

    /**
     * Filled by initDateLists. Under a Chinese locale monthList holds "01".."12" and monthListEn
     * stays empty. Under other locales monthListEn holds "01".."12" and monthList holds
     * DateUtil.getMonthNames().
     */
    var monthList: ArrayList<String> = ArrayList()
    var monthListEn: ArrayList<String> = ArrayList()

    private var yearPickerSubscription: Subscription? = null // 标题2的专业年份选择
    private var customPickerSubscription: Subscription? = null // 工作经历模块（标题3）的专业月份选择

    /**
     * Parallel lists for the two options pickers: entry n of a years list pairs with entry n of
     * its months list, and PickerCustomEvent.options1/options2 index into them. endYears starts
     * with one extra "to now" entry, so its indexes run one ahead of startYears.
     */
    var endYears = ArrayList<String>()
    var endMonthsByYear = ArrayList<List<String>>()
    var startYears = ArrayList<String>()
    var startMonthsByYear = ArrayList<List<String>>()

    private var dutySubscription: Subscription? = null


    /**
     * The extras are read before setupViews and setupListeners because both methods branch on
     * recordId and recordType. A missing extra becomes an empty string.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityHonOrExpCreateBinding.inflate(layoutInflater)
        setWhiteStatusBar()
        setContentView(binding.root)

        recordId = intent.getStringExtra("id") ?: ""
        recordType = intent.getStringExtra("type") ?: ""

        setupViews()
        setupListeners()
    }

    /**
     * Shows the save text in grey; it stays inactive until refreshSaveButton enables it. Work
     * experience also retitles the first two rows, shows the time row cl3 and builds the picker
     * date lists. In edit mode it shows loading and requests the detail, and the observer set up
     * in setupListeners fills the fields when it arrives.
     */
    private fun setupViews() {
        binding.topView.headViewCommit.text = getString(R.string.save)
        binding.topView.headViewCommit.textSize = 18F
        binding.topView.headViewCommit.visibility = View.VISIBLE
        binding.topView.headViewCommit.setTextColor(resources.getColor(R.color.color_CCCCCC))

        if (recordId.isNullOrEmpty()) {
            if (recordType == "1") {
                binding.topView.headViewTitle.text = getString(R.string.honor_add_title)
            } else if (recordType == "2") {
                binding.topView.headViewTitle.text = getString(R.string.exp_add_title)
                binding.tvTitle1.text = getString(R.string.edit_exp_title1_left)
                binding.tvTitle2.text = getString(R.string.edit_exp_title2_left)
                binding.etContent1.hint = getString(R.string.edit_exp_title1_hint)
                binding.etContent2.hint = getString(R.string.edit_exp_title2_hint)
                binding.cl3.visibility = View.VISIBLE
                // The date lists are built only for work experience, since only that type has the
                // month pickers.
                initDateLists()
            }
        } else {
            if (recordType == "1") {
                binding.topView.headViewTitle.text = getString(R.string.honor_edit_title)
                // The honorDetail and honorDetailError observers dismiss this loading state. They
                // are registered after this request, but LiveData gives its latest value to an
                // observer added later, so the order still works.
                showLoading()
                viewModel.loadHonorDetail(
                    recordId
                )
            } else if (recordType == "2") {
                binding.topView.headViewTitle.text = getString(R.string.exp_edit_title)
                binding.tvTitle1.text = getString(R.string.edit_exp_title1_left)
                binding.tvTitle2.text = getString(R.string.edit_exp_title2_left)
                binding.etContent1.hint = getString(R.string.edit_exp_title1_hint)
                binding.etContent2.hint = getString(R.string.edit_exp_title2_hint)
                binding.cl3.visibility = View.VISIBLE

                showLoading()
                viewModel.loadWorkDetail(
                    recordId
                )
                // Built after the detail request. The loaded times are shown through DateUtil and
                // do not depend on these lists.
                initDateLists()
            }
        }
    }

    /**
     * Registers handlers for the current record type. The delete row and its observers are shared,
     * while the cl1, cl2 and picker handlers differ by type. Each click stream is throttled to one
     * event per 1500 ms, so a double tap opens only one dialog or picker.
     */
    private fun setupListeners() {
        binding.topView.headViewBack.setOnClickListener {
            handleBackPressed()
        }
        // The tap only opens a confirmation dialog. The matching type constant goes to
        // HonOrExpCreateCallback with it, and the outcome arrives through deleteResult or
        // deleteError.
        binding.tvDelete.setOnClickListener {
            if (recordType == "1") {
                showConfirmDialog(
                    DELETE_HONOR_TYPE,
                    recordType!!,
                    getString(R.string.delete_honor_dialog_ok),
                    getString(R.string.delete_honor_dialog_cancel),
                    getString(R.string.delete_honor_dialog_title),
                    getString(R.string.delete_honor_dialog_content)
                )
            } else if (recordType == "2") {
                showConfirmDialog(
                    DELETE_EXP_TYPE,
                    recordType!!,
                    getString(R.string.delete_honor_dialog_ok),
                    getString(R.string.delete_honor_dialog_cancel),
                    getString(R.string.delete_honor_dialog_title),
                    getString(R.string.delete_exp_dialog_content)
                )
            }
        }

        // 监听数据变化
        viewModel.deleteResult.observe(this) {
            // The "refresh_hon_or_exp" string is posted before finish so RxBus subscribers to that
            // string can reload. Both save observers do the same.
            dismissLoading()
            RxBus.getInstance().post("refresh_hon_or_exp")
            finish()
        }
        viewModel.deleteError.observe(this) {
            // The error LiveData carries a Boolean, and only true dismisses loading. The screen
            // stays open so the user can try again.
            if (it) dismissLoading()
        }

        if (recordType == "1") { // 荣誉相关点击事件
            RxView.clicks(binding.cl1).throttleFirst(1500, TimeUnit.MILLISECONDS).subscribe {
                // Setting 0 sends this dialog's onConfirm text to etContent1. The field's current
                // trimmed text is passed in as the starting value.
                editTarget = 0
                val dialog = TwoPerCharInputDialog(
                    this@HonOrExpCreateActivity,
                    getString(R.string.input_honor_dialog_title),
                    getString(R.string.input_honor_dialog_hint),
                    binding.etContent1.text.toString().trim(),
                    MyApp.dpToPx(104),
                    100
                )
                dialog.setListener(this)
                dialog.show()
            }

            RxView.clicks(binding.cl2).throttleFirst(1500, TimeUnit.MILLISECONDS).subscribe {
                val selectedCalendar = Calendar.getInstance()
                // The year shown in the field is parsed back so the picker opens on it, set to
                // January 1. The text is cut at the localized year suffix, for example "2020年"
                // gives 2020. Otherwise the whole text must be digits.
                if (binding.etContent2.text.toString().trim().isNotEmpty()) {
                    var tempTime = binding.etContent2.text.toString().trim()
                    if (tempTime.contains(getString(R.string.year))) {
                        val chineseChar = getString(R.string.year)
                        val index = tempTime.indexOf(chineseChar)
                        tempTime = tempTime.substring(0, index)
                    }
                    // Calendar months start at 0, so 0 is January. parseInt throws on text that is
                    // neither plain digits nor digits followed by the year suffix.
                    selectedCalendar.set(Integer.parseInt(tempTime), 0, 1)
                }
                PickerHelper.showYearPicker(
                    this@HonOrExpCreateActivity,
                    getString(R.string.edit_honor_title2_left),
                    selectedCalendar,
                    binding.etContent2
                )
            }
            // The bus is shared, so events are filtered by view identity. Only events whose v is
            // this exact etContent2 instance are handled.
            yearPickerSubscription = RxBus.getInstance().toObservable(PickerYearEvent::class.java)
                .subscribe(object : RxBusSubscriber<PickerYearEvent>() {
                    override fun onEvent(event: PickerYearEvent?) {
                        event?.let { PickerYearEvent ->
                            if (event.v === binding.etContent2) {
                                val sdf = SimpleDateFormat("yyyy")
                                // The picked Date's millis divided by 1000. For example,
                                // 1,500,000,000,123 ms becomes "1500000000".
                                honorTime =
                                    (event.date!!.time / 1000).toString()//体验操作选择年份-------------honor_time（单位：秒）

                                binding.etContent2.text =
                                    sdf.format(event.date) + getString(R.string.year)
                                binding.ivArrow2.setImageResource(R.mipmap.right_arrow_333333)
                                edited = true
                                refreshSaveButton()
                            }

                        }
                    }
                })

            // Fills both honor fields from the loaded record and shows the delete row, which stays
            // hidden for new records. edited stays false. honorTime keeps the server value, so
            // saving without picking a new year sends that value back.
            viewModel.honorDetail.observe(this) { honorData: HonorData ->
                dismissLoading()
                binding.etContent1.text = honorData.content
                binding.ivArrow1.setImageResource(R.mipmap.right_arrow_333333)
                honorTime = honorData.time
                val yearText =
                    DateUtil.formatTimestampOrNow(honorData.time, "yyyy") + getString(R.string.year)
                binding.etContent2.text = yearText
                binding.ivArrow2.setImageResource(R.mipmap.right_arrow_333333)
                binding.tvDelete.visibility = View.VISIBLE
                refreshSaveButton()
            }
            viewModel.honorDetailError.observe(this) {
                if (it) dismissLoading()
            }


            // Loading was shown by the save click in refreshSaveButton; the result clears it,
            // triggers the refresh post and closes.
            viewModel.honorSaveResult.observe(this) {
                dismissLoading()
                RxBus.getInstance().post("refresh_hon_or_exp")
                finish()
            }
            viewModel.honorSaveError.observe(this) {
                if (it)
                    dismissLoading()
            }

        } else if (recordType == "2") { // 工作经历相关点击事件
            RxView.clicks(binding.cl1).throttleFirst(1500, TimeUnit.MILLISECONDS).subscribe {
                editTarget = 0
                val dialog = TwoPerCharInputDialog(
                    this@HonOrExpCreateActivity,
                    getString(R.string.input_exp_dialog_title),
                    getString(R.string.input_exp_dialog_hint),
                    binding.etContent1.text.toString().trim(),
                    MyApp.dpToPx(104),
                    100
                )
                dialog.setListener(this)
                dialog.show()
            }

            RxView.clicks(binding.cl2).throttleFirst(1500, TimeUnit.MILLISECONDS).subscribe {
                // The current duty text and the last dutyIndex are passed in. The factory may
                // return null, and then nothing is shown.
                val dialog: DialogFragment? = DialogFragmentFactory.create(
                    binding.etContent2.text.toString().trim(),
                    dutyIndex
                )
                dialog?.show(supportFragmentManager, "")
            }

            RxView.clicks(binding.etContent3Time1).throttleFirst(1500, TimeUnit.MILLISECONDS).subscribe {
                // Opens the picker on startYears and startMonthsByYear with four null arguments.
                // The chosen indexes come back as a PickerCustomEvent whose v is etContent3Time1.
                PickerHelper.showYearMonthOptionsPicker(
                    this@HonOrExpCreateActivity,
                    getString(R.string.text_starttime),
                    startYears,
                    startMonthsByYear,
                    null,
                    null,
                    null,
                    null,
                    binding.etContent3Time1
                )
            }
            RxView.clicks(binding.etContent3Time2).throttleFirst(1500, TimeUnit.MILLISECONDS).subscribe {
                // Same as the start picker but on endYears and endMonthsByYear, so index 0 offers
                // "to now".
                PickerHelper.showYearMonthOptionsPicker(
                    this@HonOrExpCreateActivity,
                    getString(R.string.text_endtime),
                    endYears,
                    endMonthsByYear,
                    null,
                    null,
                    null,
                    null,
                    binding.etContent3Time2
                )
            }

            // One subscription serves both time fields, and event.v tells them apart.
            customPickerSubscription = RxBus.getInstance().toObservable(PickerCustomEvent::class.java)
                .subscribe(object : RxBusSubscriber<PickerCustomEvent>() {
                    override fun onEvent(event: PickerCustomEvent?) {
                        event?.let { PickerCustomEvent ->
                            if (event.v === binding.etContent3Time1) {
                                val startTimeText: String?
                                val startTimeTextFormat: String?
                                if (LanguageUtil.getLocaleLanguage().contains("zh")) {
                                    // Under a Chinese locale monthList holds digits, so the parse
                                    // text and the display are the same. For example, options (n,
                                    // 2) gives startYears[n] + ".03".
                                    startTimeText =
                                        startYears[event.options1!!] + "." + monthList[event.options2!!]
                                    startTimeTextFormat =
                                        startYears[event.options1!!] + "." + monthList[event.options2!!]
                                } else {
                                    // Under other locales the parse text uses the digit list
                                    // monthListEn, giving "year.03" for options2 = 2. The display
                                    // uses the first three characters of monthList's name for that
                                    // month, then a space and the year.
                                    startTimeText =
                                        startYears[event.options1!!] + "." + monthListEn[event.options2!!]
                                    startTimeTextFormat =
                                        monthList[event.options2!!].substring(0, 3) + " " + startYears[event.options1!!]
                                }
                                // Converted to epoch seconds by DateUtil.parseDateToMillis with
                                // the "yyyy.MM" pattern, which matches the digit form built above.
                                startTime =
                                    (DateUtil.parseDateToMillis(startTimeText, "yyyy.MM") / 1000).toString() //体验操作选择时间------------开始时间（单位：秒）
                                binding.etContent3Time1.text =
                                    startTimeTextFormat

                            } else if (event.v === binding.etContent3Time2) { //体验操作选择时间
                                val endTimeStr: String?
                                val endtTimeTextFormat: String?
                                if (event.options1 == null || event.options1 != 0) { //具体时间或者可选状态
                                    if (LanguageUtil.getLocaleLanguage().contains("zh")) {
                                        endTimeStr =
                                            endYears[event.options1!!] + "." + monthList[event.options2!!]
                                        endtTimeTextFormat =
                                            endYears[event.options1!!] + "." + monthList[event.options2!!]
                                    } else {
                                        endTimeStr =
                                            endYears[event.options1!!] + "." + monthListEn[event.options2!!]
                                        endtTimeTextFormat =
                                            monthList[event.options2!!].substring(0, 3) + " " + endYears[event.options1!!]
                                    }
                                    endTime =
                                        (DateUtil.parseDateToMillis(endTimeStr, "yyyy.MM") / 1000).toString() //体验操作选择时间------------结束时间（单位：秒）
                                    binding.etContent3Time2.text = endtTimeTextFormat
                                } else {//至今
                                    // In the "to now" case endTime stores the label text instead
                                    // of seconds, and the field shows the same label.
                                    endTime = endYears[event.options1!!]
                                    binding.etContent3Time2.text =
                                        endYears[event.options1!!]
                                }
                            }
                            // Both time branches mark the form as edited and recheck the save
                            // button.
                            edited = true
                            refreshSaveButton()
                        }
                    }
                })


            // Fills unit, duty and both times from the loaded record. The raw start_time and
            // end_time are kept so an unchanged save sends them back. A Chinese locale shows
            // "yyyy.MM", matching what the picker writes; other locales use formatMonthYearOrNow.
            // The delete row is shown and relabelled for experiences.
            viewModel.workDetail.observe(this) { experience: WorkExperience ->
                dismissLoading()
                binding.etContent1.text = experience.unit
                binding.etContent2.text = experience.duty
                binding.ivArrow1.setImageResource(R.mipmap.right_arrow_333333)
                binding.ivArrow2.setImageResource(R.mipmap.right_arrow_333333)
                startTime = experience.start_time
                endTime = experience.end_time
                val startContent: String
                val endContent: String
                if (LanguageUtil.getLocaleLanguage().contains("zh")) {
                    startContent =
                        DateUtil.formatTimestampOrNow(experience.start_time, "yyyy.MM")
                    endContent =
                        DateUtil.formatTimestampOrNow(experience.end_time, "yyyy.MM")
                } else {
                    startContent =
                        DateUtil.formatMonthYearOrNow(experience.start_time)
                    endContent =
                        DateUtil.formatMonthYearOrNow(experience.end_time)
                }
                binding.etContent3Time1.text = startContent
                binding.etContent3Time2.text = endContent
                binding.tvDelete.visibility = View.VISIBLE
                binding.tvDelete.text = getString(R.string.delete_exp)
                refreshSaveButton()

            }
            viewModel.workDetailError.observe(this) {
                if (it) dismissLoading()
            }

            viewModel.workSaveResult.observe(this) {
                dismissLoading()
                RxBus.getInstance().post("refresh_hon_or_exp")
                finish()
            }

            viewModel.workSaveError.observe(this) {
                if (it) dismissLoading()
            }

            // Handles the duty choice. With id "0" it opens a free-text dialog for a custom duty
            // and sets editTarget to 1, so onConfirm writes into etContent2. With id "1" it uses
            // event.name directly as the duty and marks the form edited. Either way it stores type
            // and index first.
            dutySubscription =
                RxBus.getInstance().toObservable(DutyEvent::class.java).subscribe(object : RxBusSubscriber<DutyEvent>() {
                    override fun onEvent(event: DutyEvent?) {
                        event?.let { dutyEvent ->
                            dutyType = dutyEvent.type
                            dutyIndex = dutyEvent.index
                            if ("0" == dutyEvent.id) {
                                editTarget = 1
                                val dialog = TwoPerCharInputDialog(
                                    this@HonOrExpCreateActivity,
                                    getString(R.string.identity_duty_3),
                                    getString(R.string.complete_career_duty_hint),
                                    "",
                                    MyApp.dpToPx(104),
                                    10
                                )
                                dialog.setListener(this@HonOrExpCreateActivity)
                                dialog.show()
                            } else if ("1" == dutyEvent.id) {
                                edited = true
                                binding.etContent2.text = event.name
                                binding.ivArrow2.setImageResource(R.mipmap.right_arrow_333333)
                            }
                            // Runs for every DutyEvent. For id "0" the field does not change until
                            // onConfirm, which runs this check again.
                            refreshSaveButton()
                        }
                    }
                })
        }
    }

    /**
     * Shared by the unit dialogs of both types and the custom-duty dialog; editTarget picks the
     * field. The arrow icon turns dark to show the row is filled, and the form is marked edited.
     */
    override fun onConfirm(input: String?) {
        if (editTarget == 1) {
            binding.etContent2.text = input
            binding.ivArrow2.setImageResource(R.mipmap.right_arrow_333333)
        } else {
            binding.etContent1.text = input
            binding.ivArrow1.setImageResource(R.mipmap.right_arrow_333333)
        }
        edited = true
        refreshSaveButton()
    }

    /**
     * For a new record, all required fields filled gives a save prompt (EDIT_HONOR_OR_EXP_TYPE),
     * all empty closes at once, and partly filled gives a continue prompt
     * (CREATE_HONOR_OR_EXP_TYPE). An honor checks its two text fields; an experience also checks
     * both times. For an existing record only edited decides.
     */
    private fun handleBackPressed() {
        if (recordType == "1") {
            if (recordId.isNullOrEmpty()) {
                if (binding.etContent1.text.toString().trim().isNotEmpty() && binding.etContent2.text.toString()
                        .trim().isNotEmpty()
                ) {
                    showConfirmDialog(
                        EDIT_HONOR_OR_EXP_TYPE,
                        recordType!!,
                        getString(R.string.back_save_dialog_ok),
                        getString(R.string.back_save_dialog_cancel),
                        getString(R.string.back_save_dialog_title),
                        getString(R.string.back_save_dialog_content)
                    )
                } else if (binding.etContent1.text.toString().trim().isEmpty() &&
                    binding.etContent2.text.toString().trim().isEmpty()
                ) {
                    finish()
                } else {
                    showConfirmDialog(
                        CREATE_HONOR_OR_EXP_TYPE,
                        recordType!!,
                        getString(R.string.back_continue_dialog_ok),
                        getString(R.string.back_continue_dialog_cancel),
                        getString(R.string.back_continue_dialog_title),
                        getString(R.string.back_continue_dialog_content)
                    )
                }
            } else {
                if (edited) {
                    showConfirmDialog(
                        EDIT_HONOR_OR_EXP_TYPE,
                        recordType!!,
                        getString(R.string.back_save_dialog_ok),
                        getString(R.string.back_save_dialog_cancel),
                        getString(R.string.back_save_dialog_title),
                        getString(R.string.back_save_dialog_content)
                    )
                } else {
                    finish()
                }
            }

        } else if (recordType == "2") {
            if (recordId.isNullOrEmpty()) {
                if (binding.etContent1.text.toString().trim().isNotEmpty() && binding.etContent2.text.toString()
                        .trim().isNotEmpty() && binding.etContent3Time1.text.toString().trim().isNotEmpty() && binding.etContent3Time2.text.toString()
                        .trim().isNotEmpty()
                ) {
                    showConfirmDialog(
                        EDIT_HONOR_OR_EXP_TYPE,
                        recordType!!,
                        getString(R.string.back_save_dialog_ok),
                        getString(R.string.back_save_dialog_cancel),
                        getString(R.string.back_save_dialog_title),
                        getString(R.string.back_save_dialog_content)
                    )
                } else if (binding.etContent1.text.toString().trim().isEmpty() &&
                    binding.etContent2.text.toString().trim().isEmpty() &&
                    binding.etContent3Time1.text.toString().trim().isEmpty() &&
                    binding.etContent3Time2.text.toString().trim().isEmpty()
                ) {
                    finish()
                } else {
                    showConfirmDialog(
                        CREATE_HONOR_OR_EXP_TYPE,
                        recordType!!,
                        getString(R.string.back_continue_dialog_ok),
                        getString(R.string.back_continue_dialog_cancel),
                        getString(R.string.back_continue_dialog_title),
                        getString(R.string.back_continue_dialog_content)
                    )
                }
            } else {    // 编辑保存
                if (edited) {
                    showConfirmDialog(
                        EDIT_HONOR_OR_EXP_TYPE,
                        recordType!!,
                        getString(R.string.back_save_dialog_ok),
                        getString(R.string.back_save_dialog_cancel),
                        getString(R.string.back_save_dialog_title),
                        getString(R.string.back_save_dialog_content)
                    )
                } else {
                    finish()
                }
            }
        }
    }

    /**
     * Action keys passed to HonOrExpCreateCallback, telling it which confirmation dialog was
     * answered.
     */
    companion object {
        private const val DELETE_HONOR_TYPE = "delete_honor"
        private const val DELETE_EXP_TYPE = "delete_exp"
        private const val EDIT_HONOR_OR_EXP_TYPE = "edit_honor_or_exp"
        private const val CREATE_HONOR_OR_EXP_TYPE = "create_honor_or_exp"
    }

    /**
     * Wraps BaseActivity.showDialogPopup, anchored on the window's decor view. itemViewType
     * carries the record type, the two text arguments label the buttons, and type selects what the
     * callback does.
     */
    private fun showConfirmDialog(
        type: String,
        itemViewType: String,
        rightText: String,
        leftText: String,
        title: String,
        content: String,
    ) =
        showDialogPopup(
            window.decorView,
            itemViewType,
            rightText,
            leftText,
            true,
            false,
            title,
            content,
            true,
            HonOrExpCreateCallback(type, this)
        )

    /**
     * Sets the save button from the current field texts. When every required field has text, it
     * turns the button main-coloured and adds a throttled click that shows loading and calls
     * saveHonor or saveWorkExp. Otherwise it greys the button and clears its click listener. The
     * trimmed field texts and the stored times are what get sent.
     */
    private fun refreshSaveButton() {
        if (recordType == "1") {
            if (binding.etContent1.text.toString().trim().isNotEmpty() && binding.etContent2.text.toString()
                    .trim().isNotEmpty()
            ) {
                binding.topView.headViewCommit.setTextColor(resources.getColor(R.color.color_main))
                RxView.clicks(binding.topView.headViewCommit).throttleFirst(1500, TimeUnit.MILLISECONDS).subscribe {
                    val content1 = binding.etContent1.text.toString()
                        .trim()
                    showLoading()
                    // honorTime is "" until a year is picked or loaded. In honor mode only those
                    // two paths write etContent2, so a non-empty year field means one of them ran.
                    viewModel.saveHonor(recordId, honorTime!!, content1)
                }
            } else {
                binding.topView.headViewCommit.setTextColor(resources.getColor(R.color.color_CCCCCC))
                binding.topView.headViewCommit.setOnClickListener(null)
            }
        } else if (recordType == "2") {
            if (binding.etContent1.text.toString().trim().isNotEmpty() && binding.etContent2.text.toString()
                    .trim().isNotEmpty() && binding.etContent3Time1.text.toString().trim().isNotEmpty() && binding.etContent3Time2.text.toString().trim().isNotEmpty()
            ) {
                binding.topView.headViewCommit.setTextColor(resources.getColor(R.color.color_main))
                RxView.clicks(binding.topView.headViewCommit).throttleFirst(1500, TimeUnit.MILLISECONDS).subscribe {
                    val content1 = binding.etContent1.text
                        .toString()
                        .trim()
                    val content2 = binding.etContent2.text
                        .toString()
                        .trim()
                    showLoading()
                    // For work experience, startTime and endTime were set by the time pickers or
                    // by the loaded detail.
                    viewModel.saveWorkExp(recordId, startTime!!, endTime!!, content1, content2)
                }
            } else {
                binding.topView.headViewCommit.setTextColor(resources.getColor(R.color.color_CCCCCC))
                binding.topView.headViewCommit.setOnClickListener(null)
            }
        }

    }

    /**
     * Builds the month labels first, because the year entries reference them. Years run from
     * currentYear + 1 down to 1950; the loop stops before reaching 1949. The top slot exists only
     * in the end lists, as "to now".
     */
    private fun initDateLists() {
        val currentLanguage = LanguageUtil.getLocaleLanguage()
        if (currentLanguage.contains("zh")) {
            for (i in 1..12) {
                if (i < 10) {
                    monthList.add("0$i")
                } else {
                    monthList.add(i.toString())
                }
            }
        } else {
            for (i in 1..12) {
                if (i < 10) {
                    monthListEn.add("0$i")
                } else {
                    monthListEn.add(i.toString())
                }
            }
            monthList.addAll(DateUtil.getMonthNames())
        }
        val calendar = Calendar.getInstance()
        val currentYear = calendar[Calendar.YEAR]
        // Zero-based: with Calendar.MONTH = 2 (March), the current year offers monthList[0..2],
        // which is "01", "02", "03" under a Chinese locale.
        val currentMonth = calendar[Calendar.MONTH]
        val maxYear = currentYear + 1
        val minYear = 1949
        // 结束时间
        var i = maxYear
        while (i > minYear) {
            val monthArr = ArrayList<String>()
            // The slot for currentYear + 1 shows "to now" in both the year and month columns and
            // adds nothing to the start lists.
            if (i == maxYear) { //今年(本年往后一年的列表) 选项：xx年xx月 或者至今
                endYears.add(MyApp.getAppContext().getString(R.string.text_to_now))
                monthArr.add(MyApp.getAppContext().getString(R.string.text_to_now))
                endMonthsByYear.add(monthArr)
            } else if (i == currentYear) { //今年（未过月丶但未来的月丶则为空，过去或现在的月份可选）
                endYears.add(i.toString())
                startYears.add(i.toString())
                val min = 0
                val max = currentMonth

                for (j in min..max) {
                    monthArr.add(monthList[j])
                }
                endMonthsByYear.add(monthArr)
                startMonthsByYear.add(monthArr)
            } else {  //不是今年，1-12月份随便选
                endYears.add(i.toString())
                // Every earlier year adds the same monthList object rather than a copy, so all
                // twelve months are offered.
                endMonthsByYear.add(monthList)
                startYears.add(i.toString())
                startMonthsByYear.add(monthList)
            }
            i--
        }
    }

    /**
     * System back goes through the same confirmation logic as the header back arrow.
     */
    override fun onBackPressed() {
        handleBackPressed()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the RxBus subscriptions so bus events stop reaching this activity after it is
        // destroyed. Subscriptions for the other record type were never created and stay null,
        // which is why ?. is used.
        dutySubscription?.unsubscribe()
        yearPickerSubscription?.unsubscribe()
        customPickerSubscription?.unsubscribe()
    }

}
