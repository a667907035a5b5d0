// Stand-in for io.microshow.rxffmpeg.RxFFmpegProgress (RxFFmpeg, not served here): one progress report.
package io.microshow.rxffmpeg;

public class RxFFmpegProgress {
    public int state;
    public int progress;
    public long progressTime;
}
