// Stand-in for com.tbruyelle.rxpermissions3.RxPermissions (RxPermissions for RxJava 3, not served here): request()
// emits true at once when the platform reports every permission granted, otherwise asks the platform through a
// headless fragment and emits whether all were granted.
package com.tbruyelle.rxpermissions3;

import android.content.pm.PackageManager;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.subjects.PublishSubject;

public class RxPermissions {
    private static final String TAG = "RxPermissions";

    private final FragmentActivity mActivity;

    public RxPermissions(FragmentActivity activity) {
        mActivity = activity;
    }

    public Observable<Boolean> request(final String... permissions) {
        if (isGrantedAll(permissions)) {
            return Observable.just(true);
        }
        PublishSubject<Boolean> subject = PublishSubject.create();
        FragmentManager fm = mActivity.getSupportFragmentManager();
        RxPermissionsFragment fragment = (RxPermissionsFragment) fm.findFragmentByTag(TAG);
        if (fragment == null) {
            fragment = new RxPermissionsFragment();
            fm.beginTransaction().add(fragment, TAG).commitNowAllowingStateLoss();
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
