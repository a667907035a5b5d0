/*
 * Carries the data one withdrawal needs: real-name state, phone, WeChat name and openid, the
 * allowed amount range, country code, the requested money, and a withdrawal token. The constructor
 * fills every field except withdrawToken, which stays null until setWithdrawToken is called, so
 * code that sends the token must set it first. The class implements Serializable, and every field
 * is a String.
 */
package cn.com.brirovan.bean;

import java.io.Serializable;

public class WithdrawBean implements Serializable {
    /**
     * is_realname_auth：是否认证：1已认证 需要NFC读取认证
     * telphone：电话
     * wechat_nickname：微信用户名称
     * min_amount：最小提现金额
     * max_amount:最大提现金额
     * wechat_openid:微信授权openid
     */

    private String is_realname_auth;
    private String telphone;
    private String wechat_nickname;
    private String min_amount;
    private String max_amount;
    private String wechat_openid;
    private String country_code;
    /**
     * Requested amount as text; compare it with min_amount and max_amount only after parsing.
     */
    private String money;

    /**
     * 获取提现凭证接口返回的提现凭证
     */
    private String withdrawToken;

    /**
     * Parameter order differs from field order: money comes before country_code. Both are Strings,
     * so swapping the last two arguments would not be caught by the compiler.
     */
    public WithdrawBean(String is_realname_auth, String telphone, String wechat_nickname,
                        String min_amount, String max_amount, String wechat_openid,
                        String money, String country_code) {
        // Stores the given values as they are, with no null or range checks.
        this.is_realname_auth = is_realname_auth;
        this.telphone = telphone;
        this.wechat_nickname = wechat_nickname;
        this.min_amount = min_amount;
        this.max_amount = max_amount;
        this.wechat_openid = wechat_openid;
        this.money = money;
        this.country_code = country_code;
    }

    public String getCountry_code() {
        return country_code;
    }

    public String getIs_realname_auth() {
        return is_realname_auth;
    }

    public String getMax_amount() {
        return max_amount;
    }

    public String getMin_amount() {
        return min_amount;
    }

    public String getMoney() {
        return money;
    }

    public String getTelphone() {
        return telphone;
    }

    public String getWechat_nickname() {
        return wechat_nickname;
    }

    public String getWechat_openid() {
        return wechat_openid;
    }

    public String getWithdrawToken() {
        return withdrawToken;
    }

    public void setCountry_code(String country_code) {
        this.country_code = country_code;
    }

    public void setIs_realname_auth(String is_realname_auth) {
        this.is_realname_auth = is_realname_auth;
    }

    public void setMax_amount(String max_amount) {
        this.max_amount = max_amount;
    }

    public void setMin_amount(String min_amount) {
        this.min_amount = min_amount;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public void setTelphone(String telphone) {
        this.telphone = telphone;
    }

    public void setWechat_nickname(String wechat_nickname) {
        this.wechat_nickname = wechat_nickname;
    }

    public void setWechat_openid(String wechat_openid) {
        this.wechat_openid = wechat_openid;
    }

    /**
     * The only way to fill withdrawToken, since the constructor does not take it.
     */
    public void setWithdrawToken(String withdrawToken) {
        this.withdrawToken = withdrawToken;
    }

    /**
     * Includes withdrawToken but not country_code or money; a fresh instance shows
     * withdrawToken='null'.
     */
    @Override
    public String toString() {
        return "WithdrawBean{" +
                "is_realname_auth='" + is_realname_auth + '\'' +
                ", telphone='" + telphone + '\'' +
                ", wechat_nickname='" + wechat_nickname + '\'' +
                ", min_amount='" + min_amount + '\'' +
                ", max_amount='" + max_amount + '\'' +
                ", wechat_openid='" + wechat_openid + '\'' +
                ", withdrawToken='" + withdrawToken + '\'' +
                '}';
    }
}
