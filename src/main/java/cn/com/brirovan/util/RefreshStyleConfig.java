package cn.com.brirovan.util;

import java.util.Random;

/**
 * Which animation the pull-to-refresh header and footer show: 1 = the "wt" GIF, 2 = the
 * "animation_top_2" GIF. Chosen at random once per process (as RefreshViewHelper picks between
 * the same two), so header and footer of a list always match.
 */
public class RefreshStyleConfig {

    private static int styleType;

    public static synchronized int getStyleType() {
        if (styleType == 0) {
            styleType = new Random().nextInt(2) + 1;
        }
        return styleType;
    }
}
