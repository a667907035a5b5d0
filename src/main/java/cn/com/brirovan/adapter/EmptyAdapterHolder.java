/*
 * Declares an empty final class with no members or behavior.
 */
package cn.com.brirovan.adapter;

public final class EmptyAdapterHolder {}
