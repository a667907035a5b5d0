// Stand-in for cn.sharesdk.system.text.ShortMessage (ShareSDK, vendor-only, not reachable here): the ShortMessage platform; its client is not installed.
package cn.sharesdk.system.text;

import cn.sharesdk.framework.Platform;

public class ShortMessage extends Platform {
    public static final String NAME = "ShortMessage";

    @Override
    public String getName() {
        return NAME;
    }
}
