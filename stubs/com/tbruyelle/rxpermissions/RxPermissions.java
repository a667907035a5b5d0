// Stand-in for com.tbruyelle.rxpermissions.RxPermissions (RxPermissions for RxJava 1, not served here): request()
// emits true at once when the platform reports every permission granted, otherwise asks the platform through a
// headless fragment and emits whether all were granted.
package com.tbruyelle.rxpermissions;

import android.app.Activity;
import android.app.FragmentManager;
import android.content.pm.PackageManager;

import rx.Observable;
import rx.subjects.PublishSubject;

public class RxPermissions {
    private static final String TAG = "RxPermissions";

    private final Activity mActivity;

    public RxPermissions(Activity activity) {
        mActivity = activity;
    }

    public Observable<Boolean> request(final String... permissions) {
        if (isGrantedAll(permissions)) {
            return Observable.just(true);
        }
        PublishSubject<Boolean> subject = PublishSubject.create();
        FragmentManager fm = mActivity.getFragmentManager();
        RxPermissionsFragment fragment = (RxPermissionsFragment) fm.findFragmentByTag(TAG);
        if (fragment == null) {
            fragment = new RxPermissionsFragment();
            fm.beginTransaction().add(fragment, TAG).commitAllowingStateLoss();
        }
        fragment.request(permissions, subject);
        return subject;
    }

    private boolean isGrantedAll(String... permissions) {
        for (String permission : permissions) {
            if (mActivity.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }
}
