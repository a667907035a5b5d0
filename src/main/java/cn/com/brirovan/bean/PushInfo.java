/*
 * Wraps a single CustomBean holding des, skuid and link strings. Reading link takes
 * getCustom().getLink(), which throws a NullPointerException when custom was never set.
 */
package cn.com.brirovan.bean;

import java.io.Serializable;

public class PushInfo implements Serializable {

    private CustomBean custom;

    public CustomBean getCustom() {
        return custom;
    }

    public void setCustom(CustomBean custom) {
        this.custom = custom;
    }

    /**
     * Its three fields match the first three of PublishFoodData, but the two types share no code.
     */
    public static class CustomBean implements Serializable {

        private String des;
        private String skuid;
        private String link;

        public String getDes() {
            return des;
        }

        public void setDes(String des) {
            this.des = des;
        }

        public String getSkuid() {
            return skuid;
        }

        public void setSkuid(String skuid) {
            this.skuid = skuid;
        }

        public String getLink() {
            return link;
        }

        public void setLink(String link) {
            this.link = link;
        }
    }
}
