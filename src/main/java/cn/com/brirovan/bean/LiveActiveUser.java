/*
 * Keeps a user's portrait and auth_icon as two Strings with plain accessors; both are null until
 * their setters run.
 */
package cn.com.brirovan.bean;

import java.io.Serializable;

public class LiveActiveUser implements Serializable {

    private String portrait;
    private String auth_icon;

    public String getPortrait() {
        return portrait;
    }

    public void setPortrait(String portrait) {
        this.portrait = portrait;
    }

    public String getAuth_icon() {
        return auth_icon;
    }

    public void setAuth_icon(String auth_icon) {
        this.auth_icon = auth_icon;
    }
}
