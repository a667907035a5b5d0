/*
 * Previews a recorded video file and lets the user play it, discard it or confirm it. onCreate
 * wires the views and listeners, then initData reads the "path" extra and shows the video's first
 * frame as a poster. Tapping play hides the poster and starts playback. A Timer then posts a tick
 * every 100 ms to a main-thread handler, which updates the progress bar and elapsed-time text and
 * cancels the timer once playback stops. Back and cancel delete the file. Confirm finishes only
 * when the app token is non-null; otherwise it re-initialises the OSS client and shows a
 * network-error toast at most once per 5 seconds.
 */
package cn.com.brirovan.activity;

import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;

import cn.com.brirovan.MyApp;
import cn.com.brirovan.R;
import cn.com.brirovan.customview.CustomerVideoView;
import cn.com.brirovan.util.OssServiceUtil;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.io.File;
import java.util.Timer;
import java.util.TimerTask;

public class VideoPreviewActivity extends BaseActivity implements View.OnClickListener {
    private final static int MSG_UPDATE_PROGRESS = 110;
    private File videoFile;
    private CustomerVideoView videoView;
    private ImageView imageView;
    private Button playButton;
    private TextView countDownText;
    private ProgressBar progressBar;
    private ImageView cancelImg, sureImg;
    private String videoPath;
    private int totalSeconds, currentSeconds;
    private Timer progressTimer;
    private String from;
    /**
     * Time of the last network-error toast. It is seeded in onCreate, so no toast appears within 5
     * s of opening.
     */
    private long lastClickTime;
    Intent resultIntent;
    /**
     * Bound to the main looper so that ticks sent from the Timer thread update views on the UI
     * thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_UPDATE_PROGRESS:
                    // Adds a full second before dividing, e.g. 4200 ms gives 5 and exactly 4000 ms
                    // also gives 5. A duration of -1 gives 0, which keeps the stop check below
                    // from firing.
                    totalSeconds = (videoView.getDuration() + 1000) / 1000;
                    // Rounds the position with a 1.5 s offset, e.g. 2400 ms gives 3 and shows
                    // "00:03".
                    currentSeconds = (videoView.getCurrentPosition() + 1500) / 1000;
                    progressBar.setMax(videoView.getDuration());
                    progressBar.setProgress(videoView.getCurrentPosition());
                    // Zero-pads one-digit seconds, e.g. 7 becomes "00:07".
                    if (currentSeconds < 10) {
                        countDownText.setText("00:0" + currentSeconds);
                    } else {
                        countDownText.setText("00:" + currentSeconds);
                    }

                    // Once the duration is known and the view is no longer playing, the bar is
                    // pinned to full and the timer is cancelled so that ticks stop.
                    if (!videoView.isPlaying() && totalSeconds > 0) {
                        progressBar.setProgress(videoView.getDuration());
                        if (progressTimer != null) {
                            progressTimer.cancel();
                        }
                        return;
                    }
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_attestation_upload);
        // onClick compares this with "works" to decide whether the confirmed path is returned as a
        // result.
        from = getIntent().getStringExtra("from");
        lastClickTime = System.currentTimeMillis();
        initView();
        initListener();
        initData();
    }

    public void initData() {
        Intent intent = getIntent();
        if (intent != null) {
            videoPath = intent.getStringExtra("path");
            // A missing path becomes an empty string, giving a File of length 0 so that the
            // thumbnail step below is skipped.
            if (videoPath == null) {
                videoPath = "";
            }
            videoFile = new File(videoPath);
        }
        // A missing or empty file leaves the poster image unset.
        if (videoFile == null || videoFile.length() == 0) {
            return;
        }
        //获取视频第一帧并显示
        MediaMetadataRetriever media = new MediaMetadataRetriever();
        media.setDataSource(videoPath);
        Bitmap firstFrame = media.getFrameAtTime();
        imageView.setImageBitmap(firstFrame);
    }

    private void initView() {
        videoView = findViewById(R.id.videoView_show);
        // 布局延伸至状态栏下方
        videoView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        imageView = findViewById(R.id.imageView_show);
        playButton = findViewById(R.id.button_play);
        countDownText = findViewById(R.id.textView_count_down);
        progressBar = findViewById(R.id.progressBar_loading);
        cancelImg = findViewById(R.id.video_cancle);
        sureImg = findViewById(R.id.video_sure);
        sureImg.setOnClickListener(this);
    }

    public void initListener() {
        playButton.setOnClickListener(this);
        // 取消视频
        cancelImg.setOnClickListener(view -> onCancelClick(view));

        countDownText.setText("00:00");
        adjustVideoSize();
    }

    private void adjustVideoSize() {
        Resources resources = getApplicationContext().getResources();
        DisplayMetrics dm = resources.getDisplayMetrics();
        int width = dm.widthPixels;
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) videoView.getLayoutParams();
        // Portrait 4:3 height from the screen width, e.g. 1080 px wide gives 1440 px. The same
        // params object is applied to both views so that the poster exactly covers the video.
        lp.height = width * 4 / 3;
        videoView.setLayoutParams(lp);
        imageView.setLayoutParams(lp);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The recording is removed when leaving by back, the same as with the cancel button.
        if (videoFile != null && videoFile.exists()) {
            videoFile.delete();
        }
        finish();
    }

    @SensorsDataInstrumented
    private void onCancelClick(View view) {
        if (videoFile != null && videoFile.exists()) {
            videoFile.delete();
        }
        finish();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        final int id = v.getId();
        switch (id) {
            case R.id.button_play:
                playButton.setVisibility(View.GONE);
                imageView.setVisibility(View.GONE);
                startPlayback();
                break;
            case R.id.video_sure:
                long currentTimeMs = System.currentTimeMillis();
                // With no token, confirming does not finish. It re-initialises the OSS client and
                // may show a throttled error toast.
                if (MyApp.getInstance().getToken() == null) {
                    OssServiceUtil.getInstance().initOssClient();
                    // Limits the toast to once per 5 seconds; lastClickTime only moves when a
                    // toast is actually shown.
                    if (currentTimeMs - lastClickTime > 5000) {
                        lastClickTime = currentTimeMs;
                        Toast.makeText(VideoPreviewActivity.this, getString(R.string.live_surface_livestatus_neterror), Toast.LENGTH_SHORT).show();

                    }
                } else {
                    // Only callers that pass "works" receive the path. Other callers finish with
                    // the default result.
                    if (from.equals("works")) {
                        resultIntent = new Intent();
                        resultIntent.putExtra("path", videoPath);
                        setResult(RESULT_OK, resultIntent);
                    }
                    videoView.stopPlayback();
                    finish();
                }
                break;
            default:
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    private void onPlayCompleted(MediaPlayer mp) {
        // Ignores a completion callback that arrives while the view is playing again, so the play
        // button stays hidden during replay.
        if (videoView.isPlaying()) {
            return;
        }
        playButton.setVisibility(View.VISIBLE);
    }

    private void startPlayback() {
        countDownText.setText("00:00");
        progressBar.setProgress(0);
        videoView.setVideoPath(videoPath);
        videoView.start();
        videoView.requestFocus();
        videoView.setOnCompletionListener(mediaPlayer -> onPlayCompleted(mediaPlayer));
        currentSeconds = 0;


        // Cancelling any earlier timer keeps a replay from running two tick streams at once.
        if (progressTimer != null) {
            progressTimer.cancel();
            progressTimer = null;
        }
        progressTimer = new Timer();
        TimerTask addTask = new TimerTask() {
            @Override
            public void run() {
                handler.sendEmptyMessage(MSG_UPDATE_PROGRESS);
            }
        };
        // The first tick runs immediately, then one follows every 100 ms until the handler or
        // onDestroy cancels the timer.
        progressTimer.schedule(addTask, 0, 100);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (progressTimer != null) {
            progressTimer.cancel();
            progressTimer = null;
        }
        videoView.stopPlayback();
        // Pending ticks are dropped so that no queued message touches views after the activity is
        // destroyed.
        handler.removeCallbacksAndMessages(null);
    }
}
