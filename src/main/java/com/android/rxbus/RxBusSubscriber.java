/*
 * Base subscriber that passes each item to onEvent and prints, rather than rethrows, exceptions
 * from it, so a failing handler does not reach onError.
 */
package com.android.rxbus;

import rx.Subscriber;

public abstract class RxBusSubscriber<T> extends Subscriber<T> {


    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        e.printStackTrace();
    }

    @Override
    public void onNext(T t) {
        try {
            onEvent(t);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public abstract void onEvent(T t);
}
