// Stand-in for com.tbruyelle.rxpermissions3.RxPermissionsFragment (RxPermissions for RxJava 3, not served here):
// a headless androidx fragment that asks the platform for permissions and emits whether all were granted.
package com.tbruyelle.rxpermissions3;

import android.content.pm.PackageManager;

import androidx.fragment.app.Fragment;

import io.reactivex.rxjava3.subjects.PublishSubject;

public class RxPermissionsFragment extends Fragment {
    private static final int PERMISSIONS_REQUEST_CODE = 42;

    private String[] mPending;
    private PublishSubject<Boolean> mSubject;

    public RxPermissionsFragment() {
    }

    /**
     * Only one request is held at a time, so a second call before the platform answers replaces
     * the subject, and the first subject never emits. The library instead keeps a subject for each
     * permission and emits Permission objects rather than one boolean.
     */
    void request(String[] permissions, PublishSubject<Boolean> subject) {
        mPending = permissions;
        mSubject = subject;
        if (isResumed()) {
            requestPermissions(permissions, PERMISSIONS_REQUEST_CODE);
            mPending = null;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mPending != null) {
            requestPermissions(mPending, PERMISSIONS_REQUEST_CODE);
            mPending = null;
        }
    }

    @Override
    @SuppressWarnings("deprecation")
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode != PERMISSIONS_REQUEST_CODE || mSubject == null) {
            return;
        }
        boolean all = permissions.length > 0;
        for (int i = 0; i < permissions.length; i++) {
            if (i >= grantResults.length || grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                all = false;
            }
        }
        PublishSubject<Boolean> subject = mSubject;
        mSubject = null;
        subject.onNext(all);
        subject.onComplete();
    }
}
