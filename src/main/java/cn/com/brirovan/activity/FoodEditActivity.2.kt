package cn.com.brirovan.activity

import android.content.Context
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.os.Environment
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import cn.com.brirovan.MyApp
import cn.com.brirovan.R
import cn.com.brirovan.adapter.FoodEditPicAdapter
import cn.com.brirovan.fucation.cuisine.activity.FoodCuisineActivity1
import cn.com.brirovan.fucation.cuisine.view.FlowChooseLayoutNew
import cn.com.brirovan.model.InputContent
import cn.com.brirovan.util.AppConstants2
import cn.com.brirovan.util.AppNavigator
import cn.com.brirovan.util.OssServiceUtil
import cn.com.brirovan.util.SensorsTracker
import cn.com.brirovan.widget.ConfirmDialog
import com.jakewharton.rxbinding.view.RxView
import helper.OnStartDragListener
import java.io.File
import java.io.Serializable
import java.util.concurrent.TimeUnit

class FoodEditActivity : BaseActivity(), OssServiceUtil.UploadCallback,
    FoodEditPicAdapter.PicActionListener, OnStartDragListener {
    companion object {
        const val INSPIRATION_ID = "inspirationId"

        const val STEP_ONE = "step_one"
    }

    private lateinit var mCuisineTagView: FlowChooseLayoutNew
    private var dialogPopupWindow: PopupWindow? = null
    private var guidePopup: PopupWindow? = null
    private lateinit var picRecycler: RecyclerView
    private lateinit var mTopicRl: LinearLayout
    private lateinit var mToComplete: LinearLayout
    private lateinit var mToSubmit: LinearLayout
    private lateinit var mPublic: TextView
    private lateinit var mImgBack: ImageView
    private lateinit var mTvNext: TextView
    private lateinit var mAdapter: FoodEditPicAdapter
    private lateinit var mContent: EditText
    private lateinit var mCuisine: RelativeLayout
    /**
     * Files go under AppConstants2.APP_DIR inside the external storage root.
     */
    private var mExternalDir = File(Environment.getExternalStorageDirectory(), AppConstants2.APP_DIR)

    private fun clickView() {
        // Submit passes the current isLoaded value, while the public button always passes true.
        RxView.e(mToSubmit).U5(1000, TimeUnit.MILLISECONDS).r5 { checkAndSave(isLoaded) }
        RxView.e(mPublic).U5(1000, TimeUnit.MILLISECONDS).r5 { checkAndSave(true) }
        RxView.e(mToComplete).U5(1000, TimeUnit.MILLISECONDS).r5 {
            // When isLoaded is set, this collapses the form back to step one and hides the second
            // section. Otherwise it opens the full editor and expands section TWO.
            if (isLoaded) {
                setTrialDesc(STEP_ONE)
                setEditing(false)
                TWO.visibility = View.GONE
                mComplete.text = getString(R.string.public_food_to_complete)
                mImgComplete.visibility = View.VISIBLE
                mImgPublic.visibility = View.VISIBLE
                if (!TextUtils.isEmpty(eventName)) {
                    mTrailBar.visibility = View.GONE
                    mTvNext.visibility = View.GONE
                }
                SensorsTracker.getInstance().trackEvent(null, "pulishBackInspiration")
            } else {
                mImgComplete.visibility = View.GONE
                mImgPublic.visibility = View.GONE
                setTrialDesc("all")
                setEditing(true)
                //如果第一步没有添加过数据，并且不是灵感,直接显示添加框
                if (TextUtils.isEmpty(inspirationIdValue)) {
                    if (!MyApp.config.cuisines.isNullOrEmpty()) {
                        fillKandList(MyApp.config.cuisines, mCuisineTagView)
                    }
                    if (!checkedChildren.isNullOrEmpty()) {
                        fillChildrenList(checkedChildren, mCuisineTagView)
                    }
                    // Each empty list gets one blank InputContent, so at least one input row
                    // renders. Because of ?., a null list is skipped and nothing is added.
                    if (seasoningInputs.isNullOrEmpty()) {
                        seasoningInputs?.add(InputContent())
                        mSubMaterialAdapter.notifyDataSetChanged()
                    }
                    if (inputContents.isNullOrEmpty()) {
                        inputContents?.add(InputContent())
                        mSeasoningAdapter.notifyDataSetChanged()
                    }
                    if (ingredientInputs.isNullOrEmpty()) {
                        ingredientInputs?.add(InputContent())
                        mMainMaterialAdapter.notifyDataSetChanged()
                    }
                    // An empty-string path stands for a blank step slot. The step adapter then
                    // shows one add entry.
                    if (imagePaths.isEmpty()) {
                        imagePaths.add("")
                        mStepAdapter.notifyDataSetChanged()
                    }
                }
                // With an event name set, the trial bar and the next button appear only in the
                // expanded state, and the other branch hides them again.
                if (!TextUtils.isEmpty(eventName)) {
                    mTrailBar.visibility = View.VISIBLE
                    mTrailBar.text = getString(R.string.public_title_dynamic_food)
                    mTvNext.visibility = View.VISIBLE
                }
                mBtnBottom.visibility = View.VISIBLE
                mPublic.visibility = View.GONE
                mComplete.text = getString(R.string.food_edict_inspir_btn)
                TWO.visibility = View.VISIBLE
                expandView(TWO)
                SensorsTracker.getInstance().trackEvent(null, "compeletePorduceClick")
            }
        }
        RxView.e(mImgBack).U5(1000, TimeUnit.MILLISECONDS).r5 {
            // Unsaved edits prompt a save-or-discard dialog. Either button dismisses the dialog
            // before saving or finishing.
            if (editFlag) {
                val dialog = ConfirmDialog(this)
                dialog.setTitleText(getString(R.string.contribute_is_save))
                dialog.setHideMessage(true)
                dialog.setYesButton(getString(R.string.dialog_save)) {
                    dialog.dismiss()
                    callSave()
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

        RxView.e(mTopicRl).U5(1000, TimeUnit.MILLISECONDS).r5 {
            // The null check runs first. The subject picker opens only when position is 0.
            if (null != position && 0 == this@FoodEditActivity.position) {
                SensorsTracker.getInstance()
                    .trackEvent(null, "pulishWorkSujectClick")
                AppNavigator.openSelectSubject(this, activityTitle)
            }
        }

        RxView.e(mTvNext).U5(1000, TimeUnit.MILLISECONDS).r5 {
            callSave()
            SensorsTracker.getInstance().trackEvent(null, "saveDraftClick")
        }

        RxView.e(mCuisine).U5(1000, TimeUnit.MILLISECONDS).r5 {
            SensorsTracker.getInstance()
                .trackEvent(null, "chooseCuisineEntrance")
            val intent = Intent(this, FoodCuisineActivity1::class.java)
            // Only the first checked child is passed on as the "choose" extra.
            if (checkedChildren != null && checkedChildren.isNotEmpty()) {
                intent.putExtra("choose", checkedChildren[0] as Serializable)
            }
            if (!inspirationIdValue.isNullOrEmpty()) {
                intent.putExtra("food_id", inspirationIdValue)
            }
            // The cuisine choice comes back as a result under request code 200.
            startActivityForResult(intent, 200)

        }

    }

    /**
     * This redraws every picture item, not just the one that changed.
     */
    private fun notifyPicAdapterChanged() {
        mAdapter.run {
            notifyDataSetChanged()
        }
    }

    /**
     * 添加时间选择popup窗口
     */
    private fun toggleTimePopup() {
        // The popup is built once and kept in guidePopup, so later calls reuse the same view and
        // listeners.
        if (guidePopup == null) {
            val inflater = getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            // 加载popupWindow的布局文件
            val contentView = inflater.inflate(
                R.layout.public_more_time,
                null
            )
            val tvCancel = contentView.findViewById(R.id.upload3_cancle) as TextView
            val tvTry = contentView.findViewById(R.id.upload3_try) as TextView
            tvCancel.setOnClickListener { v -> onBackButtonClick(v) }
            tvTry.setOnClickListener { v -> onSubmitClick(v) }
            val width = LinearLayout.LayoutParams.MATCH_PARENT
            val height = LinearLayout.LayoutParams.MATCH_PARENT
            guidePopup = PopupWindow(contentView, width, height, true)
            // As an Int, -0x50000000 is 0xB0000000: black with alpha 0xB0 (176 of 255), a dimmed
            // backdrop over the full-screen popup.
            guidePopup?.setBackgroundDrawable(ColorDrawable(-0x50000000))
            // The constructor set focusable to true, and this line overrides it to false
            // afterwards.
            guidePopup?.isFocusable = false
        }
        // Each call toggles the popup: it is shown at the bottom when hidden, and dismissed when
        // already showing.
        if (guidePopup != null && !guidePopup!!.isShowing) {
            guidePopup?.showAtLocation(mContent, Gravity.BOTTOM, 0, 0)
        } else {
            guidePopup?.dismiss()
        }
    }


}
