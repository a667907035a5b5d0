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
import androidx.recyclerview.widget.n_2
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
import cn.com.brirovan.util.AppConstants2
import cn.com.brirovan.util.OssServiceUtil
import cn.com.brirovan.widget.ConfirmDialog
import com.android.albumlcc.dragpic.PhotoDragCallback
import app.databinding.FoodEdictActivityBinding
import java.io.File

class FoodEditActivity : BaseActivity(), OssServiceUtil.UploadCallback,
        FoodEditPicAdapter.PicActionListener, ActivityCallback {
    private lateinit var binding: FoodEdictActivityBinding
    /**
     * Starts as an empty string rather than null, so an empty check and a null check mean
     * different things here.
     */
    private var foodId: String? = ""
    private var foodTitle: String? = ""
    private var foodInfo: FoodInfo? = null

    private var picStates = ArrayList<FoodPicState>()
    private var ingredientInputs: MutableList<InputContent> = arrayListOf()
    private var accessories: MutableList<InputContent> = arrayListOf()

    private var trialId: String? = ""
    private var eventId: String? = ""
    private var subjectId: String? = ""
    private var cuisineId: String? = ""
    private var activityId: String? = ""
    private var mContentType = ""
    private var isDraft = false

    private var draftId: String = ""
    private var draftDesc: String? = ""
    private var draftTitle: String = ""
    private var mTrialInfo: String? = ""
    private var eventName: String? = ""
    private var mSubjectContent: String? = ""
    private var activityTitle: String? = ""
    private var checkedChildren = arrayListOf<KandV1.Children>()


    /**
     * Nullable and starting at 0, so callers must handle null as well as a real index.
     */
    private var mPosition: Int? = 0

    private var hasFoodVideo = false
    private var editing = false
    /**
     * Resolved against the shared external storage root once, when the activity object is
     * constructed, not on each use.
     */
    private var mExternalDir = File(
            Environment.getExternalStorageDirectory(),
            AppConstants2.APP_DIR_NAME
    )

    private var isEditMode = false
    private var subjectTitle: String? = ""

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

        private fun noOp() {
        }

        /**
         * Null-tolerant close handler: a null dialog is ignored, and which is never read, so any
         * button routed here just dismisses.
         */
        private fun dismissDialog(dialog: DialogInterface?, which: Int) {
            dialog?.dismiss()
        }
    }

    private lateinit var mSubMaterialAdapter: IngredientAdapter
    private lateinit var mStepAdapter: StepAdapter
    private lateinit var mSeasoningAdapter: IngredientAdapter


    private lateinit var coverImage: ImageView
    private lateinit var mPopBg: View
    private lateinit var addImage: ImageView
    private lateinit var mImgBack: ImageView
    private lateinit var mTvTitle: TextView
    private lateinit var mTvNext: TextView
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
    private var progressDialog: ProgressDialog? = null

    /**
     * Nullable and starting as null, so every use has to handle the case where it was never
     * assigned.
     */
    private var itemTouchHelper: n_2? = null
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

    private var mPhotoPopup: PopupWindow? = null   //弹窗
    private var guidePopup: PopupWindow? = null   //弹窗
    private var dialogPopupWindow: PopupWindow? = null   //弹窗

    private var mInputContents: MutableList<InputContent> = arrayListOf()
    private var chosenTags: MutableList<String> = arrayListOf()

    private lateinit var ossService: OssServiceUtil
    /**
     * Kept apart from the working lists above, so the lists being edited and these lists can
     * differ at any moment.
     */
    private var cleanIngredients: MutableList<InputContent> = arrayListOf()
    private var cleanSeasonings: MutableList<InputContent> = arrayListOf()
    private var cleanSteps: MutableList<InputContent> = arrayListOf()
    private var cleanTags: MutableList<String> = arrayListOf()

    /**
     * Names and sizes are separate lists, so they only line up while both are filled in the same
     * order.
     */
    private var mPicNameUplosd: List<String> = ArrayList()
    private var mPicSizeUplosd: List<String> = ArrayList()

    /**
     * Builds a new FoodEditPicAdapter and sets it on mRyPics instead of notifying the current one,
     * so the list is redrawn from a fresh adapter. The activity parameter is unused; the adapter
     * is built with this. Any exception while building or attaching is swallowed and the old
     * adapter stays in place.
     */
    private fun notifyPicAdapterChanged(activity: FoodEditActivity) {
        try {
            picAdapter = FoodEditPicAdapter(this)
            mRyPics.adapter = picAdapter
        } catch (e: Exception) {
        }
    }

    /**
     * Shown after an upload fails. Quitting does nothing beyond closing the dialog, while
     * confirming rebuilds the picture adapter so the picture list is redrawn.
     */
    private fun showUploadFailedDialog() {
        ConfirmDialog(this).let {
            it.setHideMessage(true)
            it.setTitleText(getString(R.string.upload_failed_title))
            it.setNoButton(getString(R.string.upload_dialog_quit)) { noOp() }
            // Inside let, this is still the activity, not the dialog, so the activity is what is
            // passed to notifyPicAdapterChanged.
            it.setYesButton(getString(R.string.upload_failed_ok)) { notifyPicAdapterChanged(this) }
            it.show()
        }
    }

}
