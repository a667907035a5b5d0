/*
 * Image span that draws its drawable vertically centred on the text line. When the spanned range
 * has become the single ellipsis character, as when the line is ellipsized over it, it draws that
 * text instead. getSize and draw use the same centring offset, so the line height reserved for the
 * span matches where the image is drawn.
 */
package cn.com.brirovan.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.text.style.ImageSpan;

public class EllipsisImageSpan extends ImageSpan {
    private final static String ELLIPSIS = "\u2026";

    public EllipsisImageSpan(Context context,int drawableId) {
        super(context,drawableId);
    }

    public EllipsisImageSpan(Context context, Bitmap b) {
        super(context, b);
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end,
                     float x, int top, int y, int bottom, Paint paint) {
        if (TextUtils.isEmpty(text))return;
        String textStr = text.toString();
        // Byte-order marks are removed before indexing, and the checks below keep start and end
        // inside the stripped string; a start at or past its length draws nothing.
        textStr = textStr.replace("\uFEFF","").replace("\uFFFE","");
        if (start >= textStr.length()){
            return;
        }
        if (end>textStr.length()){
            end = textStr.length();
        }
        CharSequence subSequence = textStr.subSequence(start, end);
        String s = subSequence.toString();
        if (ELLIPSIS.equals(s)){
            canvas.drawText(textStr,start,end,x,y,paint);
        }else {
            Drawable b = getDrawable();
            canvas.save();
            Paint.FontMetrics paintFontMetrics = paint.getFontMetrics();
            float height = b.getBounds().height();
            // ascent is negative, so this is the text's middle minus half the image: ascent -30,
            // descent 10 and height 20 give -10 - 10 = -20, placing the image from 20 above the
            // baseline down to the baseline.
            float transY = ((paintFontMetrics.descent + paintFontMetrics.ascent) / 2) -height/2;
            canvas.translate(x,y+transY);
            b.draw(canvas);
            canvas.restore();
        }

    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end,
                       Paint.FontMetricsInt fm) {
        Drawable drawable = getDrawable();
        Rect rect = drawable.getBounds();

        float height = rect.height();
        Paint.FontMetrics paintFontMetrics = paint.getFontMetrics();
        float descent = paintFontMetrics.descent;
        float ascent = paintFontMetrics.ascent;
        if (fm!= null){
            // This uses the same offset as draw, so the reported metrics span exactly the image's
            // height around the text's middle.
            int transY = (int) (((descent + ascent) / 2) - (height/2));
            fm.top = fm.ascent = transY;
            fm.bottom = fm.descent = (int) (transY+height);
        }
        return rect.right;
    }
}
