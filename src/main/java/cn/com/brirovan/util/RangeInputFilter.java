package cn.com.brirovan.util;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * Accepts only input that keeps the field an integer between {@code min} and {@code max}
 * (e.g. a tip amount of 0..500); any edit that would leave it out of range is rejected.
 */
public class RangeInputFilter implements InputFilter {
    private final int max;
    private final int min;

    public RangeInputFilter(int max, int min) {
        this.max = max;
        this.min = min;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        String result = dest.subSequence(0, dstart).toString()
                + source.subSequence(start, end)
                + dest.subSequence(dend, dest.length());
        if (result.isEmpty()) {
            return null;
        }
        try {
            long value = Long.parseLong(result);
            if (value >= min && value <= max) {
                return null;
            }
        } catch (NumberFormatException ignored) {
            // Not a number: reject.
        }
        return "";
    }
}
