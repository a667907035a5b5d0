/*
 * Shows a picture, passed as the intent's data URI, in a full-screen crop view and returns a
 * cropped, compressed copy to the caller. Confirming writes the crop as a JPEG at quality 80 to a
 * randomly named file in a brirovan folder on external storage. That work runs on the io scheduler
 * and is bound to the activity lifecycle. ImageCompressor then compresses the file. On success the
 * raw crop is deleted and the compressed file's path goes back as the "path" extra with RESULT_OK.
 * Any crop or compression error closes the screen without setting a result, so the caller sees a
 * cancel.
 */
package cn.com.brirovan.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import cn.com.brirovan.R;
import cn.com.brirovan.bean.UploadImageBean;
import cn.com.brirovan.callback.ImageCompressListener;
import cn.com.brirovan.util.ImageCompressor;
import cn.com.brirovan.util.LogUtil;
import cn.com.brirovan.util.RandomUtils;

import com.lyft.android.scissors.CropView;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.io.File;

import rx.functions.Action1;
import rx.schedulers.Schedulers;

import uk.co.senab.photoview.PhotoViewAttacher;

public class MyHeadImgClipActivity extends BaseActivity {

    private CropView cropView;
    private TextView cancelText, confirmText;
    private PhotoViewAttacher photoAttacher;
    private Bitmap bitmap;
    /**
     * Raw crop output; held in a field so the nested callbacks can read it and delete it after
     * compression.
     */
    private File mFile;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The window feature and full-screen flag are set before super.onCreate and
        // setContentView, because window features must be requested before content is added.
        supportRequestWindowFeature(1);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);//隐藏状态栏
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_clip_picture);
        cropView = findViewById(R.id.clip_pic_img);
        cancelText = findViewById(R.id.clip_pic_text1);
        confirmText = findViewById(R.id.clip_pic_text);

        // Loads the image from the URI carried as the launching intent's data.
        cropView.extensions().load(getIntent().getData());

        cancelText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });

        confirmText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                File desDir = new File(Environment.getExternalStorageDirectory() + "/brirovan/");
                // Creates the output folder the first time; mkdir creates only this one level.
                if (!desDir.exists() && !desDir.isDirectory()) {
                    desDir.mkdir();
                }
                // File name comes from RandomUtils.randomString(8) with .jpg appended.
                mFile = new File(desDir, RandomUtils.randomString(8) + ".jpg");


                // into(mFile) returns a future that writes the file; Observable.from waits on it
                // on the io thread, and bindToLifecycle drops the emission if the activity goes
                // away first.
                rx.Observable.from(cropView.extensions().crop()
                        .quality(80)
                        .format(Bitmap.CompressFormat.JPEG)
                        .into(mFile))
                        .compose(MyHeadImgClipActivity.this.bindToLifecycle())
                        .subscribeOn(Schedulers.io())
                        .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribe(new Action1<Object>() {
                            @Override
                            public void call(Object o) {
                                // Runs on the main thread once the crop file is written, and
                                // compresses that file.
                                ImageCompressor.with(MyHeadImgClipActivity.this).load(mFile)
                                        .setCompressListener(new ImageCompressListener() {
                                            @Override
                                            public void onStart() {

                                            }

                                            @Override
                                            public void onSuccess(File compressedFile) {
                                                LogUtil.logWithTag("Nora==========>", compressedFile.getPath().toString());
                                                if (compressedFile != null) {
                                                    // Only the compressed file is kept; the raw crop is
                                                    // deleted before the compressed file's path is
                                                    // returned.
                                                    mFile.delete();
                                                    Intent intent = new Intent();
                                                    intent.putExtra("path", compressedFile.getPath());
                                                    LogUtil.log(compressedFile.getPath());
                                                    setResult(RESULT_OK, intent);
                                                    finish();
                                                }
                                            }

                                            @Override
                                            public void onError(Throwable e) {
                                                // A compression error closes the screen without a
                                                // result.
                                                LogUtil.logWithTag("Nora==========>", "error=" + e.toString());
                                                finish();
                                            }

                                            @Override
                                            public void onUploaded(UploadImageBean bean) {

                                            }
                                        }).launch();
                            }
                        }, new Action1<Throwable>() {
                            @Override
                            public void call(Throwable e) {
                                // A crop failure also closes the screen without a result.
                                LogUtil.logWithTag("Nora==========>", "error=" + e.toString());
                                finish();
                            }
                        });
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Passes a null compress listener to ImageCompressor for this activity when the screen is
        // destroyed.
        ImageCompressor.with(this).setCompressListener(null);
    }
}
