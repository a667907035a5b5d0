/*
 * Drives Rx retryWhen by pairing each upstream error with an attempt number from 1 to 3. Each
 * error then becomes either a delayed timer, which makes retryWhen subscribe again, or an error
 * that ends the stream. Only connection, socket-timeout, timeout and unknown-host errors are
 * retried, at most twice, with growing delays. Errors that are not retried refresh the app's last
 * error-notice time at most once every 20 seconds.
 */
package cn.com.brirovan.network;

import cn.com.brirovan.MyApp;
import cn.com.brirovan.R;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.functions.Func2;
import rx.Subscriber;

public class RetryWhenFunc implements Func1<Observable<? extends Throwable>, Observable<?>> {
    /**
     * maxRetries + 1 also sets the length of the attempt range, so the third error in a row is
     * always passed on.
     */
    private int maxRetries = 2; // 最大重试次数
    private long baseDelay = 3000; // 延迟
    private long delayIncrement = 3000; //延迟重试时间叠加

    public RetryWhenFunc() {
    }

    @Override
    public Observable<?> call(Observable<? extends Throwable> observable) {
        return observable
                .zipWith(Observable.range(1, maxRetries + 1), new Func2<Throwable, Integer, RetryInfo>() {
                    @Override
                    public RetryInfo call(Throwable throwable, Integer i) {
                        return new RetryInfo(throwable, i);
                    }
                })
                .flatMap(new Func1<RetryInfo, Observable<?>>() {
                    @Override
                    public Observable<?> call(RetryInfo retryInfo) {
                        if ((retryInfo.throwable instanceof ConnectException
                                || retryInfo.throwable instanceof SocketTimeoutException
                                || retryInfo.throwable instanceof TimeoutException || retryInfo.throwable instanceof UnknownHostException)
                                && retryInfo.count < maxRetries + 1) {
                            // The delay grows linearly: attempt 1 waits 3000 ms and attempt 2
                            // waits 6000 ms. When the timer emits, the upstream is subscribed
                            // again.
                            return Observable.timer(baseDelay + (retryInfo.count - 1) * delayIncrement, TimeUnit.MILLISECONDS);
                        }
                        // Reached at once by non-network errors and by a network error on attempt
                        // 3. The 20000 ms window limits how often the stored time is refreshed.
                        if (System.currentTimeMillis() - MyApp.getInstance().getLastErrorToastTime() > 20000) {
                            Observable
                                    .just(MyApp.getInstance().getString(R.string.net_erro))
                                    .observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<String>() {
                                @Override
                                public void onCompleted() {

                                }

                                @Override
                                public void onError(Throwable e) {

                                }

                                @Override
                                public void onNext(String o) {
                                }
                            });
                            MyApp.getInstance().setLastErrorToastTime(System.currentTimeMillis());
                        }
                        if (retryInfo.throwable.getMessage() != null
                                && retryInfo.throwable.getMessage().contains("brirovan")) {
                            return Observable.error(retryInfo.throwable);
                        }

                        return Observable.error(retryInfo.throwable);

                    }
                });
    }

    private class RetryInfo {
        /**
         * Holds the 1-based index from the zip, so the first failure has count 1.
         */
        private int count; // 当前已重试次数
        private Throwable throwable; // 异常

        public RetryInfo(Throwable throwable, int count) {
            this.count = count;
            this.throwable = throwable;
        }
    }
}
