// Stand-in for com.xujiaji.happybubble.Util (HappyBubble, not served here): dp to pixel conversion.
package com.xujiaji.happybubble;

import android.content.Context;

public class Util {
    public static int dpToPx(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
