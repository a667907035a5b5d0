/*
 * Holds the wallet page data: the balance, prompt texts, image, button and alert texts, a link,
 * the number of withdrawals under review, real-name and WeChat authorization state, contact phone,
 * and the allowed withdrawal range. Every field, numeric ones included, is a String, and the
 * accessors only read and write fields, so callers parse and null-check values themselves.
 * WithdrawBean carries several of the same fields under the same names: is_realname_auth,
 * telphone, wechat_nickname, min_amount, max_amount, wechat_openid and country_code.
 */
package cn.com.brirovan.bean;

public class WalletBean {
    /**
     * wallet：用户钱包的余额
     * msg：提示文案
     * img：图片
     * button：暂无数据
     * alert：点击按钮后弹出来的提示信息
     * link:跳转的url
     * audit_number：审核中的提现笔数
     * is_realname_auth：是否已经实名认证
     * notice_text：实名认证的文本
     * telphone:电话
     * "country_code": "86",//国家节点==>选填
     */

    private String wallet;
    private String msg;
    private String img;
    private String button;
    private String alert;
    private String link;
    /**
     * Held as text, so an absent count (null) and "0" must be told apart.
     */
    private String audit_number;
    private String is_realname_auth;
    private String notice_text;
    private String telphone;
    private String country_code;
    /**
     * A flag kept as a String; this class defines no values for it, so callers do any comparison.
     */
    private String is_need_wechat_oauth;

    private String wechat_nickname;

    /**
     * Bounds of the withdrawal range, held as text. To check an amount, parse all three: with min
     * "1", max "200" and amount "50" the check passes, while "0.5" fails the lower bound.
     */
    private String min_amount;
    private String max_amount;
    private String wechat_openid;

    public String getAlert() {
        return alert;
    }

    public String getAudit_number() {
        return audit_number;
    }

    public String getButton() {
        return button;
    }

    /**
     * Optional per the notes above, so this may return null.
     */
    public String getCountry_code() {
        return country_code;
    }

    public String getImg() {
        return img;
    }

    public String getIs_need_wechat_oauth() {
        return is_need_wechat_oauth;
    }

    /**
     * Returns the raw flag text; this class does not turn it into a boolean.
     */
    public String getIs_realname_auth() {
        return is_realname_auth;
    }

    public String getLink() {
        return link;
    }

    public String getMax_amount() {
        return max_amount;
    }

    public String getMin_amount() {
        return min_amount;
    }

    public String getMsg() {
        return msg;
    }

    public String getNotice_text() {
        return notice_text;
    }

    public String getTelphone() {
        return telphone;
    }

    /**
     * Balance as text; parse it before any arithmetic or comparison with min_amount or max_amount.
     */
    public String getWallet() {
        return wallet;
    }

    public String getWechat_nickname() {
        return wechat_nickname;
    }

    public String getWechat_openid() {
        return wechat_openid;
    }

    public void setAlert(String alert) {
        this.alert = alert;
    }

    public void setAudit_number(String audit_number) {
        this.audit_number = audit_number;
    }

    public void setButton(String button) {
        this.button = button;
    }

    public void setCountry_code(String country_code) {
        this.country_code = country_code;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public void setIs_need_wechat_oauth(String is_need_wechat_oauth) {
        this.is_need_wechat_oauth = is_need_wechat_oauth;
    }

    public void setIs_realname_auth(String is_realname_auth) {
        this.is_realname_auth = is_realname_auth;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public void setMax_amount(String max_amount) {
        this.max_amount = max_amount;
    }

    public void setMin_amount(String min_amount) {
        this.min_amount = min_amount;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setNotice_text(String notice_text) {
        this.notice_text = notice_text;
    }

    public void setTelphone(String telphone) {
        this.telphone = telphone;
    }

    public void setWallet(String wallet) {
        this.wallet = wallet;
    }

    public void setWechat_nickname(String wechat_nickname) {
        this.wechat_nickname = wechat_nickname;
    }

    public void setWechat_openid(String wechat_openid) {
        this.wechat_openid = wechat_openid;
    }

    /**
     * Covers every field except country_code; null fields print as 'null', e.g. telphone='null'
     * when no phone was set.
     */
    @Override
    public String toString() {
        return "WalletBean{" +
                "wallet='" + wallet + '\'' +
                ", msg='" + msg + '\'' +
                ", img='" + img + '\'' +
                ", button='" + button + '\'' +
                ", alert='" + alert + '\'' +
                ", link='" + link + '\'' +
                ", audit_number='" + audit_number + '\'' +
                ", is_realname_auth='" + is_realname_auth + '\'' +
                ", notice_text='" + notice_text + '\'' +
                ", telphone='" + telphone + '\'' +
                ", is_need_wechat_oauth='" + is_need_wechat_oauth + '\'' +
                ", wechat_nickname='" + wechat_nickname + '\'' +
                ", min_amount='" + min_amount + '\'' +
                ", max_amount='" + max_amount + '\'' +
                ", wechat_openid='" + wechat_openid + '\'' +
                '}';
    }
}
