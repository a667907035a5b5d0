package cn.com.brirovan.callback;

import java.io.File;

import cn.com.brirovan.bean.UploadImageBean;

/**
 * Progress of compressing (and uploading) pictures: the start, each compressed file, each
 * uploaded picture, and any error. Each screen listens to the steps it needs.
 */
public interface ImageCompressListener {

    void onStart();

    default void onSuccess(File file) {
    }

    default void onFileCompressed(File file) {
    }

    default void onCompressSuccess(UploadImageBean bean) {
    }

    default void onUploaded(UploadImageBean bean) {
    }

    void onError(Throwable e);
}
