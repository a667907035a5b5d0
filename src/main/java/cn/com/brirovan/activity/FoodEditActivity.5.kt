package cn.com.brirovan.activity

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.view.View
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import cn.com.brirovan.MyApp
import cn.com.brirovan.R
import cn.com.brirovan.adapter.FoodEditPicAdapter
import cn.com.brirovan.adapter.PhotoPagerAdapter
import cn.com.brirovan.adapter.StepAdapter
import cn.com.brirovan.bean.UploadImageBean
import cn.com.brirovan.fucation.cuisine.view.FlowChooseLayoutNew
import cn.com.brirovan.model.FoodInfo
import cn.com.brirovan.model.FoodPicState
import cn.com.brirovan.network.ApiTransformer
import cn.com.brirovan.network.ParamSigner
import cn.com.brirovan.util.AppConstants2
import cn.com.brirovan.util.CacheHelper
import cn.com.brirovan.util.OssServiceUtil
import cn.com.brirovan.util.ShareApi
import compress.CompressCallback
import drag.ActivityCallback
import ffmpeg.CommandBuilder
import ffmpeg.ProgressCallback
import io.microshow.rxffmpeg.RxFFmpegInvoke
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlin.jvm.internal.Ref
import kotlin.math.min
import subscriber.ApiSubscriber

class FoodEditActivity : BaseActivity(), OssServiceUtil.UploadCallback, FoodEditPicAdapter.PicActionListener,
    ActivityCallback {

    private var mPhotoPopup: PopupWindow? = null
    private var foodId: String? = ""

    private lateinit var containerLayout: RelativeLayout

    private lateinit var ossService: OssServiceUtil

    private var draftDesc: String? = ""

    private lateinit var scrollView : NestedScrollView

    private lateinit var picAdapter: FoodEditPicAdapter


    private lateinit var contentLayout: LinearLayout

    private lateinit var mTopicRl: LinearLayout

    private var activityTitle: String? = ""

    private lateinit var mPublic: TextView

    private var isProcessing = false

    /**
     * After a picture is deleted, the photo popup is shown again with the remaining count.
     */
    override fun onPicDeleted(remaining: Int) {
        showPhotoPopup(remaining)
    }

    private lateinit var mSubMaterial: androidx.recyclerview.widget.RecyclerView
    private lateinit var mStepAdapter: StepAdapter

    private lateinit var flowChooseLayout: FlowChooseLayoutNew

    private var mExternalDir: File = File(Environment.getExternalStorageDirectory(), AppConstants2.APP_DIR)

    companion object {

        // This flag lives in the companion object, so every instance of this screen shares it for
        // the life of the process.
        private var sFirstVisit: Boolean = false

        fun getEditFlag(): Boolean {
            return sFirstVisit
        }

        fun setEditFlag(first: Boolean) {
            sFirstVisit = first
        }

        const val STEP_ONE = "step_one"
        const val EVENT_ID = "eventId"
    }

    // 删除大图：只剩一张图且没有视频时不允许删除
    private fun onDeleteBigPicClick(
        bigPicList: ArrayList<*>,
        current: Ref.IntRef,
        adapter: PhotoPagerAdapter,
        number: TextView
    ) {
        // With an empty picture list there is no entry 0 to read the video field from, so the
        // click does nothing.
        if (MyApp.getInstance().getFoodPicList().isNullOrEmpty()) {
            return
        }
        val foodlive = (MyApp.getInstance().getFoodPicList().get(0) as FoodPicState).foodlive
        // When there is no video and only one picture is left, deleting is refused with a notice,
        // so the dish always keeps at least one picture or a video.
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
                    ShareApi.getInstance().onEvent(null, "foodBannerDel")
                    // The picture list holds one more leading entry than the pager list (index 0
                    // also carries the video field), so the same picture sits at current.element
                    // here and at current.element - 1 in the pager list.
                    MyApp.getInstance().getFoodPicList().removeAt(current.element)
                    bigPicList.removeAt(current.element - 1)
                    adapter.notifyDataSetChanged()
                    refreshPicList()
                    number.text = "${current.element} / ${bigPicList.size}"
                    // Once the last pager picture is removed, the popup is closed because there is
                    // nothing left to show.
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

    fun uploadPicture(bean: UploadImageBean) {
        AppConstants2.with(this).load(bean)
            .setCompressListener(object : CompressCallback {
                override fun onSuccess(uploadImageBean: UploadImageBean) {
                    val file = uploadImageBean.mFile
                    if (file != null) {
                        for (i in MyApp.getInstance().getFoodPicList().indices) {
                            // Entries are matched by their original photo path, and every match
                            // gets the compressed file's path as its upload path.
                            if ((MyApp.getInstance().getFoodPicList().get(i) as FoodPicState).foodurl_photo == uploadImageBean.path) {
                                (MyApp.getInstance().getFoodPicList().get(i) as FoodPicState).foodurl = file.path
                            }
                        }
                        // 上传美食美图
                        val foodImageName = (MyApp.getInstance().getUploadConfig().bucket.foodSaveUrl
                                + (System.currentTimeMillis() / 1000).toString()
                                + (((Math.random() * 9 + 1) * 100000).toInt()).toString()
                                + ".jpg")

                        ossService.asyncPutImage(
                            foodImageName,
                            ossService.getBitmapFromUri(this@FoodEditActivity, Uri.fromFile(file)),
                            uploadImageBean.mProgress,
                            uploadImageBean.img,
                            file.path,
                            "4"
                        )
                    } else {
                        Toast.makeText(this@FoodEditActivity, "获取图片失败，请重新选择", Toast.LENGTH_LONG)
                            .show()
                    }
                }

                override fun onCompressed(file: File) {

                }

                override fun onStart() {

                }

                override fun onError(e: Throwable) {
                    Toast.makeText(this@FoodEditActivity, "获取图片失败，请重新选择", Toast.LENGTH_LONG)
                        .show()
                }
            }).launch()
    }

    @SuppressLint("CheckResult")
    fun compressVideo(path: String, bar: ProgressBar) {
        // On API 30 and above the output goes to the app's own Movies directory. Older versions
        // use the app folder in shared external storage.
        mExternalDir = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val externalMoviesDir1 =
                getExternalFilesDir(Environment.DIRECTORY_MOVIES) // 保存文件到沙盒外部存储空间根目录下的Movies目录下。
            File(externalMoviesDir1!!.getAbsolutePath())
        } else {
            File(Environment.getExternalStorageDirectory(), AppConstants2.APP_DIR)
        }
        if (!mExternalDir!!.exists()) {
            mExternalDir!!.mkdir()
        }
        // The file name has one-second resolution, and createNewFile runs only when the file is
        // absent, so two compressions in the same second share one output file.
        val compressFile = mExternalDir.path + File.separator + "VIDEO_" +
                SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US)
                    .format(Date()) + ".mp4"
        val f = File(compressFile)
        if (!f.exists()) {
            f.createNewFile()
        }

        // The remote name is built the same way as picture names: prefix, seconds, a six-digit
        // random number and ".mp4".
        var videoFilePath = (MyApp.getInstance().getUploadConfig().bucket.foodliveSaveUrl
                + (System.currentTimeMillis() / 1000).toString()
                + (((Math.random() * 9 + 1) * 100000).toInt()).toString() + ".mp4")


        // The rotation, width, height and bitrate values are forced non-null and parsed below, so
        // a file lacking any of them throws.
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
        // A bitrate above 5,000,000 bps is capped at 3000 kbps. Otherwise the target is 80% of the
        // source in kbps, e.g. 4,000,000 bps gives 3200 and 2,000,000 bps gives 1600.
        strBit = if (bitrate!!.toInt() > 5000000) {
            3000
        } else {
            (bitrate.toInt() * 0.8f / 1000).toInt()
        }
        // For 90° or 270° rotation the stored width and height are swapped to get the displayed
        // size, e.g. 1920x1080 rotated 90 becomes 1080 wide and 1920 high.
        if (degree!!.toInt() == 90 || degree.toInt() == 270) {
            actualHeight = width!!.toInt()
            actualWidth = height!!.toInt()
        } else {
            actualWidth = width!!.toInt()
            actualHeight = height!!.toInt()
        }

        // Only videos whose shorter side is above 720 go through FFmpeg. Smaller ones are uploaded
        // as they are, and their own path is recorded as the compressed file.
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
                .f6(progressCallback)
        } else {
            (MyApp.getInstance().getFoodPicList().get(0) as FoodPicState).foodliveCompress = path
            ossService.asyncPutFile(videoFilePath, path, bar, null, "12")
        }
    }

    fun clearDirectory(file: File) {
        if (file.exists()) {
            // listFiles returns null when the path is not a readable directory. Only direct
            // children are deleted, not the directory itself.
            val files = file.listFiles() ?: return
            if (files.isNotEmpty()) {
                for (child in files) {
                    child.delete()
                }
            }
        }
    }

    fun loadFoodInfo() {
        val params = hashMapOf<String, String>()
        params["id"] = foodId ?: ""
        MyApp.getApiService().getFoodEditInfo(ParamSigner.sign(params) as HashMap<String, String>)
            .q0(ApiTransformer.create())
            .p5(object : ApiSubscriber<FoodInfo>(this@FoodEditActivity) {
                override fun onNext(data: FoodInfo?) {
                    bindFoodInfo(data)
                    val isFirst = CacheHelper.getBoolean(this@FoodEditActivity, "edictFood_first_show", true)
                    val isFirst2 = CacheHelper.getBoolean(this@FoodEditActivity, "edictFood_first_show2", true)
                    // Guide 1 is shown when the first guide has already been seen and the second
                    // one has not.
                    if (!isFirst && isFirst2){
                        popBg.visibility = View.GONE
                        showGuideTip(1, mContent)
                    }
                    // Guide 2, anchored on the topic row, appears on a first visit only when the
                    // screen was opened from step one.
                    if (isFirst){
                        if (mFromType == STEP_ONE){
                            popBg.visibility = View.VISIBLE
                            showGuideTip(2, mTopicRl)
                        }
                    }
                }

            })
    }

    override fun onUploadResult(success: Boolean, message: String?) {
            // A successful upload opens the preview with the returned message. A failure reopens
            // the media picker.
            if (success){
                openVideoPreview(message!!)
            } else{
                pickMedia(true)
            }
    }
}
