/*
 * Subclass of ApiSubscriber that adds no behaviour; both constructors only pass through, with or
 * without a Context.
 */
package cn.com.brirovan.subscriber;

import android.content.Context;

/**
 * 页面内请求使用的订阅者, 错误处理同 ApiSubscriber.
 */
public class ActivitySubscriber<T> extends ApiSubscriber<T> {

    public ActivitySubscriber() {
    }

    public ActivitySubscriber(Context context) {
        super(context);
    }
}
