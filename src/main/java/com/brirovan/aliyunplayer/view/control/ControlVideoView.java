/*
 * Builds a horizontal bar entirely in code: play button, a title that takes the remaining width,
 * then share and full-screen buttons, over a gradient that is dark at the bottom and transparent
 * at the top. Each button forwards its tap to a listener field set later, and a tap with no
 * listener set does nothing. The bar holds no playback state of its own, so the owner calls
 * setPlaying to keep the play glyph in step with the player.
 */
package com.brirovan.aliyunplayer.view.control;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Control bar over the video: title, play/pause, full-screen and share buttons on a dark
 * gradient. Shown on tap and hidden again after a few seconds by the player view.
 */
public class ControlVideoView extends LinearLayout {

    /** A control button was tapped. */
    public interface ControlClickListener {
        void onClick();
    }

    private final TextView titleText;
    private final TextView playButton;
    private final TextView screenButton;
    private final TextView shareButton;
    /**
     * Each stays null until its setter is called; the click handlers check for null before
     * calling.
     */
    private ControlClickListener playClickListener;
    private ControlClickListener screenClickListener;
    private ControlClickListener shareClickListener;

    public ControlVideoView(Context context) {
        this(context, null);
    }

    public ControlVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        int pad = dp(10);
        setPadding(pad, pad, pad, pad);
        // BOTTOM_TOP puts the first colour at the bottom edge, so the bar darkens toward the
        // bottom of the video.
        setBackground(new GradientDrawable(GradientDrawable.Orientation.BOTTOM_TOP,
                new int[]{Color.parseColor("#99000000"), Color.TRANSPARENT}));

        // Starts with the paused glyph; setPlaying replaces it.
        playButton = button("\u25B6");
        playButton.setOnClickListener(v -> {
            if (playClickListener != null) {
                playClickListener.onClick();
            }
        });
        addView(playButton);

        titleText = new TextView(context);
        titleText.setTextColor(Color.WHITE);
        titleText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        titleText.setSingleLine();
        titleText.setEllipsize(TextUtils.TruncateAt.END);
        // Zero width with weight 1 makes the title take all the space the buttons leave, pushing
        // share and full screen to the right edge; long titles are cut with an ellipsis.
        addView(titleText, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));

        shareButton = button("\u2934");
        shareButton.setOnClickListener(v -> {
            if (shareClickListener != null) {
                shareClickListener.onClick();
            }
        });
        addView(shareButton);

        screenButton = button("\u26F6");
        screenButton.setOnClickListener(v -> {
            if (screenClickListener != null) {
                screenClickListener.onClick();
            }
        });
        addView(screenButton);
    }

    /**
     * Shared look for the glyph buttons: white 18 sp text with horizontal padding only, so the
     * bar's own padding sets the height.
     */
    private TextView button(String glyph) {
        TextView b = new TextView(getContext());
        b.setText(glyph);
        b.setTextColor(Color.WHITE);
        b.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        b.setPadding(dp(8), 0, dp(8), 0);
        return b;
    }

    /**
     * Rounds to the nearest pixel: at density 2.75, dp(10) is 27.5 + 0.5 = 28.0, giving 28.
     */
    private int dp(int v) {
        return (int) (v * getResources().getDisplayMetrics().density + 0.5f);
    }

    public void setTitle(String title) {
        titleText.setText(title);
    }

    /** Shows ▶ while paused and ❚❚ while playing. */
    public void setPlaying(boolean playing) {
        playButton.setText(playing ? "\u275A\u275A" : "\u25B6");
    }

    public void setOnPlayClickListener(ControlClickListener listener) {
        this.playClickListener = listener;
    }

    public void setOnScreenModeClickListener(ControlClickListener listener) {
        this.screenClickListener = listener;
    }

    public void setOnShareClickListener(ControlClickListener listener) {
        this.shareClickListener = listener;
    }
}
