/*
 * Settings screen offering three entries: play a video with a server-issued play auth, play the
 * first URL from a server play-URL response, or open the downloaded-media list. On creation it
 * asks for storage read/write permissions. Once they are held, it copies the "encrypt" folder into
 * app storage and starts PrivateService with the copied encryptedApp.dat. It also resets the
 * shared static GlobalPlayerConfig to fixed defaults, configures the DownloadManager singleton and
 * fills DownloadedMediaHolder.mediaList from its stored records. Both play paths hand their result
 * to AliyunPlayerSkinActivity only through GlobalPlayerConfig's static fields, because the Intent
 * carries no extras.
 */
package cn.com.brirovan.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.NonNull;

import cn.com.brirovan.MyApp;
import cn.com.brirovan.R;
import cn.com.brirovan.network.ApiTransformer;
import cn.com.brirovan.network.ParamSigner;

import com.aliyun.downloader.DownloaderConfig;
import com.aliyun.player.IPlayer;
import com.aliyun.private_service.PrivateService;
import com.brirovan.aliyunplayer.activity.AliyunPlayerDownloadListActivity;
import com.brirovan.aliyunplayer.activity.AliyunPlayerSkinActivity;
import com.brirovan.aliyunplayer.bean.PlayAuthBean;
import com.brirovan.aliyunplayer.bean.PlayUrlBean;
import com.brirovan.aliyunplayer.constants.GlobalPlayerConfig;
import com.brirovan.aliyunplayer.util.DownloadedMediaHolder;
import com.brirovan.aliyunplayer.util.EncryptCopier;
import com.brirovan.aliyunplayer.util.PermissionUtil;
import com.brirovan.aliyunplayer.util.StoragePaths;
import com.brirovan.aliyunplayer.util.database.DownloadDatabase;
import com.brirovan.aliyunplayer.util.database.MediaListCallback;
import com.brirovan.aliyunplayer.util.download.AliyunDownloadMediaInfo;
import com.brirovan.aliyunplayer.util.download.DownloadManager;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import cn.com.brirovan.subscriber.ApiSubscriber;

public class SetingActivity1 extends BaseActivity implements View.OnClickListener {
    private Button btnPlayAuth, btnPlayUrl, btnDownloadList;
    /**
     * Ties the requestPermissions call in onCreate to onRequestPermissionsResult, which ignores
     * results carrying any other code.
     */
    private static final int PERMISSION_REQUEST_CODE = 1001;
    private EncryptCopier encryptCopier;
    private DownloadManager downloader;
    /**
     * 读写存储权限
     */
    String[] storagePermissions = new String[]{
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_seting1);
        setWhiteStatusBar();

        ImageView ivBack = findViewById(R.id.head_view_back);
        btnPlayAuth = findViewById(R.id.btn1);
        btnPlayUrl = findViewById(R.id.btn2);
        btnDownloadList = findViewById(R.id.btn3);
        ivBack.setOnClickListener(v -> onBackClick(v));

        btnPlayAuth.setOnClickListener(this);

        btnPlayUrl.setOnClickListener(this);

        btnDownloadList.setOnClickListener(this);

        // The copy runs either here or after the grant arrives; if the user refuses, this screen
        // never copies the folder and never starts PrivateService.
        if (!PermissionUtil.hasPermissions(this, storagePermissions)) {
            // 请求权限
            PermissionUtil.requestPermissions(this, storagePermissions, PERMISSION_REQUEST_CODE);
        } else {
            copyEncryptedApp(); // 已有权限，直接拷贝
        }

        // Runs on every creation, so the player settings always start from the same defaults when
        // this screen opens.
        resetPlayerConfig();

        // initDownloader must come before loadDownloadedMedia, because it creates the downloader
        // and the fresh DownloadedMediaHolder.mediaList that the query result is appended to.
        initDownloader();
        loadDownloadedMedia();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == PERMISSION_REQUEST_CODE) {
            // The grant counts only when every entry is PERMISSION_GRANTED; e.g. results [GRANTED,
            // DENIED] stop the loop at the second entry and skip the copy, while an empty array
            // leaves granted true.
            boolean granted = true;
            for (int result : grantResults) {
                if (result != PackageManager.PERMISSION_GRANTED) {
                    granted = false;
                    break;
                }
            }
            if (granted) {
                copyEncryptedApp();
            }
        }
    }
    private void copyEncryptedApp() {
        // The target directory is the app base directory joined directly with
        // GlobalPlayerConfig.encryptDir; onSuccess builds the .dat path from this same string.
        String fileDir = StoragePaths.getBaseDir(getApplicationContext()) + GlobalPlayerConfig.encryptDir;
        //拷贝
        encryptCopier = EncryptCopier.getInstance(getApplicationContext()).copyFolder("encrypt",fileDir);
        // The callback is attached after copyFolder returns; onError only shows a toast, and
        // onSuccess starts PrivateService from the copied file.
        encryptCopier.setCallback(new EncryptCopier.CopyCallback() {
            @Override
            public void onError(String error) {
                Toast.makeText(SetingActivity1.this,"encrypt copy error : "+error,Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onSuccess() {
                PrivateService.initService(getApplicationContext(),fileDir + "encryptedApp.dat");
            }
        });
    }

    //鉴权播放
    private void playWithAuth() {
        showLoading();
        // No request fields are added; the empty map still passes through ParamSigner.signParams
        // before the call.
        Map<String, String> params = new HashMap<>();
        ApiSubscriber<PlayAuthBean> subscribe = new ApiSubscriber<PlayAuthBean>(SetingActivity1.this) {
            @Override
            public void onNext(PlayAuthBean playAuthBean) {
                // The dialog is dismissed in onNext, onCompleted and onError so whichever arrives
                // first closes it; the null check covers loadingDialog not existing.
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                }

                if (playAuthBean != null) {
                    // Sets the play type and the auth string in the static config before starting
                    // the player, which receives no extras.
                    GlobalPlayerConfig.playType = GlobalPlayerConfig.PLAYTYPE.AUTH;
                    GlobalPlayerConfig.playAuth = playAuthBean.getPlayAuth();
                    Intent intent = new Intent(SetingActivity1.this, AliyunPlayerSkinActivity.class);
                    startActivity(intent);
                }
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);

                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                }
            }


        };

        // The signed request goes through apiTransformer and then bindToLifecycle, so the
        // subscription follows this activity's lifecycle.
        MyApp.mainApiClient.getApi()
                .getPlayAuth(ParamSigner.signParams(params))
                .compose(ApiTransformer.apiTransformer())
                .compose(bindToLifecycle())
                .subscribe(subscribe);
    }

    //URL播放
    private void playWithUrl() {
        showLoading();
        Map<String, String> params = new HashMap<>();
        ApiSubscriber<PlayUrlBean> subscribe = new ApiSubscriber<PlayUrlBean>(SetingActivity1.this) {
            @Override
            public void onNext(PlayUrlBean playUrlBean) {
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                }

                if (playUrlBean != null) {
                    // Only the first PlayItem is used; a null or empty item list leaves the user
                    // on this screen with just the dialog dismissed.
                    List<PlayUrlBean.PlayInfo.PlayItem> items = playUrlBean.getPlayInfo().getItems();
                    if (items!=null&&items.size()>0) {
                        PlayUrlBean.PlayInfo.PlayItem item = items.get(0);
                        GlobalPlayerConfig.playType = GlobalPlayerConfig.PLAYTYPE.URL;
                        GlobalPlayerConfig.playUrl = item.getPlayUrl();
                        Intent intent = new Intent(SetingActivity1.this, AliyunPlayerSkinActivity.class);
                        startActivity(intent);
                    }
                }
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);

                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                }
            }


        };

        MyApp.mainApiClient.getApi()
                .getPlayUrl(ParamSigner.signParams(params))
                .compose(ApiTransformer.apiTransformer())
                .compose(bindToLifecycle())
                .subscribe(subscribe);
    }

    private void loadDownloadedMedia() {
        // Requires initDownloader to have set downloader; records returned by the query go to the
        // shared holder list.
        downloader.queryAll(new MediaListCallback() {
            @Override
            public void onResult(List<AliyunDownloadMediaInfo> mediaList) {
                // Appends to the list that initDownloader just replaced, so reopening this screen
                // does not add the same records a second time.
                DownloadedMediaHolder.mediaList.addAll(mediaList);
            }
        });
    }

    private void initDownloader() {
        // A new list on each creation drops whatever an earlier instance of this screen had
        // loaded.
        DownloadedMediaHolder.mediaList = new ArrayList<>();
        DownloadDatabase.getInstance().attach(this);
        downloader = DownloadManager.getInstance(getApplicationContext());
        downloader.setDownloadPath(StoragePaths.getBaseDir(getApplicationContext()) + GlobalPlayerConfig.downloadDir);

        // Connect timeout is set to 3 and network timeout to 5000 before the config is handed to
        // the downloader.
        DownloaderConfig config = new DownloaderConfig();
        config.mConnectTimeoutS = 3;
        config.mNetworkTimeoutMs = 5000;
        downloader.setConfig(config);

    }

    /**
     * Overwrites whatever an earlier player session left in the static config: full screen, no
     * auto-play, no loop, caching on, no rotation and no mirroring.
     */
    private void resetPlayerConfig() {

        GlobalPlayerConfig.fullScreen = true;
        GlobalPlayerConfig.PlayerSettings.autoPlay = false;
        GlobalPlayerConfig.PlayerSettings.loop = false;
        GlobalPlayerConfig.PlayerSettings.cacheEnabled = true;
        GlobalPlayerConfig.rotateMode = IPlayer.RotateMode.ROTATE_0;
        GlobalPlayerConfig.mirrorMode = IPlayer.MirrorMode.MIRROR_MODE_NONE;
    }
    @SensorsDataInstrumented
    private void onBackClick(View v) {
        finish();
        // Tracking is reported after finish(); the view is still valid at this point.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // Buttons are matched by view id: btn1 goes to the auth path, btn2 to the URL path, and
        // btn3 straight to the download list. The click is reported to Sensors Data for every id,
        // including unmatched ones.
        switch (v.getId()) {
            case R.id.btn1:
                playWithAuth();
                break;
            case R.id.btn2:
                playWithUrl();
                break;
            case R.id.btn3:
                startActivity(new Intent(this,AliyunPlayerDownloadListActivity.class));
                break;
            default:
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
