// Stand-in for cn.sharesdk.wechat.moments.WechatMoments (ShareSDK, vendor-only, not reachable here): the WechatMoments platform; like ShareSDK, its client counts as valid only when the WeChat app (com.tencent.mm) is installed, which it is not here.
package cn.sharesdk.wechat.moments;

import cn.sharesdk.framework.Platform;

public class WechatMoments extends Platform {
    public static final String NAME = "WechatMoments";

    @Override
    public String getName() {
        return NAME;
    }

    @Override
    public boolean isClientValid() {
        try {
            android.content.Context context = (android.content.Context) Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
            context.getPackageManager().getPackageInfo("com.tencent.mm", 0);
            return true;
        } catch (Exception e) {
            return false;
        }
    }
}
