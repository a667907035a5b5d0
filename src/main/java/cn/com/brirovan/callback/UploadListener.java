package cn.com.brirovan.callback;

/**
 * Told when a batch upload begins and when it has ended.
 */
public interface UploadListener {

    void onUploadStart();

    void onUploadFinish();
}
