/*
 * Declares an empty final class; it has no constants or other members.
 */
package cn.com.brirovan.customview;

public final class Constants {
}
