/*
 * Wraps a danmaku view from the flame danmaku library. The constructor converts sizes to pixels
 * and builds a shared DanmakuContext; setDanmakuView then attaches and prepares a view, and the
 * add methods create scrolling entries and hand them to it. Entries come only from the add
 * methods, since the view is prepared with an empty parser. Every view call is skipped while no
 * view is attached, and destroy detaches it again. A BackgroundCacheStuffer and a cache proxy
 * control how entries are drawn and released.
 */
package cn.com.brirovan.bean;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.Spanned;
import android.text.TextPaint;
import android.util.TypedValue;

import cn.com.brirovan.util.EmotionTextUtil;

import java.util.HashMap;
import java.util.List;

import master.flame.danmaku.controller.DrawHandler;
import master.flame.danmaku.controller.IDanmakuView;
import master.flame.danmaku.danmaku.model.BaseDanmaku;
import master.flame.danmaku.danmaku.model.DanmakuTimer;
import master.flame.danmaku.danmaku.model.android.BaseCacheStuffer;
import master.flame.danmaku.danmaku.model.android.DanmakuContext;
import master.flame.danmaku.danmaku.model.android.Danmakus;
import master.flame.danmaku.danmaku.model.android.SpannedCacheStuffer;
import master.flame.danmaku.danmaku.parser.BaseDanmakuParser;

public class DanmuControl {

    /**
     * These sizes start as dp (sp for the two text sizes) and are replaced by pixel values in
     * setSize during construction, so they hold pixels everywhere else.
     */
    private int BITMAP_HEIGHT = 18;
    private float DANMU_TEXT_SIZE = 14f;
    private float DANMU_TEXT_SIZE_V = 12f;
    private int DANMU_PADDING = 16;
    private int DANMU_PADDING_INNER = 7;
    private int DANMU_RADIUS = 11;
    private master.flame.danmaku.danmaku.model.android.DanmakuContext mDanmakuContext;
    private IDanmakuView mDanmakuView;

    /**
     * context must be an Activity, because initDanmuConfig casts it to read the display refresh
     * rate; a plain Context throws ClassCastException here.
     */
    public DanmuControl(Context context) {
        setSize(context);
        initDanmuConfig(context);
    }

    private void initDanmuConfig(Context context) {
        // 设置最大显示行数
        HashMap<Integer, Integer> maxLinesPair = new HashMap<Integer, Integer>();
        // Caps scrolling entries (key FT) at 10 lines; other types get no cap from this map.
        maxLinesPair.put(FT, 10);

        // 设置是否禁止重叠
        HashMap<Integer, Boolean> overlappingEnablePair = new HashMap<Integer, Boolean>();
        // Both scrolling (FT) and top (FF) types are keyed with true in the map passed to
        // preventOverlapping.
        overlappingEnablePair.put(FT, true);
        overlappingEnablePair.put(FF, true);

        mDanmakuContext = DanmakuContext.create();
        // Style 0, no merging of duplicate entries, and both scroll speed and text scale set to
        // 1.2; the stuffer and proxy given here decide how entries are drawn and released.
        mDanmakuContext.setDanmakuStyle(0).setDuplicateMergingEnabled(false)
                .setScrollSpeedFactor(1.2f)
                .setScaleTextSize(1.2f)
                .setCacheStuffer(new BackgroundCacheStuffer(), mCacheStufferAdapter)  // 绘制背景使用BackgroundCacheStuffer
                .setMaximumLines(maxLinesPair) // 设置最大显示行数
                .preventOverlapping(overlappingEnablePair);

        // 按屏幕刷新率计算每帧间隔(ms)
        int refreshRate = (int) (1000 / ((Activity) context).getWindowManager().getDefaultDisplay().getRefreshRate());
        // The int cast truncates: at 60 Hz, 1000 / 60 = 16.67 gives 16 ms per frame, and at 90 Hz
        // it gives 11.
        mDanmakuContext.setFrameUpateRate(refreshRate);

    }

    /**
     * Type codes used as map keys above; every entry the add methods create uses FT.
     */
    private final static int FT = 1; // 滚动弹幕
    private final static int FF = 5;//顶部弹幕

    /**
     * Does nothing while no view is attached. Otherwise it registers a callback whose prepared
     * hook starts the view, then prepares the view with a parser that returns an empty Danmakus,
     * so nothing shows until an add method supplies entries.
     */
    private void initDanmuView() {
        if (mDanmakuView != null) {
            mDanmakuView.setCallback(new DrawHandler.Callback() {
                @Override
                public void updateTimer(DanmakuTimer timer) {
                }

                @Override
                public void drawingFinished() {
                }

                @Override
                public void danmakuShown(BaseDanmaku danmaku) {
                }

                @Override
                public void prepared() {
                    mDanmakuView.start();
                }
            });

            mDanmakuView.prepare(new BaseDanmakuParser() {
                @Override
                protected Danmakus parse() {
                    return new Danmakus();
                }
            }, mDanmakuContext);
            mDanmakuView.enableDanmakuDrawingCache(true);
        }
    }

    /**
     * Must be called before any add method, because they all return early while no view is
     * attached. Each call re-registers the callback and prepares the view again with the shared
     * context.
     */
    public void setDanmakuView(IDanmakuView mDanmakuView) {
        this.mDanmakuView = mDanmakuView;
        initDanmuView();
    }

    /**
     * Converts each size in place. For example, at density 2.0 DANMU_PADDING 16 becomes 32 px and
     * DANMU_RADIUS 11 becomes 22 px. A second call would convert values that are already pixels;
     * it is called only once, from the constructor.
     */
    private void setSize(Context context) {
        BITMAP_HEIGHT = DanmuControl.this.dp2pxConvertInt(context, BITMAP_HEIGHT);
        DANMU_PADDING = DanmuControl.this.dp2pxConvertInt(context, DANMU_PADDING);
        DANMU_PADDING_INNER = DanmuControl.this.dp2pxConvertInt(context, DANMU_PADDING_INNER);
        DANMU_RADIUS = DanmuControl.this.dp2pxConvertInt(context, DANMU_RADIUS);

        DANMU_TEXT_SIZE = DanmuControl.this.sp2px(context, DANMU_TEXT_SIZE);
        DANMU_TEXT_SIZE_V = DanmuControl.this.sp2px(context, DANMU_TEXT_SIZE_V);
    }

    public float dp2px(Context context, float dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    public float sp2px(Context context, float sp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, context.getResources().getDisplayMetrics());
    }

    /**
     * Truncates toward zero: 7 dp at density 1.5 is 10.5 px and becomes 10.
     */
    public int dp2pxConvertInt(Context context, float dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    public int sp2pxConvertInt(Context context, float sp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, context.getResources().getDisplayMetrics());
    }

    public void hide() {
        if (mDanmakuView != null) {
            mDanmakuView.hide();
        }
    }

    public void show() {
        if (mDanmakuView != null) {
            mDanmakuView.show();
        }
    }

    /**
     * Resumes only a view that is prepared and currently paused, so calling it on a running view
     * does nothing.
     */
    public void resume() {
        if (mDanmakuView != null && mDanmakuView.isPrepared() && mDanmakuView.isPaused()) {
            mDanmakuView.resume();
        }
    }

    public void pause() {
        if (mDanmakuView != null && mDanmakuView.isPrepared()) {
            mDanmakuView.pause();
        }
    }

    /**
     * Releases the view and clears the field. After that every view call is skipped until
     * setDanmakuView attaches a new view.
     */
    public void destroy() {
        if (mDanmakuView != null) {
            mDanmakuView.release();
            mDanmakuView = null;
        }
    }

    public void setDanmakuSeek(long seekTime) {
        if (mDanmakuView != null) {
            mDanmakuView.seekTo(seekTime);
        }
    }

    /**
     * Adds entries on a new background thread in list order, skipping any whose parsed videotime
     * is not below 432000000. A videotime that is not numeric throws NumberFormatException in that
     * thread and stops the remaining entries.
     */
    public void addDanmuList(List<Danmu> list) {
        new Thread(() -> {
            for (int i = 0; i < list.size(); i++) {
                if (Double.parseDouble(list.get(i).videotime) < 432000000) {
                    addDanmu(list.get(i), i);
                }
            }
        }).start();
    }

    public void addDanmu(Danmu item, int index) {
        BaseDanmaku danmaku = mDanmakuContext.mDanmakuFactory.createDanmaku(FT);
        if (danmaku == null || mDanmakuView == null) {
            return;
        }
        //设置弹幕样式
        danmaku.priority = 0;
        danmaku.padding = DANMU_PADDING;
        // videotime counts seconds; for example "12.5" becomes 12500 ms, the point on the timeline
        // where the entry appears.
        long time = (long) (Double.parseDouble(item.videotime) * 1000);
        danmaku.setTime(time);
        danmaku.textSize = DANMU_TEXT_SIZE;
        danmaku.textColor = Color.WHITE;
        danmaku.textShadowColor = 0;
        // If building the emotion text fails in any way, the raw message is used instead, so the
        // entry is still added.
        try {
            danmaku.text = EmotionTextUtil.buildEmotionText(item.message, danmaku.textSize);
        }catch (Exception e){
            danmaku.text = item.message;
        }
        mDanmakuView.addDanmaku(danmaku);
    }

    public void addLiveDanmu(Danmu item, boolean isVertical) {
        BaseDanmaku danmaku = mDanmakuContext.mDanmakuFactory.createDanmaku(FT);
        if (danmaku == null || mDanmakuView == null) {
            return;
        }
        danmaku.text = "";
        danmaku.padding = 5;
        danmaku.priority = 0;
        danmaku.isLive = true;
        danmaku.textShadowColor = 0;
        // Schedules the entry 1200 ms after the view's current time, so it appears shortly after
        // it is sent rather than at a fixed video position.
        danmaku.setTime(mDanmakuView.getCurrentTime() + 1200);

        // A vertical layout uses the smaller text size: 12 sp against 14 sp, both already
        // converted to px.
        if(isVertical){
            danmaku.textSize = DANMU_TEXT_SIZE_V;
        }else {
            danmaku.textSize = DANMU_TEXT_SIZE;
        }
        try {
            danmaku.text = EmotionTextUtil.buildEmotionText(item.message, danmaku.textSize);
        }catch (Exception e){
            danmaku.text = item.message;
        }
        danmaku.textColor = Color.WHITE;
        danmaku.textShadowColor = Color.WHITE;
        mDanmakuView.addDanmaku(danmaku);
    }

    // 添加当前的弹幕
    public void addMyDanmu(Danmu item, boolean isVertical) {
        BaseDanmaku danmaku = mDanmakuContext.mDanmakuFactory.createDanmaku(FT);
        if (danmaku == null || mDanmakuView == null) {
            return;
        }
        danmaku.text = item.message;
        danmaku.padding = 5;
        // Priority 1, where the other add methods use 0, together with the white border set below
        // sets this entry apart from the rest.
        danmaku.priority = 1;
        danmaku.isLive = true;
        danmaku.setTime(mDanmakuView.getCurrentTime() + 1200);
        danmaku.textSize = DANMU_TEXT_SIZE;
        danmaku.textColor = Color.WHITE;
        danmaku.textShadowColor = 0;
        danmaku.textShadowColor = Color.WHITE;
        if(isVertical){
            danmaku.textSize = DANMU_TEXT_SIZE_V;
        }else {
            danmaku.textSize = DANMU_TEXT_SIZE;
        }
        try {
            danmaku.text = EmotionTextUtil.buildEmotionText(item.message, danmaku.textSize);
        }catch (Exception e){
            danmaku.text = item.message;
        }

        danmaku.borderColor = Color.WHITE;
        mDanmakuView.addDanmaku(danmaku);
    }

    /**
     * When the library releases a danmaku's cache, Spanned text such as built emotion text is
     * replaced with an empty string; plain strings are left as they are.
     */
    private BaseCacheStuffer.Proxy mCacheStufferAdapter = new BaseCacheStuffer.Proxy() {

        @Override
        public void prepareDrawing(final BaseDanmaku danmaku, boolean fromWorkerThread) {
        }

        @Override
        public void releaseResource(BaseDanmaku danmaku) {
            // 在这里清除缓存
            if(danmaku.text instanceof Spanned){
                danmaku.text = "";
            }
        }
    };

    /**
     * Draws entries as spanned text with stroke drawing turned off and a rounded background behind
     * each one.
     */
    private class BackgroundCacheStuffer extends SpannedCacheStuffer {

        /**
         * A single Paint reused across drawBackground calls; each call sets it to anti-aliased and
         * transparent again.
         */
        final Paint paint = new Paint();

        @Override
        public void drawStroke(BaseDanmaku danmaku, String lineText, Canvas canvas, float left, float top, Paint paint) {
            // 禁用描边绘制
        }

        @Override
        public void measure(BaseDanmaku danmaku, TextPaint paint, boolean fromWorkerThread) {
            super.measure(danmaku, paint, fromWorkerThread);
        }

        @Override
        public void drawBackground(BaseDanmaku danmaku, Canvas canvas, float left, float top) {
            paint.setAntiAlias(true);
            paint.setColor(Color.TRANSPARENT);
            // The rectangle is inset by DANMU_PADDING_INNER on the left and top and reaches 6 px
            // past the inset on the right and bottom. For example, paintWidth 200 with an inset of
            // 14 spans left+14 to left+192. The paint is transparent, so the shape is not visible.
            RectF rectF = new RectF(left + DANMU_PADDING_INNER, top + DANMU_PADDING_INNER, left + danmaku.paintWidth - DANMU_PADDING_INNER + 6, top + danmaku.paintHeight - DANMU_PADDING_INNER + 6);
            canvas.drawRoundRect(rectF, DANMU_RADIUS, DANMU_RADIUS, paint);
        }
    }
}
