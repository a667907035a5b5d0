package cn.com.brirovan.model;

import java.io.Serializable;

public class BackData implements Serializable {

    private String next_router;
    private String button_msg;
    private BackDataStore integral_info_alert_msg;

    public String getNext_router() {
        return next_router;
    }

    public void setNext_router(String next_router) {
        this.next_router = next_router;
    }

    public String getButton_msg() {
        return button_msg;
    }

    public void setButton_msg(String button_msg) {
        this.button_msg = button_msg;
    }

    public BackDataStore getIntegral_info_alert_msg() {
        return integral_info_alert_msg;
    }

    public void setIntegral_info_alert_msg(BackDataStore integral_info_alert_msg) {
        this.integral_info_alert_msg = integral_info_alert_msg;
    }
}
