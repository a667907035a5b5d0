/*
 * Asks for runtime permissions through XXPermissions, first showing an explanatory confirmation
 * dialog when a listed permission is still missing. The public entry points test the permissions
 * with needsPermissionRequest. If one is missing, a ConfirmDialog is shown and its yes button
 * calls requestPermissions; otherwise requestPermissions runs straight away. That call installs an
 * interceptor that sets the shared requesting flag and schedules a top-of-window popup describing
 * the permissions while the system request runs. The result callback reports to the caller's
 * PermissionCallback and hides the popup, or offers the settings screen after a permanent denial.
 */
package cn.com.brirovan.util

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView
import cn.com.brirovan.R
import cn.com.brirovan.widget.ConfirmDialog
import com.hjq.permissions.IPermissionInterceptor
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.Permission
import com.hjq.permissions.PermissionFragment
import com.hjq.permissions.XXPermissions

class PermissionUtil {

    companion object {
        //        绘制引导弹窗
        private var pendingDescription: String? = null
        /**
         * Lives in the companion object, so it is shared by every request and every activity; it
         * is inflated once in showPopupWindow and reused afterwards.
         */
        private var descriptionPopup: PopupWindow? = null
        /**
         * Set by the interceptor before the delayed popup task runs; that task shows nothing
         * unless this is true.
         */
        private var requesting = false
        val mainHandler = Handler(Looper.getMainLooper())

        /**
         * The caller's callback is only invoked through requestPermissions, so it never fires if
         * the user dismisses the explanation dialog.
         */
        fun requestCameraAndStorage(context: Context, result: PermissionCallback) {
            val permissions =
                arrayOf(Permission.CAMERA, Permission.READ_EXTERNAL_STORAGE, Permission.WRITE_EXTERNAL_STORAGE)
            // needsPermissionRequest returns true only on API 23 and above, so when this branch is
            // taken the inner SDK check also holds.
            if (needsPermissionRequest(context, *permissions)) {
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
                    showPermissionDialog(
                        context,
                        context.getString(R.string.dialog_title_notice),
                        "相机权限：用于拍照、拍视频，扫描二维码等\n" +
                                "照片文件权限：访问你的照片、视频、音频等媒体文件，以编辑或管理媒体内容",
                        context.getString(R.string.user_agreement_pop1_cancel),
                        context.getString(R.string.user_agreement_pop1_ok),
                        false,
                        result,
                        *permissions
                    )
                }
            } else {
                // 已有权限，直接请求
                requestPermissions(context, result, *permissions)
            }
        }

        /**
         * Asks for the permissions in one batch; which explanation text appears depends on which
         * of the given permissions are still ungranted.
         */
        fun requestPermissionsWithNotice(context: Context, result: PermissionCallback, vararg permissions: String) {
            println("权限申请的日志信息:" + permissions[0])
            if (needsPermissionRequest(context, *permissions)) {
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
                    // The union of the two groups below is exactly the list used by
                    // needsPermissionRequest, so when this branch is reached at least one flag
                    // ends up true.
                    var showContactsDialog = false
                    var showCameraAudioDialog = false
                    for (permission in permissions) {
                        println("2权限申请的日志信息:${context.checkSelfPermission(permission)}")
                        if (context.checkSelfPermission(permission) !=
                            android.content.pm.PackageManager.PERMISSION_GRANTED
                        ) {
                            if (permission == Permission.READ_CONTACTS) {
                                showContactsDialog = true
                            }
                            if (permission in listOf(
                                    Permission.CAMERA,
                                    Permission.RECORD_AUDIO,
                                    Permission.READ_EXTERNAL_STORAGE,
                                    Permission.WRITE_EXTERNAL_STORAGE
                                )
                            ) {
                                showCameraAudioDialog = true
                            }
                        }
                    }
                    // Both dialogs can appear. For example, with READ_CONTACTS and CAMERA both
                    // ungranted, two dialogs are shown, and each yes button requests the whole
                    // permission list.
                    if (showContactsDialog) {
                        showPermissionDialog(
                            context,
                            context.getString(R.string.dialog_title_notice),
                            context.getString(R.string.dialog_notice_contacts_content),
                            context.getString(R.string.user_agreement_pop1_cancel),
                            context.getString(R.string.user_agreement_pop1_ok),
                            false,
                            result,
                            *permissions
                        )
                    }
                    if (showCameraAudioDialog) {
                        showPermissionDialog(
                            context,
                            context.getString(R.string.dialog_title_notice),
                            context.getString(R.string.dialog_notice_write_content),
                            context.getString(R.string.user_agreement_pop1_cancel),
                            context.getString(R.string.user_agreement_pop1_ok),
                            false,
                            result,
                            *permissions
                        )
                    }
                }
            } else {
                // 已有权限，直接请求
                requestPermissions(context, result, *permissions)
            }
        }


        /**
         * 显示权限弹窗
         */
        private fun showPermissionDialog(
            context: Context,
            title: String?,
            message: String?,
            leftBtnText: String,
            rightBtnText: String,
            isForce: Boolean,
            result: PermissionCallback,
            vararg permissions: String
        ) {
            // 二次确认弹窗
            val dialog: ConfirmDialog = ConfirmDialog(context)
            // ConfirmDialog is configured before show(); every shown caller passes isForce as
            // false.
            dialog.setTitleText(title)
            dialog.setMessage(message)
            dialog.setHideButtons(isForce)
            dialog.setYesButton(
                rightBtnText
            ) { requestPermissions(context, result, *permissions) }
            // The no button does nothing here, so declining leaves the result callback uncalled.
            dialog.setNoButton(
                leftBtnText
            ) {
            }
            dialog.show()
        }

        /**
         * 申请权限
         */
        private fun requestPermissions(context: Context, result: PermissionCallback, vararg permissions: String) {
            // The interceptor replaces the default request step so that the description popup can
            // be scheduled; the result goes to PermissionResultCallback, which also holds the
            // context for the settings dialog.
            XXPermissions.with(context)
                .permission(arrayOf(*permissions))
                .interceptor(PermissionRequestCallback()) // 权限申请回调（会触发权限申请系统弹窗）
                .request(PermissionResultCallback(result, context))
        }

        private class PermissionRequestCallback : IPermissionInterceptor {
            /**
             * The flag is set before scheduling so that the delayed check in scheduleDescription
             * passes. The list is copied into a new ArrayList, and null is passed through
             * unchanged.
             */
            override fun requestPermissions(activity: Activity?, allPermissions: MutableList<String>?, delegate: OnPermissionCallback?) {
                android.util.Log.i("DDD", "requestPermissions: $allPermissions")
                requesting = true
                scheduleDescription(activity, allPermissions, delegate)
                PermissionFragment.beginRequest(
                    activity, if (allPermissions != null) ArrayList<String>(allPermissions) else null,
                    this, delegate
                )
            }
        }

        private class PermissionResultCallback(
            val result: PermissionCallback,
            val context: Context
        ) : OnPermissionCallback {

            /**
             * onSuccess is called only when every requested permission was granted; a partial
             * grant does not call it from here.
             */
            override fun onGranted(permissions: MutableList<String>, all: Boolean) {
                if (all) {
                    result.onSuccess()
                }
                dismissDescription()
            }

            /**
             * On a permanent denial, the caller's onDenied is not called; the user is offered the
             * settings screen instead.
             */
            override fun onDenied(permissions: MutableList<String>, never: Boolean) {
                if (never) {
                    showSettingsDialog()
                } else {
                    result.onDenied()
                }
                dismissDescription()
            }

            private fun showSettingsDialog() {
                val dialog: ConfirmDialog = ConfirmDialog(context)
                dialog.setTitleText(context.getString(R.string.dialog_title_notice))
                dialog.setMessage(context.getString(R.string.dialog_title_permission))
                dialog.setHideButtons(false)
                dialog.setYesButton(context.getString(R.string.dialog_permission_ok)) {
                    openAppSettings()
                }
                dialog.setNoButton(context.getString(R.string.dialog_permission_no)) {
                }
                dialog.show()
            }

            /**
             * context must be an Activity here, or the cast throws.
             */
            private fun openAppSettings() {
                PermissionSettingsUtil.openAppSettings(context as Activity)
            }
        }

        private fun scheduleDescription(
            activity: Activity?,
            permissions: MutableList<String>?,
            delegate: OnPermissionCallback?,
        ) {
            // activity must be non-null; the !! throws otherwise.
            val decorView: View = activity!!.window.decorView
            val group = decorView as ViewGroup
            // The popup appears after a 300 ms delay posted on the decor view. When the task runs,
            // it returns early if requesting is false or the activity is finishing or destroyed.
            group.postDelayed({
                if (!requesting) return@postDelayed
                if (activity.isFinishing || activity.isDestroyed) return@postDelayed
                pendingDescription = buildDescriptionText(permissions)
                showPopupWindow(activity, group, pendingDescription!!)

            }, 300)
        }

        private fun showPopupWindow(activity: Activity, anchor: ViewGroup?, description: String?) {
            // The popup is built once on the first call and reused. Later calls only replace the
            // message text and show it again.
            if (descriptionPopup == null) {
                val contentView: View = LayoutInflater.from(activity)
                    .inflate(R.layout.permission_description_popup, anchor, false)
                descriptionPopup = PopupWindow(activity).apply {
                    this.contentView = contentView
                    width = ViewGroup.LayoutParams.MATCH_PARENT
                    height = ViewGroup.LayoutParams.WRAP_CONTENT

                    // A background drawable is set so that isOutsideTouchable can take effect on
                    // the popup.
                    setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

                    this.isTouchable = true
                    this.isOutsideTouchable = true
                }
            }
            // The inflated layout must contain this TextView id, or the !! throws.
            descriptionPopup?.contentView?.findViewById<TextView>(R.id.tv_permission_description_message)!!.text = description
            // Anchored to the top of the window with no offset, so the text sits above the system
            // permission dialog area.
            descriptionPopup?.showAtLocation(anchor, Gravity.TOP, 0, 0)
        }


        /**
         * Only hides the popup; the instance stays in descriptionPopup for reuse.
         */
        private fun dismissDescription() {
            descriptionPopup?.dismiss()
        }


        /**
         * 构建描述文本
         */
        private fun buildDescriptionText(permissions: MutableList<String>?): String {
            // A null or empty list gives an empty description, and the popup is still shown with
            // that text.
            if (permissions == null || permissions.size == 0) {
                return ""
            }
            val sb = StringBuilder()
            // Only CAMERA, RECORD_AUDIO and READ_EXTERNAL_STORAGE add a line;
            // WRITE_EXTERNAL_STORAGE, READ_CONTACTS and any others add nothing. For example,
            // [CAMERA, WRITE_EXTERNAL_STORAGE] yields just the camera sentence.
            permissions.forEach {
                when (it) {
                    Permission.CAMERA -> {
                        sb.append("\n相机权限：用于拍照、拍视频，扫描二维码等。")
                    }
                    Permission.RECORD_AUDIO -> {
                        sb.append("\n麦克风：用户提供语音相关的功能或服务。")
                    }
                    Permission.READ_EXTERNAL_STORAGE -> {
                        sb.append("\n照片文件权限：访问你的照片、视频、音频等媒体文件，以编辑或管理媒体内容。")
                    }
                }
            }
            if (sb.isEmpty()) {
                return ""
            }
            // Each entry starts with a newline, so dropping the first character removes only the
            // leading one. For example, "\nA\nB" becomes "A\nB".
            return sb.substring(1)
        }

        /**
         * Returns true at the first ungranted permission that is in the fixed list. Below API 23
         * it always returns false, so the explanation dialog is skipped and the request goes
         * straight to XXPermissions.
         */
        private fun needsPermissionRequest(context: Context, vararg permissions: String): Boolean {
            println("权限申请的日志信息:" + android.os.Build.VERSION.SDK_INT)
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
                for (permission in permissions) {
                    println("1权限申请的日志信息:" + context.checkSelfPermission(permission))
                    if (context.checkSelfPermission(permission) != android.content.pm.PackageManager.PERMISSION_GRANTED) {
                        // Ungranted permissions outside this list are ignored. If only
                        // ACCESS_FINE_LOCATION is missing, the result is false and the caller
                        // requests directly without an explanation.
                        if (permission in listOf(
                                Permission.READ_CONTACTS,
                                Permission.CAMERA,
                                Permission.RECORD_AUDIO,
                                Permission.READ_EXTERNAL_STORAGE,
                                Permission.WRITE_EXTERNAL_STORAGE
                            )
                        ) {
                            return true
                        }
                    }
                }
            }
            return false
        }
    }

    /**
     * onSuccess is called only when all requested permissions are granted; onDenied is called only
     * on a denial that is not permanent.
     */
    interface PermissionCallback {
        fun onSuccess()
        fun onDenied()
    }
}
