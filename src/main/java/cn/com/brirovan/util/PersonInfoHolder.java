package cn.com.brirovan.util;

import cn.com.brirovan.bean.PersonInfoBean;

/**
 * Hands the person a user page has loaded to the company page it opens, instead of loading it
 * again.
 */
public class PersonInfoHolder {

    private static PersonInfoBean personInfo;

    private PersonInfoHolder() {
    }

    public static void save(PersonInfoBean info) {
        personInfo = info;
    }

    public static PersonInfoBean getPersonInfo() {
        return personInfo;
    }
}
