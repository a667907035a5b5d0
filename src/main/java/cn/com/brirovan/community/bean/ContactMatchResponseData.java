/*
 * Holds only a nested ListBean subclass that adds no fields.
 */
package cn.com.brirovan.community.bean;

import java.io.Serializable;

public class ContactMatchResponseData implements Serializable {

    public static class ListBean extends cn.com.brirovan.community.bean.ListBean {
    }
}
