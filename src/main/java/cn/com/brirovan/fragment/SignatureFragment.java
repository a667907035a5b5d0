/*
 * Shows a signature pad in a full-screen dialog and uploads the drawn signature as an image. The
 * top bar calls back into onReturn, onSave and onClear. onSave shows the progress bar and hands
 * the pad's bitmap to AppStateManager to be compressed. The compressed bitmap is then put to
 * object storage under a key built from the token's sign path. OssServiceUtil reports back through
 * onUploadSuccess, which parses the server callback body and passes the image URL to the
 * UploadResultListener, or through onUploadFailure. setListener has to be called before an upload
 * can succeed.
 */
package cn.com.brirovan.fragment;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import cn.com.brirovan.MyApp;
import cn.com.brirovan.R;
import cn.com.brirovan.bean.OssUploadImage;
import cn.com.brirovan.bean.TokenBean;
import cn.com.brirovan.customview.SignatureTopView;
import cn.com.brirovan.customview.SignatureView;
import cn.com.brirovan.util.AppStateManager;
import cn.com.brirovan.util.OssServiceUtil;
import cn.com.brirovan.util.ToastHelper;

import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.google.gson.Gson;
import com.sensorsdata.analytics.android.autotrack.aop.FragmentTrackHelper;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import listener.BitmapCallback;

public class SignatureFragment extends DialogFragment implements OssServiceUtil.UploadCallback, SignatureTopView.ClickListener {
    private SignatureView signatureView;
    private SignatureTopView topView;
    private FrameLayout signatureBg;
    /**
     * Used without a null check in onUploadSuccess, so it must be set before a save finishes.
     */
    private UploadResultListener listener;
    /**
     * Taken from the application when the view is created; onSave reads the signature save path
     * from its bucket.
     */
    private TokenBean tokenBean;
    private OssServiceUtil ossService;
    private ProgressBar progressBar;

    public interface UploadResultListener {
        void onImageUploaded(String imageUrl);
    }

    /**
     * Shown from onUploadFailure, also when the sheet was closed while the upload ran, so the
     * text comes from the application rather than from this fragment.
     */
    private void showUploadError() {
        ToastHelper.showToast(MyApp.getAppContext().getString(R.string.toast_upload_failed));
    }

    @Override
    public void onReturn() {
        dismiss();
    }

    @Override
    public void onSave() {
        // The progress bar stays visible until compression fails, the upload succeeds or the
        // upload fails; each of those paths hides it.
        progressBar.setVisibility(View.VISIBLE);
        final Bitmap temp = signatureView.getBitmap();
        AppStateManager.getInstance().setBitmap(getActivity(), temp).setCallback(new BitmapCallback() {
            @Override
            public void onError(Throwable e) {
                // Only an error whose message is the text "null" shows the empty-signature toast.
                // Other errors just hide the progress bar without a message.
                if (e.getMessage().equals("null")) {
                    Toast.makeText(getActivity(), getString(R.string.signature_null), Toast.LENGTH_SHORT).show();
                }
                progressBar.setVisibility(View.GONE);
            }

            @Override
            public void onSuccess(Bitmap bitmap) {
                // save path + unix seconds + six-digit random number
                String objectKey = tokenBean.getBucket().getSignSaveUrl()
                        + System.currentTimeMillis() / 1000 + ((int) (((Math.random() * 9 + 1) * 100000))) + ".jpg";
                // The same key would come out for two saves in the same second only if the random
                // part also matched. For example, with a random value of 0.5, the suffix is (0.5 *
                // 9 + 1) * 100000 = 550000.
                ossService.asyncPutImage(objectKey, bitmap, null, null, null, "5");
            }

            @Override
            public void onStart() {

            }
        }).compressAndNotify();
    }

    @Override
    public void onClear() {
        signatureView.clear();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // The window starts anchored to the bottom and filling the width, but onStart later sets
        // it to centered and full-screen.
        getDialog().getWindow().getAttributes().gravity = Gravity.BOTTOM | Gravity.FILL_HORIZONTAL;
        tokenBean = MyApp.getInstance().getToken();
        ossService = OssServiceUtil.getInstance();
        // This fragment becomes the upload callback target here, so upload results reach
        // onUploadSuccess and onUploadFailure below.
        ossService.setCallback(this);
        View contentView = inflater.inflate(R.layout.fic_signature, container, false);
        signatureView = contentView.findViewById(R.id.fic_signature);
        topView = contentView.findViewById(R.id.fic_signeaturetopview);
        progressBar = contentView.findViewById(R.id.fic_progressbar);
        topView.setClickListener(this);
        signatureBg = contentView.findViewById(R.id.signature_bg);
        // Tapping the background around the pad closes the dialog without saving.
        signatureBg.setOnClickListener(v -> {
            dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        return contentView;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Covers the screen with a transparent window so that the signature_bg view can receive
        // taps around the pad.
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams windowParams = window.getAttributes();
        windowParams.gravity = Gravity.CENTER;
        windowParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        windowParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
        window.setAttributes(windowParams);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    public void setListener(UploadResultListener listener) {
        this.listener = listener;
    }

    @Override
    public void onUploadSuccess(PutObjectResult result, String objectKey) {
        Gson gson = new Gson();
        // The server callback body is JSON; the image URL is read from data.imgurl of the parsed
        // OssUploadImage and handed to the listener before the dialog closes.
        OssUploadImage uploadResp = gson.fromJson(result.getServerCallbackReturnBody(), OssUploadImage.class);
        listener.onImageUploaded(uploadResp.getData().getImgurl());
        progressBar.setVisibility(View.GONE);
        dismiss();
    }

    @Override
    public void onUploadFailure(String error) {
        progressBar.setVisibility(View.GONE);
        // OssServiceUtil reports on the main thread; after the sheet is closed there is no activity.
        showUploadError();
    }

    @Override
    @SensorsDataInstrumented
    public void onHiddenChanged(boolean hidden) {
        // Each tracked callback runs the superclass first, then reports the event to
        // FragmentTrackHelper.
        super.onHiddenChanged(hidden);
        FragmentTrackHelper.trackOnHiddenChanged(this, hidden);
    }

    @Override
    @SensorsDataInstrumented
    public void onPause() {
        super.onPause();
        FragmentTrackHelper.trackFragmentPause(this);
    }

    @Override
    @SensorsDataInstrumented
    public void onResume() {
        super.onResume();
        FragmentTrackHelper.trackFragmentResume(this);
    }

    @Override
    @SensorsDataInstrumented
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
    }

    @Override
    @SensorsDataInstrumented
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
    }
}
