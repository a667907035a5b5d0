/*
 * Layers a cover image, a bottom control bar and a full-size error overlay over the base player
 * view, in that order, so later views draw over earlier ones. The onPlayerPrepared and
 * onPlayerError overrides switch these layers: the first hides the cover and the overlay, the
 * second shows the overlay. Tapping the view toggles the bar. Each showControls refreshes the play
 * glyph and restarts one pending hideControls timer. The bar's buttons call back into start/pause
 * and changeScreenMode, and onDestroy drops the pending hide before the base teardown.
 */
package com.brirovan.aliyunplayer.view;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.brirovan.aliyunplayer.util.AliyunScreenMode;
import com.brirovan.aliyunplayer.view.control.ControlVideoView;
import com.brirovan.aliyunplayer.view.tipsview.TipsViewListener;

/**
 * Player of the video-news page: cover picture until the video starts, a control bar (title,
 * play/pause, share, full screen) that appears on tap and hides after 3 s, and an error overlay
 * with a back arrow ({@link TipsViewListener}). Full screen turns the page to landscape.
 */
public class AliyunVideoPlayerView extends AliyunBasePlayerView {

    /**
     * How long, in milliseconds, the bar stays up after the last showControls.
     */
    private static final long CONTROL_HIDE_DELAY = 3000;

    private final ImageView coverView;
    private ControlVideoView controlView;
    /**
     * Hidden until onPlayerError and hidden again by the next onPlayerPrepared.
     */
    private final LinearLayout tipsView;
    /**
     * Tracks only what this view last requested; the play button and changeScreenMode both read
     * it.
     */
    private AliyunScreenMode screenMode = AliyunScreenMode.Small;
    private TipsViewListener tipsViewListener;

    public AliyunVideoPlayerView(Context context) {
        this(context, null);
    }

    public AliyunVideoPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        coverView = new ImageView(context);
        coverView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(coverView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        controlView = new ControlVideoView(context);
        controlView.setVisibility(GONE);
        addView(controlView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        // The playing state is read again after toggling to set the glyph, and showControls
        // restarts the hide timer so the bar stays up after the tap.
        controlView.setOnPlayClickListener(() -> {
            if (isPlaying()) {
                pause();
            } else {
                start();
            }
            controlView.setPlaying(isPlaying());
            showControls();
        });
        // Each tap flips between Full and Small, based on the mode this view last recorded.
        controlView.setOnScreenModeClickListener(() -> changeScreenMode(
                screenMode == AliyunScreenMode.Full ? AliyunScreenMode.Small : AliyunScreenMode.Full, true));

        tipsView = new LinearLayout(context);
        tipsView.setOrientation(LinearLayout.VERTICAL);
        tipsView.setGravity(Gravity.CENTER);
        tipsView.setBackgroundColor(Color.parseColor("#CC000000"));
        tipsView.setVisibility(GONE);
        TextView back = new TextView(context);
        back.setText("\u2190");
        back.setTextColor(Color.WHITE);
        back.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22);
        back.setOnClickListener(v -> {
            if (tipsViewListener != null) {
                tipsViewListener.onBackClick();
            }
        });
        TextView message = new TextView(context);
        message.setText("\u26A0");
        message.setTextColor(Color.WHITE);
        message.setTextSize(TypedValue.COMPLEX_UNIT_SP, 30);
        // The vertical layout puts the warning sign above the back arrow.
        tipsView.addView(message);
        tipsView.addView(back);
        addView(tipsView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        // Hiding on tap skips the timer; showing goes through showControls so the timer starts.
        setOnClickListener(v -> {
            if (controlView.getVisibility() == VISIBLE) {
                controlView.setVisibility(GONE);
            } else {
                showControls();
            }
        });
    }

    /**
     * Kept in a field so removeCallbacks can match the same instance that postDelayed queued.
     */
    private final Runnable hideControls = () -> controlView.setVisibility(GONE);

    private void showControls() {
        controlView.setPlaying(isPlaying());
        controlView.setVisibility(VISIBLE);
        // Cancels the earlier timer so the delay counts from the latest show: taps at 0 s and 2 s
        // hide the bar at 5 s, not 3 s.
        removeCallbacks(hideControls);
        postDelayed(hideControls, CONTROL_HIDE_DELAY);
    }

    public void setCoverUri(String coverUrl) {
        coverView.setVisibility(VISIBLE);
        try {
            Glide.with(getContext()).load(coverUrl).into(coverView);
        } catch (IllegalArgumentException e) {
            // The page is being destroyed: no cover.
        }
    }

    public void setControlBarTitle(String title) {
        controlView.setTitle(title);
    }

    public void setOnShareClickListener(ControlVideoView.ControlClickListener listener) {
        controlView.setOnShareClickListener(listener);
    }

    public void setOnTipsViewBackClickListener(TipsViewListener listener) {
        this.tipsViewListener = listener;
    }

    @Override
    protected void onPlayerPrepared() {
        coverView.setVisibility(GONE);
        tipsView.setVisibility(GONE);
    }

    @Override
    protected void onPlayerError() {
        tipsView.setVisibility(VISIBLE);
    }

    /** After the end of the video: back to the first frame, paused, with the controls shown. */
    public void handleCompletion() {
        // Seeks before pausing and then shows the bar, so it shows the play glyph at the first
        // frame.
        seekTo(0);
        pause();
        showControls();
    }

    public AliyunScreenMode getScreenMode() {
        return screenMode;
    }

    public void changeScreenMode(AliyunScreenMode mode, boolean fromUser) {
        // Null or a repeat of the current mode changes nothing.
        if (mode == null || mode == screenMode) {
            return;
        }
        // Recorded before the Activity check, so with any other context the mode is tracked but
        // the window is untouched.
        screenMode = mode;
        if (!(getContext() instanceof Activity)) {
            return;
        }
        Activity activity = (Activity) getContext();
        if (mode == AliyunScreenMode.Full) {
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else {
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
    }

    @Override
    public void onDestroy() {
        // A hide still queued would otherwise run after teardown.
        removeCallbacks(hideControls);
        super.onDestroy();
    }
}
