/*
 * Holds the parameters for a WeChat withdrawal transfer, all as Strings, with plain getters and
 * setters.
 */
package cn.com.brirovan.bean;

import com.google.gson.annotations.SerializedName;

/**
 * description: 微信提现时间对象
 */

public class WXTransferInfoBean {

    /**
     * appid	是	string		公众号APPID
     * mch_id	是	string		商户号
     * out_bill_no	是	string		商家转账单号
     * amount	是	string		转账金额,单位分
     * expire_time	是	string		失效时间
     * package_info	是	string		微信支付参数信息
     */

    // @SerializedName /:
    // value:为转换后的字段名
    // alternate：备选的字段名

    @SerializedName(value = "appid", alternate = "app_id")
    private String app_id;

    /**
     * These fields carry no annotation, so under Gson's default naming each maps by its field
     * name. app_id instead is read from either "appid" or "app_id" and written as "appid".
     */
    private String mch_id;
    private String out_bill_no;
    /**
     * Amount in fen held as text, e.g. "100" for one yuan; parse it before any arithmetic.
     */
    private String amount;
    private String expire_time;
    /**
     * Passed on as received; this class does not inspect or split it.
     */
    private String package_info;

    public String getApp_id() {
        return app_id;
    }

    public String getMch_id() {
        return mch_id;
    }

    public String getOut_bill_no() {
        return out_bill_no;
    }

    public String getAmount() {
        return amount;
    }

    public String getExpire_time() {
        return expire_time;
    }

    public String getPackage_info() {
        return package_info;
    }

    public void setApp_id(String app_id) {
        this.app_id = app_id;
    }

    public void setMch_id(String mch_id) {
        this.mch_id = mch_id;
    }

    public void setOut_bill_no(String out_bill_no) {
        this.out_bill_no = out_bill_no;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setExpire_time(String expire_time) {
        this.expire_time = expire_time;
    }

    public void setPackage_info(String package_info) {
        this.package_info = package_info;
    }
}
