/*
 * Holds a single token string, stored and returned unchanged. It stays null until the setter runs.
 */
package cn.com.brirovan.bean;

import java.io.Serializable;

public class RongToken implements Serializable {

    private String rongcloudtoken;

    public String getRongcloudtoken() {
        return rongcloudtoken;
    }

    public void setRongcloudtoken(String rongcloudtoken) {
        this.rongcloudtoken = rongcloudtoken;
    }
}
