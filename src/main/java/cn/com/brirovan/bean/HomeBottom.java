/*
 * Serves only as an outer class for two nested static types: News, which carries seven public
 * String fields with matching accessors, and Food, which declares no members. HomeBottom itself
 * has no fields.
 */
package cn.com.brirovan.bean;

import java.io.Serializable;

public class HomeBottom implements Serializable {

    /**
     * Static nested, so a News can be built and serialized without any HomeBottom instance. Its
     * fields are public, so direct assignment and the setters both change them.
     */
    public static class News implements Serializable {

        public String addtime;
        public String stitle;
        public String title;
        public String picnewurl;
        public String type;
        public String id;
        public String link;

        public String getAddtime() {
            return addtime;
        }

        public void setAddtime(String addtime) {
            this.addtime = addtime;
        }

        public String getStitle() {
            return stitle;
        }

        public void setStitle(String stitle) {
            this.stitle = stitle;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getPicnewurl() {
            return picnewurl;
        }

        public void setPicnewurl(String picnewurl) {
            this.picnewurl = picnewurl;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getLink() {
            return link;
        }

        public void setLink(String link) {
            this.link = link;
        }
    }

    /**
     * Has no fields, so a serialized Food carries only its class identity.
     */
    public static class Food implements Serializable {
    }
}
