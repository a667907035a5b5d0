/*
 * Pairs an image file and its path with the ProgressBar and ImageView that show that image, so one
 * object carries both the upload data and the views to update.
 */
package cn.com.brirovan.bean;

import android.widget.ImageView;
import android.widget.ProgressBar;

import java.io.File;

public class UploadImageBean {
    /** 上传的图片文件信息*/
    private File mFile;
    /** 对应图片的路径*/
    private String path;
    /** 对应的进度条控件*/
    private ProgressBar mProgress;
    /** 对应的显示图片的ImageView*/
    private ImageView img;

    /**
     * Takes all four values at once, and there is no no-argument constructor, so every instance
     * starts with these references, any of which may be null.
     */
    public UploadImageBean(File mFile, String path, ProgressBar mProgress, ImageView img) {
        this.mFile = mFile;
        this.path = path;
        this.mProgress = mProgress;
        this.img = img;
    }

    public ImageView getImg() {
        return img;
    }

    public String getPath() {
        return path;
    }

    public File getmFile() {
        return mFile;
    }

    public ProgressBar getmProgress() {
        return mProgress;
    }

    public void setImg(ImageView img) {
        this.img = img;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setmFile(File mFile) {
        this.mFile = mFile;
    }

    public void setmProgress(ProgressBar mProgress) {
        this.mProgress = mProgress;
    }

    /**
     * Prints the file and the views through their own toString output.
     */
    @Override
    public String toString() {
        return "UploadImageBean{" +
                "mFile=" + mFile +
                ", path='" + path + '\'' +
                ", mProgress=" + mProgress +
                ", img=" + img +
                '}';
    }
}
