/*
 * Subclass of ApiSubscriber that adds no behaviour; its constructors only pass the optional
 * Context through.
 */
package cn.com.brirovan.subscriber;

import android.content.Context;

/**
 * 列表页请求使用的订阅者, 错误处理同 ApiSubscriber.
 */
public class BaseSubscriber<T> extends ApiSubscriber<T> {

    public BaseSubscriber() {
    }

    public BaseSubscriber(Context context) {
        super(context);
    }
}
