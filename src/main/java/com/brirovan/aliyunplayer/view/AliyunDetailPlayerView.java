/*
 * Stacks a full-size surface under a cover image and drives one AliPlayer, which the constructor
 * creates through initPlayerView. setLocalSource hands the player a URL and prepares it. Auto-play
 * then starts the video, and the prepared callback hides the cover, so a cover from setCoverUri
 * stays up until the video is ready. Surface callbacks attach the player's display when the
 * surface appears and detach it when it goes. startNetWatch registers a connectivity receiver only
 * after setNeedNetWatch(true), and onDestroy unregisters it and releases the player.
 */
package com.brirovan.aliyunplayer.view;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.net.ConnectivityManager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.aliyun.player.AliPlayer;
import com.aliyun.player.AliPlayerFactory;
import com.aliyun.player.IPlayer;
import com.aliyun.player.source.UrlSource;
import com.brirovan.aliyunplayer.util.AliyunScreenMode;

import cn.com.brirovan.MyApp;
import cn.com.brirovan.util.NetworkUtil;

/**
 * The video player of the detail pages (food video, upload preview, banner video): plays a URL
 * with the Aliyun player on a surface, shows a cover until playback starts, can go full screen,
 * and, when network watching is on, pauses when the connection turns to mobile data.
 */
public class AliyunDetailPlayerView extends FrameLayout {

    /**
     * Added as the first child, so the cover added after it draws on top.
     */
    private final SurfaceView surfaceView;
    private final ImageView coverView;
    /**
     * Null before initPlayerView and after onDestroy, which is why every public control method
     * checks it first.
     */
    private AliPlayer player;
    private UrlSource source;
    /**
     * Kept here so that setLocalSource can apply the mute state to a player created after
     * setMSound was called.
     */
    private boolean sound = true;
    /**
     * startNetWatch registers nothing while this is false.
     */
    private boolean needNetWatch;
    private boolean showScreenModeBtn = true;
    private String from;
    private AliyunScreenMode screenMode = AliyunScreenMode.Small;
    /**
     * Non-null only while registered, which stops a second startNetWatch from registering twice.
     */
    private BroadcastReceiver netReceiver;

    public AliyunDetailPlayerView(Context context) {
        this(context, null);
    }

    public AliyunDetailPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        surfaceView = new SurfaceView(context);
        addView(surfaceView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
        coverView = new ImageView(context);
        coverView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(coverView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // Built here so the setters and setLocalSource find a player without needing a separate
        // init call.
        initPlayerView();
    }

    /**
     * Creates the player and binds it to the surface (done once; later calls do nothing).
     */
    public void initPlayerView() {
        if (player != null) {
            return;
        }
        player = AliPlayerFactory.createAliPlayer(getContext());
        // With auto-play on, prepare() alone is enough to start playback once the source is ready.
        player.setAutoPlay(true);
        player.setOnPreparedListener(new IPlayer.OnPreparedListener() {
            @Override
            public void onPrepared() {
                // The cover disappears at the first ready source and comes back only through
                // setCoverUri.
                coverView.setVisibility(View.GONE);
            }
        });
        surfaceView.getHolder().addCallback(new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(SurfaceHolder holder) {
                if (player != null) {
                    // The player has nowhere to draw until the surface exists, so the display is
                    // attached here.
                    player.setDisplay(holder);
                }
            }

            @Override
            public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
            }

            @Override
            public void surfaceDestroyed(SurfaceHolder holder) {
                if (player != null) {
                    // Detaches the display so the player stops using a surface that is going away.
                    player.setDisplay(null);
                }
            }
        });
    }

    /**
     * Plays the given URL from the start.
     */
    public void setLocalSource(UrlSource source) {
        this.source = source;
        // Rebuilds the player if onDestroy released it earlier.
        initPlayerView();
        // The mute is applied before the source, so the new video starts with the current sound
        // setting.
        player.setMute(!sound);
        player.setDataSource(source);
        player.prepare();
    }

    /**
     * @param sound false plays without sound
     */
    public void setMSound(boolean sound) {
        this.sound = sound;
        if (player != null) {
            player.setMute(!sound);
        }
    }

    public void setCoverUri(String coverUrl) {
        // Showing the cover again covers the surface until the next prepared callback hides it.
        coverView.setVisibility(View.VISIBLE);
        MyApp.appHelper.loadUrl(coverView, coverUrl);
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public void setShowScreenModeBtn(boolean show) {
        this.showScreenModeBtn = show;
    }

    public void setNeedNetWatch(boolean needNetWatch) {
        this.needNetWatch = needNetWatch;
    }

    /**
     * Starts watching the connection: when it turns to mobile data the video pauses.
     */
    public void startNetWatch() {
        if (!needNetWatch || netReceiver != null) {
            return;
        }
        netReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // Only a switch to mobile data pauses; a later switch back does not resume.
                if (NetworkUtil.getNetworkType(context) == NetworkUtil.NETWORK_MOBILE) {
                    pause();
                }
            }
        };
        getContext().registerReceiver(netReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    private void stopNetWatch() {
        if (netReceiver != null) {
            // unregisterReceiver throws IllegalArgumentException for a receiver this context does
            // not hold; that case is swallowed and the field is still cleared.
            try {
                getContext().unregisterReceiver(netReceiver);
            } catch (IllegalArgumentException ignored) {
            }
            netReceiver = null;
        }
    }

    public void start() {
        if (player != null) {
            player.start();
        }
    }

    public void pause() {
        if (player != null) {
            player.pause();
        }
    }

    /**
     * Same as pause(), under another name for callers.
     */
    public void pauseVideo() {
        pause();
    }

    public void onPause() {
        pause();
    }

    public AliyunScreenMode getScreenMode() {
        return screenMode;
    }

    /**
     * Switches between the page-sized and the full-screen (landscape) view.
     *
     * @param fromUser whether the user asked for it (otherwise the page asked, e.g. on back)
     */
    public void changeScreenMode(AliyunScreenMode mode, boolean fromUser) {
        // The mode is recorded even when nothing else changes: a repeat of the current mode, or a
        // context that is not an Activity, leaves the window alone.
        if (mode == screenMode || !(getContext() instanceof Activity)) {
            screenMode = mode;
            return;
        }
        screenMode = mode;
        Activity activity = (Activity) getContext();
        if (mode == AliyunScreenMode.Full) {
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else {
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
    }

    public void onDestroy() {
        // The receiver goes first, then the player is stopped, released and nulled so later calls
        // skip it.
        stopNetWatch();
        if (player != null) {
            player.stop();
            player.release();
            player = null;
        }
    }

    public void destroy() {
        onDestroy();
    }
}
