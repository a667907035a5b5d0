/*
 * Subclass of ApiSubscriber that adds no behaviour; its constructors only pass the optional
 * Context through.
 */
package cn.com.brirovan.subscriber;

import android.content.Context;

/**
 * 关注 / 标签请求使用的订阅者, 错误处理同 ApiSubscriber.
 */
public class HttpSubscriber<T> extends ApiSubscriber<T> {

    public HttpSubscriber() {
    }

    public HttpSubscriber(Context context) {
        super(context);
    }
}
