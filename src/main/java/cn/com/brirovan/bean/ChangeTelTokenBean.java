/*
 * Holds a single sms_token string, exposed through a plain getter and setter pair.
 */
package cn.com.brirovan.bean;

/**
 * 更换手机号的短信
 */
public class ChangeTelTokenBean {
    private String sms_token;

    public String getSms_token() {
        return sms_token;
    }

    public void setSms_token(String sms_token) {
        this.sms_token = sms_token;
    }
}
