package com.brirovan.aliyunplayer.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.media.AudioManager;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.TextView;

/**
 * Player view of the live/replay page. The page draws its own controls; this view adds the
 * gesture feedback: a centred "position/duration +seconds" hint while seeking, and volume /
 * brightness changes from vertical drags. Buffering start/end go to the
 * {@link PlayerLoadingListener}.
 */
public class AliyunLivePlayerView extends AliyunBasePlayerView {

    /** Stalls while playing (buffer ran empty) and their end. */
    public interface PlayerLoadingListener {
        void onLoadingBegin();

        void onLoadingEnd();
    }

    private TextView fastForwardText;
    private final boolean live;
    private PlayerLoadingListener loadingListener;

    /**
     * @param live true for a running live stream (no seeking), false for a replay/VOD video
     */
    public AliyunLivePlayerView(Context context, boolean live) {
        super(context);
        this.live = live;
        fastForwardText = new TextView(context);
        fastForwardText.setTextColor(Color.WHITE);
        fastForwardText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        fastForwardText.setGravity(Gravity.CENTER);
        int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
        fastForwardText.setPadding(pad, pad / 2, pad, pad / 2);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.parseColor("#99000000"));
        bg.setCornerRadius(pad / 2f);
        fastForwardText.setBackground(bg);
        fastForwardText.setVisibility(GONE);
        addView(fastForwardText, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        initPlayer();
    }

    public boolean isLive() {
        return live;
    }

    public void setPlayerLoadingStatusListener(PlayerLoadingListener listener) {
        this.loadingListener = listener;
    }

    @Override
    protected void onBufferingBegin() {
        if (loadingListener != null) {
            loadingListener.onLoadingBegin();
        }
    }

    @Override
    protected void onBufferingEnd() {
        if (loadingListener != null) {
            loadingListener.onLoadingEnd();
        }
    }

    /** Shows the seek hint ("01:20/45:00\n+30"); {@code offsetSeconds} is the jump so far. */
    public void setFastForward(String prompt, int offsetSeconds) {
        if (live) {
            return;
        }
        removeCallbacks(hideHint);
        fastForwardText.setText(prompt);
        fastForwardText.setVisibility(VISIBLE);
    }

    public void hideFastForward() {
        fastForwardText.setVisibility(GONE);
    }

    /** Changes the media volume by {@code percent} of its range (drag up = positive). */
    public void adjustVolume(float percent) {
        AudioManager audio = (AudioManager) getContext().getSystemService(Context.AUDIO_SERVICE);
        if (audio == null) {
            return;
        }
        int max = audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        int current = audio.getStreamVolume(AudioManager.STREAM_MUSIC);
        int target = Math.max(0, Math.min(max, current + Math.round(percent * max)));
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, target, 0);
        showLevel("\u266A " + (max == 0 ? 0 : target * 100 / max) + "%");
    }

    /** Changes the window brightness by {@code percent} (0..1 range, drag up = positive). */
    public void adjustBrightness(float percent) {
        if (!(getContext() instanceof Activity)) {
            return;
        }
        Activity activity = (Activity) getContext();
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        float current = lp.screenBrightness < 0 ? 0.5f : lp.screenBrightness;
        lp.screenBrightness = Math.max(0.01f, Math.min(1f, current + percent));
        activity.getWindow().setAttributes(lp);
        showLevel("\u2600 " + Math.round(lp.screenBrightness * 100) + "%");
    }

    private void showLevel(String text) {
        fastForwardText.setText(text);
        fastForwardText.setVisibility(VISIBLE);
        removeCallbacks(hideHint);
        postDelayed(hideHint, 800);
    }

    private final Runnable hideHint = () -> fastForwardText.setVisibility(GONE);
}
