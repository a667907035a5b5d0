/*
 * Holds sixteen string fields, each through a plain getter and setter. No value is parsed or
 * checked, so prices, freight and count arrive as text and any total must be computed by the
 * caller after parsing. Every field reads null when never set.
 */
package cn.com.brirovan.bean;

import java.io.Serializable;

public class OrderInfoBean implements Serializable {

    /**
     * status and msg are independent strings; nothing here keeps one consistent with the other.
     */
    private String status;
    private String msg;
    private String express;
    private String odd_numbers;
    private String express_img;
    private String receiver;
    private String phone;
    private String address;
    private String goods_title;
    /**
     * hui_price, price and freight are separate strings; nothing here computes one from the
     * others, so price "20" and freight "5" leave no stored total of 25.
     */
    private String hui_price;
    /**
     * Kept as text, so a caller multiplying it by a price must parse both first; Integer.parseInt
     * throws on null or on text like "2.5".
     */
    private String count;
    private String freight;
    private String price;
    private String addtime;
    /**
     * order_id is a string here as in OrderBean and LockData, so values can be passed between them
     * without conversion.
     */
    private String order_id;
    private String img;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getExpress() {
        return express;
    }

    public void setExpress(String express) {
        this.express = express;
    }

    public String getOdd_numbers() {
        return odd_numbers;
    }

    public void setOdd_numbers(String odd_numbers) {
        this.odd_numbers = odd_numbers;
    }

    public String getExpress_img() {
        return express_img;
    }

    public void setExpress_img(String express_img) {
        this.express_img = express_img;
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

    public String getGoods_title() {
        return goods_title;
    }

    public void setGoods_title(String goods_title) {
        this.goods_title = goods_title;
    }

    public String getHui_price() {
        return hui_price;
    }

    public void setHui_price(String hui_price) {
        this.hui_price = hui_price;
    }

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public String getFreight() {
        return freight;
    }

    public void setFreight(String freight) {
        this.freight = freight;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getAddtime() {
        return addtime;
    }

    public void setAddtime(String addtime) {
        this.addtime = addtime;
    }

    public String getOrder_id() {
        return order_id;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }
}
