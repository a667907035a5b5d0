/*
 * Holds six public string fields with no accessors or logic.
 */
package cn.com.brirovan.bean;

public class FindMark {
    public String id;
    public String name;
    public String pic;
    public String pictop;
    public String sharetitle;
    public String type;
}
