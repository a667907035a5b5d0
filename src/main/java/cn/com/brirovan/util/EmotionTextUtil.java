/*
 * Replaces bracketed emoticon keys in a message with inline images. buildEmotionText finds each
 * key with a regular expression and asks EmotionUtil for its image resource. It scales that bitmap
 * to a 20dp square and attaches it as an ImageSpan over the key's characters, so the underlying
 * text is unchanged while the key is drawn as its image. CenteredImageSpan is an ImageSpan that
 * centers its drawable vertically within the line.
 */
package cn.com.brirovan.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ImageSpan;

import cn.com.brirovan.MyApp;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class EmotionTextUtil {

    public static void init(Context context) {

    }

    /**
     * 表情字符串解析
     */
    public static CharSequence buildEmotionText(String message, float textSize) {
        // A null message yields an empty string rather than a span.
        if (message == null) {
            return "";
        }
        SpannableString spannableString = new SpannableString(message);
        // Matches '[' followed by one or more CJK ideographs or word characters and then ']', such
        // as "[ab]"; a key containing spaces or other punctuation stays plain text.
        String regular = "\\[([\u4E00-\u9FA5\\w])+\\]";
        Pattern pattern = Pattern.compile(regular);
        Matcher matcher = pattern.matcher(spannableString);
        while (matcher.find()) {
            // 获取匹配表情的key
            String matchText = matcher.group();
            int start = matcher.start();
            // 获取表情 图片的 资源
            int imgRes = EmotionUtil.getImgByName(matchText);
            // A result of -1 means no image exists for the key, and that text is left as it is.
            if (imgRes != -1 && start > -1) {
                int size = DensityUtil2.dp2px(MyApp.getAppContext(), 20f);
                Bitmap bitmap = BitmapFactory.decodeResource(MyApp.getAppContext().getResources(), imgRes);
                Bitmap scaleBitmap = Bitmap.createScaledBitmap(bitmap, size, size, true);
                ImageSpan imageSpan = new ImageSpan(MyApp.getAppContext(), scaleBitmap, ImageSpan.ALIGN_BOTTOM);
                // SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted later at either end of the key
                // outside the image span.
                spannableString.setSpan(imageSpan, start, start + matchText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return spannableString;
    }

    private static class CenteredImageSpan extends ImageSpan {
        public CenteredImageSpan(Drawable d) {
            super(d);
        }

        @Override
        public void draw(Canvas canvas, CharSequence text,
                         int start, int end, float x,
                         int top, int y, int bottom, Paint paint) {
            Drawable b = getDrawable();
            Paint.FontMetricsInt fm = paint.getFontMetricsInt();
            // Centers the drawable between top and bottom: with top 0, bottom 60 and a drawable 40
            // high, transY is 10.
            int transY = (bottom - top - getDrawable().getBounds().bottom) / 2 + top;
            // save and restore confine the translation to this drawable, so later drawing on the
            // canvas is not shifted.
            canvas.save();
            canvas.translate(x, transY);  // position the image here
            b.draw(canvas);
            canvas.restore();
        }
    }
}
