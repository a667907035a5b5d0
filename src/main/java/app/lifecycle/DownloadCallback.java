/*
 * Receives a download's lifecycle events, ending with a File on completion.
 */
package app.lifecycle;

import java.io.File;

public interface DownloadCallback {

    void onProgress(int max, int progress);
    void onError(Exception e);
    void start();
    void onComplete(File file);
    void cancel();

}
