package cn.com.brirovan.network;

/**
 * 请求回调: 开始, 成功取得结果, 失败.
 */
public interface ApiCallback<T> {

    void onStart();

    void onNext(T t);

    void onSuccess();

    void onError();
}
