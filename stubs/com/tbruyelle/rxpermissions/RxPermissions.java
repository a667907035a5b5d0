// Stand-in for com.tbruyelle.rxpermissions.RxPermissions (RxPermissions for RxJava 1, not served here): request()
// hands on to the RxJava 3 stand-in (com.tbruyelle.rxpermissions3) and emits its answer as an RxJava 1 Observable.
package com.tbruyelle.rxpermissions;

import android.app.Activity;

import androidx.fragment.app.FragmentActivity;

import rx.Observable;

public class RxPermissions {
    private final com.tbruyelle.rxpermissions3.RxPermissions mPermissions;

    public RxPermissions(Activity activity) {
        mPermissions = new com.tbruyelle.rxpermissions3.RxPermissions((FragmentActivity) activity);
    }

    public Observable<Boolean> request(final String... permissions) {
        return Observable.unsafeCreate(subscriber -> mPermissions.request(permissions).subscribe(granted -> {
            subscriber.onNext(granted);
            subscriber.onCompleted();
        }, subscriber::onError));
    }
}
