/*
 * Pairs a rule text, integral_rule, with a list of IntegralData rows, each row holding action,
 * addtime, up_down and integral as Strings. The outer bean and its nested static row type carry
 * data only; no sums or balances are computed from the rows.
 */
package cn.com.brirovan.bean;

import java.io.Serializable;
import java.util.List;

public class IntegralDetailBean implements Serializable {

    private String integral_rule;
    private List<IntegralData> integral_detail;

    public String getIntegral_rule() {
        return integral_rule;
    }

    public void setIntegral_rule(String integral_rule) {
        this.integral_rule = integral_rule;
    }

    public List<IntegralData> getIntegral_detail() {
        return integral_detail;
    }

    public void setIntegral_detail(List<IntegralData> integral_detail) {
        this.integral_detail = integral_detail;
    }

    /**
     * Static nested, so rows exist on their own; the integral_detail list holds them by reference.
     */
    public static class IntegralData implements Serializable {

        private String action;
        private String addtime;
        /**
         * Kept as a String; the class does not interpret it or apply it to integral, which is also
         * text.
         */
        private String up_down;
        private String integral;

        public String getAction() {
            return action;
        }

        public void setAction(String action) {
            this.action = action;
        }

        public String getAddtime() {
            return addtime;
        }

        public void setAddtime(String addtime) {
            this.addtime = addtime;
        }

        public String getUp_down() {
            return up_down;
        }

        public void setUp_down(String up_down) {
            this.up_down = up_down;
        }

        public String getIntegral() {
            return integral;
        }

        public void setIntegral(String integral) {
            this.integral = integral;
        }
    }
}
