/*
 * A final class with no members, so instances carry no data.
 */
package cn.com.brirovan.bean;

public final class EmptyBean {
}
