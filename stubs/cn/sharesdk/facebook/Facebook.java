// Stand-in for cn.sharesdk.facebook.Facebook (ShareSDK, vendor-only, not reachable here): the Facebook platform; its
// client is not installed.
package cn.sharesdk.facebook;

import cn.sharesdk.framework.Platform;

public class Facebook extends Platform {
    public static final String NAME = "Facebook";

    @Override
    public String getName() {
        return NAME;
    }

    public static class ShareParams extends Platform.ShareParams {
        public ShareParams() {
        }
    }
}
