package cn.com.brirovan.activity

import android.graphics.Color
import android.text.Editable
import android.text.Spannable
import android.text.SpannableString
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import callback.ActivityCallback
import cn.com.brirovan.MyApp
import cn.com.brirovan.R
import cn.com.brirovan.adapter.FoodEditPicAdapter
import cn.com.brirovan.adapter.IngredientAdapter
import cn.com.brirovan.adapter.StepAdapter
import cn.com.brirovan.fucation.bean.KandV1
import cn.com.brirovan.fucation.cuisine.view.FlowChooseLayoutNew
import cn.com.brirovan.model.FoodPicState
import cn.com.brirovan.model.InputContent
import cn.com.brirovan.util.OssServiceUtil
import com.android.albumlcc.dragpic.PhotoDragCallback
import java.util.ArrayList
import java.util.regex.Matcher
import java.util.regex.Pattern

class FoodEditActivity : BaseActivity(), OssServiceUtil.UploadCallback, FoodEditPicAdapter.PicActionListener, ActivityCallback {
    private var mInputContents: MutableList<InputContent> = ArrayList()
    private lateinit var mTitle: EditText
    private lateinit var mTopicTv: TextView
    private lateinit var mSeasoningAdapter: IngredientAdapter
    private lateinit var mSubMaterialAdapter: IngredientAdapter
    private lateinit var mTrailBar: TextView
    private var mTrialInfo: String? = ""
    private lateinit var mStep: RecyclerView
    private lateinit var popBg: View
    private lateinit var mTvTitle: TextView
    private lateinit var mLlToComplete: LinearLayout
    private lateinit var mSeasoning: RecyclerView
    private var ingredientInputs: MutableList<InputContent> = ArrayList()
    private lateinit var scrollView: NestedScrollView
    private lateinit var mTvNext: TextView
    private lateinit var mSubMaterial: RecyclerView
    private lateinit var topicLayout: LinearLayout
    private lateinit var coverImage: ImageView
    private var subjectTitle: String? = ""
    private lateinit var mLlToSubmit: LinearLayout
    private lateinit var mBtnBottom: LinearLayout
    private var mSubjectContent: String? = ""
    private lateinit var extraLayout: LinearLayout
    private lateinit var mRyPics: RecyclerView
    private lateinit var guideText: TextView
    private lateinit var addImage: ImageView
    private lateinit var mCuisineTagView: FlowChooseLayoutNew
    private var chosenTags: MutableList<String> = ArrayList()
    private var accessories: MutableList<InputContent> = ArrayList()
    private lateinit var mAdapter: FoodEditPicAdapter
    private lateinit var mStepAdapter: StepAdapter
    private var itemTouchHelper: ItemTouchHelper? = null
    private lateinit var mImgBack: ImageView
    private lateinit var myCallBack: PhotoDragCallback
    private lateinit var mMainMaterial: RecyclerView
    private lateinit var mPublic: TextView
    private lateinit var containerLayout: RelativeLayout
    private lateinit var contentLayout: LinearLayout
    private var coverPath: String = ""
    private lateinit var mContent: EditText
    private lateinit var mMainMaterialAdapter: IngredientAdapter


    companion object {
        const val EVENT_ID = "eventId"
        const val SUBJECT_CONTENT_KEY = "subjectContent"
        const val ACTIVITY_ID_KEY = "activityID"
        /**
         * Process-wide flag held in the companion, so it outlives this activity instance and is
         * shared by all instances.
         */
        var isCuisineChosen = false
    }

    fun initViews() {
        popBg = findViewById(R.id.food_edict_pop_bg)
        popBg.setOnClickListener {view -> onPopupDismissClick(this, view)}
        mImgBack = findViewById(R.id.food_edict_title_img_back)
        mTvNext = findViewById(R.id.food_edict_title_tv_next)
        mTvTitle = findViewById(R.id.food_edict_title)
        mTrailBar = findViewById(R.id.food_edict_tv_trial_info)
        // The trial-info bar is shown only when text is present; null or empty hides it without
        // reserving space.
        if (!mTrialInfo.isNullOrEmpty()) {
            mTrailBar.visibility = View.VISIBLE
            mTrailBar.text = mTrialInfo
        } else {
            mTrailBar.visibility = View.GONE
        }
        scrollView = findViewById(R.id.food_edict_scrollview_id)
        mTvTitle.visibility = View.GONE
        contentLayout = findViewById(R.id.food_edict_first_rl_all)
        mContent = findViewById(R.id.food_edict_first_et_inputContent)
        mTitle = findViewById(R.id.food_edict_first_et_title)
        mRyPics = findViewById(R.id.public_ry_pics)
        mBtnBottom = findViewById(R.id.public_ll_bottom_btn)
        // Pictures are laid out five per row; the drag callback below caps the count at 10.
        mRyPics.layoutManager = GridLayoutManager(this, 5)
        // The adapter is backed by the app-wide picture list, so pictures added or reordered here
        // are shared through MyApp.
        val list: ArrayList<FoodPicState> = MyApp.getApp().getmPicList()
        mAdapter = FoodEditPicAdapter(this, list, this)
        mRyPics.adapter = mAdapter
        myCallBack = PhotoDragCallback(this, mAdapter)
        myCallBack.setMaxCount(10)
        // Drag-to-reorder for the picture grid
        val touchHelper = ItemTouchHelper(myCallBack)
        itemTouchHelper = touchHelper
        touchHelper.attachToRecyclerView(mRyPics)
        extraLayout = findViewById(R.id.food_edict_two_ll_all)
        containerLayout = findViewById((R.id.food_edict_two_rl_cuisine))
        mCuisineTagView = findViewById(R.id.food_edict_two_tagView_cuisine)
        mMainMaterial = findViewById(R.id.food_edict_two_recycler_main_material)
        mSubMaterial = findViewById(R.id.food_edict_two_recycler_sub_material)
        mSeasoning = findViewById(R.id.food_edict_two_recycler_seasoning)
        mStep = findViewById(R.id.food_edict_two_recycler_step)
        // These lists sit inside the NestedScrollView; turning off their own nested scrolling lets
        // the outer view scroll the whole page smoothly.
        mMainMaterial.isNestedScrollingEnabled = false
        mSubMaterial.isNestedScrollingEnabled = false
        mSeasoning.isNestedScrollingEnabled = false
        mStep.isNestedScrollingEnabled = false
        // Each ingredient section has its own backing list and a type key ("main", "sub",
        // "season") passed to IngredientAdapter.
        mMainMaterialAdapter = IngredientAdapter(this, ingredientInputs, "main")
        mSubMaterialAdapter = IngredientAdapter(this, accessories, "sub")
        mSeasoningAdapter = IngredientAdapter(this, mInputContents, "season")
        mStepAdapter = StepAdapter(chosenTags, this)

        mMainMaterial.layoutManager = LinearLayoutManager(this)
        mSubMaterial.layoutManager = LinearLayoutManager(this)
        mSeasoning.layoutManager = LinearLayoutManager(this)
        mStep.layoutManager = LinearLayoutManager(this)

        mMainMaterial.adapter = mMainMaterialAdapter
        mSubMaterial.adapter = mSubMaterialAdapter
        mSeasoning.adapter = mSeasoningAdapter
        mStep.adapter = mStepAdapter

        mTopicTv = findViewById(R.id.food_edict_img_topic_text)
        if (subjectTitle != "") {
            mTopicTv.text = "# " + subjectTitle
        }
        // The topic is prefilled into the content only when a subject is present and coverPath is
        // "0"; the trailing space ends the tag so text typed next is not joined to it.
        if (mSubjectContent != "" && coverPath == "0") {
            val t = "#" + mSubjectContent + " "
            val spannableString: SpannableString = SpannableString(t)
            // This pattern accepts only the ASCII '#', which matches the prefix built just above.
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
            mContent.setText(spannableString)
            // Puts the caret after the prefilled tag so the user types after it.
            mContent.setSelection(mContent.text.toString().length)
        }
        topicLayout = findViewById(R.id.food_edict_rl_topic)
        mLlToComplete  = findViewById(R.id.public_ll_to_complete)
        mLlToSubmit = findViewById(R.id.public_ll_to_submit)
        mPublic = findViewById(R.id.public_tv_to_public)
        guideText = findViewById(R.id.public_tv_to_complete)
        coverImage = findViewById(R.id.public_ll_to_img_complete)
        addImage = findViewById(R.id.public_ll_to_img_public)

        // Shared state between beforeTextChanged and afterTextChanged for the two watchers below;
        // these locals are captured by the anonymous listeners.
        var change = ""
        var ct = ""
        var beforeLength = 0
        var finalSelection = 0
        
        mTitle.addTextChangedListener(object: TextWatcher {
            override fun afterTextChanged(editable: Editable?) {
            if (!editable.isNullOrEmpty()) {
                val delEdit: Int = editable.length
                // Over the length limit: restore the previous text
                if (delEdit > 100) {
                    mTitle.setText(change)
                    mTitle.setSelection(mTitle.text.toString().length)
                }
                // Any non-empty title edit sets the shared flag; it is never reset here, and
                // clearing the title does not set it.
                isCuisineChosen = true
            }

        }

            override fun beforeTextChanged(sequence: CharSequence?, start: Int, count: Int, after: Int) {
                // Snapshot of the title before every edit, used as the rollback value when the
                // limit is exceeded.
                change = sequence.toString()
            }
            override fun onTextChanged(sequence: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })
        mContent.addTextChangedListener(object: TextWatcher {
            override fun afterTextChanged(editable: Editable?) {
                if (!editable.isNullOrEmpty()) {
                    val sdelEdit: Int = editable.length
                    // Over 1000 chars the edit is rejected by restoring the text captured in
                    // beforeTextChanged, so content never exceeds 1000 chars; that path also drops
                    // highlighting, since ct is a plain String.
                    if (sdelEdit > 1000) {
                        mContent.setText(ct)
                        mContent.setSelection(mContent.text.toString().length)
                    }else if (beforeLength != editable.toString().length) {
                        // Re-highlight topic tags; the watcher is detached while the text is replaced
                        val s = editable.toString()
                        val spannableString = SpannableString(s)
                        // Accepts the ASCII '#' and the full-width '＃' as a tag start, followed by
                        // one or more letters, digits, CJK ideographs (U+4E00–U+9FA5) or '&'. A
                        // lone '#' is not highlighted.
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
                        // setText fires beforeTextChanged/afterTextChanged again; detaching first
                        // keeps this replacement from being treated as user input and
                        // re-processed.
                        mContent.removeTextChangedListener(this)
                        mContent.setText(spannableString)
                        // The caret position was computed from the pre-edit text in
                        // beforeTextChanged, so it must be restored here after setText would
                        // otherwise move it to the start.
                        mContent.setSelection(finalSelection)
                        mContent.addTextChangedListener(this)
                    }
                }
                // Unlike the title watcher, this runs even when the content is empty, so deleting
                // all content still sets the flag.
                isCuisineChosen = true
            }

            override fun beforeTextChanged(sequence: CharSequence?, start: Int, count: Int, after: Int) {
                ct = sequence.toString()
                beforeLength = sequence.toString().length
                // Caret target for after the re-highlight: a change that inserts `after` chars at
                // `start` leaves the caret at start + after; a pure delete leaves it at start.
                // E.g. typing 2 chars at offset 5 gives 7.
                finalSelection = if (after != 0) {
                    start + after
                } else {
                    start
                }
            }

            override fun onTextChanged(cet: CharSequence?, start: Int, before: Int, count: Int) {
            }

            })
            
        mCuisineTagView.setOnItemClickListener(object : FlowChooseLayoutNew.OnItemClickListener {
            override fun onItemClick(position: Int, name: String?) {
                // Throws if the cuisine list has not been loaded. With duplicate names, the last
                // match wins, because the selection is cleared before each add, so at most one
                // child stays checked.
                for (v in MyApp.appData.cuisines!!) {
                    if (v.name.equals(name)) {
                        checkedChildren.clear()
                        checkedChildren.add(KandV1.Children(v.id, v.name))
                    }
                }
            }
        })
    }

}
