// Stand-in for master.flame.danmaku.controller.IDanmakuView (DanmakuFlameMaster, not served here).
package master.flame.danmaku.controller;

import master.flame.danmaku.danmaku.model.BaseDanmaku;
import master.flame.danmaku.danmaku.model.android.DanmakuContext;
import master.flame.danmaku.danmaku.parser.BaseDanmakuParser;

/**
 * Only part of the library's IDanmakuView, which also has methods such as toggle and
 * clearDanmakusOnScreen.
 */
public interface IDanmakuView {
    void setCallback(DrawHandler.Callback callback);

    void prepare(BaseDanmakuParser parser, DanmakuContext config);

    boolean isPrepared();

    boolean isPaused();

    void enableDanmakuDrawingCache(boolean enable);

    void start();

    void pause();

    void resume();

    void release();

    void seekTo(Long ms);

    void show();

    void hide();

    void addDanmaku(BaseDanmaku item);

    long getCurrentTime();
}
