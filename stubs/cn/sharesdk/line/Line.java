// Stand-in for cn.sharesdk.line.Line (ShareSDK, vendor-only, not reachable here): the Line platform; its client is not installed.
package cn.sharesdk.line;

import cn.sharesdk.framework.Platform;

public class Line extends Platform {
    public static final String NAME = "Line";

    @Override
    public String getName() {
        return NAME;
    }
}
