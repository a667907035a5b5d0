// Stand-in for cn.sharesdk.whatsapp.WhatsApp (ShareSDK, vendor-only, not reachable here): the WhatsApp platform; its client is not installed.
package cn.sharesdk.whatsapp;

import cn.sharesdk.framework.Platform;

public class WhatsApp extends Platform {
    public static final String NAME = "WhatsApp";

    @Override
    public String getName() {
        return NAME;
    }
}
