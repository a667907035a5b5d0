// Stand-in for io.microshow.rxffmpeg.RxFFmpegInvoke (RxFFmpeg, not served here; RxJava 3 in place of RxJava 2): no
// FFmpeg library is present, so it cannot transcode: a command hands its input file (-i) on as its output (the last
// argument) unchanged and reports it done; a command whose files cannot be read or written reports that it failed.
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
        return Flowable.fromCallable(() -> {
            int in = java.util.Arrays.asList(command).indexOf("-i");
            if (in < 0 || in + 1 >= command.length - 1) {
                throw new UnsupportedOperationException("FFmpeg is not available: the command failed");
            }
            java.nio.file.Files.copy(java.nio.file.Paths.get(command[in + 1]), java.nio.file.Paths.get(command[command.length - 1]),
                    java.nio.file.StandardCopyOption.REPLACE_EXISTING);
            RxFFmpegProgress done = new RxFFmpegProgress();
            done.progress = 100;
            return done;
        });
    }
}
