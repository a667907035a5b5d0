/*
 * Holds one nullable, mutable index string; equality compares only that value.
 */
package cn.com.brirovan.fucation.event

data class MessageEvent(var index: String?)
