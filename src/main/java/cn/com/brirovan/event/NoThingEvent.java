package cn.com.brirovan.event;

/**
 * 空事件, 只用来占位订阅
 */
public class NoThingEvent {
}
