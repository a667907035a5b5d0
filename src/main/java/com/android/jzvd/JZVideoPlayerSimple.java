package com.android.jzvd;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.SeekBar;
import android.widget.Toast;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * Player that picks its start and fullscreen icons by state, ignores fullscreen taps and user
 * seeks in CURRENT_STATE_NORMAL, and hides the fullscreen button after setUp.
 */
public class JZVideoPlayerSimple extends JZVideoPlayer {

    public JZVideoPlayerSimple(Context context) {
        super(context);
    }

    public JZVideoPlayerSimple(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public int getLayoutId() {
        return cn.com.brirovan.R.layout.jz_layout_base;
    }

    /**
     * CURRENT_STATE_PLAYING shows the pause icon, CURRENT_STATE_ERROR the error icon, and every other
     * state the play icon.
     */
    private void updateStartImage() {
        if (currentState == CURRENT_STATE_PLAYING) {
            startButton
                    .setImageResource(cn.com.brirovan.R.drawable.jz_click_pause_selector);

        } else if (currentState == CURRENT_STATE_ERROR) {
            startButton
                    .setImageResource(cn.com.brirovan.R.drawable.jz_click_error_selector);
        } else {
            startButton
                    .setImageResource(cn.com.brirovan.R.drawable.jz_click_play_selector);
        }
    }

    public void updateFullscreenImage() {
        // Only SCREEN_WINDOW_FULLSCREEN shows the shrink icon; every other screen shows enlarge.
        if (currentScreen == SCREEN_WINDOW_FULLSCREEN) {
            fullscreenButton.setImageResource(cn.com.brirovan.R.drawable.jz_shrink);
        } else {
            fullscreenButton.setImageResource(cn.com.brirovan.R.drawable.jz_enlarge);
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        if (v.getId() == cn.com.brirovan.R.id.fullscreen) {
            // In CURRENT_STATE_NORMAL the tap only shows a toast and never reaches super, but it is still
            // tracked before returning.
            if (currentState == CURRENT_STATE_NORMAL) {
                Toast.makeText(getContext(), "Play video first", Toast.LENGTH_SHORT).show();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
        }
        super.onClick(v);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Only seeks from the user are blocked in CURRENT_STATE_NORMAL; progress set from code still reaches
        // super.
        if (fromUser) {
            if (currentState == CURRENT_STATE_NORMAL) {
                Toast.makeText(getContext(), "Play video first", Toast.LENGTH_SHORT).show();
                return;
            }
        }
        super.onProgressChanged(seekBar, progress, fromUser);
    }

    @Override
    public void setUp(String url, int screen, Object... objects) {
        super.setUp(url, screen, objects);
        // Runs after super.setUp so the icon matches the screen just set, even though the button
        // is hidden next.
        updateFullscreenImage();
        fullscreenButton.setVisibility(View.GONE);
    }
}
