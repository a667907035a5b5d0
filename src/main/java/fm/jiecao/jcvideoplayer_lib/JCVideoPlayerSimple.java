package fm.jiecao.jcvideoplayer_lib;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.SeekBar;
import android.widget.Toast;

import cn.com.brirovan.R;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * Player on jc_layout_base that blocks fullscreen clicks and user seeking while currentState is
 * CURRENT_STATE_NORMAL.
 */
public class JCVideoPlayerSimple extends JCVideoPlayer {

    public JCVideoPlayerSimple(Context context) {
        super(context);
    }

    public JCVideoPlayerSimple(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public int getLayoutId() {
        return R.layout.jc_layout_base;
    }

    @Override
    public void setUp(String url, int screen, Object... objects) {
        super.setUp(url, screen, objects);
        updateFullscreenButton();
        // the simple player hides the fullscreen button
        fullscreenButton.setVisibility(GONE);
    }

    /**
     * Picks the start button's image: pause for CURRENT_STATE_PLAYING, error for CURRENT_STATE_ERROR,
     * play otherwise.
     */
    private void updateStartImage() {
        if (currentState == CURRENT_STATE_PLAYING) {
            startButton.setImageResource(R.drawable.jc_click_pause_selector);
        } else if (currentState == CURRENT_STATE_ERROR) {
            startButton.setImageResource(R.drawable.jc_click_error_selector);
        } else {
            startButton.setImageResource(R.drawable.jc_click_play_selector);
        }
    }

    /**
     * Shrink icon only when currentScreen is SCREEN_WINDOW_FULLSCREEN, enlarge otherwise.
     */
    public void updateFullscreenButton() {
        if (currentScreen == SCREEN_WINDOW_FULLSCREEN) {
            // 退出全屏显示小窗口
            fullscreenButton.setImageResource(R.drawable.jc_shrink);
        } else {
            // 全屏显示
            fullscreenButton.setImageResource(R.drawable.jc_enlarge);
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // While currentState is CURRENT_STATE_NORMAL, a fullscreen click shows a toast and skips
        // super.onClick. Both branches still report the click.
        if (v.getId() == R.id.fullscreen && currentState == CURRENT_STATE_NORMAL) {
            Toast.makeText(getContext(),"Play video first",Toast.LENGTH_SHORT).show();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        } else {
            super.onClick(v);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Only user seeks are blocked; programmatic progress changes always reach super.
        if (fromUser && currentState == CURRENT_STATE_NORMAL) {
            Toast.makeText(getContext(),"Play video first",Toast.LENGTH_SHORT).show();
        } else {
            super.onProgressChanged(seekBar, progress, fromUser);
        }
    }
}
