/*
 * Declares an empty final class with no fields, methods or constructors.
 */
package cn.com.brirovan.adapter;

public final class AdapterConstants {
}
