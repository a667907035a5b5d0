/*
 * Specializes JsResultBean with LoginStateData as its type argument; the second constructor hands
 * success, code and message straight to the superclass constructor.
 */
package cn.com.brirovan.bean;

import java.io.Serializable;

public class LoginStateBean extends JsResultBean<LoginStateBean.LoginStateData> {

    public LoginStateBean() {
    }

    public LoginStateBean(String success, int code, String message) {
        super(success, code, message);
    }

    public static class LoginStateData implements Serializable {

        /**
         * Reads 0 until set, since int fields default to zero.
         */
        private int is_login;

        public int getIs_login() {
            return is_login;
        }

        public void setIs_login(int is_login) {
            this.is_login = is_login;
        }
    }
}
