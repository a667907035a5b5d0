/*
 * Holds a code, a success string and any data object, all set at construction and left public.
 */
package cn.com.brirovan.fucation.bean;

public class JsResultBean {
    public JsResultBean(String code, String success,Object data) {
        this.code = code;
        this.success = success;
        this.data=data;;
    }

    public String code;
    public String success;
    public Object data;
}
