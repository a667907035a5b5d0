/*
 * Stores a record of fifteen text fields. Each field has a plain getter and setter, and toString
 * builds a one-line text dump. Every value stays a String, including ones that look like counts,
 * times or flags. Nothing here parses, checks or converts them, so callers who need numbers or
 * dates must convert the text themselves and handle null.
 */
package cn.com.brirovan.bean;

/**
 * Extends BaseEntity. The fields below are the only state this class declares, and its toString
 * never calls the inherited toString, so inherited state does not appear in the output.
 */
public class MyTrialBean extends BaseEntity {

    /**
     * No field has a starting value, so each one reads null until its setter runs. No setter
     * rejects null or empty text.
     */
    private String id;
    private String name;
    private String pictop;
    private String status;
    private String publish_aduj;
    private String time;
    private String is_pay;
    /**
     * Kept as text, so a caller must parse it before doing arithmetic. For example, "3" has to
     * become 3 first.
     */
    private String back_count;
    private String order_id;
    private String sale_id;
    private String back_end_time;
    private String trial_status;
    private String back_link;
    private String back_food_num;
    private String good_type;

    public String getBack_count() {
        return back_count;
    }

    public String getBack_end_time() {
        return back_end_time;
    }

    public String getBack_food_num() {
        return back_food_num;
    }

    public String getBack_link() {
        return back_link;
    }

    public String getGood_type() {
        return good_type;
    }

    public String getId() {
        return id;
    }

    public String getIs_pay() {
        return is_pay;
    }

    public String getName() {
        return name;
    }

    public String getOrder_id() {
        return order_id;
    }

    public String getPictop() {
        return pictop;
    }

    public String getPublish_aduj() {
        return publish_aduj;
    }

    public String getSale_id() {
        return sale_id;
    }

    public String getStatus() {
        return status;
    }

    public String getTime() {
        return time;
    }

    public String getTrial_status() {
        return trial_status;
    }

    public void setBack_count(String back_count) {
        this.back_count = back_count;
    }

    public void setBack_end_time(String back_end_time) {
        this.back_end_time = back_end_time;
    }

    public void setBack_food_num(String back_food_num) {
        this.back_food_num = back_food_num;
    }

    public void setBack_link(String back_link) {
        this.back_link = back_link;
    }

    public void setGood_type(String good_type) {
        this.good_type = good_type;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIs_pay(String is_pay) {
        this.is_pay = is_pay;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public void setPictop(String pictop) {
        this.pictop = pictop;
    }

    public void setPublish_aduj(String publish_aduj) {
        this.publish_aduj = publish_aduj;
    }

    public void setSale_id(String sale_id) {
        this.sale_id = sale_id;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setTrial_status(String trial_status) {
        this.trial_status = trial_status;
    }

    @Override
    public String toString() {
        // Uses plain concatenation, so an unset field prints as the word null inside quotes, e.g.
        // id='null'. That output looks the same as a field holding the four-letter text null.
        return "MyTrialBean{" +
                "id='" + id + '\'' +
                ", name='" + name + '\'' +
                ", pictop='" + pictop + '\'' +
                ", status='" + status + '\'' +
                ", publish_aduj='" + publish_aduj + '\'' +
                ", time='" + time + '\'' +
                ", is_pay='" + is_pay + '\'' +
                ", back_count='" + back_count + '\'' +
                ", order_id='" + order_id + '\'' +
                ", sale_id='" + sale_id + '\'' +
                ", back_end_time='" + back_end_time + '\'' +
                ", trial_status='" + trial_status + '\'' +
                ", back_food_num='" + back_food_num + '\'' +
                '}';
    }
}
