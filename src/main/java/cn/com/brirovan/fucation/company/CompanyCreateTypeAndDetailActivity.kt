/*
 * Runs a two-step screen for creating a company profile, or for showing an existing one when a
 * brand id arrives in the intent. In create mode the user picks one of five type codes. The edit
 * form then collects a name, slogan, introduction and an avatar, which is picked, cropped and
 * uploaded before the create call goes out. In edit mode the view model loads the detail, and the
 * auth flag selects one of three forms: a read-only stub with a copy row, a read-only stub with a
 * notice dialog, or the editable form with a save button. The flags isRootStep and needResultOk
 * decide whether back leaves the screen, and with what result, or returns from the form to type
 * selection.
 */
package cn.com.brirovan.fucation.company

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import app.databinding.CompanyCreateTypeBinding2
import cn.com.brirovan.MyApp
import cn.com.brirovan.R
import cn.com.brirovan.activity.BaseActivity
import cn.com.brirovan.activity.DsWebViewActivity
import cn.com.brirovan.bean.OssUploadImage
import cn.com.brirovan.customview.CircleImageView
import cn.com.brirovan.model.CompanyData
import cn.com.brirovan.util.AppNavigator
import cn.com.brirovan.util.OssServiceUtil
import cn.com.brirovan.util.ToastHelper
import com.alibaba.sdk.android.oss.model.PutObjectResult
import com.google.gson.Gson
import com.jakewharton.rxbinding.view.RxView
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.yalantis.ucrop.UCrop
import dialog.DialogCallback
import java.io.File
import java.util.concurrent.TimeUnit

/**
 * Acts as the listener for the per-field input dialog and for the avatar upload.
 */
class CompanyCreateTypeAndDetailActivity : BaseActivity(), HalfPerLetterInputDialog.InputConfirmListener,
    OssServiceUtil.UploadCallback {
    // 判断是不是根元素
    private var isRootStep = true

    // 当前临时的公司信息
    private lateinit var mNameString: String
    private lateinit var mSloganString: String
    private lateinit var mIntroduceString: String
    private lateinit var createType: String
    private lateinit var usrPic: String
    private lateinit var isAuth: String
    private lateinit var brandId: String
    /**
     * Request code for the verification web page; returning from it with RESULT_OK ends this
     * screen.
     */
    private val REQUEST_AUTH_LINK = 20002
    /**
     * Request code for the photo picker; its result starts the crop, which uses request code 70.
     */
    private val REQUEST_PICK_PHOTO = 20001
    private var sourceFile: File? = null
    /**
     * Is set only once an avatar URL exists, from the loaded detail or a finished upload, and
     * updateConfirmButton requires it.
     */
    private var hasAvatar = false
    /**
     * Comes from the intent extra, or from the create response when that carries a non-empty link.
     */
    private lateinit var authLink: String

    // 详情视图
    private var stubInflated = false
    /**
     * Is set after a successful create, so a later back press reports RESULT_OK to the caller.
     */
    private var needResultOk = false
    /**
     * Holds the upload singleton only after the avatar has been tapped, so it is null until then.
     */
    private var ossService: OssServiceUtil? = null
    private lateinit var binding: CompanyCreateTypeBinding2
    private var viewModel: CompanyViewModel? = null
    private lateinit var viewTypeLayout: View
    private lateinit var viewEditLayout: View
    private lateinit var loadingLayout: View
    private lateinit var errorLayout: View
    private lateinit var vsCivHead: CircleImageView
    private lateinit var vsTvName: TextView
    private lateinit var vsTvSlogan: TextView
    private lateinit var vsTvIntroduce: TextView
    private lateinit var vsTvCopy: TextView
    private lateinit var vsTvShowMore: TextView
    private lateinit var vsLlCopy: LinearLayout
    private lateinit var viewStub: ViewStub

    /**
     * Also sets the lateinit name, slogan and introduction strings, which is why onCreate must
     * call this before anything reads them. It leaves createType, usrPic and hasAvatar as they
     * were.
     */
    private fun resetForm() {
        isRootStep = true
        mNameString = ""
        mSloganString = ""
        mIntroduceString = ""
        binding.tvCreateType.text = getString(R.string.company_create_type_choose)
        binding.viewEdit.companyCreateEditCivHead.setImageResource(R.mipmap.company_create_detail_camera)
        binding.viewEdit.companyCreateEditTvHeadTip.text = getString(R.string.company_create_type_upload_profile)
        binding.viewEdit.companyCreateEditEtName.setText(mNameString)
        binding.viewEdit.companyCreateEditEtSlogan.setText(mSloganString)
        binding.viewEdit.companyCreateEditEtIntroduce.setText(mIntroduceString)
        binding.viewEdit.companyCreateEditTvCreate.isEnabled = false
        // An empty listener here; the create button gets its real listener again from
        // updateConfirmButton once the form is complete.
        binding.viewEdit.companyCreateEditTvCreate.setOnClickListener { }
    }

    /**
     * The last argument goes straight to the dialog: 13 for the name, 20 for the slogan and 1000
     * for the introduction. dp is already in pixels, from dpToPx(76) or dpToPx(298).
     */
    private fun showInputDialog(title: String, dp: Int, hint: String, mNameString: String, i: Int) {
        val popupView =
            HalfPerLetterInputDialog(this, title, hint, mNameString, dp, i)
        popupView.setListener(this)
        popupView.show()
    }

    private fun showAuthDialog(
        buttonText: String,
        leftText: String,
        rightText: String,
        title: String,
        subtitle: String,
        canceledOnTouchOutside: Boolean

    ) {
        // The window's decor view serves as the parent for the popup, so the dialog covers the
        // whole screen.
        val popupView = window.decorView as ViewGroup
        showDialogPopup(
            popupView,
            leftText,
            buttonText,
            rightText,
            true,
            false,
            title,
            subtitle,
            canceledOnTouchOutside,
            object : DialogCallback {
                override fun onConfirm(type: String) {
                    // Only confirm type "0" opens the verification page; any other confirm type
                    // leaves the dialog result unused.
                    if ("0" == type) { // 去认证
                        val intent = Intent(this@CompanyCreateTypeAndDetailActivity, DsWebViewActivity::class.java)
                        intent.putExtra("url", authLink)
                        startActivityForResult(intent, REQUEST_AUTH_LINK)
                    }
                }

                override fun onCancel(type: String) {
                    // Any cancel type ends the screen with RESULT_OK, so closing the dialog counts
                    // as done for the caller.
                    setResult(RESULT_OK)
                    finish()
                }

                override fun onCancel() {
                }

                override fun onDismiss() {
                }

            }
        )
    }

    /**
     * Reads the field strings that the detail observer has just filled in, and takes only the
     * avatar URL from data itself. isAuth "1" and "2" both show the read-only stub; any other
     * value, including the text "null", opens the editable form.
     */
    private fun bindCompanyData(data: CompanyData) {
        // 判断是否已经认证
        if (isAuth == "1") {
            // 审核通过内容不让编辑
            viewEditLayout.visibility = View.GONE
            // The same lookup block appears in both read-only branches, so whichever runs first
            // inflates the stub and later calls reuse the cached views.
            if (!stubInflated) {
                viewStub = findViewById(R.id.view_stub)
                viewStub.inflate()
                vsCivHead = findViewById(R.id.company_create_detail_civ_head)
                vsTvName = findViewById(R.id.company_create_detail_tv_name)
                vsTvSlogan = findViewById(R.id.company_create_detail_tv_slogan)
                vsTvIntroduce = findViewById(R.id.company_create_detail_tv_introduce)
                vsTvCopy = findViewById(R.id.company_create_detail_tv_copy)
                vsTvShowMore = findViewById(R.id.company_create_detail_tv_show_more)
                vsLlCopy = findViewById(R.id.company_create_detail_ll_copy)
                stubInflated = true
            }
            if (TextUtils.isEmpty(data.usr_pic_url)) {
                vsCivHead.setImageResource(R.mipmap.company_create_detail_camera)
            } else {
                MyApp.appHelper.loadUrlAvatar(vsCivHead, data.usr_pic_url)
            }
            vsTvName.text = mNameString
            vsTvSlogan.text = mSloganString
            vsTvIntroduce.text = mIntroduceString
            vsTvCopy.setOnClickListener {
                val cmb: ClipboardManager = getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
                // Copies a fixed text, not any of the company fields shown above.
                val clipData = ClipData.newPlainText("Label", "example_account")
                cmb.setPrimaryClip(clipData)
                ToastHelper.showCenterToast(this, getString(R.string.copy_success))
            }

            // 显示隐藏
            vsTvIntroduce.maxLines = 6
            // Runs after layout, because the TextView has no Layout object to query until then.
            // For example, with maxLines 6, an introduction that needs nine lines gives lineCount
            // 6, and if line index 5 is ellipsized the show-more link appears.
            vsTvIntroduce.post {
                val layout = vsTvIntroduce.layout
                val ellipsisCount = layout.getEllipsisCount(vsTvIntroduce.lineCount - 1)
                if (ellipsisCount > 0) {
                    vsTvShowMore.visibility = View.VISIBLE
                    vsTvShowMore.setOnClickListener {
                        // 100 lines lifts the limit in practice, and the link hides itself after a
                        // single tap.
                        vsTvIntroduce.maxLines = 100
                        vsTvShowMore.visibility = View.GONE
                    }
                }
            }
        } else if (isAuth == "2") {
            // 当前公司未通过审核

            // 内容不让编辑
            viewEditLayout.visibility = View.GONE
            if (!stubInflated) {
                viewStub = findViewById(R.id.view_stub)
                viewStub.inflate()
                vsCivHead = findViewById(R.id.company_create_detail_civ_head)
                vsTvName = findViewById(R.id.company_create_detail_tv_name)
                vsTvSlogan = findViewById(R.id.company_create_detail_tv_slogan)
                vsTvIntroduce = findViewById(R.id.company_create_detail_tv_introduce)
                vsTvCopy = findViewById(R.id.company_create_detail_tv_copy)
                vsTvShowMore = findViewById(R.id.company_create_detail_tv_show_more)
                vsLlCopy = findViewById(R.id.company_create_detail_ll_copy)
                stubInflated = true

            }
            // The copy row is hidden only in this branch; the status "1" branch keeps it.
            vsLlCopy.visibility = View.GONE
            if (TextUtils.isEmpty(data.usr_pic_url)) {
                vsCivHead.setImageResource(R.mipmap.company_create_detail_camera)
            } else {
                MyApp.appHelper.loadUrlAvatar(vsCivHead, data.usr_pic_url)

            }
            val params: LinearLayout.LayoutParams =
                vsCivHead.layoutParams as LinearLayout.LayoutParams
            // setMargins takes raw pixels, so this is 72 px and not 72 dp.
            params.setMargins(0, 72, 0, 0)
            vsCivHead.layoutParams = params

            vsTvName.text = mNameString
            vsTvSlogan.text = mSloganString
            vsTvIntroduce.text = mIntroduceString

            // 显示隐藏
            vsTvIntroduce.maxLines = 6
            vsTvIntroduce.post {
                val layout = vsTvIntroduce.layout
                val ellipsisCount = layout.getEllipsisCount(vsTvIntroduce.lineCount - 1)
                if (ellipsisCount > 0) {
                    vsTvShowMore.visibility = View.VISIBLE
                    vsTvShowMore.setOnClickListener {
                        vsTvIntroduce.maxLines = 100
                        vsTvShowMore.visibility = View.GONE
                    }
                }
            }
            // Empty side texts, and no dismiss on outside touch: the user has to act on the
            // dialog, and cancelling it finishes the screen with RESULT_OK.
            showAuthDialog(
                getString(R.string.i_know),
                "",
                "",
                getString(R.string.company_create_type_create_cannot_edit_title),
                getString(R.string.company_create_type_create_cannot_edit_subtitle),
                false
            )

        } else {
            // Editing an existing, unverified company: the header save button replaces the bottom
            // create button, and the verify link row is shown.
            viewEditLayout.visibility = View.VISIBLE

            // 编辑页面的可编辑右上角角保存按钮
            binding.headView.headViewCommit.visibility = View.VISIBLE
            binding.headView.headViewCommit.text = getString(R.string.save)
            // 点击按钮展示
            binding.viewEdit.companyCreateEditTvCreate.visibility = View.GONE
            binding.viewEdit.companyCreateEditLlGoCertify.visibility = View.VISIBLE
            // 头像增加top margin
            val params = binding.viewEdit.companyCreateEditCivHead.layoutParams as ConstraintLayout.LayoutParams
            params.setMargins(0, 72, 0, 0)
            binding.viewEdit.companyCreateEditCivHead.layoutParams = params
            if (TextUtils.isEmpty(data.usr_pic_url)) {
                binding.viewEdit.companyCreateEditCivHead.setImageResource(R.mipmap.company_create_detail_camera)
            } else {
                // Marks the avatar as present so that updateConfirmButton can enable the create
                // button without a new upload.
                hasAvatar = true
                MyApp.appHelper.loadBitmapUrlAvatar(binding.viewEdit.companyCreateEditCivHead, data.usr_pic_url)
            }
            binding.viewEdit.companyCreateEditTvHeadTip.text = getString(R.string.company_create_type_edit_profile)

            // 编辑页面添加 已设置的数据
            binding.viewEdit.companyCreateEditEtName.setText(mNameString)
            binding.viewEdit.companyCreateEditEtSlogan.setText(mSloganString)
            binding.viewEdit.companyCreateEditEtIntroduce.setText(mIntroduceString)
            updateConfirmButton()
        }

    }

    /**
     * The create button is enabled only when all three texts are non-empty and an avatar exists.
     * The empty branch leaves the button as it was, so only resetForm turns it back off.
     */
    private fun updateConfirmButton() {
        if (binding.viewEdit.companyCreateEditEtName.text.isNullOrEmpty()
            || binding.viewEdit.companyCreateEditEtSlogan.text.isNullOrEmpty()
            || binding.viewEdit.companyCreateEditEtIntroduce.text.isNullOrEmpty()
            || !hasAvatar
        ) {

        } else {
            binding.viewEdit.companyCreateEditTvCreate.isEnabled = true
            // Sets the same throttled listener as initEvent, so the later call keeps the throttle.
            RxView.clicks(binding.viewEdit.companyCreateEditTvCreate).throttleFirst(1500, TimeUnit.MILLISECONDS).subscribe {
                showLoading()
                viewModel!!.createCompany(
                    brandId, createType, usrPic, mNameString,
                    mSloganString, mIntroduceString
                )
            }
        }
    }

    /**
     * Any code other than "1" to "5" still gets stored and still switches to the form, but the
     * label keeps its previous text.
     */
    private fun setCreateType(type: String) {
        createType = type
        when (type) {
            "1" -> binding.tvCreateType.text =
                getString(R.string.company_create_type_selected) + getString(R.string.company_create_type_choose_1)

            "2" -> binding.tvCreateType.text =
                getString(R.string.company_create_type_selected) + getString(R.string.company_create_type_choose_2)

            "3" -> binding.tvCreateType.text =
                getString(R.string.company_create_type_selected) + getString(R.string.company_create_type_choose_3)

            "4" -> binding.tvCreateType.text =
                getString(R.string.company_create_type_selected) + getString(R.string.company_create_type_choose_4)

            "5" -> binding.tvCreateType.text =
                getString(R.string.company_create_type_selected) + getString(R.string.company_create_type_choose_5)
        }
        viewTypeLayout.visibility = View.GONE
        viewEditLayout.visibility = View.VISIBLE
        isRootStep = false
    }

    /**
     * Records which field the open input dialog edits (0 name, 1 slogan, 2 introduction). At -1 a
     * confirm only re-checks the button.
     */
    private var editField: Int = -1
    override fun onConfirm(value: String?) {
        when (editField) {
            0 -> {
                // toString on a null value gives the text "null", which then counts as a non-empty
                // field.
                mNameString = value.toString()
                binding.viewEdit.companyCreateEditEtName.setText(mNameString)
            }

            1 -> {
                mSloganString = value.toString()
                binding.viewEdit.companyCreateEditEtSlogan.setText(mSloganString)
            }

            2 -> {
                mIntroduceString = value.toString()
                binding.viewEdit.companyCreateEditEtIntroduce.setText(mIntroduceString)
            }
        }
        updateConfirmButton()
    }

    fun initEvent() {
        // The detail fields are copied into the lateinit strings first, because bindCompanyData
        // and later create calls read those strings and not the detail object.
        viewModel?.companyDetail?.observe(this) {
            if (it != null) {
                loadingLayout.visibility = View.GONE
                errorLayout.visibility = View.GONE
                isAuth = it.isauth.toString()
                usrPic = it.usr_pic.toString()
                createType = it.type.toString()
                mNameString = it.nick_name.toString()
                mSloganString = it.brief.toString()
                mIntroduceString = it.introduction.toString()
                bindCompanyData(it)
            }
        }
        viewModel?.companyDetailError?.observe(this) {
            // A false value is ignored; true swaps the loading view for the error view, and a tap
            // on the error view retries with the same brandId.
            if (it) {
                loadingLayout.visibility = View.GONE
                errorLayout.visibility = View.VISIBLE
                errorLayout.setOnClickListener {
                    loadingLayout.visibility = View.VISIBLE
                    errorLayout.visibility = View.GONE
                    viewModel?.loadCompanyDetail(brandId)
                }
            }
        }

        viewModel?.createCompanySuccess?.observe(this) {
            loadingDialog?.dismiss()
            // A response without an auth link only dismisses the loading dialog and keeps the user
            // on the form.
            if (it?.auth_link.isNullOrEmpty()) {
                return@observe
            }
            isRootStep = true
            needResultOk = true
            authLink = it?.auth_link.toString()
            // An empty brandId means a new company, so the user is offered verification. When
            // editing, the screen finishes directly without calling setResult.
            if (brandId.isEmpty()) {
                showAuthDialog(
                    getString(R.string.company_create_type_go_verified_button),
                    "0",
                    getString(R.string.company_create_type_create_success_dialog_cancel),
                    getString(R.string.company_create_type_create_success_dialog_title),
                    getString(R.string.company_create_type_create_success_dialog_subtitle),
                    true
                )
            } else {
                finish()
            }
        }
        viewModel?.createSuccessError?.observe(this) {
            loadingDialog?.dismiss()
        }


        // 标题栏返回
        binding.headView.headViewBack.setOnClickListener {
            // Behaves the same as the BACK key handling in onKeyDown.
            if (isRootStep) {
                if (needResultOk) {
                    setResult(RESULT_OK)
                }
                finish()
            } else {
                viewTypeLayout.visibility = View.VISIBLE
                viewEditLayout.visibility = View.GONE
                resetForm()
            }
        }
        // 创建类型点击事件
        binding.viewType.companyCreateTypeClBrand.setOnClickListener {
            setCreateType("1")
        }

        binding.viewType.companyCreateTypeClStudio.setOnClickListener {
            setCreateType("2")
        }

        binding.viewType.companyCreateTypeClSchool.setOnClickListener {
            setCreateType("3")
        }

        binding.viewType.companyCreateTypeClClub.setOnClickListener {
            setCreateType("4")
        }

        binding.viewType.companyCreateTypeClOther.setOnClickListener {
            setCreateType("5")
        }
        binding.viewEdit.companyCreateEditEtName.setOnClickListener {
            editField = 0
            showInputDialog(
                getString(R.string.company_create_type_name),
                MyApp.dpToPx(76),
                getString(R.string.company_create_type_name_hint),
                mNameString,
                13
            )
        }
        binding.viewEdit.companyCreateEditEtSlogan.setOnClickListener {
            editField = 1
            showInputDialog(
                getString(R.string.company_create_type_brief),
                MyApp.dpToPx(76),
                getString(R.string.company_create_type_brief_hint),
                mSloganString,
                20
            )
        }
        binding.viewEdit.companyCreateEditEtIntroduce.setOnClickListener {
            editField = 2
            showInputDialog(
                getString(R.string.company_create_type_description),
                MyApp.dpToPx(298),
                getString(R.string.company_create_type_description_hint),
                mIntroduceString,
                1000
            )
        }
        binding.viewEdit.companyCreateEditCivHead.setOnClickListener {
            // The upload client is set up only when no token is cached. The singleton's callback
            // is then pointed at this activity before the picker opens, so upload results come
            // back here.
            if (MyApp.getInstance().getToken() == null) {
                val instance: OssServiceUtil = OssServiceUtil.getInstance()
                //初始化OSS客户端连接
                instance.initOssClient()
            }
            ossService = OssServiceUtil.getInstance()
            ossService?.setCallback(this)
            AppNavigator.pickIdentifyPhoto(this, 1, REQUEST_PICK_PHOTO)
        }

        // 前往认证入口
        binding.viewEdit.companyCreateEditGo.setOnClickListener {
            val intent = Intent(this, DsWebViewActivity::class.java)
            intent.putExtra("url", authLink)
            startActivityForResult(intent, REQUEST_AUTH_LINK)
        }

        // throttleFirst passes the first tap and drops any further taps for the next 1500 ms,
        // which keeps one create request from being sent twice.
        RxView.clicks(binding.headView.headViewCommit).throttleFirst(1500, TimeUnit.MILLISECONDS).subscribe {
            showLoading()
            viewModel?.createCompany(
                brandId, createType, usrPic, mNameString,
                mSloganString, mIntroduceString
            )
        }
        // updateConfirmButton sets the same throttled listener on this button and the later one
        // wins; the enabled flag still gates taps.
        RxView.clicks(binding.viewEdit.companyCreateEditTvCreate).throttleFirst(1500, TimeUnit.MILLISECONDS).subscribe {
            showLoading()
            viewModel?.createCompany(
                brandId, createType, usrPic, mNameString,
                mSloganString, mIntroduceString
            )
        }

    }

    /**
     * Any result other than RESULT_OK is ignored, so a cancelled pick, crop or verification leaves
     * the state as it was.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (resultCode) {
            RESULT_OK -> {}
            else -> return
        }


        when (requestCode) {
            REQUEST_PICK_PHOTO -> {
                if (data == null) return
                // Reads the picked image from the app-wide compressed list and not from the
                // returned intent, which is only checked for null.
                val pathList = MyApp.getInstance().picCompresses
                if (pathList.isNullOrEmpty()) return
                if (TextUtils.isEmpty(MyApp.getInstance().picCompresses[0].picadress)) return
                sourceFile = File(MyApp.getInstance().picCompresses[0].picadress)
                // Each crop writes to the same crop.jpg in the cache directory and overwrites the
                // one before it; 70 is the request code handled below.
                val outPutFile = File(cacheDir, "crop.jpg")
                val dImageUri = Uri.fromFile(outPutFile)
                UCrop.of(Uri.fromFile(sourceFile), dImageUri).start(this, 70)

            }

            // 图片裁剪返回
            70 -> {
                // A crop result without data sends the user back to the photo picker.
                if (data == null) {
                    // 未拿到裁剪结果，重新选择图片
                    AppNavigator.pickIdentifyPhoto(this, 1, REQUEST_PICK_PHOTO)
                    return
                }
                // 裁剪头像
                val resultUri = UCrop.getOutput(data) ?: return
                binding.viewEdit.progressCareer.visibility = View.VISIBLE
                // The file name is the epoch time in seconds followed by a six-digit number from
                // 100000 to 999999. For example, 12345678 ms and a random 0.5 give "12345" +
                // "550000" + ".jpg".
                usrPic = "" + System.currentTimeMillis() / 1000 + ((Math.random() * 9 + 1) * 100000).toInt() + ".jpg"
                val userPath =
                    MyApp.getInstance().getToken().bucket.headpicSaveUrl
                val imgUrl = "$userPath$usrPic"
                ossService?.asyncPutImage(
                    imgUrl,
                    ossService?.getBitmapFromUri(this, resultUri),
                    binding.viewEdit.progressCareer,
                    binding.viewEdit.companyCreateEditCivHead, "", "11"
                )

            }

            // Coming back from the verification page with RESULT_OK ends this screen and passes
            // RESULT_OK on.
            REQUEST_AUTH_LINK -> {
                setResult(RESULT_OK)
                finish()
            }

        }

    }

    /**
     * The order matters: the binding and layouts must exist before resetForm, and resetForm and
     * parseUrlParams must fill the lateinit fields before initEvent's observers and listeners can
     * read them.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setWhiteStatusBar()
        binding = CompanyCreateTypeBinding2.inflate(layoutInflater)
        setContentView(binding.root)
        viewEditLayout = findViewById(R.id.view_edit)
        viewTypeLayout = findViewById(R.id.view_type)
        loadingLayout = findViewById(R.id.loading)
        errorLayout = findViewById(R.id.error)
        viewModel = ViewModelProvider(this).get(CompanyViewModel::class.java)
        resetForm()
        parseUrlParams()
        initEvent()
        // A non-empty brand_id switches to edit mode: the type picker is hidden, and the form
        // waits for the loaded detail.
        if (!TextUtils.isEmpty(brandId)) {
            binding.headView.headViewTitle.text = getString(R.string.company_create_type_edit_title)
            binding.llCreateTop.visibility = View.GONE
            viewTypeLayout.visibility = View.GONE
            loadingLayout.visibility = View.VISIBLE
            errorLayout.visibility = View.GONE
            viewModel?.loadCompanyDetail(brandId)
        }
    }

    /**
     * BACK is consumed in both branches; on the form it resets the fields instead of closing the
     * screen.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (isRootStep) {
                if (needResultOk) {
                    setResult(RESULT_OK)
                }
                finish()
            } else {
                viewTypeLayout.visibility = View.VISIBLE
                viewEditLayout.visibility = View.GONE
                resetForm()
            }
            return true
        }
        // Keys other than BACK are left to the system.
        return false
    }

    fun parseUrlParams() {
        // Missing extras become empty strings, so the later isEmpty checks stand in for absent
        // values.
        brandId = intent.getStringExtra("brand_id") ?: ""
        authLink = intent.getStringExtra("auth_link") ?: ""
    }

    // 上传成功回调
    override fun onUploadSuccess(data: PutObjectResult, filePath: String?) {
        // The server callback body is parsed as JSON, and its image URL is shown in the avatar
        // view.
        val gson = Gson()
        val uploadRes = gson.fromJson(
            data.serverCallbackReturnBody,
            OssUploadImage::class.java
        )
        // oss上传成功后，更换图片
        hasAvatar = true
        binding.viewEdit.companyCreateEditTvHeadTip.text = getString(R.string.company_create_type_edit_profile)
        MyApp.appHelper.loadBitmapUrlAvatar(binding.viewEdit.companyCreateEditCivHead, uploadRes.data.imgurl)
        updateConfirmButton()
    }

    /**
     * The toast is posted through runOnUiThread; the form state stays as it was, so the user can
     * tap the avatar and try again.
     */
    override fun onUploadFailure(oldPath: String) {
        runOnUiThread {
            ToastHelper.showToast(getString(R.string.toast_upload_failed))
        }
    }

}
