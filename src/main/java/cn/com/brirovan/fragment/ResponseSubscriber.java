/*
 * Adds no behaviour of its own: both constructors delegate to ApiSubscriber, so it acts exactly as
 * ApiSubscriber does.
 */
package cn.com.brirovan.fragment;

import android.content.Context;

import cn.com.brirovan.subscriber.ApiSubscriber;

/**
 * 碎片页请求使用的订阅者, 错误处理同 ApiSubscriber.
 */
public class ResponseSubscriber<T> extends ApiSubscriber<T> {

    public ResponseSubscriber() {
    }

    public ResponseSubscriber(Context context) {
        super(context);
    }
}
