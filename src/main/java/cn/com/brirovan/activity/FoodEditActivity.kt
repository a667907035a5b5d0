package cn.com.brirovan.activity

import android.app.ProgressDialog
import android.content.DialogInterface
import android.os.Environment
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.ItemTouchHelper
import callback.ActivityCallback
import cn.com.brirovan.R
import cn.com.brirovan.adapter.FoodEditPicAdapter
import cn.com.brirovan.adapter.IngredientAdapter
import cn.com.brirovan.adapter.StepAdapter
import cn.com.brirovan.fucation.bean.KandV1
import cn.com.brirovan.fucation.cuisine.view.FlowChooseLayoutNew
import cn.com.brirovan.model.FoodInfo
import cn.com.brirovan.model.FoodPicState
import cn.com.brirovan.model.InputContent
import cn.com.brirovan.util.AppConstants
import cn.com.brirovan.util.ImageCompressor
import cn.com.brirovan.util.OssServiceUtil
import cn.com.brirovan.widget.ConfirmDialog
import com.android.albumlcc.dragpic.PhotoDragCallback
import app.databinding.FoodEdictActivityBinding
import java.io.File
import android.animation.ValueAnimator
import android.content.Intent
import android.graphics.Bitmap
import android.os.Build
import android.text.TextUtils
import android.view.ViewGroup
import cn.com.brirovan.MyApp
import cn.com.brirovan.util.AppNavigator
import cn.com.brirovan.util.AppStateManager
import cn.com.brirovan.util.DensityUtil2
import cn.com.brirovan.util.FileUtils
import cn.com.brirovan.util.PermissionUtil
import listener.BitmapCallback
import android.app.AlertDialog
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.WindowManager
import androidx.viewpager.widget.ViewPager
import cn.com.brirovan.adapter.PhotoPagerAdapter
import cn.com.brirovan.util.CacheHelper
import kotlin.jvm.internal.Ref
import android.annotation.SuppressLint
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.widget.ProgressBar
import android.widget.Toast
import cn.com.brirovan.bean.UploadImageBean
import cn.com.brirovan.network.ApiTransformer
import cn.com.brirovan.network.ParamSigner
import cn.com.brirovan.util.ShareApi
import cn.com.brirovan.callback.ImageCompressListener
import ffmpeg.CommandBuilder
import ffmpeg.ProgressCallback
import io.microshow.rxffmpeg.RxFFmpegInvoke
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlin.math.min
import cn.com.brirovan.subscriber.ApiSubscriber
import android.graphics.Color
import android.text.Editable
import android.text.Spannable
import android.text.SpannableString
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import java.util.ArrayList
import java.util.regex.Matcher
import java.util.regex.Pattern
import androidx.core.content.ContextCompat
import cn.com.brirovan.event.DeleteFoodRefreshEvent
import cn.com.brirovan.event.UploadFoodNotify
import cn.com.brirovan.exception.HttpcodeException
import cn.com.brirovan.model.UploadWorkBean
import cn.com.brirovan.util.ToastHelper
import com.alibaba.fastjson.JSON
import com.android.rxbus.RxBus
import com.google.gson.Gson
import android.app.Activity
import android.os.Bundle
import cn.com.brirovan.bean.OssUploadImage
import com.alibaba.sdk.android.oss.model.PutObjectResult
import com.jakewharton.rxbinding.view.RxView
import java.util.concurrent.TimeUnit
import java.io.Serializable
import cn.com.brirovan.fucation.cuisine.activity.FoodCuisineActivity1

/**
 * The overrides further down (upload results, picture delete and drag, cancelLoading) are how the
 * OSS helper, the picture grid adapter and the loading callback report back into this screen.
 */
class FoodEditActivity : BaseActivity(), OssServiceUtil.UploadCallback,
        FoodEditPicAdapter.PicActionListener, ActivityCallback {
    private lateinit var binding: FoodEdictActivityBinding
    /**
     * Empty means a new work. A non-empty id makes onCreate call loadFoodInfo, and a successful
     * publish of a new work replaces it with the id the server returns.
     */
    private var foodId: String? = ""
    /**
     * Holds the "type" extra. "step_one" and "all" choose the layout in updateStepView, the
     * complete button toggles between them, and submitAll sends this value as upload_step.
     */
    private var foodTitle: String? = ""
    /**
     * The server copy of the work, or a blank FoodInfo for a new one. Upload callbacks write the
     * video and cover names into it, and submitWork reads them back.
     */
    private var foodInfo: FoodInfo? = null

    /**
     * Scratch copy of the shared media list. isUploadComplete, collectUploadImages and
     * showPhotoPopup each clear and refill it before reading.
     */
    private var picStates = ArrayList<FoodPicState>()
    /**
     * Backs the "main" IngredientAdapter. initData and the new-work path leave one blank
     * InputContent at the end as the entry row.
     */
    private var ingredientInputs: MutableList<InputContent> = arrayListOf()
    /**
     * Backs the "sub" IngredientAdapter. filterSeasonings copies its non-blank rows into
     * cleanSeasonings, which is sent as "accessories".
     */
    private var accessories: MutableList<InputContent> = arrayListOf()

    private var trialId: String? = ""
    private var eventId: String? = ""
    private var subjectId: String? = ""
    private var cuisineId: String? = ""
    private var activityId: String? = ""
    private var mContentType = ""
    /**
     * publishFood sets this to true and validateAndPrompt sets it to false. submitWork sends it as
     * is_draft "1" or "0", and on success a draft finishes the screen with a saved toast instead
     * of opening the detail screen.
     */
    private var isDraft = false

    /**
     * uploadVideoCover stores the video size here as "width*height" in display orientation, and
     * submitWork sends it as food_live_size. It stays empty when no local video was measured.
     */
    private var draftId: String = ""
    /**
     * Filled from the "fromBefore" extra and passed unchanged to AppNavigator.openFoodDetailFull
     * after publishing.
     */
    private var draftDesc: String? = ""
    /**
     * Filled from the "activityTITLE" extra. It is shown as the event text when an activity id
     * arrives without an event title.
     */
    private var draftTitle: String = ""
    /**
     * onCreate wraps a non-empty value as a localized prefix plus 《value》. initData later
     * overwrites it with the raw trial_title when the work has a trial.
     */
    private var mTrialInfo: String? = ""
    /**
     * Filled from the "inspirationId" extra. While editing is true, submitWork sends it as
     * inspiration_id and blanks the id field, and onBackPressed asks about saving.
     */
    private var eventName: String? = ""
    /**
     * Filled from the "subjectContent" extra. initViews puts it into the content field as a
     * highlighted hashtag when coverPath is "0", and it becomes the topic title when coverPath is
     * "1".
     */
    private var mSubjectContent: String? = ""
    private var activityTitle: String? = ""
    /**
     * Selected cuisines, sent as the "cuisines" JSON. A pick in the flow layout or a result from
     * the cuisine screen leaves exactly one entry; applyCheckedChildren can leave several.
     */
    private var checkedChildren = arrayListOf<KandV1.Children>()


    /**
     * is_audit of the work's first subject. The topic row opens the subject picker only while this
     * is 0, and a new work keeps the initial 0.
     */
    private var mPosition: Int? = 0

    /**
     * True once the video and its cover are known to be uploaded. initData sets it from server
     * data, and a successful "livePIc" cover upload sets it. isUploadComplete fails while slot 0
     * has a video and this is false.
     */
    private var hasFoodVideo = false
    /**
     * True while the full form ("all") is open. It is set at the end of onCreate from foodTitle
     * and flipped by the complete button. submitWork maps it to work_type "1", and "2" otherwise.
     */
    private var editing = false
    /**
     * compressVideo replaces this with the app's movies directory on Android R and later, and
     * onDestroy deletes the files directly inside whichever directory it holds then.
     */
    private var mExternalDir = File(
            Environment.getExternalStorageDirectory(),
            AppConstants.APP_DIR_NAME
    )

    /**
     * Set in onCreate when a non-empty foodId extra arrives.
     */
    private var isEditMode = false
    /**
     * Sent as subject_title. It comes from the intent when subjectType is "1", from the work's
     * first subject in initData, or from result 202 of the subject picker.
     */
    private var subjectTitle: String? = ""

    /**
     * These values equal the literal extra names that onCreate reads. Changing one here does not
     * change what onCreate looks up.
     */
    companion object {
        const val FOOD_ID_KEY = "foodId"
        const val TRIAL_ID_KEY = "trialId"
        const val TRIAL_CONTENT_KEY = "trialContent"
        const val INSPIRATION_ID = "inspirationId"

        const val SUBJECT_ID_KEY = "subjectId"
        const val SUBJECT_CONTENT_KEY = "subjectContent"
        const val SUBJECT_TYPE_KEY = "subjectType"

        const val EVENT_ID = "eventId"
        const val EVENT_TITLE_KEY = "eventTitle"

        const val ACTIVITY_ID_KEY = "activityID"
        const val ACTIVITY_TITLE_KEY = "activityTITLE"

        const val ALL_TYPE = "all"
        const val PUBLIC_TYPE = "public"
        const val STEP_ONE = "step_one"

        const val FROM_BEFORE_KEY = "fromBefore"

        // Screen-wide flag shared between instances
        var adapterDirty = false

        /**
         * Used as the quit action of the upload-failed dialog, so that button only closes the
         * dialog.
         */
        private fun noOp() {
        }

        /**
         * Closes the dialog when it is non-null. The which index is ignored.
         */
        private fun dismissDialog(dialog: DialogInterface?, which: Int) {
            dialog?.dismiss()
        }

        /**
         * Read through getEditFlag by the back arrow: when true, the arrow asks whether to save
         * first, and when false it just finishes. It starts false and changes only via
         * setEditFlag.
         */
        private var sFirstVisit: Boolean = false

        fun getEditFlag(): Boolean {
            return sFirstVisit
        }

        fun setEditFlag(first: Boolean) {
            sFirstVisit = first
        }
        var isCuisineChosen = false
        const val FOOD_ID = "foodId"

        // Written by setCuisineChosen only.
        private var pendingFlag = false

        /**
         * Java callers see this setter as setCuisineChosenPending. It writes pendingFlag and
         * leaves isCuisineChosen untouched.
         */
        @JvmName("setCuisineChosenPending")
        fun setCuisineChosen(chosen: Boolean) {
            pendingFlag = chosen
        }
    }

    /**
     * Adapter over accessories. initViews creates all four list adapters before any list is
     * filled, so later code only notifies them.
     */
    private lateinit var mSubMaterialAdapter: IngredientAdapter
    /**
     * Adapter over chosenTags, whose strings are the step texts.
     */
    private lateinit var mStepAdapter: StepAdapter
    /**
     * Adapter over mInputContents, built with the "season" key.
     */
    private lateinit var mSeasoningAdapter: IngredientAdapter


    private lateinit var coverImage: ImageView
    private lateinit var mPopBg: View
    private lateinit var addImage: ImageView
    private lateinit var mImgBack: ImageView
    private lateinit var mTvTitle: TextView
    private lateinit var mTvNext: TextView
    /**
     * Picture and video grid, laid out in 5 columns by initViews. Its adapter reads the shared
     * media list directly.
     */
    private lateinit var mRyPics: RecyclerView
    private lateinit var mSubMaterial: RecyclerView
    private lateinit var mTitle: EditText
    private lateinit var mBtnBottom: LinearLayout
    private lateinit var mPublic: TextView
    private lateinit var mLlToComplete: LinearLayout
    private lateinit var mLlToSubmit: LinearLayout
    private lateinit var mTrailBar: TextView

    private lateinit var flowChooseLayout: FlowChooseLayoutNew
    private lateinit var mTopicTv: TextView
    private lateinit var guideText: TextView

    private lateinit var topicLayout: LinearLayout

    private lateinit var mStep: RecyclerView
    /**
     * Created non-cancelable in onCreate, shown by submitAll and dismissed by either result branch
     * of submitWork.
     */
    private var progressDialog: ProgressDialog? = null

    /**
     * Kept so onStartDrag can start a drag that the adapter requests.
     */
    private var itemTouchHelper: ItemTouchHelper? = null
    private lateinit var dragCallBack: PhotoDragCallback
    private lateinit var ingredientAdapter: IngredientAdapter
    private lateinit var picAdapter: FoodEditPicAdapter

    private lateinit var scrollView: NestedScrollView

    private lateinit var contentLayout: LinearLayout

    private lateinit var containerLayout: RelativeLayout

    private lateinit var extraLayout: LinearLayout

    private lateinit var contentEdit: EditText

    private lateinit var ingredientRecycler: RecyclerView
    private lateinit var foodPicRecycler: RecyclerView

    /**
     * Full-screen pager for viewing and deleting pictures. showPhotoPopup replaces it on each
     * call.
     */
    private var mPhotoPopup: PopupWindow? = null   //弹窗
    private var guidePopup: PopupWindow? = null   //弹窗
    /**
     * The current guide popup. showGuideTip builds one only while this is null, and
     * onGuideStepDismissed nulls it before chaining to the next step.
     */
    private var dialogPopupWindow: PopupWindow? = null   //弹窗

    /**
     * Backs the "season" IngredientAdapter. filterSteps copies its non-blank rows into cleanSteps,
     * which submitWork sends as "seasoning".
     */
    private var mInputContents: MutableList<InputContent> = arrayListOf()
    /**
     * Step texts behind StepAdapter. A trailing "" marks the blank entry slot, and filterTags
     * drops empty strings into cleanTags, which is sent as "step".
     */
    private var chosenTags: MutableList<String> = arrayListOf()

    private lateinit var ossService: OssServiceUtil
    /**
     * The four clean lists are rebuilt by the filter methods on every submitAll. submitWork reads
     * only these, so edits made after a submission are not in a retried request until submitAll
     * runs again.
     */
    private var cleanIngredients: MutableList<InputContent> = arrayListOf()
    private var cleanSeasonings: MutableList<InputContent> = arrayListOf()
    private var cleanSteps: MutableList<InputContent> = arrayListOf()
    private var cleanTags: MutableList<String> = arrayListOf()

    private var mPicNameUplosd: List<String> = ArrayList()
    private var mPicSizeUplosd: List<String> = ArrayList()
    /**
     * Parallel to picSizeListUpload: the same index names one picture and its "width*height". Both
     * are rebuilt by collectUploadImages.
     */
    private var picListUpload: MutableList<String> = ArrayList()
    private var picSizeListUpload: MutableList<String> = ArrayList()

    private var isProcessing = false
    private lateinit var mSeasoning: RecyclerView
    /**
     * Holds the "subjectType" extra. "1" adopts the passed topic as the subject, and "0" prefills
     * the content with the passed topic as a hashtag.
     */
    private var coverPath: String = ""
    private lateinit var infoText: TextView
    private lateinit var noticeText: TextView
    private var extraParam: String? = ""

    /**
     * Builds a new adapter over the shared media list and attaches it to the grid. The activity
     * parameter is not used, and an exception during the rebuild is swallowed, leaving the
     * previous adapter in place.
     */
    private fun notifyPicAdapterChanged(activity: FoodEditActivity) {
        try {
            picAdapter = FoodEditPicAdapter(this, MyApp.getInstance().getFoodPicStates(), this)
            mRyPics.adapter = picAdapter
        } catch (e: Exception) {
        }
    }

    /**
     * Shown when isUploadComplete fails, from validateAndPrompt and through waitForUpload from
     * publishFood. The confirm button rebuilds the picture adapter, and quit only closes the
     * dialog.
     */
    private fun showUploadFailedDialog() {
        ConfirmDialog(this).let {
            it.setHideMessage(true)
            it.setTitleText(getString(R.string.upload_failed_title))
            it.setNoButton(getString(R.string.upload_dialog_quit)) { noOp() }
            it.setYesButton(getString(R.string.upload_failed_ok)) { notifyPicAdapterChanged(this) }
            it.show()
        }
    }


    /**
     * 创建动画
     *
     * @param view 执行动画的视图
     */
    private fun startExpandAnimation(view: View) {
        // Grows the view from 0 to 542dp over 700 ms. For example, if dip2px returns 1626 for
        // 542dp, frames set heights 0 to 1625 px, and the frame reaching 1626 switches to
        // WRAP_CONTENT so the view ends at its natural height.
        val alphaAnimator =
            ValueAnimator.ofInt(0, DensityUtil2.dip2px(this@FoodEditActivity, 542f))

        //动画运行时长
        alphaAnimator.duration = 700
        //设置监听动画的执行
        alphaAnimator.addUpdateListener { animator ->
            val layoutParams = view.layoutParams
            // Uses >= because a ValueAnimator's final frame reports exactly the end value. That
            // frame must be the one that hands the height back to WRAP_CONTENT.
            if (animator?.animatedValue as Int >= (DensityUtil2.dip2px(
                    this@FoodEditActivity,
                    542f
                ))
            ) {
                layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
            } else {
                layoutParams.height = animator?.animatedValue as Int
            }
            view.layoutParams = layoutParams
            //重绘
            view.requestLayout()
        }
        //执行动画
        alphaAnimator.start()
    }


    /**
     * Called for new works in onCreate and after result 300. It refreshes the grid and the drag
     * count. When slot 0 holds a video not yet marked by hasFoodVideo, it measures the video,
     * stores its size in draftId and uploads the first frame as the cover under the "livePIc" tag,
     * which onUploadSuccess matches.
     */
    private fun uploadVideoCover() {
        adapterDirty = true
        picAdapter.notifyDataSetChanged()
        dragCallBack.setPickedCount(MyApp.getInstance().getFoodPicStates().size)
        if (MyApp.getInstance().getFoodPicStates().size != 0 && !MyApp.getInstance().getFoodPicStates()[0].foodlive.isNullOrEmpty() && !hasFoodVideo) {
            val mMap = FileUtils.getVideoInfo(MyApp.getInstance().getFoodPicStates()[0].foodlive)
            // Each value is cast directly. A missing or non-string entry fails the cast, and a
            // non-numeric string fails toInt below.
            val videoWidth = mMap["videoWidth"] as String
            val videoHeight = mMap["videoHeight"] as String
            val videoRotation = mMap["videoRotation"] as String
            val firstFrame = mMap["firstFrame"] as Bitmap?

            // 竖向旋转的视频交换宽高
            draftId = when (videoRotation.toInt()) {
                90, 270 -> if (videoWidth.toInt() >= videoHeight.toInt()) {
                    "$videoHeight*$videoWidth"
                } else {
                    "$videoWidth*$videoHeight"
                }
                else -> "$videoWidth*$videoHeight"
            }
            AppStateManager.getInstance()
                .setBitmapWithOptions(this, firstFrame, false)
                .setCallback(object : BitmapCallback {
                    override fun onStart() {

                    }

                    override fun onSuccess(bitmap: Bitmap) {
                        // (random*9+1)*100000 lies in [100000, 1000000), so toInt yields a
                        // six-digit number from 100000 to 999999. It is appended after the epoch
                        // seconds to make the object name.
                        val dateTimer =
                            ((Math.random() * 9 + 1) * 100000).toInt().toString()
                        // The object name is the bucket's food save prefix, the current epoch
                        // seconds, the six random digits and ".jpg".
                        val imgNetName =
                            MyApp.getInstance().getToken().bucket.foodSaveUrl + System.currentTimeMillis() / 1000 + dateTimer + ".jpg"
                        // Passes "livePIc" in the old-path slot instead of a file path.
                        // onUploadSuccess uses that tag to store foodlivepicname and set
                        // hasFoodVideo.
                        ossService.asyncPutImage(
                            imgNetName,
                            bitmap,
                            null,
                            null,
                            "livePIc",
                            "4"
                        )
                    }

                    override fun onError(e: Throwable) {
                    }
                }).compressAndNotify()
        }
    }


    /**
     * The collect and filter steps must run before submitWork because it reads only picListUpload,
     * the clean lists and cleanTags. foodTitle is sent as upload_step, with coercion "0" on the
     * first attempt.
     */
    private fun submitAll() {
        progressDialog?.show()
        collectUploadImages()
        filterIngredients()
        filterSeasonings()
        filterSteps()
        filterTags()
        submitWork(foodTitle ?: "", "0")
    }


    /**
     * Walks from the last index down so that removeAt never shifts an index still to be visited.
     * For example, [a, "", b, ""] loses indices 3 and 1 and becomes [a, b].
     */
    private fun filterIngredients() {
        cleanIngredients.clear()
        cleanIngredients.addAll(ingredientInputs)
        if (cleanIngredients.isNotEmpty()) {
            for (index in cleanIngredients.size - 1 downTo 0) {
                if (cleanIngredients[index].item.isNullOrEmpty()) {
                    cleanIngredients.removeAt(index)
                }
            }
        }
    }


    /**
     * Reads mInputContents, the list behind the seasoning adapter, and drops rows whose item is
     * null or empty. The result is submitted under the "seasoning" key.
     */
    private fun filterSteps() {
        cleanSteps.clear()
        cleanSteps.addAll(mInputContents)
        if (cleanSteps.isNotEmpty()) {
            for (index in cleanSteps.size - 1 downTo 0) {
                if (cleanSteps[index].item.isNullOrEmpty()) {
                    cleanSteps.removeAt(index)
                }
            }
        }
    }


    /**
     * Drops empty step strings, including the trailing "" entry slot. There is no isNotEmpty guard
     * here because a downTo range starting at -1 is simply empty.
     */
    private fun filterTags() {
        cleanTags.clear()
        cleanTags.addAll(chosenTags)
        for (index in cleanTags.size - 1 downTo 0) {
            if (cleanTags[index].isNullOrEmpty()) {
                cleanTags.removeAt(index)
            }
        }
    }


    /**
     * Keeps only children whose check equals "1" as the selection, but gives the whole list to the
     * flow layout for display. Its caller passes it a non-empty list.
     */
    private fun applyCheckedChildren(
        source: List<KandV1.Children>?,
        target: FlowChooseLayoutNew
    ) {
        checkedChildren.clear()
        for (child in source!!) {
            if (child.check == "1") {
                checkedChildren.add(child)
            }
        }
        target.setListNew(source)
    }


    /**
     * Reads accessories, the list behind the "sub" adapter, and drops blank rows. The result goes
     * out as "accessories".
     */
    private fun filterSeasonings() {
        cleanSeasonings.clear()
        cleanSeasonings.addAll(accessories)
        if (cleanSeasonings.isNotEmpty()) {
            for (index in cleanSeasonings.size - 1 downTo 0) {
                if (cleanSeasonings[index].item.isNullOrEmpty()) {
                    cleanSeasonings.removeAt(index)
                }
            }
        }
    }


    /**
     * Turns top-level cuisines into Children with just id and name, so none start selected. The
     * caller checks that the list is non-empty first.
     */
    private fun applyKandList(kandList: List<KandV1>?, target: FlowChooseLayoutNew) {
        val children = ArrayList<KandV1.Children>()
        for (item in kandList!!) {
            children.add(KandV1.Children(item.id, item.name))
        }
        target.setListNew(children)
    }


    /**
     * Shows the given list unchanged. The callers pass checkedChildren, so only the selected
     * cuisine appears.
     */
    private fun applyChildrenList(
        source: java.util.ArrayList<KandV1.Children>,
        target: FlowChooseLayoutNew
    ) {
        target.setListNew(source)
    }


    /**
     * Slot 0 blocks only when it has a video whose videoUploadState is not "2". Every later slot
     * blocks unless its imgUploadState is "2", the value onUploadSuccess writes. For example, a
     * "2" video followed by pictures marked "2" and "3" returns false at index 2. An empty list
     * returns true.
     */
    private fun isUploadComplete(): Boolean {
        picStates.clear()
        picStates.addAll(MyApp.getInstance().getFoodPicStates())
        picStates.forEachIndexed { index, foodPicState ->
            if (index == 0) {
                if (foodPicState.videoUploadState != "2" && !foodPicState.foodlive.isNullOrEmpty()
                ) {
                    return false
                }
            } else {
                if (foodPicState.imgUploadState != "2") {
                    return false
                }
            }
        }
        // A video already sent without its cover marked as done still blocks, because hasFoodVideo
        // turns true only when the cover upload succeeds or when the video came from the server.
        if (picStates.isNotEmpty() && !picStates[0].foodlive.isNullOrEmpty() && !hasFoodVideo
        ) {
            return false
        }
        return true
    }


    /**
     * Index 0 is skipped because it holds the video. A picture counts only if it is marked "2" and
     * has an imgname. Its size is recorded as "width*height", for example "800*600".
     */
    private fun collectUploadImages() {
        picListUpload.clear()
        picSizeListUpload.clear()
        picStates.clear()
        picStates.addAll(MyApp.getInstance().getFoodPicStates())
        for (index in picStates.indices) {
            if (index != 0
                && picStates[index].imgUploadState == "2"
            ) {
                if (!picStates[index].imgname.isNullOrEmpty()) {
                    picListUpload.add(picStates[index].imgname!!)
                    picSizeListUpload.add("${picStates[index].imgWidth}*${picStates[index].imgHeight}")
                }
            }
        }
    }


    /**
     * 打开视频预览页
     */
    private fun openVideoPreview(s: String?) {
        // A non-empty path previews that local file. Otherwise the server video is used, and the
        // preview opens only when foodlive is non-empty. Request 301 comes back to
        // onActivityResult, which clears the video fields if the video was removed.
        val intent = Intent(this, UploadPreVideoActivity::class.java)
        if (!TextUtils.isEmpty(s)) {
            intent.putExtra("foodvideo", s)
            intent.putExtra("islocal", true)
            intent.putExtra("imapath", foodInfo?.foodlivepic)
            intent.putExtra("from", "works")
            startActivityForResult(intent, 301)
        } else {
            intent.putExtra("foodvideo", foodInfo!!.foodlive)
            intent.putExtra("imapath", foodInfo?.foodlivepic)
            intent.putExtra("islocal", false)
            intent.putExtra("from", "works")
            if (!TextUtils.isEmpty(foodInfo!!.foodlive)) {
                startActivityForResult(intent, 301)
            }
        }
    }


    /**
     * 申请权限后打开相册，视频最多选 1 个，图片最多选 9 张
     */
    private fun checkPermissionAndOpenAlbum(isVideo: Boolean) {
        // On Android M and later, the permission callback decides what happens next. Below M the
        // picker opens directly: one video, or up to nine pictures.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            PermissionUtil.requestPermissionsWithNotice(
                this,
                MediaChooserCallback(isVideo, this),
                *AppConstants.PUBLISH_PERMISSION
            )
        } else if (isVideo) {
            AppNavigator.openMultiPhotoPick(this, "Video", 1)
        } else {
            AppNavigator.openMultiPhotoPick(this, "pic", 9)
        }
    }


    /**
     * 发布：上传未完成时先等待上传，否则直接提交
     */
    private fun publishFood() {
        // Set before the upload check so that a later submit, or the one right below, sends
        // is_draft "1".
        isDraft = true
        if (!isUploadComplete()) {
            waitForUpload()
            return
        }
        submitAll()
    }


    /**
     * If uploads are unfinished, it shows the failure dialog and sends nothing. When no cuisine is
     * chosen and checkTitle is true, every branch shows a prompt and none submits. Otherwise it
     * submits only when both title and content are non-empty.
     */
    private fun validateAndPrompt(checkTitle: Boolean) {
        if (!isUploadComplete()) {
            showUploadFailedDialog()
            return
        }
        isDraft = false
        val builder = AlertDialog.Builder(this)
        // create() builds a dialog separate from the one builder.show() returns below.
        builder.create().window?.setGravity(Gravity.CENTER)
        val title: String
        // With no cuisine, the message depends on what else is missing: both fields, the title
        // only, the content only, or neither, which gives the no-cuisine prompt.
        if (checkedChildren.isEmpty() && checkTitle) {
            if (mTitle.text.isNullOrEmpty() && contentEdit.text.isNullOrEmpty()) {
                title = getString(R.string.food_edict_dialog_info)
                builder.setTitle(title).setMessage(getString(R.string.my_product_please_input_cuisine_3))
                    .setPositiveButton(
                        getString(R.string.public1_next_pos)
                    ) { dialog, which ->
                        dialog?.dismiss()
                    }
                builder.show()
            } else if (mTitle.text.isNullOrEmpty()) {
                title = getString(R.string.food_edict_dialog_info)
                builder.setTitle(title).setMessage(getString(R.string.my_product_please_input_cuisine_1))
                    .setPositiveButton(
                        getString(R.string.public1_next_pos)
                    ) { dialog, which ->
                        dialog?.dismiss()
                    }
                builder.show()
            } else if (contentEdit.text.isNullOrEmpty()) {
                title = getString(R.string.food_edict_dialog_info)
                builder.setTitle(title).setMessage(getString(R.string.my_product_please_input_cuisine_2))
                    .setPositiveButton(
                        getString(R.string.public1_next_pos)
                    ) { dialog, which ->
                        dialog?.dismiss()
                    }
                builder.show()
            } else {
                title = getString(R.string.food_edict_dialog_info)
                builder.setTitle(title).setMessage(getString(R.string.step_two_save_no_cuisine))
                    .setPositiveButton(
                        getString(R.string.public1_next_pos)
                    ) { dialog, which ->
                        dialog?.dismiss()
                    }
                builder.show()
            }
        } else {
            // A cuisine is chosen, or checkTitle is false: missing title or content gets its own
            // prompt, and only a complete form reaches submitAll.
            if (mTitle.text.isNullOrEmpty() && contentEdit.text.isNullOrEmpty()) {
                title = getString(R.string.food_edict_dialog_info)
                builder.setTitle(title).setMessage(getString(R.string.my_product_please_input_all))
                    .setPositiveButton(
                        getString(R.string.public1_next_pos)
                    ) { dialog, which ->
                        dialog?.dismiss()
                    }
                builder.show()
            } else if (mTitle.text.isNullOrEmpty()) {
                title = getString(R.string.food_edict_dialog_info)
                builder.setTitle(title).setMessage(getString(R.string.my_product_please_input_title))
                    .setPositiveButton(
                        getString(R.string.public1_next_pos)
                    ) { dialog, which ->
                        dialog?.dismiss()
                    }
                builder.show()
            } else if (contentEdit.text.isNullOrEmpty()) {
                title = getString(R.string.food_edict_dialog_info)
                builder.setTitle(title).setMessage(getString(R.string.my_product_please_input_content))
                    .setPositiveButton(
                        getString(R.string.public1_next_pos)
                    ) { dialog, which ->
                        dialog?.dismiss()
                    }
                builder.show()
            } else {
                submitAll()
            }
        }


    }


    /**
     * Dismissing fires the popup's dismiss listener, which runs onGuideStepDismissed for the step
     * the popup was created with.
     */
    private fun dismissGuidePopup() {
        if (dialogPopupWindow != null && dialogPopupWindow!!.isShowing) {
            dialogPopupWindow?.dismiss()
        }
    }


    /**
     * Chains steps 2 to 3 to 4. Step 1 clears "edictFood_first_show2", and step 4 clears
     * "edictFood_first_show" and hides the backdrop. The popup is nulled before chaining so that
     * showGuideTip builds a new one whose listener carries the next step.
     */
    private fun onGuideStepDismissed(step: Int) {
        when (step) {
            1 -> CacheHelper.putBoolean(this, "edictFood_first_show2", false)
            2 -> {
                dialogPopupWindow = null
                showGuideTip(3, mLlToSubmit)
            }
            3 -> {
                dialogPopupWindow = null
                showGuideTip(4, mLlToComplete)
            }
            4 -> {
                CacheHelper.putBoolean(this, "edictFood_first_show", false)
                mPopBg.visibility = View.GONE
            }
        }
    }


    // Scrolls by the space between the scroll view's top and a line 99dp above the screen bottom
    private fun scrollToBottomArea() {
        // For example, if the screen height is 2340 px, dip2px returns 297 for 99dp, and the
        // scroll view's top is at 200, the offset is 1843 and the view scrolls to y=1843. A
        // non-positive offset leaves the scroll alone.
        val location = IntArray(2)
        scrollView.getLocationInWindow(location)
        val top = location[1]
        val offset = DensityUtil2.getScreenHeight(this) - DensityUtil2.dip2px(this, 99.0f) - top
        if (offset > 0) {
            scrollView.scrollTo(0, offset)
        }
    }


    /**
     * Step 1 sits 46dp below the anchor's top in window coordinates, and step 2 sits at the
     * anchor's top. Other steps show nothing here, and the popup must already exist.
     */
    private fun showGuidePopupBelow(mView: View, step: Int) {
        val location = IntArray(2)
        mView.getLocationInWindow(location)
        val y = location[1]
        when (step) {
            1 -> dialogPopupWindow!!.showAtLocation(
                mView, Gravity.TOP, 0,
                y + resources.getDimensionPixelOffset(R.dimen.dp_46)
            )
            2 -> dialogPopupWindow!!.showAtLocation(mView, Gravity.TOP, 0, y)
        }
    }


    /**
     * Steps 3 and 4 sit 257dp above the anchor's top, so the tip appears over the bottom buttons.
     * Other steps are ignored.
     */
    private fun showGuidePopupAbove(mView: View, step: Int) {
        val location = IntArray(2)
        mView.getLocationInWindow(location)
        val y = location[1]
        when (step) {
            3 -> dialogPopupWindow!!.showAtLocation(
                mView, Gravity.TOP, 0,
                y - resources.getDimensionPixelOffset(R.dimen.dp_257)
            )
            4 -> dialogPopupWindow!!.showAtLocation(
                mView, Gravity.TOP, 0,
                y - resources.getDimensionPixelOffset(R.dimen.dp_257)
            )
        }
    }



    /**
     * Only "step_one" and "all" change anything, and any other value keeps the layout defaults.
     * The two branches differ in showing the extra section and in the guide button text.
     */
    private fun updateStepView(step: String) {
        if (step == "step_one") {
            mImgBack.visibility = View.VISIBLE
            extraLayout.visibility = View.GONE //可选底部
            contentLayout.visibility = View.VISIBLE //内容
            mBtnBottom.visibility = View.VISIBLE //步骤1底部
            mPublic.visibility = View.GONE
            guideText.text = getString(R.string.public_food_to_complete)
        } else if (step == "all") {
            extraLayout.visibility = View.VISIBLE
            contentLayout.visibility = View.VISIBLE
            mImgBack.visibility = View.VISIBLE
            mBtnBottom.visibility = View.VISIBLE
            mPublic.visibility = View.GONE
            guideText.text = getString(R.string.food_edict_inspir_btn)
        }

    }


    /**
     * current is a 1-based picture number, because slot 0, the video, is removed from the copy.
     * The pager opens at current-1, and the counter reads "current / total", for example "2 / 5".
     */
    private fun showPhotoPopup(current: Int) {
        picStates.clear()
        picStates.addAll(MyApp.getInstance().getFoodPicStates())
        picStates.removeAt(0)
        val bigPicList = ArrayList<String>()
        var currentIndex = Ref.IntRef()
        currentIndex.element = current
        val layoutInflater = LayoutInflater.from(this)
        val popView = layoutInflater.inflate(R.layout.uploadphoto_pop, null)
        val del = popView.findViewById<TextView>(R.id.upload_photo_del)
        val number = popView.findViewById<TextView>(R.id.upload_photo_num)
        val viewpager = popView.findViewById<ViewPager>(R.id.upload_photo_vp)
        val back = popView.findViewById<ImageView>(R.id.upload_photo_back)
        back.visibility = View.VISIBLE
        for (picState in picStates) {
            // Every picture entry needs a non-null foodurl_photo here, or the !! throws.
            bigPicList.add(picState.foodurl_photo!!)
        }
        back.setOnClickListener {
            if (mPhotoPopup!!.isShowing) {
                mPhotoPopup?.dismiss()
            }
        }
        number.text = "${current} / ${bigPicList.size}"
        val photoAdapter = PhotoPagerAdapter(bigPicList, mPhotoPopup)
        viewpager.adapter = photoAdapter
        viewpager.currentItem = current - 1

        // The listener and the delete handler share currentIndex, so the delete acts on whatever
        // page the listener last recorded.
        viewpager.addOnPageChangeListener(PageIndicatorListener(number, bigPicList, currentIndex))
        del.setOnClickListener { view ->
            onDeleteBigPicClick(bigPicList, currentIndex, photoAdapter, number)
        }

        // A focusable full-screen window with a transparent background, so the back key and
        // touches go to the viewer.
        mPhotoPopup = PopupWindow(popView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true)
        mPhotoPopup?.softInputMode = WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
        mPhotoPopup?.setBackgroundDrawable(ColorDrawable(0x00ffffff))
        // The window was just created and is not yet showing, so this shows it centred over
        // mTvNext's window.
        if (mPhotoPopup!!.isShowing.not()) {
            mPhotoPopup?.showAtLocation(mTvNext, Gravity.CENTER, 0, 0)
        } else {
            mPhotoPopup?.dismiss()
        }
    }


    /**
     * Opens the picture viewer at the position the adapter reports.
     */
    override fun onPicDeleted(remaining: Int) {
        showPhotoPopup(remaining)
    }


    // 删除大图：只剩一张图且没有视频时不允许删除
    private fun onDeleteBigPicClick(
        bigPicList: ArrayList<*>,
        current: Ref.IntRef,
        adapter: PhotoPagerAdapter,
        number: TextView
    ) {
        // With an empty media list there is nothing to delete. Otherwise slot 0 says whether a
        // video exists, and with no video the last picture cannot be removed.
        if (MyApp.getInstance().getFoodPicStates().isNullOrEmpty()) {
            return
        }
        val foodlive = (MyApp.getInstance().getFoodPicStates().get(0) as FoodPicState).foodlive
        if (foodlive.isNullOrEmpty() && bigPicList.size == 1) {
            val builder = AlertDialog.Builder(this)
            builder.setMessage(getString(R.string.food_edict_delete_save_one_tip))
            builder.setPositiveButton(getString(R.string.public1_next_pos)) { dialog, _ ->
                dialog?.dismiss()
            }
            builder.show()
        } else {
            AlertDialog.Builder(this)
                .setTitle(getString(R.string.upload_dialog_title))
                .setMessage(getString(R.string.upload_dialog_con))
                .setPositiveButton(getString(R.string.upload_dialog_sure)) { _, _ ->
                    ShareApi.getInstance().trackEvent(null, "foodBannerDel")
                    // The shared list still has the video at slot 0 while bigPicList does not, so
                    // the same picture sits at current in one and current-1 in the other. For
                    // example, current 2 removes shared[2] and bigPicList[1].
                    MyApp.getInstance().getFoodPicStates().removeAt(current.element)
                    bigPicList.removeAt(current.element - 1)
                    adapter.notifyDataSetChanged()
                    // Calls the no-argument overload, which only notifies the existing grid
                    // adapter.
                    notifyPicAdapterChanged()
                    // The counter keeps the old number over the new total, and the viewer closes
                    // once no pictures remain.
                    number.text = "${current.element} / ${bigPicList.size}"
                    if (bigPicList.size == 0) {
                        mPhotoPopup?.dismiss()
                    }
                }
                .setNegativeButton(getString(R.string.upload_dialog_quit)) { dialog, _ ->
                    dialog.dismiss()
                }
                .show()
        }
    }


    /**
     * Compresses the picked image. The entry whose foodurl_photo equals the source path gets the
     * compressed file path as foodurl, and the upload uses that same path as oldPath, so
     * onUploadSuccess and onUploadFailure find the entry by foodurl.
     */
    fun uploadPicture(bean: UploadImageBean) {
        ImageCompressor.with(this).load(bean)
            .setCompressListener(object : ImageCompressListener {
                override fun onCompressSuccess(uploadImageBean: UploadImageBean) {
                    val file = uploadImageBean.getmFile()
                    if (file != null) {
                        for (i in MyApp.getInstance().getFoodPicStates().indices) {
                            if ((MyApp.getInstance().getFoodPicStates().get(i) as FoodPicState).foodurl_photo == uploadImageBean.path) {
                                (MyApp.getInstance().getFoodPicStates().get(i) as FoodPicState).foodurl = file.path
                            }
                        }
                        // 上传美食美图
                        val foodImageName = (MyApp.getInstance().getToken().bucket.foodSaveUrl
                                + (System.currentTimeMillis() / 1000).toString()
                                + (((Math.random() * 9 + 1) * 100000).toInt()).toString()
                                + ".jpg")

                        // Passes the bean's progress and image views so the upload can show
                        // progress on that grid cell.
                        ossService.asyncPutImage(
                            foodImageName,
                            ossService.getBitmapFromUri(this@FoodEditActivity, Uri.fromFile(file)),
                            uploadImageBean.getmProgress(),
                            uploadImageBean.img,
                            file.path,
                            "4"
                        )
                    } else {
                        // A null compressed file and a compressor error both end in the same
                        // re-pick toast, with no state change.
                        Toast.makeText(this@FoodEditActivity, "获取图片失败，请重新选择", Toast.LENGTH_LONG)
                            .show()
                    }
                }

                override fun onFileCompressed(file: File) {

                }

                override fun onStart() {

                }

                override fun onError(e: Throwable) {
                    Toast.makeText(this@FoodEditActivity, "获取图片失败，请重新选择", Toast.LENGTH_LONG)
                        .show()
                }
            }).launch()
    }


    /**
     * Reads rotation, size and bitrate. A video whose shorter display side exceeds 720 is
     * re-encoded by FFmpeg into the app directory. Otherwise the original file is uploaded as it
     * is.
     */
    @SuppressLint("CheckResult")
    fun compressVideo(path: String, bar: ProgressBar) {
        mExternalDir = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val externalMoviesDir1 =
                getExternalFilesDir(Environment.DIRECTORY_MOVIES) // 保存文件到沙盒外部存储空间根目录下的Movies目录下。
            File(externalMoviesDir1!!.getAbsolutePath())
        } else {
            File(Environment.getExternalStorageDirectory(), AppConstants.APP_DIR)
        }
        if (!mExternalDir!!.exists()) {
            mExternalDir!!.mkdir()
        }
        // The name is "VIDEO_" plus the local date and time to the second. Locale.US keeps the
        // digits ASCII whatever the device language.
        val compressFile = mExternalDir.path + File.separator + "VIDEO_" +
                SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US)
                    .format(Date()) + ".mp4"
        val f = File(compressFile)
        if (!f.exists()) {
            f.createNewFile()
        }

        // Built the same way as the picture names, from the bucket's video prefix, epoch seconds,
        // six random digits and ".mp4".
        var videoFilePath = (MyApp.getInstance().getToken().bucket.foodliveSaveUrl
                + (System.currentTimeMillis() / 1000).toString()
                + (((Math.random() * 9 + 1) * 100000).toInt()).toString() + ".mp4")


        val mmr = MediaMetadataRetriever()
        mmr.setDataSource(path)
        //视频旋转方向
        val degree = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION)
        //视频宽度
        val width = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH)
        //视频高度
        val height = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT)
        //视频比特率
        val bitrate = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_BITRATE)
        mmr.release()
        val strBit: Int
        val actualWidth: Int
        val actualHeight: Int
        // Converts bits per second to the kbps target. For example, 4,000,000 gives 3200,
        // 5,000,000 gives 4000, and anything above 5,000,000 is fixed at 3000.
        strBit = if (bitrate!!.toInt() > 5000000) {
            3000
        } else {
            (bitrate.toInt() * 0.8f / 1000).toInt()
        }
        // For rotated video the stored width and height are swapped, so the compared sizes are
        // those the viewer sees.
        if (degree!!.toInt() == 90 || degree.toInt() == 270) {
            actualHeight = width!!.toInt()
            actualWidth = height!!.toInt()
        } else {
            actualWidth = width!!.toInt()
            actualHeight = height!!.toInt()
        }

        // For example, 1920x1080 has a shorter side of 1080 and is compressed, while 1280x720 has
        // 720, which is not above 720, so it is uploaded directly.
        if (min(actualWidth, actualHeight) > 720) {
            val cmdline = CommandBuilder.getCompressCommand(
                path,
                strBit,
                actualWidth,
                actualHeight,
                compressFile
            )
            val progressCallback = ProgressCallback(
                videoFilePath,
                compressFile,
                bar
            )
            RxFFmpegInvoke.getInstance()
                .runCommandRxJava(cmdline)
                .subscribe(progressCallback)
        } else {
            (MyApp.getInstance().getFoodPicStates().get(0) as FoodPicState).foodliveCompress = path
            // foodliveCompress records the uploaded path so onUploadSuccess and onUploadFailure
            // can recognise the video's result.
            ossService.asyncPutFile(videoFilePath, path, bar, null, "12")
        }
    }


    /**
     * Deletes only the direct children. File.delete fails quietly on a non-empty subdirectory, and
     * a null listing, such as for a plain file, returns early.
     */
    fun clearDirectory(file: File) {
        if (file.exists()) {
            val files = file.listFiles() ?: return
            if (files.isNotEmpty()) {
                for (child in files) {
                    child.delete()
                }
            }
        }
    }


    /**
     * Sends the work id through the signed API and hands the result to initData. It then runs the
     * same guide checks as onAttachedToWindow, which does this only for new works, because views
     * exist only after data arrives.
     */
    fun loadFoodInfo() {
        val params = hashMapOf<String, String>()
        params["id"] = foodId ?: ""
        MyApp.mainApiClient.getApi().getFoodEditInfo(ParamSigner.sign(params) as HashMap<String, String>)
            .compose(ApiTransformer.create())
            .subscribe(object : ApiSubscriber<FoodInfo>(this@FoodEditActivity) {
                override fun onNext(data: FoodInfo?) {
                    initData(data)
                    val isFirst = CacheHelper.getBoolean(this@FoodEditActivity, "edictFood_first_show", true)
                    val isFirst2 = CacheHelper.getBoolean(this@FoodEditActivity, "edictFood_first_show2", true)
                    if (!isFirst && isFirst2){
                        mPopBg.visibility = View.GONE
                        showGuideTip(1, contentEdit)
                    }
                    if (isFirst){
                        if (foodTitle == STEP_ONE){
                            mPopBg.visibility = View.VISIBLE
                            showGuideTip(2, topicLayout)
                        }
                    }
                }

            })
    }


    /**
     * success opens the preview with the message as a local video path, which must be non-null.
     * Failure reopens the video picker.
     */
    override fun onUploadResult(success: Boolean, message: String?) {
            if (success){
                openVideoPreview(message!!)
            } else{
                checkPermissionAndOpenAlbum(true)
            }
    }


    /**
     * Must run before bindClickListeners, updateStepView and initData, since they use the lateinit
     * views and adapters assigned here.
     */
    fun initViews() {
        mPopBg = findViewById(R.id.food_edict_pop_bg)
        mPopBg.setOnClickListener { dismissGuidePopup() }
        mImgBack = findViewById(R.id.food_edict_title_img_back)
        mTvNext = findViewById(R.id.food_edict_title_tv_next)
        mTvTitle = findViewById(R.id.food_edict_title)
        mTrailBar = findViewById(R.id.food_edict_tv_trial_info)
        // Uses the trial text prepared in onCreate. initData refreshes this bar again for saved
        // works.
        if (!mTrialInfo.isNullOrEmpty()) {
            mTrailBar.visibility = View.VISIBLE
            mTrailBar.text = mTrialInfo
        } else {
            mTrailBar.visibility = View.GONE
        }
        scrollView = findViewById(R.id.food_edict_scrollview_id)
        mTvTitle.visibility = View.GONE
        contentLayout = findViewById(R.id.food_edict_first_rl_all)
        contentEdit = findViewById(R.id.food_edict_first_et_inputContent)
        mTitle = findViewById(R.id.food_edict_first_et_title)
        mRyPics = findViewById(R.id.public_ry_pics)
        mBtnBottom = findViewById(R.id.public_ll_bottom_btn)
        mRyPics.layoutManager = GridLayoutManager(this, 5)
        // The grid adapter shares the app-wide list itself, so changes made elsewhere appear once
        // the adapter is notified.
        val list: ArrayList<FoodPicState> = MyApp.getInstance().getFoodPicStates()
        picAdapter = FoodEditPicAdapter(this, list, this)
        mRyPics.adapter = picAdapter
        // The drag helper takes the adapter and a limit of 10 items, and setPickedCount keeps it
        // told how many are in use.
        dragCallBack = PhotoDragCallback(this, picAdapter)
        dragCallBack.setMaxCount(10)
        // Drag-to-reorder for the picture grid
        val touchHelper = ItemTouchHelper(dragCallBack)
        itemTouchHelper = touchHelper
        touchHelper.attachToRecyclerView(mRyPics)
        extraLayout = findViewById(R.id.food_edict_two_ll_all)
        containerLayout = findViewById((R.id.food_edict_two_rl_cuisine))
        flowChooseLayout = findViewById(R.id.food_edict_two_tagView_cuisine)
        ingredientRecycler = findViewById(R.id.food_edict_two_recycler_main_material)
        mSubMaterial = findViewById(R.id.food_edict_two_recycler_sub_material)
        mSeasoning = findViewById(R.id.food_edict_two_recycler_seasoning)
        mStep = findViewById(R.id.food_edict_two_recycler_step)
        ingredientRecycler.isNestedScrollingEnabled = false
        mSubMaterial.isNestedScrollingEnabled = false
        mSeasoning.isNestedScrollingEnabled = false
        mStep.isNestedScrollingEnabled = false
        // Adapter to list pairs: main over ingredientInputs, sub over accessories, season over
        // mInputContents, and StepAdapter over chosenTags. The submit keys follow the filter
        // methods, not these labels.
        ingredientAdapter = IngredientAdapter(this, ingredientInputs, "main")
        mSubMaterialAdapter = IngredientAdapter(this, accessories, "sub")
        mSeasoningAdapter = IngredientAdapter(this, mInputContents, "season")
        mStepAdapter = StepAdapter(chosenTags, this)

        ingredientRecycler.layoutManager = LinearLayoutManager(this)
        mSubMaterial.layoutManager = LinearLayoutManager(this)
        mSeasoning.layoutManager = LinearLayoutManager(this)
        mStep.layoutManager = LinearLayoutManager(this)

        ingredientRecycler.adapter = ingredientAdapter
        mSubMaterial.adapter = mSubMaterialAdapter
        mSeasoning.adapter = mSeasoningAdapter
        mStep.adapter = mStepAdapter

        mTopicTv = findViewById(R.id.food_edict_img_topic_text)
        if (subjectTitle != "") {
            mTopicTv.text = "# " + subjectTitle
        }
        // For example, content "Soup" becomes "#Soup ", and the pattern colours "#Soup": a #
        // followed by letters, digits, CJK characters or &. The cursor then moves to the end.
        if (mSubjectContent != "" && coverPath == "0") {
            val t = "#" + mSubjectContent + " "
            val spannableString: SpannableString = SpannableString(t)
            val pattern: Pattern = Pattern.compile("#[0-9a-zA-Z\\u4e00-\\u9fa5&]{1,}")
            val matcher: Matcher = pattern.matcher(t)
            while (matcher.find()) {
                val start = matcher.start()
                val end = matcher.end()
                if (start > -1) {
                    val defaultColor = Color.parseColor("#C99700")
                    spannableString.setSpan(ForegroundColorSpan(defaultColor), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
            }
            contentEdit.setText(spannableString)
            contentEdit.setSelection(contentEdit.text.toString().length)
        }
        topicLayout = findViewById(R.id.food_edict_rl_topic)
        mLlToComplete  = findViewById(R.id.public_ll_to_complete)
        mLlToSubmit = findViewById(R.id.public_ll_to_submit)
        mPublic = findViewById(R.id.public_tv_to_public)
        guideText = findViewById(R.id.public_tv_to_complete)
        coverImage = findViewById(R.id.public_ll_to_img_complete)
        addImage = findViewById(R.id.public_ll_to_img_public)

        // State shared by both watchers: the title before an edit, the content before an edit, its
        // length, and where the cursor should land after rehighlighting.
        var change = ""
        var ct = ""
        var beforeLength = 0
        var finalSelection = 0
        
        // An edit that pushes the title past 100 characters is undone. For example, a paste
        // reaching 105 characters restores the text saved in beforeTextChanged. Any non-empty
        // title sets isCuisineChosen.
        mTitle.addTextChangedListener(object: TextWatcher {
            override fun afterTextChanged(editable: Editable?) {
            if (!editable.isNullOrEmpty()) {
                val delEdit: Int = editable.length
                // Over the length limit: restore the previous text
                if (delEdit > 100) {
                    mTitle.setText(change)
                    mTitle.setSelection(mTitle.text.toString().length)
                }
                isCuisineChosen = true
            }

        }

            override fun beforeTextChanged(sequence: CharSequence?, start: Int, count: Int, after: Int) {
                change = sequence.toString()
            }
            override fun onTextChanged(sequence: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })
        // Past 1000 characters the previous content comes back. Otherwise, when the length
        // changed, hashtags are recoloured, so a same-length replacement keeps its old spans.
        contentEdit.addTextChangedListener(object: TextWatcher {
            override fun afterTextChanged(editable: Editable?) {
                if (!editable.isNullOrEmpty()) {
                    val sdelEdit: Int = editable.length
                    if (sdelEdit > 1000) {
                        contentEdit.setText(ct)
                        contentEdit.setSelection(contentEdit.text.toString().length)
                    }else if (beforeLength != editable.toString().length) {
                        // Re-highlight topic tags; the watcher is detached while the text is replaced
                        val s = editable.toString()
                        val spannableString = SpannableString(s)
                        // Also accepts the full-width ＃, so topics typed with a CJK keyboard are
                        // coloured too.
                        val matcher = Pattern.compile("[##＃][0-9a-zA-Z\\u4e00-\\u9fa5&]{1,}").matcher(s)
                        while (matcher.find()) {
                            val start = matcher.start()
                            val end = matcher.end()
                            if (start > -1) {
                                spannableString.setSpan(
                                        ForegroundColorSpan(Color.parseColor("#C99700")),
                                        start,
                                        end,
                                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                                )
                            }
                        }
                        // setText would call this watcher again and loop, so it is detached for
                        // the replacement and attached again afterwards.
                        contentEdit.removeTextChangedListener(this)
                        contentEdit.setText(spannableString)
                        contentEdit.setSelection(finalSelection)
                        contentEdit.addTextChangedListener(this)
                    }
                }
                // Set after every edit, even one that leaves the field empty.
                isCuisineChosen = true
            }

            override fun beforeTextChanged(sequence: CharSequence?, start: Int, count: Int, after: Int) {
                ct = sequence.toString()
                beforeLength = sequence.toString().length
                // The cursor goes after the inserted text, or stays where a deletion began. For
                // example, typing 3 characters at 10 gives 13, and deleting at 10 gives 10.
                finalSelection = if (after != 0) {
                    start + after
                } else {
                    start
                }
            }

            override fun onTextChanged(cet: CharSequence?, start: Int, before: Int, count: Int) {
            }

            })
            
        flowChooseLayout.setOnItemClickListener(object : FlowChooseLayoutNew.OnItemClickListener {
            override fun onItemClick(position: Int, name: String?) {
                // Looks up the tapped name among the user's cuisines and makes that cuisine the
                // only selection. An unmatched name leaves the selection as it was, and the
                // cuisine list must be non-null.
                for (v in MyApp.userCenterData.cuisines!!) {
                    if (v.name.equals(name)) {
                        checkedChildren.clear()
                        checkedChildren.add(KandV1.Children(v.id, v.name))
                    }
                }
            }
        })
    }


    // 将食谱数据填充到编辑页面：话题、图片视频、食材步骤、菜系、试用和活动
    fun initData(foodInfo: FoodInfo?) {
        // Rebuilds every editor list from the server object. It needs initViews to have run and
        // binding to be set.
        this.foodInfo = foodInfo
        if (foodInfo?.subject.isNullOrEmpty()) {
            mTopicTv.text = ""
        } else {
            subjectId = foodInfo?.subject?.get(0)?.id
            mPosition = foodInfo?.subject?.get(0)?.is_audit
            subjectTitle = foodInfo?.subject?.get(0)?.title
            mTopicTv.text = "# $subjectTitle"
            // A non-zero is_audit greys the topic, and the topic click then does nothing. A zero
            // shows the go icon and allows changing the topic.
            if (mPosition != 0) {
                mTopicTv.setTextColor(ContextCompat.getColor(this, R.color.color_CCCCCC))
            } else {
                binding.goIcon.visibility = View.VISIBLE
            }
        }

        // Status "5" shows the draft button mTvNext, and onBackPressed also asks about saving for
        // that status.
        if (this.foodInfo?.status == "5") {
            mTvNext.visibility = View.VISIBLE
        } else {
            mTvNext.visibility = View.GONE
        }
        // A work that is not status "5" and has work_type "1" gets the public button instead of
        // the two-step bottom bar.
        if (this.foodInfo?.status != "5") {
            if (this.foodInfo?.work_type == "1") {
                mBtnBottom.visibility = View.GONE
                mPublic.visibility = View.VISIBLE
            }
        }

        // 填充视频和图片，第一项固定为视频
        MyApp.getInstance().getFoodPicStates().clear()
        // A server video goes into slot 0 already marked "2" and with hasFoodVideo true, so
        // isUploadComplete does not wait for it. Without a video, slot 0 gets a blank state.
        if (!foodInfo?.foodlive.isNullOrEmpty()) {
            val state = FoodPicState()
            state.foodlive = foodInfo?.foodlive
            state.foodVideoPic = foodInfo?.foodlivepic
            state.videoFromWeb = true
            state.videoUploadState = "2"
            state.videoWidth = foodInfo?.cover_pic_size?.width
            state.videoHeight = foodInfo?.cover_pic_size?.height
            hasFoodVideo = true
            if (MyApp.getInstance().getFoodPicStates() != null && MyApp.getInstance().getFoodPicStates().size != 0) {
                MyApp.getInstance().getFoodPicStates().removeAt(0)
            }
            MyApp.getInstance().getFoodPicStates().add(0, state)
        } else {
            hasFoodVideo = false
            if (MyApp.getInstance().getFoodPicStates() != null && MyApp.getInstance().getFoodPicStates().size != 0) {
                MyApp.getInstance().getFoodPicStates().removeAt(0)
            }
            MyApp.getInstance().getFoodPicStates().add(0, FoodPicState())
        }
        // Pictures follow from slot 1, marked uploaded and carrying their server names and sizes.
        // piclist must be non-null.
        for (pic in this.foodInfo?.piclist!!) {
            MyApp.getInstance().getFoodPicStates().add(
                FoodPicState(pic.foodurl, pic.foodurl_photo, pic.imgname, "2", true, pic.width, pic.height)
            )
        }
        picAdapter.notifyDataSetChanged()
        // Keeps the drag helper's count equal to the rebuilt list, video slot included.
        dragCallBack.setPickedCount(MyApp.getInstance().getFoodPicStates().size)

        contentEdit.setText(this.foodInfo?.content)
        mTitle.setText(this.foodInfo?.food_name)

        // Each list gets the server rows plus one blank entry row. For example, 2 saved
        // ingredients show as 3 rows, and an empty list shows 1.
        ingredientInputs.clear()
        accessories.clear()
        mInputContents.clear()
        chosenTags.clear()

        // 填充食材
        if (foodInfo?.ingredients.isNullOrEmpty()) {
          ingredientInputs.add(InputContent())
        } else {
            ingredientInputs.addAll(foodInfo?.ingredients!!)
            ingredientInputs.add(InputContent())
        }

        // 填充辅材
        if (foodInfo?.accessories.isNullOrEmpty()) {
           accessories.add(InputContent())
        } else {
            accessories.addAll(foodInfo?.accessories!!)
            accessories.add(InputContent())
        }

        // 填充调料
        if (foodInfo?.seasoning.isNullOrEmpty()) {
            mInputContents.add(InputContent())
        } else {
            mInputContents.addAll(foodInfo?.seasoning!!)
            mInputContents.add(InputContent())
        }

        // 填充步骤
        if (foodInfo?.step.isNullOrEmpty()) {
            chosenTags.add("")
        } else {
            chosenTags.addAll(foodInfo?.step!!)
            chosenTags.add("")
        }

        ingredientAdapter.notifyDataSetChanged()
        mSubMaterialAdapter.notifyDataSetChanged()

        mSeasoningAdapter.notifyDataSetChanged()

        mStepAdapter.notifyDataSetChanged()

        // With no saved cuisines, all the user's cuisines are shown unselected. Otherwise the
        // work's own list is shown, with its check="1" entries taken as the selection.
        if (this.foodInfo?.food_relation_cuisine.isNullOrEmpty()) {
            if (!MyApp.userCenterData.cuisines.isNullOrEmpty()) {
                applyKandList(MyApp.userCenterData.cuisines, flowChooseLayout)
            }
        } else {
            val cuisine = this.foodInfo?.food_relation_cuisine
            applyCheckedChildren(cuisine, flowChooseLayout)
        }

        // A trial opens the extra section and switches to the public button. The trial bar below
        // then shows the raw trial title.
        if (!foodInfo?.trial?.id.isNullOrEmpty()) {
            extraLayout.visibility = View.VISIBLE
            mBtnBottom.visibility = View.GONE
            mPublic.visibility = View.VISIBLE
            trialId = foodInfo?.trial?.id
            mTrialInfo = foodInfo?.trial?.trial_title
        }
        if (mTrialInfo.isNullOrEmpty()) {
            mTrailBar.visibility = View.GONE
        } else {
            mTrailBar.visibility = View.VISIBLE
            mTrailBar.text = mTrialInfo
        }

        // Both ids are stored even when empty. For display, an event title takes precedence over
        // an operation activity title.
        eventId = foodInfo?.event?.id ?: ""
        activityId = foodInfo?.operation_activity_id ?: ""
        if (!TextUtils.isEmpty(foodInfo?.event?.title)) {
            binding.eventLayout.visibility = View.VISIBLE
            binding.eventView.visibility = View.VISIBLE
            binding.eventText.text = foodInfo?.event?.title
        } else if (!TextUtils.isEmpty(foodInfo?.operation_activity_info?.title)) {
            // An ended operation activity (activity_status 3) on a status "5" work hides both the
            // topic and the event rows. Otherwise, having no subject hides them, and having one
            // locks the topic row.
            if (foodInfo?.operation_activity_info?.activity_status == 3 && foodInfo?.status == "5") {
                topicLayout.visibility = View.GONE
                binding.eventLayout.visibility = View.GONE
            } else {
                binding.eventLayout.visibility = View.VISIBLE
                binding.eventView.visibility = View.VISIBLE
                if (foodInfo?.subject.isNullOrEmpty()) {
                    topicLayout.visibility = View.GONE
                    binding.eventLayout.visibility = View.GONE
                } else {
                    topicLayout.isEnabled = false
                }
                binding.eventText.text = foodInfo?.operation_activity_info?.title
            }
        }
    }


    //上传作品
    fun submitWork(
        mType: String,
        coercion: String,
        canceTodayRe: String = "0",
        force: String = "0"
    ) {

        // Builds the form, signs it and posts it to uploadWork. mType goes out as upload_step,
        // coercion and force are the retry flags that onError changes, and canceTodayRe goes out
        // as cancel_today_recommend.
        val map = HashMap<String, String>()
        map["upload_step"] = mType
        map["coercion"] = coercion
        // Converts slot 0's duration from milliseconds to whole seconds, so 65432 gives "65". With
        // no duration, or an empty list, it sends a single space.
        map["videolength"] =
        if (MyApp.getInstance().getFoodPicStates().size != 0) {
            val model = MyApp.getInstance().getFoodPicStates()[0]
            if (model.videoDuring.isNullOrEmpty()) {
                " "
            } else {
                ((model.videoDuring!!.toInt()) / 1000).toString()
            }
        } else {
            " "
        }

        map["cancel_today_recommend"] = canceTodayRe
        map["foodlivepicname"] = if (foodInfo != null && !foodInfo?.foodlivepicname.isNullOrEmpty()) {
            foodInfo?.foodlivepicname ?: ""
        } else {
            ""
        }
        map["foodlivename"] = if (foodInfo != null && !foodInfo?.foodlivename.isNullOrEmpty()) {
            foodInfo?.foodlivename ?: ""
        } else {
            ""
        }
        // JSON arrays, for example ["a.jpg","b.jpg"] with sizes ["800*600","1024*768"]. An empty
        // list sends "".
        map["piclist"] = if (picListUpload.isEmpty()) {
            ""
        } else {
            JSON.toJSONString(picListUpload)
        }
        map["food_image_size"] = if (picSizeListUpload.isEmpty()) {
            ""
        } else {
            JSON.toJSONString(picSizeListUpload)
        }
        map["content"] = contentEdit.text.toString()
        map["name"] = mTitle.text.toString()
        map["id"] = if (foodId.isNullOrEmpty()) {
            ""
        } else {
            foodId ?: ""
        }
        map["food_live_size"] = draftId
        map["is_draft"] = if (isDraft) {
            "1"
        } else {
            "0"
        }
        // editing (the full form) maps to "1", and the short form to "2".
        map["work_type"] = if (editing) {
            "1"
        } else {
            "2"
        }
        map["trial_id"] = trialId!!
        // An inspiration in the full form is sent with an empty id, so the request is not tied to
        // the foodId.
        if (!eventName.isNullOrEmpty() && editing) {
            map["inspiration_id"] = eventName ?: ""
            map["id"] = ""
        }
        //活动相关 操作符的id和活动id
        map["event_id"] = eventId ?: ""
        map["operation_activity_id"] = activityId ?: ""
        map["subject_id"] = if (subjectId.isNullOrEmpty()) {
            ""
        } else {
            subjectId ?: ""
        }
        map["subject_title"] = if (subjectTitle.isNullOrEmpty()) {
            ""
        } else {
            subjectTitle ?: ""
        }
        //配料
        map["ingredients"] = if (cleanIngredients.isEmpty()) {
            ""
        } else {
            // Key to list mapping: ingredients from ingredientInputs, accessories from
            // accessories, seasoning from mInputContents, step from chosenTags. Each empty list
            // sends "".
            Gson().toJson(cleanIngredients)
        }
        map["accessories"] = if (cleanSeasonings.isEmpty()) {
            ""
        } else {
            Gson().toJson(cleanSeasonings)
        }

        map["seasoning"] = if (cleanSteps.isEmpty()) {
            ""
        } else {
            Gson().toJson(cleanSteps)
        }

        //步骤
        map["step"] = if (cleanTags.isEmpty()) {
            ""
        } else {
            Gson().toJson(cleanTags)
        }
        //提交多选的标签
        map["cuisines"] = if (checkedChildren.isEmpty()) {
            ""
        } else {
            // The full Children objects are serialized, and an empty selection sends "".
            Gson().toJson(checkedChildren)
        }
        map["force"] = force
        val uploadDiffMap = ParamSigner.signParams(map) as HashMap<String, String>
        val diff = object : ApiSubscriber<UploadWorkBean>(this) {

            // A draft posts refresh events, toasts and finishes. A publish with a returned id
            // posts 7777 and either notifies and finishes or opens the detail screen. Without an
            // id nothing navigates and the screen stays open. The tracking below runs in every
            // non-draft case.
            override fun onNext(bean: UploadWorkBean?) {
                progressDialog!!.dismiss()
                if (isDraft) {
                    RxBus.getInstance().post(DeleteFoodRefreshEvent(true))
                    RxBus.getInstance().post(8888)
                    ToastHelper.showCenterToast(this@FoodEditActivity, getString(R.string.toast_save_work))
                    finish()
                    return
                }
                if (!bean?.id.isNullOrEmpty()) {
                    RxBus.getInstance().post(7777)
                    // A non-empty foodId only posts a notify event, unless foodInfo
                    // status is "5". Otherwise the user is sent to the full detail screen.
                    if (!foodId.isNullOrEmpty() && !(foodInfo?.status == "5")) {
                        val notify = UploadFoodNotify(
                            true,
                            "public",
                            bean?.integral_msg, bean?.id,
                            !trialId.isNullOrEmpty(),
                            foodInfo?.status
                        )
                        RxBus.getInstance().post(notify)
                        finish()
                    } else {
                        foodId = bean?.id ?: ""
                        var fromWhat = ""
                        var wmrcFlag = ""
                        // The alert box type picks the extras for the detail screen: 1 sets
                        // fromWhat, and 34, 46 or 29 set wmrcFlag to "1".
                        when (MyApp.getInstance().getAlertBox()?.type) {
                            1 -> {
                                fromWhat = "newYear"
                            }
                            34, 46, 29 -> {
                                wmrcFlag = "1"
                            }
                            else -> {
                                fromWhat = ""
                            }
                        }
                        //跳转详情界面
                        AppNavigator.openFoodDetailFull(
                            this@FoodEditActivity,
                            foodId,
                            "public",
                            bean?.integral_msg,
                            bean?.work_type,
                            !trialId.isNullOrEmpty(),
                            draftDesc, fromWhat, wmrcFlag
                        )
                        finish()
                    }
                }
                // finish() does not end this method, so tracking still runs after either
                // navigation branch.
                if (editing) {
                    val action = "pulishWorksRelease"
                    ShareApi.getInstance().trackEvent(null, action)
                } else {
                    val action = "pulishInspiration"
                    ShareApi.getInstance().trackEvent(null, action)
                }

            }

            // Codes 91 and 92 offer a resend with coercion "1", and 92 also sends
            // cancel_today_recommend "1". Codes 70, 2 and 80 toast. For 99 the cancel button
            // resends with force "1", and 98 only shows the message.
            override fun onError(e: Throwable?) {
                progressDialog?.dismiss()
                if (e is HttpcodeException) {
                    if (e.code == 91) {
                        val builder = AlertDialog.Builder(this@FoodEditActivity)
                        builder.setMessage(e.message)
                        builder.setPositiveButton(
                            getString(R.string.live_font_yes)
                        ) { dialog, _ ->
                            dialog?.dismiss()
                            // The resend reuses the clean lists and picture names from this
                            // submission, and isDraft keeps its current value.
                            submitWork(
                                mType,
                                "1"
                            )
                        }
                        builder.setNegativeButton(
                            getString(R.string.live_font_no)
                        ) { dialog, _ ->
                            dialog?.dismiss()
                        }
                        builder.show()
                    } else if (e.code == 92) {

                        val builder = AlertDialog.Builder(this@FoodEditActivity)
                        builder.setMessage(e.message)
                        builder.setPositiveButton(
                            getString(R.string.live_font_yes)
                        ) { dialog, _ ->
                            dialog?.dismiss()
                            submitWork(
                                mType,
                                "1",
                                "1"
                            )
                        }
                        builder.setNegativeButton(
                            getString(R.string.step_two_dialog_back_ok)
                        ) { dialog, _ ->
                            dialog?.dismiss()
                        }
                        builder.show()
                    } else if (e.code == 70 || e.code == 2 || e.code == 80) {
                        ToastHelper.showCenterToast(this@FoodEditActivity, e.message)
                    } else if (e.code == 99) {
                        val confirmDialog = ConfirmDialog(this@FoodEditActivity)
                        confirmDialog.setTitleText(getString(R.string.commit_failed_dialog_title))
                        confirmDialog.setMessage(e.message.toString())
                        confirmDialog.setYesButton(
                            getString(R.string.commit_failed_dialog_ok_change),
                        ) { }
                        confirmDialog.setNoButton(
                            getString(R.string.commit_failed_dialog_cancel),
                        ) { submitWork(mType, "0", "0", "1") }
                        confirmDialog.show()
                    } else if (e.code == 98) {
                        val confirmDialog = ConfirmDialog(this@FoodEditActivity)
                        confirmDialog.setTitleText(getString(R.string.commit_failed_dialog_title))
                        confirmDialog.setMessage(e.message.toString())
                        confirmDialog.setHideButtons(true)
                        confirmDialog.setYesButton(
                            getString(R.string.commit_failed_dialog_ok_change),
                        ) { }
                        confirmDialog.show()
                    } else {
                        // Any other HttpcodeException rebuilds the picture adapter. Errors that are not
                        // HttpcodeException only dismiss the progress dialog.
                        notifyPicAdapterChanged(this@FoodEditActivity)
                    }
                }


            }

        }

        MyApp.mainApiClient.getApi().uploadWork(uploadDiffMap)
            .compose(ApiTransformer.apiTransformer()).subscribe(diff)

    }


    /**
     * Cancelling the loading callback reopens the picker with false.
     */
    override fun cancelLoading() {
        checkPermissionAndOpenAlbum(false)
    }


    override fun onStartDrag(viewHolder: RecyclerView.ViewHolder) {
        // The picture adapter asks for this when a drag starts, and the helper attached to mRyPics
        // then moves the item.
        itemTouchHelper?.startDrag(viewHolder)
    }


    /**
     * Picks the layout for the step, with 1 as the fallback. A popup is created only while none
     * exists, and calling while it is showing closes it, which runs the dismiss chain.
     */
    fun showGuideTip(step : Int, mView: View) {

        val guideView: View
        when(step) {
            1-> {
                guideView = LayoutInflater.from(this).inflate(R.layout.food_edict_guide_tip, null)
            }
            2 -> {
                guideView = LayoutInflater.from(this).inflate(R.layout.food_edict_guide_tip1, null)
            }
            3 -> {
                guideView = LayoutInflater.from(this).inflate(R.layout.food_edict_guide_tip2, null)
            }
            4 -> {
                guideView = LayoutInflater.from(this).inflate(R.layout.food_edict_guide_tip3, null)
            }
            else -> {
                guideView = LayoutInflater.from(this).inflate(R.layout.food_edict_guide_tip, null)
            }
        }

        guideView.setOnClickListener {
            dismissGuidePopup()
        }
        // The dismiss listener captures step at creation. That is why onGuideStepDismissed nulls
        // the popup before each next step.
        if (dialogPopupWindow == null) {
            dialogPopupWindow = PopupWindow(
                guideView,
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                true
            )
            dialogPopupWindow?.isOutsideTouchable = true
            dialogPopupWindow?.setOnDismissListener {
                onGuideStepDismissed(step)
            }
        }
        if (!dialogPopupWindow!!.isShowing) {
            // The scroll is posted first, and the popup is posted later (600 ms for steps 1 and 2,
            // 100 ms otherwise), so the anchor position read with getLocationInWindow reflects the
            // scrolled layout.
            scrollView.postDelayed({
                scrollToBottomArea()
            }, 0)
            
            when (step) {
                1,2 -> {
                    mView.postDelayed({
                        showGuidePopupBelow(mView, step)
                    }, 600)
                }
                else -> {
                    mView.postDelayed({
                        showGuidePopupAbove(mView, step)
                    }, 100)
                }
            }
        } else {
            dialogPopupWindow!!.dismiss()
        }
    }




    /**
     * Handles results only for RESULT_OK. 200 is the cuisine choice, 202 the subject choice, 300
     * goes to uploadVideoCover, and 301 is the return from the video preview.
     */
    @SuppressLint("SetTextI18n")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK)
            when (requestCode) {
                200 -> {
                    adapterDirty = true
                    // The "choose" extra must be present, because the cast fails on null. A choice
                    // with an empty id keeps the previous selection, but the layout is refreshed
                    // either way.
                    val choose = data?.getSerializableExtra("choose") as KandV1.Children
                    if (!choose.id.isNullOrEmpty()) {
                        checkedChildren.clear()
                        checkedChildren.add(choose)
                    }
                    applyChildrenList(checkedChildren, flowChooseLayout)
                }

                202 -> {
                    subjectId =
                        data?.getStringExtra("extra_subject_id")
                    subjectTitle =
                        data?.getStringExtra("extra_subject_title")

                    if (subjectTitle.isNullOrEmpty()) {
                        mTopicTv.text = ""
                    } else {
                        mTopicTv.text = "# " + subjectTitle
                    }


                }
                300 -> uploadVideoCover()

                301 -> {
                    // An empty slot-0 video after the preview means the video was removed, so its
                    // names and hasFoodVideo are cleared and cell 0 is redrawn.
                    if (MyApp.getInstance().getFoodPicStates().size > 0) {
                        val livePath = MyApp.getInstance().getFoodPicStates()[0].foodlive
                        if (livePath.isNullOrEmpty()) {
                            foodInfo?.foodlivepicname = ""
                            foodInfo?.foodlivename = ""
                            hasFoodVideo = false
                            picAdapter.notifyItemChanged(0)
                        }
                    }
                }
                else -> {
                }
            }

    }


    /**
     * Runs the first-visit guide only for new works. A missing flag reads as true: step 1 is shown
     * once the step-2 flag is cleared but the step-1 flag is not, and step 2 on the "step_one"
     * form.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (foodId.isNullOrEmpty()) {
            val cuisineShow = CacheHelper.getBoolean(this@FoodEditActivity , "edictFood_first_show" ,true)
            val stepShow = CacheHelper.getBoolean(this@FoodEditActivity , "edictFood_first_show2" ,true)
            if (!cuisineShow && stepShow){
                mPopBg.visibility = View.GONE
                showGuideTip(1, contentEdit)
            }
            if (cuisineShow && foodTitle == "step_one") {

                mPopBg.visibility = View.VISIBLE
                showGuideTip(2, topicLayout)
            }
        }
    }



    override fun onBackPressed() {
        // && binds tighter than ||, so the prompt appears for an inspiration in the full form, for
        // any new work, or for a status "5" work. Everything else leaves at once.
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

    @SuppressLint("SetTextI18n")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)


        // The binding is inflated and set as the content view before initViews, because
        // findViewById and binding.* both read this layout.
        binding = FoodEdictActivityBinding.inflate(layoutInflater)
        setWhiteStatusBar()
        setContentView(binding.root)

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
        // With subjectType "1", the passed subject id and content become the work's topic, which
        // submitWork sends as subject_id and subject_title.
        if (coverPath == "1") { // subjectType为1时沿用传入的话题
            subjectId = cuisineId
            subjectTitle = mSubjectContent
        }
        // For example, the trial content X becomes the localized prefix followed by 《X》. An empty
        // value stays "".
        mTrialInfo = if (mTrialInfo.isNullOrEmpty()) "" else getString(R.string.food_edict_trial_tip) + "《" + mTrialInfo + "》"
        //oss工具
        ossService = OssServiceUtil.getInstance()
        // The OSS helper is shared, so this screen registers itself for results here and clears
        // the registration in onDestroy.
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
            // New work: a blank FoodInfo stands in for server data, so later writes to video and
            // cover names have a target. The full form also gets one entry row per list and the
            // user's cuisines.
            binding.goIcon.visibility = View.VISIBLE
            foodId = ""
            foodInfo = FoodInfo()
            uploadVideoCover()
            if (foodTitle == "all") {
                accessories.add(InputContent())
                mInputContents.add(InputContent())
                ingredientInputs.add(InputContent())
                chosenTags.add("")
                mStepAdapter.notifyDataSetChanged()
                mSeasoningAdapter.notifyDataSetChanged()
                ingredientAdapter.notifyDataSetChanged()
                mSubMaterialAdapter.notifyDataSetChanged()
                if (!MyApp.userCenterData.cuisines.isNullOrEmpty())
                        applyKandList(MyApp.userCenterData.cuisines, flowChooseLayout)
            }

            if (!trialId.isNullOrEmpty()) { //需要试用的操作
                extraLayout.visibility = View.VISIBLE
                mBtnBottom.visibility = View.GONE
                mPublic.visibility = View.VISIBLE
            }
            // The activity title takes precedence over a bare activity id. With an id alone, an
            // empty subject hides the topic, and a given subject locks and greys it.
            if (!activityTitle.isNullOrEmpty()) { //需要申请活动的操作
                binding.eventView.visibility = View.VISIBLE
                binding.eventLayout.visibility = View.VISIBLE
                binding.eventText.text = activityTitle
            } else if (!activityId.isNullOrEmpty()) { //需要活动的操作
                binding.eventView.visibility = View.VISIBLE
                binding.eventLayout.visibility = View.VISIBLE
                if (mSubjectContent.isNullOrEmpty()) { //如果为空的话不显示话题
                    topicLayout.visibility = View.GONE
                    binding.eventView.visibility = View.GONE
                } else {
                    topicLayout.isEnabled = false
                    binding.goIcon.visibility = View.GONE
                    mTopicTv.setTextColor(ContextCompat.getColor(this@FoodEditActivity, cn.com.brirovan.R.color.color_CCCCCC))
                }
                binding.eventText.text = draftTitle
            }
        }
        // Set last, after updateStepView. The click handlers read it at click time, so they see
        // this value.
        editing = foodTitle == "all"
    }


    /**
     * Callbacks are cleared before super, and the directory is emptied after it. The directory is
     * whichever one mExternalDir points to by then.
     */
    override fun onDestroy() {
        ossService.setCallback(null)
        ImageCompressor.getInstance(this).release()
        AppStateManager.getInstance().setCallback(null)
        super.onDestroy()
        clearDirectory(mExternalDir)
    }


    /**
     * Parses the server's callback body. A path equal to slot 0's foodliveCompress marks the
     * video, a matching foodurl in later slots stores that picture's name and marks it "2", and
     * the "livePIc" tag stores the cover name.
     */
    override fun onUploadSuccess(older: PutObjectResult?, oldPath: String?) {
        older?: return
        with(Gson().fromJson(older.serverCallbackReturnBody, OssUploadImage::class.java)) {
            // 视频封面上传完成
            if (MyApp.getInstance().getFoodPicStates().size > 0 && oldPath == MyApp.getInstance().getFoodPicStates()[0].foodliveCompress) {
                foodInfo?.foodlivename = this?.data?.imgname
                MyApp.getInstance().getFoodPicStates()[0].videoUploadState = "2"
            }
            //后面是图片列表
            for (index in 1 until MyApp.getInstance().getFoodPicStates().size) {
                if (MyApp.getInstance().getFoodPicStates()[index].foodurl == oldPath) { // 根据oldPath找到对应的数据
                    MyApp.getInstance().getFoodPicStates()[index].imgname = this?.data?.imgname // 将上传后的文件名存入
                    MyApp.getInstance().getFoodPicStates()[index].imgUploadState = "2" // 设置图片状态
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


    /**
     * Marks the matching video or the first matching picture "3". isUploadComplete then keeps
     * failing until that item is uploaded again.
     */
    override fun onUploadFailure(oldPath: String) {
        //封面上传失败
        if (MyApp.getInstance().getFoodPicStates().size > 0 && oldPath == MyApp.getInstance().getFoodPicStates()[0].foodliveCompress) {
            MyApp.getInstance().getFoodPicStates()[0].videoUploadState = "3"
        }
        for (index in 1 until MyApp.getInstance().getFoodPicStates().size) {
            if (MyApp.getInstance().getFoodPicStates()[index].foodurl == oldPath) { // 根据oldPath找到对应的数据
                MyApp.getInstance().getFoodPicStates()[index].imgUploadState = "3" // 设置图片状态
                break
            }
        }
    }


    /**
     * Binds the screen's buttons; every click is throttled to one per second. (Ported from the
     * older clickView of FoodEditActivity.2.kt, with its fields and methods under this class's
     * names.)
     */
    private fun bindClickListeners() {
        // Submit passes the current editing value, while the public button always passes true.
        RxView.clicks(mLlToSubmit).throttleFirst(1000, TimeUnit.MILLISECONDS).subscribe { validateAndPrompt(editing) }
        // The public button passes true, so without a chosen cuisine it only shows a prompt and
        // never submits.
        RxView.clicks(mPublic).throttleFirst(1000, TimeUnit.MILLISECONDS).subscribe { validateAndPrompt(true) }
        // Switches between the short form and the full form, and updates editing and foodTitle so
        // that submitWork and the step view read the new mode.
        RxView.clicks(mLlToComplete).throttleFirst(1000, TimeUnit.MILLISECONDS).subscribe {
            // When editing is set, this collapses the form back to step one and hides the second
            // section. Otherwise it opens the full editor and expands the second section.
            if (editing) {
                foodTitle = STEP_ONE
                editing = false
                extraLayout.visibility = View.GONE
                guideText.text = getString(R.string.public_food_to_complete)
                coverImage.visibility = View.VISIBLE
                addImage.visibility = View.VISIBLE
                if (!TextUtils.isEmpty(eventName)) {
                    mTrailBar.visibility = View.GONE
                    mTvNext.visibility = View.GONE
                }
                ShareApi.getInstance().trackEvent(null, "pulishBackInspiration")
            } else {
                coverImage.visibility = View.GONE
                addImage.visibility = View.GONE
                foodTitle = "all"
                editing = true
                //如果第一步没有添加过数据，并且不是灵感,直接显示添加框
                if (TextUtils.isEmpty(foodId)) {
                    if (!MyApp.userCenterData.cuisines.isNullOrEmpty()) {
                        applyKandList(MyApp.userCenterData.cuisines, flowChooseLayout)
                    }
                    if (!checkedChildren.isNullOrEmpty()) {
                        applyChildrenList(checkedChildren, flowChooseLayout)
                    }
                    // Each empty list gets one blank InputContent, so at least one input row
                    // renders.
                    if (accessories.isNullOrEmpty()) {
                        accessories.add(InputContent())
                        mSubMaterialAdapter.notifyDataSetChanged()
                    }
                    if (mInputContents.isNullOrEmpty()) {
                        mInputContents.add(InputContent())
                        mSeasoningAdapter.notifyDataSetChanged()
                    }
                    if (ingredientInputs.isNullOrEmpty()) {
                        ingredientInputs.add(InputContent())
                        ingredientAdapter.notifyDataSetChanged()
                    }
                    // An empty string stands for a blank step slot. The step adapter then shows
                    // one add entry.
                    if (chosenTags.isEmpty()) {
                        chosenTags.add("")
                        mStepAdapter.notifyDataSetChanged()
                    }
                }
                if (!TextUtils.isEmpty(eventName)) {
                    mTrailBar.visibility = View.VISIBLE
                    mTrailBar.text = getString(R.string.public_title_dynamic_food)
                    mTvNext.visibility = View.VISIBLE
                }
                mBtnBottom.visibility = View.VISIBLE
                mPublic.visibility = View.GONE
                guideText.text = getString(R.string.food_edict_inspir_btn)
                extraLayout.visibility = View.VISIBLE
                startExpandAnimation(extraLayout)
                ShareApi.getInstance().trackEvent(null, "compeletePorduceClick")
            }
        }
        // setEditFlag(true) makes the back arrow ask first. Saving goes through publishFood as a
        // draft, and declining finishes the screen.
        RxView.clicks(mImgBack).throttleFirst(1000, TimeUnit.MILLISECONDS).subscribe {
            if (getEditFlag()) {
                val dialog = ConfirmDialog(this)
                dialog.setTitleText(getString(R.string.contribute_is_save))
                dialog.setHideMessage(true)
                dialog.setYesButton(getString(R.string.dialog_save)) {
                    dialog.dismiss()
                    publishFood()
                }
                dialog.setNoButton(getString(R.string.dialog_no_save)) {
                    dialog.dismiss()
                    finish()
                }
                dialog.show()
            } else {
                finish()
            }
        }

        RxView.clicks(topicLayout).throttleFirst(1000, TimeUnit.MILLISECONDS).subscribe {
            // Opens the subject picker only while mPosition is 0, so a topic with a non-zero
            // is_audit cannot be changed.
            if (null != mPosition && 0 == this@FoodEditActivity.mPosition) {
                ShareApi.getInstance()
                    .trackEvent(null, "pulishWorkSujectClick")
                AppNavigator.openSelectSubject(this, activityTitle)
            }
        }

        RxView.clicks(mTvNext).throttleFirst(1000, TimeUnit.MILLISECONDS).subscribe {
            // Saves as a draft and records the click. The save does not happen if uploads are
            // still running.
            publishFood()
            ShareApi.getInstance().trackEvent(null, "saveDraftClick")
        }

        RxView.clicks(containerLayout).throttleFirst(1000, TimeUnit.MILLISECONDS).subscribe {
            ShareApi.getInstance()
                .trackEvent(null, "chooseCuisineEntrance")
            val intent = Intent(this, FoodCuisineActivity1::class.java)
            // Passes the current first selection and the work id, and result 200 replaces the
            // selection.
            if (checkedChildren != null && checkedChildren.isNotEmpty()) {
                intent.putExtra("choose", checkedChildren[0] as Serializable)
            }
            if (!foodId.isNullOrEmpty()) {
                intent.putExtra("food_id", foodId)
            }
            startActivityForResult(intent, 200)

        }

    }

    /**
     * Unlike the one-argument overload, this keeps the current adapter and only redraws it from
     * the shared list.
     */
    private fun notifyPicAdapterChanged() {
        picAdapter.run {
            notifyDataSetChanged()
        }
    }

    /**
     * Back-press dialog, save button: closes the dialog and saves the work as a draft.
     */
    private fun saveAndExit(dialog: ConfirmDialog, activity: FoodEditActivity) {
        // publishFood shows the upload dialog instead of saving if uploads are unfinished, and the
        // activity then stays open.
        dialog.dismiss()
        activity.publishFood()
    }

    /**
     * Back-press dialog, discard button: closes the dialog and leaves without saving.
     */
    private fun exitWithoutSave(dialog: ConfirmDialog, activity: FoodEditActivity) {
        // Unsaved edits and the shared media list are left as they are.
        dialog.dismiss()
        activity.finish()
    }

    /**
     * Uploads still running when a draft is saved: the same notice as validateAndPrompt shows.
     */
    private fun waitForUpload() {
        // Nothing is queued here: isDraft stays true, and the user has to save again once uploads
        // finish.
        showUploadFailedDialog()
    }

}
