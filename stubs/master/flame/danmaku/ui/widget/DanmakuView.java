// Stand-in for master.flame.danmaku.ui.widget.DanmakuView (DanmakuFlameMaster, not served here): a view with its own
// clock that scrolls each comment it is given from right to left, starting at the comment's time, in the first line
// that is free (up to the context's maximum lines), and reports prepared() once prepare() has read the parser.
package master.flame.danmaku.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.View;

import master.flame.danmaku.controller.DrawHandler;
import master.flame.danmaku.controller.IDanmakuView;
import master.flame.danmaku.danmaku.model.BaseDanmaku;
import master.flame.danmaku.danmaku.model.DanmakuTimer;
import master.flame.danmaku.danmaku.model.android.DanmakuContext;
import master.flame.danmaku.danmaku.parser.BaseDanmakuParser;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class DanmakuView extends View implements IDanmakuView {
    /**
     * Frames are scheduled on the main looper and painted in onDraw, while the library's
     * DanmakuView drives its drawing from its own handler thread.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final List<BaseDanmaku> mDanmakus = new ArrayList<>();
    private final Map<BaseDanmaku, Integer> mLines = new HashMap<>();
    private final TextPaint mPaint = new TextPaint(TextPaint.ANTI_ALIAS_FLAG);
    private final DanmakuTimer mTimer = new DanmakuTimer();
    private DrawHandler.Callback mCallback;
    private DanmakuContext mContext;
    private boolean mPrepared;
    private boolean mStarted;
    private boolean mPaused = true;
    private boolean mShown = true;
    private long mBaseTime;
    private long mBaseUptime;

    private final Runnable mFrame = new Runnable() {
        @Override
        public void run() {
            if (!mStarted || mPaused) {
                return;
            }
            mTimer.currMillisecond = getCurrentTime();
            if (mCallback != null) {
                mCallback.updateTimer(mTimer);
            }
            invalidate();
            mHandler.postDelayed(this, mContext == null ? 16 : mContext.getFrameUpdateRate());
        }
    };

    public DanmakuView(Context context) {
        super(context);
    }

    public DanmakuView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setCallback(DrawHandler.Callback callback) {
        mCallback = callback;
    }

    @Override
    public void prepare(BaseDanmakuParser parser, DanmakuContext config) {
        mContext = config;
        synchronized (mDanmakus) {
            mDanmakus.clear();
            mLines.clear();
            if (parser != null) {
                mDanmakus.addAll(parser.getDanmakus().getCollection());
            }
        }
        mPrepared = true;
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (mCallback != null && mPrepared) {
                    mCallback.prepared();
                }
            }
        });
    }

    @Override
    public boolean isPrepared() {
        return mPrepared;
    }

    @Override
    public boolean isPaused() {
        return mPaused;
    }

    /**
     * The flag is ignored here; in the library it turns the bitmap drawing cache on or off.
     */
    @Override
    public void enableDanmakuDrawingCache(boolean enable) {
        // comments are drawn straight onto the view's canvas
    }

    @Override
    public void start() {
        mStarted = true;
        mBaseTime = 0;
        mBaseUptime = SystemClock.uptimeMillis();
        mPaused = false;
        mHandler.removeCallbacks(mFrame);
        mHandler.post(mFrame);
    }

    @Override
    public void pause() {
        if (!mPaused) {
            mBaseTime = getCurrentTime();
            mPaused = true;
            mHandler.removeCallbacks(mFrame);
        }
    }

    @Override
    public void resume() {
        if (mStarted && mPaused) {
            mBaseUptime = SystemClock.uptimeMillis();
            mPaused = false;
            mHandler.post(mFrame);
        }
    }

    @Override
    public void release() {
        mStarted = false;
        mPrepared = false;
        mPaused = true;
        mHandler.removeCallbacks(mFrame);
        synchronized (mDanmakus) {
            if (mContext != null) {
                for (BaseDanmaku danmaku : mDanmakus) {
                    mContext.getCacheStuffer().releaseResource(danmaku);
                }
            }
            mDanmakus.clear();
            mLines.clear();
        }
        invalidate();
    }

    @Override
    public void seekTo(Long ms) {
        mBaseTime = ms == null ? 0 : ms;
        mBaseUptime = SystemClock.uptimeMillis();
        synchronized (mDanmakus) {
            mLines.clear();
        }
        invalidate();
    }

    @Override
    public void show() {
        mShown = true;
        setVisibility(VISIBLE);
    }

    @Override
    public void hide() {
        mShown = false;
        setVisibility(INVISIBLE);
    }

    @Override
    public void addDanmaku(BaseDanmaku item) {
        if (item == null) {
            return;
        }
        synchronized (mDanmakus) {
            mDanmakus.add(item);
        }
        postInvalidate();
    }

    @Override
    public long getCurrentTime() {
        if (!mStarted) {
            return 0;
        }
        if (mPaused) {
            return mBaseTime;
        }
        return mBaseTime + (SystemClock.uptimeMillis() - mBaseUptime);
    }

    @Override
    protected void onDetachedFromWindow() {
        mHandler.removeCallbacks(mFrame);
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!mShown || !mStarted || mContext == null) {
            return;
        }
        long now = getCurrentTime();
        long duration = mContext.getScrollDuration();
        int width = getWidth();
        float[] lineTails = new float[0];
        synchronized (mDanmakus) {
            for (Iterator<BaseDanmaku> it = mDanmakus.iterator(); it.hasNext(); ) {
                BaseDanmaku danmaku = it.next();
                long elapsed = now - danmaku.getTime();
                if (elapsed < 0) {
                    continue;
                }
                float textSize = danmaku.textSize > 0 ? danmaku.textSize : 25f;
                mPaint.setTextSize(textSize * mContext.getScaleTextSize());
                mPaint.setColor(danmaku.textColor);
                if (danmaku.paintWidth < 0 || danmaku.paintHeight < 0) {
                    mContext.getCacheStuffer().measure(danmaku, mPaint, false);
                }
                float progress = (float) elapsed / duration;
                if (progress > 1f) {
                    if (danmaku.isLive) {
                        // live comments are shown once; finished ones are let go
                        mContext.getCacheStuffer().releaseResource(danmaku);
                        it.remove();
                        mLines.remove(danmaku);
                    }
                    continue;
                }
                float left = width - progress * (width + danmaku.paintWidth);
                Integer line = mLines.get(danmaku);
                if (line == null) {
                    line = pickLine(danmaku);
                    if (line < 0) {
                        continue;
                    }
                    mLines.put(danmaku, line);
                }
                float top = line * danmaku.paintHeight;
                if (top + danmaku.paintHeight > getHeight()) {
                    continue;
                }
                mContext.getCacheStuffer().drawDanmaku(danmaku, canvas, left, top, mPaint);
                if (elapsed < mContext.getFrameUpdateRate() && mCallback != null) {
                    mCallback.danmakuShown(danmaku);
                }
            }
        }
        if (mCallback != null) {
            mCallback.drawingFinished();
        }
    }

    /** The first line whose last comment has fully entered the screen; -1 when all lines are busy. */
    private int pickLine(BaseDanmaku danmaku) {
        int maxLines = mContext.getMaximumLines(danmaku.getType());
        long now = getCurrentTime();
        long duration = mContext.getScrollDuration();
        int width = getWidth();
        for (int line = 0; line < maxLines; line++) {
            boolean free = true;
            for (Map.Entry<BaseDanmaku, Integer> entry : mLines.entrySet()) {
                if (entry.getValue() != line) {
                    continue;
                }
                BaseDanmaku other = entry.getKey();
                float progress = (float) (now - other.getTime()) / duration;
                if (progress > 1f) {
                    continue;
                }
                float right = width - progress * (width + other.paintWidth) + other.paintWidth;
                if (right > width) {
                    free = false;
                    break;
                }
            }
            if (free) {
                return line;
            }
            if ((line + 1) * Math.max(1f, danmaku.paintHeight) > getHeight()) {
                break;
            }
        }
        return -1;
    }
}
