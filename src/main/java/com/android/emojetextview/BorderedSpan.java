package com.android.emojetextview;

/**
 * Draws its text as an outlined label: text in the border colour, of the given size, on a light
 * rounded background with a border.
 */
public class BorderedSpan extends RoundBackgroundSpan {

    public BorderedSpan(int bgColor, int borderColor, int radius, int textSize) {
        super(bgColor, borderColor, borderColor, radius, textSize);
    }
}
