/*
 * Holds three string fields for one picture entry. Each is set and read through plain accessors
 * with no checks or conversion, and each stays null until its setter is called.
 */
package cn.com.brirovan.bean;

import java.io.Serializable;

public class PicBean implements Serializable {

    private String coverpic;
    private String livestate;
    private String id;

    public String getCoverpic() {
        return coverpic;
    }

    public void setCoverpic(String coverpic) {
        this.coverpic = coverpic;
    }

    public String getLivestate() {
        return livestate;
    }

    public void setLivestate(String livestate) {
        this.livestate = livestate;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
