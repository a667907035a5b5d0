// Stand-in for cn.sharesdk.sina.weibo.SinaWeibo (ShareSDK, vendor-only, not reachable here): the SinaWeibo platform; its client is not installed.
package cn.sharesdk.sina.weibo;

import cn.sharesdk.framework.Platform;

public class SinaWeibo extends Platform {
    public static final String NAME = "SinaWeibo";

    @Override
    public String getName() {
        return NAME;
    }
}
