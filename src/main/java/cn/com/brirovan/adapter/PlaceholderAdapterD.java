/*
 * Declares an empty final class with no fields or methods.
 */
package cn.com.brirovan.adapter;

public final class PlaceholderAdapterD {
}
