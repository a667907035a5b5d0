/*
 * Shows a full-screen launch advert, either an image loaded with Glide or an mp4 played in a video
 * view, with a skip countdown that closes the screen when it runs out. A caller hands the advert
 * over through launch, which stores it in a static field that onCreate then passes to showAd.
 * showAd builds the countdown timer and chooses which views react to taps. The timer and the
 * display-time tracking start only once the image is ready or the video is prepared. Tapping the
 * advert routes to its target and tapping the countdown skips it; both cancel the timer before
 * finishing, and back and other keys are swallowed.
 */
package cn.com.brirovan.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.Nullable;

import cn.com.brirovan.MyApp;
import cn.com.brirovan.R;
import cn.com.brirovan.bean.Advertise;
import cn.com.brirovan.customview.CustomerVideoView;
import cn.com.brirovan.util.AppNavigator;
import cn.com.brirovan.util.ShareApi;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;


/**
 * 启动页
 */
public class SplashAdActivity extends BaseActivity implements View.OnClickListener {

  private ImageView adImage;
  private FrameLayout timeLayout;
  private TextView timeText;
  private TextView adIconText;
  private TextView actionButton;
  private CountDownTimer countDownTimer;
  //视频播放View
  private CustomerVideoView videoView;
  //logo图片布局
  private FrameLayout logoLayout;
  /**
   * Static so that launch can set it before the activity exists; onCreate reads it and showAd
   * writes the same object back.
   */
  private static Advertise advertise;  //接收传过来的广告对象

  private void initViews() {
    videoView = findViewById(R.id.video_view);
    adImage = findViewById(R.id.iv_advertise);
    timeLayout = findViewById(R.id.layout_time);
    timeText = findViewById(R.id.tv_time);
    adIconText = findViewById(R.id.tv_ad_icon);
    actionButton = findViewById(R.id.tv_btn);
    logoLayout = findViewById(R.id.layout_logo);
    logoLayout.setVisibility(View.GONE);
    timeLayout.setOnClickListener(this);
    // Returning true from the error listener marks the error as handled, so VideoView shows no
    // error dialog of its own.
    videoView.setOnErrorListener(SplashAdActivity::onVideoError);
    videoView.setOnPreparedListener(this::onVideoPrepared);
  }


  /**
   * Hides the logo again once the first video frame is drawn; returning true reports the info
   * event as handled.
   */
  private boolean onVideoInfo(MediaPlayer mp, int what, int extra) {
    if (what == MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START) {
      logoLayout.setVisibility(View.GONE);
    }
    return true;
  }

  private static boolean onVideoError(MediaPlayer mp, int what, int extra) {
    return true;
  }

  /**
   * Reached only on the video path, after showAd calls setVideoURI; the info listener is attached
   * here because the MediaPlayer is handed over only now. The label is filled with the full second
   * count before the timer's first tick.
   */
  private void onVideoPrepared(MediaPlayer mp) {
    mp.setOnInfoListener(this::onVideoInfo);//视频加载和缓冲监听
    if (null != advertise && advertise.count_down > 0) {
      timeText.setText(advertise.count_down + " " + getString(R.string.tv_jump));
    }
    videoView.start();
    if (countDownTimer != null) {
      countDownTimer.start();
    }
    //开屏广告计时
    ShareApi.getInstance().trackTimerStart2("launchScreen_duration");
  }

  /**
   * Sets the static advert before starting the activity, because onCreate reads it from there
   * rather than from the Intent.
   */
  public static void launch(Context context, Advertise advertise) {
    SplashAdActivity.advertise = advertise;
    context.startActivity(new Intent(context, SplashAdActivity.class));
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_splash);
    setupDisplayCutout();
    initViews();
    showAd(advertise);
  }

  public void setupDisplayCutout() {
    // From Android P on, the layout may extend into the display cutout on the short edges, and the
    // status and navigation bars are hidden.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
      WindowManager.LayoutParams lp = getWindow().getAttributes();
      lp.layoutInDisplayCutoutMode =
          WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
      getWindow().setAttributes(lp);
      getWindow().getDecorView().setSystemUiVisibility(
          View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
              | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
              | View.SYSTEM_UI_FLAG_FULLSCREEN
              | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
    }
  }

  public void showAd(Advertise ad) {

    if (null == ad) {
      return;
    }
    advertise = ad;
    // The timer length is count_down seconds with a tick every second; when count_down is 0, the
    // timer finishes as soon as it is started.
    countDownTimer =
        new CountDownTimer(advertise.count_down * 1000L, 1000L) {
          @Override
          public void onTick(long millisUntilFinished) {
            // The remaining time is rounded up for display. With count_down 5, the first tick
            // arrives at about 4999 ms, giving 4 + 1 = 5; at about 3999 ms it shows 4.
            timeText.setText(
                (millisUntilFinished / 1000) + 1 + " " + getString(R.string.tv_jump));
          }

          @Override
          public void onFinish() {
            timeText.setVisibility(View.GONE);
            adIconText.setVisibility(View.GONE);
            // When the countdown runs out, the screen closes on its own.
            finish();
          }
        };

    // 判断是否广告
    if (advertise.is_ad == 1) {
      adIconText.setVisibility(View.VISIBLE);
    } else {
      adIconText.setVisibility(View.GONE);
    }

    // Any button_type other than 0, 1 or 2 leaves the click listeners and the button visibility as
    // the layout and initViews set them.
    if (advertise.button_type == 0) {
      // 点击区域 没有
      adImage.setOnClickListener(null);
      videoView.setOnClickListener(null);
      actionButton.setOnClickListener(null);
      actionButton.setVisibility(View.GONE);
    } else if (advertise.button_type == 1) {
      // 点击区域 广告图片或视频
      adImage.setOnClickListener(this);
      videoView.setOnClickListener(this);
      actionButton.setOnClickListener(null);
      actionButton.setVisibility(View.GONE);
    } else if (advertise.button_type == 2) {
      // 点击区域 底部按钮
      adImage.setOnClickListener(null);
      videoView.setOnClickListener(null);
      actionButton.setOnClickListener(this);
      actionButton.setVisibility(View.VISIBLE);
      // is_infinity 为 0 时调整底部按钮边距
      if (advertise.getIs_infinity() == 0) {
        // The cast needs the button's parent to be a ConstraintLayout; the margins are 36 dp at
        // the sides and 30 dp at the bottom.
        ViewGroup.MarginLayoutParams textParams =
            (ConstraintLayout.LayoutParams) actionButton.getLayoutParams();
        textParams.setMargins(MyApp.dpToPx(36), 0, MyApp.dpToPx(36), MyApp.dpToPx(30));
        actionButton.setLayoutParams(textParams);
      }

      // 风格
      if (advertise.button_style == 1) {
        // 黑色风格
        actionButton.setBackgroundColor(appContext.getResources().getColor(R.color.black));
        actionButton.setAlpha(0.9f);
        actionButton.setTextColor(appContext.getResources().getColor(R.color.white));
      } else if (advertise.button_style == 2) {
        // 白色风格
        actionButton.setBackgroundColor(appContext.getResources().getColor(R.color.white));
        actionButton.setAlpha(0.9f);
        actionButton.setTextColor(appContext.getResources().getColor(R.color.color_333333));
      } else if (advertise.button_style == 3) {
        // 主题色风格
        actionButton.setBackgroundColor(appContext.getResources().getColor(R.color.color_main));
        actionButton.setAlpha(1);
        actionButton.setTextColor(appContext.getResources().getColor(R.color.white));
      } else if (advertise.button_style == 4) {
        // 红色风格
        actionButton.setBackgroundColor(appContext.getResources().getColor(R.color.color_E25343));
        actionButton.setAlpha(1);
        actionButton.setTextColor(appContext.getResources().getColor(R.color.white));
      }

      // An empty or null button_text keeps the label from the layout.
      if (!TextUtils.isEmpty(advertise.button_text)) {
        actionButton.setText(advertise.button_text);
      }
    }
    // The four checks cover every capitalisation of ".mp4", since the digit has no case; any other
    // URL is treated as an image.
    if (advertise.ad_picurl.endsWith(".mp4")
        || advertise.ad_picurl.endsWith(".mP4")
        || advertise.ad_picurl.endsWith(".MP4")
        || advertise.ad_picurl.endsWith(".Mp4")) {
      adImage.setVisibility(View.GONE);
      // Playback and the timer start later in onVideoPrepared; the return keeps Glide from loading
      // the video URL as an image.
      videoView.setVideoURI(Uri.parse(advertise.ad_picurl));
      return;
    }
    // RGB_565 uses two bytes per pixel instead of four and drops alpha, halving the bitmap's
    // memory.
    Glide.with(this)
        .load(advertise.ad_picurl)
        .format(DecodeFormat.PREFER_RGB_565)
        .listener(
            new RequestListener<Drawable>() {
              @Override
              public boolean onResourceReady(
                  Drawable resource,
                  Object model,
                  Target<Drawable> target,
                  DataSource dataSource,
                  boolean isFirstResource) {
                // With count_down at 0, the label keeps its layout text.
                if (advertise.count_down > 0) {
                  timeText.setText(
                      advertise.count_down + " " +
                          getString(R.string.tv_jump));
                }
                logoLayout.setVisibility(View.GONE);
                if (countDownTimer != null) {
                  countDownTimer.start();
                }
                //开屏广告计时
                ShareApi.getInstance().trackTimerStart2("launchScreen_duration");
                // Returning false lets Glide set the drawable into adImage itself.
                return false;
              }

              @Override
              public boolean onLoadFailed(
                  @Nullable GlideException e,
                  Object model,
                  Target<Drawable> target,
                  boolean isFirstResource) {
                // If the image cannot load, the screen closes at once and the timer is never
                // started.
                finish();
                return false;
              }
            })
        .into(adImage);
  }

  @SensorsDataInstrumented
  @Override
  public void onClick(View v) {
    switch (v.getId()) {
      case R.id.tv_btn:
      case R.id.iv_advertise:
      case R.id.video_view:
        // Tracked here because the return skips the trackViewOnClick call at the end of the
        // method.
        if (null == advertise) {
          SensorsDataAutoTrackHelper.trackViewOnClick(v);
          return;
        }
        // Cancelling stops onFinish from calling finish a second time after the navigation has
        // started.
        if (countDownTimer != null) {
          countDownTimer.cancel();
        }
        // 点击图片
        // 开屏广告点击统计
        ShareApi.getInstance()
            .trackClickLaunchScreen(
                advertise.ad_name,
                advertise.link,
                advertise.des,
                advertise.skuid,
                advertise.ad_title);
        // The route is handled before finish so that the target screen is opened from this
        // activity.
        AppNavigator.handleRoute(advertise.des, advertise.skuid, advertise.link, this);
        finish();
        break;
      case R.id.layout_time:
        if (countDownTimer != null) {
          countDownTimer.cancel();
        }
        // The skip event is sent only when an advert is present, but the screen closes in either
        // case.
        if (null != advertise) {
          // 开屏广告跳过按钮埋点
          ShareApi.getInstance()
              .trackSkipLaunchScreen(
                  advertise.ad_name,
                  advertise.link,
                  advertise.des,
                  advertise.skuid,
                  advertise.ad_title);
        }
        finish();
        break;
    }
    SensorsDataAutoTrackHelper.trackViewOnClick(v);
  }

  /**
   * An empty body keeps the back button from closing the advert early.
   */
  @Override
  public void onBackPressed() {
    // do nothing
  }

  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event) {
    // Returning true consumes every key press, so none of them reach the default key handling.
    return true;
  }

  @Override
  protected void onStart() {
    super.onStart();
  }

  @Override
  public void onWindowFocusChanged(boolean hasFocus) {
    super.onWindowFocusChanged(hasFocus);
    // Reapplies the immersive flags each time the window regains focus; IMMERSIVE_STICKY hides the
    // system bars again after the user swipes them in.
    if (hasFocus && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
      getWindow()
          .getDecorView()
          .setSystemUiVisibility(
              View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                  | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                  | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                  | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                  | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                  | View.SYSTEM_UI_FLAG_FULLSCREEN);
    }
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Stops playback and releases the video player's resources when the activity is torn down.
    if (null != videoView) {
      videoView.stopPlayback();
    }
  }
}
