/*
 * Shows a full-screen signature pad and turns a finished signature into an uploaded image URL.
 * onCreateView reads the storage token, takes the OssServiceUtil singleton and registers this
 * fragment as its upload callback, and also listens to the top bar for save, return and clear.
 * Saving shows the progress bar, asks ImageSaver to store the drawn bitmap, and on success uploads
 * it under a generated name in the bucket's signature path. onUploadSuccess parses the server
 * callback body, passes the image URL to resultCallback and dismisses, so setResultCallback must
 * be called before the user saves.
 */
package cn.com.brirovan.fragment;

import android.app.DialogFragment;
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

import cn.com.brirovan.MyApp;
import cn.com.brirovan.R;
import cn.com.brirovan.bean.OssUploadImage;
import cn.com.brirovan.bean.TokenBean;
import cn.com.brirovan.customview.SignatureTopView;
import cn.com.brirovan.customview.SignatureView;
import cn.com.brirovan.callback.SaveCallback;
import cn.com.brirovan.util.ImageSaver;
import cn.com.brirovan.util.OssServiceUtil;

import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.google.gson.Gson;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class SignatureFicDialogFragment extends DialogFragment implements OssServiceUtil.UploadCallback, SignatureTopView.ClickListener {

    private SignatureView signatureView;
    /**
     * Read from MyApp in onCreateView; its bucket supplies the path prefix for uploaded
     * signatures.
     */
    private TokenBean tokenBean;
    private OssServiceUtil ossService;
    private SignatureTopView topView;
    /**
     * Receives the uploaded image URL; it is called without a null check, so it has to be set
     * before an upload finishes.
     */
    private ImageUrlCallback resultCallback;
    private ProgressBar progressBar;
    private FrameLayout signatureBackground;

    public interface ImageUrlCallback {
        void onUrl(String imageUrl);
    }

    @Override
    public void onUploadSuccess(PutObjectResult putObjectResult, String fileName) {
        // The server callback body is JSON that Gson maps to OssUploadImage; the URL is passed on
        // before the progress bar is hidden and the dialog is dismissed.
        Gson gson = new Gson();
        OssUploadImage upLoadAvatar = gson.fromJson(putObjectResult.getServerCallbackReturnBody(), OssUploadImage.class);
        resultCallback.onUrl(upLoadAvatar.getData().getImgurl());
        progressBar.setVisibility(View.GONE);
        dismiss();
    }

    @Override
    public void onSave() {
        // The progress bar is shown before the local save and stays up through the upload; the
        // error, upload-failure and upload-success paths each hide it.
        progressBar.setVisibility(View.VISIBLE);
        Bitmap signBitmap = signatureView.getBitmap();
        ImageSaver.getInstance()
                .with(getActivity(), signBitmap)
                .setCallback(new SaveCallback() {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onError(Throwable error) {
                        // Only an error whose message is the literal text "null" shows the
                        // signature_null toast; any other error just hides the progress bar.
                        if (error.getMessage().equals("null")) {
                            Toast.makeText(getActivity(), getString(R.string.signature_null), Toast.LENGTH_SHORT).show();
                        }
                        progressBar.setVisibility(View.GONE);
                    }

                    @Override
                    public void onSuccess(Bitmap bitmap) {
                        // The name is the bucket path, the epoch seconds, a six-digit random
                        // number and ".jpg". Math.random() in [0,1) gives (r*9+1)*100000 in
                        // [100000,1000000), so the cast yields 100000 to 999999; r = 0.5 gives
                        // 550000.
                        long currentTimeMillis = System.currentTimeMillis() / 1000;
                        int randomNumber = (int) ((Math.random() * 9 + 1) * 100000);
                        String fileName = tokenBean.getBucket().getSignSaveUrl() + currentTimeMillis + randomNumber + ".jpg";
                        // The result comes back through onUploadSuccess or onUploadFailure,
                        // registered via setCallback in onCreateView.
                        ossService.asyncPutImage(fileName, bitmap, null, null, null, "5");
                    }
                }).save();
    }

    @Override
    public void onUploadFailure(String objectName) {
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public void onReturn() {

        dismiss();
    }

    @Override
    public void onClear() {
        signatureView.clear();
    }

    /**
     * 设置监听回调
     */
    public void setResultCallback(ImageUrlCallback resultCallback) {
        this.resultCallback = resultCallback;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             Bundle savedInstanceState) {
        // onStart runs later and sets gravity to CENTER on these same window attributes.
        getDialog().getWindow().getAttributes().gravity = Gravity.BOTTOM | Gravity.FILL_HORIZONTAL;
        //bucket
        tokenBean = MyApp.getInstance().getToken();
        ossService = OssServiceUtil.getInstance();
        //设置监听
        ossService.setCallback(this);

        View view = inflater.inflate(R.layout.fic_signature, container, false);
        signatureView = view.findViewById(R.id.fic_signature);
        topView = view.findViewById(R.id.fic_signeaturetopview);
        progressBar = view.findViewById(R.id.fic_progressbar);
        topView.setClickListener(this);
        signatureBackground = view.findViewById(R.id.signature_bg);
        // Tapping the area around the pad closes the dialog without saving.
        signatureBackground.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });


        return view;
    }

    /**
     * Stretches the window to full screen with a transparent background, so only the inflated
     * layout shows.
     */
    @Override
    public void onStart() {
        super.onStart();

        Window window = getDialog().getWindow();

        WindowManager.LayoutParams wlp = window.getAttributes();
        wlp.gravity = Gravity.CENTER;
        wlp.width = WindowManager.LayoutParams.MATCH_PARENT;
        wlp.height = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(wlp);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    /**
     * This and the three overrides below call super first and then forward the lifecycle event to
     * the analytics helper.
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
