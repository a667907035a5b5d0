/*
 * Holds the data for one tasting-trial activity: a nested Info with the activity's texts, figures
 * and status, a User_Info with the receiver's contact details, a location of type
 * AddressData.Data, and a list of TrialChild sub-categories. Every class here is a plain holder.
 * Its getters and setters only read and write fields, with no validation or conversion, so callers
 * must handle nulls and parse text values themselves. Info and User_Info are static nested classes
 * with their own toString, and the outer toString prints only those two.
 */
package cn.com.brirovan.bean;

import java.util.List;

public class TryBaseData {


    /**
     * 试吃活动的基本信息
     */
    private Info info;

    /**
     * Receiver name, phone and address for delivery; null until setUser_info assigns it.
     */
    private User_Info user_info;


    /**
     * Typed with the nested Data class of AddressData, so the location has the same shape as that
     * type.
     */
    private AddressData.Data location;
    /**
     * 活动详情子分类
     */
    private List<TrialChild> trial_child;

    public Info getInfo() {
        return info;
    }

    public AddressData.Data getLocation() {
        return location;
    }

    /**
     * Returns the stored list itself, not a copy, so changes a caller makes show up here; null
     * when no list was set.
     */
    public List<TrialChild> getTrial_child() {
        return trial_child;
    }

    public User_Info getUser_info() {
        return user_info;
    }

    public void setInfo(Info info) {
        this.info = info;
    }

    public void setLocation(AddressData.Data location) {
        this.location = location;
    }

    /**
     * Stores the given list reference itself; later changes to that list are visible through
     * getTrial_child.
     */
    public void setTrial_child(List<TrialChild> trial_child) {
        this.trial_child = trial_child;
    }

    public void setUser_info(User_Info user_info) {
        this.user_info = user_info;
    }

    /**
     * Lists only info and user_info, each through its own toString; location and trial_child are
     * not part of the text. A null field prints as "null", so a fresh instance gives
     * tryBaseData{info=null, user_info=null}.
     */
    @Override
    public String toString() {
        return "tryBaseData{" +
                "info=" + info +
                ", user_info=" + user_info +
                '}';
    }

    /**
     * Static nested class, so it can be created without an enclosing TryBaseData. Every field is a
     * String, including numeric ones such as integral, price, user_integral and need_integral, so
     * any comparison or arithmetic needs parsing first and must allow for null or non-numeric
     * text.
     */
    public static class Info {
        /**
         * 试吃活动的id
         */
        private String id;
        /**
         * 试吃的标题
         */
        private String trial_title;

        /**
         * 试吃活动的头部背景图片
         */
        private String trialpic;

        /**
         * 尝鲜要求
         */
        private String condition;

        /**
         * Held as raw text next to condition; nothing here links or checks the two.
         */
        private String condition_txt;
        private String good_type;
        /**
         * 活动详情utl
         */
        private String trial_plan;

        /**
         * 提示
         */
        private String prompt;

        /**
         * 提交的积分数
         */
        private String integral;

        /**
         * 商品零售价
         */
        private String price;

        /**
         * 是否显示价格
         */
        private String is_show_price;

        /**
         * 用户的当前积分
         */
        private String user_integral;

        /**
         * 0提交审核，1申请通过页面，2申请失败页面，3已参加申请，4申请已取消页面,5活动已结束
         */
        private String status;


        /**
         * Held alongside status as raw text; nothing in this class derives one from the other.
         */
        private String apply_msg;

        /**
         * 距离上传试吃报告时间！你已经参加了试吃活动
         */
        private String mine_msg;

        /**
         * Kept apart from integral and user_integral; no method here compares or combines these
         * three values.
         */
        private String need_integral;

        /**
         * 尝鲜说明
         */
        private String incline;

        public String getApply_msg() {
            return apply_msg;
        }

        public String getCondition() {
            return condition;
        }


        public String getCondition_txt() {
            return condition_txt;
        }

        public String getGood_type() {
            return good_type;
        }

        public String getId() {
            return id;
        }

        public String getIncline() {
            return incline;
        }

        public String getIntegral() {
            return integral;
        }

        public String getIs_show_price() {
            return is_show_price;
        }

        public String getMine_msg() {
            return mine_msg;
        }

        public String getNeed_integral() {
            return need_integral;
        }

        public String getPrice() {
            return price;
        }

        public String getPrompt() {
            return prompt;
        }

        /**
         * Returns the status code as a String, so a check against the codes listed above compares
         * text, e.g. "5".equals(getStatus()) for an ended activity rather than an int comparison.
         */
        public String getStatus() {
            return status;
        }

        public String getTrial_plan() {
            return trial_plan;
        }

        public String getTrial_title() {
            return trial_title;
        }

        public String getTrialpic() {
            return trialpic;
        }

        public String getUser_integral() {
            return user_integral;
        }

        public void setApply_msg(String apply_msg) {
            this.apply_msg = apply_msg;
        }

        public void setCondition(String condition) {
            this.condition = condition;
        }

        public void setCondition_txt(String condition_txt) {
            this.condition_txt = condition_txt;
        }

        public void setGood_type(String good_type) {
            this.good_type = good_type;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setIncline(String incline) {
            this.incline = incline;
        }

        public void setIntegral(String integral) {
            this.integral = integral;
        }

        public void setIs_show_price(String is_show_price) {
            this.is_show_price = is_show_price;
        }

        public void setMine_msg(String mine_msg) {
            this.mine_msg = mine_msg;
        }

        public void setNeed_integral(String need_integral) {
            this.need_integral = need_integral;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public void setPrompt(String prompt) {
            this.prompt = prompt;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public void setTrial_plan(String trial_plan) {
            this.trial_plan = trial_plan;
        }

        public void setTrial_title(String trial_title) {
            this.trial_title = trial_title;
        }

        public void setTrialpic(String trialpic) {
            this.trialpic = trialpic;
        }

        public void setUser_integral(String user_integral) {
            this.user_integral = user_integral;
        }

        /**
         * Builds a quoted field list in which unset fields print as 'null', e.g. price='null';
         * mine_msg and incline are not included.
         */
        @Override
        public String toString() {
            return "Info{" +
                    "id='" + id + '\'' +
                    ", trial_title='" + trial_title + '\'' +
                    ", trialpic='" + trialpic + '\'' +
                    ", condition='" + condition + '\'' +
                    ", condition_txt='" + condition_txt + '\'' +
                    ", good_type='" + good_type + '\'' +
                    ", trial_plan='" + trial_plan + '\'' +
                    ", prompt='" + prompt + '\'' +
                    ", integral='" + integral + '\'' +
                    ", price='" + price + '\'' +
                    ", is_show_price='" + is_show_price + '\'' +
                    ", user_integral='" + user_integral + '\'' +
                    ", status='" + status + '\'' +
                    ", apply_msg='" + apply_msg + '\'' +
                    ", need_integral='" + need_integral + '\'' +
                    '}';
        }
    }

    /**
     * Static nested holder for delivery contact details; every field starts null.
     */
    public static class User_Info {
        /**
         * 收货人
         */
        private String receiver;

        /**
         * 收货人的电话
         */
        private String phone;

        /**
         * 收货地址
         */
        private String address;

        public String getAddress() {
            return address;
        }

        public String getPhone() {
            return phone;
        }

        public String getReceiver() {
            return receiver;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public void setReceiver(String receiver) {
            this.receiver = receiver;
        }

        /**
         * Prints the three contact fields in quotes; unset ones show as 'null'.
         */
        @Override
        public String toString() {
            return "User_Info{" +
                    "receiver='" + receiver + '\'' +
                    ", phone='" + phone + '\'' +
                    ", address='" + address + '\'' +
                    '}';
        }

    }

    /**
     * tab下显示的文字
     */
    public static class TrialChild {
        /**
         * id：试吃子分类ID号
         */
        public int id;
        /**
         * title：标题
         */
        public String title;
        /**
         * An int, so it reads 0 when never set; unlike a String field it cannot mark absence with
         * null.
         */
        public int num;
        /**
         * child_msg：子分类相关信息
         */
        public String child_msg;

        /**
         * Public with no getter or setter, so callers read and write the list directly; null until
         * assigned.
         */
        public List<String> intro;

        /**
         * Like intro and no, exposed only as a public field.
         */
        public String img;

        /**
         * int field with no accessor; defaults to 0.
         */
        public int no;

        public String getChild_msg() {
            return child_msg;
        }

        /**
         * The fields are also public, so these accessors and direct field access read the same
         * value.
         */
        public int getId() {
            return id;
        }

        public int getNum() {
            return num;
        }

        public String getTitle() {
            return title;
        }

        public void setChild_msg(String child_msg) {
            this.child_msg = child_msg;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setNum(int num) {
            this.num = num;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        /**
         * Prints id, title, num and child_msg; intro, img and no are not included.
         */
        @Override
        public String toString() {
            return "TrialChild{" +
                    "id=" + id +
                    ", title='" + title + '\'' +
                    ", num=" + num +
                    ", child_msg='" + child_msg + '\'' +
                    '}';
        }
    }

}
