package ffmpeg;

import android.widget.ProgressBar;

import cn.com.brirovan.MyApp;
import cn.com.brirovan.util.OssServiceUtil;
import io.microshow.rxffmpeg.RxFFmpegSubscriber;

/**
 * Follows one video compression: the bar shows the progress, and when FFmpeg finishes the
 * compressed file is recorded on the first picture state and uploaded under the remote name,
 * the same way an uncompressed video is uploaded; when FFmpeg fails, the video's upload is marked
 * failed ("3"), as a failed upload is, so that its retry starts again.
 */
public class ProgressCallback extends RxFFmpegSubscriber {

    private final String objectName;
    private final String compressFile;
    private final ProgressBar bar;

    public ProgressCallback(String objectName, String compressFile, ProgressBar bar) {
        this.objectName = objectName;
        this.compressFile = compressFile;
        this.bar = bar;
    }

    @Override
    public void onFinish() {
        MyApp.getInstance().getFoodPicStates().get(0).setFoodliveCompress(compressFile);
        OssServiceUtil.getInstance().asyncPutFile(objectName, compressFile, bar, null, "12");
    }

    @Override
    public void onProgress(int progress, long progressTime) {
        if (bar != null) {
            bar.setProgress(progress);
        }
    }

    @Override
    public void onCancel() {
    }

    @Override
    public void onError(String message) {
        MyApp.getInstance().getFoodPicStates().get(0).setVideoUploadState("3");
    }
}
