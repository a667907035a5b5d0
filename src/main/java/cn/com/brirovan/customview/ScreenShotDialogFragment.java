/*
 * Shows a screenshot with its top status-bar strip cropped off and a QR code appended below it, in
 * a centred dialog 72% of the screen wide. newInstance records the image path. onCreateView builds
 * the QR code, passes it with the path to composeScreenshot and puts the result into the image
 * view. composeScreenshot decodes the file at a reduced sample size, scales the QR code to the
 * screenshot's width and draws both onto a new RGB_565 bitmap.
 */
package cn.com.brirovan.customview;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.core.content.ContextCompat;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import cn.com.brirovan.MyApp;
import cn.com.brirovan.R;
import cn.com.brirovan.util.QrCodeUtils;
import cn.com.brirovan.util.ScreenUtils;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class ScreenShotDialogFragment extends DialogFragment {
    /**
     * The path is kept only in this static field, and the arguments bundle stays empty, so every
     * instance shows the last path given to newInstance.
     */
    private static String imagePath;

    @Override
    public void onStart() {
        super.onStart();
        // 居中显示，宽度为屏幕的72%
        Window mWindow = getDialog().getWindow();
        WindowManager.LayoutParams lp = mWindow.getAttributes();
        lp.gravity = Gravity.CENTER;
        mWindow.setAttributes(lp);
        mWindow.setBackgroundDrawable(ContextCompat.getDrawable(getActivity(),R.drawable.circle5_white));
        mWindow.setWindowAnimations(R.style.BottomDialog_Animation);
        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        // On a 1080 px wide display this gives 1080 * 0.72 = 777.6, truncated to 777 px.
        getDialog().getWindow().setLayout((int) (dm.widthPixels * 0.72),
                ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    public static ScreenShotDialogFragment newInstance(String path) {
        imagePath = path;
        Bundle args = new Bundle();
        ScreenShotDialogFragment fragment = new ScreenShotDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The title feature is requested before the layout is inflated.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.logocode);
        // The QR code is generated at size 200 with the logo bitmap embedded, and its result is
        // passed on without a null check.
        Bitmap qraBitmap = QrCodeUtils.createQrCodeWithLogo("辣鸡需求\n毁我青春", 200, bitmap);
        Bitmap blurBitmap = composeScreenshot(imagePath, qraBitmap);
        View v = inflater.inflate(R.layout.screenshot_dialog_layout, container, false);
        ImageView shotimg = (ImageView) v.findViewById(R.id.screenshot_img);

        shotimg.setImageBitmap(blurBitmap);

        return v;
    }


    /**
     * 去掉截图顶部的状态栏部分，并在底部拼接二维码，生成新的bitmap。
     * 路径为空或二维码为null时返回null；传入的二维码bitmap会被回收。
     *
     * @param fileName     截图文件路径
     * @param decodeBitmap 二维码bitmap
     * @return 合成后的bitmap
     */
    public static Bitmap composeScreenshot(String fileName, Bitmap decodeBitmap) {
        // Sample scale, doubled until the decoded pixel count fits the limit.
        int scale = 1;
        Bitmap output = null;
        // If the path is empty or the QR bitmap is null, nothing is decoded and null is returned.
        if (TextUtils.isEmpty(fileName) == false && decodeBitmap != null) {
            // 状态栏的高度
            int statusBarHeight = ScreenUtils.getScreenHeight(MyApp.getAppContext())
                    - ScreenUtils.getUsableHeight(MyApp.getAppContext());

            // 获取图片的大小，采样得到长宽，用于判断内存情况，如果Bitmap将所有的像素加载到内存中是否够用。
            BitmapFactory.Options options = new BitmapFactory.Options();
            // This first pass only fills outWidth and outHeight and allocates no pixels.
            options.inJustDecodeBounds = true;
            options.inPreferredConfig = Bitmap.Config.RGB_565;
            BitmapFactory.decodeFile(fileName, options);
            int picWidth = options.outWidth;
            int picHeight = options.outHeight;
            // 计算采样比例，使像素数不超过 1024 * 1024
            picHeight = picHeight - statusBarHeight;
            // The scale stays a power of two. For a 1080x2340 screenshot with an 80 px status bar,
            // the height becomes 2260. Scale 1 gives 2,440,800 pixels, which is over 1,048,576, so
            // the scale goes to 2, giving 540 * 2260 / 2 = 610,200, and the loop stops.
            while ((picWidth / scale) * picHeight / scale > (1024 * 1024)) {
                scale = scale * 2;
            }

            options.inSampleSize = scale;
            options.inJustDecodeBounds = false;
            // 按采样比例解码截图
            Bitmap bitmap = BitmapFactory.decodeFile(fileName, options);

            // 计算二维码缩放到截图宽度后的高度
            double bitmapScale = decodeBitmap.getWidth() * 1.0
                    / bitmap.getWidth();
            int decodeHeight = (int) (decodeBitmap.getHeight() / bitmapScale);
            // 缩放后的二维码
            Bitmap scaledBitmap = Bitmap.createScaledBitmap(decodeBitmap,
                    bitmap.getWidth(), decodeHeight, false);

            // 生成新的bitmap，去除状态栏部分，并在底部留出二维码的高度
            output = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight()
                    - statusBarHeight / scale + decodeHeight,
                    Bitmap.Config.RGB_565);
            Canvas canvas = new Canvas();
            canvas.setBitmap(output);

            // 状态栏高度按截图比例换算
            double bitmapScale2 = ScreenUtils
                    .getScreenWidth(MyApp.getAppContext()) * 1.0
                    / bitmap.getWidth();
            // The status bar is converted from screen pixels to bitmap pixels by the ratio of
            // widths: a 1080 px screen with a 540 px bitmap gives a ratio of 2, so 80 px becomes
            // 40.
            int statusBarHeight2 = (int) (statusBarHeight / bitmapScale2);
            // Drawing at a negative y pushes the status-bar rows above the canvas, which crops
            // them.
            canvas.drawBitmap(bitmap, 0, -statusBarHeight2, null);
            // The QR code starts directly under the cropped screenshot.
            canvas.drawBitmap(
                    scaledBitmap,
                    0,
                    bitmap.getHeight() - statusBarHeight2,
                    null);

            // The caller's QR bitmap is recycled here and must not be used after this call.
            decodeBitmap.recycle();
        }
        return output;
    }

    @Override
    @SensorsDataInstrumented
    public void onHiddenChanged(boolean hidden) {
        // Each of these overrides calls super first and then reports the event to the analytics
        // helper.
        super.onHiddenChanged(hidden);
        SensorsDataAutoTrackHelper.trackOnHiddenChanged(this, hidden);
    }

    @Override
    @SensorsDataInstrumented
    public void onResume() {
        super.onResume();
        SensorsDataAutoTrackHelper.trackFragmentResume(this);
    }

    @Override
    @SensorsDataInstrumented
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        SensorsDataAutoTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
    }

    @Override
    @SensorsDataInstrumented
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        SensorsDataAutoTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
    }
}
