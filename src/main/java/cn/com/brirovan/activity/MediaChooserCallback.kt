/*
 * Handles the permission result for FoodEditActivity's media picker. On denial it shows a
 * camera-permission toast. On grant it records an analytics event and opens the multi-photo
 * picker, limited to 1 video when isVideo is true or 9 pictures otherwise.
 */
package cn.com.brirovan.activity

import android.widget.Toast
import cn.com.brirovan.R
import cn.com.brirovan.util.AppNavigator
import cn.com.brirovan.util.PermissionUtil
import cn.com.brirovan.util.ShareApi

class MediaChooserCallback(
    private val isVideo: Boolean,
    private val activity: FoodEditActivity
) : PermissionUtil.PermissionCallback {
    override fun onDenied() {
        Toast.makeText(
            activity,
            activity.getString(R.string.permmission_camera),
            Toast.LENGTH_SHORT
        ).show()
    }

    override fun onSuccess() {
        if (isVideo) {
            ShareApi.getInstance().trackEvent(null, "addFoodVideo")
            AppNavigator.openMultiPhotoPick(activity, "Video", 1)
        } else {
            ShareApi.getInstance().trackEvent(null, "addFoodPic")
            AppNavigator.openMultiPhotoPick(activity, "pic", 9)
        }
    }
}
