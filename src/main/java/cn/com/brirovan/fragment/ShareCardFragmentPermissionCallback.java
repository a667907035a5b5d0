/*
 * Answers a PermissionUtil request for ShareCardFragment: on denial it shows the fragment's
 * permmission_write text as a short centred toast, and on success it passes the fragment's share
 * container through captureViewOf to saveCardImage.
 */
package cn.com.brirovan.fragment;

import android.widget.Toast;

import cn.com.brirovan.R;
import cn.com.brirovan.util.PermissionUtil;
import cn.com.brirovan.util.ToastHelper;

class ShareCardFragmentPermissionCallback implements PermissionUtil.PermissionCallback {
    final ShareCardFragment shareCardFragment;

    ShareCardFragmentPermissionCallback(ShareCardFragment shareCardFragment) {
        this.shareCardFragment = shareCardFragment;
    }

    @Override
    public void onDenied() {
        ToastHelper.showCenterToastWithDuration(shareCardFragment.getActivity(), shareCardFragment.getString(R.string.permmission_write), Toast.LENGTH_SHORT);
    }

    @Override
    public void onSuccess() {
        // The share container is looked up when the grant arrives, not when this callback is
        // built.
        shareCardFragment.saveCardImage(shareCardFragment.getActivity(), ShareCardFragment.captureViewOf(shareCardFragment, ShareCardFragment.shareContainerOf(shareCardFragment)));
    }
}
