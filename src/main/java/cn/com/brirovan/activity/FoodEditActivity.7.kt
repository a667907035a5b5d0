package cn.com.brirovan.activity

import android.text.TextUtils
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import callback.ActivityCallback
import cn.com.brirovan.MyApp
import cn.com.brirovan.R
import cn.com.brirovan.adapter.FoodEditPicAdapter
import cn.com.brirovan.adapter.IngredientAdapter
import cn.com.brirovan.adapter.StepAdapter
import cn.com.brirovan.fucation.cuisine.view.FlowChooseLayoutNew
import cn.com.brirovan.model.FoodInfo
import cn.com.brirovan.model.FoodPicState
import cn.com.brirovan.model.InputContent
import cn.com.brirovan.util.OssServiceUtil
import com.android.albumlcc.dragpic.PhotoDragCallback
import app.databinding.FoodEdictActivityBinding

class FoodEditActivity : BaseActivity(), OssServiceUtil.UploadCallback,
    FoodEditPicAdapter.PicActionListener, ActivityCallback {
    private lateinit var mTitle: EditText
    // 食谱描述 edittext
    private lateinit var mContent: EditText

    private lateinit var mPublic: TextView
    // 添加话题
    private lateinit var mTopicTv: TextView

    private lateinit var mTopicRl: LinearLayout

    // 我要参加
    private lateinit var TWO: LinearLayout

    private lateinit var mTrailBar: TextView

    private lateinit var mTvNext: TextView

    private lateinit var mBtnBottom: LinearLayout

    private lateinit var mCuisineTagView: FlowChooseLayoutNew

    private lateinit var binding: FoodEdictActivityBinding

    private var mTrialInfo: String? = ""
    private var trialId: String? = ""

    private var subjectId: String? = ""
    private lateinit var mMainMaterialAdapter: IngredientAdapter

    private lateinit var mSubMaterialAdapter: IngredientAdapter

    private lateinit var mSeasoningAdapter: IngredientAdapter

    private lateinit var mStepAdapter: StepAdapter

    private lateinit var mAdapter: FoodEditPicAdapter

    private lateinit var myCallBack: PhotoDragCallback

    private var foodInfo: FoodInfo? = null

    private var hasFoodVideo = false
    private var mPosition: Int? = 0
    private var subjectTitle: String? = ""
    private var activityId: String? = ""
    private var eventId: String? = ""

    companion object {
        const val SUBJECT_CONTENT_KEY = "subjectContent"
    }

    // 将食谱数据填充到编辑页面：话题、图片视频、食材步骤、菜系、试用和活动
    fun initData(foodInfo: FoodInfo?) {
        this.foodInfo = foodInfo
        if (foodInfo?.subject.isNullOrEmpty()) {
            mTopicTv.text = ""
        } else {
            subjectId = foodInfo?.subject?.get(0)?.id
            mPosition = foodInfo?.subject?.get(0)?.is_audit
            subjectTitle = foodInfo?.subject?.get(0)?.title
            mTopicTv.text = "# $subjectTitle"
            // Any is_audit value other than 0, null included, greys out the topic text; only 0
            // shows the go icon.
            if (mPosition != 0) {
                mTopicTv.setTextColor(ContextCompat.getColor(this, R.color.color_CCCCCC))
            } else {
                binding.goIcon.visibility = View.VISIBLE
            }
        }

        if (this.foodInfo?.status == "5") {
            mTvNext.visibility = View.VISIBLE
        } else {
            mTvNext.visibility = View.GONE
        }
        // For status other than "5", work_type "1" hides the bottom buttons and shows the publish
        // view; status "5" shows the next button instead.
        if (this.foodInfo?.status != "5") {
            if (this.foodInfo?.work_type == "1") {
                mBtnBottom.visibility = View.GONE
                mPublic.visibility = View.VISIBLE
            }
        }

        // 填充视频和图片，第一项固定为视频
        if (!foodInfo?.foodlive.isNullOrEmpty()) {
            val state = FoodPicState()
            state.foodlive = foodInfo?.foodlive
            state.foodVideoPic = foodInfo?.foodlivepic
            state.isVideoFromWeb = true
            // A video loaded from foodlive is marked with upload state "2" and isVideoFromWeb, the
            // same state the pictures below get.
            state.videoUploadState = "2"
            state.videoWidth = foodInfo?.cover_pic_size?.width
            state.videoHeight = foodInfo?.cover_pic_size?.height
            hasFoodVideo = true
            // Index 0 of the shared pic-state list is reserved for the video slot, so whatever
            // sits there is replaced rather than a new item being inserted ahead of it; without
            // the removal, each call would push old states back and add another slot.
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
        // Picture states are appended after the slot at index 0, so if the shared list still holds
        // pictures from an earlier fill they stay and duplicates follow; piclist being null throws
        // here.
        for (pic in this.foodInfo?.piclist!!) {
            MyApp.getInstance().getFoodPicStates().add(
                FoodPicState(pic.foodurl, pic.foodurl_photo, pic.imgname, "2", true, pic.width, pic.height)
            )
        }
        mAdapter.notifyDataSetChanged()
        // The drag callback gets the full size, video slot included, so with a video and three
        // pictures the count is 4.
        myCallBack.setPicCount(MyApp.getInstance().getFoodPicStates().size)

        mContent.setText(this.foodInfo?.content)
        mTitle.setText(this.foodInfo?.food_name)

        ingredientInputs.clear()
        accessories.clear()
        mInputContents.clear()
        chosenTags.clear()

        // 填充食材
        if (foodInfo?.ingredients.isNullOrEmpty()) {
          // Each list always ends with one blank entry, so an empty recipe still shows one input
          // row and a filled one gets a trailing row for new input.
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
            // Steps follow the same rule with an empty string as the trailing blank step.
            chosenTags.add("")
        } else {
            chosenTags.addAll(foodInfo?.step!!)
            chosenTags.add("")
        }

        mMainMaterialAdapter.notifyDataSetChanged()
        mSubMaterialAdapter.notifyDataSetChanged()

        mSeasoningAdapter.notifyDataSetChanged()

        mStepAdapter.notifyDataSetChanged()

        // With no cuisines on the recipe, the common cuisine list is applied only when it is
        // non-empty; otherwise the recipe's own cuisines are checked in the tag view.
        if (this.foodInfo?.food_relation_cuisine.isNullOrEmpty()) {
            if (!MyApp.commonData.cuisines.isNullOrEmpty()) {
                applyKandList(MyApp.commonData.cuisines, mCuisineTagView)
            }
        } else {
            val cuisine = this.foodInfo?.food_relation_cuisine
            applyCheckedChildren(cuisine, mCuisineTagView)
        }

        // A trial id also hides the bottom buttons and shows the publish view, even when status is
        // "5".
        if (!foodInfo?.trial?.id.isNullOrEmpty()) {
            TWO.visibility = View.VISIBLE
            mBtnBottom.visibility = View.GONE
            mPublic.visibility = View.VISIBLE
            trialId = foodInfo?.trial?.id
            mTrialInfo = foodInfo?.trial?.trial_title
        }
        // mTrialInfo is only set above, so a recipe without a trial keeps the previous value, the
        // initial one being empty.
        if (mTrialInfo.isNullOrEmpty()) {
            mTrailBar.visibility = View.GONE
        } else {
            mTrailBar.visibility = View.VISIBLE
            mTrailBar.text = mTrialInfo
        }

        // Both ids fall back to an empty string, so a later fill without an event or activity
        // clears older values.
        eventId = foodInfo?.event?.id ?: ""
        activityId = foodInfo?.operation_activity_id ?: ""
        if (!TextUtils.isEmpty(foodInfo?.event?.title)) {
            binding.eventLayout.visibility = View.VISIBLE
            binding.eventIcon.visibility = View.VISIBLE
            binding.eventTitle.text = foodInfo?.event?.title
        } else if (!TextUtils.isEmpty(foodInfo?.operation_activity_info?.title)) {
            // An activity with activity_status 3 on a recipe with status "5" hides both the topic
            // row and the event row.
            if (foodInfo?.operation_activity_info?.activity_status == 3 && foodInfo?.status == "5") {
                mTopicRl.visibility = View.GONE
                binding.eventLayout.visibility = View.GONE
            } else {
                binding.eventLayout.visibility = View.VISIBLE
                binding.eventIcon.visibility = View.VISIBLE
                // A recipe tied to an activity but with no topic hides both rows; with a topic,
                // the topic row is shown but cannot be tapped.
                if (foodInfo?.subject.isNullOrEmpty()) {
                    mTopicRl.visibility = View.GONE
                    binding.eventLayout.visibility = View.GONE
                } else {
                    mTopicRl.isEnabled = false
                }
                binding.eventTitle.text = foodInfo?.operation_activity_info?.title
            }
        }
    }

    private val ingredientInputs = mutableListOf<InputContent>()
    private val accessories = mutableListOf<InputContent>()
    private val mInputContents = mutableListOf<InputContent>()

    private val chosenTags = mutableListOf<String>()

}
