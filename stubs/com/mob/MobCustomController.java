// Stand-in for com.mob.MobCustomController (MobSDK, vendor-only, not reachable here): the app's privacy settings for MobSDK.
package com.mob;

public abstract class MobCustomController {
    public boolean isOaidEnable() {
        return true;
    }

    public String getOaid() {
        return null;
    }
}
