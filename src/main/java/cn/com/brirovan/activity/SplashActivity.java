/*
 * Runs the launch screen: it either shows a privacy dialog or fetches a splash advertisement, then
 * leaves for the login guide or the main screen. When both privacy flags are already cleared,
 * onCreate requests the ad list and posts a 2.5 s fallback message; the response cancels that
 * message and either navigates at once (empty list, error) or hands the list to showAdvertise. An
 * ad is shown as a video or a Glide image, and its countdown starts only once the media is
 * visible. The timer's end, the skip area, an ad click, a media error or the fallback each end in
 * a navigate method that stops the video and finishes this activity.
 */
package cn.com.brirovan.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import cn.com.brirovan.MyApp;
import cn.com.brirovan.R;
import cn.com.brirovan.bean.Advertise;
import cn.com.brirovan.customview.CustomerVideoView;
import cn.com.brirovan.customview.PrivacyAgreementDialog;
import cn.com.brirovan.fucation.loginguide.LoginGuideActivity;
import cn.com.brirovan.network.ApiTransformer;
import cn.com.brirovan.network.ParamSigner;
import cn.com.brirovan.util.CacheHelper;
import cn.com.brirovan.util.ShareApi;
import cn.com.brirovan.util.LoginUtil;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import java.util.ArrayList;
import java.util.HashMap;

import org.jetbrains.annotations.Nullable;

import cn.com.brirovan.subscriber.ApiSubscriber;

public class SplashActivity extends BaseActivity implements View.OnClickListener {

    private static final String TAG = "SplashActivity";

    private CustomerVideoView videoView;

    public ConstraintLayout splashLayout;

    private ImageView advertiseImage;

    public FrameLayout logoLayout;

    private TextView timeText;

    private TextView adIconText;

    private TextView buttonText;

    /**
     * What code for the delayed fallback message that handler turns into navigateToMain.
     */
    protected static final int MSG_JUMP = 5;

    public FrameLayout timeLayout;

    /**
     * Stays null until showAdvertise builds it, so every start or cancel is null-checked.
     */
    private CountDownTimer countDownTimer;

    /**
     * Set only by a non-empty response; every use reads element 0, so a null here means no ad was
     * loaded.
     */
    private ArrayList<Advertise> advertises;

    private PrivacyAgreementDialog privacyDialog;

    private void loadAdvertises() {
        try {
            // The subscriber is the only route from the ad request to the screen; both of its
            // callbacks remove the pending MSG_JUMP so the 2.5 s fallback cannot navigate a second
            // time.
            ApiSubscriber<ArrayList<Advertise>> subscriber = new ApiSubscriber<ArrayList<Advertise>>(this) {

                @Override
                public void onNext(ArrayList<Advertise> advertiseList) {
                    handler.removeMessages(MSG_JUMP);
                    if (advertiseList == null || advertiseList.size() == 0) {
                        navigateToMain();
                    } else {
                        advertises = advertiseList;
                        showAdvertise(advertiseList);
                    }
                }

                @Override
                public void onError(Throwable t) {
                    super.onError(t);
                    handler.removeMessages(MSG_JUMP);
                    navigateToMain();
                }
            };
            // Signs an empty parameter map, and bindToLifecycle ties the subscription to this
            // activity so a late response is not delivered after it is gone.
            MyApp.mainApiClient.getApi()
                    .getAdvertise(ParamSigner.signParams(new HashMap<String, String>()))
                    .compose(ApiTransformer.apiTransformer())
                    .compose(bindToLifecycle())
                    .subscribe(subscriber);

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Bound to the main looper so the fallback navigation runs on the UI thread; onDestroy clears
     * it.
     */
    private final android.os.Handler handler = new android.os.Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == MSG_JUMP) {
                navigateToMain();
            }
        }
    };

    /**
     * Keeps the logo over the video until the first frame is actually rendered, so no black frame
     * shows between them.
     */
    private boolean onVideoInfo(MediaPlayer mp, int what, int extra) {
        if (what == MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START) {
            logoLayout.setVisibility(View.GONE);
        }
        return true;
    }

    // Returning true marks the error as handled, so no system error dialog is shown
    private static boolean onVideoError(MediaPlayer mp, int what, int extra) {
        return true;
    }

    /**
     * Reached from the video's prepared callback, so the countdown starts with playback rather
     * than while the file loads.
     */
    private void startSplashPlayback(MediaPlayer mp) {
        mp.setOnInfoListener((mediaPlayer, what, extra) -> onVideoInfo(mediaPlayer, what, extra));
        //设置倒计时时长
        if (advertises != null && advertises.get(0).count_down > 0) {
            timeText.setText(advertises.get(0).count_down + " " + getString(R.string.tv_jump));
        }
        videoView.start();
        if (countDownTimer != null) {
            countDownTimer.start();
        }
        ShareApi.getInstance().trackTimerStart2("launchScreen_duration");
    }

    /**
     * The key picks which dialog content to show: 0 for the first-run flag, 1 for the second flag;
     * the dialog is created once and reused.
     */
    private void showPrivacyDialog(int key) {
        if (privacyDialog == null) {
            privacyDialog = new PrivacyAgreementDialog(this);
            privacyDialog.setOnPrivacyAgreementListener(new PrivacyAgreementDialog.PrivacyAgreementListener() {
                @Override
                public void onRefuse() {
                    finish();
                }

                @Override
                public void onAgree() {
                    // Agreeing goes straight on without requesting an ad.
                    navigateToMain();
                }
            });
        }
        privacyDialog.showDialog(key);
    }

    @Override
    public void onBackPressed() {
        // While the privacy popup shows, only its two buttons decide.
        if (privacyDialog != null && privacyDialog.isShowing()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme must be applied before super.onCreate and setContentView for it to affect the
        // window.
        setTheme(R.style.fullscreen);
        super.onCreate(savedInstanceState);

        // When launched into a task that already has activities, closing here keeps the splash
        // flow from running again on top of them.
        if (!isTaskRoot()) {
            finish();
            return;
        }

        setContentView(R.layout.activity_splash);
        enableCutoutMode();
        videoView = findViewById(R.id.video_view);
        timeText = findViewById(R.id.tv_time);
        timeLayout = findViewById(R.id.layout_time);
        splashLayout = findViewById(R.id.rl_splash);
        advertiseImage = findViewById(R.id.iv_advertise);
        adIconText = findViewById(R.id.tv_ad_icon);
        buttonText = findViewById(R.id.tv_btn);
        logoLayout = findViewById(R.id.layout_logo);

        // The skip area is the only click target registered up front; ad click targets are set by
        // showAdvertise per button_type.
        timeLayout.setOnClickListener(this);

        // 设置错误监听（兜底）
        videoView.setOnErrorListener((mp, what, extra) -> {
            // Any playback error leaves the splash immediately; the returned true stops the player
            // from handling the error any further.
            navigateToMain();
            return onVideoError(mp, what, extra);
        });

        // 设置准备就绪监听（兜底）
        videoView.setOnPreparedListener(mp -> startSplashPlayback(mp));

        // 首次进入app需要展示隐私政策弹窗
        if (CacheHelper.getBoolean(SplashActivity.this, "privateShow", true)) {
            showPrivacyDialog(0);
        } else if (CacheHelper.getBoolean(SplashActivity.this, "privateShowUpdate20251016", true)) {
            showPrivacyDialog(1);
        } else {
            loadAdvertises();
            // Fallback: if the ad request has not answered within 2500 ms, the handler navigates
            // on its own.
            handler.sendEmptyMessageDelayed(MSG_JUMP, 2500);
        }
    }

    /**
     * Stopping playback first releases the video before the next screen starts; finish removes the
     * splash from the back stack.
     */
    protected void navigateToMain() {
        if (videoView != null) {
            videoView.stopPlayback();
        }

        Intent intent;
        // The login guide is chosen only when the first-open flag (true by default) is set and no
        // user is logged in.
        if (CacheHelper.getBoolean(MyApp.getAppContext(), "isFirstOpen", true) && !LoginUtil.isLoggedIn()) {
            intent = new Intent(SplashActivity.this, LoginGuideActivity.class);
        } else {
            intent = new Intent(SplashActivity.this, MainActivity.class);
        }
        startActivity(intent);
        overridePendingTransition(R.anim.enteralpha, R.anim.exitalpha);
        finish();
    }

    /**
     * Same routing as navigateToMain, but the ad data bundle rides along under "des" only on the
     * MainActivity path; the login guide path drops it.
     */
    protected void navigateToMainWithBundle(Bundle bundle) {
        if (videoView != null) {
            videoView.stopPlayback();
        }
        Intent intent;
        if (CacheHelper.getBoolean(MyApp.getAppContext(), "isFirstOpen", true) && !LoginUtil.isLoggedIn()) {
            intent = new Intent(SplashActivity.this, LoginGuideActivity.class);
        } else {
            intent = new Intent(SplashActivity.this, MainActivity.class);
            intent.putExtra("des",bundle);
        }
        startActivity(intent);
        overridePendingTransition(R.anim.enteralpha, R.anim.exitalpha);
        finish();
    }

    //适配刘海屏手机状态栏
    public void enableCutoutMode() {
        // Display cutouts are configurable only from Android P, so older versions keep the default
        // layout.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
            // 设置 LayoutInDisplayCutoutMode 为 SHORT_EDGES 模式表示允许内容延伸到刘海区域
            layoutParams.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            getWindow().setAttributes(layoutParams);
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_FULLSCREEN);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_advertise:
            case R.id.tv_btn:
            case R.id.video_view:
                // A click before any ad has loaded is ignored, since every line below reads
                // advertises.get(0).
                if (advertises == null) {
                    return;
                }
                // Cancelling the timer keeps its onFinish from calling navigateToMain after this
                // click has already navigated.
                if (countDownTimer != null) {
                    countDownTimer.cancel();
                }
                ShareApi.getInstance().trackClickLaunchScreen(advertises.get(0).ad_name, advertises.get(0).link, advertises.get(0).des, advertises.get(0).skuid, advertises.get(0).ad_title);
                // The first ad's des, skuid and link go to the next screen under the keys arg1,
                // arg2 and arg3.
                Bundle bundle = new Bundle();
                bundle.putString("arg1",advertises.get(0).des);
                bundle.putString("arg2",advertises.get(0).skuid);
                bundle.putString("arg3",advertises.get(0).link);
                navigateToMainWithBundle(bundle);
                break;
            case R.id.layout_time:
                if (countDownTimer != null) {
                    countDownTimer.cancel();
                }
                // Skipping works with or without an ad; the skip is reported only when one was
                // loaded.
                if (advertises != null) {
                    ShareApi.getInstance().trackSkipLaunchScreen(advertises.get(0).ad_name, advertises.get(0).link, advertises.get(0).des, advertises.get(0).skuid, advertises.get(0).ad_title);
                }
                navigateToMain();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }

        // 停止视频播放
        if (videoView != null) {
            videoView.stopPlayback();
        }

        // Dropping all messages keeps a pending MSG_JUMP from starting another activity after this
        // one is destroyed.
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Reports the first ad's display time whenever the activity stops with an ad loaded.
        if (advertises != null) {
            ShareApi.getInstance().trackLaunchScreenDuration(advertises.get(0).ad_name, advertises.get(0).link, advertises.get(0).des, advertises.get(0).skuid, advertises.get(0).ad_title);
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // 隐藏系统栏
        if (hasFocus && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            this.getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                            | View.SYSTEM_UI_FLAG_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                            | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                            | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
            );
        }
    }

    /**
     * Uses only the first ad in the list; the caller guarantees the list is non-empty.
     */
    public void showAdvertise(ArrayList<Advertise> advertiseList) {
        // count_down seconds become milliseconds with one-second ticks: count_down 5 gives a 5000
        // ms timer.
        countDownTimer = new CountDownTimer(advertiseList.get(0).count_down * 1000L, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division truncates, so adding 1 rounds up: 4999 ms left shows 5, and 999
                // ms left shows 1.
                timeText.setText((millisUntilFinished / 1000 + 1) + " " + getString(R.string.tv_jump));
            }

            @Override
            public void onFinish() {
                // The timer ran out with no click or skip, so the countdown and ad label are
                // hidden before leaving.
                timeText.setVisibility(View.GONE);
                adIconText.setVisibility(View.GONE);
                navigateToMain();
            }
        };

        if (advertiseList.get(0).is_ad == 1) {
            adIconText.setVisibility(View.VISIBLE);
        } else {
            adIconText.setVisibility(View.GONE);
        }

        // button_type 0 makes nothing clickable, 1 makes the whole image and video clickable, and
        // 2 shows a separate button as the only target; any other value leaves the listeners as
        // they were.
        if (advertiseList.get(0).button_type == 0) {
            advertiseImage.setOnClickListener(null);
            videoView.setOnClickListener(null);
            buttonText.setOnClickListener(null);
            buttonText.setVisibility(View.GONE);
        } else if (advertiseList.get(0).button_type == 1) {
            advertiseImage.setOnClickListener(SplashActivity.this);
            videoView.setOnClickListener(SplashActivity.this);
            buttonText.setOnClickListener(null);
            buttonText.setVisibility(View.GONE);
        } else if (advertiseList.get(0).button_type == 2) {
            advertiseImage.setOnClickListener(null);
            videoView.setOnClickListener(null);
            buttonText.setOnClickListener(SplashActivity.this);
            buttonText.setVisibility(View.VISIBLE);
            // When is_infinity is 0 the button gets 36 dp side margins and a 30 dp bottom margin.
            if (advertiseList.get(0).getIs_infinity() == 0) {
                ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) buttonText.getLayoutParams();
                params.setMargins(MyApp.dpToPx(36), 0, MyApp.dpToPx(36), MyApp.dpToPx(30));
                buttonText.setLayoutParams(params);
            }
            // Styles 1 to 4 pick the background, opacity and text color; any other value keeps the
            // layout's own style.
            if (advertiseList.get(0).button_style == 1) {
                buttonText.setBackgroundColor(getResources().getColor(R.color.black));
                buttonText.setAlpha(0.9f);
                buttonText.setTextColor(getResources().getColor(R.color.white));
            } else if (advertiseList.get(0).button_style == 2) {
                buttonText.setBackgroundColor(getResources().getColor(R.color.white));
                buttonText.setAlpha(0.9f);
                buttonText.setTextColor(getResources().getColor(R.color.color_333333));
            } else if (advertiseList.get(0).button_style == 3) {
                buttonText.setBackgroundColor(getResources().getColor(R.color.color_main));
                buttonText.setAlpha(1.0f);
                buttonText.setTextColor(getResources().getColor(R.color.white));
            } else if (advertiseList.get(0).button_style == 4) {
                buttonText.setBackgroundColor(getResources().getColor(R.color.color_E25343));
                buttonText.setAlpha(1.0f);
                buttonText.setTextColor(getResources().getColor(R.color.white));
            }
            // An empty button_text keeps the text from the layout.
            if (!TextUtils.isEmpty(advertiseList.get(0).button_text)) {
                buttonText.setText(advertiseList.get(0).button_text);
            }
        }

        // A URL ending in .mp4, in any of the four letter-case spellings checked here, is treated
        // as video; anything else is loaded as an image.
        if (advertiseList.get(0).ad_picurl.endsWith(".mp4") ||
                advertiseList.get(0).ad_picurl.endsWith(".mP4") ||
                advertiseList.get(0).ad_picurl.endsWith(".MP4") ||
                advertiseList.get(0).ad_picurl.endsWith(".Mp4")) {
            advertiseImage.setVisibility(View.GONE);
            // 设置视频地址并播放
            videoView.setVideoURI(Uri.parse(advertiseList.get(0).ad_picurl));
        } else {
            // Decoding as RGB_565 uses two bytes per pixel instead of four, halving the bitmap
            // memory for a full-screen image.
            Glide.with(getApplicationContext())
                    .load(advertiseList.get(0).ad_picurl)
                    .format(DecodeFormat.PREFER_RGB_565)
                    .listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            // A failed image leaves the splash at once; returning false lets Glide
                            // go on with its default failure handling.
                            navigateToMain();
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            //设置倒计时时长
                            if (advertiseList.get(0).count_down > 0) {
                                timeText.setText(advertiseList.get(0).count_down + " " + getString(R.string.tv_jump));
                            }
                            // The countdown starts only once the image is ready, so download time
                            // does not eat into the display time; returning false lets Glide put
                            // the image into the view.
                            logoLayout.setVisibility(View.GONE);
                            if (countDownTimer != null) {
                                countDownTimer.start();
                            }
                            ShareApi.getInstance().trackTimerStart2("launchScreen_duration");
                            return false;
                        }
                    }).into(advertiseImage);
        }
    }
}
