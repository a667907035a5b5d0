/*
 * Shows a user's avatar full screen and, when the caller passes showBtn, offers to change the
 * pendant or the avatar itself. Changing the avatar depends on getHeadAuthState: under review
 * shows a notice, approved asks for confirmation first, and any other state opens the picker
 * directly. The chosen image moves from the picker result (request 1) to a UCrop crop (request 70)
 * and then to an OSS upload whose callbacks on this activity store the new URL and refresh the
 * view. pickHeadImage must run before the crop result arrives, because it sets ossService and
 * registers this activity as its callback.
 */
package cn.com.brirovan.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import cn.com.brirovan.MyApp;
import cn.com.brirovan.R;
import cn.com.brirovan.bean.OssUploadImage;
import cn.com.brirovan.fucation.pendant.HeaderPendantActivity;
import cn.com.brirovan.util.AppNavigator;
import cn.com.brirovan.util.OssServiceUtil;
import cn.com.brirovan.util.ToastHelper;

import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.android.rxbus.RxBus;
import com.google.gson.Gson;
import com.luck.picture.lib.photoview.PhotoView;
import com.yalantis.ucrop.UCrop;

import dialog.DialogCallback;

import java.io.File;

/**
 * 查看头像
 */
public class PersonHeadActivity extends BaseActivity implements OssServiceUtil.UploadCallback {

    /**
     * Request code for the picker result; the crop step uses 70.
     */
    private final static int REQUEST_PICK_HEAD = 1;

    private ImageView backButton;

    private PhotoView photoView;

    private String headUrl;

    /**
     * When false, the button bar keeps its layout visibility and its two actions get no listeners.
     */
    private Boolean showBtn = false;

    private LinearLayout btnLayout;

    private TextView changePendantText;

    private TextView changeHeaderText;

    private ProgressBar progressBar;

    private File cropFile;
    //oss上传工具类
    private OssServiceUtil ossService;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_person_head);
        setTransparentStatusBar();
        headUrl = getIntent().getStringExtra("head_url");
        showBtn = getIntent().getBooleanExtra("showBtn", false);
        backButton = findViewById(R.id.iv_circle_goback);
        photoView = findViewById(R.id.pv_head);
        btnLayout = findViewById(R.id.ll_btns);
        changePendantText = findViewById(R.id.tv_change_pendant);
        changeHeaderText = findViewById(R.id.tv_change_header);
        progressBar = findViewById(R.id.progress_career);
        if (showBtn) {
            btnLayout.setVisibility(View.VISIBLE);
            changePendantText.setOnClickListener(this::onChangePendantClick);
            changeHeaderText.setOnClickListener(this::onChangeHeadClick);
        }

        backButton.setOnClickListener(this::onBackClick);
        MyApp.appHelper.loadUrl(photoView, headUrl);
    }

    /**
     * On change pendant click.
     *
     * @param view the view
     */
    private void onChangePendantClick(View view) {
        startActivity(new Intent(this, HeaderPendantActivity.class));
    }

    /**
     * On change head click.
     *
     * @param view the view
     */
    private void onChangeHeadClick(View view) {
        if (getHeadAuthState() == 0) {
            //审核中
            showConfirmDialog("", getString(R.string.i_know),
                    "", true, getString(R.string.dialog_title_notice),
                    getString(R.string.dialog_info_under_review), false);
        } else if (getHeadAuthState() == 1) {
            //审核通过
            showConfirmDialog("headPic", getString(R.string.upload_dialog_sure),
                    getString(R.string.no_change_tip), true, getString(R.string.dialog_title_notice),
                    getString(R.string.dialog_head_pic_confirmation_content), true);
        } else if (getHeadAuthState() == 2) {
            //未通过
            pickHeadImage();
        }
    }

    /**
     * Maps two string flags to 0, 1 or 2: isauth "1" with is_user_basic_auth "2" gives 0, isauth
     * "1" with any other value gives 1, and isauth other than "1", including null, gives 2.
     */
    private int getHeadAuthState() {
        return "1".equals(MyApp.userCenterData.getIsauth()) ? "2".equals(MyApp.userCenterData.is_user_basic_auth()) ? 0 : 1 : 2;
    }

    private void onBackClick(View view) {
        finish();
    }

    private void showConfirmDialog(String tag, String confirmBtnText,
                                   String cancelBtnText,
                                   boolean onlyShowConfirm, String title,
                                   String content, boolean showCancelIcon) {
        showDialogPopup(((ViewGroup) getWindow().getDecorView()), tag, confirmBtnText, cancelBtnText, onlyShowConfirm, false, title, content, showCancelIcon, new DialogCallback() {
            @Override
            public void onConfirm(String tag) {
                // Only the "headPic" tag opens the picker, so confirming the under-review notice,
                // which has an empty tag, just closes it.
                if ("headPic".equals(tag)) {
                    pickHeadImage();
                }
            }

            @Override
            public void onCancel() {
            }

            @Override
            public void onInput(String content) {
            }

            @Override
            public void onDismiss() {
            }
        });
    }



    /**
     * 更换头像
     * Change head pic.
     */
    public void pickHeadImage() {
        // The OSS client is set up only when no token is cached; the upload path later reads the
        // bucket prefix from that token.
        if(MyApp.getInstance().getToken() == null){
            OssServiceUtil.getInstance().initOssClient();
        }
        ossService = OssServiceUtil.getInstance();
        ossService.setCallback(this);
        AppNavigator.pickIdentifyPhotoAlt(this, 1, 1);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case REQUEST_PICK_HEAD:
                if (data != null) {
                    // Only the first entry of the app-wide compressed picture list is used, and an
                    // empty path aborts the flow.
                    if (MyApp.getInstance().getPicCompresses() != null && MyApp.getInstance().getPicCompresses().size() != 0) {
                        if (TextUtils.isEmpty(MyApp.getInstance().getPicCompresses().get(0).getPicadress())) {
                            return;
                        }
                        cropFile = new File    (MyApp.getInstance().getPicCompresses().get(0).getPicadress());
                        // The crop always writes to crop.jpg in the cache directory, replacing the
                        // previous crop; its result comes back as request code 70.
                        Uri destinationUri = Uri.fromFile(new File(getCacheDir(), "crop.jpg"));
                        UCrop.of(Uri.fromFile(cropFile), destinationUri)
                                .start(this, 70);
                    }
                }
                break;
            case 70:
                if (data == null) {
                    // A successful crop result without data reopens the picker through
                    // pickIdentifyPhoto instead of the Alt variant.
                    AppNavigator.pickIdentifyPhoto(this, 1, 1);
                    return;
                }
                Uri crop_uri = UCrop.getOutput(data);
                if (crop_uri == null) {
                    return;
                }
                // 上传裁剪的图片
                progressBar.setVisibility(View.VISIBLE);
                // Object key = bucket head-picture prefix + Unix seconds + a random number in
                // 100000..999999, since Math.random()*9+1 lies in [1,10); seconds 1234 with random
                // 0.5 give prefix + "1234550000.jpg".
                String savePath = MyApp.getInstance().getToken().getBucket().getHeadpicSaveUrl() +
                        System.currentTimeMillis() / 1000 +
                        (int) (100000 * ((Math.random() * 9 + 1))) + ".jpg";

                // The upload starts only if pickHeadImage already ran in this activity instance
                // and set ossService.
                if (ossService != null) {
                    ossService.asyncPutImage(savePath,
                            ossService.getBitmapFromUri(this,
                                    crop_uri), progressBar, photoView, "", "1");
                }
                break;
        }
    }

    @Override
    public void onUploadSuccess(PutObjectResult result, String filePath) {
        // The new image URL is read from the OSS server callback body and stored in the shared
        // user info, so the reload below and other screens use it.
        OssUploadImage uploadImage = new Gson().fromJson(result.getServerCallbackReturnBody(), OssUploadImage.class);
        MyApp.userInfo.setHeadpic(uploadImage.getData().getImgurl());
        MyApp.appHelper.loadUrlAvatar(photoView, MyApp.userInfo.getHeadpic());
        ToastHelper.showToast(getString(R.string.edict_saveHead));
        // Posts the integer 2345 on RxBus for whatever subscribes to it.
        RxBus.getInstance().post(2345);
    }

    @Override
    public void onUploadFailure(String path) {
        // The failure toast is sent through runOnUiThread so it is shown on the main thread.
        runOnUiThread(this::showUploadFailed);
    }

    private void showUploadFailed() {
        ToastHelper.showToast(getString(R.string.toast_upload_failed));
    }
}
