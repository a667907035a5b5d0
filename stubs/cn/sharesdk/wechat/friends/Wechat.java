// Stand-in for cn.sharesdk.wechat.friends.Wechat (ShareSDK, vendor-only, not reachable here): the Wechat platform; its client is not installed.
package cn.sharesdk.wechat.friends;

import cn.sharesdk.framework.Platform;

public class Wechat extends Platform {
    public static final String NAME = "Wechat";

    @Override
    public String getName() {
        return NAME;
    }
}
