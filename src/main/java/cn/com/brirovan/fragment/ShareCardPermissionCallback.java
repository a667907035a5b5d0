/*
 * Passes the permission result back to the share dialog: a grant starts saveCardToAlbum on that
 * fragment, and a denial shows a short centered toast with the permission message taken from the
 * fragment's resources.
 */
package cn.com.brirovan.fragment;

import android.widget.Toast;

import cn.com.brirovan.R;
import cn.com.brirovan.util.PermissionUtil;
import cn.com.brirovan.util.ToastHelper;

class ShareCardPermissionCallback implements PermissionUtil.PermissionCallback {


    final ShareCardDialogFragment dialogFragment;

    ShareCardPermissionCallback(ShareCardDialogFragment dialogFragment) {
        this.dialogFragment = dialogFragment;
    }

    @Override
    public void onDenied() {
        ToastHelper.showCenterToastWithDuration(dialogFragment.getActivity(),
                dialogFragment.getString(R.string.permmission_camera), Toast.LENGTH_SHORT);
    }

    @Override
    public void onSuccess() {
        dialogFragment.saveCardToAlbum();
    }
}
