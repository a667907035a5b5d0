// Stand-in for com.aliyun.player.IPlayer (Aliyun player SDK, vendor-only, not reachable here): the player interface
// and its listeners and modes. AliPlayerFactory gives a player that takes a source and reports that no decoder is
// present.
package com.aliyun.player;

import android.view.Surface;
import android.view.SurfaceHolder;

import com.aliyun.player.bean.ErrorInfo;
import com.aliyun.player.bean.InfoBean;
import com.aliyun.player.nativeclass.PlayerConfig;
import com.aliyun.player.source.UrlSource;

public interface IPlayer {
    enum RotateMode {
        ROTATE_0, ROTATE_90, ROTATE_180, ROTATE_270
    }

    enum MirrorMode {
        MIRROR_MODE_NONE, MIRROR_MODE_HORIZONTAL, MIRROR_MODE_VERTICAL
    }

    interface OnPreparedListener {
        void onPrepared();
    }

    interface OnCompletionListener {
        void onCompletion();
    }

    interface OnErrorListener {
        void onError(ErrorInfo errorInfo);
    }

    interface OnInfoListener {
        void onInfo(InfoBean infoBean);
    }

    interface OnLoadingStatusListener {
        void onLoadingBegin();

        void onLoadingProgress(int percent, float netSpeed);

        void onLoadingEnd();
    }

    void setDataSource(UrlSource source);

    void prepare();

    void start();

    void pause();

    void stop();

    void release();

    void setDisplay(SurfaceHolder holder);

    void setSurface(Surface surface);

    PlayerConfig getConfig();

    void setConfig(PlayerConfig config);

    void setAutoPlay(boolean autoPlay);

    void setMute(boolean mute);

    void setRotateMode(RotateMode mode);

    void setMirrorMode(MirrorMode mode);

    void setOnPreparedListener(OnPreparedListener listener);

    void setOnCompletionListener(OnCompletionListener listener);

    void setOnErrorListener(OnErrorListener listener);

    void setOnInfoListener(OnInfoListener listener);

    void setOnLoadingStatusListener(OnLoadingStatusListener listener);

    void enableHardwareDecoder(boolean enable);

    void setDefaultBandWidth(int bandWidth);

    void seekTo(long position);

    long getDuration();

    void setSpeed(float speed);
}
