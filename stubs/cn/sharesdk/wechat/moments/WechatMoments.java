// Stand-in for cn.sharesdk.wechat.moments.WechatMoments (ShareSDK, vendor-only, not reachable here): the WechatMoments platform; like ShareSDK, its client counts as valid only when the WeChat app (com.tencent.mm) is installed, which it is not here.
package cn.sharesdk.wechat.moments;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;

public class WechatMoments extends Platform {
    public static final String NAME = "WechatMoments";

    @Override
    public String getName() {
        return NAME;
    }

    @Override
    public boolean isClientValid() {
        return ShareSDK.getPlatform(Wechat.NAME).isClientValid();
    }
}
