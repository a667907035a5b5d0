/*
 * Lets a source reject Rx observers subscribed off the Android main thread by signalling an error
 * to them.
 */
package app.rxutil

import android.os.Looper
import androidx.annotation.RestrictTo
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable

/**
 * 主线程保护类，用于在非主线程订阅时发出错误。
 */
object MainThreadGuard {
    /**
     * 如果当前线程是主线程，则返回 true。
     * 否则，它会调用订阅者的 onSubscribe() 来初始化任何状态变量，
     * 然后发出错误并返回 false。
     */
    @JvmStatic
    @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
    fun checkMainThread(observer: Observer<*>): Boolean {
        // A thread without a looper gives null here, which also counts as off the main thread.
        return if (Looper.myLooper() != Looper.getMainLooper()) {
            // RxJava requires onSubscribe before onError, so an empty disposable is handed over
            // first.
            observer.onSubscribe(Disposable.empty())
            val thread = Thread.currentThread()
            observer.onError(
                IllegalStateException("Expected to be called on the main thread but was " + thread.name),
            )
            false
        } else {
            true
        }
    }
}
