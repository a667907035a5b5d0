// Stand-in for com.aliyun.player.AliPlayerFactory (Aliyun player SDK, vendor-only, not reachable here): the player it
// makes accepts a source, and prepare() ends in onError: no decoder is present here (the SDK's native decoders are
// absent). It never reports prepared or completion.
package com.aliyun.player;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.Surface;
import android.view.SurfaceHolder;

import com.aliyun.player.bean.ErrorCode;
import com.aliyun.player.bean.ErrorInfo;
import com.aliyun.player.nativeclass.PlayerConfig;
import com.aliyun.player.source.UrlSource;

/**
 * Unlike the real Aliyun player, the player made here decodes nothing: prepare() posts one onError
 * to the main thread, with ERROR_DATASOURCE_EMPTYURL for a null or empty URI and
 * ERROR_CODEC_VIDEO_NOT_SUPPORT otherwise. Prepared, completion, info and loading listeners are
 * dropped, playback and display calls do nothing, and getDuration() gives 0.
 */
public class AliPlayerFactory {
    private AliPlayerFactory() {
    }

    public static AliPlayer createAliPlayer(Context context) {
        return new NoDecoderPlayer();
    }

    private static final class NoDecoderPlayer implements AliPlayer {
        private final Handler handler = new Handler(Looper.getMainLooper());
        private PlayerConfig config = new PlayerConfig();
        private UrlSource source;
        private OnErrorListener errorListener;
        private boolean released;

        @Override
        public void setDataSource(UrlSource source) {
            this.source = source;
        }

        @Override
        public void prepare() {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    // The flag and the listener are read when the posted task runs, so release()
                    // before that silences the error.
                    if (released || errorListener == null) {
                        return;
                    }
                    ErrorInfo info = new ErrorInfo();
                    if (source == null || source.getUri() == null || source.getUri().isEmpty()) {
                        info.setCode(ErrorCode.ERROR_DATASOURCE_EMPTYURL);
                        info.setMsg("No source url");
                    } else {
                        info.setCode(ErrorCode.ERROR_CODEC_VIDEO_NOT_SUPPORT);
                        info.setMsg("No decoder is present for " + source.getUri());
                    }
                    errorListener.onError(info);
                }
            });
        }

        @Override
        public void start() {
        }

        @Override
        public void pause() {
        }

        @Override
        public void stop() {
        }

        @Override
        public void release() {
            released = true;
        }

        @Override
        public void setDisplay(SurfaceHolder holder) {
        }

        @Override
        public void setSurface(Surface surface) {
        }

        @Override
        public PlayerConfig getConfig() {
            return config;
        }

        @Override
        public void setConfig(PlayerConfig config) {
            this.config = config;
        }

        @Override
        public void setAutoPlay(boolean autoPlay) {
        }

        @Override
        public void setMute(boolean mute) {
        }

        @Override
        public void setRotateMode(RotateMode mode) {
        }

        @Override
        public void setMirrorMode(MirrorMode mode) {
        }

        @Override
        public void setOnPreparedListener(OnPreparedListener listener) {
        }

        @Override
        public void setOnCompletionListener(OnCompletionListener listener) {
        }

        @Override
        public void setOnErrorListener(OnErrorListener listener) {
            this.errorListener = listener;
        }

        @Override
        public void setOnInfoListener(OnInfoListener listener) {
        }

        @Override
        public void setOnLoadingStatusListener(OnLoadingStatusListener listener) {
        }

        @Override
        public void enableHardwareDecoder(boolean enable) {
        }

        @Override
        public void setDefaultBandWidth(int bandWidth) {
        }

        @Override
        public void seekTo(long position) {
        }

        @Override
        public long getDuration() {
            return 0;
        }

        @Override
        public void setSpeed(float speed) {
        }
    }
}
