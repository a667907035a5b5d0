/*
 * Nests the record type for one points-mall product inside an otherwise empty outer class, so
 * callers refer to it as PointsMallBean.PointsMallProduct. Every product field, including
 * integral, num and status, is held as a String and returned unchanged. Any numeric or status
 * meaning must be parsed by the caller.
 */
package cn.com.brirovan.bean;

import java.io.Serializable;

public class PointsMallBean implements Serializable {

    /**
     * Because it is static nested, instances are created without any outer PointsMallBean.
     */
    public static class PointsMallProduct implements Serializable {

        private String goods_title;
        private String integral;
        private String goods_pic;
        private String status;
        private String num;
        private String id;

        public String getGoods_title() {
            return goods_title;
        }

        public void setGoods_title(String goods_title) {
            this.goods_title = goods_title;
        }

        public String getIntegral() {
            return integral;
        }

        public void setIntegral(String integral) {
            this.integral = integral;
        }

        public String getGoods_pic() {
            return goods_pic;
        }

        public void setGoods_pic(String goods_pic) {
            this.goods_pic = goods_pic;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getNum() {
            return num;
        }

        public void setNum(String num) {
            this.num = num;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }
    }
}
