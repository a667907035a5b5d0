/*
 * Holds one gift record. Eight fields have getter and setter pairs, five of them private and three
 * public; fifteen more public fields have no accessors and are read and written directly. All
 * values are Strings except goods_total, an int, and goods_list, a list of GoodsListData.
 */
package cn.com.brirovan.bean;

import cn.com.brirovan.model.GoodsListData;

import java.io.Serializable;
import java.util.List;

public class GiftRecordBean implements Serializable {

    /**
     * goods_pic and goods_title are single values stored apart from goods_list and goods_cover;
     * the class does not keep them in step.
     */
    private String goods_pic;
    private String goods_title;
    private String submit_time;
    /**
     * status_text, status and integral are public yet also have setters, so both routes write the
     * same field.
     */
    public String status_text;
    public String status;
    public String integral;
    private String order_id;
    private String id;
    public String type_text;
    public String title;
    public String highlight_status;
    /**
     * An int that reads 0 until assigned; nothing here ties it to the size of goods_list.
     */
    public int goods_total;
    public List<GoodsListData> goods_list;
    public String order_number;
    public String goods_cover;
    public String goods_num;
    public String pay_title;
    public String pay_num;
    public String des;
    public String skuid;
    public String link;
    public String related_id;
    public String related_type;

    public String getGoods_pic() {
        return goods_pic;
    }

    public void setGoods_pic(String goods_pic) {
        this.goods_pic = goods_pic;
    }

    public String getGoods_title() {
        return goods_title;
    }

    public void setGoods_title(String goods_title) {
        this.goods_title = goods_title;
    }

    public String getSubmit_time() {
        return submit_time;
    }

    public void setSubmit_time(String submit_time) {
        this.submit_time = submit_time;
    }

    public String getStatus_text() {
        return status_text;
    }

    public void setStatus_text(String status_text) {
        this.status_text = status_text;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getIntegral() {
        return integral;
    }

    public void setIntegral(String integral) {
        this.integral = integral;
    }

    public String getOrder_id() {
        return order_id;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
