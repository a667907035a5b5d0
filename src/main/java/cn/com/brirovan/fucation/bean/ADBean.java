/*
 * Plain holders for a list of ad or alert entries plus a list of string ids, with a getter and a
 * setter for each field. The nesting goes one level deep. Each DataBean may carry a list of Data
 * items, and Data has the same fields except event and the nested list, so it cannot hold further
 * items. Every value is kept as a String, ids included, and nothing in these classes parses or
 * checks it.
 */
package cn.com.brirovan.fucation.bean;

import java.util.ArrayList;

public class ADBean {

    /**
     * Holds string ids kept apart from the entries in list. Nothing here links the two lists.
     */
    private ArrayList<String> invalid_alert_id;
    private ArrayList<DataBean> list;

    /**
     * Returns the held list itself, so changes made by the caller show up in this object.
     */
    public ArrayList<String> getInvalid_alert_id() {
        return invalid_alert_id;
    }

    /**
     * May be null when never set. Callers must check it before iterating.
     */
    public ArrayList<DataBean> getList() {
        return list;
    }

    public void setInvalid_alert_id(ArrayList<String> invalid_alert_id) {
        this.invalid_alert_id = invalid_alert_id;
    }

    public void setList(ArrayList<DataBean> list) {
        this.list = list;
    }

    /**
     * One entry. Its type, event, alert_type and ad_template are free strings that callers compare
     * against, with no enum or check behind them.
     */
    public static class DataBean {

        private String id;
        private String type;
        private String event;
        private String title;
        private String subtitle;
        private String link;
        private String content;
        private String des;
        private String btn_title;
        private String ad_template;
        private String skuid;
        private String pic;
        private String alert_type;
        /**
         * Child items of this entry. They share its field set minus event and their own nested
         * list.
         */
        private ArrayList<Data> data;

        public String getAd_template() {
            return ad_template;
        }

        public String getAlert_type() {
            return alert_type;
        }

        public String getBtn_title() {
            return btn_title;
        }

        public String getContent() {
            return content;
        }

        public ArrayList<Data> getData() {
            return data;
        }

        public String getDes() {
            return des;
        }

        public String getEvent() {
            return event;
        }

        public String getId() {
            return id;
        }

        public String getLink() {
            return link;
        }

        public String getPic() {
            return pic;
        }

        public String getSkuid() {
            return skuid;
        }

        public String getSubtitle() {
            return subtitle;
        }

        public String getTitle() {
            return title;
        }

        public String getType() {
            return type;
        }

        public void setAd_template(String ad_template) {
            this.ad_template = ad_template;
        }

        public void setAlert_type(String alert_type) {
            this.alert_type = alert_type;
        }

        public void setBtn_title(String btn_title) {
            this.btn_title = btn_title;
        }

        public void setContent(String content) {
            this.content = content;
        }

        /**
         * Stores the given list by reference, with no copy.
         */
        public void setData(ArrayList<Data> data) {
            this.data = data;
        }

        public void setDes(String des) {
            this.des = des;
        }

        public void setEvent(String event) {
            this.event = event;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setLink(String link) {
            this.link = link;
        }

        public void setPic(String pic) {
            this.pic = pic;
        }

        public void setSkuid(String skuid) {
            this.skuid = skuid;
        }

        public void setSubtitle(String subtitle) {
            this.subtitle = subtitle;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setType(String type) {
            this.type = type;
        }

        /**
         * A leaf item. It has no data field, so the structure ends here.
         */
        public static class Data {
            private String id;
            private String type;
            private String title;
            private String subtitle;
            private String link;
            private String content;
            private String des;
            private String btn_title;
            private String ad_template;
            private String skuid;
            private String pic;
            private String alert_type;

            public String getAd_template() {
                return ad_template;
            }

            public String getAlert_type() {
                return alert_type;
            }

            public String getBtn_title() {
                return btn_title;
            }

            public String getContent() {
                return content;
            }

            public String getDes() {
                return des;
            }

            public String getId() {
                return id;
            }

            public String getLink() {
                return link;
            }

            public String getPic() {
                return pic;
            }

            public String getSkuid() {
                return skuid;
            }

            public String getSubtitle() {
                return subtitle;
            }

            public String getTitle() {
                return title;
            }

            public String getType() {
                return type;
            }

            public void setAd_template(String ad_template) {
                this.ad_template = ad_template;
            }

            public void setAlert_type(String alert_type) {
                this.alert_type = alert_type;
            }

            public void setBtn_title(String btn_title) {
                this.btn_title = btn_title;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public void setDes(String des) {
                this.des = des;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setLink(String link) {
                this.link = link;
            }

            public void setPic(String pic) {
                this.pic = pic;
            }

            public void setSkuid(String skuid) {
                this.skuid = skuid;
            }

            public void setSubtitle(String subtitle) {
                this.subtitle = subtitle;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public void setType(String type) {
                this.type = type;
            }
        }

    }
}
