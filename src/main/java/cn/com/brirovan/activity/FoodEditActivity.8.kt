package cn.com.brirovan.activity

import android.app.AlertDialog
import android.os.Environment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.PopupWindow
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView

import cn.com.brirovan.MyApp
import cn.com.brirovan.R
import cn.com.brirovan.adapter.FoodEditPicAdapter
import cn.com.brirovan.adapter.StepAdapter
import cn.com.brirovan.event.DeleteFoodRefreshEvent
import cn.com.brirovan.event.UploadFoodNotify
import cn.com.brirovan.exception.HttpcodeException
import cn.com.brirovan.fucation.bean.KandV1
import cn.com.brirovan.fucation.cuisine.view.FlowChooseLayoutNew
import cn.com.brirovan.model.FoodInfo
import cn.com.brirovan.model.InputContent
import cn.com.brirovan.model.UploadWorkBean
import cn.com.brirovan.network.ApiTransformer
import cn.com.brirovan.network.ParamSigner
import cn.com.brirovan.util.AppConstants2
import cn.com.brirovan.util.AppNavigator
import cn.com.brirovan.util.OssServiceUtil
import cn.com.brirovan.util.ShareApi
import cn.com.brirovan.util.ToastHelper
import cn.com.brirovan.widget.ConfirmDialog

import com.alibaba.fastjson.JSON
import com.android.rxbus.RxBus
import com.google.gson.Gson

import callback.ActivityCallback
import observer.ApiSubscriber

import java.io.File

class FoodEditActivity : BaseActivity(), OssServiceUtil.UploadCallback, FoodEditPicAdapter.PicActionListener,
    ActivityCallback {

    companion object {
        const val FOOD_ID = "foodId"

        /**
         * This reads sFirstVisit on every access and holds no value of its own.
         */
        val editFlag: Boolean
            get() = sFirstVisit


        /**
         * This only stores the flag in pendingFlag. Nothing here reads it back.
         */
        fun setCuisineChosen(chosen: Boolean) {
            pendingFlag = chosen
        }

    }

    private lateinit var flowChooseLayout: FlowChooseLayoutNew
    private var editing = false
    private var isDraft = false
    private lateinit var infoText: TextView
    private var itemTouchHelper: ItemTouchHelper? = null
    private lateinit var noticeText: TextView
    private lateinit var stepAdapter: StepAdapter
    private lateinit var picAdapter: FoodEditPicAdapter
    private lateinit var scrollView: NestedScrollView
    private var foodInfo: FoodInfo? = null
    private lateinit var contentEdit: EditText
    private lateinit var mTitle: EditText
    private lateinit var rootLayout: RelativeLayout
    /**
     * The path is resolved under external storage when the activity is constructed, not when it is
     * first used.
     */
    private var storageDir = File(Environment.getExternalStorageDirectory(), AppConstants2.STORAGE_DIR)
    private var picListUpload: MutableList<String> = ArrayList()
    private var picSizeListUpload: MutableList<String> = ArrayList()
    private var cleanIngredients: MutableList<InputContent> = ArrayList()
    private var cleanSeasonings: MutableList<InputContent> = ArrayList()
    private var cleanSteps: MutableList<InputContent> = ArrayList()
    private var cleanTags: MutableList<String> = ArrayList()
    private var checkedChildren: ArrayList<KandV1.Children> = ArrayList()
    private var draftId = ""
    private var trialId: String? = ""
    private var eventName: String? = ""
    private var subjectId: String? = ""
    private var subjectTitle: String? = ""
    private var foodId: String? = ""
    private var activityId: String? = ""
    private var eventId: String? = ""
    private var extraParam: String? = ""

    //上传作品
    fun submitWork(
        mType: String,
        coercion: String,
        canceTodayRe: String = "0",
        force: String = "0"
    ) {

        val map = HashMap<String, String>()
        map["upload_step"] = mType
        map["coercion"] = coercion
        // Duration comes only from the first entry of the app-wide pic state list. A blank value
        // sends a single space, not an empty string. Otherwise the text is parsed and
        // integer-divided by 1000, so "12500" becomes "12". Non-numeric text makes toInt throw
        // before the request is built.
        map["videolength"] =
        if (MyApp.getInstance().getPicStateList().size != 0) {
            val model = MyApp.getInstance().getPicStateList()[0]
            if (model.videoDuring.isNullOrEmpty()) {
                " "
            } else {
                ((model.videoDuring!!.toInt()) / 1000).toString()
            }
        } else {
            " "
        }

        map["cancel_today_recommend"] = canceTodayRe
        // Blank or missing foodInfo values are always sent as "", never omitted from the map.
        map["foodlivepicname"] = if (foodInfo != null && !foodInfo?.foodlivepicname.isNullOrEmpty()) {
            foodInfo?.foodlivepicname ?: ""
        } else {
            ""
        }
        map["foodlivename"] = if (foodInfo != null && !foodInfo?.foodlivename.isNullOrEmpty()) {
            foodInfo?.foodlivename ?: ""
        } else {
            ""
        }
        // Empty lists are sent as "" rather than "[]". The same rule holds for the other list
        // fields below.
        map["piclist"] = if (picListUpload.isEmpty()) {
            ""
        } else {
            JSON.toJSONString(picListUpload)
        }
        map["food_image_size"] = if (picSizeListUpload.isEmpty()) {
            ""
        } else {
            JSON.toJSONString(picSizeListUpload)
        }
        map["content"] = contentEdit.text.toString()
        map["name"] = mTitle.text.toString()
        map["id"] = if (foodId.isNullOrEmpty()) {
            ""
        } else {
            foodId ?: ""
        }
        map["food_live_size"] = draftId
        // The server flags are strings: is_draft is "1" or "0", and work_type is "1" when editing
        // and "2" otherwise.
        map["is_draft"] = if (isDraft) {
            "1"
        } else {
            "0"
        }
        map["work_type"] = if (editing) {
            "1"
        } else {
            "2"
        }
        // trialId is declared nullable but asserted here, so a null value throws instead of being
        // sent as "".
        map["trial_id"] = trialId!!
        // A non-empty eventName while editing clears the "id" set above and sends inspiration_id
        // instead, so the server gets no food id in that case.
        if (!eventName.isNullOrEmpty() && editing) {
            map["inspiration_id"] = eventName ?: ""
            map["id"] = ""
        }
        //活动相关 操作符的id和活动id
        map["event_id"] = eventId ?: ""
        map["operation_activity_id"] = activityId ?: ""
        map["subject_id"] = if (subjectId.isNullOrEmpty()) {
            ""
        } else {
            subjectId ?: ""
        }
        map["subject_title"] = if (subjectTitle.isNullOrEmpty()) {
            ""
        } else {
            subjectTitle ?: ""
        }
        //配料
        map["ingredients"] = if (cleanIngredients.isEmpty()) {
            ""
        } else {
            Gson().toJson(cleanIngredients)
        }
        map["accessories"] = if (cleanSeasonings.isEmpty()) {
            ""
        } else {
            Gson().toJson(cleanSeasonings)
        }

        map["seasoning"] = if (cleanSteps.isEmpty()) {
            ""
        } else {
            Gson().toJson(cleanSteps)
        }

        //步骤
        map["step"] = if (cleanTags.isEmpty()) {
            ""
        } else {
            Gson().toJson(cleanTags)
        }
        //提交多选的标签
        map["cuisines"] = if (checkedChildren.isEmpty()) {
            ""
        } else {
            Gson().toJson(checkedChildren)
        }
        map["force"] = force
        // Signing happens after every field is in the map. Any field added to the map after this
        // line would not be in the signed copy that is sent.
        val uploadDiffMap = ParamSigner.signParams(map) as HashMap<String, String>
        val diff = object : ApiSubscriber<UploadWorkBean>(this) {

            override fun onNext(bean: UploadWorkBean?) {
                progressDialog!!.dismiss()
                // This path returns before the tracking calls below, so a save here is never
                // tracked.
                if (isSubmitting) {
                    RxBus.getInstance().post(DeleteFoodRefreshEvent(true))
                    RxBus.getInstance().post(8888)
                    ToastHelper.showCenterToast(this@FoodEditActivity, getString(R.string.toast_save_work))
                    finish()
                    return
                }
                // The detail and notify paths call finish() but do not return. Tracking below
                // still runs for them, and it also runs when the bean has no id.
                if (!bean?.id.isNullOrEmpty()) {
                    RxBus.getInstance().post(7777)
                    // A non-empty inspirationIdValue only posts a notify event, unless foodInfo
                    // status is "5". Otherwise the user is sent to the full detail screen.
                    if (!inspirationIdValue.isNullOrEmpty() && !(foodInfo?.status == "5")) {
                        val notify = UploadFoodNotify(
                            true,
                            "public",
                            bean?.integral_msg, bean?.id,
                            !inspirationId.isNullOrEmpty(),
                            foodInfo?.status
                        )
                        RxBus.getInstance().post(notify)
                        finish()
                    } else {
                        setRecipeDesc(this@FoodEditActivity, bean?.id ?: "")
                        var fromWhat = ""
                        var wmrcFlag = ""
                        // Type 1 marks the source as "newYear", and types 34, 46 and 29 set
                        // wmrcFlag to "1". Any other or null type leaves both empty.
                        when (MyApp.getInstance().getUploadSource()?.type) {
                            1 -> {
                                fromWhat = "newYear"
                            }
                            34, 46, 29 -> {
                                wmrcFlag = "1"
                            }
                            else -> {
                                fromWhat = ""
                            }
                        }
                        //跳转详情界面
                        AppNavigator.openFoodDetailFull(
                            this@FoodEditActivity,
                            inspirationIdValue,
                            "public",
                            bean?.integral_msg,
                            bean?.work_type,
                            !inspirationId.isNullOrEmpty(),
                            eventIdValue, fromWhat, wmrcFlag
                        )
                        finish()
                    }
                }
                if (isLoaded) {
                    val action = "pulishWorksRelease"
                    ShareApi.getInstance().trackEvent(null, action)
                } else {
                    val action = "pulishInspiration"
                    ShareApi.getInstance().trackEvent(null, action)
                }

            }

            override fun onError(e: Throwable?) {
                progressDialog?.dismiss()
                if (e is HttpcodeException) {
                    // Code 91 asks for confirmation and resubmits with coercion "1", keeping
                    // cancel_today_recommend and force at their "0" defaults.
                    if (e.code == 91) {
                        val builder = AlertDialog.Builder(this@FoodEditActivity)
                        builder.setMessage(e.message)
                        builder.setPositiveButton(
                            getString(R.string.live_font_yes)
                        ) { dialog, _ ->
                            dialog?.dismiss()
                            submitWork(
                                mType,
                                "1"
                            )
                        }
                        builder.setNegativeButton(
                            getString(R.string.live_font_no)
                        ) { dialog, _ ->
                            dialog?.dismiss()
                        }
                        builder.show()
                    } else if (e.code == 92) {

                        // Code 92 resubmits with coercion "1" and also cancel_today_recommend "1".
                        val builder = AlertDialog.Builder(this@FoodEditActivity)
                        builder.setMessage(e.message)
                        builder.setPositiveButton(
                            getString(R.string.live_font_yes)
                        ) { dialog, _ ->
                            dialog?.dismiss()
                            submitWork(
                                mType,
                                "1",
                                "1"
                            )
                        }
                        builder.setNegativeButton(
                            getString(R.string.step_two_dialog_back_ok)
                        ) { dialog, _ ->
                            dialog?.dismiss()
                        }
                        builder.show()
                    } else if (e.code == 70 || e.code == 2 || e.code == 80) {
                        ToastHelper.showCenterToast(this@FoodEditActivity, e.message)
                    } else if (e.code == 99) {
                        // For code 99 the "no" button is the one that resubmits, with force "1".
                        // The "yes" button only closes the dialog.
                        val confirmDialog = ConfirmDialog(this@FoodEditActivity)
                        confirmDialog.setTitleText(getString(R.string.commit_failed_dialog_title))
                        confirmDialog.setMessage(e.message.toString())
                        confirmDialog.setYesButton(
                            getString(R.string.commit_failed_dialog_ok_change),
                        ) { }
                        confirmDialog.setNoButton(
                            getString(R.string.commit_failed_dialog_cancel),
                        ) { submitWork(mType, "0", "0", "1") }
                        confirmDialog.show()
                    } else if (e.code == 98) {
                        // Code 98 offers no resubmit. Buttons are hidden and the yes action does
                        // nothing.
                        val confirmDialog = ConfirmDialog(this@FoodEditActivity)
                        confirmDialog.setTitleText(getString(R.string.commit_failed_dialog_title))
                        confirmDialog.setMessage(e.message.toString())
                        confirmDialog.setHideButtons(true)
                        confirmDialog.setYesButton(
                            getString(R.string.commit_failed_dialog_ok_change),
                        ) { }
                        confirmDialog.show()
                    } else {
                        // Any other HttpcodeException calls refreshContent. Errors that are not
                        // HttpcodeException only dismiss the progress dialog.
                        refreshContent(this@FoodEditActivity)
                    }
                }


            }

        }

        MyApp.Companion.getApiService().uploadWork(uploadDiffMap)
            .q0(ApiTransformer.apiTransformer()).p5(diff)

    }

    /**
     * Cancelling the loading callback calls pickMedia with false.
     */
    override fun cancelLoading() {
        pickMedia(false)
    }

    /**
     * Dragging is delegated to the ItemTouchHelper. If the helper is not set, the drag is ignored.
     */
    override fun onStartDrag(viewHolder: RecyclerView.ViewHolder) {
        itemTouchHelper?.y(viewHolder)
    }

    private var dialogPopupWindow: PopupWindow? = null

    fun showGuideTip(step : Int, mView: View) {

        val guideView: View
        when(step) {
            1-> {
                guideView = LayoutInflater.from(this).inflate(R.layout.food_edict_guide_tip, null)
            }
            2 -> {
                guideView = LayoutInflater.from(this).inflate(R.layout.food_edict_guide_tip1, null)
            }
            3 -> {
                guideView = LayoutInflater.from(this).inflate(R.layout.food_edict_guide_tip2, null)
            }
            4 -> {
                guideView = LayoutInflater.from(this).inflate(R.layout.food_edict_guide_tip3, null)
            }
            else -> {
                guideView = LayoutInflater.from(this).inflate(R.layout.food_edict_guide_tip, null)
            }
        }

        guideView.setOnClickListener {
            onGuidePopupDismissClick(this, it)
        }
        // The window is built only on the first call. Later calls reuse it with the first call's
        // guide view and dismiss listener. That listener reports the step captured at creation,
        // not the current step.
        if (dialogPopupWindow == null) {
            dialogPopupWindow = PopupWindow(
                guideView,
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                true
            )
            dialogPopupWindow?.isOutsideTouchable = true
            // Dismissing, including by an outside touch, reports the step as shown. This is the
            // hook that can advance the guide sequence.
            dialogPopupWindow?.setOnDismissListener {
                onGuideStepShown(step, this@FoodEditActivity)
            }
        }
        // A call while the window is showing only dismisses it, so calling twice toggles the tip
        // off.
        if (!dialogPopupWindow!!.isShowing) {
            // The scroll is posted with zero delay, so it runs after the current layout pass. Both
            // popup delays below are longer, so the tip is placed after the scroll.
            scrollView.postDelayed({
                scrollToBottomArea(this@FoodEditActivity)
            }, 0)
            
            // Steps 1 and 2 anchor below the view after 600 ms. Every other step, including
            // unknown ones, anchors above it after 100 ms.
            when (step) {
                1,2 -> {
                    mView.postDelayed({
                        showPopupBelow(mView, step, this@FoodEditActivity)
                    }, 600)
                }
                else -> {
                    mView.postDelayed({
                        showPopupAbove(mView, step, this@FoodEditActivity)
                    }, 100)
                }
            }
        } else {
            dialogPopupWindow!!.dismiss()
        }
    }
}
