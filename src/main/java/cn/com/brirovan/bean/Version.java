/*
 * Holds six Strings with plain accessors that store and return them unchanged.
 */
package cn.com.brirovan.bean;

import java.io.Serializable;

public class Version implements Serializable {

    /**
     * update_type and version_time are raw Strings; nothing here parses or compares them, so any
     * decision based on their values lives in calling code.
     */
    private String update_type;
    private String id;
    private String version_time;
    private String title;
    private String info;
    /**
     * url is stored as given, with no format check.
     */
    private String url;

    public String getUpdate_type() {
        return update_type;
    }

    public void setUpdate_type(String update_type) {
        this.update_type = update_type;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getVersion_time() {
        return version_time;
    }

    public void setVersion_time(String version_time) {
        this.version_time = version_time;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
