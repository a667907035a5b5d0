/*
 * Holds one record made of six Strings, a message and a nested UsrInfoBean, all through plain
 * accessors with no parsing or checks. price and pay_time stay raw Strings, so any arithmetic,
 * formatting or sorting on them is left to callers.
 */
package cn.com.brirovan.bean;

import java.io.Serializable;

public class WalletDetialBean implements Serializable {

    private String type;
    /**
     * Null until setUsr_info is called; callers reading nick_name or the picture fields must check
     * it first.
     */
    private UsrInfoBean usr_info;
    private String foodid;
    private String out_bill_no;
    private String price;
    private String pay_time;
    private String food_name;
    /**
     * Public as well as having accessors, unlike the other fields of this class.
     */
    public String message;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public UsrInfoBean getUsr_info() {
        return usr_info;
    }

    public void setUsr_info(UsrInfoBean usr_info) {
        this.usr_info = usr_info;
    }

    public String getFoodid() {
        return foodid;
    }

    public void setFoodid(String foodid) {
        this.foodid = foodid;
    }

    public String getOut_bill_no() {
        return out_bill_no;
    }

    public void setOut_bill_no(String out_bill_no) {
        this.out_bill_no = out_bill_no;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getPay_time() {
        return pay_time;
    }

    public void setPay_time(String pay_time) {
        this.pay_time = pay_time;
    }

    public String getFood_name() {
        return food_name;
    }

    public void setFood_name(String food_name) {
        this.food_name = food_name;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * Static nested, so it is created and serialized without an outer record.
     */
    public static class UsrInfoBean implements Serializable {

        /**
         * user_status and is_official are public and have no accessors, so they are read and
         * written only as fields; the other four fields are private with accessors.
         */
        public String user_status;
        public String is_official;
        private String uid;
        private String auth_pic;
        private String usr_pic;
        private String nick_name;

        public String getUid() {
            return uid;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        public String getAuth_pic() {
            return auth_pic;
        }

        public void setAuth_pic(String auth_pic) {
            this.auth_pic = auth_pic;
        }

        public String getUsr_pic() {
            return usr_pic;
        }

        public void setUsr_pic(String usr_pic) {
            this.usr_pic = usr_pic;
        }

        public String getNick_name() {
            return nick_name;
        }

        public void setNick_name(String nick_name) {
            this.nick_name = nick_name;
        }
    }
}
