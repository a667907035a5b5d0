/*
 * Wraps a block of app and device parameters in the JsResultBean result shape, with Data as its
 * payload type. The two constructors only pass through to JsResultBean: the no-argument one leaves
 * the base fields at their defaults, and the other forwards success, code and message. Data keeps
 * authorization, lang, model, os_version, version and unique_id as text, and wifi and plant as
 * ints that default to 0.
 */
package cn.com.brirovan.bean;

import java.io.Serializable;

public class AppParamBean extends JsResultBean<AppParamBean.Data> {

    public AppParamBean() {
    }

    /**
     * Sets only the result header. This constructor gives no Data payload, so one must be supplied
     * separately.
     */
    public AppParamBean(String success, int code, String message) {
        super(success, code, message);
    }

    public static class Data implements Serializable {

        private String authorization;
        private String lang;
        private int wifi;
        private String model;
        private String os_version;
        private int plant;
        private String version;
        private String unique_id;

        public String getAuthorization() {
            return authorization;
        }

        public void setAuthorization(String authorization) {
            this.authorization = authorization;
        }

        public String getLang() {
            return lang;
        }

        public void setLang(String lang) {
            this.lang = lang;
        }

        public int getWifi() {
            return wifi;
        }

        public void setWifi(int wifi) {
            this.wifi = wifi;
        }

        public String getModel() {
            return model;
        }

        public void setModel(String model) {
            this.model = model;
        }

        public String getOs_version() {
            return os_version;
        }

        public void setOs_version(String os_version) {
            this.os_version = os_version;
        }

        public int getPlant() {
            return plant;
        }

        public void setPlant(int plant) {
            this.plant = plant;
        }

        public String getVersion() {
            return version;
        }

        public void setVersion(String version) {
            this.version = version;
        }

        public String getUnique_id() {
            return unique_id;
        }

        public void setUnique_id(String unique_id) {
            this.unique_id = unique_id;
        }
    }
}
