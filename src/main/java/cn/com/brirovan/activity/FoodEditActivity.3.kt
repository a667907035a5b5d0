package cn.com.brirovan.activity

import android.animation.ValueAnimator
import android.app.ProgressDialog
import android.content.Intent
import android.graphics.Bitmap
import android.os.Build
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.n_2
import callback.ActivityCallback
import cn.com.brirovan.MyApp
import cn.com.brirovan.adapter.FoodEditPicAdapter
import cn.com.brirovan.adapter.IngredientAdapter
import cn.com.brirovan.adapter.StepAdapter
import cn.com.brirovan.fucation.bean.KandV1
import cn.com.brirovan.fucation.cuisine.view.FlowChooseLayoutNew
import cn.com.brirovan.model.FoodInfo
import cn.com.brirovan.model.FoodPicState
import cn.com.brirovan.model.InputContent
import cn.com.brirovan.util.AppConstants
import cn.com.brirovan.util.AppNavigator
import cn.com.brirovan.util.AppStateManager
import cn.com.brirovan.util.DensityUtil2
import cn.com.brirovan.util.FileUtils
import cn.com.brirovan.util.OssServiceUtil
import cn.com.brirovan.util.PermissionUtil
import com.android.albumlcc.dragpic.PhotoDragCallback
import listener.BitmapListener

/**
 * 美食编辑
 */
class FoodEditActivity : BaseActivity(), OssServiceUtil.UploadCallback,
    FoodEditPicAdapter.PicActionListener,
    ActivityCallback {

    private lateinit var contentEdit: EditText
    private var dialogPopupWindow: PopupWindow? = null
    private lateinit var flowChooseLayout: FlowChooseLayoutNew
    private var isDraft = false
    private var hasFoodVideo = false
    private lateinit var topicLayout: LinearLayout
    private var itemTouchHelper: n_2? = null
    private lateinit var mPublic: TextView
    private lateinit var coverImage: ImageView
    private lateinit var addImage: ImageView
    private lateinit var mTvNext: TextView
    private lateinit var mAdapter: FoodEditPicAdapter
    private var progressDialog: ProgressDialog? = null
    private lateinit var myCallBack: PhotoDragCallback
    private lateinit var scrollView: NestedScrollView
    private var foodInfo: FoodInfo? = null
    private lateinit var ingredientAdapter: IngredientAdapter
    private lateinit var mStepAdapter: StepAdapter
    private lateinit var mSubMaterialAdapter: IngredientAdapter
    private lateinit var mSeasoningAdapter: IngredientAdapter
    private lateinit var mTitle: EditText
    private lateinit var mBtnBottom: LinearLayout
    private var picListUpload: MutableList<String> = ArrayList()
    private var picSizeListUpload: MutableList<String> = ArrayList()
    private var picStates: ArrayList<FoodPicState> = ArrayList()
    private var ingredientInputs: MutableList<InputContent> = ArrayList()
    private var accessories: MutableList<InputContent> = ArrayList()
    private var mInputContents: MutableList<InputContent> = ArrayList()
    private var chosenTags: MutableList<String> = ArrayList()
    private var cleanIngredients: MutableList<InputContent> = ArrayList()
    private var cleanSeasonings: MutableList<InputContent> = ArrayList()
    private var cleanSteps: MutableList<InputContent> = ArrayList()
    private var cleanTags: MutableList<String> = ArrayList()
    private var checkedChildren: java.util.ArrayList<KandV1.Children> = java.util.ArrayList()
    private var draftId: String = ""
    private var foodTitle: String? = ""
    private lateinit var guideText: TextView
    private var eventName: String? = ""
    private var foodId: String? = ""
    private var draftDesc: String? = ""

    companion object {
        private var adapterDirty: Boolean = false
        const val EVENT_ID = "eventId"
        const val STEP_ONE = "step_one"
        const val INSPIRATION_ID = "inspirationId"

    }

    /**
     * 创建动画
     *
     * @param view 执行动画的视图
     */
    private fun startExpandAnimation(view: View) {
        // Animates pixel height from 0 to 542dp over 700 ms.
        val alphaAnimator =
            ValueAnimator.ofInt(0, DensityUtil2.dip2px(this@FoodEditActivity, 542f))

        //动画运行时长
        alphaAnimator.duration = 700
        //设置监听动画的执行
        alphaAnimator.addUpdateListener { animator ->
            val layoutParams = view.layoutParams
            // Once the animated height reaches the full 542dp target, the view switches to
            // WRAP_CONTENT so content taller than 542dp is not clipped.
            if (animator?.animatedValue as Int >= (DensityUtil2.dip2px(
                    this@FoodEditActivity,
                    542f
                ))
            ) {
                layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
            } else {
                layoutParams.height = animator?.animatedValue as Int
            }
            // Reassigning layoutParams is what applies the changed height to the view.
            view.layoutParams = layoutParams
            //重绘
            view.requestLayout()
        }
        //执行动画
        alphaAnimator.start()
    }

    private fun uploadVideoCover() {
        // Shared flag in the companion object, so it outlives this instance and is seen by every
        // FoodEditActivity.
        adapterDirty = true
        mAdapter.notifyDataSetChanged()
        myCallBack.setPickedCount(MyApp.getInstance().getFoodPicList().size)
        // Index 0 of the shared food picture list is the video slot; the cover is generated only
        // when that slot holds a local video path and the video has not yet been marked uploaded.
        if (MyApp.getInstance().getFoodPicList().size != 0 && !MyApp.getInstance().getFoodPicList()[0].foodlive.isNullOrEmpty() && !hasFoodVideo) {
            val mMap = FileUtils.getVideoInfo(MyApp.getInstance().getFoodPicList()[0].foodlive)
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
                .load(this, firstFrame, false)
                .setListener(object : BitmapListener {
                    override fun onStart() {

                    }

                    override fun onSuccess(bitmap: Bitmap) {
                        // Random six-digit suffix from 100000 to 999999, appended after the epoch
                        // seconds so two covers saved in the same second rarely share a file name.
                        val dateTimer =
                            ((Math.random() * 9 + 1) * 100000).toInt().toString()
                        val imgNetName =
                            MyApp.getInstance().getOssConfig().bucket.foodSaveUrl + System.currentTimeMillis() / 1000 + dateTimer + ".jpg"
                        // Success and failure of this upload arrive through this activity's
                        // OssServiceUtil.UploadCallback, not through this listener.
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
                }).start()
        }
    }

    private fun submitAll() {
        // Order matters: all cleaned lists must be rebuilt before submitWork reads them.
        progressDialog?.show()
        collectUploadImages()
        filterIngredients()
        filterSeasonings()
        filterSteps()
        filterTags()
        submitWork(foodTitle ?: "")
    }

    private fun filterIngredients() {
        cleanIngredients.clear()
        cleanIngredients.addAll(ingredientInputs)
        if (cleanIngredients.isNotEmpty()) {
            // Walks backwards so removeAt does not shift indices still to be visited; entries with
            // a null or empty item are dropped.
            for (index in cleanIngredients.size - 1 downTo 0) {
                if (cleanIngredients[index].item.isNullOrEmpty()) {
                    cleanIngredients.removeAt(index)
                }
            }
        }
    }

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

    private fun filterTags() {
        cleanTags.clear()
        cleanTags.addAll(chosenTags)
        // Same backward removal as the other filters; an empty chosenTags list simply yields an
        // empty result.
        for (index in cleanTags.size - 1 downTo 0) {
            if (cleanTags[index].isNullOrEmpty()) {
                cleanTags.removeAt(index)
            }
        }
    }

    private fun applyCheckedChildren(
        source: List<KandV1.Children>?,
        target: FlowChooseLayoutNew
    ) {
        checkedChildren.clear()
        // source!! throws if null; callers must pass a list. Only children whose check equals "1"
        // are kept as checked, while the whole list is still shown.
        for (child in source!!) {
            if (child.check == "1") {
                checkedChildren.add(child)
            }
        }
        target.setListNew(source)
    }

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

    private fun applyKandList(kandList: List<KandV1>?, target: FlowChooseLayoutNew) {
        val children = ArrayList<KandV1.Children>()
        // kandList!! throws on null. Each entry becomes a Children built from its id and name
        // only.
        for (item in kandList!!) {
            children.add(KandV1.Children(item.id, item.name))
        }
        target.setListNew(children)
    }

    private fun applyChildrenList(
        source: java.util.ArrayList<KandV1.Children>,
        target: FlowChooseLayoutNew
    ) {
        target.setListNew(source)
    }

    private fun isUploadComplete(): Boolean {
        picStates.clear()
        picStates.addAll(MyApp.getInstance().getFoodPicList())
        // Slot 0 blocks completion only if it holds a video whose upload state is not "2"; every
        // later slot is an image and must be in state "2".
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
        // Even with all states at "2", a video in slot 0 without hasFoodVideo set means the video
        // is not yet accepted, so upload is still incomplete.
        if (picStates.isNotEmpty() && !picStates[0].foodlive.isNullOrEmpty() && !hasFoodVideo
        ) {
            return false
        }
        return true
    }

    private fun collectUploadImages() {
        picListUpload.clear()
        picSizeListUpload.clear()
        picStates.clear()
        picStates.addAll(MyApp.getInstance().getFoodPicList())
        for (index in picStates.indices) {
            // Slot 0 is skipped because it holds the video; only finished images with a non-empty
            // name are sent, and each name gets a matching "width*height" entry at the same index.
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
        val intent = Intent(this, UploadPreVideoActivity::class.java)
        // A non-empty argument is a local file just picked; otherwise the saved remote video of
        // foodInfo is previewed, and nothing opens when that is empty too. foodInfo!! throws if it
        // is null on that branch.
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
        // Runtime permission requests exist only from API 23; older versions open the album
        // directly.
        if (Build.VERSION.SDK_INT >= 23) {
            PermissionUtil.requestPermissions(
                this,
                object : PermissionUtil.PermissionCallback {
                    override fun onGranted() {
                        if (isVideo) {
                            AppNavigator.openAlbum(this@FoodEditActivity, "Video", 1)
                        } else {
                            AppNavigator.openAlbum(this@FoodEditActivity, "pic", 9)
                        }
                    }
                },
                *AppConstants.PUBLISH_PERMISSION
            )
        } else if (isVideo) {
            AppNavigator.openAlbum(this, "Video", 1)
        } else {
            AppNavigator.openAlbum(this, "pic", 9)
        }
    }

    /**
     * 发布：上传未完成时先等待上传，否则直接提交
     */
    private fun publishFood() {
        isDraft = true
        // When uploads are still running, submission is deferred to waitForUpload instead of
        // sending an incomplete picture list.
        if (!isUploadComplete()) {
            waitForUpload()
            return
        }
        submitAll()
    }

}
