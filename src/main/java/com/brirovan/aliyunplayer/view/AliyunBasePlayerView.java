/*
 * Owns one AliPlayer at a time and draws it into a SurfaceView added as its only child; the
 * surface callbacks attach or detach the player's display, whichever of the two exists first.
 * Option setters store each value and also apply it to a live player, and initPlayer copies the
 * stored values into a new player, so options survive release and re-creation. The player's
 * prepared, completion, error and loading events update local state, then call the protected hooks
 * subclasses override, then the listeners set from outside. setLocalSource creates the player if
 * needed and prepares a source, and release drops the player.
 */
package com.brirovan.aliyunplayer.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.FrameLayout;

import com.aliyun.player.AliPlayer;
import com.aliyun.player.AliPlayerFactory;
import com.aliyun.player.IPlayer;
import com.aliyun.player.bean.InfoBean;
import com.aliyun.player.bean.InfoCode;
import com.aliyun.player.nativeclass.PlayerConfig;
import com.aliyun.player.source.UrlSource;
import com.brirovan.aliyunplayer.view.more.SpeedValue;

/**
 * What the live and the video-news player views share: a SurfaceView with an Aliyun player
 * behind it, the current/buffered position (from the player's info events), play/pause/seek,
 * speed and the player options (hardware decoding, rotation, bandwidth, buffering config).
 * Listeners set before {@link #initPlayer()} are passed on to the player when it is created.
 */
public abstract class AliyunBasePlayerView extends FrameLayout {

    protected AliPlayer player;
    protected final SurfaceView surfaceView;
    /**
     * The current surface, kept so a player created after the surface still gets a display; null
     * while no surface exists.
     */
    private SurfaceHolder surfaceHolder;

    private long currentPosition;
    private long bufferedPosition;
    /**
     * Tracked here from calls and events, not read back from the player.
     */
    private boolean playing;
    private boolean prepared;
    private boolean hasSource;
    private boolean autoPlay = true;

    private boolean enableHardwareDecoder = true;
    private IPlayer.RotateMode renderRotate = IPlayer.RotateMode.ROTATE_0;
    private int defaultBandWidth = -1;
    /**
     * Stored until initPlayer, which hands it to the new player.
     */
    private PlayerConfig playerConfig;

    private IPlayer.OnPreparedListener outerPrepared;
    private IPlayer.OnCompletionListener outerCompletion;
    private IPlayer.OnErrorListener outerError;

    public AliyunBasePlayerView(Context context) {
        this(context, null);
    }

    public AliyunBasePlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(0xFF000000);
        surfaceView = new SurfaceView(context);
        addView(surfaceView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        surfaceView.getHolder().addCallback(new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(SurfaceHolder holder) {
                surfaceHolder = holder;
                if (player != null) {
                    player.setDisplay(holder);
                }
            }

            @Override
            public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
            }

            @Override
            public void surfaceDestroyed(SurfaceHolder holder) {
                // Detaches the player from a surface that is going away; the next surfaceCreated
                // attaches it again.
                surfaceHolder = null;
                if (player != null) {
                    player.setDisplay(null);
                }
            }
        });
    }

    /** Creates the player (once) with the options and listeners set so far. */
    public void initPlayer() {
        // Calling again is harmless; after release a new player is made with the stored options.
        if (player != null) {
            return;
        }
        player = AliPlayerFactory.createAliPlayer(getContext().getApplicationContext());
        player.enableHardwareDecoder(enableHardwareDecoder);
        player.setRotateMode(renderRotate);
        player.setDefaultBandWidth(defaultBandWidth);
        if (playerConfig != null) {
            player.setConfig(playerConfig);
        }
        player.setAutoPlay(autoPlay);
        if (surfaceHolder != null) {
            player.setDisplay(surfaceHolder);
        }
        player.setOnPreparedListener(() -> {
            prepared = true;
            // playing mirrors autoPlay, since a player with auto-play on starts by itself once
            // prepared.
            playing = autoPlay;
            // The subclass hook runs before the outer listener in all three events.
            onPlayerPrepared();
            if (outerPrepared != null) {
                outerPrepared.onPrepared();
            }
        });
        player.setOnCompletionListener(() -> {
            playing = false;
            onPlayerCompleted();
            if (outerCompletion != null) {
                outerCompletion.onCompletion();
            }
        });
        player.setOnErrorListener(errorInfo -> {
            // An error stops playing but leaves prepared as it was.
            playing = false;
            onPlayerError();
            if (outerError != null) {
                outerError.onError(errorInfo);
            }
        });
        player.setOnInfoListener(this::onInfo);
        player.setOnLoadingStatusListener(new IPlayer.OnLoadingStatusListener() {
            @Override
            public void onLoadingBegin() {
                onBufferingBegin();
            }

            @Override
            public void onLoadingProgress(int percent, float netSpeed) {
            }

            @Override
            public void onLoadingEnd() {
                onBufferingEnd();
            }
        });
    }

    /**
     * Only current-position and buffered-position events are kept; other info codes are ignored.
     */
    private void onInfo(InfoBean info) {
        if (info.getCode() == InfoCode.CurrentPosition) {
            currentPosition = info.getExtraValue();
        } else if (info.getCode() == InfoCode.BufferedPosition) {
            bufferedPosition = info.getExtraValue();
        }
    }

    protected void onPlayerPrepared() {
    }

    protected void onPlayerCompleted() {
    }

    protected void onPlayerError() {
    }

    protected void onBufferingBegin() {
    }

    protected void onBufferingEnd() {
    }

    /** Plays {@code source} from the start (creating the player if needed). */
    public void setLocalSource(UrlSource source) {
        if (source == null) {
            return;
        }
        initPlayer();
        // State is reset before prepare, so getDuration and getBufferPercentage return 0 until
        // this source's onPrepared fires.
        hasSource = true;
        prepared = false;
        currentPosition = 0;
        bufferedPosition = 0;
        // Stops any earlier video first so the new data source replaces it from the start.
        player.stop();
        player.setDataSource(source);
        player.prepare();
    }

    public boolean hasSource() {
        return hasSource;
    }

    public void start() {
        if (player != null) {
            player.start();
            playing = true;
        }
    }

    public void pause() {
        if (player != null) {
            player.pause();
        }
        playing = false;
    }

    public boolean isPlaying() {
        return playing;
    }

    public void seekTo(long positionMs) {
        if (player != null) {
            player.seekTo(positionMs);
            // The position is updated at once so a progress bar jumps to the target before the
            // next position event arrives.
            currentPosition = positionMs;
        }
    }

    /** Length in ms, 0 before the video is prepared. */
    public int getDuration() {
        // Cast to int milliseconds, which covers durations up to about 24 days.
        return player == null || !prepared ? 0 : (int) player.getDuration();
    }

    /** Playback position in ms. */
    public long getmCurrentPosition() {
        return currentPosition;
    }

    /** How much of the video is buffered, 0..100. */
    public int getBufferPercentage() {
        int duration = getDuration();
        // bufferedPosition is a long, so the times-100 product cannot overflow; e.g. 30000 ms
        // buffered of 120000 gives 25, and the result is capped at 100.
        return duration <= 0 ? 0 : (int) Math.min(100, bufferedPosition * 100 / duration);
    }

    public void changeSpeed(SpeedValue speed) {
        if (player != null && speed != null) {
            player.setSpeed(speed.getSpeed());
        }
    }

    public void setAutoPlay(boolean autoPlay) {
        // Stored as well as applied, so a player created later by initPlayer gets the same value;
        // the other option setters work the same way.
        this.autoPlay = autoPlay;
        if (player != null) {
            player.setAutoPlay(autoPlay);
        }
    }

    public void setEnableHardwareDecoder(boolean enable) {
        this.enableHardwareDecoder = enable;
        if (player != null) {
            player.enableHardwareDecoder(enable);
        }
    }

    public void setRenderRotate(IPlayer.RotateMode mode) {
        this.renderRotate = mode == null ? IPlayer.RotateMode.ROTATE_0 : mode;
        if (player != null) {
            player.setRotateMode(this.renderRotate);
        }
    }

    public void setDefaultBandWidth(int bandWidth) {
        this.defaultBandWidth = bandWidth;
        if (player != null) {
            player.setDefaultBandWidth(bandWidth);
        }
    }

    /** The player's buffering/network config (a fresh one before the player exists). */
    public PlayerConfig getPlayerConfig() {
        if (player != null) {
            return player.getConfig();
        }
        // Before the player exists the same stored object is returned each time, so edits made to
        // it reach the player in initPlayer.
        if (playerConfig == null) {
            playerConfig = new PlayerConfig();
        }
        return playerConfig;
    }

    public void setPlayerConfig(PlayerConfig config) {
        this.playerConfig = config;
        // A null config is stored but leaves a live player's config unchanged.
        if (player != null && config != null) {
            player.setConfig(config);
        }
    }

    public void setOnPreparedListener(IPlayer.OnPreparedListener listener) {
        // The outer listeners are read when the event fires, so they may be set before or after
        // initPlayer.
        this.outerPrepared = listener;
    }

    public void setOnCompletionListener(IPlayer.OnCompletionListener listener) {
        this.outerCompletion = listener;
    }

    public void setOnErrorListener(IPlayer.OnErrorListener listener) {
        this.outerError = listener;
    }

    /** Page visible again: continue if auto-play is on. */
    public void onResume() {
        // Restarts only a prepared source, and does so whenever auto-play is on, even if playback
        // was paused before the page was hidden.
        if (autoPlay && hasSource && prepared) {
            start();
        }
    }

    public void onStop() {
        pause();
    }

    public void release() {
        if (player != null) {
            // Nulling the player makes the next initPlayer or setLocalSource build a new one;
            // hasSource stays true, so onResume does nothing until a source is prepared again.
            player.stop();
            player.release();
            player = null;
        }
        playing = false;
        prepared = false;
    }

    public void onDestroy() {
        release();
    }
}
