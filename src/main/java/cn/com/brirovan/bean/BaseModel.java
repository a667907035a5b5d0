/*
 * Generic wrapper whose payload type T is chosen per use. Getters and setters give plain access to
 * code, message, data and alert_box with no checks, so code is 0 and the other fields are null
 * until set.
 */
package cn.com.brirovan.bean;

import java.io.Serializable;

/**
 * 接口返回的统一外层: code 为 1 时 data 有效, 其余 code 附带 message; alert_box 为服务端下发的弹窗.
 */
public class BaseModel<T> implements Serializable {

    /**
     * Defaults to 0 when never set, which is not the success value 1 named above.
     */
    private int code;
    private String message;
    private T data;
    private AlertBox alert_box;

    public BaseModel() {
    }

    /**
     * ResponseFunc 用来构造一个代替服务端结果的成功外层; 第三个参数是 data 的原文, data 本身留空.
     */
    public BaseModel(int code, String message, String data) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    public AlertBox getAlert_box() {
        return alert_box;
    }

    public void setAlert_box(AlertBox alert_box) {
        this.alert_box = alert_box;
    }
}
