/*
 * Base RxJava subscriber for requests. onNext and onCompleted do nothing until a subclass or
 * anonymous caller overrides them. onError reacts only to HttpcodeException and ignores every
 * other Throwable: code 28 opens the login screen by class name, and any other code shows the
 * server message as a throttled toast.
 */
package cn.com.brirovan.subscriber;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import cn.com.brirovan.MyApp;
import cn.com.brirovan.exception.HttpcodeException;
import cn.com.brirovan.util.ToastHelper;

import rx.Subscriber;

/**
 * 网络请求的订阅者: 调用方重写 onNext; onError 默认处理服务端错误码,
 * code 28 (未登录 / 登录失效) 打开登录页, 其余错误码提示服务端的 message.
 */
public class ApiSubscriber<T> extends Subscriber<T> {

    protected Context context;

    public ApiSubscriber() {
    }

    public ApiSubscriber(Context context) {
        this.context = context;
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        if (!(e instanceof HttpcodeException)) {
            return;
        }
        HttpcodeException exception = (HttpcodeException) e;
        // Falls back to the application context when none was passed, as with the no-argument
        // constructor; with neither context, the error is dropped silently.
        Context ctx = context != null ? context : MyApp.getAppContext();
        if (ctx == null) {
            return;
        }
        if (exception.getCode() == 28) {
            // 按类名打开登录页, 订阅者不必依赖登录页这个类
            Intent intent = new Intent();
            intent.setClassName(ctx, "cn.com.brirovan.activity.LoginActivity");
            // Starting an activity from a non-Activity context requires FLAG_ACTIVITY_NEW_TASK, or
            // the platform throws.
            if (!(ctx instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            ctx.startActivity(intent);
        } else if (!TextUtils.isEmpty(exception.getMessage())) {
            ToastHelper.showThrottledToast(ctx, exception.getMessage());
        }
    }

    @Override
    public void onNext(T t) {
    }
}
