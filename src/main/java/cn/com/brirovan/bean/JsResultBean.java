/*
 * Generic result wrapper whose data slot takes any type T; the two constructors differ only in
 * whether success, code and message start out set.
 */
package cn.com.brirovan.bean;

import java.io.Serializable;

/** The answer the app hands to an H5 page: success "yes"/"no", code, message and its data. */
public class JsResultBean<T> implements Serializable {

    private String success;
    private int code;
    private String message;
    /**
     * If the object stored here is not Serializable, Java serialization of the whole result fails
     * with NotSerializableException.
     */
    private T data;

    /**
     * Leaves success and message null, code 0 and data null, so each part must be set afterwards.
     */
    public JsResultBean() {
    }

    /**
     * data is not set here and stays null until setData runs.
     */
    public JsResultBean(String success, int code, String message) {
        this.success = success;
        this.code = code;
        this.message = message;
    }

    public String getSuccess() {
        return success;
    }

    public void setSuccess(String success) {
        this.success = success;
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
}
