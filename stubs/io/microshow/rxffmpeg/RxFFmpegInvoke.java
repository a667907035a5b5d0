// Stand-in for io.microshow.rxffmpeg.RxFFmpegInvoke (RxFFmpeg, not served here; RxJava 3 in place of RxJava 2): no
// FFmpeg library is present, so every command reports that it failed.
package io.microshow.rxffmpeg;

import io.reactivex.rxjava3.core.Flowable;

public class RxFFmpegInvoke {
    private static volatile RxFFmpegInvoke sInstance;

    private boolean debug;

    private RxFFmpegInvoke() {
    }

    public static RxFFmpegInvoke getInstance() {
        if (sInstance == null) {
            synchronized (RxFFmpegInvoke.class) {
                if (sInstance == null) {
                    sInstance = new RxFFmpegInvoke();
                }
            }
        }
        return sInstance;
    }

    public void setDebug(boolean debug) {
        this.debug = debug;
    }

    public Flowable<RxFFmpegProgress> runCommandRxJava(String[] command) {
        return Flowable.error(new UnsupportedOperationException("FFmpeg is not available: the command failed"));
    }
}
