/*
 * Shows the settings screen for one chat room. It fills a profile header from Intent extras and
 * lets the user flip a refuse switch, open a report screen or confirm deleting the conversation.
 * Each action shows a loading dialog and calls a ChatViewModel method, and the observers set up in
 * observeViewModel dismiss that dialog. On a status result they keep the new switch value or flip
 * it back, and once room info arrives they finish with RESULT_OK. After a successful status
 * change, both back paths post 4449 on RxBus before closing.
 */
package cn.com.brirovan.fucation.conversation

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import cn.com.brirovan.MyApp
import cn.com.brirovan.R
import cn.com.brirovan.activity.BaseActivity
import cn.com.brirovan.activity.FoodPeachActivity
import cn.com.brirovan.util.AppNavigator
import com.android.rxbus.RxBus
import app.databinding.ConversationSettingBinding
import dialog.DialogCallback

class ConversationSettingActivity : BaseActivity() {
    private lateinit var binding: ConversationSettingBinding
    private var viewModel: ChatViewModel? = null

    private lateinit var roomId: String
    private lateinit var chatUserId: String
    /**
     * refuseStatus is the confirmed value. changeRefuseStatus is the value waiting on
     * updateRoomStatus, and it is set only in onRefuseCheckChanged, so a status result must not
     * arrive before the first toggle.
     */
    private lateinit var refuseStatus: String
    private lateinit var changeRefuseStatus: String

    private lateinit var usr_pic: String
    private lateinit var avatar_pendant: String
    private lateinit var auth_icon: String
    private lateinit var name: String
    private lateinit var duty: String
    private lateinit var unit: String
    private lateinit var role: String
    private lateinit var experience: String

    /**
     * Set only after the server accepts a status change, so backing out without a successful
     * change posts nothing.
     */
    private var refreshNeeded = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ConversationSettingBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setWhiteStatusBar()

        viewModel = ViewModelProvider(this).get(ChatViewModel::class.java)

        // initData sets the switch's starting state before bindListeners attaches its callback, so
        // no callback is registered yet while that state is applied.
        initData()
        bindListeners()
        observeViewModel()
    }

    private fun initData() {
        binding.headView.headViewTitle.setText(getString(R.string.conversation_setting_title))

        // Missing extras become empty strings, so every lateinit text field is set here and
        // reading it later cannot throw.
        roomId = intent.getStringExtra("room_id") ?: ""
        chatUserId = intent.getStringExtra("chatUserId") ?: ""
        refuseStatus = intent.getStringExtra("status") ?: ""
        usr_pic = intent.getStringExtra("usr_pic") ?: ""
        avatar_pendant = intent.getStringExtra("avatar_pendant") ?: ""
        auth_icon = intent.getStringExtra("auth_icon") ?: ""
        name = intent.getStringExtra("name") ?: ""
        duty = intent.getStringExtra("duty") ?: ""
        unit = intent.getStringExtra("unit") ?: ""
        role = intent.getStringExtra("role") ?: ""
        experience = intent.getStringExtra("experience") ?: ""

        MyApp.appHelper.loadUrlAvatar(binding.clHeader.headerImage, usr_pic)
        if (avatar_pendant.isNotEmpty()) {
            binding.clHeader.pendantImage.visibility = View.VISIBLE
            MyApp.appHelper.loadUrlOnly(binding.clHeader.pendantImage, avatar_pendant)
        }
        if (auth_icon.isNotEmpty()) {
            binding.clHeader.headerIcon.visibility = View.VISIBLE
            MyApp.appHelper.loadUrlOnly(binding.clHeader.headerIcon, auth_icon)
        }

        binding.nameText.text = name

        // When role is "4", the duty text and the middle view are hidden, and the unit line shows
        // experience or a fallback string.
        if (role == "4") {
            binding.dutyText.visibility = View.GONE
            binding.middleView.visibility = View.GONE
            binding.unitText.text =
                experience.ifEmpty { getString(R.string.sign_not_sst) }
        } else {
            binding.dutyText.text =
                duty.ifEmpty { getString(R.string.title_not_sst) }

            binding.unitText.text =
                unit.ifEmpty { getString(R.string.company_not_sst) }
        }

        // Only the exact value "2" calls setDefOff(true). An empty value, "1" or any other value
        // calls setDefOff(false), which matches the "1"/"2" mapping in onRefuseCheckChanged.
        if (refuseStatus.isNotEmpty()) {
            if (refuseStatus == "2") {
                binding.refuseSwitch.setDefOff(true)
            } else {
                binding.refuseSwitch.setDefOff(false)
            }
        } else {
            binding.refuseSwitch.setDefOff(false)
        }
    }

    private fun observeViewModel() {
        // On success the pending value becomes the confirmed one, and refreshNeeded is raised for
        // the back handlers.
        viewModel?.roomStatusResult?.observe(this) {
            loadingDialog?.dismiss()
            refuseStatus = changeRefuseStatus
            refreshNeeded = true
        }

        viewModel?.roomStatusError?.observe(this) {
            // A false error value is ignored, so the loading dialog and the switch are left as
            // they are.
            if (it) {
                loadingDialog?.dismiss()
                // Revert the switch without triggering its callback again
                binding.refuseSwitch.setNeedCallBack(false)
                binding.refuseSwitch.toggleState()
            }
        }

        // This fires after a delete is confirmed through DeleteDialogCallback.onConfirm and
        // loadRoomInfo, and it closes the screen with RESULT_OK.
        viewModel?.roomInfo?.observe(this) {
            loadingDialog?.dismiss()
            setResult(Activity.RESULT_OK)
            finish()
        }

        // On failure the screen stays open and only the loading dialog is dismissed.
        viewModel?.roomInfoError?.observe(this) {
            if (it) {
                loadingDialog?.dismiss()
            }
        }
    }

    private fun bindListeners() {
        binding.headView.headViewBack.setOnClickListener { onBackClick(it) }
        binding.userLayout.setOnClickListener { onUserViewClick(it) }
        binding.refuseSwitch.setCheckBoxCall { onRefuseCheckChanged(it) }
        binding.reportLayout.setOnClickListener { onFoodClick(it) }
        binding.clearText.setOnClickListener { onDeleteClick(it) }
    }

    private fun onBackClick(view: View) {
        // Same check as onBackPressed, so the header back button and the system back button behave
        // alike.
        if (refreshNeeded) {
            RxBus.getInstance().post(4449)
        }
        finish()
    }

    private fun onUserViewClick(view: View) {
        AppNavigator.handleRoute("userview", chatUserId, "", this)
    }

    /**
     * Checked sends "1" and unchecked sends "2". The switch already shows the new state, so the
     * roomStatusError observer is what flips it back if the call fails.
     */
    private fun onRefuseCheckChanged(isChecked: Boolean) {
        if (isChecked) {
            showLoading()
            changeRefuseStatus = "1"
            viewModel?.updateRoomStatus(roomId, changeRefuseStatus)
        } else {
            showLoading()
            changeRefuseStatus = "2"
            viewModel?.updateRoomStatus(roomId, changeRefuseStatus)
        }

    }

    private fun onFoodClick(view: View) {
        val intent = Intent(this, FoodPeachActivity::class.java)
        intent.putExtra("foodId", roomId)
        intent.putExtra("from", "conversationSetting")
        startActivity(intent)
    }

    /**
     * The popup is attached to the window's decor view, and only its confirm action does anything,
     * through DeleteDialogCallback.
     */
    private fun onDeleteClick(view: View) {
        val dialogContainer = window.decorView as ViewGroup
        showDialogPopup(
            dialogContainer,
            "",
            getString(R.string.conversation_setting_delete_dialog_ok),
            getString(R.string.conversation_setting_delete_dialog_cancel),
            true,
            false,
            getString(R.string.conversation_setting_delete_dialog_title),
            getString(R.string.conversation_setting_delete_dialog_subtitle),
            true,
            DeleteDialogCallback(this)
        )
    }

    /**
     * A nested class, not an inner one, so it holds the activity through its constructor argument.
     * Being nested lets it reach the private viewModel, roomId and showLoading.
     */
    class DeleteDialogCallback(val activity: ConversationSettingActivity) : DialogCallback {
        override fun onConfirm(type: String) {
            activity.showLoading()
            // The result comes back through the roomInfo observer, which finishes the activity.
            activity.viewModel?.loadRoomInfo(activity.roomId)
        }

        override fun onCancel() {
        }

        override fun onInput(type: String) {
        }

        override fun onDismiss() {
        }

    }

    /**
     * Posts the same 4449 event as onBackClick before the default back handling closes the screen.
     */
    override fun onBackPressed() {
        if (refreshNeeded) {
            RxBus.getInstance().post(4449)
        }
        super.onBackPressed()
    }

}
