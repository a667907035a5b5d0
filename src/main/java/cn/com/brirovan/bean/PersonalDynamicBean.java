/*
 * Stores an addtime string, a current_year string and a showYear flag, each through a getter and
 * setter with no logic between them.
 */
package cn.com.brirovan.bean;

import java.io.Serializable;

public class PersonalDynamicBean implements Serializable {

    private String addtime;
    /**
     * Defaults to false until setShowYear is called.
     */
    private boolean showYear;
    private String current_year;

    public String getAddtime() {
        return addtime;
    }

    public void setAddtime(String addtime) {
        this.addtime = addtime;
    }

    public boolean getShowYear() {
        return showYear;
    }

    public void setShowYear(boolean showYear) {
        this.showYear = showYear;
    }

    public String getCurrent_year() {
        return current_year;
    }

    public void setCurrent_year(String current_year) {
        this.current_year = current_year;
    }
}
