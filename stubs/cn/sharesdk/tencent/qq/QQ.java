// Stand-in for cn.sharesdk.tencent.qq.QQ (ShareSDK, vendor-only, not reachable here): the QQ platform; its client is not installed.
package cn.sharesdk.tencent.qq;

import cn.sharesdk.framework.Platform;

public class QQ extends Platform {
    public static final String NAME = "QQ";

    @Override
    public String getName() {
        return NAME;
    }
}
