/*
 * Builds a full-screen share card showing a user name, an avatar, a background image and a QR code
 * made from a content string, and lets the user save that card as an image. newInstance puts its
 * four inputs in static fields instead of the arguments Bundle, and onCreateView reads them when
 * it fills the views. onStart then stretches the dialog window to the whole screen with a
 * transparent background. The save button checks storage permissions on API 23 and above, then
 * saveImage captures the share layout through the view drawing cache and passes the bitmap to
 * ImageSaver, which reports back through a SaveCallback.
 */
package cn.com.brirovan.fragment;

import android.Manifest;
import android.app.DialogFragment;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import cn.com.brirovan.MyApp;
import cn.com.brirovan.R;
import cn.com.brirovan.callback.SaveCallback;
import cn.com.brirovan.util.ScreenUtils;
import cn.com.brirovan.util.ImageSaver;
import cn.com.brirovan.util.QrCodeUtils;
import cn.com.brirovan.util.ToastHelper;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.tbruyelle.rxpermissions3.RxPermissions;

public class SaveSharePIcDialogFragment extends DialogFragment {
    /**
     * Text encoded into the QR code; it is static, so it is shared by every instance, like the
     * three fields below.
     */
    private static String qrContent;
    /**
     * 背景图片
     */
    private static String backgroundUrl;

    /**
     * 头像
     */
    private static String headerUrl;

    /**
     * 用户名
     */
    private static String userName;
    private ImageView headerView;
    private RelativeLayout shareLayout;
    private ImageView codeView;
    private TextView nameView;
    /**
     * Built once per onCreateView from qrContent with the center logo, at the requested size 200.
     */
    private Bitmap qrBitmap;
    private RelativeLayout backgroundLayout;
    private TextView saveView;
    private TextView sharhHint;
    private ImageView closet;
    private TextView hintTop;

    /**
     * 绘制一个View
     */
    private Bitmap captureView(View v) {
        // Turning on the drawing cache lets getDrawingCache return a bitmap of what the view has
        // drawn; measuring with UNSPECIFIED on both axes lets the view report its natural size.
        v.setDrawingCacheEnabled(true);
        // 测量View大小
        v.measure(View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED), View.MeasureSpec
                .makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));


        return v.getDrawingCache();
    }

    /**
     * The values go into static fields and the Bundle stays empty, so each instance shows whatever
     * the latest call stored; calling this again before an earlier dialog builds its view changes
     * what that dialog shows.
     */
    public static SaveSharePIcDialogFragment newInstance(String backgroundUrl, String headerUrl, String name, String qrContent) {
        //背景图片
        SaveSharePIcDialogFragment.backgroundUrl = backgroundUrl;
        SaveSharePIcDialogFragment.headerUrl = headerUrl;
        SaveSharePIcDialogFragment.userName = name;
        SaveSharePIcDialogFragment.qrContent = qrContent;
        Bundle args = new Bundle();
        SaveSharePIcDialogFragment fragment = new SaveSharePIcDialogFragment();
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void onStart() {
        super.onStart();

        // The dialog window exists by onStart, so it is resized here: MATCH_PARENT on both axes
        // plus a transparent background leaves only the inflated layout visible.
        Window window = getDialog().getWindow();

        WindowManager.LayoutParams wlp = window.getAttributes();
        wlp.gravity = Gravity.CENTER;
        wlp.width = WindowManager.LayoutParams.MATCH_PARENT;
        wlp.height = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(wlp);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // The title feature has to be requested before the dialog gets its content view, which
        // happens after onCreateView returns.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        View inflate = null;
        // The same long-screen check picks the background placeholder below, so the layout and the
        // placeholder always match.
        if (ScreenUtils.isLongScreen()) {
            inflate = inflater.inflate(R.layout.save_share_long_pic_layout, container, false);
        } else {
            inflate = inflater.inflate(R.layout.save_share_pic_layout, container, false);
        }

        nameView = inflate.findViewById(R.id.share_name);
        headerView = inflate.findViewById(R.id.share_header);
        codeView = inflate.findViewById(R.id.share_code);
        saveView = inflate.findViewById(R.id.share_pic_save);

        //分享的View
        shareLayout = inflate.findViewById(R.id.share_pic);
        nameView.setText(userName);

        hintTop = inflate.findViewById(R.id.sign_pic_hint_top);
        closet = inflate.findViewById(R.id.sign_close_img);
        sharhHint = inflate.findViewById(R.id.sih_pic_share_hint_text);
        hintTop.setVisibility(View.GONE);
        backgroundLayout = inflate.findViewById(R.id.share_bg);
        // Closing dismisses first, then reports the click to the analytics helper, as the save
        // button also does.
        closet.setOnClickListener(v -> {
            dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        sharhHint.setText(getString(R.string.mycenter_invite));

        // The logo is decoded from resources on every view creation and handed to QrCodeUtils
        // together with qrContent.
        Bitmap logo = BitmapFactory.decodeResource(getResources(), R.mipmap.code_center_img);
        qrBitmap = QrCodeUtils.createQrCodeWithLogo(qrContent,
                200, logo);
        codeView.setImageBitmap(qrBitmap);
        MyApp.appHelper.loadUrl(headerView, headerUrl);
        int place = ScreenUtils.isLongScreen() ? R.mipmap.share_pic_long_pic : R.mipmap.share_pic_short_pic;
        // The background is loaded onto shareLayout, the view that saveImage captures, so the
        // saved image includes it; place is the placeholder resource.
        MyApp.appHelper.loadBackground(getActivity(), shareLayout, backgroundUrl,
                place);
        saveView.setOnClickListener(v -> {
            // Storage permissions are requested at runtime only on API 23 and above; RxPermissions
            // emits true only when both are granted, and a refusal shows a short centered toast
            // instead of saving.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                RxPermissions rxPermissions = new RxPermissions((FragmentActivity) getActivity());
                rxPermissions
                        .request(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission
                                .WRITE_EXTERNAL_STORAGE)
                        .subscribe(granted -> {
                            if (granted) {
                                saveImage();
                            } else {
                                ToastHelper.showCenterToastWithDuration(getActivity(), getString(R.string.permmission_camera),
                                        Toast.LENGTH_SHORT);
                            }
                        });
            } else {
                // Below API 23 the permissions are granted at install time, so the image is saved
                // at once.
                saveImage();
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        return inflate;
    }

    /**
     * 保存图片
     */
    private void saveImage() {
        // The captured bitmap is the whole share card: background, avatar, name and QR code.
        Bitmap bitmap = captureView(shareLayout);
        ImageSaver.getInstance()
                .with(getActivity(), bitmap)
                .setCallback(new SaveCallback() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onSuccess(Bitmap bitmap) {
                        // The uid comes from MyApp.userInfo first; MyApp.getCurrentUid is used
                        // only when the first is null and it is neither null nor empty.
                        String userId = null;
                        if (MyApp.userInfo.getUid() != null) {
                            userId = MyApp.userInfo.getUid();
                        } else if (!(MyApp.getCurrentUid() == null || TextUtils.isEmpty(MyApp.getCurrentUid()))) {
                            userId = MyApp.getCurrentUid();
                        }
                        // The save result can arrive after the dialog has been dismissed;
                        // getString needs an attached fragment, so the toast is shown only while
                        // it is added.
                        if (isAdded()) {
                            Toast.makeText(getActivity(), getString(R.string.food_save_card),
                                    Toast.LENGTH_SHORT)
                                    .show();
                        }

                    }

                    @Override
                    public void onError(Throwable error) {

                    }

                })
                .save();
    }

    /**
     * This and the three overrides below call super first and then forward the same lifecycle
     * event to the analytics helper.
     */
    @Override
    @SensorsDataInstrumented
    public void onHiddenChanged(boolean hidden) {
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
