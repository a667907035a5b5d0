package cn.com.brirovan.network;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Http code 非1 处理
 * Http code error 统一处理
 */
public class ApiTransformer {


    public static <T> Observable.Transformer<T, T> apiTransformer() {
        return new Observable.Transformer<T, T>() {
            @Override
            public Observable call(Observable observable) {
                return applyTransforms(observable);
            }
        };
    }

    private static Observable applyTransforms(Observable observable) {
        return observable
                .a3(new ResponseFunc())
                .retryWhen(new RetryWhenFunc())
                .u5(Schedulers.e())
                .G3(AndroidSchedulers.mainThread());
    }

}
