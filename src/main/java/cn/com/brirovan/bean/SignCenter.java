/*
 * Bundles a list of Calendar entries, a gift picture string and an IntegralBean taken from
 * MyCenterBean, so this type depends on that class's nested type. Each Calendar entry holds day,
 * black, is_sign and gift as strings. The caller must therefore compare flag-like values such as
 * is_sign as text.
 */
package cn.com.brirovan.bean;

import java.io.Serializable;
import java.util.List;

public class SignCenter implements Serializable {

    private List<Calendar> calendar;
    private String gift_pic;
    private MyCenterBean.IntegralBean integral;

    public List<Calendar> getCalendar() {
        return calendar;
    }

    public void setCalendar(List<Calendar> calendar) {
        this.calendar = calendar;
    }

    public String getGift_pic() {
        return gift_pic;
    }

    public void setGift_pic(String gift_pic) {
        this.gift_pic = gift_pic;
    }

    public MyCenterBean.IntegralBean getIntegral() {
        return integral;
    }

    public void setIntegral(MyCenterBean.IntegralBean integral) {
        this.integral = integral;
    }

    /**
     * Shares its simple name with java.util.Calendar. Because only java.util.List is imported
     * here, Calendar in this file always means SignCenter.Calendar. A file importing both must
     * qualify one of them.
     */
    public static class Calendar implements Serializable {

        private String day;
        private String black;
        private String is_sign;
        private String gift;

        public String getDay() {
            return day;
        }

        public void setDay(String day) {
            this.day = day;
        }

        public String getBlack() {
            return black;
        }

        public void setBlack(String black) {
            this.black = black;
        }

        public String getIs_sign() {
            return is_sign;
        }

        public void setIs_sign(String is_sign) {
            this.is_sign = is_sign;
        }

        public String getGift() {
            return gift;
        }

        public void setGift(String gift) {
            this.gift = gift;
        }
    }
}
