// Stand-in for cn.sharesdk.instagram.Instagram (ShareSDK, vendor-only, not reachable here): the Instagram platform; its client is not installed.
package cn.sharesdk.instagram;

import cn.sharesdk.framework.Platform;

public class Instagram extends Platform {
    public static final String NAME = "Instagram";

    @Override
    public String getName() {
        return NAME;
    }
}
