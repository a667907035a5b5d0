/*
 * Holds one redeemable item's data as received, mostly as strings, with plain getters and setters
 * and a toString for logging. It implements neither Serializable nor Parcelable, unlike
 * FoodViewNews and FoodViewPic, so it cannot go into an Intent as a Serializable extra. Its flag
 * fields are stored as text except is_show_buy, so checks on them need string comparison such as
 * "0".equals(...), while is_show_buy compares as an int.
 */
package cn.com.brirovan.bean;

public class GiftDetails {
    private String price;
    private String goods_title;
    private String goods_pic;
    private String content;
    private String id;
    private String num;
    private String integral;//该商品需要教币获取
    private String sale_integral;//该商品在活动期间的教币
    private String is_sale;//该活动商品是否需要在活动期间才能兑换
    private String mini_program_id;
    private String wei_dian;
    private String is_show_price;  //原价是否显示删除线  0是  1否
    /**
     * As an int, this field reads 0 when never set, which is the "show" value in the note beside
     * it; the string flags read null instead.
     */
    private int is_show_buy;//是否日豆  0:显示  1不显示

    public String getPrice() {
        return price;
    }

    public String getGoods_title() {
        return goods_title;
    }

    public String getGoods_pic() {
        return goods_pic;
    }

    public String getContent() {
        return content;
    }

    public String getId() {
        return id;
    }

    public String getNum() {
        return num;
    }

    public String getIntegral() {
        return integral;
    }

    public String getSale_integral() {
        return sale_integral;
    }

    public String getIs_sale() {
        return is_sale;
    }

    public String getMini_program_id() {
        return mini_program_id;
    }

    public String getWei_dian() {
        return wei_dian;
    }

    public String getIs_show_price() {
        return is_show_price;
    }

    /**
     * sale_end_time is declared below this getter; field order has no effect on this in Java.
     */
    public String getSale_end_time() {
        return sale_end_time;
    }

    private String sale_end_time;//活动结束时间

    public int getIs_show_buy() {
        return is_show_buy;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setGoods_title(String goods_title) {
        this.goods_title = goods_title;
    }

    public void setGoods_pic(String goods_pic) {
        this.goods_pic = goods_pic;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public void setIntegral(String integral) {
        this.integral = integral;
    }

    public void setSale_integral(String sale_integral) {
        this.sale_integral = sale_integral;
    }

    public void setIs_sale(String is_sale) {
        this.is_sale = is_sale;
    }

    public void setMini_program_id(String mini_program_id) {
        this.mini_program_id = mini_program_id;
    }

    public void setWei_dian(String wei_dian) {
        this.wei_dian = wei_dian;
    }

    public void setIs_show_price(String is_show_price) {
        this.is_show_price = is_show_price;
    }

    public void setIs_show_buy(int is_show_buy) {
        this.is_show_buy = is_show_buy;
    }

    public void setSale_end_time(String sale_end_time) {
        this.sale_end_time = sale_end_time;
    }

    /**
     * Lists only id, num, integral, sale_integral, is_sale, goods_title, goods_pic and content;
     * price, the mini-program and shop fields, the two display flags and sale_end_time do not
     * appear in the output.
     */
    @Override
    public String toString() {
        return "GiftDetails{" +
                "id='" + id + '\'' +
                ", num='" + num + '\'' +
                ", integral='" + integral + '\'' +
                ", sale_integral='" + sale_integral + '\'' +
                ", is_sale='" + is_sale + '\'' +
                ", goods_title='" + goods_title + '\'' +
                ", goods_pic='" + goods_pic + '\'' +
                ", content='" + content + '\'' +
                '}';
    }
}
