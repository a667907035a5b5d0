/*
 * Builds styled SpannableStringBuilder labels for text views: a filled rounded background, a
 * bordered background, or a trailing icon. The two background builders append one space and span
 * only the trimmed text, so the space stays unstyled as a gap after the badge. The plain variants
 * pass the main color resource to their WithColor versions. Every span size uses a 3 dp value and
 * an 11 sp value converted for the given context.
 */
package cn.com.brirovan.util;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;

import androidx.core.content.ContextCompat;

import cn.com.brirovan.MyApp;
import cn.com.brirovan.R;

import com.android.emojetextview.BorderedSpan;
import com.android.emojetextview.DrawableSpan;
import com.android.emojetextview.RoundBackgroundSpan;

public class SpannableTextUtil {

    // 构建带颜色背景和后缀空格的文本
    public static SpannableStringBuilder buildColoredText(Context context, String originalText) {
        return buildColoredTextWithColor(context, originalText, R.color.color_main);
    }
    
    // 构建带自定义颜色背景和后缀空格的文本
    public static SpannableStringBuilder buildColoredTextWithColor(Context context, String originalText, int colorRes) {
        // For example, "Hot" becomes "Hot " with length 4, and the trimmed "Hot" has length 3, so
        // the span covers indexes 0 to 3 and leaves the space out.
        String exc_text = originalText + " ";
        SpannableStringBuilder style = new SpannableStringBuilder(exc_text);
        String exc_line = exc_text.trim();
        
        // The same resolved color is passed as both of the first two span arguments.
        int color = ContextCompat.getColor(context, colorRes);
        RoundBackgroundSpan bgSpan = new RoundBackgroundSpan(
            color, 
            color, 
            MyApp.dpToPx(3), 
            DensityUtil2.spToPx(context, 11.0F));
        style.setSpan(bgSpan, 0, exc_line.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return style;
    }

    // 构建带边框背景和后缀空格的文本
    public static SpannableStringBuilder buildHighlightText(Context context, String originalText) {
        return buildHighlightTextWithColor(context, originalText, R.color.color_main);
    }

    // 构建带边框背景和后缀空格的文本，边框使用指定颜色
    public static SpannableStringBuilder buildHighlightTextWithColor(Context context, String originalText, int borderColorRes) {
        String exc_text = originalText + " ";
        SpannableStringBuilder style = new SpannableStringBuilder(exc_text);
        String exc_line = exc_text.trim();

        // The first color always comes from the fixed color_FAF5E6 resource, and only the second
        // follows borderColorRes.
        BorderedSpan roundSpan = new BorderedSpan(
            ContextCompat.getColor(context, R.color.color_FAF5E6),
            ContextCompat.getColor(context, borderColorRes),
            MyApp.dpToPx(3),
            DensityUtil2.spToPx(context, 11.0F));
        style.setSpan(roundSpan, 0, exc_line.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return style;
    }

    // 构建带图标的文本
    public static SpannableStringBuilder buildIconText(Context context, String originalText, int iconResId) {
        // Two spaces are appended and the span sits on the last character only. For example, "New"
        // becomes "New  " with length 5, the icon replaces index 4, and index 3 stays as a gap.
        SpannableStringBuilder style = new SpannableStringBuilder(originalText + "  ");
        int start = style.length();
        
        Drawable myDrawable = ContextCompat.getDrawable(context, iconResId);
        // Bounds are set to the drawable's intrinsic size because a drawable with no bounds has
        // nothing to draw inside the span.
        myDrawable.setBounds(0, 0, myDrawable.getIntrinsicWidth(), myDrawable.getIntrinsicHeight());
        DrawableSpan myImageSpan = new DrawableSpan(myDrawable);
        style.setSpan(myImageSpan, start - 1, start, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        return style;
    }
}
