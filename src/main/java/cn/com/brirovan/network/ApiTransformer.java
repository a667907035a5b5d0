/*
 * Supplies a reusable Rx transformer that unwraps a BaseModel stream into its data, retries
 * network failures and moves the request off the main thread; create and transform are plain
 * aliases of apiTransformer.
 */
package cn.com.brirovan.network;

import cn.com.brirovan.bean.BaseModel;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Http code 非1 处理
 * Http code error 统一处理
 */
public class ApiTransformer {


    public static <T> Observable.Transformer<BaseModel<T>, T> apiTransformer() {
        return new Observable.Transformer<BaseModel<T>, T>() {
            @Override
            public Observable call(Observable observable) {
                return applyTransforms(observable);
            }
        };
    }

    public static <T> Observable.Transformer<BaseModel<T>, T> create() {
        return apiTransformer();
    }

    public static <T> Observable.Transformer<BaseModel<T>, T> transform() {
        return apiTransformer();
    }

    /**
     * map runs before retryWhen, so an HttpcodeException thrown by ResponseFunc also passes
     * through RetryWhenFunc, which passes it on as an error. A new RetryWhenFunc is made for each
     * chain, and results arrive on the Android main thread.
     */
    private static Observable applyTransforms(Observable observable) {
        return observable
                .map(new ResponseFunc())
                .retryWhen(new RetryWhenFunc())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

}
