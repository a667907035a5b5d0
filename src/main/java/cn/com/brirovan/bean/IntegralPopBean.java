/*
 * Carries three sign-in pop-up values, sign_day, get_integral and integral, all as strings with
 * plain accessors; none is parsed or defaulted, so each is null until set.
 */
package cn.com.brirovan.bean;

public class IntegralPopBean {
    private String sign_day;
    private String get_integral;
    private String integral;

    public String getSign_day() {
        return sign_day;
    }

    public void setSign_day(String sign_day) {
        this.sign_day = sign_day;
    }

    public String getGet_integral() {
        return get_integral;
    }

    public void setGet_integral(String get_integral) {
        this.get_integral = get_integral;
    }

    public String getIntegral() {
        return integral;
    }

    public void setIntegral(String integral) {
        this.integral = integral;
    }
}
