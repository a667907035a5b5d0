package cn.com.brirovan.activity

import android.annotation.SuppressLint
import android.app.Activity
import android.app.ProgressDialog
import android.content.Intent
import android.os.Bundle
import android.os.Environment
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import callback.ActivityCallback
import cn.com.brirovan.MyApp
import cn.com.brirovan.R
import cn.com.brirovan.adapter.FoodEditPicAdapter
import cn.com.brirovan.adapter.IngredientAdapter
import cn.com.brirovan.adapter.StepAdapter
import cn.com.brirovan.bean.OssUploadImage
import cn.com.brirovan.fucation.bean.KandV1
import cn.com.brirovan.fucation.cuisine.view.FlowChooseLayoutNew
import cn.com.brirovan.model.FoodInfo
import cn.com.brirovan.model.InputContent
import cn.com.brirovan.util.AppConstants2
import cn.com.brirovan.util.AppStateManager
import cn.com.brirovan.util.CacheHelper
import cn.com.brirovan.util.OssServiceUtil
import cn.com.brirovan.widget.ConfirmDialog
import com.alibaba.sdk.android.oss.model.PutObjectResult
import com.google.gson.Gson
import app.databinding.FoodEdictActivityBinding
import java.io.File

class FoodEditActivity : BaseActivity(),
    OssServiceUtil.UploadCallback, FoodEditPicAdapter.PicActionListener,
    ActivityCallback {

    private var hasFoodVideo = false
    //食材
    private var ingredientInputs =  mutableListOf<InputContent>()
    //辅料
    private var accessories = mutableListOf<InputContent>()
    private var mInputContents = mutableListOf<InputContent> ()
    private var chosenTags = mutableListOf<String>()
    private lateinit var mCuisineTagView: FlowChooseLayoutNew

    private var progressDialog: ProgressDialog? = null

    private var mExternalDir: File = File(Environment.getExternalStorageDirectory(), AppConstants2.TEMP_DIR)


    private  var cuisineId: String? = ""
    private  var mSubjectContent: String? = ""

    private  var foodId: String? = ""

    private  var foodTitle: String? = ""
    //试吃信息
    private var mTrialInfo: String? = ""
    //试用id
    private var trialId: String? = ""
    //灵感id
    private var eventName: String? = ""
    private var subjectId: String? = ""
    private var subjectTitle: String? = ""
    private lateinit var TWO: LinearLayout
    private lateinit var mBtnBottom: LinearLayout
    private var foodInfo: FoodInfo? = null
    private lateinit var mPublic: TextView
    private lateinit var containerLayout: RelativeLayout
    private lateinit var mContent: EditText
    private var isEditMode = false // 是否是编辑食材二次编辑
    private lateinit var popBg: View
    private var editing = false// 是否正在编辑模式中
    //话题添加布局
    private lateinit var mTopicRl: LinearLayout
    private lateinit var mTopicTv: TextView
    private var checkedChildren = ArrayList<KandV1.Children>()
    private var coverPath: String = ""
    private var activityId: String? = ""
    private var draftTitle: String = ""
    private var eventId: String? = ""
    private var activityTitle: String? = ""
    private  var draftDesc: String? = ""

    private lateinit var mMainMaterialAdapter: IngredientAdapter
    private lateinit var mSubMaterialAdapter: IngredientAdapter
    private lateinit var mSeasoningAdapter: IngredientAdapter
    private lateinit var mStepAdapter: StepAdapter
    private lateinit var ossService: OssServiceUtil
    private lateinit var mAdapter: FoodEditPicAdapter



    @SuppressLint("SetTextI18n")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK)
            when (requestCode) {
                200 -> {
                    adapterDirty = true
                    // The cast is non-null, so a RESULT_OK reply without a "choose" extra throws
                    // here.
                    val choose = data?.getSerializableExtra("choose") as KandV1.Children
                    // A choice with an empty id leaves the previous selection in place; the tag
                    // view is still redrawn from checkedChildren.
                    if (!choose.id.isNullOrEmpty()) {
                        checkedChildren.clear()
                        checkedChildren.add(choose)
                    }
                    applyChildrenList(checkedChildren, mCuisineTagView)
                }

                202 -> {
                    subjectId =
                        data?.getStringExtra("extra_subject_id")
                    subjectTitle =
                        data?.getStringExtra("extra_subject_title")

                    // A cleared topic blanks the label rather than showing a bare "# ".
                    if (subjectTitle.isNullOrEmpty()) {
                        mTopicTv.text = ""
                    } else {
                        mTopicTv.text = "# " + subjectTitle
                    }


                }
                300 -> uploadVideoCover()

                301 -> {
                    // Request 301 returns from editing the pictures; if slot 0 no longer has a
                    // live path, the video names are cleared and only that first adapter item is
                    // refreshed.
                    if (MyApp.getInstance().getFoodPicStates().size > 0) {
                        val livePath = MyApp.getInstance().getFoodPicStates()[0].foodlive
                        if (livePath.isNullOrEmpty()) {
                            foodInfo?.foodlivepicname = ""
                            foodInfo?.foodlivename = ""
                            hasFoodVideo = false
                            mAdapter.notifyItemChanged(0)
                        }
                    }
                }
                else -> {
                }
            }

    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Guide tips appear only when creating a new food. Tip 1 points at the content field once
        // the cuisine tip has been seen; tip 2 points at the topic row on step one while the
        // cuisine tip is still unseen. Both flags default to true.
        if (foodId.isNullOrEmpty()) {
            val cuisineShow = CacheHelper.getBoolean(this@FoodEditActivity , "edictFood_first_show" ,true)
            val stepShow = CacheHelper.getBoolean(this@FoodEditActivity , "edictFood_first_show2" ,true)
            if (!cuisineShow && stepShow){
                popBg.visibility = View.GONE
                showGuideTip(1, mContent)
            }
            if (cuisineShow && foodTitle == "step_one") {

                popBg.visibility = View.VISIBLE
                showGuideTip(2, mTopicRl)
            }
        }
    }


    override fun onBackPressed() {
        // Because && binds tighter than ||, the save prompt shows for a new food, for status "5",
        // or for an editing session that has an inspiration id; otherwise back exits directly.
        if (!eventName.isNullOrEmpty() && editing || foodId.isNullOrEmpty() || foodInfo?.status == "5") {
            val confirmDialog = ConfirmDialog(this@FoodEditActivity)
            confirmDialog.apply {
                setTitleText(getString(R.string.contribute_is_save))
                setHideMessage(true)
                setYesButton(getString(R.string.dialog_save)) {
                    saveAndExit(
                        this, this@FoodEditActivity
                    )
                }
                setNoButton(getString(R.string.dialog_no_save)) {
                    exitWithoutSave(
                        this, this@FoodEditActivity
                    )
                }
            }.show()
        } else super.onBackPressed()
    }

    private lateinit var binding : FoodEdictActivityBinding
    @SuppressLint("SetTextI18n")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)


        binding = FoodEdictActivityBinding.inflate(layoutInflater)
        setWhiteStatusBar()
        setContentView(binding.root)

        // adapterDirty lives in the companion, so it is shared by every instance and must be reset
        // on each create.
        adapterDirty=false
        progressDialog = ProgressDialog(this)
        progressDialog?.setCancelable(false)
        intent?.apply {
            foodId = getStringExtra("foodId") ?: ""
            foodTitle = getStringExtra("type") ?: ""
            mTrialInfo = getStringExtra("trialContent") ?: ""
            trialId = getStringExtra("trialId") ?: ""
            eventName = getStringExtra("inspirationId") ?: ""
            cuisineId = getStringExtra("subjectId") ?: ""
            mSubjectContent = getStringExtra("subjectContent") ?: ""
            coverPath = getStringExtra("subjectType") ?: ""
            eventId = getStringExtra("eventId") ?: ""
            activityTitle = getStringExtra("eventTitle") ?: ""
            activityId = getStringExtra("activityID") ?: ""
            draftTitle = getStringExtra("activityTITLE") ?: ""
            draftDesc = getStringExtra("fromBefore") ?: ""
            if (!foodId.isNullOrEmpty()) {
                isEditMode = true
            }
        }
        // With subjectType "1" the passed subject id and content become the preselected topic.
        if (coverPath == "1") { // subjectType为1时沿用传入的话题
            subjectId = cuisineId
            subjectTitle = mSubjectContent
        }
        // An empty trial name stays "", so nothing is prefixed with the trial tip.
        mTrialInfo = if (mTrialInfo.isNullOrEmpty()) "" else getString(R.string.food_edict_trial_tip) + "《" + mTrialInfo + "》"
        //oss工具
        ossService = OssServiceUtil.getInstance()
        ossService.setCallback(this)

        //设置view
        initViews()

        bindClickListeners() // 绑定点击事件

        updateStepView(foodTitle ?: "")

        //判断新建还是获取详情
        if (!foodId.isNullOrEmpty()) {
            //获取详情
            loadFoodInfo()
        } else {
            binding.goIcon.visibility = View.VISIBLE
            // Normalises a possibly null id so later isNullOrEmpty checks treat the food as new.
            foodId = ""
            foodInfo = FoodInfo()
            uploadVideoCover()
            if (foodTitle == "all") {
                // The "all" flow starts each list with one blank row so every section shows an
                // input; the adapters are notified because they were built in initViews before
                // these rows were added.
                accessories.add(InputContent())
                mInputContents.add(InputContent())
                ingredientInputs.add(InputContent())
                chosenTags.add("")
                mStepAdapter.notifyDataSetChanged()
                mSeasoningAdapter.notifyDataSetChanged()
                mMainMaterialAdapter.notifyDataSetChanged()
                mSubMaterialAdapter.notifyDataSetChanged()
                if (!MyApp.metaInfo.cuisines.isNullOrEmpty())
                        applyKandList(MyApp.metaInfo.cuisines, mCuisineTagView)
            }

            if (!trialId.isNullOrEmpty()) { //需要试用的操作
                TWO.visibility = View.VISIBLE
                mBtnBottom.visibility = View.GONE
                mPublic.visibility = View.VISIBLE
            }
            if (!activityTitle.isNullOrEmpty()) { //需要申请活动的操作
                binding.eventView.visibility = View.VISIBLE
                binding.eventLayout.visibility = View.VISIBLE
                binding.eventText.text = activityTitle
            } else if (!activityId.isNullOrEmpty()) { //需要活动的操作
                binding.eventView.visibility = View.VISIBLE
                binding.eventLayout.visibility = View.VISIBLE
                if (mSubjectContent.isNullOrEmpty()) { //如果为空的话不显示话题
                    mTopicRl.visibility = View.GONE
                    binding.eventView.visibility = View.GONE
                } else {
                    mTopicRl.isEnabled = false
                    binding.goIcon.visibility = View.GONE
                    mTopicTv.setTextColor(ContextCompat.getColor(this@FoodEditActivity, cn.com.brirovan.R.color.color_CCCCCC))
                }
                binding.eventText.text = draftTitle
            }
        }
        // Only the "all" flow starts in editing mode, which feeds the back-press save prompt.
        editing = foodTitle == "all"
    }

    override fun onDestroy() {
        // The OSS helper is a shared instance, so the callback is detached to stop uploads from
        // reaching a destroyed activity.
        ossService.setCallback(null)
        AppConstants2.getInstance(this).release()
        AppStateManager.getInstance().setListener(null)
        super.onDestroy()
        // Temporary files under the external temp dir are removed after teardown, whatever their
        // upload state.
        clearDirectory(mExternalDir)
    }

    override fun onUploadSuccess(older: PutObjectResult?, oldPath: String?) {
        older?: return
        // The server callback body is parsed as OssUploadImage; "this" may be null if the body is
        // empty, so every field read below goes through a safe call.
        with(Gson().fromJson(older.serverCallbackReturnBody, OssUploadImage::class.java)) {
            // 视频封面上传完成
            if (MyApp.getInstance().getFoodPicStates().size > 0 && oldPath == MyApp.getInstance().getFoodPicStates()[0].getFoodliveCompress()) {
                foodInfo?.foodlivename = this?.data?.imgname
                // Upload states are strings: "2" marks success here and "3" marks failure in
                // onUploadFailure.
                MyApp.getInstance().getFoodPicStates()[0].videoUploadState = "2"
            }
            //后面是图片列表
            for (index in 1 until MyApp.getInstance().getFoodPicStates().size) {
                if (MyApp.getInstance().getFoodPicStates()[index].foodurl == oldPath) { // 根据oldPath找到对应的数据
                    MyApp.getInstance().getFoodPicStates()[index].setImgname(this?.data?.imgname) // 将上传后的文件名存入
                    MyApp.getInstance().getFoodPicStates()[index].imgUploadState = "2" // 设置图片状态
                    // Only the first entry whose foodurl equals oldPath is updated; a duplicate
                    // path later in the list keeps its old state.
                    break
                }
            }

            when (oldPath) {
                "livePIc" -> {
                    foodInfo?.foodlivepicname = this?.data?.imgname
                    hasFoodVideo = true
                }

            }
        }
    }

    override fun onUploadFailure(oldPath: String) {
        //封面上传失败
        if (MyApp.getInstance().getFoodPicStates().size > 0 && oldPath == MyApp.getInstance().getFoodPicStates()[0].getFoodliveCompress()) {
            MyApp.getInstance().getFoodPicStates()[0].videoUploadState = "3"
        }
        for (index in 1 until MyApp.getInstance().getFoodPicStates().size) {
            if (MyApp.getInstance().getFoodPicStates()[index].foodurl == oldPath) { // 根据oldPath找到对应的数据
                MyApp.getInstance().getFoodPicStates()[index].imgUploadState = "3" // 设置图片状态
                break
            }
        }
    }



    companion object {
        var adapterDirty = false



        const val STEP_ONE = "step_one"
    }
}
