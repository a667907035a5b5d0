/*
 * A FrameLayout video player built from a start button, a full screen button, a seek bar and a
 * surface container, all found in a subclass layout or created by init. setUp stores the url, and
 * startVideo must come after it, since it does nothing without a url. The start button then moves
 * the player through its states in onClick. startVideo registers the player with
 * JZVideoPlayerManager, which stops any other player through its onCompletion, and the VideoView
 * callbacks set the playing, completed and error states. Every onStateX method refreshes the start
 * icon. A static JZUserAction shared by all players receives the reported actions.
 */
package com.android.jzvd;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.VideoView;

/**
 * A video player for lists and detail pages: a surface with a start / pause button, a full
 * screen button and a progress bar. Only one player plays at a time (JZVideoPlayerManager);
 * user actions are reported to the JZUserAction set with setJzUserAction.
 * <p>
 * A subclass may give a layout (getLayoutId) holding views with the ids start, fullscreen,
 * surface_container and bottom_seek_progress; views the layout lacks are created here.
 */
public class JZVideoPlayer extends FrameLayout implements View.OnClickListener, SeekBar.OnSeekBarChangeListener {

    /**
     * Values kept in currentState; onClick picks the action from them and updateStartButton picks
     * the icon.
     */
    public static final int CURRENT_STATE_NORMAL = 0;
    public static final int CURRENT_STATE_PREPARING = 1;
    public static final int CURRENT_STATE_PLAYING = 3;
    public static final int CURRENT_STATE_PAUSE = 5;
    public static final int CURRENT_STATE_AUTO_COMPLETE = 6;
    public static final int CURRENT_STATE_ERROR = 7;

    /**
     * Screen modes are only reported with events and choose between the enter and quit full screen
     * events; the layout does not change here.
     */
    public static final int SCREEN_WINDOW_NORMAL = 0;
    public static final int SCREEN_WINDOW_LIST = 1;
    public static final int SCREEN_WINDOW_FULLSCREEN = 2;

    /**
     * Static, so one listener serves every player; while it is null, onEvent drops all events.
     */
    private static JZUserAction jzUserAction;

    public int currentState = CURRENT_STATE_NORMAL;
    public int currentScreen = SCREEN_WINDOW_NORMAL;
    public String url;
    /**
     * Extra values passed unchanged with every reported event.
     */
    public Object[] objects;
    /** play without sound (list videos play muted) */
    public boolean mute;

    public ImageView startButton;
    public ImageView fullscreenButton;
    public SeekBar progressBar;
    public ViewGroup textureViewContainer;
    /**
     * Created in startVideo and removed and nulled in onCompletion, so null means no video is
     * loaded; the pause, resume and seek paths check for it.
     */
    protected VideoView videoView;
    /** While the video plays, moves the progress bar to its position every 300 ms. */
    private final Runnable progressUpdater = new Runnable() {
        @Override
        public void run() {
            // The loop ends by itself once the state leaves PLAYING, for example on pause;
            // onStatePlaying starts it again.
            if (currentState == CURRENT_STATE_PLAYING && videoView != null) {
                // Progress is in milliseconds, matching the maximum set from the media duration.
                progressBar.setProgress(videoView.getCurrentPosition());
                postDelayed(this, 300);
            }
        }
    };

    public JZVideoPlayer(Context context) {
        super(context);
        // init runs inside the super constructor chain of any subclass, so an override of
        // getLayoutId or init runs before the subclass's constructor body.
        init(context);
    }

    public JZVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    /**
     * Replaces the listener for all players at once.
     */
    public static void setJzUserAction(JZUserAction action) {
        jzUserAction = action;
    }

    /**
     * Stops whichever video is playing.
     */
    public static void releaseAllVideos() {
        JZVideoPlayerManager.completeAll();
    }

    /**
     * @return the layout of this player, or 0 to build the default views
     */
    public int getLayoutId() {
        // Zero makes init create every view itself.
        return 0;
    }

    protected void init(Context context) {
        int layoutId = getLayoutId();
        // Only a positive id is inflated; otherwise every lookup below misses and default views
        // are made.
        if (layoutId > 0) {
            LayoutInflater.from(context).inflate(layoutId, this);
        }
        // The instanceof test covers both a missing view and a view of the wrong type.
        View container = findViewById(cn.com.brirovan.R.id.surface_container);
        if (container instanceof ViewGroup) {
            textureViewContainer = (ViewGroup) container;
        } else {
            textureViewContainer = new FrameLayout(context);
            // Index 0 places the video surface behind the buttons added later.
            addView(textureViewContainer, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        View start = findViewById(cn.com.brirovan.R.id.start);
        if (start instanceof ImageView) {
            startButton = (ImageView) start;
        } else {
            startButton = new ImageView(context);
            addView(startButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        }
        View fullscreen = findViewById(cn.com.brirovan.R.id.fullscreen);
        if (fullscreen instanceof ImageView) {
            fullscreenButton = (ImageView) fullscreen;
        } else {
            fullscreenButton = new ImageView(context);
            addView(fullscreenButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.END));
        }
        View seek = findViewById(cn.com.brirovan.R.id.bottom_seek_progress);
        if (seek instanceof SeekBar) {
            progressBar = (SeekBar) seek;
        } else {
            progressBar = new SeekBar(context);
            // A bar created here stays hidden, while a bar from the layout keeps the layout's
            // visibility.
            progressBar.setVisibility(View.GONE);
            addView(progressBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        }
        // Icons and listeners are set the same way whichever path supplied the views.
        startButton.setImageResource(cn.com.brirovan.R.drawable.jz_click_play_selector);
        fullscreenButton.setImageResource(cn.com.brirovan.R.drawable.jz_enlarge);
        startButton.setOnClickListener(this);
        fullscreenButton.setOnClickListener(this);
        progressBar.setOnSeekBarChangeListener(this);
    }

    /**
     * Sets the video to play.
     *
     * @param screen SCREEN_WINDOW_NORMAL, SCREEN_WINDOW_LIST or SCREEN_WINDOW_FULLSCREEN
     */
    public void setUp(String url, int screen, Object... objects) {
        // If this player is the one playing, it is stopped before the url changes, so the old
        // video does not go on under the new url; completeAll also clears the current player.
        if (JZVideoPlayerManager.getCurrentPlayer() == this) {
            JZVideoPlayerManager.completeAll();
        }
        this.url = url;
        this.currentScreen = screen;
        this.objects = objects;
        // Resets the progress to 0 and the icon to play.
        onStateNormal();
    }

    /**
     * Starts playing from the beginning.
     */
    public void startVideo() {
        if (TextUtils.isEmpty(url)) {
            // Without a url the call does nothing and the state is unchanged.
            return;
        }
        // Stops any other current player before this one creates its VideoView.
        JZVideoPlayerManager.setCurrentPlayer(this);
        // A VideoView left after an auto complete or an error is reused; one removed by
        // onCompletion is created again.
        if (videoView == null) {
            videoView = new VideoView(getContext());
            textureViewContainer.addView(videoView, new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT, Gravity.CENTER));
        }
        // The listeners are set again on each start and replace the earlier ones.
        videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                if (mute) {
                    mp.setVolume(0f, 0f);
                }
                // Using the duration in milliseconds as the maximum lets getCurrentPosition and
                // seekTo share the progress bar's scale.
                progressBar.setMax(mp.getDuration());
                onStatePlaying();
            }
        });
        videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                // The event is reported before the state changes, so the listener sees the url and
                // screen of the finished video.
                onEvent(JZUserAction.ON_AUTO_COMPLETE);
                onStateAutoComplete();
            }
        });
        videoView.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                onStateError();
                // Returning true marks the error as handled, so MediaPlayer does not also call the
                // completion listener.
                return true;
            }
        });
        videoView.setVideoURI(Uri.parse(url));
        // start is called before preparation; VideoView begins playing once prepared, and the
        // prepared listener then sets PLAYING.
        videoView.start();
        onStatePreparing();
    }

    /**
     * Stops playback and returns to the first frame (called when another player starts).
     */
    public void onCompletion() {
        // Called by the manager when another player starts or all videos are released; the state
        // is reset even when no video was loaded.
        if (videoView != null) {
            videoView.stopPlayback();
            textureViewContainer.removeView(videoView);
            videoView = null;
        }
        onStateNormal();
    }

    /**
     * Events are dropped when no listener is set or the url is empty.
     */
    protected void onEvent(int type) {
        if (jzUserAction != null && !TextUtils.isEmpty(url)) {
            jzUserAction.onEvent(type, url, currentScreen, objects);
        }
    }

    protected void onStateNormal() {
        currentState = CURRENT_STATE_NORMAL;
        progressBar.setProgress(0);
        updateStartButton();
    }

    protected void onStatePreparing() {
        currentState = CURRENT_STATE_PREPARING;
        updateStartButton();
    }

    protected void onStatePlaying() {
        currentState = CURRENT_STATE_PLAYING;
        updateStartButton();
        // Removing first stops a resume from running two progress loops at once.
        removeCallbacks(progressUpdater);
        post(progressUpdater);
    }

    protected void onStatePause() {
        currentState = CURRENT_STATE_PAUSE;
        updateStartButton();
    }

    protected void onStateAutoComplete() {
        currentState = CURRENT_STATE_AUTO_COMPLETE;
        updateStartButton();
    }

    protected void onStateError() {
        currentState = CURRENT_STATE_ERROR;
        updateStartButton();
    }

    protected void updateStartButton() {
        // PREPARING, PAUSE, NORMAL and AUTO_COMPLETE all show the play icon.
        if (currentState == CURRENT_STATE_PLAYING) {
            startButton.setImageResource(cn.com.brirovan.R.drawable.jz_click_pause_selector);
        } else if (currentState == CURRENT_STATE_ERROR) {
            startButton.setImageResource(cn.com.brirovan.R.drawable.jz_click_error_selector);
        } else {
            startButton.setImageResource(cn.com.brirovan.R.drawable.jz_click_play_selector);
        }
    }

    @Override
    public void onClick(View v) {
        if (v == startButton) {
            // Starting is allowed from the idle, error and finished states, and the reported event
            // tells these three apart.
            if (currentState == CURRENT_STATE_NORMAL || currentState == CURRENT_STATE_ERROR
                    || currentState == CURRENT_STATE_AUTO_COMPLETE) {
                onEvent(currentState == CURRENT_STATE_NORMAL ? JZUserAction.ON_CLICK_START_ICON
                        : currentState == CURRENT_STATE_ERROR ? JZUserAction.ON_CLICK_START_ERROR
                        : JZUserAction.ON_CLICK_START_AUTO_COMPLETE);
                startVideo();
            } else if (currentState == CURRENT_STATE_PLAYING && videoView != null) {
                onEvent(JZUserAction.ON_CLICK_PAUSE);
                videoView.pause();
                onStatePause();
            } else if (currentState == CURRENT_STATE_PAUSE && videoView != null) {
                onEvent(JZUserAction.ON_CLICK_RESUME);
                videoView.start();
                onStatePlaying();
            }
        } else if (v == fullscreenButton) {
            // Only the event is reported; currentScreen and the layout stay as they are.
            onEvent(currentScreen == SCREEN_WINDOW_FULLSCREEN ? JZUserAction.ON_QUIT_FULLSCREEN
                    : JZUserAction.ON_ENTER_FULLSCREEN);
        }
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Only drags by the user seek, so the progressUpdater's own setProgress calls do not seek
        // the video.
        if (fromUser && videoView != null) {
            videoView.seekTo(progress);
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // One seek event is reported per drag, when the finger lifts.
        onEvent(JZUserAction.ON_SEEK_POSITION);
    }
}
