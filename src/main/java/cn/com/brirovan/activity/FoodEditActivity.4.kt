package cn.com.brirovan.activity

import android.app.AlertDialog
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.viewpager.widget.ViewPager

import callback.ActivityCallback
import cn.com.brirovan.MyApp
import cn.com.brirovan.R
import cn.com.brirovan.adapter.FoodEditPicAdapter
import cn.com.brirovan.adapter.PhotoPagerAdapter
import cn.com.brirovan.fucation.bean.KandV1
import cn.com.brirovan.model.FoodPicState
import cn.com.brirovan.model.InputContent
import cn.com.brirovan.util.OssServiceUtil
import cn.com.brirovan.util.DensityUtil2
import cn.com.brirovan.util.CacheHelper
import kotlin.jvm.internal.Ref

class FoodEditActivity : BaseActivity(), OssServiceUtil.UploadCallback, ActivityCallback,
    FoodEditPicAdapter.PicActionListener {

    private var mPhotoPopup: PopupWindow? = null
    private var dialogPopupWindow: PopupWindow? = null
    private var editing = false
    private var isDraft = false
    private lateinit var popBg: View
    private lateinit var mComplete: TextView

    private lateinit var topicLayout: LinearLayout
    private lateinit var mToComplete: LinearLayout
    private lateinit var mToSubmit: LinearLayout
    private lateinit var mPublic: TextView
    private lateinit var mImgBack: ImageView
    private lateinit var mTvNext: TextView


    private lateinit var ossService: OssServiceUtil


    private lateinit var mTrailBar: TextView
    private lateinit var mScroll: NestedScrollView
    private lateinit var ONE: LinearLayout
    private lateinit var mContent: EditText
    private lateinit var mTitle: EditText
    private lateinit var mBtnBottom: LinearLayout
    private lateinit var TWO: LinearLayout
    private var picStates: ArrayList<FoodPicState> = ArrayList()


    private var mInputContents: List<InputContent> = ArrayList()
    private var chosenTags: List<String> = ArrayList()
    private var checkedChildren: ArrayList<KandV1.Children> = ArrayList()


    private var foodTitle: String? = ""
    private var trialId: String? = ""
    private var subjectId: String? = ""
    private var mPosition: Int? = 0

    private fun validateAndPrompt(checkTitle: Boolean) {
        // Nothing is checked or submitted until every upload has finished; otherwise only the
        // failure dialog is shown.
        if (!isUploadComplete()) {
            showUploadFailedDialog()
            return
        }
        isDraft = false
        val builder = AlertDialog.Builder(this)
        // This window belongs to a dialog that is created and never shown; the dialogs actually
        // shown come from builder.show().
        builder.create().window?.setGravity(Gravity.CENTER)
        val title: String
        // With no checked children and checkTitle set, every branch ends in a dialog, even when
        // title and content are both filled, so submitAll is never reached on this path.
        if (checkedChildren.isEmpty() && checkTitle) {
            if (mTitle.text.isNullOrEmpty() && mContent.text.isNullOrEmpty()) {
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
            } else if (mContent.text.isNullOrEmpty()) {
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
            if (mTitle.text.isNullOrEmpty() && mContent.text.isNullOrEmpty()) {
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
            } else if (mContent.text.isNullOrEmpty()) {
                title = getString(R.string.food_edict_dialog_info)
                builder.setTitle(title).setMessage(getString(R.string.my_product_please_input_content))
                    .setPositiveButton(
                        getString(R.string.public1_next_pos)
                    ) { dialog, which ->
                        dialog?.dismiss()
                    }
                builder.show()
            } else {
                // Reached only when title and content are both non-empty, and either checkTitle is
                // false or at least one child is checked.
                submitAll()
            }
        }


    }

    private fun dismissGuidePopup() {
        if (dialogPopupWindow != null && dialogPopupWindow!!.isShowing) {
            dialogPopupWindow?.dismiss()
        }
    }

    /**
     * Steps chain 2 -> 3 -> 4. Step 1 and step 4 each clear their own first-show flag, and step 4
     * also hides the dimmed background.
     */
    private fun onGuideStepDismissed(step: Int) {
        when (step) {
            1 -> CacheHelper.putBoolean(this, "edictFood_first_show2", false)
            2 -> {
                // The reference is cleared before the next tip is built, so the previous popup is
                // not dismissed again or reused.
                dialogPopupWindow = null
                showGuideTip(3, mToSubmit)
            }
            3 -> {
                dialogPopupWindow = null
                showGuideTip(4, mToComplete)
            }
            4 -> {
                CacheHelper.putBoolean(this, "edictFood_first_show", false)
                popBg.visibility = View.GONE
            }
        }
    }

    // Scrolls by the space between the scroll view's top and a line 99dp above the screen bottom
    private fun scrollToBottomArea() {
        val location = IntArray(2)
        mScroll.getLocationInWindow(location)
        val top = location[1]
        // For example, a 2000px screen, 99dp = 297px at density 3, and a scroll top of 300px give
        // an offset of 1403px.
        val offset = DensityUtil2.getScreenHeight(this) - DensityUtil2.dip2px(this, 99.0f) - top
        // A scroll view already below that line would give a negative offset, so no scroll is
        // done.
        if (offset > 0) {
            mScroll.scrollTo(0, offset)
        }
    }

    private fun showGuidePopupBelow(mView: View, step: Int) {
        val location = IntArray(2)
        mView.getLocationInWindow(location)
        val y = location[1]
        when (step) {
            // Steps 1 and 2 are placed at or below the anchor's top edge. Other step values show
            // nothing, and dialogPopupWindow must already be set.
            1 -> dialogPopupWindow!!.showAtLocation(
                mView, Gravity.TOP, 0,
                y + resources.getDimensionPixelOffset(R.dimen.dp_46)
            )
            2 -> dialogPopupWindow!!.showAtLocation(mView, Gravity.TOP, 0, y)
        }
    }

    private fun showGuidePopupAbove(mView: View, step: Int) {
        val location = IntArray(2)
        mView.getLocationInWindow(location)
        val y = location[1]
        when (step) {
            // Steps 3 and 4 sit 257dp above the anchor's top, so the tip ends just above the
            // bottom buttons.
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
     * Only "step_one" and "all" are handled; any other value leaves the views unchanged.
     */
    private fun updateStepView(step: String) {
        if (step == "step_one") {
            mImgBack.visibility = View.VISIBLE
            TWO.visibility = View.GONE //可选底部
            ONE.visibility = View.VISIBLE //内容
            mBtnBottom.visibility = View.VISIBLE //步骤1底部
            mPublic.visibility = View.GONE
            mComplete.text = getString(R.string.public_food_to_complete)
        } else if (step == "all") {
            TWO.visibility = View.VISIBLE
            ONE.visibility = View.VISIBLE
            mImgBack.visibility = View.VISIBLE
            mBtnBottom.visibility = View.VISIBLE
            mPublic.visibility = View.GONE
            mComplete.text = getString(R.string.food_edict_inspir_btn)
        }

    }

    private fun showPhotoPopup(current: Int) {
        picStates.clear()
        picStates.addAll(MyApp.getInstance().getFoodPicStates())
        // The shared list's first entry is dropped, so the pager shows only the entries after it;
        // an empty shared list throws here.
        picStates.removeAt(0)
        val bigPicList = ArrayList<String>()
        // The page index lives in an IntRef so the page listener and the delete handler read and
        // update the same value.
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
            // Every entry must carry a photo URL; a null foodurl_photo throws here.
            bigPicList.add(picState.foodurl_photo!!)
        }
        back.setOnClickListener {
            if (mPhotoPopup!!.isShowing) {
                mPhotoPopup?.dismiss()
            }
        }
        number.text = "${current} / ${bigPicList.size}"
        // mPhotoPopup is still the previous popup (or null on first open) at this point, because
        // the new PopupWindow is only built further down.
        val photoAdapter = PhotoPagerAdapter(bigPicList, mPhotoPopup)
        viewpager.adapter = photoAdapter
        // current is 1-based, matching the "current / total" label, while the pager index is
        // 0-based.
        viewpager.currentItem = current - 1

        viewpager.addOnPageChangeListener(PageIndicatorListener(number, bigPicList, currentIndex))
        del.setOnClickListener { view ->
            showDeleteConfirm(bigPicList, this, currentIndex, photoAdapter, number, view)
        }

        mPhotoPopup = PopupWindow(popView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true)
        mPhotoPopup?.softInputMode = WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
        // A transparent background drawable lets the popup be dismissed by outside touches and the
        // back key.
        mPhotoPopup?.setBackgroundDrawable(ColorDrawable(0x00ffffff))
        // A newly built popup is never showing yet, so this branch always shows it.
        if (mPhotoPopup!!.isShowing.not()) {
            mPhotoPopup?.showAtLocation(mTvNext, Gravity.CENTER, 0, 0)
        } else {
            mPhotoPopup?.dismiss()
        }
    }
    companion object {
        const val TRIAL_CONTENT_KEY = "trialContent"
        const val EVENT_ID = "eventId"
        const val INSPIRATION_ID = "inspirationId"
        const val ACTIVITY_TITLE_KEY = "activityTITLE"
        /**
         * Kept in the companion, so the flag is shared by every instance of this activity in the
         * process.
         */
        private var adapterDirty = false
    }

}
