/*
 * Describes one share target by a name, an int icon and an int id. In the constructor the two int
 * arguments are told apart only by position, so passing the id first stores it as the icon.
 */
package cn.com.brirovan.bean;

import java.io.Serializable;

public class SharePlatformData implements Serializable {

    private int platformIcon;
    private String platformName;
    private int platformId;

    /**
     * Leaves both ints at 0 and the name null.
     */
    public SharePlatformData() {
    }

    public SharePlatformData(String platformName, int platformIcon, int platformId) {
        this.platformName = platformName;
        this.platformIcon = platformIcon;
        this.platformId = platformId;
    }

    public int getPlatformIcon() {
        return platformIcon;
    }

    public void setPlatformIcon(int platformIcon) {
        this.platformIcon = platformIcon;
    }

    public String getPlatformName() {
        return platformName;
    }

    public void setPlatformName(String platformName) {
        this.platformName = platformName;
    }

    public int getPlatformId() {
        return platformId;
    }

    public void setPlatformId(int platformId) {
        this.platformId = platformId;
    }
}
