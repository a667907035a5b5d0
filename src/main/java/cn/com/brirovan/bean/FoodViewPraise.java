/*
 * Holds the uid and headpic pair for one praise entry; both are plain Strings with pass-through
 * accessors and stay null until set.
 */
package cn.com.brirovan.bean;

import java.io.Serializable;

public class FoodViewPraise implements Serializable {

    private String uid;
    private String headpic;

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getHeadpic() {
        return headpic;
    }

    public void setHeadpic(String headpic) {
        this.headpic = headpic;
    }
}
