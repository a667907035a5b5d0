/*
 * Four static names for one transformer: each method returns whatever
 * ApiTransformer.apiTransformer() gives for the same BaseModel type. Callers that pick any of the
 * four get the same behaviour, and a change to ApiTransformer reaches all of them.
 */
package cn.com.brirovan.network;

import cn.com.brirovan.bean.BaseModel;

import rx.Observable;

/**
 * 线程切换: 与 ApiTransformer 相同, 取出 BaseModel 的 data, 在 io 线程请求, 主线程回调.
 */
public class RxSchedulers {

    public static <T> Observable.Transformer<BaseModel<T>, T> applySchedulers() {
        return ApiTransformer.apiTransformer();
    }

    public static <T> Observable.Transformer<BaseModel<T>, T> ioToMain() {
        return ApiTransformer.apiTransformer();
    }

    public static <T> Observable.Transformer<BaseModel<T>, T> apply() {
        return ApiTransformer.apiTransformer();
    }

    public static <T> Observable.Transformer<BaseModel<T>, T> ioMain() {
        return ApiTransformer.apiTransformer();
    }
}
