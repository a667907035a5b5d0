/*
 * Shows the pictures held in MediaGridAdapter.selectedPaths as a swipeable pager above a
 * horizontal thumbnail strip, where the user can remove a picture, crop it with UCrop, or confirm
 * the selection. onCreate loads the layout and calls initViews, which copies the selection into
 * the local pics list and builds both adapters over that same list. The pager's page listener and
 * the strip's click listener keep mPosition in step, and mPosition is the index used to crop,
 * replace and remove pictures. A crop starts in onClick with request code 70 and returns in
 * onActivityResult. The result is saved through FileUtils with this activity as the
 * ImageCropListener, and onImageCropped then writes the new path at mPosition into pics and the
 * shared lists.
 */
package com.android.albumlcc

import android.app.Activity
import android.content.Intent
import android.graphics.BitmapFactory
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager

import cn.com.brirovan.R
import cn.com.brirovan.activity.BaseActivity
import cn.com.brirovan.util.DensityUtil2
import cn.com.brirovan.util.FileUtils
import cn.com.brirovan.util.RandomUtils
import cn.com.brirovan.util.ShareApi
import cn.com.brirovan.util.ScreenUtils
import cn.com.brirovan.util.LogUtil

import com.android.albumlcc.adapter.PicPagerAdapter
import com.android.albumlcc.adapter.MediaGridAdapter
import com.android.albumlcc.dragpic.PreviewPicAdapter
import com.yalantis.ucrop.UCrop

import callback.ImageCropListener
import model.Photo

import java.io.File
import java.util.HashMap

class PreviewPicActivity : BaseActivity(), View.OnClickListener,
    ImageCropListener {

    private lateinit var mRlTitle: RelativeLayout
    private lateinit var mTvBack: TextView
    private lateinit var mImgBack: ImageView
    private lateinit var mSelectedFl: FrameLayout
    private lateinit var checkBox: ImageView
    private lateinit var mSelectTv: TextView
    private lateinit var mComplete: TextView
    private lateinit var mTvCropPic: TextView

    private lateinit var mViewpager: ViewPager
    private lateinit var mRecycler: RecyclerView
    private lateinit var mViewPagerAdapter: PicPagerAdapter
    private lateinit var mRecyclerAdapter: PreviewPicAdapter

    /**
     * Index into pics of the picture on screen. It starts at 0 and is shared by the pager, the
     * strip, cropping and removal.
     */
    private var mPosition = 0
    /**
     * The same list instance is passed to both adapters, so changing it and then notifying both
     * adapters updates both views.
     */
    private val pics = ArrayList<String>()
    private var currentPic = ""

    private fun initViewPager() {
        mViewPagerAdapter = PicPagerAdapter(pics)
        mViewpager.adapter = mViewPagerAdapter
        mViewpager.setOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            // The page index is 0-based and the label is 1-based, so page 2 shows "3". The strip's
            // highlight and scroll position follow the pager.
            override fun onPageSelected(position: Int) {
                mSelectTv.text = (position + 1).toString()
                mPosition = position
                currentPic = pics[mPosition]
                mRecyclerAdapter.setSelectedPosition(position)
                mRecycler.scrollToPosition(position)
            }

            override fun onPageScrollStateChanged(state: Int) {

            }

        })
    }

    private fun initRecycler() {
        mRecyclerAdapter = PreviewPicAdapter(appContext, pics)
        mRecycler.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        mRecycler.adapter = mRecyclerAdapter
        // Tapping a thumbnail moves the pager to the same index and updates mPosition directly, so
        // later crop and remove actions use that picture.
        mRecyclerAdapter.setListener { position ->
            mViewpager.currentItem = position
            mPosition = position
        }

    }

    private fun cropPicture(uri: Uri) {
        try {
            // Decodes the cropped output into a bitmap and passes it to FileUtils under "crop",
            // with this activity as the callback. Any exception, such as an unreadable Uri, is
            // only logged, and the picture is not replaced.
            FileUtils.saveBitmapWithCallback(this, BitmapFactory.decodeStream(contentResolver.openInputStream(uri)), "crop", this)
        } catch (e: java.lang.Exception) {
            LogUtil.logWithTag("Nora===>", e.message )
        }

    }

    /**
     * A null path is ignored. Otherwise the entry at mPosition is replaced in the shared
     * selectedPaths and selectedPhotos and in the local pics, each only when that list is
     * non-empty. Both views are then refreshed.
     */
    override fun onImageCropped(path: String?) {
        if (path != null) {
            if (MediaGridAdapter.selectedPaths.size > 0) {
                MediaGridAdapter.selectedPaths[mPosition] = path
            }

            if (MediaGridAdapter.selectedPhotos.size > 0) {
                MediaGridAdapter.selectedPhotos[mPosition] = Photo(path)
            }

            if (pics.size > 0) {
                pics[mPosition] = path
            }

            mRecyclerAdapter.notifyDataSetChanged()
            mViewPagerAdapter.notifyDataSetChanged()
        }
    }

    fun initViews() {
        // Clearing first means a second call does not duplicate the selection.
        pics.clear()
        pics.addAll(MediaGridAdapter.selectedPaths)
        // With an empty selection, currentPic keeps its initial value and mPosition stays 0.
        if (pics.isNotEmpty()) {
            currentPic = pics[0]
        }
        mPosition = 0

        mRlTitle = findViewById(R.id.preview_pic_rl_title)

        // The title bar is 55dp tall and is pushed down by the status bar height, so it sits below
        // the status bar that onCreate tints.
        val params = RelativeLayout.LayoutParams(
            RelativeLayout.LayoutParams.MATCH_PARENT,
            DensityUtil2.dp2px(this, 55f)
        )
        params.setMargins(0, ScreenUtils.getStatusBarHeight(this), 0, 0)
        mRlTitle.layoutParams = params


        mImgBack = findViewById(R.id.preview_pic_img_back)
        mTvBack = findViewById(R.id.preview_pic_tv_back)
        mComplete = findViewById(R.id.preview_pic_tv_complete)
        mTvCropPic = findViewById(R.id.preview_pic_tv_crop)
        checkBox = findViewById(R.id.preview_pic_check_box)
        mSelectTv = findViewById(R.id.preview_pic_text)
        mSelectedFl = findViewById(R.id.preview_pic_fl_selected)

        mImgBack.setOnClickListener(this)
        mTvBack.setOnClickListener(this)
        mComplete.setOnClickListener(this)
        mTvCropPic.setOnClickListener(this)
        mSelectedFl.setOnClickListener(this)

        // The label starts at "1" to match mPosition 0. The button shows the count, for example
        // "(3)" for three pictures.
        mSelectTv.text = "1"
        mComplete.text = getString(R.string.Authentication_btn) + "(" + pics.size + ")"

        mViewpager = findViewById(R.id.preview_pic_viewpager)
        mRecycler = findViewById(R.id.preview_pic_recycler)
        mRecycler.visibility = View.VISIBLE

        // This must run after the findViewById calls above, because both init methods use
        // mViewpager, mRecycler and mSelectTv.
        initViewPager()
        initRecycler()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (resultCode == Activity.RESULT_OK) {

            // 70 is the request code that onClick passes to UCrop.start, so only crop results
            // reach cropPicture.
            if (requestCode == 70) {
                if (data != null) {
                    val resultUri = UCrop.getOutput(data)
                    if (resultUri != null) {
                        cropPicture(resultUri)
                    }

                }
            }

        } else if (resultCode == UCrop.RESULT_ERROR) {
            // A failed crop is only logged, and the picture list is left unchanged.
            LogUtil.logWithTag("Nora====>", "裁剪失败")
        }

    }

    override fun onClick(v: View?) {
        when(v?.id) {
            R.id.preview_pic_img_back, R.id.preview_pic_tv_back -> {
                finish()
            }
            // The intent carries only type "complete". The chosen pictures stay in
            // MediaGridAdapter's shared lists.
            R.id.preview_pic_tv_complete -> {
                val intent = Intent()
                intent.putExtra("type", "complete")
                setResult(Activity.RESULT_OK, intent)
                finish()
            }
            R.id.preview_pic_tv_crop -> {
                // The event is tracked on every tap, even when there is no picture to crop.
                ShareApi.getInstance().trackEvent(HashMap<String, Any>(), "editPicCut")
                if (pics.isNotEmpty()) {

                    // Crop output goes to a "brirovan" folder at the external storage root. mkdir
                    // creates only that one level.
                    val destDirectory = File(Environment.getExternalStorageDirectory(), "brirovan")

                    if (!destDirectory.exists()) {
                        destDirectory.mkdir()
                    }

                    // The name is "temp_" plus three random characters plus ".jpg".
                    val fileName = "temp_" + RandomUtils.randomString(3) + ".jpg"

                    // The source is the picture at mPosition. UCrop returns its result to
                    // onActivityResult under code 70.
                    val normalUri = FileUtils.getImageUri(this, pics[mPosition])
                    val destinationUri = Uri.fromFile(File(destDirectory, fileName))

                    UCrop.of(normalUri, destinationUri)
                        .start(this, 70)

                }

            }
            R.id.preview_pic_fl_selected -> {
                // Removes the picture at mPosition from both shared lists and from pics. Each list
                // is size-checked before its removeAt.
                if (MediaGridAdapter.selectedPaths.size > 0) {
                    MediaGridAdapter.selectedPaths.removeAt(mPosition)
                }
                if (MediaGridAdapter.selectedPhotos.size > mPosition) {
                    MediaGridAdapter.selectedPhotos.removeAt(mPosition)
                }
                if (pics.size > 0) {
                    pics.removeAt(mPosition)
                }
                mRecyclerAdapter.notifyDataSetChanged()
                mViewPagerAdapter.notifyDataSetChanged()
                // The count on the button drops with each removal, for example from "(3)" to
                // "(2)".
                mComplete.text = getString(R.string.Authentication_btn) + "(" + pics.size + ")"
                // With nothing left to preview the screen closes; otherwise mPosition is pulled
                // back onto the last remaining picture if it now points past the end.
                if (pics.size == 0) {
                    finish()
                } else if (mPosition >= pics.size) {
                    mPosition = pics.size - 1
                    currentPic = pics[mPosition]
                    mSelectTv.text = (mPosition + 1).toString()
                    mRecyclerAdapter.setSelectedPosition(mPosition)
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The status bar color is set before the content view is loaded. initViews runs after
        // setContentView because findViewById needs the inflated layout.
        setStatusBarColor2(Color.parseColor("#80000000"))
        setContentView(R.layout.activity_preview_pic)
        initViews()
    }
}
