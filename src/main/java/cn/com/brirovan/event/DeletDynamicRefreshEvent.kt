/*
 * Holds one mutable flag, isToRefresh, that is passed along as an event.
 */
package cn.com.brirovan.event

class DeletDynamicRefreshEvent(var isToRefresh: Boolean)
