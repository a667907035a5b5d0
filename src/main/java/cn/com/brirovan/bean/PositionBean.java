package cn.com.brirovan.bean;

import java.io.Serializable;

public class PositionBean implements Serializable {

    private int status;
    private String content;
    private String address;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }
}
