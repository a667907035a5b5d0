/*
 * Carries the text, image, link and rule fields for one alert, plus an optional list of nested
 * ListAlert entries. It only stores values and runs no logic. Most fields are private with a
 * getter and setter, while remind is a public field with no accessors. Both classes implement
 * Serializable, so the nested entries can be serialized along with the outer object.
 */
package cn.com.brirovan.bean;

import java.io.Serializable;
import java.util.List;

public class AlertBox implements Serializable {

    private String des;
    private String name;
    private String button;
    /**
     * type is a primitive int, so it reads 0 until set; every other field starts null.
     */
    private int type;
    private String title;
    private String msg;
    private String targe_id;
    private String link;
    private String use;
    private String rule_id;
    private String pic;
    private String auth_pic;
    private String reward_integral;
    /**
     * The setter stores the reference it is given, so the caller and this object share the same
     * list instance.
     */
    private List<ListAlert> alert_muti_data;
    /**
     * Public with no getter or setter, unlike the other fields, and not part of toString.
     */
    public String remind;

    public String getDes() {
        return des;
    }

    public void setDes(String des) {
        this.des = des;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getButton() {
        return button;
    }

    public void setButton(String button) {
        this.button = button;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getTarge_id() {
        return targe_id;
    }

    public void setTarge_id(String targe_id) {
        this.targe_id = targe_id;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public String getUse() {
        return use;
    }

    public void setUse(String use) {
        this.use = use;
    }

    public String getRule_id() {
        return rule_id;
    }

    public void setRule_id(String rule_id) {
        this.rule_id = rule_id;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public List<ListAlert> getAlert_muti_data() {
        return alert_muti_data;
    }

    public void setAlert_muti_data(List<ListAlert> alert_muti_data) {
        this.alert_muti_data = alert_muti_data;
    }

    public String getAuth_pic() {
        return auth_pic;
    }

    public void setAuth_pic(String auth_pic) {
        this.auth_pic = auth_pic;
    }

    public String getReward_integral() {
        return reward_integral;
    }

    public void setReward_integral(String reward_integral) {
        this.reward_integral = reward_integral;
    }

    /**
     * Prints eleven of the fields in a fixed order, starting with title. msg, rule_id, remind and
     * alert_muti_data are left out, so logs built from it won't show them.
     */
    @Override
    public String toString() {
        return "AlertBox{" +
                "title='" + title + '\'' +
                ", reward_integral='" + reward_integral + '\'' +
                ", button='" + button + '\'' +
                ", use='" + use + '\'' +
                ", type=" + type +
                ", targe_id='" + targe_id + '\'' +
                ", des='" + des + '\'' +
                ", link='" + link + '\'' +
                ", name='" + name + '\'' +
                ", pic='" + pic + '\'' +
                ", auth_pic='" + auth_pic + '\'' +
                '}';
    }

    /**
     * One entry of the nested list. year, rank, name and rank_des start with preset text; the
     * one-argument constructor keeps those presets and the nine-argument constructor replaces
     * them. No no-argument constructor is declared, so every instance comes from one of these two.
     */
    public static class ListAlert implements Serializable {
        public String  year="2019-2020";
        public String  rank="2";
        public String  name="名厨达人";
        public String  rank_des="获奖作品";
        public String  alert_type;
        public String  type;
        public String  des;
        public String  targe_id;
        public String  link;

        public String getAlert_type() {
            return alert_type;
        }

        /**
         * Sets only alert_type; the four preset fields keep their defaults and type, des, targe_id
         * and link stay null.
         */
        public ListAlert(String alert_type) {
            this.alert_type = alert_type;
        }

        public String getDes() {
            return des;
        }

        public String getLink() {
            return link;
        }

        public String getName() {
            return name;
        }

        public String getRank() {
            return rank;
        }

        public String getRank_des() {
            return rank_des;
        }

        public String getTarge_id() {
            return targe_id;
        }

        public void setAlert_type(String alert_type) {
            this.alert_type = alert_type;
        }

        public String getType() {
            return type;
        }

        public String getYear() {
            return year;
        }

        public void setDes(String des) {
            this.des = des;
        }

        public void setLink(String link) {
            this.link = link;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setRank(String rank) {
            this.rank = rank;
        }

        public void setRank_des(String rank_des) {
            this.rank_des = rank_des;
        }

        public void setTarge_id(String targe_id) {
            this.targe_id = targe_id;
        }

        public void setType(String type) {
            this.type = type;
        }

        public void setYear(String year) {
            this.year = year;
        }

        /**
         * Assigns all nine fields in order, overwriting the presets; passing null for year leaves
         * year null rather than restoring the preset.
         */
        public ListAlert(String year, String rank, String name, String rank_des, String alert_type, String type, String des, String targe_id, String link) {
            this.year = year;
            this.rank = rank;
            this.name = name;
            this.rank_des = rank_des;
            this.alert_type = alert_type;
            this.type = type;
            this.des = des;
            this.targe_id = targe_id;
            this.link = link;
        }
    }

}
