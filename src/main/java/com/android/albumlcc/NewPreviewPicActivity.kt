/*
 * Full-screen preview of the media items selected in PhotoSelectAdapter.SelectHelper, paged in a
 * ViewPager, where the user can drop the shown item, crop it with UCrop, or finish with an OK
 * result. initViews copies the shared selection into previewList, and currentIndex tracks the
 * shown page. Dropping and crop-replacing edit both lists at currentIndex, so they must stay in
 * the same order. A crop comes back through onActivityResult with request code 70; the output is
 * decoded and saved, and onPictureReplaced swaps the new path into both lists before refreshing
 * the pager.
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
import androidx.core.content.ContextCompat
import androidx.viewpager.widget.ViewPager
import cn.com.brirovan.R
import cn.com.brirovan.activity.BaseActivity
import cn.com.brirovan.util.DensityUtil2
import cn.com.brirovan.util.FileUtils
import cn.com.brirovan.util.LogUtil
import cn.com.brirovan.util.RandomUtils
import cn.com.brirovan.util.ScreenUtils
import cn.com.brirovan.util.ShareApi
import com.android.albumlcc.adapter.ImagePagerAdapter
import com.android.albumlcc.adapter.PhotoSelectAdapter
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import listener.ImageCropListener
import model.MediaItem
import java.io.File
import java.util.ArrayList
import java.util.HashMap

class NewPreviewPicActivity : BaseActivity(), View.OnClickListener, ImageCropListener {
    private lateinit var mRlTitle: RelativeLayout
    private lateinit var mTvBack: TextView
    private lateinit var mImgBack: ImageView
    private lateinit var mSelectedFl: FrameLayout
    private lateinit var mSelectImg: ImageView
    private lateinit var mSelectTv: TextView
    private lateinit var mComplete: TextView
    private lateinit var mTvCropPic: TextView

    private lateinit var mViewpager: ViewPager
    private lateinit var mViewPagerAdapter: ImagePagerAdapter

    private val previewList = ArrayList<MediaItem>()
    private var currentIndex = 0

    /**
     * 初始化用户控件
     */
    fun initViews() {
        // Copies the item references into a separate list, so previewList can be edited in step
        // with the shared list and never aliases it.
        previewList.clear()
        val selectedList = PhotoSelectAdapter.SelectHelper.getSelectedList()
        selectedList.forEach {
            previewList.add(it)
        }
        currentIndex = 0
        mRlTitle = findViewById(R.id.preview_pic_rl_title)
        // Title bar is 55 dp tall and starts below the status bar through a top margin equal to
        // the status bar height.
        val titleParams = RelativeLayout.LayoutParams(
            RelativeLayout.LayoutParams.MATCH_PARENT, DensityUtil2.dp2px(this, 55f)
        )
        titleParams.setMargins(0,ScreenUtils.getStatusBarHeight(this),0,0)
        mRlTitle.layoutParams = titleParams

        mImgBack = findViewById(R.id.preview_pic_img_back)
        mTvBack = findViewById(R.id.preview_pic_tv_back)
        mComplete = findViewById(R.id.preview_pic_tv_complete)
        mTvCropPic = findViewById(R.id.preview_pic_tv_crop)
        mSelectImg = findViewById(R.id.preview_pic_check_box)
        mSelectImg.setImageDrawable(ContextCompat.getDrawable(appContext, R.mipmap.selected))
        mSelectTv = findViewById(R.id.preview_pic_text)
        mSelectTv.visibility = View.GONE
        mSelectedFl = findViewById(R.id.preview_pic_fl_selected)

        mImgBack.setOnClickListener(this)
        mTvBack.setOnClickListener(this)
        mComplete.setOnClickListener(this)
        mTvCropPic.setOnClickListener(this)
        mSelectedFl.setOnClickListener(this)
        mSelectTv.text="1"
        // Label shows the count, e.g. with 3 items selected it reads the Authentication_btn text
        // followed by (3).
        mComplete.text = getString(R.string.Authentication_btn)+"("+previewList.size+")"

        mViewpager=findViewById(R.id.preview_pic_viewpager)
        setupViewPager()
    }

    private fun setupViewPager() {
        mViewPagerAdapter = ImagePagerAdapter(previewList)
        mViewpager.adapter = mViewPagerAdapter

        mViewpager.setOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

            override fun onPageSelected(position: Int) {
                // Counter is 1-based; currentIndex is 0-based and starts at 0 from initViews for
                // the first page.
                mSelectTv.text = (position + 1).toString()
                currentIndex=position
                // Crop is hidden for items whose type is "Video"; it is shown again for any other
                // page.
                if (previewList.get(position).type == "Video"){
                    mTvCropPic.visibility = View.GONE
                }else{
                    mTvCropPic.visibility = View.VISIBLE
                }
            }

            override fun onPageScrollStateChanged(state: Int) {}
        })
    }


    private fun cropBitmap(uri: Uri) {
        try {
            // Decodes the cropped file and saves it through FileUtils, passing this activity as
            // the ImageCropListener whose onPictureReplaced takes the saved path; any exception is
            // only logged.
            val decodeStream = BitmapFactory.decodeStream(contentResolver.openInputStream(uri))
            FileUtils.saveBitmapWithCallback(this, decodeStream, "crop",this)

        } catch (e: Exception) {
            LogUtil.logWithTag("Tina===>", e.message)
        }
    }

    override fun onPictureReplaced(newPath: String?) {
        if (newPath != null) {
            val newMediaItem = MediaItem(newPath)

            // 更新 selectedList
            val selectedList = PhotoSelectAdapter.SelectHelper.getSelectedList()
            // Replaces the entry at currentIndex, the page that was cropped; the emptiness checks
            // only skip the write when a list is empty.
            if (selectedList.isNotEmpty()) {
                selectedList[currentIndex] = newMediaItem
            }
            if (previewList.isNotEmpty()) {
                previewList[currentIndex] = newMediaItem
            }
            mViewPagerAdapter.notifyDataSetChanged()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Branches on resultCode: for RESULT_OK only request 70, the crop started in onClick, is
        // handled, and a resultCode of 96 is only logged with a crop-failure message.
        when (resultCode) {
            Activity.RESULT_OK -> {
                if (requestCode == 70) {
                    data?.let {
                        val resultUri = com.yalantis.ucrop.UCrop.getOutput(it)
                        resultUri?.let {
                            cropBitmap(it)
                        }
                    }
                }
            }
            96 -> {
                LogUtil.logWithTag("Tina====>", "裁剪失败")
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStatusBarColor2(Color.parseColor("#80000000"))
        setContentView(R.layout.activity_preview_pic)
        initViews()
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.preview_pic_img_back, R.id.preview_pic_tv_back -> finish()

            // The selection isn't put in the intent; it stays in SelectHelper's shared list.
            R.id.preview_pic_tv_complete -> {
                val data = Intent()
                data.putExtra("type", "complete")
                setResult(Activity.RESULT_OK,data)
                finish()
            }

            R.id.preview_pic_tv_crop -> {
                ShareApi.getInstance().trackEvent(HashMap<String, Any>(),"editPicCut")
               if (previewList.isNotEmpty()){
                   // Crop output goes to a temp_ file with a RandomUtils.randomString(3) suffix in
                   // a brirovan folder on external storage, created when absent; the source is the
                   // current page's path turned into a Uri by FileUtils.
                   val dir = File(Environment.getExternalStorageDirectory(), "brirovan")
                   if (!dir.exists()) {
                       dir.mkdir()
                   }
                   val fileName = "temp_" + RandomUtils.randomString(3) + ".jpg"
                   val destinationUri = Uri.fromFile(File(dir, fileName))
                   val srcFile = FileUtils.getImageUri(this, previewList.get(currentIndex).path)
                   com.yalantis.ucrop.UCrop.of(srcFile, destinationUri).start(this@NewPreviewPicActivity, 70)
               }
            }

            R.id.preview_pic_fl_selected -> {
                val selectedList = PhotoSelectAdapter.SelectHelper.getSelectedList()
                // Removing at the same index from both lists keeps them aligned; once the last
                // item is gone the activity finishes, since nothing is left to show.
                if (selectedList.size > 0)  selectedList.removeAt(currentIndex)
                if (previewList.size > 0)  previewList.removeAt(currentIndex)
                mViewPagerAdapter.notifyDataSetChanged()
                mComplete.text = getString(R.string.Authentication_btn)+"("+previewList.size+")"
                if (previewList.size==0) finish()
            }
        }
        // Runs after every branch, so each click on a handled or unhandled view is reported to the
        // analytics helper.
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }
}
