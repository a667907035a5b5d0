/*
 * Lets the user crop a picture, given by the "path" extra, in a square viewport and saves the crop
 * as a JPEG in the brirovan folder of external storage. onCreate reads the extras and loads the
 * image into the CropView, and onResume sets the square ratio after a short delay. A tap on the
 * clip text runs the crop on an IO thread. Back on the main thread, it either returns the saved
 * path to the caller or opens UpLoadActivity with it. Beside this flow sit helpers for sampled
 * decoding and for JPEG encoding kept near 300 KB.
 */
package cn.com.brirovan.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import cn.com.brirovan.MyApp;
import cn.com.brirovan.R;
import cn.com.brirovan.util.OssServiceUtil;
import cn.com.brirovan.util.RandomUtils;

import com.lyft.android.scissors.CropView;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

import rx.Observable;
import rx.schedulers.Schedulers;

public class MyClipFilterActivity extends BaseActivity implements View.OnClickListener {
    private Bitmap bitmap;
    private CropView cropView;
    private String path = "";
    /**
     * The shown code uses this only to post the delayed viewport setup in onResume; its
     * handleMessage adds nothing to the default.
     */
    private Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
        }
    };
    private TextView clipPicText;
    /**
     * Set from the "flag" extra: true sends the cropped path back through setResult, false goes on
     * to the upload screen.
     */
    private boolean returnResult=false;
    //压缩到的大小
    private static final int DEFAULT_MAX_SIZE = 70;

    //根据原图资源路径和最大显示的宽或者高来压缩图片
    public static Bitmap decodeSampledBitmap(File src, int dstWidth) {
        try {
            // Two decodes: the first reads only the bounds, the second decodes pixels with the
            // chosen power-of-two sample size.
            BitmapFactory.Options options = new BitmapFactory.Options();
            int inSampleSize = 1;
            options.inJustDecodeBounds = true;//只读图片尺寸

            FileInputStream is = new FileInputStream(src);
            BitmapFactory.decodeStream(is, null, options);
            is.close();

            // A non-positive target falls back to DEFAULT_MAX_SIZE, 70 pixels.
            if (dstWidth <= 0)
                dstWidth = DEFAULT_MAX_SIZE;

            int width = options.outWidth;
            int height = options.outHeight;

            // Halves until one more halving would drop a side below dstWidth. Example: 4000x3000
            // with dstWidth 500 gives 2000x1500 (size 2), then 1000x750 (size 4), and stops
            // because 750/2 < 500.
            while (width / 2 >= dstWidth && height / 2 >= dstWidth) {
                width /= 2;
                height /= 2;
                inSampleSize *= 2;
            }
            // Undoing one step makes the decoded image twice as large as the loop's result; in the
            // example size 4 becomes 2, so the decode is about 2000x1500. After at least one
            // halving, the shorter side stays at least twice dstWidth.
            if (inSampleSize >= 2)
                inSampleSize /= 2;
            options = new BitmapFactory.Options();
            options.inSampleSize = inSampleSize;
            is = new FileInputStream(src);
            Bitmap bm = BitmapFactory.decodeStream(is, null, options);
            is.close();
            return bm;
        } catch (FileNotFoundException e) {

        } catch (IOException e) {
            e.printStackTrace();
        }

        // Reached when the file is missing or a read fails, so callers must handle a null bitmap.
        return null;
    }

    private void setContentLayout() {
        // Both layouts must provide every view id that onCreate looks up.
        if (isHonorDevice()) {
            setContentView(R.layout.activity_my_clip_filter1);
        }else{
            setContentView(R.layout.activity_my_clip_filter);
        }
    }

    /**
     * 是不是荣耀手机
     */
    private boolean isHonorDevice() {
        // Exact, case-sensitive match on the brand string.
        if(Build.BRAND.equals("HONOR")){
            return true;
        }
        return false;
    }

    public ByteArrayOutputStream compressToLimit(Bitmap file) {
        Bitmap bitmap = file;
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 80, baos);
        // If the quality-80 output is 301 KB or more (integer KB, so 308224 bytes or more), the
        // loop re-encodes at 96, 93, and so on down to 0. It stops at the first result under that
        // size, or after quality 0, returning that last output even if it is still large.
        int options = 99;
        while (baos.toByteArray().length / 1024 > 300) {//循环判断如果压缩后图片是否大于300kb,大于继续压缩
            options = options - 3;// 每次都减少3
            if (options < 0) {
                break;
            }

            baos.reset();// 重置baos即清空baos
            bitmap.compress(Bitmap.CompressFormat.JPEG, options, baos);// 这里压缩options%，把压缩后的数据存放到baos中
        }
        return baos;
    }


    public String saveBitmapToFile(Bitmap bitmap) {
        // This method does not create the folder; onClick does that before its own crop.
        File file = new File(Environment.getExternalStorageDirectory() + "/brirovan/", RandomUtils.randomString(8) + ".jpg");

        try {
            FileOutputStream outputStream = new FileOutputStream(file);
            byte[] buffer = compressToLimit(bitmap).toByteArray();
            outputStream.write(buffer);
            outputStream.flush();
            outputStream.close();
            return file.getPath();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // The same path is returned after a failed write, so a returned path does not show that
        // the file was written.
        return file.getPath();
    }

    private long lastToastTime;
    private rx.subscriptions.CompositeSubscription subscriptions;

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // mkdir creates only the last level and runs only when the folder is absent.
        File saveBmpFolder = new File(Environment.getExternalStorageDirectory() + "/brirovan/");
        if (!saveBmpFolder.exists() && !saveBmpFolder.isDirectory())
            saveBmpFolder.mkdir();
        final File outFile = new File(saveBmpFolder, RandomUtils.randomString(8) + ".jpg");
        // The crop writes quality-80 JPEG into outFile. subscribeOn moves waiting for it onto an
        // IO thread, and observeOn brings the result back to the main thread so finish, Toast and
        // startActivity run there.
        Observable<Void> vExample = Observable.from(cropView.extensions().crop()
                .quality(80)
                .format(Bitmap.CompressFormat.JPEG)
                .into(outFile))
                .subscribeOn(Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread());
        subscriptions.add(vExample
                .subscribe(new rx.functions.Action1<Void>() {
                    @Override
                    public void call(Void vo) {
                        // The caller reads the crop location from the "path" result extra.
                        if (returnResult) {
                            Intent intent = new Intent();
                            intent.putExtra("path", outFile.getPath());
                            setResult(RESULT_OK, intent);
                            finish();
                        } else {
                            long currentTime = System.currentTimeMillis();
                            // Without a token, no upload screen opens; the activity stays so the
                            // user can tap again after the client is set up.
                            if(MyApp.getInstance().getToken()==null){
                                OssServiceUtil.getInstance().initOssClient();
                                // Shows the warning at most once per 5 s. For example, with
                                // lastToastTime at 10000 ms, taps at 13000 ms and 16000 ms give
                                // one toast, at 16000 ms.
                                if (currentTime - lastToastTime > 5000) {
                                    lastToastTime = currentTime;
                                    Toast.makeText(MyClipFilterActivity.this, getString(R.string.live_surface_livestatus_neterror), Toast.LENGTH_SHORT).show();
                                }
                            }else {
                                Intent intent = new Intent(MyClipFilterActivity.this, UpLoadActivity.class);
                                intent.putExtra("imgp", outFile.getPath());
                                startActivity(intent);
                                finish();
                            }
                        }
                    }
                }, new rx.functions.Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        throwable.printStackTrace();
                        // Any crop or write failure ends here; the activity stays open.
                        Toast.makeText(MyClipFilterActivity.this, getString(R.string.clip_fail2get), Toast.LENGTH_SHORT).show();
                    }
                }));
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout();
        // Starting the clock at creation means no token warning can appear within the first 5 s
        // after the screen opens.
        lastToastTime=System.currentTimeMillis();
        subscriptions = new rx.subscriptions.CompositeSubscription();
        Intent intent = getIntent();
        returnResult = getIntent().getBooleanExtra("flag", false);
        // finish() does not return, so when the extra is empty the rest of setup still runs, with
        // path still "".
        if (!TextUtils.isEmpty(intent.getStringExtra("path"))) {
            path = intent.getStringExtra("path");
        } else {
            Toast.makeText(this, getString(R.string.clip_fail2get), Toast.LENGTH_SHORT).show();
            finish();
        }
        ImageView back = (ImageView) this.findViewById(R.id.id_activity_top_left_back);
        TextView cancel = (TextView) this.findViewById(R.id.id_activity_cancel);
        TextView pagecTitle = (TextView) this.findViewById(R.id.id_activity_page_title);
        pagecTitle.setText(R.string.page_clip_pic);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                finish();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                finish();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        cropView = findViewById(R.id.clipfilter_img);
        clipPicText = findViewById(R.id.clip_pic_text);
        clipPicText.setOnClickListener(this);
        // The image is loaded from the path extra; the viewport ratio is set later in onResume.
        cropView.extensions()
                .load(path);
    }

    @Override
    protected void onResume() {
        super.onResume();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // A ratio of 1 makes the crop viewport square. It runs 300 ms after each resume,
                // not only the first one.
                cropView.setViewportRatio(1);
            }
        },300);
    }

}
