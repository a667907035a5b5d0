/*
 * A plain data holder for one gift exchange, with public fields and no accessors. It holds the
 * exchange ids, the goods shown, and a delivery location that reuses the address record type.
 * Prices and integral are kept as strings.
 */
package cn.com.brirovan.fucation.bean;

import cn.com.brirovan.bean.AddressData;

public class GiftExchangeBean {

    public String id;
    public String order_id;
    public GoodsDTO goods;
    public AddressData.Data location;

    public static class GoodsDTO {

        public String goods_title;
        public String goods_pic;
        public String market_price;
        public String integral;
        public String is_free_shipp_text;

    }
}
