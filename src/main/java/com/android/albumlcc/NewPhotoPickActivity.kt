/*
 * Lets the user choose pictures, a video, or both from the device gallery or the camera, and hands
 * the choice back through the app-wide food picture state list held by MyApp. The mode comes from
 * the launching intent. "pic" fills a grid through MediaGridAdapter, "Video" hands videos to the
 * same adapter, and "mix_select" uses PhotoSelectAdapter. MediaLoader2 loads media and albums and
 * reports back through onMediaLoaded and onAlbumsLoaded. The selection lives in collections
 * reached through the adapter classes (MediaGridAdapter.selectedPaths/selectedPhotos and
 * PhotoSelectAdapter.SelectHelper), so the preview screens share it, and onDestroy empties it.
 * Finishing rebuilds the MyApp list, keeping its index 0 for the video or cover entry, then
 * returns RESULT_OK; when MyApp has no token, each finishing or camera action only calls
 * initOssClient and does nothing else.
 */
package com.android.albumlcc

import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.provider.MediaStore
import android.text.TextUtils
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.PopupWindow
import android.widget.TextView
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager

import cn.com.brirovan.MyApp
import cn.com.brirovan.R
import cn.com.brirovan.activity.BaseActivity
import cn.com.brirovan.activity.UploadPreVideoActivity
import cn.com.brirovan.model.FoodPicState
import cn.com.brirovan.util.CacheHelper
import cn.com.brirovan.util.OssServiceUtil
import cn.com.brirovan.util.ShareApi
import cn.com.brirovan.util.ToastHelper

import com.android.albumlcc.view.HackyViewPager
import com.android.albumlcc.adapter.AlbumAdapter
import com.android.albumlcc.adapter.MediaGridAdapter
import com.android.albumlcc.adapter.MediaPickCallback
import com.android.albumlcc.adapter.PhotoSelectAdapter
import com.android.albumlcc.adapter.PhotoSelectAdapter.SelectHelper
import com.android.albumlcc.utils.MediaLoader2
import com.bumptech.glide.Glide
import com.github.chrisbanes.photoview.PhotoView
import com.luck.lib.camerax.CameraImageEngine
import com.luck.lib.camerax.CustomCameraConfig
import com.luck.lib.camerax.SimpleCameraX
import com.luck.picture.lib.basic.PictureMediaScannerConnection
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.thread.PictureThreadUtils
import com.luck.picture.lib.utils.ActivityCompatHelper
import com.luck.picture.lib.utils.BitmapUtils
import com.luck.picture.lib.utils.MediaUtils
import com.luck.picture.lib.utils.SdkVersionUtils

import diff.DiffCallBack

import model.Album
import model.MediaItem
import model.Photo

import java.io.File

/**
 * Implements both loader callbacks so MediaLoader2 can deliver lists straight to this activity.
 * All four title-bar views share one click listener, which onClick routes by view id.
 */
class NewPhotoPickActivity : BaseActivity(), MediaLoader2.MediaCallback, MediaLoader2.AlbumCallback,
    View.OnClickListener {
    /**
     * Assigned in initSelectMode, which onCreate calls, so the album item handler in onClick can
     * call loadMediaPage on it; a new loader is created whenever initSelectMode runs again after a
     * preview.
     */
    private lateinit var pickHelper:MediaLoader2

    private lateinit var  backButton:ImageView
    private lateinit var titleText:TextView
    private lateinit var albumText:TextView
    private lateinit var recyclerView:RecyclerView
    private lateinit var previewText:TextView
    private lateinit var completeText:TextView
    /**
     * Used in "pic" mode for photo rows and in "Video" mode through setVideos; in "mix_select" it
     * is built but not attached to the RecyclerView.
     */
    private lateinit var photoAdapter:MediaGridAdapter
    /**
     * Adapter for "mix_select", built over mixMediaItems, whose index 0 is the MediaItem("")
     * camera cell.
     */
    private lateinit var mixAdapter:PhotoSelectAdapter
    private lateinit var albumAdapter:AlbumAdapter
    /**
     * Built anew on every album title click, so it is only read after the first such click.
     */
    private lateinit var albumPopup:PopupWindow
    private var guidePopup:PopupWindow? = null
    /**
     * Holds whichever preview popup is open; refreshSelection sets it back to null after a photo
     * preview closes.
     */
    private var previewPopup:PopupWindow? = null

    /**
     * Rows for the "pic" grid. Index 0 is always the Photo("", 0) camera cell, so grid position p
     * shows photoPaths[p - 1]; for example position 4 is photoPaths[3].
     */
    private  var photoItems:ArrayList<Photo> = ArrayList()
    /**
     * Paths only, without the camera cell, in the same order as photoItems[1..]; this is the page
     * list of the photo preview pager.
     */
    private  var photoPaths:ArrayList<String> = ArrayList()
    /**
     * Snapshot of photoItems taken just before a reload, used as the old side of a DiffUtil diff
     * and cleared once it has been dispatched.
     */
    private  var oldPhotoItems:ArrayList<Photo> = ArrayList()

    /**
     * Holds at most one name, the album picked last, stored at index 0 and passed to AlbumAdapter.
     */
    private var albumNames:ArrayList<String> = ArrayList()
    /**
     * In "pic" mode a plain copy of the loaded list; in "mix_select" the data of mixAdapter with a
     * MediaItem("") camera cell at index 0.
     */
    private var mixMediaItems:ArrayList<MediaItem> = ArrayList()
    /**
     * Only cleared, by the handler after a mix diff has been applied.
     */
    private var mixSelectedItems:ArrayList<MediaItem> = ArrayList()
    /**
     * The entries of mixMediaItems whose type is "pic"; these are the pages of the mix preview, so
     * videos are never paged there.
     */
    private var picMediaItems:ArrayList<MediaItem> = ArrayList()
    private var videoMediaItems:ArrayList<MediaItem> = ArrayList()

    /**
     * Filled by onAlbumsLoaded and emptied whenever a media load comes back empty; while it is
     * empty, the album title click only shows a toast.
     */
    private var albumList:ArrayList<Album> = ArrayList()
    /**
     * Scratch copy of the MyApp list without its index 0. The finish methods search it so that
     * entries already in upload state "2" are kept instead of rebuilt.
     */
    private var foodPicStates:ArrayList<FoodPicState> = ArrayList()
    /**
     * Grid positions (preview page + 1) of photos deselected inside the photo preview;
     * refreshSelection rebinds them so their marks disappear.
     */
    private val changedPositions = ArrayList<Int>()

    /**
     * One callback shared by both grid adapters: camera cell taps, item previews and selection
     * changes all arrive here.
     */
    private var photoClickListener: MediaPickCallback<String>? = null
    /**
     * One of "pic", "Video" or "mix_select" from KEY_SHOW_PIC_OR_VIDEO. If the extra is missing it
     * is empty, and then initSelectMode loads nothing and completeByMode does nothing.
     */
    private var mode = ""
    /**
     * Set when a preview activity starts. onActivityResult resets it only for RESULT_OK, so after
     * a cancelled preview onResume reloads the media, while a confirmed one does not.
     */
    private var returningFromPreview = false
    /**
     * Selection limit for "pic" and "Video", read in onCreate with a default of 9 and shown as the
     * denominator on the complete button.
     */
    private var maxCount = 0

    /**
     * Set by initSelectMode according to mode; the loaders receive it, and so does each camera
     * result through setChooseModel.
     */
    private var selectMimeType: Int = SelectMimeType.ofAll()
    /**
     * Runs on the main looper so DiffUtil results computed on background threads are applied to
     * adapters on the UI thread. It decides the target adapter by the mode at delivery time, not
     * by which method posted the result.
     */
    private val updateHandler: Handler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            // Messages are posted with MSG_UPDATE_LIST by diffAndNotify and diffAndNotifyMix; any
            // other what is ignored.
            if (msg.what == MSG_UPDATE_LIST) {
                val result = msg.obj as DiffUtil.DiffResult
                if (mode == "mix_select") {
                    result.dispatchUpdatesTo(mixAdapter)
                    mixSelectedItems.clear()
                } else {
                    result.dispatchUpdatesTo(photoAdapter)
                    oldPhotoItems.clear()
                }
            }
        }
    }

   /**
    * Must run after setContentView and after mode and maxCount are read: mode decides the preview
    * button's visibility and which adapter is attached, and MediaGridAdapter receives maxCount and
    * mode.
    */
   fun initViews(){
       backButton = findViewById(R.id.new_photo_pick_title_img_back)
       titleText = findViewById(R.id.new_photo_pick_title_tv)
       albumText = findViewById(R.id.new_photo_pick_title_tv_album)
       recyclerView = findViewById(R.id.new_photo_pick_title_ry)
       previewText = findViewById(R.id.new_photo_pick_title_tv_preview)
       completeText = findViewById(R.id.new_photo_pick_title_tv_complete)

       backButton.setOnClickListener(this)
       albumText.setOnClickListener(this)
       previewText.setOnClickListener(this)
       completeText.setOnClickListener(this)

       // Video mode has no multi-picture preview, so the preview button is removed from layout
       // rather than hidden.
       if (mode == "Video"){
           previewText.visibility = View.GONE
       } else {
           previewText.visibility = View.VISIBLE
       }

       // Fixed title at start; choosing an album in onClick replaces it with the album name.
       titleText.setText(getString(R.string.pic_and_video_title))
       // Three-column grid for every mode.
       val layoutManager = GridLayoutManager(this, 3)
       recyclerView.layoutManager = layoutManager
       // photoItems is still empty here; onMediaLoaded fills it later and then notifies
       // photoAdapter.
       photoAdapter = MediaGridAdapter(this, photoItems, true, maxCount, mode)
       mixAdapter = PhotoSelectAdapter(mixMediaItems, this)
       if (mode == "mix_select") {
           recyclerView.adapter = mixAdapter
       } else {
           recyclerView.adapter = photoAdapter
       }

       // Tapping a row's check mark only reaches onSelectionChanged, which refreshes the complete
       // button text and colours; tapping the row itself reaches onItemPreview.
       photoClickListener = object : MediaPickCallback<String>() {
           override fun onSelectionChanged(item: String, selected: Boolean) {
               updateCompleteButton()
           }

           // position is the adapter position, camera cell included, and path is empty for that
           // cell. An empty path opens the camera for the current mode; any other path opens a
           // preview.
           override fun onItemPreview(ctx: Context, position: Int, path: String) {
               if (TextUtils.isEmpty(path)) {
                   if (mode == "Video") {
                       // With no token the camera is not opened: the OSS client is initialised and
                       // the tap ends there, so the user has to tap again.
                       if (MyApp.getInstance().getToken() == null) {
                           OssServiceUtil.getInstance().initOssClient()
                       } else {
                           // Video recording at 30 frames per second, 4 to 15 seconds long, at 5 *
                           // 1024 * 1024 = 5,242,880 bits per second; the result returns through
                           // onActivityResult as REQUEST_PICK_VIDEO.
                           val cameraConfig = SimpleCameraX.of()
                           cameraConfig.setVideoFrameRate(30) // 30帧
                           cameraConfig.setRecordVideoMaxSecond(15) // 15s
                           cameraConfig.setRecordVideoMinSecond(4) // 4s
                           cameraConfig.setVideoBitRate(5 * 1024 * 1024) // 视频比特率
                           cameraConfig.setCameraMode(2)
                           cameraConfig.isDisplayRecordChangeTime(true)
                           cameraConfig.setImageEngine(object : CameraImageEngine {
                               override fun loadImage(
                                   context: Context,
                                   url: String,
                                   imageView: ImageView
                               ) {
                                   Glide.with(context).load(url).into(imageView)
                               }
                           })
                           cameraConfig.start(this@NewPhotoPickActivity, REQUEST_PICK_VIDEO)
                       }
                   } else if (mode == "pic") {
                       if (MyApp.getInstance().getToken() == null) {
                           OssServiceUtil.getInstance().initOssClient()
                       } else {
                           // Still capture; handleCameraResult adds the photo to
                           // MediaGridAdapter's selection and then finishes at once.
                           val cameraConfig = SimpleCameraX.of()
                           cameraConfig.setCameraMode(1)
                           cameraConfig.setImageEngine(object : CameraImageEngine {
                               override fun loadImage(
                                   context: Context,
                                   url: String,
                                   imageView: ImageView
                               ) {
                                   Glide.with(context).load(url).into(imageView)
                               }
                           })
                           cameraConfig.start(this@NewPhotoPickActivity, REQUEST_PICK_IMAGE)
                       }
                   } else if (mode == "mix_select") {
                       if (MyApp.getInstance().getToken() == null) {
                           OssServiceUtil.getInstance().initOssClient()
                       } else {
                           // Mix mode also opens only still capture with REQUEST_PICK_IMAGE;
                           // handleCameraResult then puts the photo into the SelectHelper list
                           // instead of selectedPaths.
                           val cameraConfig = SimpleCameraX.of()
                           cameraConfig.setCameraMode(1)
                           cameraConfig.setImageEngine(object : CameraImageEngine {
                               override fun loadImage(
                                   context: Context,
                                   url: String,
                                   imageView: ImageView
                               ) {
                                   Glide.with(context).load(url).into(imageView)
                               }
                           })
                           cameraConfig.start(this@NewPhotoPickActivity, REQUEST_PICK_IMAGE)
                       }
                   }
               } else {
                   // Four case spellings of the mp4 extension are matched, and in Video mode every
                   // path is treated as a video. For example "clip.MP4" opens
                   // UploadPreVideoActivity, and "a.jpg" in "pic" mode opens the photo popup.
                   if (path.endsWith(".mp4") || path.endsWith(".mP4") || path.endsWith(".MP4") || path.endsWith(
                           ".Mp4"
                       ) || mode == "Video"
                   ) {
                       // Extras read by UploadPreVideoActivity; the path is passed as "foodvideo"
                       // with "islocal" true.
                       val intent = Intent(this@NewPhotoPickActivity, UploadPreVideoActivity::class.java)
                       intent.putExtra("isShowDelect", false)
                       intent.putExtra("foodvideo", path)
                       intent.putExtra("islocal", true)
                       intent.putExtra("imgpass", "")
                       intent.putExtra("from", "works")
                       startActivity(intent)
                   } else {
                       // Mix mode pages through image items only, so showMixPreview finds the
                       // tapped item by path; the photo preview finds it by position.
                       if (mode == "mix_select") {
                           showMixPreview(position)
                       } else {
                           showPhotoPreview(position)
                       }
                   }
               }
           }

           // The adapters load their own thumbnails, so these hooks are left empty.
           override fun loadImage(context: Context, imageView: ImageView, path: String) {}
           override fun onListLoaded(context: Context, position: Int, list: List<String>) {}
       }

       // The same listener goes to both adapters; it was assigned just above, so the non-null
       // assertion holds.
       photoAdapter.setPickListener(photoClickListener)
       mixAdapter.setMediaPickCallback(photoClickListener!!)
   }

    /**
     * Order matters: the intent extras set mode and maxCount before initViews builds the adapters.
     * loadPreselectedPics needs completeText from initViews, and initSelectMode starts loading
     * only after the views exist.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setWhiteStatusBar()
        setContentView(R.layout.activity_new_photo_pick)
        // 获取传递的参数
        maxCount = intent.getIntExtra(KEY_MAX_COUNT, 9)

        // A missing extra leaves mode empty rather than null, so the string comparisons elsewhere
        // simply all fail.
        mode = intent.getStringExtra(KEY_SHOW_PIC_OR_VIDEO)?:""

        initViews()
        loadPreselectedPics()
        // The flag defaults to true and showGuideTip writes false, so the guide overlay shows only
        // on the first launch.
        if (CacheHelper.getBoolean(this,  "picker_first_show", true)) {
            showGuideTip()
        }
        initSelectMode()
    }

    /**
     * The selections are held through the adapter classes, not this instance, so they are emptied
     * here or the next picker would start with old choices. Pending diff messages are removed too,
     * so none reach this activity's adapters after it is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        updateHandler.removeCallbacksAndMessages(null)
        MediaGridAdapter.selectedPaths.clear()
        PhotoSelectAdapter.SelectHelper.getSelectedList().clear()
        MediaGridAdapter.selectedPhotos.clear()
        CustomCameraConfig.destroy()
    }

    /**
     * Reloads the media only when coming back from a cancelled preview (see returningFromPreview),
     * then always refreshes the complete button because a preview screen may have changed the
     * shared selection.
     */
    override fun onResume() {
        super.onResume()
        if (returningFromPreview){
            initSelectMode()
        }
        updateCompleteButton()
    }


    /**
     * Only in "pic" mode: every non-empty foodurl_photo already in the MyApp list is marked
     * selected, both as a path and as a Photo, so pictures chosen earlier show as selected and
     * count toward maxCount.
     */
    private fun loadPreselectedPics(){
        if (mode == "pic" && (MyApp.getInstance().getFoodPicStates() != null) && (MyApp.getInstance().getFoodPicStates().size > 0)){
            for(picState in MyApp.getInstance().getFoodPicStates()){
                if (picState.foodurl_photo != null && picState.foodurl_photo!!.isNotEmpty()){
                    MediaGridAdapter.selectedPaths.add(picState.foodurl_photo!!)
                    MediaGridAdapter.selectedPhotos.add(Photo(picState.foodurl_photo!!))
                }
            }
        }
        // Runs in every mode so the complete button shows its count and colours from the start,
        // e.g. "(0/9)".
        updateCompleteButton()
    }

    /**
     * Results other than RESULT_OK are ignored. The camera codes go to handleCameraResult; the two
     * preview codes finish this picker only when the preview returned type "complete".
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode != RESULT_OK) return
        when (requestCode) {
            REQUEST_PICK_IMAGE -> handleCameraResult(REQUEST_PICK_IMAGE, data!!)
            REQUEST_PICK_VIDEO -> handleCameraResult(REQUEST_PICK_VIDEO, data!!)
            // Clearing the flag before onResume runs stops a media reload after a confirmed mix
            // preview.
            REQUEST_MIX_PREVIEW -> {
                returningFromPreview = false
                val type = data?.getStringExtra("type")
                if (type == RESULT_TYPE_COMPLETE) {
                    if (MyApp.getInstance().getToken() == null) {
                        OssServiceUtil.getInstance().initOssClient()
                    } else {
                        completeByMode()
                    }
                }
            }

            REQUEST_PREVIEW_PICS -> {
                returningFromPreview = false
                val type = data?.getStringExtra("type")
                if (type == RESULT_TYPE_COMPLETE) {
                    if (MyApp.getInstance().getToken() == null) {
                        OssServiceUtil.getInstance().initOssClient()
                    } else {
                        completeByMode()
                    }
                }
            }
        }
    }

    /**
     * Building the LocalMedia may touch the file, so it runs on PictureThreadUtils' IO thread;
     * onSuccess is where the media scan and the selection update happen. An image capture finishes
     * the picker at once through completeByMode, and a video capture finishes through
     * finishWithVideo.
     */
    private fun handleCameraResult(requestCode: Int, data: Intent) {
        PictureThreadUtils.executeByIo(object : PictureThreadUtils.SimpleTask<LocalMedia>() {
            override fun doInBackground(): LocalMedia? {
                val outputPath: String? = getOutputPath(data)
                // Without an output path an empty LocalMedia is returned instead of null, so
                // onSuccess still runs its branch.
                if (outputPath == null || outputPath.isEmpty()) {
                    return LocalMedia()
                }
                val media = buildLocalMedia(outputPath)
                return media
            }

            override fun onSuccess(result: LocalMedia?) {
                PictureThreadUtils.cancel(this)
                if (result != null) {
                    scanMedia(result)
                    when (requestCode) {
                        REQUEST_PICK_IMAGE -> {
                            val path = result.realPath
                            // In mix mode the photo goes only into the SelectHelper list (in
                            // addImageItem); in the other modes its path goes into selectedPaths
                            // here and its Photo in addImageItem, which keeps the two lists the
                            // same length.
                            if (mode != "mix_select") {
                                MediaGridAdapter.selectedPaths.add(path)
                            }
                            addImageItem(path)
                            completeByMode()
                        }
                        // The video's duration is turned into a string for MediaItem, and
                        // finishWithVideo stores it as videoDuring.
                        REQUEST_PICK_VIDEO -> finishWithVideo(MediaItem(result.realPath, result.duration.toString()))
                    }
                }
            }
        })
    }

    /**
     * Records the mime choice on the media. On Android Q and later a non-content path is also
     * stored as the sandbox path, otherwise the sandbox path is null. Image files go through
     * BitmapUtils.rotateImage before returning.
     */
    private fun buildLocalMedia(outputPath: String): LocalMedia {
        val localMedia = LocalMedia.generateLocalMedia(this, outputPath)
        localMedia.setChooseModel(this.selectMimeType)
        if (SdkVersionUtils.isQ() && !PictureMimeType.isContent(outputPath)) {
            localMedia.setSandboxPath(outputPath)
        } else {
            localMedia.setSandboxPath(null)
        }
        if (PictureMimeType.isHasImage(localMedia.getMimeType())) {
            BitmapUtils.rotateImage(this, outputPath)
        }
        return localMedia
    }

    private fun getOutputPath(data: Intent?): String? {
        if (data != null) {
            val oPath: Uri? = data.getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT)
            if (oPath != null) {
                if (PictureMimeType.isContent(oPath.toString())) {
                    return oPath.toString()
                } else {
                    return oPath.path
                }
            }
        }
        return null
    }

    private fun addImageItem(path: String) {
        val opts = BitmapFactory.Options()
        // Decodes only the image header: with inJustDecodeBounds set, decodeFile returns no bitmap
        // and only outWidth and outHeight are filled.
        opts.inJustDecodeBounds = true
        val bitmap = BitmapFactory.decodeFile(path, opts)
        if (bitmap == null) {
            Log.e("通过options获取到的bitmap为空", "===")
        }
        // Dimensions are kept as strings because MediaItem, Photo and FoodPicState take them that
        // way; if decoding fails BitmapFactory leaves them at -1.
        val hUrl = opts.outHeight.toString()
        val wUrl = opts.outWidth.toString()

        // Mix mode records the capture only in the SelectHelper list. The other modes add a Photo
        // to selectedPhotos that matches the path handleCameraResult has just added.
        if (mode == "mix_select") {
            PhotoSelectAdapter.SelectHelper.getSelectedList().add(MediaItem(path, wUrl, hUrl))
        } else {
            MediaGridAdapter.selectedPhotos.add(Photo(path, 0, wUrl, hUrl))
        }
    }

    /**
     * Makes the new file known to the media store. Returns early if the activity is destroyed or
     * the media has no path.
     */
    private fun scanMedia(media: LocalMedia) {
        if (ActivityCompatHelper.isDestroy(this)) {
            return
        }
        val availablePath = media.getRealPath()
        if (availablePath == null || availablePath.isEmpty()) {
            return
        }
        // Q and later only start a scan. Older versions also look up the last DCIM image id in the
        // file's folder and, for images, remove that media entry when one is found (id != -1).
        if (SdkVersionUtils.isQ()) {
            PictureMediaScannerConnection(this, media.getRealPath())
        } else {
            val file = File(availablePath)
            PictureMediaScannerConnection(this, availablePath)
            if (PictureMimeType.isHasImage(media.getMimeType())) {
                val lastImageId: Int = MediaUtils.getDCIMLastImageId(this, file.getParent())
                if (lastImageId != -1) {
                    MediaUtils.removeMedia(this, lastImageId)
                }
            }
        }
    }

    /**
     * Creates a fresh loader and asks it for both the full media list and the album list, filtered
     * by mode: video only, image only, or everything. With any other mode nothing is requested.
     */
    private fun initSelectMode(){
        pickHelper = MediaLoader2(this)
        if (mode == "Video") {
            this.selectMimeType = SelectMimeType.ofVideo()
            pickHelper.loadAllMedia(this.selectMimeType, this)
            pickHelper.loadAlbums(this.selectMimeType, this)
        } else if (mode == "pic") {
            this.selectMimeType = SelectMimeType.ofImage()
            pickHelper.loadAllMedia(this.selectMimeType, this)
            pickHelper.loadAlbums(this.selectMimeType, this)
        } else if (mode == "mix_select") {
            this.selectMimeType = SelectMimeType.ofAll()
            pickHelper.loadAllMedia(this.selectMimeType, this)
            pickHelper.loadAlbums(this.selectMimeType, this)
        }
    }

    /**
     * Receives the full media list for the current mode and rebuilds that mode's grid data; each
     * mode keeps a camera cell at index 0 ("pic" and "mix_select" add it here).
     */
    override fun onMediaLoaded(list: List<MediaItem>?) {
        if (mode == "pic") {
            if (list != null && !list.isEmpty()) {
                mixMediaItems.clear()
                mixMediaItems.addAll(list)
                photoPaths.clear()
                // A non-empty photoItems means this is a reload, e.g. after returning from a
                // preview, so the old rows are diffed against the new ones.
                if (photoItems.isNotEmpty()) {
                    oldPhotoItems.clear()
                    oldPhotoItems.addAll(photoItems)
                    photoItems.clear()
                    for (i in mixMediaItems.indices) {
                        // Each Photo gets i + 1 as its number because the camera cell takes 0. For
                        // three media the result is [("", 0), (p0, 1), (p1, 2), (p2, 3)], with
                        // photoPaths [p0, p1, p2].
                        photoItems.add(
                            Photo(
                                mixMediaItems[i].path,
                                i + 1,
                                mixMediaItems[i].width,
                                mixMediaItems[i].height
                            )
                        )
                        photoPaths.add(mixMediaItems[i].path)
                    }
                    // 首位为拍照入口
                    photoItems.add(0, Photo("", 0))
                    // With an existing list the change is diffed and applied at once; the first
                    // load has nothing to diff against and refreshes the whole grid.
                    DiffUtil.calculateDiff(DiffCallBack(oldPhotoItems, photoItems), true).dispatchUpdatesTo(photoAdapter)
                    // Emptied again so the next reload starts from a fresh snapshot.
                    oldPhotoItems.clear()
                } else {
                    // First load: photoItems is rebuilt from scratch and the whole grid is
                    // refreshed instead of diffed.
                    photoItems.clear()
                    for (i in mixMediaItems.indices) {
                        photoItems.add(
                            Photo(
                                mixMediaItems[i].path,
                                i + 1,
                                mixMediaItems[i].width,
                                mixMediaItems[i].height
                            )
                        )
                        photoPaths.add(mixMediaItems[i].path)
                    }
                    photoItems.add(0, Photo("", 0))
                    photoAdapter.notifyDataSetChanged()
                }
            } else {
                // With no media the camera cell is still added, so the user can shoot a photo even
                // in an empty gallery.
                albumList.clear()
                photoItems.add(0, Photo("", 0))
                photoAdapter.notifyDataSetChanged()
            }
        } else if (mode == "Video") {
            // Video mode keeps no camera cell in this activity's lists; the list, empty or not, is
            // handed to photoAdapter.setVideos.
            videoMediaItems.clear()
            if (list != null && !list.isEmpty()) {
                videoMediaItems.addAll(list)
                photoAdapter.setVideos(videoMediaItems, true)
            } else {
                albumList.clear()
                photoAdapter.setVideos(videoMediaItems, true)
            }
        } else if (mode == "mix_select") {
            if (list != null && !list.isEmpty()) {
                mixMediaItems.clear()
                mixMediaItems.addAll(list)
                // Camera cell for the mix grid, matched by the empty-path check in onItemPreview.
                mixMediaItems.add(0, MediaItem(""))
                mixAdapter.notifyDataSetChanged()
                // Rebuilt after every load so the mix preview pages only the images of the current
                // list.
                picMediaItems.clear()
                for (b in mixMediaItems) {
                    if (b.type == "pic") {
                        picMediaItems.add(b)
                    }
                }
            } else {
                // Resets the grid to just the camera cell. picMediaItems keeps its old entries in
                // this branch.
                albumList.clear()
                mixMediaItems.clear()
                mixMediaItems.add(0, MediaItem(""))
                mixAdapter.notifyDataSetChanged()
            }
        }
    }

    /**
     * An empty or null album list leaves albumList empty, which makes the album title click show a
     * toast instead of a popup.
     */
    override fun onAlbumsLoaded(albums: List<Album>?) {
        if (albums != null && !albums.isEmpty()) {
            albumList.clear()
            albumList.addAll(albums)
        } else {
            albumList.clear()
        }
    }

    /**
     * pos is the grid position, so pos - 1 is the page in photoPaths. The badge shows the 1-based
     * order in selectedPaths: with selectedPaths [a, b, c], viewing c shows "3".
     */
    private fun showPhotoPreview(pos:Int){
        val inflater = getLayoutInflater()
        val view = inflater.inflate(R.layout.activity_photo_preview, null)
        val viewPager = view.findViewById<HackyViewPager>(R.id.viewpager_preview_photo)
        val numberText = view.findViewById<TextView>(R.id.checkbox_sel_num)
        val confirmText = view.findViewById<TextView>(R.id.pre_tv_to_confirm)
        val checkboxImage = view.findViewById<ImageView>(R.id.checkbox_sel_flag)
        val backImage = view.findViewById<ImageView>(R.id.pre_head_view_back) // 预览界面的返回图片
        val backText = view.findViewById<TextView>(R.id.pre_head_view_back_t) // 预览界面的返回文字
        val titleText = view.findViewById<TextView>(R.id.pre_head_view_title)
        titleText.visibility = View.GONE

        backImage.setOnClickListener {
            if (previewPopup!!.isShowing()) {
                previewPopup!!.dismiss()
            }
        }
        backText.setOnClickListener {
            if (previewPopup!!.isShowing()) {
                previewPopup!!.dismiss()
            }
        }

        // Each page is one path from photoPaths, in the same order as the grid without its camera
        // cell.
        val previewAdapter = UrlPagerAdapter(photoPaths)
        viewPager.setAdapter(previewAdapter)
        viewPager.setCurrentItem(pos - 1, false)
        if (MediaGridAdapter.selectedPaths.contains(photoPaths[pos - 1])) {
            checkboxImage.setSelected(true)
            numberText.visibility =View.VISIBLE
            numberText.text = ((MediaGridAdapter.selectedPaths.indexOf(photoPaths[pos - 1])) + 1).toString()
        } else {
            checkboxImage.setSelected(false)
            numberText.visibility =View.INVISIBLE
        }


        /*确定按钮*/
        confirmText.setOnClickListener {
            if (previewPopup!!.isShowing()) {
                previewPopup!!.dismiss()
            }
        }

        // Toggles the current page's photo in and out of the grid selection and keeps
        // selectedPaths and selectedPhotos in step with each other.
        checkboxImage.setOnClickListener {
            val currentPage = viewPager.getCurrentItem()
            val isSelected = MediaGridAdapter.selectedPaths.contains(photoPaths[currentPage])
            if (isSelected){
                changedPositions.add(currentPage + 1)
                MediaGridAdapter.selectedPaths.remove(photoPaths[currentPage])
                // Removes only the first Photo with this path; the loop stops right after the
                // removal, so the list is not iterated again after it has changed.
                for (i in MediaGridAdapter.selectedPhotos) {
                    if (photoPaths[currentPage] == i.path) {
                        MediaGridAdapter.selectedPhotos.remove(i)
                        break
                    }
                }
                numberText.visibility =View.INVISIBLE
            } else {
                // Adding is refused once selectedPaths already holds maxCount entries; the toast
                // then shows the current count, e.g. "9" when maxCount is 9.
                if (MediaGridAdapter.selectedPaths.size >= maxCount) {
                    val picMaxAmount = MediaGridAdapter.selectedPaths.size
                    ToastHelper.showCenterToastWithDuration(applicationContext,
                        getString(R.string.select_max) + picMaxAmount + getString(R.string.select_max_value), Toast.LENGTH_SHORT)
                    return@setOnClickListener
                } else {
                    numberText.visibility = View.VISIBLE
                    MediaGridAdapter.selectedPaths.add(photoPaths[currentPage])
                    // currentPage + 1 skips the camera cell in photoItems, so the Photo added
                    // matches the path just added at the same index, which finishWithPicResult
                    // relies on.
                    MediaGridAdapter.selectedPhotos.add(photoItems[currentPage+1])
                    numberText.text = ((MediaGridAdapter.selectedPaths.indexOf(photoPaths[currentPage])) + 1).toString()
                }
            }
            // Not reached when the limit toast returns early, so the check mark only flips when
            // the selection really changed.
            checkboxImage.setSelected(!isSelected)
            updateCompleteButton()
        }

        viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
            override fun onPageScrollStateChanged(position: Int) {}
            // Re-reads the selection for each page shown, because it may have changed on other
            // pages.
            override fun onPageSelected(position: Int) {
                val oldPath = photoPaths[position]
                if (MediaGridAdapter.selectedPaths.contains(oldPath)) {
                    checkboxImage.setSelected(true)
                } else {
                    checkboxImage.setSelected(false)
                }
                val isShowNumber = MediaGridAdapter.selectedPaths.contains(photoPaths[position])
                if (isShowNumber) {
                    numberText.visibility =View.VISIBLE
                    numberText.text = ((MediaGridAdapter.selectedPaths.indexOf(photoPaths[position])) + 1).toString()
                } else {
                    numberText.visibility =View.INVISIBLE
                }
            }
        })
        // Full-screen popup that takes focus; closing it runs refreshSelection so the grid badges
        // match any changes made in the preview.
        previewPopup = PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true)
        previewPopup!!.setOutsideTouchable(true)
        previewPopup!!.setOnDismissListener(object : PopupWindow.OnDismissListener{
            override fun onDismiss() {
                refreshSelection()
            }
        })
        // The popup has just been created, so it is not showing and this always shows it at the
        // top.
        if (previewPopup!!.isShowing()) {
            previewPopup!!.dismiss()
        } else {
            previewPopup!!.showAtLocation(backButton, Gravity.TOP, 0, 0)
        }
    }

    /**
     * Writes the first-show flag before showing, so the guide appears only once even if the
     * activity is closed while it is open. A tap anywhere on the overlay dismisses it.
     */
    private fun showGuideTip() {
        val inflater: LayoutInflater = LayoutInflater.from(this)
        val view: View = inflater.inflate(R.layout.public_guide_tip_picker, null)
        CacheHelper.putBoolean(this, "picker_first_show", false)
        view.setOnClickListener { if (guidePopup != null){
            if (guidePopup!!.isShowing) {
                guidePopup!!.dismiss()
            }}
        }
        if (guidePopup == null) {
            guidePopup = PopupWindow(view, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, true)
            guidePopup!!.isOutsideTouchable = true
        }
        if (!guidePopup!!.isShowing) {
            // Shown through post so the popup is only attached after the back button is in the
            // window.
            backButton.post{guidePopup!!.showAtLocation(backButton, Gravity.NO_GRAVITY, 0, Gravity.TOP)}
        } else {
            guidePopup!!.dismiss()
        }
    }

    // 自定义适配器
    inner class UrlPagerAdapter(imgList: List<String>) : PagerAdapter() {
        /**
         * Paths shown by this pager, one page each; for the photo preview these are photoPaths.
         */
        private val imagePaths: List<String>

        init {
            this.imagePaths = imgList
        }

        override fun getCount(): Int {
            return imagePaths.size
        }

        /**
         * instantiateItem returns the page view itself as the key, so destroyItem can remove it
         * directly and isViewFromObject compares by identity.
         */
        override fun destroyItem(container: ViewGroup, position: Int, any: Any) {
            container.removeView(any as View?)
        }

        override fun isViewFromObject(view: View, any: Any): Boolean {
            return view === any
        }

        override fun instantiateItem(container: ViewGroup, position: Int): View {
            val v: View =
                LayoutInflater.from(container.context).inflate(R.layout.photoprelayout, null)
            val picView = v.findViewById<PhotoView>(R.id.photo_pre)
            picView.setScaleType(ImageView.ScaleType.FIT_CENTER)
            // Fitted to the screen, with zoom steps of 1, 1.25 and 1.5.
            picView.setScaleLevels(1f, 1.25f, 1.5f)
            MyApp.appHelper.loadUrl(picView, imagePaths[position])
            container.addView(v, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            return v
        }
    }

    // 自定义适配器
    inner class PreviewPagerAdapter(imgList: List<MediaItem>) : PagerAdapter() {
        /**
         * The mix preview's pages: image MediaItems taken from picMediaItems, loaded by their
         * path.
         */
        private val mediaItems: List<MediaItem>

        init {
            this.mediaItems = imgList
        }

        override fun getCount(): Int {
            return mediaItems.size
        }

        override fun destroyItem(container: ViewGroup, position: Int, any: Any) {
            container.removeView(any as View?)
        }

        override fun isViewFromObject(view: View, any: Any): Boolean {
            return view === any
        }

        override fun instantiateItem(container: ViewGroup, position: Int): View {
            val v: View =
                LayoutInflater.from(container.context).inflate(R.layout.photoprelayout, null)
            val picView = v.findViewById<PhotoView>(R.id.photo_pre)
            // Same zoom steps as UrlPagerAdapter but with the view's default scale type.
            picView.setScaleLevels(1f, 1.25f, 1.5f)
            MyApp.appHelper.loadUrl(picView, mediaItems[position].path)
            container.addView(v, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            return v
        }
    }

    /**
     * Rebuilds the MyApp list from the mix selection with index 0 kept for the video. Images reuse
     * an earlier entry with the same path if its upload state is "2" and otherwise get a new entry
     * with state "0". A selected video is inserted at 0. If index 0 ends up without a non-empty
     * foodlive, a blank FoodPicState is put in front. Selection [image a, video v] gives [v, a];
     * selection [a] gives [blank, a].
     */
    private fun finishWithMixResult(){
        // Copies the current list without its index 0, so an old video or cover entry is not
        // carried over among the pictures.
        foodPicStates.clear()
        foodPicStates.addAll(MyApp.getInstance().getFoodPicStates())
        if (foodPicStates.size != 0) {
            foodPicStates.removeAt(0)
        }
        // Cleared only after copying, because the loop below refills it in selection order.
        MyApp.getInstance().getFoodPicStates().clear()

        val selectedSize = SelectHelper.getSelectedList().size
        for(i in 0 until selectedSize) {
            // The SelectHelper list keeps images and videos together; only type "Video" takes the
            // video branch.
            if (SelectHelper.getSelectedList()[i].type != "Video") {
                var isExisted = false
                for (j in foodPicStates.indices) {
                    if (SelectHelper.getSelectedList()[i].path == foodPicStates[j].foodurl_photo) {
                        // Only upload state "2" entries are reused, so an earlier entry for the
                        // same path in any other state is replaced by a fresh one.
                        if (foodPicStates[j].imgUploadState == "2") {
                            isExisted = true
                            MyApp.getInstance().getFoodPicStates().add(foodPicStates[j])
                            break
                        }
                    }
                }
                if (!isExisted) {
                    MyApp.getInstance().getFoodPicStates().add(
                        FoodPicState(
                            null,
                            SelectHelper.getSelectedList()[i].path, null,
                            "0",
                            false, SelectHelper.getSelectedList()[i].width, SelectHelper.getSelectedList()[i].height,
                            "0",
                            false,
                            null, null, null, null, null, null
                        )
                    )
                }
            } else {
                // video
                MyApp.getInstance().getFoodPicStates().add(
                    0, FoodPicState(
                        null,
                        null,
                        null,
                        "0",
                        false,
                        null,
                        null,
                        "0",
                        false,
                        SelectHelper.getSelectedList()[i].path,
                        null,
                        null,
                        SelectHelper.getSelectedList()[i].width,
                        SelectHelper.getSelectedList()[i].height,
                        SelectHelper.getSelectedList()[i].duration
                    )
                )
            }
        }

        var exists = false
        // At least one entry exists here only if the selection was non-empty; the complete button
        // is disabled while the SelectHelper list is empty.
        val firstPicState = MyApp.getInstance().getFoodPicStates()[0]!!
        if (firstPicState.foodlive != null) {
            if(firstPicState.foodlive!!.isNotEmpty()){
                exists = true
            }
        }
        if (!exists) {
            MyApp.getInstance().getFoodPicStates().add(0, FoodPicState())
        }
        // The caller receives an empty intent; the data travels through the MyApp list.
        setResult(RESULT_OK, Intent())
        this.finish()
    }

    /**
     * Opens the mix preview on the tapped image. pos indexes mixMediaItems (camera cell included),
     * and the image is looked up by path in picMediaItems; if it isn't found the preview starts at
     * page 0.
     */
    private fun showMixPreview(pos: Int){
        var current = 0
        val size = picMediaItems.size
        for (i in 0 until size) {
            if (mixMediaItems[pos].path == picMediaItems[i].path) {
                current = i
                break
            }
        }
        val layoutInflater = layoutInflater
        val view = layoutInflater.inflate(R.layout.activity_photo_preview, null)
        val viewPager = view.findViewById<HackyViewPager>(R.id.viewpager_preview_photo)
        val numberText = view.findViewById<TextView>(R.id.checkbox_sel_num)
        val confirmText = view.findViewById<TextView>(R.id.pre_tv_to_confirm)
        val checkboxImage = view.findViewById<ImageView>(R.id.checkbox_sel_flag)
        val backImage = view.findViewById<ImageView>(R.id.pre_head_view_back) // 预览界面的返回图片
        val backText = view.findViewById<TextView>(R.id.pre_head_view_back_t) // 预览界面的返回文字
        val titleText = view.findViewById<TextView>(R.id.pre_head_view_title)
        // Mix mode uses its own check box drawable and shows no order number.
        checkboxImage.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.selector_checkbox_mix))
        titleText.visibility = View.GONE
        numberText.visibility = View.GONE
        val previewAdapter = PreviewPagerAdapter(picMediaItems)
        viewPager.setAdapter(previewAdapter)
        viewPager.setCurrentItem(current, false)
        // With false as the second argument, the result is used only to set the check mark for the
        // first page shown.
        if (SelectHelper.toggleSelection(picMediaItems[current].path, false)){
            checkboxImage.setSelected(true)
        } else {
            checkboxImage.setSelected(false)
        }

        /*确定按钮*/confirmText.setOnClickListener {
            if (previewPopup!!.isShowing()) {
                previewPopup!!.dismiss()
            }
        }
        backImage.setOnClickListener {
            if (previewPopup!!.isShowing()) {
                previewPopup!!.dismiss()
            }
        }
        backText.setOnClickListener {
            if (previewPopup!!.isShowing()) {
                previewPopup!!.dismiss()
            }
        }

        // A true result from toggleSelection with true counts as a deselection. Otherwise the
        // image is added, unless the SelectHelper list already holds 9 items, in which case the
        // toast shows that count.
        checkboxImage.setOnClickListener {
            val currentPage = viewPager.getCurrentItem()
            if (SelectHelper.toggleSelection(picMediaItems[currentPage].path, true)){
                checkboxImage.setSelected(false)
            } else {
                val picMaxAmount: Int =  SelectHelper.getSelectedList().size
                if (picMaxAmount >= 9) {
                    ToastHelper.showCenterToastWithDuration(applicationContext,
                        getString(R.string.select_max) + picMaxAmount + getString(R.string.select_max_value), Toast.LENGTH_SHORT)
                    return@setOnClickListener
                } else {
                    checkboxImage.setSelected(true)
                    SelectHelper.getSelectedList().add(picMediaItems[currentPage])
                }
            }
            updateCompleteButton()
        }

        viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
            override fun onPageScrollStateChanged(position: Int) {}
            // Refreshes the check mark for each page the user swipes to.
            override fun onPageSelected(position: Int) {
                val oldPath = picMediaItems[position].path
                if (SelectHelper.toggleSelection(oldPath, false)) {
                    checkboxImage.setSelected(true)
                } else {
                    checkboxImage.setSelected(false)
                }
            }
        })
        // Closing this popup refreshes the whole mix grid, since the selection may have changed on
        // any page.
        previewPopup = PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true)
        previewPopup!!.setOutsideTouchable(true)
        previewPopup!!.setOnDismissListener(object : PopupWindow.OnDismissListener{
            override fun onDismiss() {
                mixAdapter.notifyDataSetChanged()
            }
        })
        if (previewPopup!!.isShowing()) {
            previewPopup!!.dismiss()
        } else {
            previewPopup!!.showAtLocation(backButton, Gravity.TOP, 0, 0)
        }
    }

    /**
     * Rebuilds the MyApp list from the grid selection while keeping its old index 0, or a new
     * FoodPicState when the list is empty. From [cover, x("2"), y("0")] with selection [y, z] the
     * result is [cover, new y, new z]: x is dropped, and y is rebuilt because its state is not
     * "2".
     */
    private fun finishWithPicResult(){
        var firstPicState : FoodPicState
        if (MyApp.getInstance().getFoodPicStates() == null || MyApp.getInstance().getFoodPicStates().size == 0) {
            firstPicState =  FoodPicState()
        } else {
            firstPicState= MyApp.getInstance().getFoodPicStates()[0]!!
        }

        foodPicStates.clear()
         foodPicStates.addAll(MyApp.getInstance().getFoodPicStates())
         if (foodPicStates.size != 0) {
            foodPicStates.removeAt(0)
        }
        MyApp.getInstance().getFoodPicStates().clear()

        // selectedPaths[i] and selectedPhotos[i] describe the same picture: every place that adds
        // or removes from one also changes the other, and this loop pairs them by index.
        val selectedSize = MediaGridAdapter.selectedPaths.size
        for(i in 0 until selectedSize) {
            var isExisted = false
            for (j in foodPicStates.indices){
                if(MediaGridAdapter.selectedPaths[i]== foodPicStates[j].foodurl_photo){
                    if(foodPicStates[j].imgUploadState == "2"){
                        isExisted = true
                        MyApp.getInstance().getFoodPicStates().add(foodPicStates[j])
                        break
                    }
                }
            }
            if (!isExisted) {
                MyApp.getInstance().getFoodPicStates().add(
                    FoodPicState(
                        null,
                        MediaGridAdapter.selectedPhotos[i].path, null,
                        "0",
                        false, MediaGridAdapter.selectedPhotos[i].width, MediaGridAdapter.selectedPhotos[i].height,
                        "0",
                        false,
                        null, null, null, null, null, null
                    )
                )
            }
        }
        // Put back at index 0 last, so the pictures follow it in selection order.
        MyApp.getInstance().getFoodPicStates().add(0, firstPicState)
        setResult(RESULT_OK, Intent())
        this.finish()
    }

    /**
     * Replaces only index 0 of the MyApp list with an entry holding the video's path, width,
     * height and duration; the rest of the list stays unchanged.
     */
    private fun finishWithVideo(item:MediaItem){
        val firstPicState =  FoodPicState()
        firstPicState.foodlive = item.path
        firstPicState.videoWidth = item.width
        firstPicState.videoHeight = item.height
        firstPicState.videoDuring = item.duration
        if (MyApp.getInstance().getFoodPicStates() != null && MyApp.getInstance().getFoodPicStates().size != 0) {
            MyApp.getInstance().getFoodPicStates().removeAt(0)
        }
        MyApp.getInstance().getFoodPicStates().add(0, firstPicState)
        setResult(RESULT_OK, Intent())
        this.finish()
    }

    /**
     * Finishes the picker in the way that fits the mode; with any other mode, e.g. an empty one,
     * it does nothing and the activity stays open.
     */
    private fun completeByMode() {
        when (mode) {
            "pic" -> finishWithPicResult()
            "Video" -> {
                // The video comes from MediaGridAdapter.currentVideo, not from selectedPaths.
                val video = MediaGridAdapter.currentVideo
                finishWithVideo(video)
            }
            "mix_select" -> finishWithMixResult()
        }
    }

    override fun onClick(v: View?) {
        when (v?.getId()) {
            // Finishes without setResult, so the caller gets the default cancelled result and the
            // MyApp list is left unchanged.
            R.id.new_photo_pick_title_img_back -> {
                this.finish()
            }
            R.id.new_photo_pick_title_tv_album -> {
                if (albumList.isEmpty()) {
                    ToastHelper.showCenterToast(this, getString(R.string.photo_empty))
                    return
                }
                // The album list popup is built anew on each click over albumList; a tap on its
                // background closes it.
                val albumPopView = LayoutInflater.from(this).inflate(R.layout.activity_album_pick, null)
                val albumListView = albumPopView.findViewById<ListView>(R.id.lv_show_album)
                albumPopView.setOnClickListener {
                    if (albumPopup.isShowing()) {
                        albumPopup.dismiss()
                    }
                }
                albumAdapter = AlbumAdapter(albumList, this, albumNames)
                albumListView.setAdapter(albumAdapter)
                albumListView.setOnItemClickListener { adapterView, view, position, id ->
                    val albumName = albumAdapter.getItem(position).name
                    val bucketId = albumAdapter.getItem(position).id
                    // albumNames keeps one entry: the first pick adds it, and later picks
                    // overwrite index 0.
                    if (albumNames.size > 0) {
                        albumNames.set(0, albumName)
                    } else {
                        albumNames.add(albumName)
                    }
                    titleText.setText(albumName)
                    // Loads only the chosen album's media, passing this activity as the callback.
                    pickHelper.loadMediaPage(bucketId, selectMimeType, this@NewPhotoPickActivity)
                    albumPopup.dismiss()
                }
                albumPopup = PopupWindow(albumPopView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true)
                // Dims the screen behind the album list.
                albumPopup.setBackgroundDrawable(ColorDrawable(-0x50000000))
                albumPopup.setOutsideTouchable(true)

                // The popup has just been created, so this always shows it below the title.
                if (!albumPopup.isShowing()) {
                    albumPopup.showAsDropDown(titleText)
                } else {
                    albumPopup.dismiss()
                }
            }
            R.id.new_photo_pick_title_tv_preview -> {
                ShareApi.getInstance().trackEvent(HashMap<String, Any>(), "choosePicPreview")
                // The preview screen opens only when something fitting is selected: an image in
                // mix mode, at least one path otherwise. The flag is set only when it does open.
                if (mode == "mix_select") {
                    if (SelectHelper.hasPicSelected()) {
                        val i = Intent(this, NewPreviewPicActivity::class.java)
                        startActivityForResult(i, REQUEST_MIX_PREVIEW)
                        returningFromPreview = true
                    }
                } else {
                    if (MediaGridAdapter.selectedPaths.size > 0) {
                        val i = Intent(this, PreviewPicActivity::class.java)
                        startActivityForResult(i, REQUEST_PREVIEW_PICS)
                        returningFromPreview = true
                    }
                }
            }
            R.id.new_photo_pick_title_tv_complete -> {
                   // Same token rule as the camera: without a token only the OSS client is
                   // initialised, and the complete action and its tracking event are skipped.
                   if (MyApp.getInstance().getToken() == null) {
                       OssServiceUtil.getInstance().initOssClient()
                   } else {
                       completeByMode()
                       ShareApi.getInstance().trackEvent(null, "pulishPhotoComplete")
                   }
            }
        }
    }

    /**
     * Diffs two Photo lists on a new thread; the handler then applies the result to photoAdapter
     * or mixAdapter, chosen by mode at delivery. Neither list may change until the diff has
     * finished.
     */
    fun updateListAsync(mOldDatas:List<Photo>, mNewDatas:List<Photo>){
        val activity = this
        Thread { diffAndNotify(mOldDatas, mNewDatas, activity) }.start()
    }

    // 在子线程计算差异，再交给主线程刷新列表
    private fun diffAndNotify(mOldDatas: List<Photo>, mNewDatas: List<Photo>, activity: NewPhotoPickActivity) {
        // The DiffResult is handed over inside a message so dispatchUpdatesTo runs on the main
        // thread.
        val diffResult = DiffUtil.calculateDiff(DiffCallBack(mOldDatas, mNewDatas), true)
        val message = activity.updateHandler.obtainMessage(MSG_UPDATE_LIST)
        message.obj = diffResult
        message.sendToTarget()
    }

    /**
     * Mix variant of updateListAsync: diffs MediaItem lists with the "mix_select" flag passed to
     * DiffCallBack.
     */
    private fun runDiffAsync( mbOldDatas:List<MediaItem>, mbNewDatas:List<MediaItem>){
        val activity = this
        Thread { diffAndNotifyMix(mbOldDatas, mbNewDatas, activity) }.start()
    }

    private fun diffAndNotifyMix(mbOldDatas: List<MediaItem>, mbNewDatas: List<MediaItem>, activity: NewPhotoPickActivity) {
        val diffResult = DiffUtil.calculateDiff(DiffCallBack(mbOldDatas, mbNewDatas, "mix_select"), true)
        val message = activity.updateHandler.obtainMessage(MSG_UPDATE_LIST)
        message.obj = diffResult
        message.sendToTarget()
    }

    /**
     * Called when the photo preview closes. Each grid row whose path is selected gets a payload
     * with its 1-based order: with selectedPaths [p5, p2], p5's row gets "1" and p2's row "2".
     * Rows deselected in the preview are then rebound in full.
     */
    fun refreshSelection(){
        // 重新设置Normal 模式下的选择数字
        for(i in 0 until MediaGridAdapter.selectedPaths.size){
            // Searches every grid row for each selected path, so the work grows with selected
            // count times row count.
            for ( j in 0 until photoItems.size){
                if(MediaGridAdapter.selectedPaths[i] == photoItems[j].path){
                    val payload = Bundle().apply {
                        putString("number", (i + 1).toString())
                    }
                    photoAdapter.notifyItemChanged(j, payload)
                }
            }
        }
        // 重新设置preview模式下的选择数字
        for (pos in changedPositions) {
            // These rows get a full rebind with no payload, so their old number goes away.
            photoAdapter.notifyItemChanged(pos)
        }
        updateCompleteButton()
        // The next preview builds a new popup.
        previewPopup = null
    }

    /**
     * Sets the complete button's label, colour and enabled state, and the preview button's colour,
     * from the current selection. The label reads page_finish followed by "(count/maxCount)", e.g.
     * "(2/9)". "#ffffff" is used when there is a selection and "#7fffffff" when there is none.
     */
    fun updateCompleteButton() {
        if (mode == "mix_select") {
            val hasSelected = SelectHelper.getSelectedList().size != 0

            // In mix mode any selected item enables completion, but the preview button is only
            // shown as active when a picture is selected, matching the check in onClick.
            completeText.setTextColor(if (hasSelected) Color.parseColor("#ffffff") else Color.parseColor("#7fffffff"))
            if (hasSelected) {
                if (SelectHelper.hasPicSelected()) {
                    previewText.setTextColor(Color.parseColor("#ffffff"))
                } else {
                    previewText.setTextColor(Color.parseColor("#7fffffff"))
                }
            } else {
                previewText.setTextColor(Color.parseColor("#7fffffff"))
            }
            // Only the complete button is disabled; the preview button keeps working, and onClick
            // checks the selection itself.
            completeText.isEnabled = hasSelected

            val selectedTxtStrBuffer = StringBuffer()
            selectedTxtStrBuffer.append(getString(R.string.page_finish)).append(" (")
            selectedTxtStrBuffer.append(SelectHelper.getSelectedList().size).append("/").append(maxCount).append(")")
            completeText.text = selectedTxtStrBuffer.toString()
        } else {
            val hasSelected = MediaGridAdapter.selectedPaths.size != 0
            completeText.setTextColor(if (hasSelected) Color.parseColor("#ffffff") else Color.parseColor("#7fffffff"))
            // In "pic" and "Video" mode both buttons follow the same check: is anything in
            // selectedPaths.
            previewText.setTextColor(if (hasSelected) Color.parseColor("#ffffff") else Color.parseColor("#7fffffff"))
            completeText.isEnabled = hasSelected

            val selectedTxtStrBuffer = StringBuffer()
            selectedTxtStrBuffer.append(getString(R.string.page_finish)).append(" (")
            selectedTxtStrBuffer.append(MediaGridAdapter.selectedPaths.size).append("/").append(maxCount).append(")")
            completeText.text = selectedTxtStrBuffer.toString()
        }
    }

    /**
     * The request codes are distinct so onActivityResult can route camera results and preview
     * results apart.
     */
    companion object {
        /**
         * The what value updateHandler looks for in messages from the diff threads.
         */
        private const val MSG_UPDATE_LIST = 1
        
        // Intent keys
        const val KEY_MAX_COUNT = "max_count"
        /**
         * Intent extra keys a caller sets: the selection limit and the mode string.
         */
        const val KEY_SHOW_PIC_OR_VIDEO = "show_pic_or_video"
        
        // Request codes
        const val REQUEST_PICK_IMAGE = 202
        const val REQUEST_PREVIEW_PICS = 203
        const val REQUEST_MIX_PREVIEW = 205
        const val REQUEST_PICK_VIDEO = 204

        /**
         * Value of the "type" extra that a preview screen returns when the user confirms; only
         * this value finishes the picker.
         */
        const val RESULT_TYPE_COMPLETE = "complete"
    }
}
