/*
 * Gives each DownloadCallback method an empty body, so subclasses override only the events they
 * need and the rest pass silently.
 */
package app.lifecycle;

import java.io.File;

public abstract class DownloadCallbackAdapter implements DownloadCallback {
    @Override
    public void cancel() {
    }

    @Override
    public void onProgress(int max, int progress) {
    }

    @Override
    public void onError(Exception e) {
    }

    @Override
    public void start() {
    }

    @Override
    public void onComplete(File file) {
    }
}
