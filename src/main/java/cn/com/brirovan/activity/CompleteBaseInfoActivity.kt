/*
 * Collects a user's basic profile (avatar, nickname, sex and role) and submits it, after
 * prefilling from the server. onCreate binds the views and attaches listeners before calling
 * loadUserInfo, so prefilled values pass through the same handlers as user input and set the
 * change flags. Those flags plus imgName decide whether the next button is enabled, and which
 * fields submitBaseInfo sends. An avatar goes picker → UCrop (request 70) → OSS upload, and the
 * result returns through onUploadSuccess, which sets imgName. The OSS callback is registered in
 * onCreate and cleared in onDestroy.
 */
package cn.com.brirovan.activity

import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import android.widget.Toast

import androidx.core.content.ContextCompat

import cn.com.brirovan.MyApp
import cn.com.brirovan.R
import cn.com.brirovan.bean.OssUploadImage
import cn.com.brirovan.bean.PicCompress
import cn.com.brirovan.bean.TokenBean
import cn.com.brirovan.bean.UploadImageBean
import cn.com.brirovan.exception.HttpcodeException
import cn.com.brirovan.model.BackData
import cn.com.brirovan.model.UserInfo
import cn.com.brirovan.network.ApiTransformer
import cn.com.brirovan.network.ParamSigner
import cn.com.brirovan.util.ImageCompressor
import cn.com.brirovan.util.AppNavigator
import cn.com.brirovan.util.CacheHelper
import cn.com.brirovan.util.InputValidator
import cn.com.brirovan.util.LogUtil
import cn.com.brirovan.util.OssServiceUtil
import cn.com.brirovan.util.ShareApi
import cn.com.brirovan.util.TextWidthChecker
import cn.com.brirovan.util.ToastHelper
import cn.com.brirovan.widget.InputDialog

import com.alibaba.sdk.android.oss.model.PutObjectResult
import com.google.gson.Gson
import com.jakewharton.rxbinding.view.RxView
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.yalantis.ucrop.UCrop

import cn.com.brirovan.callback.ImageCompressListener

import cn.com.brirovan.subscriber.ApiSubscriber
import uripath.UriPathResolver

import java.io.File
import java.util.ArrayList
import java.util.HashMap
import java.util.concurrent.TimeUnit

import org.json.JSONObject

/*
 * 完善资料——基本资料
 */
class CompleteBaseInfoActivity : BaseActivity(), OssServiceUtil.UploadCallback, InputDialog.OnConfirmListener {
    /**
     * Holds 1 to 4, set by onCareerChecked or by loadUserInfo; it stays 0 until one of them runs,
     * and submitBaseInfo treats 0 like 1 when choosing the next router.
     */
    private var role //职业，1:专业厨师 2:食材卖家
            = 0
    /**
     * Stays 0 until the server value or a radio check sets it; only 1 and 2 map to a radio button.
     */
    private var sex //1:女性 2:男性
            = 0

    /**
     * Server-side image name, from the user info or from an OSS upload; a non-empty value enables
     * next and adds usr_pic to the submission.
     */
    private var imgName: String = ""
    /**
     * Read once when the activity object is built; only uploadHeadpic uses this copy, while the
     * crop branch of onActivityResult reads the token again.
     */
    private var token: TokenBean? = MyApp.getInstance().getToken()
    /**
     * Reassigned in onCreate after the OSS client may have been initialised, and registered there
     * as the upload callback holder.
     */
    private var ossUtil: OssServiceUtil = OssServiceUtil.getInstance()

    // 标识各项是否改变，有任意一项改变，才能点下一步
    private var nameChanged = false
    /**
     * Set by any checked change on the radio groups, including the programmatic checks in
     * loadUserInfo, so a prefilled sex or role counts as changed.
     */
    private var sexChanged = false
    private var careerChanged = false

    private lateinit var layoutName: LinearLayout
    /**
     * The black arrow marks a non-empty name and the plain arrow an empty one; both get bounds in
     * onCreate because setCompoundDrawables draws nothing without them.
     */
    private var blackArrowDrawable: Drawable? = null
    private var arrowDrawable: Drawable? = null

    private lateinit var tvSkip: TextView
    private lateinit var imgHeader: ImageView
    private lateinit var progressBar: ProgressBar

    private lateinit var nameInput: TextView

    private lateinit var rgSex: RadioGroup
    private lateinit var rbSexMan: RadioButton
    private lateinit var rbSexWoman: RadioButton

    private lateinit var rgCareer: RadioGroup
    private lateinit var rbCareerChef: RadioButton //专业厨师
    private lateinit var rbCareerSeller: RadioButton //食材卖家
    /**
     * Business maps to role 3 and love to role 4 in onCareerChecked and loadUserInfo.
     */
    private lateinit var rbCareerBusiness: RadioButton
    private lateinit var rbCareerLove: RadioButton

    private lateinit var tvNext: TextView
    /**
     * Shows "/3" when role is 1 and "/2" otherwise, updated in onCareerChecked.
     */
    private lateinit var tvSkipTotal: TextView

    // 根据填写情况刷新下一步按钮
    private fun updateNextButton() {
        // 全都没输也没选就不能点
        val primaryValid = nameChanged || sexChanged || careerChanged || imgName.isNotEmpty()
        // Any one input is enough: for example, with no edits but an uploaded avatar, imgName is
        // non-empty and the button turns white on the enabled background.
        if (primaryValid) {
            tvNext.isEnabled = true
            tvNext.setTextColor(ContextCompat.getColor(this, R.color.white))
            tvNext.background = ContextCompat.getDrawable(this, R.drawable.circle_2_c99700)
        } else {
            tvNext.isEnabled = false
            tvNext.setTextColor(ContextCompat.getColor(this, R.color.color_CCCCCC))
            tvNext.background = ContextCompat.getDrawable(this, R.drawable.circle_2_e5e5e5)
        }
    }

    /**
     * Keeps nameChanged and the arrow icon in step with nameInput; it fires both for dialog
     * confirmations and for the prefill from loadUserInfo.
     */
    inner class NameTextWatcher : TextWatcher {
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        }

        override fun afterTextChanged(s: Editable) {
            // Reads nameInput directly rather than s; an empty name clears nameChanged, so erasing
            // the name can disable next again.
            if (!TextUtils.isEmpty(nameInput.getText().toString()) && nameInput.getText().toString().length > 0) {
                nameChanged = true
                nameInput.setCompoundDrawables(null, null, blackArrowDrawable, null)
            } else {
                nameChanged = false
                nameInput.setCompoundDrawables(null, null, arrowDrawable, null)
            }
            updateNextButton()
        }
    }

    /**
     * 加载用户信息
     */
    private fun loadUserInfo() {
        // No business parameters; ParamSigner.signParams adds whatever signing the API expects.
        val map =
            HashMap<String, String>()
        val subscriber: ApiSubscriber<UserInfo> =
            object : ApiSubscriber<UserInfo>(this) {
                override fun onNext(info: UserInfo?) {
                    // 头像
                    if (info?.img_name.isNullOrEmpty()) {
                        // Without an img_name a local placeholder is shown, even if usr_pic is
                        // set.
                        MyApp.appHelper.loadResourceFast(imgHeader, R.mipmap.icon_photo)
                    } else {
                        MyApp.appHelper.loadUrlWithAvatar(imgHeader, info?.usr_pic)
                    }
                    // A null info or img_name leaves imgName empty, so usr_pic is not submitted
                    // unless a new avatar is uploaded.
                    imgName = info?.img_name ?: ""

                    // 名称
                    if (!TextUtils.isEmpty(info?.nick_name)) {
                        nameInput.setText(info?.nick_name)
                    }
                    // 性别
                    role = info?.role!!.toInt()
                    sex = info?.sex!!.toInt()

                    // check() fires onSexChecked, which sets sexChanged and refreshes the next
                    // button.
                    if (sex == 1) {
                        rgSex.check(rbSexWoman.id)
                    } else if (sex == 2) {
                        rgSex.check(rbSexMan.id)
                    }
                    // 职业
                    when (role) {
                        1 -> {
                            rgCareer.check(rbCareerChef.id)
                        }
                        2 -> {
                            rgCareer.check(rbCareerSeller.id)
                        }
                        3 -> {
                            rgCareer.check(rbCareerBusiness.id)
                        }
                        4 -> {
                            rgCareer.check(rbCareerLove.id)
                        }
                        else -> {
                        }
                    }

                    // 更新下用户信息
                    info?.usr_pic.let {
                        MyApp.userInfo.setHeadpic(it)
                    }
                    // Mirrors the fetched fields into the app-wide user data before
                    // refreshUserData propagates them.
                    MyApp.userCenterData.nick_name = info?.nick_name
                    MyApp.userCenterData.role = info?.role
                    MyApp.userCenterData.sex = info?.sex
                    LogUtil.log("保存用户信息")
                    MyApp.refreshUserData()
                }

                override fun onError(e: Throwable?) {
                    super.onError(e)
                }
            }
        // bindToLifecycle ties the subscription to this activity's lifecycle, so the response is
        // not delivered to a finished screen.
        MyApp.mainApiClient.getApi().getUserInfo(
            ParamSigner.signParams(map)
        ).compose(ApiTransformer.apiTransformer()).compose(bindToLifecycle())
            .subscribe(subscriber)
    }

    /**
     * 上传图片失败
     */
    private fun showUploadError() {
        // Shown on the UI thread; onUploadFailure posts it there.
        ToastHelper.showToast(getString(R.string.toast_upload_failed))
    }


    /**
     * 上传头像图片
     */
    private fun uploadHeadpic(file: File, imgPic: ImageView) {
        val files =
            ArrayList<UploadImageBean?>()
        // Wraps the single file so the compressor's list-based API can take it; the other fields
        // are left empty.
        files.add(UploadImageBean(file, "", null, null))
        ImageCompressor.with(this)
            .load(files).setCompressListener(object : ImageCompressListener {
                override fun onStart() {}
                override fun onFileCompressed(file: File) {}
                override fun onError(err: Throwable) {
                    Toast.makeText(
                        this@CompleteBaseInfoActivity,
                        "获取图片失败，请重新选择", Toast.LENGTH_LONG
                    ).show()
                }

                override fun onCompressSuccess(item: UploadImageBean) {
                    // Uses the token captured at construction, which may be null if no token
                    // existed then.
                    val bucket = token?.bucket?.headpicSaveUrl
                    // 拼接上传之后的path路径
                    val cur = System.currentTimeMillis()
                    val date = cur / 1000
                    // Math.random() is in [0,1), so this lies in [100000, 1000000) and toInt
                    // always gives six digits; 0.5 gives 5.5 × 100000 = 550000, making the key
                    // bucket + seconds + "550000.jpg".
                    val random = (Math.random() * 9 + 1) * 100000
                    val mRandom = random.toInt()
                    val mDate = date.toString()
                    val suffix = ".jpg"
                    val mPutPath = "$bucket$mDate$mRandom$suffix"

                    // 立刻上传到oss
                    progressBar.visibility = View.VISIBLE
                    // The outcome arrives later through onUploadSuccess or onUploadFailure on this
                    // activity, which registered itself with ossUtil in onCreate.
                    ossUtil.asyncPutImage(
                        mPutPath,
                        ossUtil.getBitmapFromUri(
                            this@CompleteBaseInfoActivity,
                            Uri.fromFile(item.getmFile())
                        ), progressBar, imgPic, "", "1"
                    )
                }
            }).launch()
    }

    // 切换性别
    @SensorsDataInstrumented
    private fun onSexChecked(group: RadioGroup, checkedId: Int) {
        // Any id other than the man button, including a programmatic check, is treated as woman.
        if (checkedId == rbSexMan.id) { // 男
            rbSexMan.setTextColor(ContextCompat.getColor(this, R.color.white))
            rbSexWoman.setTextColor(Color.parseColor("#666666"))
            sex = 2
        } else { // 女
            rbSexWoman.setTextColor(ContextCompat.getColor(this, R.color.white))
            rbSexMan.setTextColor(Color.parseColor("#666666"))
            sex = 1
        }
        // Never reset to false; once either button is checked, sex is always submitted.
        sexChanged = true
        updateNextButton()
        // Reports the radio selection to Sensors Analytics, which the @SensorsDataInstrumented
        // annotation expects.
        SensorsDataAutoTrackHelper.trackRadioGroup(
            group,
            checkedId
        )
    }

    @SensorsDataInstrumented
    private fun onCareerChecked(group: RadioGroup, checkedId: Int) {
        // An unknown id falls back to role 1.
        when (checkedId) {
            rbCareerChef.id -> {
                role = 1
            }
            rbCareerSeller.id -> {
                role = 2
            }
            rbCareerBusiness.id -> {
                role = 3
            }
            rbCareerLove.id -> {
                role = 4
            }
            else -> role = 1
        }
        // Role 1 (chef) shows a three-step total and every other role a two-step total.
        if (role == 1) {
            tvSkipTotal.text = "/3"
        } else {
            tvSkipTotal.text = "/2"
        }
        // Like sexChanged it only ever becomes true, so role is always submitted after any check.
        careerChanged = true
        updateNextButton()
        SensorsDataAutoTrackHelper.trackRadioGroup(
            group,
            checkedId
        )
    }

    @SensorsDataInstrumented
    private fun onHeaderClick(view: View) {
        // Without a token the tap only initialises the OSS client and opens no picker; the user
        // must tap again.
        if (MyApp.getInstance().getToken() == null) {
            OssServiceUtil.getInstance().initOssClient()
        } else {
            // The picker result comes back to onActivityResult under REQUEST_PICK_PICTURES.
            AppNavigator.pickIdentifyPhoto(this, REQUEST_PICK_PICTURES, 1)
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    /**
     * 基本资料提交
     */
    private fun submitBaseInfo() {
        // router_name identifies this step; open_router and the optional fields are added below.
        val map = HashMap<String, String>()
        map["router_name"] = "gc_router_basic_info"
        // Roles 2 to 4 jump to interest content; roles 0 and 1 go to job info.
        if (role > 1) {
            map["open_router"] = "gc_router_interest_content"
        } else {
            map["open_router"] = "gc_router_job_info"
        }
        // Only changed fields are sent, so unchanged server values are not overwritten.
        if (nameChanged) {
            map["nick_name"] = nameInput.text.toString()
        }
        if (imgName.isNotEmpty()) {
            map["usr_pic"] = imgName
        }
        if (sexChanged) {
            map["sex"] = sex.toString()
        }
        if (careerChanged) {
            map["role"] = role.toString()
        }
        val subscriber: ApiSubscriber<BackData> =
            object : ApiSubscriber<BackData>(this) {
                override fun onNext(data: BackData?) {
                    // The local cache is updated only after the server accepts the save, using the
                    // same flags as the request.
                    if (nameChanged) {
                        MyApp.userCenterData.nick_name = nameInput.text.toString()
                    }
                    if (careerChanged) {
                        MyApp.userCenterData.role = role.toString()
                    }
                    if (sexChanged) {
                        MyApp.userCenterData.sex = sex.toString()
                    }
                    MyApp.refreshUserData()
                    // The server's reply picks the next screen; this step's router name is passed
                    // along with the score prompt values.
                    AppNavigator.routeGcRouter(
                        this@CompleteBaseInfoActivity,
                        data?.next_router,
                        data?.button_msg,
                        "gc_router_basic_info",
                        data?.integral_info_alert_msg?.score_a,
                        data?.integral_info_alert_msg?.score_b
                    )
                }

                override fun onError(e: Throwable?) {
                    // HttpcodeException with code 12 is swallowed silently; every other error gets
                    // the base subscriber's default handling.
                    if ((e is HttpcodeException) && e.code == 12) {
                    } else {
                        super.onError(e)
                    }
                }
            }
        MyApp.mainApiClient.getApi().saveBaseInfo(
            ParamSigner.signParams(map)
        ).compose(ApiTransformer.apiTransformer()).compose(bindToLifecycle())
            .subscribe(subscriber)
    }

    override fun onConfirm(text: String?) {
        // A name is accepted only when non-empty, accepted by InputValidator.isValidName and
        // within 4 to 30 by TextWidthChecker; otherwise the hint toast is shown and the name stays
        // as it was.
        if (!TextUtils.isEmpty(text) && InputValidator.isValidName(text) && text != null &&
            TextWidthChecker.isLengthInRange(
                text,
                4,
                30
            )
        ) { // 确定按钮被点击，而且输入框输入的内容不为空
            // Setting the text triggers NameTextWatcher, which sets nameChanged and enables next.
            nameInput.text = text
        } else {
            ToastHelper.showCenterToast(this, getString(R.string.complete_base_info_hint_name_2))
        }
    }

    override fun getTrackProperties(): JSONObject? {
        val properties = JSONObject()
        // Page title reported with this screen's analytics events.
        properties.put("\$title", "完善资料-基本资料页")
        return properties
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled or failed results are ignored for every request code.
        if (resultCode != RESULT_OK) // 没有请求到结果直接返回
            return

        when (requestCode) {
            REQUEST_PICK_PICTURES -> {
                if (data == null) // 选中图片返回的数据为空直接返回
                    return
                // The chosen image is read from the app-wide PicCompress list, not from the
                // intent; a null or empty list, or an empty first path, aborts.
                if (MyApp.getInstance().getPicCompresses() == null || MyApp.getInstance().getPicCompresses().isEmpty() ||
                    TextUtils.isEmpty((MyApp.getInstance().getPicCompresses()[0] as PicCompress).picadress)
                )
                    return
                val source = Uri.fromFile(File((MyApp.getInstance().getPicCompresses()[0] as PicCompress).picadress)) // 拿到源文件路劲
                // The crop output always goes to the same cache file, overwriting the previous
                // crop.
                val destination = Uri.fromFile(File(cacheDir, "crop.jpg"))
                // Request code 70 has no constant and is handled by the branch below.
                UCrop.of(source, destination).start(this, 70) //启动裁剪
            }
            70 -> {
                // 裁剪结果，没有数据时重新选图
                if (data == null) {
                    // An empty crop result reopens the picker instead of uploading.
                    AppNavigator.pickIdentifyPhoto(this, REQUEST_PICK_PICTURES, 1)
                    return
                }
                val resultUri = UCrop.getOutput(data) ?: return
                // 拼接上传之后的path路径
                val cur = System.currentTimeMillis()
                val date = cur / 1000
                val random = (Math.random() * 9 + 1) * 100000
                val mRandom = random.toInt()
                val mDate = date.toString()
                val suffix = ".jpg"
                // Reads the token again here, unlike uploadHeadpic, and builds the key the same
                // way: bucket + seconds + six random digits + ".jpg".
                val mPutPath =
                    MyApp.getInstance().getToken().bucket.headpicSaveUrl + mDate + mRandom + suffix

                // 立刻上传到oss
                progressBar.visibility = View.VISIBLE
                ossUtil.asyncPutImage(
                    mPutPath,
                    ossUtil.getBitmapFromUri(this@CompleteBaseInfoActivity, resultUri),
                    progressBar, imgHeader, "", "1"
                )
            }
            // The camera writes to the app's photo path, so the intent data is not needed.
            REQUEST_TAKE_PHOTO -> {
                // 拍照之后上传
                uploadHeadpic(File(MyApp.getPhotoPath()), imgHeader)
            }
            REQUEST_PICK_IMAGE -> {
                if (data == null)
                    return
                // A URI that cannot be resolved to a path returns null and the pick is ignored.
                val path = UriPathResolver.getPath(this, data.data)
                if (path != null) {
                    uploadHeadpic(
                        File(path),
                        imgHeader
                    )
                }
            }
            else -> {
            }
        }
    }

    /**
     * The views must be bound before the listeners and loadUserInfo run, since the handlers touch
     * the lateinit fields.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_complete_base_info)
        setWhiteStatusBar()

        tvSkip = findViewById(R.id.complete_tv_skip)
        imgHeader = findViewById(R.id.complete_img_header)
        progressBar = findViewById(R.id.progress_career)
        nameInput = findViewById(R.id.complete_et_name)
        rgSex = findViewById(R.id.complete_rg_sex)
        rgCareer = findViewById(R.id.complete_rg_career)
        tvNext = findViewById(R.id.complete_rg_career_next)
        tvSkipTotal = findViewById(R.id.complete_tv_skip_total)
        rbCareerChef = findViewById(R.id.complete_rg_career_chef)
        rbCareerSeller = findViewById(R.id.complete_rg_career_seller)
        rbCareerBusiness = findViewById(R.id.complete_rg_career_business)
        rbCareerLove = findViewById(R.id.complete_rg_career_love)
        rbSexMan = findViewById(R.id.complete_rg_sex_man)
        rbSexWoman = findViewById(R.id.complete_rg_sex_woman)
        layoutName = findViewById(R.id.layout_name)

        // 设置图标
        blackArrowDrawable =
            ContextCompat.getDrawable(appContext, R.mipmap.icon_chevron_right_black)
        // setBounds uses the intrinsic minimum size so the compound drawable has a drawable area.
        if (blackArrowDrawable != null) {
            blackArrowDrawable!!.setBounds(
                0,
                0,
                blackArrowDrawable!!.minimumWidth,
                blackArrowDrawable!!.minimumHeight
            )
        }
        arrowDrawable = ContextCompat.getDrawable(appContext, R.mipmap.icon_chevron_right)
        if (arrowDrawable != null) {
            arrowDrawable!!.setBounds(
                0,
                0,
                arrowDrawable!!.minimumWidth,
                arrowDrawable!!.minimumHeight
            )
        }


        // Lambdas forward to the instrumented handlers so tracking happens inside them.
        rgSex.setOnCheckedChangeListener { group, checkedId -> onSexChecked(group, checkedId) }

        rgCareer.setOnCheckedChangeListener { group, checkedId -> onCareerChecked(group, checkedId) }


        imgHeader.setOnClickListener { v -> onHeaderClick(v) }


        // throttleFirst drops further clicks for one second, so quick double taps submit only
        // once.
        RxView.clicks(tvNext).throttleFirst(1000L, TimeUnit.MILLISECONDS).subscribe {
            submitBaseInfo()
            ShareApi.getInstance().trackNamedEvent("Basic_Information_NextStep_Click", "Basic_Information")
        }

        // Skip submits too, sending whatever has changed, and logs a different event.
        RxView.clicks(tvSkip).throttleFirst(1000L, TimeUnit.MILLISECONDS).subscribe {
            submitBaseInfo()
            ShareApi.getInstance().trackNamedEvent("Basic_Information_Skip_Click", "Basic_Information")
        }

        nameInput.addTextChangedListener(NameTextWatcher())

        // Called after the listeners are attached, so prefilled name, sex and role mark themselves
        // as changed.
        loadUserInfo()

        RxView.clicks(layoutName).throttleFirst(1000L, TimeUnit.MILLISECONDS).subscribe {
            // The dialog starts with the current name; confirmation comes back through onConfirm.
            val dialog = InputDialog(
                this,
                getString(R.string.complete_base_info_name),
                getString(R.string.complete_base_info_hint_name_2),
                nameInput.text.toString(), MyApp.dpToPx(104), 30
            )
            dialog.setOnConfirmListener(this)
            dialog.show()
        }

        // Initialises the OSS client when there is no token, before fetching the singleton below.
        if (MyApp.getInstance().getToken() == null) {
            OssServiceUtil.getInstance().initOssClient()
        }
        ossUtil = OssServiceUtil.getInstance()
        // Paired with setCallback(null) in onDestroy so upload results are not delivered to a
        // destroyed activity.
        ossUtil.setCallback(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        ossUtil.setCallback(null)
    }

    /**
     * 图片上传oss跟新UI
     */
    override fun onUploadSuccess(result: PutObjectResult?, path: String?) {
        // The upload's server callback body is JSON that maps onto OssUploadImage; a null body
        // yields a null image, and image.data then throws.
        val gson = Gson()
        val image = gson.fromJson(
            result?.serverCallbackReturnBody,
            OssUploadImage::class.java
        )
        // 更新UI
        MyApp.appHelper.loadUrlWithAvatar(imgHeader, image.data.imgurl)
        // 存
        MyApp.userInfo.setHeadpic(image.data.imgurl)
        // Takes the uploaded image name for the next submission and the button check.
        imgName = image.data.imgname
        // Saves the updated avatar URL to the user info cache.
        CacheHelper.saveUserInfo(MyApp.userInfo)
    }

    /**
     * 图片上传oss异常
     */
    override fun onUploadFailure(oldPath: String) {
        // Posted to the UI thread before showing the toast.
        runOnUiThread { showUploadError() }
    }

    // 禁用返回键
    override fun onBackPressed() {
    }

    companion object {
        // 一些请求码
        const val REQUEST_PICK_PICTURES = 0x01
        /**
         * Camera and gallery codes; the crop result uses 70, which none of these equals.
         */
        const val REQUEST_TAKE_PHOTO = 0x6F
        const val REQUEST_PICK_IMAGE = 0xDE
    }
}
