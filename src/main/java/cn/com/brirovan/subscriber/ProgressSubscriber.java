/*
 * Subclass of ApiSubscriber that adds no behaviour; both constructors only pass through, with or
 * without a Context.
 */
package cn.com.brirovan.subscriber;

import android.content.Context;

/**
 * 带加载状态的页面请求使用的订阅者, 错误处理同 ApiSubscriber.
 */
public class ProgressSubscriber<T> extends ApiSubscriber<T> {

    public ProgressSubscriber() {
    }

    public ProgressSubscriber(Context context) {
        super(context);
    }
}
