/*
 * Describes one order as ten string fields about the goods and pricing, plus a nested ReceiverInfo
 * with receiver, phone and address. Prices, freight and counts such as goods_num, remain_num and
 * purchase_num are all Strings, so any sum or comparison needs parsing first. Nothing here checks
 * that purchase_num stays within remain_num. user_info starts null, so reading a receiver field
 * through getUser_info() needs a null check.
 */
package cn.com.brirovan.bean;

import java.io.Serializable;

public class TrialOrder implements Serializable {

    private String welfare;
    private String freight;
    private String hui_price;
    /**
     * hui_price and market_price are separate strings. A difference such as 15.00 minus 12.50
     * giving 2.50 has to be computed by the caller after parsing both.
     */
    private String market_price;
    private String img;
    private String goods_title;
    private String goods_num;
    private String remain_num;
    private String purchase_num;
    private ReceiverInfo user_info;
    private String purchase;

    public String getWelfare() {
        return welfare;
    }

    public void setWelfare(String welfare) {
        this.welfare = welfare;
    }

    public String getFreight() {
        return freight;
    }

    public void setFreight(String freight) {
        this.freight = freight;
    }

    public String getHui_price() {
        return hui_price;
    }

    public void setHui_price(String hui_price) {
        this.hui_price = hui_price;
    }

    public String getMarket_price() {
        return market_price;
    }

    public void setMarket_price(String market_price) {
        this.market_price = market_price;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getGoods_title() {
        return goods_title;
    }

    public void setGoods_title(String goods_title) {
        this.goods_title = goods_title;
    }

    public String getGoods_num() {
        return goods_num;
    }

    public void setGoods_num(String goods_num) {
        this.goods_num = goods_num;
    }

    public String getRemain_num() {
        return remain_num;
    }

    public void setRemain_num(String remain_num) {
        this.remain_num = remain_num;
    }

    public String getPurchase_num() {
        return purchase_num;
    }

    public void setPurchase_num(String purchase_num) {
        this.purchase_num = purchase_num;
    }

    public ReceiverInfo getUser_info() {
        return user_info;
    }

    public void setUser_info(ReceiverInfo user_info) {
        this.user_info = user_info;
    }

    public String getPurchase() {
        return purchase;
    }

    public void setPurchase(String purchase) {
        this.purchase = purchase;
    }

    /**
     * Because it is static nested, it can be built and passed to setUser_info without a TrialOrder
     * instance. The setter stores the reference, so later edits to it show through getUser_info().
     */
    public static class ReceiverInfo implements Serializable {

        private String receiver;
        private String phone;
        private String address;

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
    }
}
