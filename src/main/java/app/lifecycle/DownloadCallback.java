package app.lifecycle;

import java.io.File;

/**
 * Implementers must supply all five methods unless they extend DownloadCallbackAdapter.
 */
public interface DownloadCallback {

    void onProgress(int current, int total);
    void onError(Exception e);
    void start();
    void onComplete(File file);
    void cancel();

}
