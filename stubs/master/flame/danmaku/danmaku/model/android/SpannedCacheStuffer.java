// Stand-in for master.flame.danmaku.danmaku.model.android.SpannedCacheStuffer (DanmakuFlameMaster, not served here):
// like SimpleTextCacheStuffer, but lays Spanned text (for example emoji image spans) out with a StaticLayout.
package master.flame.danmaku.danmaku.model.android;

import android.graphics.Canvas;
import android.text.Layout;
import android.text.Spanned;
import android.text.StaticLayout;
import android.text.TextPaint;

import master.flame.danmaku.danmaku.model.BaseDanmaku;

public class SpannedCacheStuffer extends SimpleTextCacheStuffer {

    private static StaticLayout layout(CharSequence text, TextPaint paint) {
        int width = (int) Math.ceil(Layout.getDesiredWidth(text, paint));
        return StaticLayout.Builder.obtain(text, 0, text.length(), paint, Math.max(1, width)).build();
    }

    @Override
    public void measure(BaseDanmaku danmaku, TextPaint paint, boolean fromWorkerThread) {
        if (danmaku.text instanceof Spanned) {
            StaticLayout staticLayout = layout(danmaku.text, paint);
            danmaku.paintWidth = staticLayout.getWidth() + 2 * danmaku.padding;
            danmaku.paintHeight = staticLayout.getHeight() + 2 * danmaku.padding;
            return;
        }
        super.measure(danmaku, paint, fromWorkerThread);
    }

    @Override
    public void drawDanmaku(BaseDanmaku danmaku, Canvas canvas, float left, float top, TextPaint paint) {
        if (danmaku.text instanceof Spanned) {
            if (mProxy != null) {
                mProxy.prepareDrawing(danmaku, false);
            }
            drawBackground(danmaku, canvas, left, top);
            // A new StaticLayout is built on every draw, while the library's SpannedCacheStuffer
            // keeps the layout made while measuring on the comment and reuses it.
            StaticLayout staticLayout = layout(danmaku.text, paint);
            canvas.save();
            canvas.translate(left + danmaku.padding, top + danmaku.padding);
            staticLayout.draw(canvas);
            canvas.restore();
            return;
        }
        super.drawDanmaku(danmaku, canvas, left, top, paint);
    }
}
