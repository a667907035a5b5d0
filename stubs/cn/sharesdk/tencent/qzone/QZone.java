// Stand-in for cn.sharesdk.tencent.qzone.QZone (ShareSDK, vendor-only, not reachable here): the QZone platform; its client is not installed.
package cn.sharesdk.tencent.qzone;

import cn.sharesdk.framework.Platform;

public class QZone extends Platform {
    public static final String NAME = "QZone";

    @Override
    public String getName() {
        return NAME;
    }
}
