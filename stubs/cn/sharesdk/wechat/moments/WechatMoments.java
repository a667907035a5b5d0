// Stand-in for cn.sharesdk.wechat.moments.WechatMoments (ShareSDK, vendor-only, not reachable here): the WechatMoments platform; its client is not installed.
package cn.sharesdk.wechat.moments;

import cn.sharesdk.framework.Platform;

public class WechatMoments extends Platform {
    public static final String NAME = "WechatMoments";

    @Override
    public String getName() {
        return NAME;
    }
}
