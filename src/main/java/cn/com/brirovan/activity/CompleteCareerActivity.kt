/*
 * Collects a user's professional details (unit, duty, start year, cuisine, location and intro) and
 * submits them to the server. Values reach the six text fields from input dialogs through
 * onConfirm, from RxBus events posted by the duty, cuisine and year pickers and the location
 * screen, and from loadJobInfo at startup. A TextWatcher on each field keeps a matching filled
 * flag, and updateNextButtonState turns those flags into the next button's enabled look.
 * saveCareerInfo reads the fields plus jobType, cuisineType, cuisineList and address, posts them,
 * then routes onward and copies the values into MyApp.userCenterData. editTarget is shared between
 * opening an input dialog and onConfirm, so it must be set before each dialog is shown.
 */
package cn.com.brirovan.activity

import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import androidx.core.content.ContextCompat
import cn.com.brirovan.subscriber.ApiSubscriber
import cn.com.brirovan.MyApp
import cn.com.brirovan.R
import cn.com.brirovan.fucation.bean.JobBean
import cn.com.brirovan.fucation.bean.KandV1
import cn.com.brirovan.fucation.company.TwoPerCharInputDialog
import cn.com.brirovan.fucation.cuisine.view.CuisineDialogFragment
import cn.com.brirovan.fucation.cuisine.view.DialogFragmentFactory
import cn.com.brirovan.fucation.event.AddressEvent
import cn.com.brirovan.fucation.event.CuisineEvent
import cn.com.brirovan.fucation.event.DutyEvent
import cn.com.brirovan.fucation.event.PickerYearEvent
import cn.com.brirovan.fucation.util.PickerHelper
import cn.com.brirovan.model.BackData
import cn.com.brirovan.network.ApiTransformer
import cn.com.brirovan.network.ParamSigner
import cn.com.brirovan.util.AppNavigator
import cn.com.brirovan.util.CacheHelper
import cn.com.brirovan.util.ShareApi
import com.android.rxbus.RxBus
import com.android.rxbus.RxBusSubscriber
import com.google.gson.Gson
import com.jakewharton.rxbinding.view.RxView
import app.databinding.CompleteCareerBinding
import org.json.JSONObject
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.concurrent.TimeUnit

/**完善资料-从业资料*/
class CompleteCareerActivity : BaseActivity(), TwoPerCharInputDialog.InputConfirmListener {

    /**
     * Assigned first in onCreate; reading it earlier would throw because it is lateinit.
     */
    private lateinit var binding: CompleteCareerBinding
    /**
     * Both arrows get explicit bounds in onCreate because setCompoundDrawables draws using the
     * bounds already set; if a resource lookup returns null, no arrow is drawn.
     */
    private var blackChevronDrawable: Drawable? = null
    private var chevronDrawable: Drawable? = null

    //下一步按钮是否可以点击（单位、职务、从业年限、从事菜系、所在地、简介任一框有内容即可点击）
    private var unitFilled = false
    private var dutyFilled = false
    private var yearFilled = false
    private var cuisineFilled = false
    private var addressFilled = false
    /**
     * Tracks etIntro, whose text is sent under the key "experience".
     */
    private var experienceFilled = false

    /**
     * Last address received on the bus; while null, refreshAddressText shows empty text and no
     * location codes are sent.
     */
    private var address: AddressEvent? = null
    /**
     * The four bus subscriptions are kept so onDestroy can release them.
     */
    private var dutySubscription: Subscription? = null
    private var cuisineSubscription: Subscription? = null
    private var yearSubscription: Subscription? = null
    private var addressSubscription: Subscription? = null
    /**
     * Set from each DutyEvent and sent as job_type on every save, even when empty; it is cached
     * under "job_type" after a successful save.
     */
    private var jobType = ""
    /**
     * Passed back into the duty dialog so it can open at the last chosen index.
     */
    private var dutyIndex = 0
    private var cuisineType = ""
    private var extraText: String? = ""
    /**
     * Selects which field onConfirm writes: 0 unit, 1 duty, 2 intro; at -1 the result is ignored.
     * It is never reset, so it keeps the last dialog's value.
     */
    private var editTarget = -1
    /**
     * Handed to the cuisine dialog and replaced by each CuisineEvent; on save it is sent as JSON,
     * and an empty list serializes to "[]".
     */
    private var cuisineList: ArrayList<KandV1> = arrayListOf()
    private var fromPage: String? = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = CompleteCareerBinding.inflate(layoutInflater)
        val view = binding.root
        setContentView(view)
        setWhiteStatusBar()
        // A missing "from" extra becomes "", which keeps the back button hidden and back presses
        // ignored.
        fromPage = intent.getStringExtra("from") ?: ""
        // Only arrivals from the basic info page show the back button; onBackPressed applies the
        // same check.
        if("gc_router_basic_info"==fromPage){//从基本资料页面过来
            binding.headViewBack.visibility=View.VISIBLE
        }
        // 有内容时显示的箭头
        blackChevronDrawable =
            ContextCompat.getDrawable(appContext, R.mipmap.icon_chevron_right_black)
                ?.apply {
                    // Bounds use the drawable's minimum size, so the arrow is drawn at its natural
                    // size.
                    setBounds(0, 0, minimumWidth, minimumHeight)
                }
        // 内容为空时显示的箭头
        chevronDrawable = ContextCompat.getDrawable(appContext, R.mipmap.icon_chevron_right)
            ?.apply {
                setBounds(0, 0, minimumWidth, minimumHeight)
            }

        // throttleFirst lets the first click through and drops further clicks for one second, so a
        // double tap sends only one save.
        RxView.clicks(binding.tvNext)
            .throttleFirst(1000, TimeUnit.MILLISECONDS)
            .subscribe{
                saveCareerInfo()
                ShareApi.getInstance().trackNamedEvent("Professional_Information_NextStep_Click","Professional_Information")
            }

        // Skip runs the same save as next; only the tracking event differs. Skip is never
        // disabled, so it can submit even when every field is empty.
        RxView.clicks(binding.tvSkip)
            .throttleFirst(1000, TimeUnit.MILLISECONDS)
            .subscribe{
                saveCareerInfo()
                ShareApi.getInstance().trackNamedEvent("Professional_Information_Skip_Click","Professional_Information")
            }

        RxView.clicks(binding.headViewBack)
            .throttleFirst(1000, TimeUnit.MILLISECONDS)
            .subscribe{
                onBackPressed()
            }

        // Plain click listener, so unlike the other rows it has no click throttle.
        binding.rlTime.setOnClickListener {
            val instance = Calendar.getInstance()
            val content = binding.etTime.text.toString()
            if (content.isNotEmpty()) {
                // The indexed set maps to Calendar.set(year, month, day), so an existing "2015"
                // preselects 1 January 2015; otherwise the picker opens at the current date.
                instance[binding.etTime.text.toString().trim().toInt(), 0] = 1
            }
            // rlTime is passed as the source view; the year subscriber accepts only events
            // carrying this same view instance.
            PickerHelper.showYearPicker(
                this,
                getString(R.string.myeditor_year),
                instance,
                binding.rlTime
            )
        }


        //单位
        RxView.clicks(binding.layoutUnite)
            .throttleFirst(1000, TimeUnit.MILLISECONDS)
            .subscribe{
                // Must be set before the dialog shows so the confirmed text lands in the unit
                // field.
                editTarget = 0
                // The dialog is prefilled with the current unit text.
                val h = TwoPerCharInputDialog(
                    this,
                    getString(R.string.identity_unit_2),
                    getString(R.string.complete_career_unite_hint),
                    binding.etUnite.text.toString(),
                    MyApp.dpToPx(104),
                    100
                )
                h.setListener(this)
                h.show()
            }
        RxView.clicks(binding.layoutDuty)
            .throttleFirst(1000, TimeUnit.MILLISECONDS)
            .subscribe{
                // Opens with the current duty text and dutyIndex; the choice comes back as a
                // DutyEvent.
                DialogFragmentFactory.newInstance(
                    binding.etDuty.text.toString(),
                    dutyIndex
                ).show(supportFragmentManager, "")

            }
        RxView.clicks(binding.layoutCaixi)
            .throttleFirst(1000, TimeUnit.MILLISECONDS)
            .subscribe{
                // Receives the current cuisineList; the selection comes back as a CuisineEvent.
                CuisineDialogFragment.newInstance(cuisineList).show(
                    supportFragmentManager,
                    ""
                )
            }
        // Only this subscription switches to the main thread before touching views; the other
        // three run on whatever thread posts the event.
        addressSubscription = RxBus.getInstance()
            .toObservable(AddressEvent::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : RxBusSubscriber<AddressEvent>() {
                override fun onEvent(o: AddressEvent?) {
                    o?.let {
                        // Stored so saveCareerInfo can read the country, province and city codes
                        // later.
                        address = it
                        refreshAddressText()
                    }
                }

                override fun onError(e: Throwable) { super.onError(e) }
            })

        RxView.clicks(binding.layoutLocation)
            .throttleFirst(1000, TimeUnit.MILLISECONDS)
            .subscribe{
                // Opens the location screen; the result comes back as an AddressEvent, and
                // onResume redraws the text on return.
                val intent = Intent(this, MyEditorLandActivity::class.java)
                intent.putExtra("flag", 3)
                startActivity(intent)
            }
        RxView.clicks(binding.layoutIntro)
            .throttleFirst(1000, TimeUnit.MILLISECONDS)
            .subscribe{
                // Routes the confirmed text to etIntro; title and hint are literal strings rather
                // than resources.
                editTarget = 2
                val h = TwoPerCharInputDialog(
                    this,
                    "简介",
                    "请输入简介",
                    binding.etIntro.text.toString(),
                    MyApp.dpToPx(104),
                    100
                )
                h.setListener(this)
                h.show()
            }

        // Watchers must be registered before loadJobInfo fills fields, so server values also set
        // the filled flags and arrows.
        bindRxEvents()
        loadJobInfo()
    }

    // 根据6个字段是否有内容更新下一步按钮状态
    private fun updateNextButtonState() {
        // A single filled field is enough: with only the start year "2015" set, yearFilled is true
        // and the button is enabled.
        if (unitFilled || dutyFilled || yearFilled || cuisineFilled || addressFilled || experienceFilled) {
            binding.tvNext.isEnabled = true
            binding.tvNext.setTextColor(ContextCompat.getColor(this, R.color.white))
            binding.tvNext.background = ContextCompat.getDrawable(this, R.drawable.circle_2_c99700)
        } else {
            binding.tvNext.isEnabled = false
            binding.tvNext.setTextColor(ContextCompat.getColor(this, R.color.color_CCCCCC))
            binding.tvNext.background = ContextCompat.getDrawable(this, R.drawable.circle_2_e5e5e5)
        }
    }

    // 注册 RxBus 事件和 TextWatcher
    private fun bindRxEvents() {
        // Any DutyEvent updates jobType and dutyIndex; id "0" then asks for free text and id "1"
        // uses the event's name. Other ids change only those two fields.
        dutySubscription = RxBus.getInstance()
            .toObservable(DutyEvent::class.java).subscribe(object : RxBusSubscriber<DutyEvent>() {
                override fun onEvent(e: DutyEvent?) {
                    e?.let {
                        jobType = it.type
                        dutyIndex = it.index
                        if ("0" == it.id) {
                            // Makes onConfirm write the typed text into the duty field.
                            editTarget = 1
                            // Unlike the unit dialog, this one opens empty and passes 10 instead
                            // of 100 as its last argument.
                            val h = TwoPerCharInputDialog(
                                this@CompleteCareerActivity,
                                getString(R.string.identity_duty_3),
                                getString(R.string.complete_career_duty_hint),
                                "",
                                MyApp.dpToPx(104),
                                10
                            )
                            h.setListener(this@CompleteCareerActivity)
                            h.show()
                        } else if ("1" == it.id) {
                            binding.etDuty.setText(it.name)
                        }
                    }
                }
            })
        cuisineSubscription = RxBus.getInstance()
            .toObservable(CuisineEvent::class.java)
            .subscribe(object : RxBusSubscriber<CuisineEvent>() {
                override fun onEvent(o: CuisineEvent?) {
                    o?.let {
                        // cuisineType, the displayed name and the list are replaced together, so
                        // they always come from the same event.
                        cuisineType = it.type
                        binding.etCaixi.setText(it.name)
                        cuisineList = it.list
                    }
                }
            })
        yearSubscription = RxBus.getInstance()
            .toObservable(PickerYearEvent::class.java)
            .subscribe(object : RxBusSubscriber<PickerYearEvent>() {
                override fun onEvent(o: PickerYearEvent?) {
                    o?.let {
                        // Identity comparison (===) filters out year events raised for other
                        // views.
                        if (it.v === binding.rlTime) {
                            // The year string goes to the field and straight into
                            // MyApp.userCenterData, so it is stored there even if the page is
                            // never saved.
                            val mdf = SimpleDateFormat("yyyy")
                            binding.etTime.setText(mdf.format(it.date))
                            binding.etTime.setTextColor(
                                resources.getColor(R.color.color_333333)
                            )
                            MyApp.userCenterData.work_begin_year = mdf.format(it.date)
                            MyApp.refreshUserData()
                        }

                    }
                }
            })

        // The six watchers share one pattern: set the field's flag from non-empty text, swap
        // between the black and grey arrows, then recompute the button.
        binding.etDuty.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                if (binding.etDuty.text.toString().isNotEmpty()) {
                    dutyFilled = true
                    binding.etDuty.setCompoundDrawables(null, null, blackChevronDrawable, null)
                } else {
                    dutyFilled = false
                    binding.etDuty.setCompoundDrawables(null, null, chevronDrawable, null)
                }
                updateNextButtonState()
            }
        })

        binding.etTime.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                if (binding.etTime.text.toString().isNotEmpty()) {
                    yearFilled = true
                    binding.etTime.setCompoundDrawables(null, null, blackChevronDrawable, null)
                } else {
                    yearFilled = false
                    binding.etTime.setCompoundDrawables(null, null, chevronDrawable, null)
                }
                updateNextButtonState()
            }
        })

        binding.etUnite.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                if (binding.etUnite.text.toString().isNotEmpty()) {
                    unitFilled = true
                    binding.etUnite.setCompoundDrawables(null, null, blackChevronDrawable, null)
                } else {
                    unitFilled = false
                    binding.etUnite.setCompoundDrawables(null, null, chevronDrawable, null)
                }
                updateNextButtonState()
            }
        })

        binding.etCaixi.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                if (binding.etCaixi.text.toString().isNotEmpty()) {
                    cuisineFilled = true
                    binding.etCaixi.setCompoundDrawables(null, null, blackChevronDrawable, null)
                } else {
                    cuisineFilled = false
                    binding.etCaixi.setCompoundDrawables(null, null, chevronDrawable, null)
                }
                updateNextButtonState()
            }
        })

        binding.etLocation.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                if (binding.etLocation.text.toString().isNotEmpty()) {
                    addressFilled = true
                    binding.etLocation.setCompoundDrawables(null, null, blackChevronDrawable, null)
                } else {
                    addressFilled = false
                    binding.etLocation.setCompoundDrawables(null, null, chevronDrawable, null)
                }
                updateNextButtonState()
            }
        })

        binding.etIntro.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                if (binding.etIntro.text.toString().isNotEmpty()) {
                    experienceFilled = true
                    binding.etIntro.setCompoundDrawables(null, null, blackChevronDrawable, null)
                } else {
                    experienceFilled = false
                    binding.etIntro.setCompoundDrawables(null, null, chevronDrawable, null)
                }
                updateNextButtonState()
            }
        })
    }

    // 从接口加载已填写的从业信息并回填界面
    private fun loadJobInfo() {
        // The request carries only the signing output of an empty map.
        val params: HashMap<String, String> = hashMapOf()
        val subscription = object : ApiSubscriber<JobBean>(this) {
            override fun onNext(jobBean: JobBean?) {
                jobBean?.apply {
                    // Only unit and start year are filled from the response, and empty values
                    // leave the fields untouched.
                    if(!unit.isNullOrEmpty()){
                        binding.etUnite.setText(unit)
                    }
                    if(!work_begin_year.isNullOrEmpty()){
                        binding.etTime.setText(work_begin_year)
                    }
                }
            }
        }
        MyApp.mainApiClient.getApi().getJobInfo(ParamSigner.signParams(params)).compose(ApiTransformer.apiTransformer())
            .subscribe(subscription)
    }

    // 调用接口保存从业信息并跳转
    private fun saveCareerInfo() {
        // Nullable keys and values match what ParamSigner.signParams is given here.
        val params: HashMap<String?, String?> = HashMap()
        // Both router keys are constant and sent on every save.
        params.put("router_name", "gc_router_job_info")
        params.put("open_router", "gc_router_interest_content")
        // Duty, unit, year and intro are sent only when non-empty, while job_type, cuisine and
        // cuisine_type are always sent.
        if (!TextUtils.isEmpty(binding.etDuty.text.toString())) {
            params.put("dutyname", binding.etDuty.text.toString())
        }
        params.put("job_type", jobType)
        if (!TextUtils.isEmpty(binding.etUnite.text.toString())) {
            params.put("unit", binding.etUnite.text.toString())
        }
        if (!TextUtils.isEmpty(binding.etTime.text.toString())) {
            params.put("work_begin_year", binding.etTime.text.toString())
        }
        if (!TextUtils.isEmpty(binding.etIntro.text.toString())) {
            params.put("experience", binding.etIntro.text.toString())
        }
        // A location code is sent only when an address exists and that code is non-empty, so
        // toString() never sees null here.
        if (!TextUtils.isEmpty(address?.countryCode)) {
            params.put("usr_now_country", address?.countryCode.toString())
        }
        if (!TextUtils.isEmpty(address?.provinceCode)) {
            params.put("usr_now_province", address?.provinceCode.toString())
        }
        if (!TextUtils.isEmpty(address?.cityCode)) {
            params.put("usr_now_city", address?.cityCode.toString())
        }

        val gson: Gson = Gson()
        val str: String = gson.toJson(cuisineList)

        params.put("cuisine", str)
        params.put("cuisine_type", cuisineType)

        val subscriber = object : ApiSubscriber<BackData>(this) {
            override fun onNext(backData: BackData?) {
                // The source tag joins two strings, so from basic info it reads
                // "gc_router_job_infogc_router_basic_info" and with no extra just
                // "gc_router_job_info".
                AppNavigator.routeGcRouter(
                    this@CompleteCareerActivity,
                    backData?.next_router,
                    backData?.button_msg,
                    "gc_router_job_info" + fromPage,
                    backData?.integral_info_alert_msg?.score_a,
                    backData?.integral_info_alert_msg?.score_b
                )

                // Runs only after a successful response; cuisine and location are not copied into
                // userCenterData here.
                MyApp.userCenterData.duty = binding.etDuty.text.toString()
                MyApp.userCenterData.unit = binding.etUnite.text.toString()
                CacheHelper.putString(this@CompleteCareerActivity, "job_type", jobType)
                MyApp.userCenterData.work_begin_year = binding.etTime.text.toString()
                MyApp.userCenterData.other_experience = binding.etIntro.text.toString()
                MyApp.refreshUserData()
                // Only an empty next_router closes the page; a null one leaves it open.
                if (backData?.next_router == "") {
                    finish()
                }
            }
        }
        MyApp.mainApiClient.getApi().saveJobInfo(ParamSigner.signParams(params)).compose(ApiTransformer.apiTransformer())
            .subscribe(subscriber)
    }

    // 拼接国家、省份、城市作为所在地显示
    private fun refreshAddressText() {
        // Joins the non-empty parts with single spaces, so country "A", empty province and city
        // "C" give "A C".
        val sb = StringBuilder()
        address?.let {
            if (!TextUtils.isEmpty(it.country)) sb.append(it.country)
            if (!TextUtils.isEmpty(it.province)) {
                if (sb.isNotEmpty()) sb.append(" ")
                sb.append(it.province)
            }
            if (!TextUtils.isEmpty(it.city)) {
                if (sb.isNotEmpty()) sb.append(" ")
                sb.append(it.city)
            }
        }
        // Text is set even when address is null, so an empty result clears addressFilled through
        // the watcher.
        binding.etLocation.setText(sb.toString())
    }

    /**
     * Writes the dialog result into the field chosen by editTarget; any other value drops the
     * text.
     */
    override fun onConfirm(str: String?) {
        when (editTarget) {
            0 -> binding.etUnite.setText(str)
            1 -> binding.etDuty.setText(str)
            2 -> binding.etIntro.setText(str)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the bus subscriptions so events posted after this page closes no longer reach
        // its views.
        addressSubscription?.unsubscribe()
        dutySubscription?.unsubscribe()
        cuisineSubscription?.unsubscribe()
        yearSubscription?.unsubscribe()
    }

    override fun onResume() {
        super.onResume()
        // Redraws the location after returning from the location screen; on first start, with no
        // address, it sets empty text.
        refreshAddressText()
    }

    override fun getTrackProperties(): JSONObject? {
        return JSONObject().apply {
            // The dollar sign is escaped so the key is the literal string "$title".
            put("\$title", "完善资料-从业资料页")
        }
    }

    override fun onBackPressed() {
        // Back presses only act when the page was opened from basic info; otherwise they are
        // ignored and the user leaves through next or skip.
        if("gc_router_basic_info"==fromPage){
            super.onBackPressed()
        }

    }
}
