package cn.com.brirovan.bean;

import java.io.Serializable;

public class LoginStateBean implements Serializable {

    private String success;
    private int code;
    private String message;
    private LoginStateData data;

    public LoginStateBean() {
    }

    public LoginStateBean(String success, int code, String message) {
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

    public LoginStateData getData() {
        return data;
    }

    public void setData(LoginStateData data) {
        this.data = data;
    }

    public static class LoginStateData implements Serializable {

        private int is_login;

        public int getIs_login() {
            return is_login;
        }

        public void setIs_login(int is_login) {
            this.is_login = is_login;
        }
    }
}
