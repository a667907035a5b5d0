/*
 * Collects the details of one gift order: status text, receiver, phone and address, shipping
 * fields, payment fields, an integral amount and a list of GoodsListData goods. Every value except
 * the goods list is a String, so numbers and flags such as is_free_shipp arrive and leave as text,
 * and any parsing is up to the caller. Accessors pass values through unchanged.
 */
package cn.com.brirovan.bean;

import java.io.Serializable;
import java.util.List;

import cn.com.brirovan.model.GoodsListData;

public class GiftOrderInfo implements Serializable {

    private String status_text;
    /**
     * id and order_id are separate fields; nothing here derives one from the other or keeps them
     * equal.
     */
    private String id;
    private String related_type;
    private String receiver;
    private String phone;
    private String address;
    private String express;
    /**
     * Held as a String, so a check against it compares text, not a boolean.
     */
    private String is_free_shipp;
    /**
     * goods_list is public and also has accessors; getGoods_list returns this same list object, so
     * a caller's edits change the order's goods.
     */
    public List<GoodsListData> goods_list;
    /**
     * integral is text as well; a caller that sums it must parse it and handle null or non-numeric
     * values.
     */
    private String integral;
    private String pay_title;
    private String submit_time;
    private String order_id;
    private String pay_way;

    public String getStatus_text() {
        return status_text;
    }

    public void setStatus_text(String status_text) {
        this.status_text = status_text;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getRelated_type() {
        return related_type;
    }

    public void setRelated_type(String related_type) {
        this.related_type = related_type;
    }

    public String getReceiver() {
        return receiver;
    }

    public void setReceiver(String receiver) {
        this.receiver = receiver;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getExpress() {
        return express;
    }

    public void setExpress(String express) {
        this.express = express;
    }

    public String getIs_free_shipp() {
        return is_free_shipp;
    }

    public void setIs_free_shipp(String is_free_shipp) {
        this.is_free_shipp = is_free_shipp;
    }

    public List<GoodsListData> getGoods_list() {
        return goods_list;
    }

    public void setGoods_list(List<GoodsListData> goods_list) {
        this.goods_list = goods_list;
    }

    public String getIntegral() {
        return integral;
    }

    public void setIntegral(String integral) {
        this.integral = integral;
    }

    public String getPay_title() {
        return pay_title;
    }

    public void setPay_title(String pay_title) {
        this.pay_title = pay_title;
    }

    public String getSubmit_time() {
        return submit_time;
    }

    public void setSubmit_time(String submit_time) {
        this.submit_time = submit_time;
    }

    public String getOrder_id() {
        return order_id;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public String getPay_way() {
        return pay_way;
    }

    public void setPay_way(String pay_way) {
        this.pay_way = pay_way;
    }
}
