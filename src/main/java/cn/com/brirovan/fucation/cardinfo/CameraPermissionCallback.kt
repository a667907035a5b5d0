/*
 * Handles the result of a camera permission request for a CardActivity. When permission is granted
 * it opens the multi-photo picker limited to one image; when it is denied it shows a short toast
 * instead.
 */
package cn.com.brirovan.fucation.cardinfo

import android.widget.Toast
import cn.com.brirovan.R
import cn.com.brirovan.util.AppNavigator
import cn.com.brirovan.util.PermissionUtil

class CameraPermissionCallback(private val activity: CardActivity) : PermissionUtil.PermissionCallback {
    override fun onSuccess() {
        AppNavigator.openMultiPhotoPick(activity, "pic", 1)
    }

    override fun onDenied() {
        Toast.makeText(activity, activity.getString(R.string.permmission_camera), Toast.LENGTH_SHORT).show()
    }
}
